package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.dalleria.com.electricalbanglabook.R;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

/**
 * The app's notifications, listed from the "Notifications" database node the way E_inverter lists
 * its node; a tapped notification opens its web page. A tapped push notification opens this list.
 */
public class NotificationRecyclerview extends AppCompatActivity {

    private FirebaseRecyclerAdapter<FirebaseRecyclerViewModel, E_inverter.NewsViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_list);

        Query query = FirebaseDatabase.getInstance().getReference().child("Notifications").orderByKey();
        FirebaseRecyclerOptions<FirebaseRecyclerViewModel> options = new FirebaseRecyclerOptions.Builder<FirebaseRecyclerViewModel>()
                .setQuery(query, FirebaseRecyclerViewModel.class).build();

        mAdapter = new FirebaseRecyclerAdapter<FirebaseRecyclerViewModel, E_inverter.NewsViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull E_inverter.NewsViewHolder holder, int position, @NonNull final FirebaseRecyclerViewModel model) {
                holder.setTitle(model.getTitle());
                holder.setDesc(model.getContent());
                holder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(NotificationRecyclerview.this, ElectricalWebsiteDetails.class);
                        intent.putExtra("id", model.getWebURL());
                        startActivity(intent);
                    }
                });
            }

            @NonNull
            @Override
            public E_inverter.NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.inverterfirebaserecyclerviewmodel, parent, false);
                return new E_inverter.NewsViewHolder(view);
            }
        };

        RecyclerView recyclerView = findViewById(R.id.myRecycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        mAdapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        mAdapter.stopListening();
    }
}
