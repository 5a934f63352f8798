package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.dalleria.com.electricalbanglabook.FregmentRecylerView;
import com.blogspot.dalleria.com.electricalbanglabook.R;

/**
 * Short forms and full forms: hosts the searchable list in rlayout, where a tapped entry's
 * details later replace it, and gives the list its search field.
 */
public class shortfromfullform extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortfromfullform);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout, new FregmentRecylerView()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }
}
