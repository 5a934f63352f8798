package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.content.Intent;
import android.os.Bundle;

/**
 * The app's notifications, listed from the "Notifications" database node; a tapped notification
 * opens its web page. A tapped push notification opens this list.
 */
public class NotificationRecyclerview extends FirebaseListActivity<FirebaseRecyclerViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNode("Notifications", FirebaseRecyclerViewModel.class);
    }

    @Override
    protected void bindRow(E_inverter.NewsViewHolder holder, final FirebaseRecyclerViewModel model) {
        holder.setTitle(model.getTitle());
        holder.setDesc(model.getContent());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(this, ElectricalWebsiteDetails.class);
            intent.putExtra("id", model.getWebURL());
            startActivity(intent);
        });
    }
}
