/*
 * Reads two parallel JSON lists of bookmark titles and links from shared preferences and shows the
 * titles in a simple list. Tapping a title starts the web page screen with the link at the same
 * position.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.dalleria.com.electricalbanglabook.ElectricalAnswerWebsite;
import com.blogspot.dalleria.com.electricalbanglabook.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Lists the titles of the pages bookmarked in ElectricalAnswerWebsite, which keeps titles and links
 * as two parallel Gson lists in its preferences. A tapped title opens its link.
 */
public class BookmarkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);

        SharedPreferences preferences = getSharedPreferences(ElectricalAnswerWebsite.PREFERENCES, Context.MODE_PRIVATE);
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        // The "[]" default yields an empty list when nothing has been saved, so the screen then
        // shows no rows.
        ArrayList<String> titles = new Gson().fromJson(preferences.getString(ElectricalAnswerWebsite.WEB_TITLE, "[]"), type);
        final ArrayList<String> links = new Gson().fromJson(preferences.getString(ElectricalAnswerWebsite.WEB_LINKS, "[]"), type);

        ListView list = findViewById(R.id.bookmarkList);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // The tapped position indexes both lists, which relies on titles and links having been
        // saved in the same order and number. The link goes under "id", the key the web page
        // screen's subclasses also use.
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, ElectricalWebsiteDetails.class);
            intent.putExtra("id", links.get(position));
            startActivity(intent);
        });
    }
}
