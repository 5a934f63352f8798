/*
 * Exercises the app's web-backed screens: fixed-address pages, the details browser, the answers
 * browser with its bookmark, copy, share, rate, download and offline handling, the bookmark list,
 * the inverter manual, interview questions, and the pushed-message path to the notification list.
 * Each test starts screens through Screens and then reads results from Robolectric shadows: a
 * WebView's last loaded URL, the next started intent, the latest toast, shown dialogs and shared
 * preferences. Offline cases clear the active network before the screen starts, so the screen's
 * first connectivity check already sees no network.
 */
package com.blogspot.dalleria.com.electricalbanglabook;

import static com.blogspot.dalleria.com.electricalbanglabook.Screens.banners;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.follow;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.leftAtOnce;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.rows;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.shown;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.start;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.startedClass;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.BookmarkActivity;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.E_inverter;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.ElectricalWebsiteDetails;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.FireBase_Control.Service.MyFirebaseMessagingService;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.HomePage_Offline.E_question;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.HomePage_Online.Calculator_WebPage;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.HomePage_Online.My_Website;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.InterviewContentDetails;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.NotificationRecyclerview;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OnlineTest {

    /**
     * The address the answers browser loads first. The bookmark tests expect exactly this string
     * in both stored arrays, and the share test expects the shared text to begin with it.
     */
    private static final String ANSWERS = "https://answersbangla.com/ইলেকট্রিক্যাল";

    /**
     * Asks the shadow of the screen's webView for the last URL passed to it. The cast fails if
     * that id is not a WebView.
     */
    private static String loaded(android.app.Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /**
     * A null active network makes the shared connectivity manager report no connection for the
     * rest of the test. It must run before a screen is built to affect checks made while the
     * screen starts.
     */
    private static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void webPagesShowTheirOwnAddress() {
        // Each of these pages loads its own fixed address as soon as it starts, with no extras
        // needed.
        assertEquals("https://electrical-bangla-book.example/", loaded(start(My_Website.class)));
        assertEquals("https://electrical-calculator.example/", loaded(start(Calculator_WebPage.class)));
    }

    @Test
    public void websiteDetailsKeepsLinksOfItsSiteAndSendsOthersOutAndBackWalksTheHistory() {
        // The "id" extra carries the URL the details screen loads on start.
        ElectricalWebsiteDetails screen = start(ElectricalWebsiteDetails.class,
                new Intent().putExtra("id", "https://site.example/"));
        WebView web = screen.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://site.example/", shadow.getLastLoadedUrl());

        // Calls the client directly, as the WebView would for a tapped link. A link on the
        // screen's own host is loaded into the same view.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://site.example/page");
        assertEquals("https://site.example/page", shadow.getLastLoadedUrl());
        // A link to another host is not loaded here. It is handed out as an ACTION_VIEW intent
        // carrying that address.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/");
        Intent out = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://elsewhere.example/", out.getDataString());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With history, back calls goBack once and the screen stays. Once canGoBack is false, the
        // same key finishes the screen.
        shadow.setCanGoBack(true);
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(screen.isFinishing());
        shadow.setCanGoBack(false);
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(screen.isFinishing());
    }

    /**
     * Idles the main looper before reading the toolbar menu, so work posted by the last action,
     * such as a menu rebuild, has run.
     */
    private static Menu browserMenu(ElectricalAnswerWebsite screen) {
        Screens.idle();
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
    }

    /**
     * Returns the drawable resource the first menu item's icon was made from. The outlined and
     * filled bookmark drawables tell an unsaved page from a saved one.
     */
    private static int bookmarkIcon(ElectricalAnswerWebsite screen) {
        return shadowOf(browserMenu(screen).getItem(0).getIcon()).getCreatedFromResId();
    }

    @Test
    public void browserBookmarksAndUnbookmarksThePage() {
        ElectricalAnswerWebsite screen = start(ElectricalAnswerWebsite.class);
        assertEquals(ANSWERS, loaded(screen));
        assertEquals(R.drawable.ic_bookmark_border_black_24dp, bookmarkIcon(screen));

        // The first selection saves the page. The icon turns filled, and each stored JSON array
        // holds one entry, with the stored title equal to the address here.
        screen.onOptionsItemSelected(browserMenu(screen).findItem(R.id.action_bookmark));
        assertEquals(R.drawable.ic_bookmark_black_24dp, bookmarkIcon(screen));
        assertEquals("[\"" + ANSWERS + "\"]", stored(ElectricalAnswerWebsite.WEB_LINKS));
        assertEquals("[\"" + ANSWERS + "\"]", stored(ElectricalAnswerWebsite.WEB_TITLE));

        // Selecting again removes the entry. Both keys are then written as the empty array "[]"
        // rather than removed, which stored can tell apart because it returns null for a missing
        // key.
        screen.onOptionsItemSelected(browserMenu(screen).findItem(R.id.action_bookmark));
        assertEquals(R.drawable.ic_bookmark_border_black_24dp, bookmarkIcon(screen));
        assertEquals("[]", stored(ElectricalAnswerWebsite.WEB_LINKS));
        assertEquals("[]", stored(ElectricalAnswerWebsite.WEB_TITLE));

        // A page bookmarked before its own title arrived loses that stored title when unbookmarked.
        WebView web = screen.findViewById(R.id.webView);
        // Fires onPageStarted for a second address, bookmarks it, then loads that address and
        // toggles again. Both arrays must end empty.
        shadowOf(web).getWebViewClient().onPageStarted(web, ANSWERS + "/next", null);
        screen.onOptionsItemSelected(browserMenu(screen).findItem(R.id.action_bookmark));
        web.loadUrl(ANSWERS + "/next");
        screen.onOptionsItemSelected(browserMenu(screen).findItem(R.id.action_bookmark));
        assertEquals("[]", stored(ElectricalAnswerWebsite.WEB_LINKS));
        assertEquals("[]", stored(ElectricalAnswerWebsite.WEB_TITLE));

        // The bookmark-list item starts BookmarkActivity. The next line opens this screen and
        // leaves it at once, and the test expects no banner to have been added.
        screen.onOptionsItemSelected(browserMenu(screen).findItem(R.id.bookMarklist));
        assertEquals(BookmarkActivity.class.getName(), startedClass(screen));
        // Left before the database answers, the screen gets no ad.
        assertEquals(0, banners(leftAtOnce(ElectricalAnswerWebsite.class, null)));
    }

    /**
     * Reads a raw string from the browser's preference file. It returns null when the key was
     * never written, so "[]" shows the key was written empty.
     */
    private static String stored(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(ElectricalAnswerWebsite.PREFERENCES, Context.MODE_PRIVATE)
                .getString(key, null);
    }

    @Test
    public void browserCopiesSharesRatesAndExits() {
        ElectricalAnswerWebsite screen = start(ElectricalAnswerWebsite.class);
        Menu menu = browserMenu(screen);

        // Copy puts the current address on the clipboard as the first clip item and shows a
        // confirming toast.
        screen.onOptionsItemSelected(menu.findItem(R.id.copyLink));
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        assertEquals(ANSWERS, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Link Copied!", ShadowToast.getTextOfLatestToast());

        // Share wraps an ACTION_SEND in an ACTION_CHOOSER. The shared text starts with the address
        // followed by a blank line.
        screen.onOptionsItemSelected(menu.findItem(R.id.shearApps));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(ANSWERS + "\n\n"));

        // Sharing the app sends text holding the app's package id as an id= parameter.
        screen.onOptionsItemSelected(menu.findItem(R.id.shearAppslink));
        share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.blogspot.dalleria.com.electricalbanglabook"));

        screen.onOptionsItemSelected(menu.findItem(R.id.rateApps));
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().startsWith("market://details"));

        screen.onOptionsItemSelected(menu.findItem(R.id.exitNews));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void browserSavesALongPressedImage() {
        ElectricalAnswerWebsite screen = start(ElectricalAnswerWebsite.class);
        WebView web = screen.findViewById(R.id.webView);
        // Fakes a long press on an image by setting the WebView's hit-test result to IMAGE_TYPE
        // with an image URL, which makes the screen add its save entry.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE,
                "https://images.example/circuit.png"));
        // A real menu builder collects the items onCreateContextMenu adds, so the test can read
        // their titles and run one by id.
        ContextMenuBuilder menu = new ContextMenuBuilder(screen);
        screen.onCreateContextMenu(menu, web, null);
        assertEquals("Save image", menu.getItem(0).getTitle());
        // Runs the item with id 1, the save entry. The test expects exactly one download request
        // and a completion toast.
        menu.performIdentifierAction(1, 0);

        DownloadManager downloads = screen.getSystemService(DownloadManager.class);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("Download Completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void browserShowsTheOfflineLayoutWithoutANetworkOrWhenTheFirstPageFailsAndRetryBringsThePageBack() {
        // Without a network at start, the no-internet layout is shown and the WebView is hidden.
        goOffline();
        ElectricalAnswerWebsite screen = start(ElectricalAnswerWebsite.class);
        assertTrue(shown(screen, R.id.nointernet));
        assertFalse(shown(screen, R.id.webView));

        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Restores a connected Wi-Fi network so the retry button finds a connection and brings the
        // WebView back.
        shadowOf(connectivity).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, true));
        screen.findViewById(R.id.btnRetry).performClick();
        assertFalse(shown(screen, R.id.nointernet));
        assertTrue(shown(screen, R.id.webView));

        // Online, a first page that fails shows the layout without reloading; retry reloads it.
        WebView web = screen.findViewById(R.id.webView);
        // Records the reload count before the failure, so the later checks compare against it
        // rather than against zero.
        int reloads = shadowOf(web).getReloadInvocations();
        // A failure for the first page while online shows the no-internet layout, and the count
        // check below shows that no reload happens then.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "unreachable", ANSWERS);
        assertTrue(shown(screen, R.id.nointernet));
        assertEquals(reloads, shadowOf(web).getReloadInvocations());
        screen.findViewById(R.id.btnRetry).performClick();
        assertEquals(reloads + 1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void bookmarkListShowsTheSavedTitlesAndOpensOne() {
        // Titles and links are parallel JSON arrays: the title at index i belongs to the link at
        // index i. commit writes synchronously, so both arrays are stored before the list screen
        // reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences(ElectricalAnswerWebsite.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(ElectricalAnswerWebsite.WEB_TITLE, "[\"Fuse\",\"Earthing\"]")
                .putString(ElectricalAnswerWebsite.WEB_LINKS, "[\"https://q.example/fuse\",\"https://q.example/earthing\"]")
                .commit();
        BookmarkActivity screen = start(BookmarkActivity.class);
        ListView list = screen.findViewById(R.id.bookmarkList);
        // The list shows the titles in stored order.
        assertEquals(List.of("Fuse", "Earthing"), List.of(list.getItemAtPosition(0), list.getItemAtPosition(1)));

        // Clicking position 1 must open the link at index 1. follow checks the started intent
        // names the details screen, then starts it with that intent.
        list.performItemClick(null, 1, 1);
        ElectricalWebsiteDetails page = follow(screen, ElectricalWebsiteDetails.class);
        assertEquals("https://q.example/earthing", loaded(page));
    }

    @Test
    public void bookmarkListIsEmptyWithoutBookmarks() {
        // With no stored keys, the list starts empty instead of failing.
        BookmarkActivity screen = start(BookmarkActivity.class);
        assertEquals(0, ((ListView) screen.findViewById(R.id.bookmarkList)).getCount());
    }

    @Test
    public void inverterManualListsItsEntriesInKeyOrderAndOpensOne() {
        E_inverter screen = start(E_inverter.class);
        // rows measures and lays out the list at 1080 by 20000 pixels, tall enough that every
        // entry is bound to a row view.
        List<View> rows = rows(screen.findViewById(R.id.myRecycleView));
        assertEquals(List.of("How an inverter works", "It turns the battery's DC into 230 V AC through a switching bridge and a transformer."),
                texts(rows.get(0)));
        assertEquals("Inverter battery care", texts(rows.get(1)).get(0));
        // The test expects the last dialog the screen created to be closed once the list is
        // showing online.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        rows.get(1).performClick();
        // A row's tap sends its link to the details screen through the "id" extra.
        assertEquals("https://inverter-manual.example/battery", loaded(follow(screen, ElectricalWebsiteDetails.class)));
    }

    @Test
    public void inverterManualOffersWifiSettingsWhenOfflineAndLaterClosesIt() {
        goOffline();
        E_inverter screen = start(E_inverter.class);
        // Picks the offline dialog from all shown dialogs by its LatterOn button. get() throws if
        // no such dialog was shown.
        android.app.Dialog dialog = ShadowDialog.getShownDialogs().stream()
                .filter(shown -> shown.findViewById(R.id.LatterOn) != null).findFirst().get();
        assertTrue(dialog.isShowing());
        // Choosing to wait closes the dialog and finishes the whole screen.
        dialog.findViewById(R.id.LatterOn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void inverterManualStillWaitingOfflineAfterWifiSettingsGivesWayToBack() {
        goOffline();
        // Only create is run, which is already enough for the offline dialog to appear.
        Robolectric.buildActivity(E_inverter.class).create();
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // Tapping InternetOn leads to a ProgressDialog, which the next line finds among the shown
        // dialogs.
        shown.stream().filter(dialog -> dialog.findViewById(R.id.InternetOn) != null).findFirst().get()
                .findViewById(R.id.InternetOn).performClick();
        android.app.Dialog loading = shown.stream().filter(dialog -> dialog instanceof android.app.ProgressDialog).findFirst().get();
        assertTrue(loading.isShowing());
        // Back on the progress dialog closes it, so the user is not left waiting offline.
        loading.onBackPressed();
        assertFalse(loading.isShowing());
    }

    @Test
    public void interviewQuestionsOpenWithTheirNineValues() {
        E_question screen = start(E_question.class);
        List<View> rows = rows(screen.findViewById(R.id.myRecycleView));
        // The question list holds exactly two entries, and a row's first text is its question.
        assertEquals(2, rows.size());
        assertEquals("What is the difference between a fuse and an MCB?", texts(rows.get(0)).get(0));

        // Tapping the second question opens the details screen. The checked list holds its first
        // eight texts: question, answer, four points, the read-more label and the link.
        rows.get(1).performClick();
        InterviewContentDetails details = follow(screen, InterviewContentDetails.class);
        assertEquals(List.of("Why is a transformer rated in kVA?",
                "Its losses depend on voltage and current, not on the power factor of the load.",
                "Copper loss depends on current.", "Iron loss depends on voltage.",
                "The maker does not know the load's power factor.", "So the rating is given as volt-amperes.",
                "Read more", "https://interview.example/transformer-kva"), texts(details).subList(0, 8));

        // Back from the details starts the question list again rather than only finishing.
        details.onBackPressed();
        assertEquals(E_question.class.getName(), startedClass(details));
        // Left before the database answers, the screen gets no ad.
        rows.get(1).performClick();
        // The second tap's intent is reused so the details screen is opened and left at once. The
        // test expects no banner to have been added.
        assertEquals(0, banners(leftAtOnce(InterviewContentDetails.class, shadowOf(screen).getNextStartedActivity())));
    }

    @Test
    public void pushedMessageIsBroadcastAndNotifiedAndItsTapOpensTheNotificationList() {
        Context app = RuntimeEnvironment.getApplication();
        List<String> received = new ArrayList<>();
        // Collects the "message" extra of every local "pushNotification" broadcast.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getStringExtra("message"));
            }
        }, new IntentFilter("pushNotification"));

        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // A data-only message with title, content and webURL keys, the three values the service
        // reads.
        service.onMessageReceived(new RemoteMessage(Map.of("title", "New lesson", "content", "Earthing is out.",
                "webURL", "https://notices.example/earthing")));
        // LocalBroadcastManager delivers sendBroadcast through a main-thread handler, so the
        // receiver runs only after the looper is idled.
        Screens.idle();
        // The broadcast message carries the pushed webURL.
        assertEquals(List.of("https://notices.example/earthing"), received);

        // The service posts its notification under id 1, with the pushed title and content as its
        // texts.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("New lesson", shadowOf(notification).getContentTitle());
        assertEquals("Earthing is out.", shadowOf(notification).getContentText());
        // The notification's pending intent, when tapped, starts NotificationRecyclerview.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationRecyclerview.class.getName(), tap.getComponent().getClassName());

        // The list is started with the tap intent. Its rows are then laid out and read, and their
        // texts do not come from the pushed message.
        NotificationRecyclerview list = start(NotificationRecyclerview.class, tap);
        List<View> rows = rows(list.findViewById(R.id.myRecycleView));
        assertEquals(List.of("New lesson", "A lesson on earthing has been added."), texts(rows.get(0)));
        // The second row's tap opens its own link in the details screen.
        rows.get(1).performClick();
        assertEquals("https://notices.example/cable-size", loaded(follow(list, ElectricalWebsiteDetails.class)));
    }
}
