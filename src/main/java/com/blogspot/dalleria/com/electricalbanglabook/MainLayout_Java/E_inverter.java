/*
 * Shows a scrolling list built from the Firebase Realtime Database node "InverterManualBook", read
 * in key order, where each row shows a title, a description and an image. Tapping a row opens
 * ElectricalWebsiteDetails with that row's url. A progress dialog is shown at start and is
 * dismissed when the first row is bound. If the device looks offline when the screen is created, a
 * custom alert lets the user leave the screen or open Wi-Fi settings. The adapter only receives
 * data between onStart and onStop.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.dalleria.com.electricalbanglabook.R;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.squareup.picasso.Picasso;

public class E_inverter extends AppCompatActivity {

    private DatabaseReference mDatabase;
    /**
     * Created in onCreate, which runs before onStart, so the startListening and stopListening
     * calls always find it set.
     */
    private FirebaseRecyclerAdapter<InverterFirebaseRecyclerViewModel, NewsViewHolder> mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Shared by onCreate, the adapter's bind step and the no-internet alert's buttons, all of
     * which may dismiss it.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_einverter);

        // onBindViewHolder dismisses the progress dialog. If the node has no children, or the
        // device stays offline, nothing is ever bound, so back can cancel the dialog.
        dialog = new ProgressDialog(E_inverter.this);
        dialog.setMessage(Html.fromHtml("<b>"+getString(R.string.webload)+"</b>"));
        dialog.setCancelable(true);
        dialog.show();

        TextView PageName = findViewById(R.id.FormulaName);
        @SuppressLint("WrongConstant") Typeface font = Typeface.createFromAsset(getAssets(),"fonts/SolaimanLipi.ttf" );
        PageName.setTypeface(font);

        // keepSynced(true) makes the Firebase client keep a local copy of this node up to date, so
        // rows already fetched can still be shown later without a connection.
        mDatabase = FirebaseDatabase.getInstance().getReference().child("InverterManualBook");
        mDatabase.keepSynced(true);

        mRecyclerView = findViewById(R.id.myRecycleView);
        // orderByKey puts the rows in the order of their child keys rather than the order they
        // were written.
        Query query = FirebaseDatabase.getInstance().getReference().child("InverterManualBook").orderByKey();

        mRecyclerView.hasFixedSize();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        FirebaseRecyclerOptions<InverterFirebaseRecyclerViewModel> options =
                new FirebaseRecyclerOptions.Builder<InverterFirebaseRecyclerViewModel>()
                        .setQuery(query, InverterFirebaseRecyclerViewModel.class).build();

        // buildDialog shows the no-internet alert itself and returns the progress dialog, so this
        // show() acts on the progress dialog, which is already showing.
        if (!isConnected(E_inverter.this)) buildDialog(E_inverter.this).show();

        mAdapter = new FirebaseRecyclerAdapter<InverterFirebaseRecyclerViewModel, NewsViewHolder>(options) {

            @Override
            protected void onBindViewHolder(NewsViewHolder holder, int position, @NonNull final InverterFirebaseRecyclerViewModel model) {

                holder.setTitle(model.getTitle());
                holder.setDesc(model.getDesc());
                holder.setImage(getBaseContext(), model.getImage());
                dialog.dismiss();

                holder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The row's url is passed under the extra key "id", which
                        // ElectricalWebsiteDetails reads and loads as a web address.
                        String itemid = model.getUrl();
                        Intent intent = new Intent(getApplicationContext(), ElectricalWebsiteDetails.class);
                        intent.putExtra("id", itemid);
                        startActivity(intent);
                    }
                });
            }

            @NonNull
            @Override
            public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                // attachToRoot is false because the RecyclerView adds the row view to itself.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.inverterfirebaserecyclerviewmodel, parent, false);
                return new NewsViewHolder(view);
            }
        };
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Returns true only when there is an active network that is connecting or connected, and the
     * Wi-Fi or mobile network also reports connecting or connected. A link of any other type, such
     * as ethernet alone, gives false.
     */
    public boolean isConnected(E_inverter context) {
        android.net.ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.isConnectedOrConnecting()) {
                android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());
            } else return false;
        } else return false;

    }

    /**
     * The context argument is not used. The alert is built against this activity.
     */
    public ProgressDialog buildDialog(final E_inverter context) {
        NoInternetConnection();
        return dialog;
    }

    /**
     * Builds and shows a non-cancelable alert from the no_internetdialog layout, so the user must
     * pick one of its two buttons.
     */
    private void NoInternetConnection() {
        @SuppressLint("ResourceType") ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.no_internetdialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setView(dialogView);
        final AlertDialog NoInternetDialog = builder.create();
        NoInternetDialog.setCancelable(false);
        NoInternetDialog.show();

        Button LatterOn = dialogView.findViewById(R.id.LatterOn);
        Button InternetOn = dialogView.findViewById(R.id.InternetOn);
        TextView Dailogtitle = dialogView.findViewById(R.id.Dailogtitle);
        TextView DailogDcs = dialogView.findViewById(R.id.DailogDcs);

        // These look up the same view ids as LatterOn and InternetOn, so they refer to the same
        // two buttons.
        Button DialogLatterOn = dialogView.findViewById(R.id.LatterOn);
        Button DialogInternetOn = dialogView.findViewById(R.id.InternetOn);

        @SuppressLint("WrongConstant")
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/SolaimanLipi.ttf");

        Dailogtitle.setTypeface(font);
        DailogDcs.setTypeface(font);
        DialogLatterOn.setTypeface(font);
        DialogInternetOn.setTypeface(font);

        LatterOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismisses both the alert and the progress dialog before finishing, so the
                // activity does not close with a dialog still attached.
                NoInternetDialog.dismiss();
                dialog.dismiss();
                finish();
            }
        });

        InternetOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // FLAG_ACTIVITY_NEW_TASK opens Wi-Fi settings in a task of its own. Only the alert
                // is dismissed, so the progress dialog stays up, but the user can cancel it.
                Intent launchIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launchIntent);
                NoInternetDialog.dismiss();
            }
        });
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

    private class CONNECTIVITY_SERVICE {}

    /**
     * Holds the inflated row view and looks up its child views each time a setter is called.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {

        View mView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
        }

        public void setTitle(String title) {
            TextView post_title = mView.findViewById(R.id.post_title);
            post_title.setText(title);
        }

        public void setDesc(String desc) {
            TextView post_desc = mView.findViewById(R.id.post_desc);
            post_desc.setText(desc);
        }

        public void setImage(Context ctx, String image) {
            ImageView post_image = mView.findViewById(R.id.post_image);
            // Picasso loads the image asynchronously and places it into the ImageView when it
            // arrives.
            Picasso.with(ctx).load(image).into(post_image);
        }
    }
}
