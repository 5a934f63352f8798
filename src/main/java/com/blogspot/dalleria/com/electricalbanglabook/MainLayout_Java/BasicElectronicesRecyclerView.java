/*
 * Shows a vertical list built from a raw JSON resource that holds an array of objects. Each object
 * becomes one ElectronicesBasicPojo with a main title and thirteen title and detail pairs,
 * appended in file order to the list handed to ElectronoicesRecyclerViewAdapter. The file is read
 * and parsed on the main thread inside onCreate, right after the adapter is attached.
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

public class BasicElectronicesRecyclerView extends Activity {
    private RecyclerView mRecyclerView;

    /**
     * Created empty and handed to the adapter in onCreate, then filled by addMenuItemsFromJson.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_electronices_recycler_view);

        mRecyclerView = findViewById(R.id.recycler_view);
        // Tells RecyclerView that changes to its items do not change its own size.
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);


        ElectronoicesRecyclerViewAdapter mAdapter = new ElectronoicesRecyclerViewAdapter(this, mRecyclerViewItems);
        mRecyclerView.setAdapter(mAdapter);

        // Load menu items from JSON File
        addMenuItemsFromJson();



    }

    /**
     * Parses the whole file as one JSONArray. Every object must have all 27 keys (the main title,
     * 13 titles and 13 details), because getString throws on a missing key. The catch then stops
     * the loop, so objects read before the bad one stay in the list and the rest are skipped.
     */
    private void addMenuItemsFromJson() {
        try {
            String jsonDataString = readJsonDataFromFile();
            JSONArray menuItemsJsonArray = new JSONArray(jsonDataString);

            // Items are added in array order, so the list follows the order of the file.
            for (int i = 0; i < menuItemsJsonArray.length(); ++i) {

                JSONObject menuItemObj = menuItemsJsonArray.getJSONObject(i);

                String ElBasicMainTitle = menuItemObj.getString("ElBasicMainTitle");

                String ElBasicTitle_1 = menuItemObj.getString("ElBasicTitle_1");
                String ElBasicTitle_2 = menuItemObj.getString("ElBasicTitle_2");
                String ElBasicTitle_3 = menuItemObj.getString("ElBasicTitle_3");
                String ElBasicTitle_4 = menuItemObj.getString("ElBasicTitle_4");
                String ElBasicTitle_5 = menuItemObj.getString("ElBasicTitle_5");
                String ElBasicTitle_6 = menuItemObj.getString("ElBasicTitle_6");
                String ElBasicTitle_7 = menuItemObj.getString("ElBasicTitle_7");
                String ElBasicTitle_8 = menuItemObj.getString("ElBasicTitle_8");
                String ElBasicTitle_9 = menuItemObj.getString("ElBasicTitle_9");
                String ElBasicTitle_10 = menuItemObj.getString("ElBasicTitle_10");
                String ElBasicTitle_11 = menuItemObj.getString("ElBasicTitle_11");
                String ElBasicTitle_12 = menuItemObj.getString("ElBasicTitle_12");
                String ElBasicTitle_13 = menuItemObj.getString("ElBasicTitle_13");

                String ElBasicDetails_1 = menuItemObj.getString("ElBasicDetails_1");
                String ElBasicDetails_2 = menuItemObj.getString("ElBasicDetails_2");
                String ElBasicDetails_3 = menuItemObj.getString("ElBasicDetails_3");
                String ElBasicDetails_4 = menuItemObj.getString("ElBasicDetails_4");
                String ElBasicDetails_5 = menuItemObj.getString("ElBasicDetails_5");
                String ElBasicDetails_6 = menuItemObj.getString("ElBasicDetails_6");
                String ElBasicDetails_7 = menuItemObj.getString("ElBasicDetails_7");
                String ElBasicDetails_8 = menuItemObj.getString("ElBasicDetails_8");
                String ElBasicDetails_9 = menuItemObj.getString("ElBasicDetails_9");
                String ElBasicDetails_10 = menuItemObj.getString("ElBasicDetails_10");
                String ElBasicDetails_11 = menuItemObj.getString("ElBasicDetails_11");
                String ElBasicDetails_12 = menuItemObj.getString("ElBasicDetails_12");
                String ElBasicDetails_13 = menuItemObj.getString("ElBasicDetails_13");

                // Argument order is the main title, then titles 1 to 13, then details 1 to 13.
                ElectronicesBasicPojo item = new ElectronicesBasicPojo(
                        ElBasicMainTitle,

                        ElBasicTitle_1,ElBasicTitle_2,ElBasicTitle_3,ElBasicTitle_4,ElBasicTitle_5,
                        ElBasicTitle_6,ElBasicTitle_7,ElBasicTitle_8,ElBasicTitle_9,ElBasicTitle_10,
                        ElBasicTitle_11,ElBasicTitle_12,ElBasicTitle_13,

                        ElBasicDetails_1,ElBasicDetails_2,ElBasicDetails_3,ElBasicDetails_4,ElBasicDetails_5,
                        ElBasicDetails_6,ElBasicDetails_7,ElBasicDetails_8,ElBasicDetails_9,ElBasicDetails_10,
                        ElBasicDetails_11,ElBasicDetails_12,ElBasicDetails_13
                );
                mRecyclerViewItems.add(item);
            }
        } catch (IOException | JSONException e) {
            // Any read or parse failure is only logged. An empty file, for example, makes the
            // JSONArray constructor throw, and the list stays empty.
            Log.e(BasicElectronicesRecyclerView.class.getName(), "Unable to parse JSON file.", e);
        }
    }
    /**
     * Reads the raw resource as UTF-8, one line at a time. readLine drops the line breaks, so the
     * lines "[" and "{}]" come out as "[{}]", which is still valid JSON.
     */
    private String readJsonDataFromFile() throws IOException {

        InputStream inputStream = null;
        StringBuilder builder = new StringBuilder();

        try {
            String jsonDataString;
            inputStream = getResources().openRawResource(R.raw.basic_electronics);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

            while ((jsonDataString = bufferedReader.readLine()) != null) {
                builder.append(jsonDataString);
            }
        } finally {
            // Runs even when reading throws, so the stream is closed and the IOException still
            // reaches addMenuItemsFromJson.
            if (inputStream != null) {
                inputStream.close();
            }

        }

        return new String(builder);
    }

}
