/*
 * Displays entries as rows whose image is found by name among the drawables, and filters them by
 * title or category as the user types. The caller's list is displayed and rewritten in place by
 * the filter, while a copy made at construction supplies the full set for each search. Tapping a
 * row puts a details fragment into R.id.FragmentChange on the back stack and passes it every field
 * of the entry, including the category.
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
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdap extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private final Context mContext;
    /**
     * Snapshot taken at construction; later additions to the caller's list are lost after the
     * first filter.
     */
    private final List<DataListRecyclerView> SearchListFull;
    /**
     * Same object as the caller's list; filtering changes its contents, never the reference.
     */
    private final List<DataListRecyclerView> mRecyclerViewItems;

    public RecyclerViewAdap(Context context, @NonNull List<DataListRecyclerView> recyclerViewItems) {
        mContext = context;
        mRecyclerViewItems = recyclerViewItems;
        SearchListFull = new ArrayList<>(recyclerViewItems);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerviewontainer, viewGroup, false);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        final DataListRecyclerView DataItemList = mRecyclerViewItems.get(position);
        final String imageUrl = DataItemList.getImageName();

        // Turns the stored image name into a drawable id. Resources.getIdentifier returns 0 when
        // no drawable has that name.
        int ImageResource = mContext.getResources().getIdentifier(imageUrl, "drawable", mContext.getPackageName());
        viewHolder.PhotoView.setImageResource(ImageResource);

        viewHolder.showTitle.setText(DataItemList.getshowTitle());
        viewHolder.showDetails.setText(DataItemList.getshowDetails());
        viewHolder.Category.setText(DataItemList.getCategory());

       viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppCompatActivity activity = (AppCompatActivity) view.getContext();
                DetailsFragment myDetailsFragment = new DetailsFragment();
                // addToBackStack lets Back undo the replacement and return to the list. The tag
                // "myfregment" lets the fragment be found with findFragmentByTag.
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.FragmentChange, myDetailsFragment,"myfregment").addToBackStack(null).commit();

                // These keys are what DetailsFragment must read; this adapter also passes the
                // category.
                Bundle args = new Bundle();
                args.putString("photo", DataItemList.getImageName());
                args.putString("showTitle", DataItemList.getshowTitle());
                args.putString("title_1",DataItemList.gettitle_1());
                args.putString("title_2",DataItemList.gettitle_2());
                args.putString("showDetails", DataItemList.getshowDetails());
                args.putString("details_1",DataItemList.getdetails_1());
                args.putString("details_2",DataItemList.getdetails_2());
                args.putString("category",DataItemList.getCategory());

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

            // A null or empty query restores the full snapshot.
            if (constraint==null|| constraint.length()==0){
                FilteredList.addAll(SearchListFull);
            }else {
                String filterPATTERN=constraint.toString().toLowerCase().trim();
                for (DataListRecyclerView PacketItem : SearchListFull){
                    // The title is tested first, and the else-if adds an entry at most once, even
                    // when both the title and the category contain the query. For example, "bank"
                    // matches an entry titled "ATM" in category "Banking" through the category
                    // test.
                    if(PacketItem.getshowTitle().toLowerCase().contains(filterPATTERN)){
                        FilteredList.add(PacketItem);
                    }else if (PacketItem.getCategory().toLowerCase().contains(filterPATTERN)){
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
            // Runs on the main thread after filtering. Clearing and then adding keeps the shared
            // list object, and a full redraw follows.
            mRecyclerViewItems.clear();
            mRecyclerViewItems.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };


    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView PhotoView;
        private TextView showTitle, title_1, title_2, showDetails, details_1, details_2, Category;

         RelativeLayout relativeLayout;

        /**
         * Finds every view once; binding fills the image, title, short details and category.
         */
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
