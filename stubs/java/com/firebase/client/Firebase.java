// Stand-in for the legacy Firebase client (its server can't be had here): a URL names a node of
// the local JSON document that the com.google.firebase.database stand-in reads; the host is ignored.
package com.firebase.client;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonElement;

public class Firebase {
    private final String path;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Firebase(String url) {
        path = Uri.parse(url).getPath();
    }

    public static void setAndroidContext(Context context) {
    }

    /** Delivers the node's current value on the main thread; the local document never changes. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        JsonElement value = FirebaseDatabase.getInstance().getReference().child(path == null ? "" : path).value();
        handler.postAtTime(() -> listener.onDataChange(new DataSnapshot(value)), listener, SystemClock.uptimeMillis());
        return listener;
    }

    /** Detaches the listener: a delivery still waiting for the main thread is not made. */
    public void removeEventListener(ValueEventListener listener) {
        handler.removeCallbacksAndMessages(listener);
    }
}
