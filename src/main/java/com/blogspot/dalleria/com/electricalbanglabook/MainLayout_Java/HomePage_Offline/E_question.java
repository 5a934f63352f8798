package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.HomePage_Offline;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.E_inverter;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.InterviewContentDetails;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.InterviewFirebaseRecyclerViewModel;
import com.blogspot.dalleria.com.electricalbanglabook.R;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

/**
 * Interview questions, listed from the "InterviewQuestions" database node the way E_inverter lists
 * its node. A tapped question opens InterviewContentDetails with the entry's nine values.
 */
public class E_question extends AppCompatActivity {

    private FirebaseRecyclerAdapter<InterviewFirebaseRecyclerViewModel, E_inverter.NewsViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_list);

        Query query = FirebaseDatabase.getInstance().getReference().child("InterviewQuestions").orderByKey();
        FirebaseRecyclerOptions<InterviewFirebaseRecyclerViewModel> options = new FirebaseRecyclerOptions.Builder<InterviewFirebaseRecyclerViewModel>()
                .setQuery(query, InterviewFirebaseRecyclerViewModel.class).build();

        mAdapter = new FirebaseRecyclerAdapter<InterviewFirebaseRecyclerViewModel, E_inverter.NewsViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull E_inverter.NewsViewHolder holder, int position, @NonNull final InterviewFirebaseRecyclerViewModel model) {
                holder.setTitle(model.getA_Title());
                holder.setDesc(model.getB_Desc());
                holder.setImage(getBaseContext(), model.getE_ImageURL());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(E_question.this, InterviewContentDetails.class);
                        intent.putExtra("title", model.getA_Title());
                        intent.putExtra("oneDesc", model.getB_Desc());
                        intent.putExtra("twoDesc", model.getC_Desc());
                        intent.putExtra("threeDesc", model.getD_Desc());
                        intent.putExtra("fourDesc", model.getG_Desc());
                        intent.putExtra("fiveDesc", model.getH_Desc());
                        intent.putExtra("imageURL", model.getE_ImageURL());
                        intent.putExtra("webURL", model.getF_WebURL());
                        intent.putExtra("webURLtext", model.getI_WebURL());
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
