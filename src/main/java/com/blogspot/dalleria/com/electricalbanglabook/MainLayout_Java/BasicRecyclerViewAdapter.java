/*
 * Binds a caller-owned list of lessons to RecyclerView rows and opens a lesson's details on tap.
 * onCreateViewHolder inflates one row layout and caches its three views in the holder.
 * onBindViewHolder casts the item at the position, fills the main title and first details, and
 * sets a fresh click listener on the row. That listener copies all thirteen titles and details
 * into extras and starts the details screen from the stored context.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.dalleria.com.electricalbanglabook.R;

import java.util.List;

/**
 * Lists basic electrical lessons, each element a BasicPojo, by main title and first details.
 * Tapping a row opens BasicElectricalDetailsActivity with that lesson's thirteen pairs.
 */
class BasicRecyclerViewAdapter extends RecyclerView.Adapter<BasicRecyclerViewAdapter.MenuItemViewHolder> {

    /**
     * The context the details intent is built with and started from.
     */
    private final Context mContext;
    /**
     * Typed as Object, so the element type is checked only by the cast in onBindViewHolder.
     */
    private final List<Object> mRecyclerViewItems;

    /**
     * The list is kept as passed, so items the caller adds later are shown too.
     */
    public BasicRecyclerViewAdapter(Context context, List<Object> recyclerViewItems) {
        this.mContext = context;
        this.mRecyclerViewItems = recyclerViewItems;
    }

    /**
     * Holds the row's views, looked up once per inflated row so that each bind can skip
     * findViewById.
     */
    public class MenuItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView BasicMainTitle, BasicDetails_1;
        private final RelativeLayout relativeLayout;

        MenuItemViewHolder(View view) {
            super(view);
            BasicMainTitle = view.findViewById(R.id.BasicMainTitle);
            BasicDetails_1 = view.findViewById(R.id.BasicDetails_1);
            relativeLayout = view.findViewById(R.id.Relativelayout);
        }
    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.basic_electrical_container, parent, false);
        return new MenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int position) {
        // Every element must be a BasicPojo; any other object throws ClassCastException when its
        // row binds. The final local lets the listener below capture it.
        final BasicPojo menuItem = (BasicPojo) mRecyclerViewItems.get(position);

        // These getters come from ElectronicesBasicPojo, which BasicPojo extends.
        holder.BasicMainTitle.setText(menuItem.getElBasicMainTitle());
        holder.BasicDetails_1.setText(menuItem.getElBasicDetails_1());

        // Each bind replaces the row's listener, so a recycled row opens the lesson it now shows
        // rather than the one it was created for.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keys are the ones BasicElectricalDetailsActivity reads.
                Intent intent = new Intent(mContext, BasicElectricalDetailsActivity.class);

                // The main title is not sent; only the thirteen titles and thirteen details go,
                // under keys numbered 1 to 13.
                intent.putExtra("BasicTitle_1", menuItem.getElBasicTitle_1());
                intent.putExtra("BasicTitle_2", menuItem.getElBasicTitle_2());
                intent.putExtra("BasicTitle_3", menuItem.getElBasicTitle_3());
                intent.putExtra("BasicTitle_4", menuItem.getElBasicTitle_4());
                intent.putExtra("BasicTitle_5", menuItem.getElBasicTitle_5());
                intent.putExtra("BasicTitle_6", menuItem.getElBasicTitle_6());
                intent.putExtra("BasicTitle_7", menuItem.getElBasicTitle_7());
                intent.putExtra("BasicTitle_8", menuItem.getElBasicTitle_8());
                intent.putExtra("BasicTitle_9", menuItem.getElBasicTitle_9());
                intent.putExtra("BasicTitle_10", menuItem.getElBasicTitle_10());
                intent.putExtra("BasicTitle_11", menuItem.getElBasicTitle_11());
                intent.putExtra("BasicTitle_12", menuItem.getElBasicTitle_12());
                intent.putExtra("BasicTitle_13", menuItem.getElBasicTitle_13());

                intent.putExtra("BasicDetails_1", menuItem.getElBasicDetails_1());
                intent.putExtra("BasicDetails_2", menuItem.getElBasicDetails_2());
                intent.putExtra("BasicDetails_3", menuItem.getElBasicDetails_3());
                intent.putExtra("BasicDetails_4", menuItem.getElBasicDetails_4());
                intent.putExtra("BasicDetails_5", menuItem.getElBasicDetails_5());
                intent.putExtra("BasicDetails_6", menuItem.getElBasicDetails_6());
                intent.putExtra("BasicDetails_7", menuItem.getElBasicDetails_7());
                intent.putExtra("BasicDetails_8", menuItem.getElBasicDetails_8());
                intent.putExtra("BasicDetails_9", menuItem.getElBasicDetails_9());
                intent.putExtra("BasicDetails_10", menuItem.getElBasicDetails_10());
                intent.putExtra("BasicDetails_11", menuItem.getElBasicDetails_11());
                intent.putExtra("BasicDetails_12", menuItem.getElBasicDetails_12());
                intent.putExtra("BasicDetails_13", menuItem.getElBasicDetails_13());

                mContext.startActivity(intent);
            }
        });
    }
}
