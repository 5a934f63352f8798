/*
 * Shows a web site in a WebView with a toolbar, pull-to-refresh, bookmarks, sharing, image saving
 * and ads. onCreate first starts two Firebase listeners whose values become the unit ids of an
 * Audience Network banner and interstitial. It then wires the toolbar and views, loads the page
 * and checks connectivity. The field id starts as the home address and is replaced on each page
 * start, and the menu bookmarks, copies and shares that address. Bookmarks are two JSON string
 * lists, links and titles, kept in SharedPreferences and matched by index. Back presses step
 * through the WebView history, and every third one shows a loaded interstitial whose dismissal
 * finishes the same navigation.
 */
package com.blogspot.dalleria.com.electricalbanglabook;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.BookmarkActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

public class ElectricalAnswerWebsite extends AppCompatActivity {
    ProgressBar pb;
    WebView myWebView;
    TextView lodingLinkText,URLtextview;
    Button RetryButton;
    CoordinatorLayout coordinatorLayout;
    RelativeLayout relativeLayout;
    SwipeRefreshLayout swipe;
    /**
     * Address of the current page: it starts as the home page and is replaced in onPageStarted, so
     * the bookmark, copy and share actions act on the page whose load last started.
     */
    String id="https://answersbangla.com/ইলেকট্রিক্যাল";
    /**
     * Name of the preferences file and the two keys under which bookmark links and titles are
     * stored as JSON arrays; the file is opened in private mode wherever it is read here.
     */
    public static final String PREFERENCES = "PREFERENCES_NAME";
    public static final String WEB_TITLE = "title";
    public static final String WEB_LINKS = "links";
    //Facebook Audience Network Ads
    private AdView adView;
    /**
     * Unit ids read from Firebase; each new value that arrives rebuilds the matching ad with it.
     */
    String BannerAd_adUnit, InterstitialAd_adUnit;
    private final String TAG = "Web_Brower";
    private InterstitialAd interstitialAd;
    private Firebase bannerReference, interstitialReference;
    private ValueEventListener bannerListener, interstitialListener;
    /**
     * Back-press counter running from 1 to 3 that decides when the interstitial is shown. It is
     * static, so its count carries over between instances of this screen within the same process.
     */
    private static int CountAdsClose = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electrical_answer_website);
        //Facebook Audience Network
        AudienceNetworkAds.initialize(this);
        // Both listeners start before the toolbar and web view are set up; their callbacks arrive
        // later and look up views in the layout set just above.
        BannerFirebase_URL("https://sample-app-db.example/FaceBookADS/AB_Ban_Web_AD");
        InterstitialFirebase_URL("https://sample-app-db.example/FaceBookADS/AB_Inter_Web_AD");
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.BLACK);
        ActionBar actionBar =getSupportActionBar();
        // Throws a NullPointerException here if the theme gives no action bar, before the up arrow
        // is set.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // The toolbar arrow runs the same back logic as the system back key, so it also counts
        // toward the interstitial.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        String customFont = "fonts/SolaimanLipi.ttf";
        RetryButton = findViewById(R.id.btnRetry);
        relativeLayout = findViewById(R.id.nointernet);
        // Retry runs the connectivity check again, which reloads the page when a network is up.
        RetryButton.setOnClickListener(view -> NoInternetConnection());

        TextView tv;
        TextView tvdetail;
        tv = findViewById(R.id.text);
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), customFont);
        tv.setTypeface(myCustomFont);

        tvdetail = findViewById(R.id.textdetails);
        Typeface myCustomFontdetail = Typeface.createFromAsset(getAssets(), customFont);
        tvdetail.setTypeface(myCustomFontdetail);

        swipe=findViewById(R.id.swipe);
        swipe.setColorSchemeResources(R.color.colorAccent);
        // A pull runs the whole web view setup again and loads id, which is the page current at
        // that moment rather than the home page.
        swipe.setOnRefreshListener(() -> {
        swipe.setRefreshing(true);
        WebsiteLoadingONinterne();
    });
        // Order matters: NoInternetConnection uses myWebView, which is only looked up in
        // WebsiteLoadingONinterne. When connected, the check also reloads the page just requested.
        WebsiteLoadingONinterne();
        NoInternetConnection();
    }

    // Sets up the web view and loads the current link
    private  void WebsiteLoadingONinterne(){
        // Runs on create and on each pull, so all views are looked up again and every client and
        // listener below is installed anew each time.
        coordinatorLayout = findViewById(R.id.main_content);
        myWebView = findViewById(R.id.webView);
        lodingLinkText=findViewById(R.id.toolbar_linkTitle);
        URLtextview=findViewById(R.id.toolbar_webLink);
        Typeface myCustomFont=Typeface.createFromAsset(getAssets(),"fonts/SolaimanLipi.ttf");
        lodingLinkText.setTypeface(myCustomFont);
        pb=findViewById(R.id.pb);
        // Tints the progress drawable red; the bar is shown now and hidden by the chrome client
        // when progress reaches 100.
        pb.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        pb.setVisibility(View.VISIBLE);

        myWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                pb.setProgress(newProgress);
                setTitle(view.getTitle());
                lodingLinkText.setText(view.getTitle());
                // Progress 100 hides the bar and ends the refresh spinner started by a swipe, and
                // leaves the page title shown. Any lower value shows the loading text instead.
                if(newProgress == 100){
                    pb.setVisibility(View.GONE);
                    swipe.setRefreshing(false);
                } else{
                    setTitle(view.getTitle());
                    lodingLinkText.setText(R.string.loadingtext);
                }
            }});
        // The toolbar shows the address passed to loadUrl here; later navigations change id but
        // not this text until the next call.
        URLtextview.setText(id);
        myWebView.loadUrl(id);
        WebSettings webSettings=myWebView.getSettings();
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setSupportZoom(true);
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.setWebViewClient(new WebViewClient());
        this.registerForContextMenu(myWebView);
        myWebView.clearCache(true);
        myWebView.clearHistory();

        // set scrollbar for slide bar
        myWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        myWebView.setScrollbarFadingEnabled(false);
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setDisplayZoomControls(false);

        myWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // With LOAD_CACHE_ELSE_NETWORK, loads take a cached copy whenever one exists, even an
        // expired one, and use the network only when none does.
        myWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setEnableSmoothTransition(true);

        myWebView.setWebViewClient(new WebViewClient());
        // Pull-to-refresh is enabled only while the page is scrolled to its very top, so a
        // downward drag inside a scrolled page scrolls it instead of starting a refresh.
        myWebView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (myWebView.getScrollY() == 0) {
                swipe.setEnabled(true);
                Log.v(TAG, "+++ scrollchanged " + myWebView.getScrollY());
            }else  {
                swipe.setEnabled(false);
            }
        });
        // This client replaces the plain ones set earlier and is the one the view uses.
        myWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pb.setVisibility(View.VISIBLE);
                // Keeping id on the started URL and rebuilding the menu lets the bookmark icon
                // match the new page.
                id=url;
                invalidateOptionsMenu();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link, whatever its host, is loaded inside this view; returning true tells
                // the view that the load was handled here.
                view.loadUrl(url);
                pb.setVisibility(View.VISIBLE);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A failed load is stopped first. The view goes back if it has history; only the
                // first page's failure shows the no-internet layout. It is shown directly: the
                // connectivity check would reload the page while a network is up and fail again
                // without end. Its retry button reloads.
                try {
                    view.stopLoading();
                } catch (Exception ignored) {
                }
                if (view.canGoBack()) {
                    view.goBack();
                } else {
                    myWebView.setVisibility(View.GONE);
                    swipe.setVisibility(View.GONE);
                    relativeLayout.setVisibility(View.VISIBLE);
                    invalidateOptionsMenu();
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Ends any refresh spinner, takes the title from the finished page and rebuilds
                // the menu, so the bookmark icon reflects the final id.
                super.onPageFinished(view, url);
                swipe.setRefreshing(false);
                setTitle(view.getTitle());
                lodingLinkText.setText(view.getTitle());
                invalidateOptionsMenu();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.browser, menu);

        // The icon of item 0 of the inflated menu is filled when the current id is in the stored
        // links list, and outlined otherwise; with nothing stored the outline is used.
        SharedPreferences preferences = getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String sLinks = preferences.getString(WEB_LINKS, null);        //get values
        if(sLinks!=null){
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<String>>() {}.getType();
            // Links are compared with equals, so any difference in the URL string, such as a
            // trailing slash, counts as a different page.
            ArrayList<String> links = gson.fromJson(sLinks, type);
            if(links.contains(id))   //check link is bookmarked or not
                menu.getItem(0).setIcon(R.drawable.ic_bookmark_black_24dp);
            else
                menu.getItem(0).setIcon(R.drawable.ic_bookmark_border_black_24dp);
        }
        else
            menu.getItem(0).setIcon(R.drawable.ic_bookmark_border_black_24dp);
        return super.onCreateOptionsMenu(menu);
    }

    // Options maenu item action
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_bookmark) {
            SharedPreferences preferences = getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // Links and titles are parallel lists: entry i of titles names entry i of links.
            String sLinks = preferences.getString(WEB_LINKS, null),sTitles = preferences.getString(WEB_TITLE, null);
            ArrayList<String> links,titles;
            String snacver = "Bookmarked";
            // Both lists are loaded only when both keys exist. If either is missing, the else
            // branch starts both anew with just the current page, replacing whatever the other key
            // held.
            if(sLinks!=null && sTitles != null) {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<String>>() {}.getType();
                links = gson.fromJson(sLinks, type);
                titles = gson.fromJson(sTitles, type);
                if(links.contains(id)) {         //if already bookmarked then remove it
                    // The title is removed at the position of the removed link, since the page's
                    // title may have changed or been stored untrimmed since it was bookmarked.
                    titles.remove(links.indexOf(id));
                    // Example: links [a, b], titles [A, B], id b. indexOf gives 1,
                    // titles.remove(1) leaves [A], and links.remove(b) leaves [a]. titles.remove
                    // receives an int, so it removes by position, while links.remove receives a
                    // String and removes the first equal entry.
                    links.remove(id);
                    editor.putString(WEB_LINKS, new Gson().toJson(links));
                    editor.putString(WEB_TITLE, new Gson().toJson(titles));
                    editor.apply();
                    snacver="Bookmark Removed";
                }
                else {                           //if not bookmarked then bookmark it
                    links.add(id);
                    // New entries go to the end of both lists, which keeps their indexes in step.
                    titles.add(myWebView.getTitle().trim());
                    editor.putString(WEB_LINKS, new Gson().toJson(links));
                    editor.putString(WEB_TITLE, new Gson().toJson(titles));
                    editor.apply();
                }
            }
            else   //if bookmark is empty
            {
                links=new ArrayList<>();
                titles=new ArrayList<>();
                links.add(id);
                titles.add(myWebView.getTitle());
                editor.putString(WEB_LINKS,new Gson().toJson(links));
                editor.putString(WEB_TITLE,new Gson().toJson(titles));
                editor.apply();
            }
            // The snackbar text stays Bookmarked unless the removal branch ran; the menu is
            // rebuilt so the icon flips.
            Snackbar.make(coordinatorLayout, snacver, Snackbar.LENGTH_LONG).show();
            invalidateOptionsMenu();
        }
        else
            if (item.getItemId() == R.id.bookMarklist) {
                // Opens the bookmark list screen; this screen stays underneath it.
                Intent intent = new Intent(this, BookmarkActivity.class);
                startActivity(intent);
            }else if(item.getItemId() == R.id.copyLink){
                // Copies the current id, not the home address, and returns true directly instead
                // of passing the item to super.
                ClipboardManager Link= (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData LinkClip= ClipData.newPlainText("label", id);
                Link.setPrimaryClip(LinkClip);
                Toast.makeText(getApplicationContext(),"Link Copied!", Toast.LENGTH_SHORT).show();
                return true;
            }
            else if (item.getItemId() == R.id.shearApps) {
                try {
                    // The share text is the current page address followed by the app's store page;
                    // any failure in starting the chooser is ignored.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Bangla All Newspaper");
                    String shareMessage =id+"\n\nhttps://play.google.com/store/apps/details?id=com.blogspot.dalleria.com.electricalbanglabook&hl=en"  ;
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(intent, "choose one"));
                }
                catch (Exception ignored) {}
            }// for app shear option
            else if (item.getItemId() == R.id.shearAppslink) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Electrical Bangla Book");
                    String shareMessage1 = "https://play.google.com/store/apps/details?id=com.blogspot.dalleria.com.electricalbanglabook&hl=en\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage1);
                    startActivity(Intent.createChooser(intent, "choose one"));
                }
                catch (Exception ignored) {}
            }// for app shear option
            else if(item.getItemId() == R.id.rateApps ){
            try {
                // Tries the store app first; when no activity handles that URI it falls back to
                // the store's web page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.blogspot.dalleria.com.electricalbanglabook&hl=en")));
            }
            catch (ActivityNotFoundException exa) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.dalleria.com.electricalbanglabook")));
            }
        }else if(item.getItemId() == R.id.exitNews){
            // Closes this screen directly, without going through the back-press ad count.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // download manager action for long-pressed images
    @Override
    public void onCreateContextMenu( ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The hit test reports what was long-pressed; only images get the menu entry, and for them
        // getExtra holds the image address.
        final WebView.HitTestResult result = myWebView.getHitTestResult();

        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            menu.setHeaderTitle("Download Image Ready");
            menu.add(Menu.NONE, 1, Menu.NONE, "Save image").setOnMenuItemClickListener(item -> {
                String DownloadImageURL = result.getExtra();
                // Only a well-formed URL is queued; anything else, including null, gives the error
                // toast.
                if(URLUtil.isValidUrl(DownloadImageURL)){
                    DownloadManager.Request mRequest = new DownloadManager.Request(Uri.parse(DownloadImageURL));
                    mRequest.allowScanningByMediaScanner();
                    mRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    DownloadManager mDownloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    // enqueue only hands the request to the system download service. The toast is
                    // shown at once, and the notification set above appears when the file is done.
                    mDownloadManager.enqueue(mRequest);
                        Toast.makeText(ElectricalAnswerWebsite.this,"Download Completed",Toast.LENGTH_LONG).show();
                }
                else{
                    Toast.makeText(ElectricalAnswerWebsite.this,"Sorry.. Something Went Wrong.",Toast.LENGTH_LONG).show();
                }
                // Returning false lets the normal menu handling continue after this listener.
                return false;
            });
        }
    }

    // Shows the web view when connected, otherwise the no-internet layout
    private void NoInternetConnection(){
        // Both no active network and a known but disconnected one lead to the no-internet layout;
        // only a connected network restores the web view and reloads it.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.isConnected()) {
                myWebView.setVisibility(View.VISIBLE);
                swipe.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.GONE);
                myWebView.reload();

            } else {
                myWebView.setVisibility(View.GONE);
                swipe.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.VISIBLE);
            }
        }else {myWebView.setVisibility(View.GONE);
            swipe.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
        }
    }
    // Facebook Audience Network Ads//
    public void BannerFirebase_URL(String ADS_Link_Firebase_URL) {
        // Sets the Android context before the reference is built; both Firebase methods do this.
        Firebase.setAndroidContext(this);
        bannerReference = new Firebase(ADS_Link_Firebase_URL);
        // The listener stays attached until onDestroy, so every change of the stored value runs
        // BannerAd again, which replaces the banner in the container.
        bannerListener = bannerReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // getValue yields null when the node holds nothing, and that value is passed on
                // unchanged as the unit id.
                BannerAd_adUnit= snapshot.getValue(String.class);
                BannerAd();
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }
    public void BannerAd() {
        // A later value replaces the banner: the old one is released and leaves the container.
        if (adView != null) {
            adView.destroy();
        }
        // Each call builds a fresh 50dp-high banner from the latest unit id.
        adView = new AdView(this, BannerAd_adUnit, AdSize.BANNER_HEIGHT_50);
        LinearLayout BannerContainer = findViewById(R.id.banner_container);
        // The container is cleared first, so only the new banner stays in it; it is made visible
        // only once a load succeeds.
        BannerContainer.removeAllViews();
        BannerContainer.addView(adView);
        adView.loadAd();
        AdListener adListener=new AdListener(){
            // A failed load is retried once; a lasting failure (offline, no fill) then stops
            // there instead of becoming an endless request loop.
            private boolean retried;

            @Override
            public void onError(Ad ad, AdError adError) {
                if (!retried) {
                    retried = true;
                    adView.loadAd();
                }
            }
            @Override
            public void onAdLoaded(Ad ad) {
                BannerContainer.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdClicked(Ad ad) {

            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // The listener is attached through this configured load, which is how its retry and
        // visibility callbacks take effect.
        adView.loadAd(adView.buildLoadAdConfig()
                .withAdListener(adListener)
                .build());
    }
    public void InterstitialFirebase_URL(String ADS_Link_Firebase_URL) {
        Firebase.setAndroidContext(this);
        interstitialReference = new Firebase(ADS_Link_Firebase_URL);
        // Every change of the stored unit builds a new InterstitialAd and replaces the field, once
        // the old instance is destroyed.
        interstitialListener = interstitialReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Each value is stored first, so InterstitialAd reads the new id from the field.
                InterstitialAd_adUnit = snapshot.getValue(String.class);
                InterstitialAd();
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }
    public void InterstitialAd() {
        // A later value replaces the interstitial: the old one is released first.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd= new InterstitialAd(ElectricalAnswerWebsite.this, InterstitialAd_adUnit);
        InterstitialAdListener interstitialAdListener =new InterstitialAdListener(){
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Closing the ad resets the counter and requests the next interstitial. It then
                // performs the back step the third press was held for: go back in the page
                // history, or leave the screen when there is none.
                CountAdsClose =1;
                interstitialAd.loadAd();
                    if (myWebView.canGoBack()) {
                        myWebView.goBack();
                        // Progress 1 shows a nearly empty bar until the chrome client reports real
                        // progress for the previous page.
                        pb.setProgress(1);
                        pb.setVisibility(View.VISIBLE);
                    } else {
                        ElectricalAnswerWebsite.super.onBackPressed();
                    }
                    Log.e(TAG, "Interstitial ad dismissed.");
            }

            // A failed load is retried once; a lasting failure (offline, no fill) then stops
            // there instead of becoming an endless request loop.
            private boolean retried;

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed interstitial load is retried right away, once, so onBackPressed may find
                // an ad ready at the next third press.
                if (!retried) {
                    retried = true;
                    interstitialAd.loadAd();
                }
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");

            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build());
    }
    @Override
    protected void onDestroy() {

        // Both ads are released, then both Firebase listeners are removed; the references were
        // created in onCreate, so they are set by now.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        // The ad ids are followed only while the screen lives.
        bannerReference.removeEventListener(bannerListener);
        interstitialReference.removeEventListener(interstitialListener);
        super.onDestroy();
    }

    // Every third back press shows the interstitial ad when one is loaded
    @Override
    public void onBackPressed() {
        // Trace from a count of 1: press one sets 2 and press two sets 3, each going back. Press
        // three finds 3 and, if an ad is loaded, shows it and leaves the navigation to
        // onInterstitialDismissed. Without a loaded ad, the count resets and the press navigates
        // at once.
        if(CountAdsClose==3) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                // The count is not reset here; the dismiss callback resets it together with the
                // delayed back step.
                interstitialAd.show();
            }
            else {
                CountAdsClose = 1;
                if (myWebView.canGoBack()) {
                    myWebView.goBack();
                    pb.setProgress(1);
                    pb.setVisibility(View.VISIBLE);
                } else {
                    // With no page history left, the default back handling runs and leaves the
                    // screen.
                    super.onBackPressed();
                }
            }
        }else {
            CountAdsClose += 1;
            if (myWebView.canGoBack()) {
                myWebView.goBack();
                pb.setProgress(1);
                pb.setVisibility(View.VISIBLE);
            } else {
                super.onBackPressed();
            }
        }
    }
}
