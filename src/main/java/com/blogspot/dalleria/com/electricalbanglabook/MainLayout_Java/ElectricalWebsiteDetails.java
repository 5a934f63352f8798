/*
 * Shows a web page inside a WebView, using the address passed in the "id" extra. A progress dialog
 * that cannot be cancelled stays up until the page reports full progress. The toolbar title shows
 * a loading message while a page starts, then the page's own title. Links whose URL contains the
 * starting address stay in the WebView, and all other links open in an external viewer.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.blogspot.dalleria.com.electricalbanglabook.R;
import com.facebook.ads.Ad;

public class ElectricalWebsiteDetails extends AppCompatActivity {

    WebView myWebView;
    AlertDialog alertDialog;
    private ProgressBar progressBar;
    private Ad adView;
    private ProgressDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electrical_website_details);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        myWebView = findViewById(R.id.webView);

        dialog = new ProgressDialog(ElectricalWebsiteDetails.this);
        dialog.setTitle("");
        // Neither back nor an outside touch closes the dialog, so only progress reaching 100
        // removes it.
        dialog.setCancelable(false);
        dialog.setMessage(Html.fromHtml("<b>"+getString(R.string.webload)+"</b>"));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress==100){
                    dialog.dismiss();
                }
            }
        });
        Bundle extras = getIntent().getExtras();
        // Reads the address from the "id" extra.
        String itemid = extras.getString("id");
        myWebView.loadUrl(itemid);
        myWebView.setWebViewClient(new WebViewClient());

        // Replaces the plain WebViewClient set on the line above, so these callbacks handle all
        // later navigation.
        myWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                setTitle("Loading, Please Wait...");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links within the start page stay in the WebView, others open externally
                if (url.contains(itemid)){
                    view.loadUrl(url);
                }else {

                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                }
                // Returning true tells the WebView that the navigation has already been handled,
                // so it does not load the URL a second time.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setTitle(view.getTitle());
            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the web history, or closes the screen when there is none
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (myWebView.canGoBack()) {
                myWebView.goBack();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default handling does not also finish
            // the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
