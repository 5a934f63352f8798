/*
 * Hosts three tabs that each swap a menu fragment into one container; tab positions 0, 1 and 2 map
 * to the electrical, electronics and online menus. The first menu is placed directly on a fresh
 * start. A recreated activity keeps whatever fragment the manager restored.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.MainMenuLayout_Java;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Offline_Book_Java.ElectronicsbookFragment;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Offline_Book_Java.OfflinebookFragment;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Online_Book_Java.OnlinebookFragment;
import com.blogspot.dalleria.com.electricalbanglabook.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The start of the app: three tabs, each showing one of the book's menus in the same container.
 * The offline book shows first.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // Adding the first tab selects it before the listener exists, so no callback fires for it;
        // the showMenu call below fills the container instead. The order of tabs here must match
        // the positions in the switch.
        tabLayout.addTab(tabLayout.newTab().setText("Electrical"));
        tabLayout.addTab(tabLayout.newTab().setText("Electronics"));
        tabLayout.addTab(tabLayout.newTab().setText("Online"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        showMenu(new OfflinebookFragment());
                        break;
                    case 1:
                        showMenu(new ElectronicsbookFragment());
                        break;
                    // Any position past 1, which here is only the online tab.
                    default:
                        showMenu(new OnlinebookFragment());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting does nothing, so tapping the current tab keeps its fragment.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            showMenu(new OfflinebookFragment());
        }
    }

    private void showMenu(Fragment menu) {
        // replace drops the previous menu fragment, so each tab switch builds a fresh menu.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, menu).commit();
    }
}
