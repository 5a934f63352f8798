/*
 * Shows a list of formula entries as rows and opens a details screen for the tapped entry. Every
 * position is treated as a menu row: getItemViewType is not overridden, so it returns the default
 * 0, which equals MENU_ITEM_VIEW_TYPE, and the default labels in both switches route any other
 * type to that same case. onBindViewHolder casts each list element to Pojo, fills two text views
 * and sets a click listener. That listener copies the entry's name and its three groups of formula
 * and example fields into Intent extras for FormulaDetails. The list is held by reference, so
 * changes to it appear once the adapter is notified.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.dalleria.com.electricalbanglabook.R;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;

import java.util.List;

class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;
    public static Ad adfacebook;
    public static InterstitialAd mInterstitialAd;

    private final Context mContext;
    /**
     * Every element must be a Pojo, since onBindViewHolder casts each one; any other element fails
     * that cast.
     */
    private final List<Object> mRecyclerViewItems;

    public RecyclerViewAdapter(Context context, List<Object> recyclerViewItems) {
        this.mContext = context;
        this.mRecyclerViewItems = recyclerViewItems;
    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {

            default:
            // The default label falls through to the menu case, so every view type yields a
            // MenuItemViewHolder. attachToRoot is false because RecyclerView adds the view itself.
            case MENU_ITEM_VIEW_TYPE:

                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_container,
                        parent, false);
                return new MenuItemViewHolder(view);
        }
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {

            default:
            case MENU_ITEM_VIEW_TYPE:

                // This cast holds because onCreateViewHolder only ever creates MenuItemViewHolder.
                MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) holder;
                // menuItem is final so the click listener can capture it. Each bind sets a new
                // listener, replacing the one left from the row's earlier position.
                final Pojo menuItem = (Pojo) mRecyclerViewItems.get(position);



                // Only the name and the first formula appear in the row; the other fields travel
                // only in the extras.
                menuItemHolder.FormulaName.setText(menuItem.getFormulaName());
                menuItemHolder.Formula_1.setText(menuItem.getFormula_1());

                menuItemHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Thirteen extras are sent: the name, then three groups of title, formula,
                        // example title and example details, each keyed by its getter's name.
                        Intent intent = new Intent(mContext, FormulaDetails.class);
                        intent.putExtra("FormulaName", menuItem.getFormulaName());

                        intent.putExtra( "FormulaTitle_1", menuItem.getFormulaTitle_1());
                        intent.putExtra( "Formula_1", menuItem.getFormula_1());
                        intent.putExtra( "ExampleTitle_1", menuItem.getExampleTitle_1());
                        intent.putExtra( "ExampleDetails_1", menuItem.getExampleDetails_1());

                        intent.putExtra( "FormulaTitle_2", menuItem.getFormulaTitle_2());
                        intent.putExtra( "Formula_2", menuItem.getFormula_2());
                        intent.putExtra( "ExampleTitle_2", menuItem.getExampleTitle_2());
                        intent.putExtra( "ExampleDetails_2", menuItem.getExampleDetails_2());

                        intent.putExtra( "FormulaTitle_3", menuItem.getFormulaTitle_3());
                        intent.putExtra( "Formula_3", menuItem.getFormula_3());
                        intent.putExtra( "ExampleTitle_3", menuItem.getExampleTitle_3());
                        intent.putExtra( "ExampleDetails_3", menuItem.getExampleDetails_3());
                        mContext.startActivity(intent);
                    }
                });


                break;

        }

    }

    /**
     * The {@link MenuItemViewHolder} class.
     */
    public class MenuItemViewHolder extends RecyclerView.ViewHolder  {
        /**
         * The holder looks up thirteen text views and an image, but binding fills only FormulaName
         * and Formula_1.
         */
        private ImageView menuItemImage;
        private TextView FormulaName, FormulaTitle_1, Formula_1, ExampleTitle_1, ExampleDetails_1,
        FormulaTitle_2, Formula_2, ExampleTitle_2, ExampleDetails_2,
                FormulaTitle_3, Formula_3, ExampleTitle_3, ExampleDetails_3;
        RelativeLayout relativeLayout;

        MenuItemViewHolder(View view) {
            super(view);
            menuItemImage = view.findViewById(R.id.menu_item_image);
            FormulaName = view.findViewById(R.id.FormulaName);
            FormulaTitle_1 = view.findViewById(R.id.FormulaTitle_1);
            Formula_1 = view.findViewById(R.id.Formula_1);
            ExampleTitle_1 = view.findViewById(R.id.ExampleTitle_1);
            ExampleDetails_1 = view.findViewById(R.id.ExampleDetails_1);
            FormulaTitle_2 = view.findViewById(R.id.FormulaTitle_2);
            Formula_2 = view.findViewById(R.id.Formula_2);
            ExampleTitle_2 = view.findViewById(R.id.ExampleTitle_2);
            ExampleDetails_2 = view.findViewById(R.id.ExampleDetails_2);
            FormulaTitle_3 = view.findViewById(R.id.FormulaTitle_3);
            Formula_3 = view.findViewById(R.id.Formula_3);
            ExampleTitle_3 = view.findViewById(R.id.ExampleTitle_3);
            ExampleDetails_3 = view.findViewById(R.id.ExampleDetails_3);
            // relativeLayout is the view that receives the row's click listener in
            // onBindViewHolder.
            relativeLayout = view.findViewById(R.id.Relativelayout);
        }
    }

    /**
     * The {@link NativeExpressAdViewHolder} class.
     */
    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {

        NativeExpressAdViewHolder(View view) {
            super(view);
        }
    }
}
