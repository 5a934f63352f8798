/*
 * Builds the topic list from a raw JSON resource bundled with the app. onCreate attaches an
 * adapter to the item list and then fills that same list object from the file.
 * readJsonDataFromFile joins the resource's lines into one string, and addMenuItemsFromJson parses
 * it as an array, turning each object into a BasicPojo with a main title, thirteen titles and
 * thirteen details. The list is filled inside onCreate, before the first layout pass, and no
 * notify call is made.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.dalleria.com.electricalbanglabook.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasicElectricalRecyclerView extends Activity {

    private RecyclerView mRecyclerView;
    /**
     * Typed as Object, and the same list object is given to the adapter before it is filled.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_electrical_recycler_view);

        mRecyclerView = findViewById(R.id.recycler_view);
        // Declares that the RecyclerView's own size does not change with its adapter's contents.
        mRecyclerView.setHasFixedSize(true);

        // Use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Specify an adapter.
        BasicRecyclerViewAdapter mAdapter = new BasicRecyclerViewAdapter(this, mRecyclerViewItems);
        mRecyclerView.setAdapter(mAdapter);

        addMenuItemsFromJson();
    }

    /**
     * JSONObject.getString throws JSONException when a key is missing, so one incomplete object
     * ends the loop at that point. For example, if the third object lacks BasicTitle_7, only the
     * first two items are added, and the error is logged.
     */
    private void addMenuItemsFromJson() {
        try {
            String jsonDataString = readJsonDataFromFile();
            JSONArray menuItemsJsonArray = new JSONArray(jsonDataString);

            String BasicMainTitle, BasicTitle_1, BasicTitle_2, BasicTitle_3, BasicTitle_4, BasicTitle_5, BasicTitle_6, BasicTitle_7,
                    BasicTitle_8, BasicTitle_9, BasicTitle_10, BasicTitle_11, BasicTitle_12, BasicTitle_13;

            String BasicDetails_1, BasicDetails_2, BasicDetails_3, BasicDetails_4, BasicDetails_5, BasicDetails_6, BasicDetails_7,
                    BasicDetails_8, BasicDetails_9, BasicDetails_10, BasicDetails_11, BasicDetails_12, BasicDetails_13;

            // Array order is kept, so the list shows the topics in file order.
            for (int i = 0; i < menuItemsJsonArray.length(); ++i) {

                JSONObject menuItemsObject = menuItemsJsonArray.getJSONObject(i);

                BasicMainTitle = menuItemsObject.getString("BasicMainTitle");
                BasicTitle_1 = menuItemsObject.getString("BasicTitle_1");
                BasicTitle_2 = menuItemsObject.getString("BasicTitle_2");
                BasicTitle_3 = menuItemsObject.getString("BasicTitle_3");
                BasicTitle_4 = menuItemsObject.getString("BasicTitle_4");
                BasicTitle_5 = menuItemsObject.getString("BasicTitle_5");
                BasicTitle_6 = menuItemsObject.getString("BasicTitle_6");
                BasicTitle_7 = menuItemsObject.getString("BasicTitle_7");
                BasicTitle_8 = menuItemsObject.getString("BasicTitle_8");
                BasicTitle_9 = menuItemsObject.getString("BasicTitle_9");
                BasicTitle_10 = menuItemsObject.getString("BasicTitle_10");
                BasicTitle_11 = menuItemsObject.getString("BasicTitle_11");
                BasicTitle_12 = menuItemsObject.getString("BasicTitle_12");
                BasicTitle_13 = menuItemsObject.getString("BasicTitle_13");

                BasicDetails_1 = menuItemsObject.getString("BasicDetails_1");
                BasicDetails_2 = menuItemsObject.getString("BasicDetails_2");
                BasicDetails_3 = menuItemsObject.getString("BasicDetails_3");
                BasicDetails_4 = menuItemsObject.getString("BasicDetails_4");
                BasicDetails_5 = menuItemsObject.getString("BasicDetails_5");
                BasicDetails_6 = menuItemsObject.getString("BasicDetails_6");
                BasicDetails_7 = menuItemsObject.getString("BasicDetails_7");
                BasicDetails_8 = menuItemsObject.getString("BasicDetails_8");
                BasicDetails_9 = menuItemsObject.getString("BasicDetails_9");
                BasicDetails_10 = menuItemsObject.getString("BasicDetails_10");
                BasicDetails_11 = menuItemsObject.getString("BasicDetails_11");
                BasicDetails_12 = menuItemsObject.getString("BasicDetails_12");
                BasicDetails_13 = menuItemsObject.getString("BasicDetails_13");

                // Argument order matters: the main title, then titles 1 to 13, then details 1 to
                // 13.
                BasicPojo item = new BasicPojo(
                        BasicMainTitle, BasicTitle_1, BasicTitle_2, BasicTitle_3, BasicTitle_4, BasicTitle_5, BasicTitle_6, BasicTitle_7,
                        BasicTitle_8, BasicTitle_9, BasicTitle_10, BasicTitle_11, BasicTitle_12, BasicTitle_13,
                        BasicDetails_1, BasicDetails_2, BasicDetails_3, BasicDetails_4, BasicDetails_5, BasicDetails_6, BasicDetails_7,
                        BasicDetails_8, BasicDetails_9, BasicDetails_10, BasicDetails_11, BasicDetails_12, BasicDetails_13
                );
                mRecyclerViewItems.add(item);

            }
        } catch (IOException | JSONException e) {
            Log.e(BasicElectricalRecyclerView.class.getName(), "Unable to parse JSON file.", e);
        }
    }

    /**
     * readLine drops line terminators, so the lines are concatenated directly. For example, the
     * lines "[" and "{"a":1}]" become "[{"a":1}]", which is still valid JSON because JSON newlines
     * outside strings are only whitespace.
     */
    private String readJsonDataFromFile() throws IOException {

        StringBuilder builder = new StringBuilder();
        InputStream inputStream = null;

        try {
            String jsonDataString;
            // The raw resource is decoded as UTF-8 by the reader wrapped around it.
            inputStream = getResources().openRawResource(R.raw.basic_electrical);
            BufferedReader bufferedReader =
                    new BufferedReader(
                            new InputStreamReader(inputStream, "UTF-8"));

            while ((jsonDataString = bufferedReader.readLine()) != null) {
                builder.append(jsonDataString);
            }
        } finally {
            // The finally block closes the underlying stream even if reading throws; the
            // IOException still propagates to addMenuItemsFromJson, which logs it.
            if (inputStream != null) {
                inputStream.close();
            }
        }

        // Returns the whole file as one string, which is empty for an empty resource; new
        // JSONArray then throws JSONException.
        return new String(builder);
    }
}
