/*
 * Lists interview questions from a database node through FirebaseListActivity. On a tap, it passes
 * one entry's nine fields to InterviewContentDetails as extras.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.HomePage_Offline;

import android.content.Intent;
import android.os.Bundle;

import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.E_inverter;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.FirebaseListActivity;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.InterviewContentDetails;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.InterviewFirebaseRecyclerViewModel;

/**
 * Interview questions, listed from the "InterviewQuestions" database node. A tapped question opens
 * InterviewContentDetails with the entry's nine values.
 */
public class E_question extends FirebaseListActivity<InterviewFirebaseRecyclerViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate and come before onStart, which starts listening on the
        // adapter that showNode creates.
        showNode("InterviewQuestions", InterviewFirebaseRecyclerViewModel.class);
    }

    @Override
    protected void bindRow(E_inverter.NewsViewHolder holder, final InterviewFirebaseRecyclerViewModel model) {
        holder.setTitle(model.getA_Title());
        holder.setDesc(model.getB_Desc());
        holder.setImage(getBaseContext(), model.getE_ImageURL());
        // Each bind sets a new listener that captures that row's model, so a recycled row opens
        // the entry it now shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(this, InterviewContentDetails.class);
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
        });
    }
}
