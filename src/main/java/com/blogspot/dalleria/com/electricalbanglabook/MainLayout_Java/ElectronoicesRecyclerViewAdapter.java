/*
 * Turns a list of items into tappable rows that show a main title and the first detail text, and
 * opens BasicElectronicesDetailsActivity with all of the tapped item's titles and details. The
 * caller passes in a Context and the item list. getItemCount reads the list size, and
 * onCreateViewHolder inflates one row layout into a MenuItemViewHolder. onBindViewHolder fills
 * that holder from the item at its position and attaches the tap handler. Every element of the
 * list must be an ElectronicesBasicPojo, because onBindViewHolder casts each element it binds to
 * that type.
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
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;

import java.util.List;

class ElectronoicesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static InterstitialAd mInterstitialAd;
    public static Ad adfacebook;
    /**
     * The list is kept as passed in, and the context is used later to start the details activity
     * when a row is tapped.
     */
    public ElectronoicesRecyclerViewAdapter(Context context, List<Object> recyclerViewItems) {
        this.mContext = context;
        this.mRecyclerViewItems = recyclerViewItems;
    }
    private final Context mContext;
    /**
     * Each bind reads this list by position, so its order is the row order and its size is the row
     * count.
     */
    private final List<Object> mRecyclerViewItems;
    private static final int MENU_ITEM_VIEW_TYPE = 0; // The Menu Item View Type value
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1; // The Native Express ad view type
    /**
     * Caches the row's views so that binding does not search the layout again. All thirteen title
     * and detail views are looked up, but binding sets text only on the main title and the first
     * detail.
     */
    public class MenuItemViewHolder extends RecyclerView.ViewHolder {
        private TextView ElBasicMainTitle, ElBasicTitle_1, ElBasicTitle_2, ElBasicTitle_3, ElBasicTitle_4, ElBasicTitle_5, ElBasicTitle_6, ElBasicTitle_7, ElBasicTitle_8, ElBasicTitle_9, ElBasicTitle_10, ElBasicTitle_11, ElBasicTitle_12, ElBasicTitle_13;
        private TextView ElBasicDetails_1, ElBasicDetails_2, ElBasicDetails_3, ElBasicDetails_4, ElBasicDetails_5, ElBasicDetails_6, ElBasicDetails_7, ElBasicDetails_8, ElBasicDetails_9, ElBasicDetails_10, ElBasicDetails_11, ElBasicDetails_12, ElBasicDetails_13;
        RelativeLayout relativeLayout;

        MenuItemViewHolder(View view) {
            super(view);
            ElBasicMainTitle = view.findViewById(R.id.ElBasicMainTitle);
            ElBasicTitle_1= view.findViewById(R.id.ElBasicTitle_1);
            ElBasicTitle_2= view.findViewById(R.id.ElBasicTitle_2);
            ElBasicTitle_3= view.findViewById(R.id.ElBasicTitle_3);
            ElBasicTitle_4= view.findViewById(R.id.ElBasicTitle_4);
            ElBasicTitle_5= view.findViewById(R.id.ElBasicTitle_5);
            ElBasicTitle_6= view.findViewById(R.id.ElBasicTitle_6);
            ElBasicTitle_7= view.findViewById(R.id.ElBasicTitle_7);
            ElBasicTitle_8= view.findViewById(R.id.ElBasicTitle_8);
            ElBasicTitle_9= view.findViewById(R.id.ElBasicTitle_9);
            ElBasicTitle_10= view.findViewById(R.id.ElBasicTitle_10);
            ElBasicTitle_11= view.findViewById(R.id.ElBasicTitle_11);
            ElBasicTitle_12= view.findViewById(R.id.ElBasicTitle_12);
            ElBasicTitle_13= view.findViewById(R.id.ElBasicTitle_13);

            ElBasicDetails_1 = view.findViewById(R.id.ElBasicDetails_1);
            ElBasicDetails_2 = view.findViewById(R.id.ElBasicDetails_2);
            ElBasicDetails_3 = view.findViewById(R.id.ElBasicDetails_3);
            ElBasicDetails_4 = view.findViewById(R.id.ElBasicDetails_4);
            ElBasicDetails_5 = view.findViewById(R.id.ElBasicDetails_5);
            ElBasicDetails_6 = view.findViewById(R.id.ElBasicDetails_6);
            ElBasicDetails_7 = view.findViewById(R.id.ElBasicDetails_7);
            ElBasicDetails_8 = view.findViewById(R.id.ElBasicDetails_8);
            ElBasicDetails_9 = view.findViewById(R.id.ElBasicDetails_9);
            ElBasicDetails_10 = view.findViewById(R.id.ElBasicDetails_10);
            ElBasicDetails_11 = view.findViewById(R.id.ElBasicDetails_11);
            ElBasicDetails_12 = view.findViewById(R.id.ElBasicDetails_12);
            ElBasicDetails_13 = view.findViewById(R.id.ElBasicDetails_13);

            // The row layout must contain a view with this id, because onBindViewHolder attaches
            // the tap handler to it without a null check.
            relativeLayout = view.findViewById(R.id.Relativelayout);
        }

    }
    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {



        NativeExpressAdViewHolder(View view) {
            super(view);
        }
    }
    @Override
    public int getItemCount() {
        // One row per list element; an empty list shows no rows.
        return mRecyclerViewItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is not consulted, so every row uses basic_electronics_container.
            // attachToRoot is false because RecyclerView adds the view to the parent itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.basic_electronics_container, parent, false);
            return new MenuItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            // The cast holds because onCreateViewHolder returns only MenuItemViewHolder instances.
            MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) holder;
            // The item is captured as final so the click listener sends the item bound here. When
            // the holder is rebound, setOnClickListener replaces the old listener, so a recycled
            // row never opens a stale item.
            final ElectronicesBasicPojo menuItem = (ElectronicesBasicPojo) mRecyclerViewItems.get(position);

            menuItemHolder.ElBasicMainTitle.setText(menuItem.getElBasicMainTitle());
            menuItemHolder.ElBasicDetails_1.setText(menuItem.getElBasicDetails_1());

            menuItemHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        // Each title and detail travels as a string extra whose key matches the
                        // field name. The details activity must read these exact keys.
                        Intent intent = new Intent(mContext, BasicElectronicesDetailsActivity.class);

                        intent.putExtra("ElBasicMainTitle",menuItem.getElBasicMainTitle());

                        intent.putExtra("ElBasicTitle_1",menuItem.getElBasicTitle_1());
                        intent.putExtra("ElBasicTitle_2",menuItem.getElBasicTitle_2());
                        intent.putExtra("ElBasicTitle_3",menuItem.getElBasicTitle_3());
                        intent.putExtra("ElBasicTitle_4",menuItem.getElBasicTitle_4());
                        intent.putExtra("ElBasicTitle_5",menuItem.getElBasicTitle_5());
                        intent.putExtra("ElBasicTitle_6",menuItem.getElBasicTitle_6());
                        intent.putExtra("ElBasicTitle_7",menuItem.getElBasicTitle_7());
                        intent.putExtra("ElBasicTitle_8",menuItem.getElBasicTitle_8());
                        intent.putExtra("ElBasicTitle_9",menuItem.getElBasicTitle_9());
                        intent.putExtra("ElBasicTitle_10",menuItem.getElBasicTitle_10());
                        intent.putExtra("ElBasicTitle_11",menuItem.getElBasicTitle_11());
                        intent.putExtra("ElBasicTitle_12",menuItem.getElBasicTitle_12());
                        intent.putExtra("ElBasicTitle_13",menuItem.getElBasicTitle_13());

                        intent.putExtra("ElBasicDetails_1",menuItem.getElBasicDetails_1());
                        intent.putExtra("ElBasicDetails_2",menuItem.getElBasicDetails_2());
                        intent.putExtra("ElBasicDetails_3",menuItem.getElBasicDetails_3());
                        intent.putExtra("ElBasicDetails_4",menuItem.getElBasicDetails_4());
                        intent.putExtra("ElBasicDetails_5",menuItem.getElBasicDetails_5());
                        intent.putExtra("ElBasicDetails_6",menuItem.getElBasicDetails_6());
                        intent.putExtra("ElBasicDetails_7",menuItem.getElBasicDetails_7());
                        intent.putExtra("ElBasicDetails_8",menuItem.getElBasicDetails_8());
                        intent.putExtra("ElBasicDetails_9",menuItem.getElBasicDetails_9());
                        intent.putExtra("ElBasicDetails_10",menuItem.getElBasicDetails_10());
                        intent.putExtra("ElBasicDetails_11",menuItem.getElBasicDetails_11());
                        intent.putExtra("ElBasicDetails_12",menuItem.getElBasicDetails_12());
                        intent.putExtra("ElBasicDetails_13",menuItem.getElBasicDetails_13());


                        mContext.startActivity(intent);

                }
            });

    }

}
