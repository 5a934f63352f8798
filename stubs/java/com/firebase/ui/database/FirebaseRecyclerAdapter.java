// Stand-in for FirebaseUI (the database it reads is not served): a RecyclerView adapter over the
// children of a query of the local JSON document, each mapped onto the model by its field names.
package com.firebase.ui.database;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final FirebaseRecyclerOptions<T> options;
    private final List<T> items = new ArrayList<>();

    public FirebaseRecyclerAdapter(@NonNull FirebaseRecyclerOptions<T> options) {
        this.options = options;
    }

    protected abstract void onBindViewHolder(@NonNull VH holder, int position, @NonNull T model);

    /** Reads the query's children, in its order, and shows them. */
    public void startListening() {
        items.clear();
        JsonElement node = options.query.value();
        if (node != null && node.isJsonObject()) {
            Gson gson = new Gson();
            for (Map.Entry<String, JsonElement> child : node.getAsJsonObject().entrySet()) {
                items.add(gson.fromJson(child.getValue(), options.modelClass));
            }
        }
        notifyDataSetChanged();
    }

    /** Detaches from the query: the rows shown stay, and no later change reaches them. */
    public void stopListening() {
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
