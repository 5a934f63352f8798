/*
 * Reads a JSON array from the raw resource menu_item and shows each element as an item in a
 * vertical RecyclerView. onCreate sets up the list and its adapter, then calls
 * addMenuItemsFromJson. That method gets the whole file as one string from readJsonDataFromFile
 * and turns each element into a Pojo holding a name and three sets of formula title, formula,
 * example title and example details. A read or parse error is logged, and the items added before
 * it stay in the list.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.dalleria.com.electricalbanglabook.R;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormulaJsonActivity extends Activity {

    private RecyclerView mRecyclerView;
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    InterstitialAd mInterstitialAd;
    Ad adfacebook;
    private static int CountAdsClose = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formula_json);

        // Initialize the RecyclerView.
        mRecyclerView = findViewById(R.id.recycler_view);
        // Tells RecyclerView that changes to its content do not change its own size, so it can
        // skip measuring itself again.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Initialize the adapter and set it to the RecyclerView.
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(this, mRecyclerViewItems);
        mRecyclerView.setAdapter(adapter);

        // Items are added to mRecyclerViewItems after the adapter is set, while onCreate is still
        // running.
        addMenuItemsFromJson();

    }
    private void addMenuItemsFromJson() {
        try {
            String jsonDataString = readJsonDataFromFile();
            // An empty file yields an empty string, which the JSONArray constructor rejects with a
            // JSONException that ends up logged.
            JSONArray menuItemsJsonArray = new JSONArray(jsonDataString);

            // Each element needs all thirteen keys. getString throws JSONException on a missing
            // key, which ends the loop at that element while earlier items remain.
            for (int i = 0; i < menuItemsJsonArray.length(); ++i) {

                JSONObject menuItemObject = menuItemsJsonArray.getJSONObject(i);
                String FormulaName = menuItemObject.getString("FormulaName");
                String FormulaTitle_1 = menuItemObject.getString("FormulaTitle_1");
                String Formula_1 = menuItemObject.getString("Formula_1");

                String ExampleTitle_1 = menuItemObject.getString("ExampleTitle_1");
                String ExampleDetails_1 = menuItemObject.getString("ExampleDetails_1");
                String FormulaTitle_2 = menuItemObject.getString("FormulaTitle_2");
                String Formula_2 = menuItemObject.getString("Formula_2");
                String ExampleTitle_2 = menuItemObject.getString("ExampleTitle_2");
                String ExampleDetails_2 = menuItemObject.getString("ExampleDetails_2");
                String FormulaTitle_3 = menuItemObject.getString("FormulaTitle_3");
                String Formula_3 = menuItemObject.getString("Formula_3");
                String ExampleTitle_3 = menuItemObject.getString("ExampleTitle_3");
                String ExampleDetails_3 = menuItemObject.getString("ExampleDetails_3");

                Pojo menuItem = new Pojo(FormulaName, FormulaTitle_1, Formula_1,ExampleTitle_1,ExampleDetails_1, FormulaTitle_2,Formula_2,ExampleTitle_2,ExampleDetails_2,FormulaTitle_3,Formula_3,ExampleTitle_3,ExampleDetails_3);

                mRecyclerViewItems.add(menuItem);

            }


        } catch (IOException | JSONException e) {
            Log.e(FormulaJsonActivity.class.getName(), "Unable to parse JSON file.", e);
        }

    }
    private String readJsonDataFromFile() throws IOException {

        InputStream inputStream = null;
        StringBuilder builder = new StringBuilder();

        try {

            String jsonDataString = null;
            inputStream = getResources().openRawResource(R.raw.menu_item);
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(inputStream, "UTF-8"));
            // Lines are joined without their line breaks, which JSON does not need between tokens.
            while ((jsonDataString = bufferedReader.readLine()) != null) {
                builder.append(jsonDataString);
            }
        } finally {
            // The stream is closed even when reading throws, and the IOException then passes up to
            // addMenuItemsFromJson.
            if (inputStream != null) {
                inputStream.close();
            }
        }

        return new String(builder);
    }
}
