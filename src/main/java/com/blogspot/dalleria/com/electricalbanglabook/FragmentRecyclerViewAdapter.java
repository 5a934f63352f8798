/*
 * Shows a list of entries as rows and narrows them by title as the user types. The list passed to
 * the constructor is the one displayed, and the filter rewrites it in place. A copy taken at
 * construction keeps every entry, so each search starts from the full set. Filtering builds its
 * matches away from the displayed list, then clears that list, refills it and redraws everything.
 * Tapping a row swaps in a details fragment and hands it the entry's fields as string arguments.
 */
package com.blogspot.dalleria.com.electricalbanglabook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private final Context mContext;
    /**
     * Copy of the items as they were at construction. Filtering only reads from it, so entries
     * added to the caller's list later never come back from a search.
     */
    private final List<DataListRecyclerView> SearchListFull;
    /**
     * The caller's own list, not a copy. publishResults clears and refills it, so the caller sees
     * the filtered contents too.
     */
    private final List<DataListRecyclerView> mRecyclerViewItems;

    public FragmentRecyclerViewAdapter(Context context, @NonNull List<DataListRecyclerView> recyclerViewItems) {
        mContext = context;
        mRecyclerViewItems = recyclerViewItems;
        SearchListFull = new ArrayList<>(recyclerViewItems);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerviewontainer, viewGroup, false);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        // position indexes the current, possibly filtered, list, and the entry is captured here so
        // the click handler reads the entry shown in this row.
        final DataListRecyclerView DataItemList = mRecyclerViewItems.get(position);
        final String imageUrl = DataItemList.getImageName();

        // Only title, short details and category appear in the row; the other fields travel only
        // in the arguments bundle.
        viewHolder.showTitle.setText(DataItemList.getshowTitle());
        viewHolder.showDetails.setText(DataItemList.getshowDetails());
        viewHolder.Category.setText(DataItemList.getCategory());


        viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the row's context to be an AppCompatActivity; any other
                // context throws ClassCastException.
                AppCompatActivity activity = (AppCompatActivity) view.getContext();
                DetailsFragment myDetailsFragment = new DetailsFragment();
                // Replaces the content of R.id.rlayout without adding the transaction to the back
                // stack.
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.rlayout, myDetailsFragment).commit();

                // These keys must match what DetailsFragment reads; this adapter does not pass the
                // category.
                Bundle args = new Bundle();
                args.putString("photo", DataItemList.getImageName());
                args.putString("showTitle", DataItemList.getshowTitle());
                args.putString("title_1", DataItemList.gettitle_1());
                args.putString("title_2", DataItemList.gettitle_2());
                args.putString("showDetails", DataItemList.getshowDetails());
                args.putString("details_1", DataItemList.getdetails_1());
                args.putString("details_2", DataItemList.getdetails_2());

                myDetailsFragment.setArguments(args);


            }

            private void mContext(Intent intent, Bundle bundle) {}
        });
    }


    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }

    @Override
    public Filter getFilter() {
        return SearchFilter;
    }

    private Filter SearchFilter= new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<DataListRecyclerView> FilteredList =new ArrayList<>();

            // A null or empty query restores every entry from the snapshot.
            if (constraint==null|| constraint.length()==0){
                FilteredList.addAll(SearchListFull);
            }else {
                // Matching is a case-insensitive substring test on the title only. For example,
                // the query " Volt " becomes "volt" and matches "AC Voltage". A query of only
                // spaces trims to "", which every title contains, so all entries come back.
                String filterPATTERN=constraint.toString().toLowerCase().trim();
                for (DataListRecyclerView PacketItem : SearchListFull){
                    if (PacketItem.getshowTitle().toLowerCase().contains(filterPATTERN)){
                        FilteredList.add(PacketItem);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = FilteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread. Refilling in place keeps the list reference shared with the
            // caller, and a full redraw follows because individual changes are not tracked.
            mRecyclerViewItems.clear();
            mRecyclerViewItems.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };
    private FragmentManager getSupportFragmentManager() {
        return null;
    }

    /**
     * Looks up every view of the row once so that binding does not search the layout again;
     * binding fills only some of them.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView PhotoView;
        private TextView showTitle, title_1, title_2, showDetails, details_1, details_2, Category;

         RelativeLayout relativeLayout;

        RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            PhotoView = itemView.findViewById(R.id.photoView);
            showTitle = itemView.findViewById(R.id.showTitle);
            title_1 = itemView.findViewById(R.id.title_1);
            title_2 = itemView.findViewById(R.id.title_2);
            showDetails = itemView.findViewById(R.id.showDetails);
            details_1 = itemView.findViewById(R.id.details_1);
            details_2 = itemView.findViewById(R.id.details_2);
            Category = itemView.findViewById(R.id.Category);


            relativeLayout = itemView.findViewById(R.id.Relativelayout);
        }
    }


}
