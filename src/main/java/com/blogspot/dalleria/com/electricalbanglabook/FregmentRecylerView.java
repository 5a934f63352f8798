/*
 * Shows a searchable list of entries read from a bundled JSON file, with a category spinner in the
 * toolbar. When the view is created, the raw resource is parsed into DataListRecyclerView items,
 * the toolbar and spinner are set up, and the parsed list goes to FragmentRecyclerViewAdapter. The
 * fragment and the adapter share that list object. The search view in the options menu feeds each
 * keystroke to the adapter's filter, which rewrites the shared list. Choosing a category writes
 * its name into a label.
 */
package com.blogspot.dalleria.com.electricalbanglabook;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.shortfromfullform;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FregmentRecylerView extends Fragment {
    View myLayout;

    private RecyclerView mRecyclerView;
    private FragmentRecyclerViewAdapter adapter;
    /**
     * Replaced by fillExampleList before the adapter is built; the adapter then keeps and changes
     * this same list object.
     */
    private List<DataListRecyclerView> mRecyclerViewItems = new ArrayList<>();

    private Context context;
    TextView spinnerTextview;
    private final ArrayList<String> list = new ArrayList<>();
    private Spinner spinner_nav;
    String item;

    public FregmentRecylerView() {
        //required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myLayout = inflater.inflate(R.layout.fragment_main_fregment, container, false);
        // Must run before the adapter is constructed. The adapter copies the list at that moment
        // as its full search set, so loading afterwards would leave searches nothing to restore.
        fillExampleList();
        // Without this call, onPrepareOptionsMenu is not called and the search view never gets its
        // listener.
        setHasOptionsMenu(true);
        //spinner and toolbar
        configViews();
        spinner_nav = myLayout.findViewById(R.id.spinner_nav);
        Toolbar toolbar = myLayout.findViewById(R.id.toolbar);
        if (toolbar != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        addItemsToSpinner();//spinner options category


        mRecyclerView = myLayout.findViewById(R.id.recycler_view);
        // Tells the RecyclerView that item changes never alter its own size, so it can skip
        // measuring itself again when items change.
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new FragmentRecyclerViewAdapter(context, mRecyclerViewItems);
        mRecyclerView.setAdapter(adapter);

        // Rebuilds the same spinner entries; list.clear() in addItemsToSpinner keeps them from
        // doubling.
        addItemsToSpinner(); //category choice from the spinner dropdown
        return myLayout;
    }

    private void fillExampleList() {
        // A fresh list on each call, so a recreated view does not append entries to the ones
        // parsed before.
        mRecyclerViewItems = new ArrayList<>();
        addMenuItemsFromJson();
    }


    private void addMenuItemsFromJson() {
        try {
            String jsonDataString = readJsonDataFromFile();
            // The file must hold a top-level JSON array of objects.
            JSONArray menuItemsJsonArray = new JSONArray(jsonDataString);
            for (int i = 0; i < menuItemsJsonArray.length(); ++i) {
                // Each object needs all eight keys. getString throws JSONException on a missing
                // key, which ends the loop and keeps only the entries parsed before it.
                JSONObject menuItemObject = menuItemsJsonArray.getJSONObject(i);
                String recPhoto = menuItemObject.getString("photo");
                String recShowTitle = menuItemObject.getString("showTitle");
                String recTitle1 = menuItemObject.getString("title_1");
                String recTitle2 = menuItemObject.getString("title_2");
                String recShowDetails = menuItemObject.getString("showDetails");
                String recDetails_1 = menuItemObject.getString("details_1");
                String recDetails_2 = menuItemObject.getString("details_2");
                String recCategory = menuItemObject.getString("category");

                DataListRecyclerView item = new DataListRecyclerView(recPhoto, recShowTitle, recTitle1, recTitle2,
                        recShowDetails, recDetails_1, recDetails_2, recCategory);
                mRecyclerViewItems.add(item);
            }
        } catch (IOException | JSONException e) {
            // Read and parse errors are only logged, so the screen shows an empty or partial list
            // instead of failing.
            Log.e(shortfromfullform.class.getName(), "Unable to parse JSON file.", e);
        }
    }

    private void configViews() {
        spinnerTextview = myLayout.findViewById(R.id.spinnerSettext);

    }

    //Fills the category spinner and handles the selected category
    public void addItemsToSpinner() {
        // Cleared first so that repeated calls rebuild the same sixteen entries instead of
        // appending to them.
        list.clear();
        // Position 0 is a placeholder prompt that onItemSelected treats as no choice.
        list.add(0, "Choose Category");//For first Position add;

        list.add("All Category");
        list.add("General");
        list.add("Electrical");
        list.add("Telecom");
        list.add("Sport");
        list.add("Extension");
        list.add("Political");
        list.add("Organization");
        list.add("Software");
        list.add("Examination");
        list.add("Financial");
        list.add("Automobile");
        list.add("Banking");
        list.add("Education");
        list.add("Computer");


        //Adapter set to choose category From Custom Layout or Design
        CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(getContext(), list);
        spinner_nav.setAdapter(customSpinnerAdapter);


        // A Spinner reports its initial selection, position 0, after layout, so the placeholder
        // branch runs at start and empties the label.
        spinner_nav.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                if (adapterView.getItemAtPosition(position).equals("Choose Category")) {
                    spinnerTextview.setText("");
                } else {
                    item = adapterView.getItemAtPosition(position).toString();
                    spinnerTextview.setText(item);
                    ((TextView) view.findViewById(R.id.tvCategory)).setTextColor(getResources().getColor(R.color.white));
                    if (item.equals("Choose Category")) {
                        spinnerTextview.setText("");
                    } else if (item.equals("All Category")) {
                        spinnerTextview.setText("");
                    } else if (item.equals("General")) {

                    } else if (item.equals("Electrical")) {


                    } else if (item.equals("Telecom")) {


                    } else if (item.equals("Sport")) {


                    } else if (item.equals("Extension")) {


                    } else if (item.equals("Political")) {

                    } else if (item.equals("Organization")) {

                    } else if (item.equals("Software")) {

                    } else if (item.equals("Examination")) {

                    } else if (item.equals("Financial")) {

                    } else if (item.equals("Automobile")) {

                    } else if (item.equals("Banking")) {

                    } else if (item.equals("Education")) {

                    } else if (item.equals("Computer")) {
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private String readJsonDataFromFile() throws IOException {
        InputStream inputStream = null;
        StringBuilder builder = new StringBuilder();
        try {
            String jsonDataString = null;
            // Reads the bundled raw resource as UTF-8 text.
            inputStream = getResources().openRawResource(R.raw.shortfrom);
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(inputStream, "UTF-8"));
            // Lines are joined without separators. JSON does not need the line breaks, because
            // between tokens they are only whitespace.
            while ((jsonDataString = bufferedReader.readLine()) != null) {
                builder.append(jsonDataString);
            }
        } finally {
            // The finally block closes the stream even when reading throws, and the IOException
            // still reaches addMenuItemsFromJson.
            if (inputStream != null) {
                inputStream.close();
            }
        }
        return new String(builder);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Both callbacks return true, which allows the search item to expand and collapse.
        final MenuItemCompat.OnActionExpandListener onActionExpandListener = new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true;
            }
        };

        MenuItem searchItem = menu.findItem(R.id.action_search);
        MenuItemCompat.setOnActionExpandListener(searchItem, onActionExpandListener);

        SearchView sv = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Opens the search field at once instead of waiting for a tap on the icon.
        searchItem.expandActionView();

        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting adds nothing, because filtering already follows every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Filters on every keystroke. Filter does the matching off the main thread,
                // publishes on it, and cancels earlier requests that have not run yet.
                adapter.getFilter().filter(text);
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
    }
}
