/*
 * A base for screens that list one realtime database node. A subclass calls showNode from
 * onCreate, which sets the layout, builds a key-ordered query and wires a FirebaseUI adapter into
 * the RecyclerView. The adapter creates E_inverter's row holders and hands each mapped child to
 * the subclass's bindRow. onStart and onStop start and stop the adapter's listening, so the list
 * receives updates only while the screen is started.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.dalleria.com.electricalbanglabook.R;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

/**
 * Lists the children of one database node the way E_inverter lists its node: in key order, in
 * E_inverter's rows, read while the screen is started. Subclasses fill each row and handle its tap.
 */
public abstract class FirebaseListActivity<T> extends AppCompatActivity {

    /**
     * Null until showNode runs; onStart and onStop call it, so showNode must be called in onCreate
     * or onStart throws.
     */
    private FirebaseRecyclerAdapter<T, E_inverter.NewsViewHolder> mAdapter;

    /**
     * Shows the node's children, each mapped onto modelClass. Called from onCreate.
     */
    protected void showNode(String node, Class<T> modelClass) {
        setContentView(R.layout.activity_online_list);

        // Children arrive in ascending key order, not by any stored value.
        Query query = FirebaseDatabase.getInstance().getReference().child(node).orderByKey();
        FirebaseRecyclerOptions<T> options = new FirebaseRecyclerOptions.Builder<T>().setQuery(query, modelClass).build();

        mAdapter = new FirebaseRecyclerAdapter<T, E_inverter.NewsViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull E_inverter.NewsViewHolder holder, int position, @NonNull T model) {
                bindRow(holder, model);
            }

            @NonNull
            @Override
            public E_inverter.NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new E_inverter.NewsViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.inverterfirebaserecyclerviewmodel, parent, false));
            }
        };

        RecyclerView recyclerView = findViewById(R.id.myRecycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Called on every bind with the row's holder and the child mapped to the model class; it sets
     * the texts, the image and the tap handler.
     */
    protected abstract void bindRow(E_inverter.NewsViewHolder holder, T model);

    @Override
    public void onStart() {
        super.onStart();
        mAdapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        mAdapter.stopListening();
    }
}
