/*
 * Reacts to a refreshed Firebase instance-ID token by reading the current token from
 * FirebaseInstanceId and handing it to sendToServer.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.FireBase_Control.Service;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseIdService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        // Read after super.onTokenRefresh so the value is the token that triggered this callback.
        String refreshToken = FirebaseInstanceId.getInstance().getToken();
        sendToServer(refreshToken);
    }

    private void sendToServer(String refreshToken) {
    }
}
