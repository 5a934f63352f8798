/*
 * Opens the lesson, formula and tool screens under Robolectric, checks the rows each list shows,
 * follows a tapped row into its details screen and checks which text views are filled or hidden.
 * It also checks the ads around these screens, with banners on details screens and an interstitial
 * expected on the third back press, and the error dialogs that appear when a picture fails to
 * load. Screens that are left before they finish loading must leave no dialog showing and build no
 * ad. The last test feeds FormulaJsonActivity a damaged JSON file through a subclass that replaces
 * its raw resources.
 */
package com.blogspot.dalleria.com.electricalbanglabook;

import static com.blogspot.dalleria.com.electricalbanglabook.Screens.adLogs;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.banners;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.follow;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.leftAtOnce;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.rows;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.shown;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.start;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.startedClass;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.text;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.BasicElectricalDetailsActivity;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.BasicElectricalRecyclerView;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.BasicElectronicesDetailsActivity;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.BasicElectronicesRecyclerView;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.ElectronicsFragment.Electronics_b2;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.ElectronicsFragment.Electronics_b3;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.ElectronicsFragment.Electronics_b4;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Formula.formula_b1;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Formula.formula_b20;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.FormulaDetails;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.FormulaJsonActivity;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.ResistanceCalculetor;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Tools.tools_b1;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Tools.tools_b2;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Tools.tools_b3;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

    @Test
    public void basicElectricalLessonOpensWithItsPairsAndHidesTheEmptyOnes() {
        BasicElectricalRecyclerView list = start(BasicElectricalRecyclerView.class);
        List<View> rows = rows(list.findViewById(R.id.recycler_view));
        // The expected row texts come back as title, then body.
        assertEquals(3, rows.size());
        assertEquals(List.of("Voltage", "Voltage is the electrical pressure that pushes charge through a circuit. Its unit is the volt (V)."),
                texts(rows.get(0)));

        // The click goes to the row's Relativelayout view, and row 1 is the second row.
        rows.get(1).findViewById(R.id.Relativelayout).performClick();
        BasicElectricalDetailsActivity details = follow(list, BasicElectricalDetailsActivity.class);
        assertEquals("What is current", text(details, R.id.BasicTitle_1));
        assertEquals("An ammeter is connected in series with the load.", text(details, R.id.BasicDetails_2));
        // Title 3 is shown while details 3 is hidden, so visibility is set for each view from its
        // own text, not for each title and details pair.
        assertTrue(shown(details, R.id.BasicTitle_3));
        assertFalse(shown(details, R.id.BasicDetails_3));
        assertFalse(shown(details, R.id.BasicTitle_4));
        // The last slot, 13, must be hidden as well when it has no text.
        assertFalse(shown(details, R.id.BasicDetails_13));

        // The banner's unit id comes from the local database and shows the placeholder.
        LinearLayout banner = details.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void thirdBackPressShowsTheInterstitialOnceThenGoesBackToTheList() throws Exception {
        ShadowLog.clear();
        // The count is set to 1 before the screen starts, so the presses below are counted from a
        // known value.
        Screens.setCount(BasicElectronicesDetailsActivity.class, 1);
        BasicElectronicesRecyclerView list = start(BasicElectronicesRecyclerView.class);
        rows(list.findViewById(R.id.recycler_view)).get(0).findViewById(R.id.Relativelayout).performClick();
        BasicElectronicesDetailsActivity details = follow(list, BasicElectronicesDetailsActivity.class);

        details.onBackPressed();
        assertEquals(BasicElectronicesRecyclerView.class.getName(), startedClass(details));
        details.onBackPressed();
        assertEquals(BasicElectronicesRecyclerView.class.getName(), startedClass(details));
        // The first two presses only go back to the list, and no interstitial has been shown yet.
        assertEquals(0, adLogs("Interstitial ad displayed."));
        // The third press shows the ad; closing it goes back to the list and starts the count again.
        details.onBackPressed();
        assertEquals(1, adLogs("Interstitial ad displayed."));
        assertEquals(1, adLogs("Interstitial ad dismissed."));
        assertEquals(BasicElectronicesRecyclerView.class.getName(), startedClass(details));
        // After the ad the count is 1 again, ready for the next cycle.
        assertEquals(1, Screens.count(BasicElectronicesDetailsActivity.class));

        // The ad filled once: three presses later there is none, and the press goes straight back.
        details.onBackPressed();
        details.onBackPressed();
        startedClass(details);
        details.onBackPressed();
        // The total is still 1, so the sixth press showed no ad and went straight back to the
        // list.
        assertEquals(1, adLogs("Interstitial ad displayed."));
        assertEquals(BasicElectronicesRecyclerView.class.getName(), startedClass(details));
        assertEquals(1, Screens.count(BasicElectronicesDetailsActivity.class));
    }

    @Test
    public void electronicsLessonLoadsItsPictureAndReportsAFailedLoad() {
        BasicElectronicesRecyclerView list = start(BasicElectronicesRecyclerView.class);
        List<View> rows = rows(list.findViewById(R.id.recycler_view));
        // Row order must follow the source order: Diode, Transistor, Capacitor.
        assertEquals(List.of("Diode", "Transistor", "Capacitor"),
                List.of(texts(rows.get(0)).get(0), texts(rows.get(1)).get(0), texts(rows.get(2)).get(0)));

        rows.get(1).findViewById(R.id.Relativelayout).performClick();
        BasicElectronicesDetailsActivity details = follow(list, BasicElectronicesDetailsActivity.class);
        assertEquals("NPN and PNP", text(details, R.id.ElBasicTitle_2));
        assertFalse(shown(details, R.id.ElBasicDetails_3));
        // The Transistor lesson has a picture, so its image view is shown.
        assertTrue(shown(details, R.id.oneImage));

        // There is no network here: Picasso fails, and the internet error dialog replaces the progress dialog.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertFalse(error.isShowing());
        // Here OK only closes the dialog and the lesson stays open, unlike the diagrams screen
        // below.
        assertFalse(details.isFinishing());
    }

    @Test
    public void electronicsLessonLeftWhileItsPictureLoadsLeavesNoDialogAndBuildsNoAd() {
        BasicElectronicesRecyclerView list = start(BasicElectronicesRecyclerView.class);
        rows(list.findViewById(R.id.recycler_view)).get(1).findViewById(R.id.Relativelayout).performClick();
        // The intent taken from the list carries the tapped row's data into the details screen
        // that is left at once.
        BasicElectronicesDetailsActivity details = leftAtOnce(BasicElectronicesDetailsActivity.class,
                shadowOf(list).getNextStartedActivity());
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog exists but is no longer showing.
        assertFalse(loading.isShowing());
        // No banner was added to this details screen.
        assertEquals(0, banners(details));
    }

    @Test
    public void lessonWithoutAPictureHidesTheImage() {
        BasicElectronicesRecyclerView list = start(BasicElectronicesRecyclerView.class);
        // Row 0 is Diode, which has no picture.
        rows(list.findViewById(R.id.recycler_view)).get(0).findViewById(R.id.Relativelayout).performClick();
        BasicElectronicesDetailsActivity details = follow(list, BasicElectronicesDetailsActivity.class);
        assertFalse(shown(details, R.id.oneImage));
        assertFalse(shown(details, R.id.ElBasicDetails_13));
        // No dialog was created at all, not even a loading dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void formulaOpensWithItsBlocksAndHidesEmptyTitles() {
        FormulaJsonActivity list = start(FormulaJsonActivity.class);
        List<View> rows = rows(list.findViewById(R.id.recycler_view));
        assertEquals(3, rows.size());
        // Each formula row shows the name, then the first formula.
        assertEquals(List.of("Power", "P = V × I"), texts(rows.get(1)));

        rows.get(1).findViewById(R.id.Relativelayout).performClick();
        // Peeking leaves the intent queued so follow can still take it, and the same intent is
        // used again for leftAtOnce at the end.
        Intent open = shadowOf(list).peekNextStartedActivity();
        FormulaDetails details = follow(list, FormulaDetails.class);
        assertEquals("Single phase AC power", text(details, R.id.FormulaTitle_2));
        assertEquals("P = √3 × V × I × cos φ", text(details, R.id.Formula_3));
        // Block 3 has a formula and example details but an empty title and example title; each of
        // those two is hidden on its own.
        assertFalse(shown(details, R.id.FormulaTitle_3));
        assertFalse(shown(details, R.id.ExampleTitle_3));
        assertTrue(shown(details, R.id.ExampleDetails_3));

        details.onBackPressed();
        // Back from the details returns to the formula list.
        assertEquals(FormulaJsonActivity.class.getName(), startedClass(details));
        // Left before the database answers, the screen gets no ad.
        assertEquals(0, banners(leftAtOnce(FormulaDetails.class, open)));
    }

    @Test
    public void diagramsShowTheErrorDialogWhenTheFirstImageFailsAndOkClosesTheScreen() {
        tools_b1 diagrams = start(tools_b1.class);
        // The progress bar is shown while the first image loads.
        assertTrue(shown(diagrams, R.id.pb));

        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Once the error dialog appears, the progress bar is gone.
        assertFalse(shown(diagrams, R.id.pb));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        // Here OK closes the whole screen.
        assertTrue(diagrams.isFinishing());
    }

    @Test
    public void staticPagesShowTheirSubject() {
        // Each static page is identified by the first text it shows.
        assertEquals("Basic tools", texts(start(tools_b2.class)).get(0));
        assertEquals("All symbols", texts(start(tools_b3.class)).get(0));
        assertEquals("Electronic parts", texts(start(Electronics_b2.class)).get(0));
        assertEquals("Work tools", texts(start(Electronics_b3.class)).get(0));
        assertEquals("Dictionary", texts(start(Electronics_b4.class)).get(0));
        assertEquals("Formula", texts(start(formula_b1.class)).get(0));
        assertEquals("Formula", texts(start(formula_b20.class)).get(0));
        // The resistance calculator is checked with contains, since its subject need not be the
        // first text.
        assertTrue(texts(start(ResistanceCalculetor.class)).contains("Resistance"));
    }

    @Test
    public void entryMissingAKeyEndsTheReadingKeepingTheEntriesBeforeIt() {
        // Clearing the log keeps lines from earlier tests out of the search below.
        ShadowLog.clear();
        FormulaJsonActivity list = start(TruncatedFormulas.class);
        List<View> rows = rows(list.findViewById(R.id.recycler_view));
        // Only "Ohm", the entry before the broken one, becomes a row, and "Never read" after it
        // never appears.
        assertEquals(1, rows.size());
        assertEquals("Ohm", texts(rows.get(0)).get(0));
        // The error is logged under FormulaJsonActivity's full class name, not the subclass's.
        assertTrue(ShadowLog.getLogsForTag(FormulaJsonActivity.class.getName()).stream()
                .anyMatch(log -> log.type == Log.ERROR && log.msg.equals("Unable to parse JSON file.")));
    }

    /** Formulas read from a file whose second entry lacks its last key. */
    public static class TruncatedFormulas extends FormulaJsonActivity {
        @Override
        public Resources getResources() {
            Resources resources = super.getResources();
            // Built from the real assets, display metrics and configuration, so layouts and
            // strings still resolve as usual.
            return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
                @Override
                public InputStream openRawResource(int id) {
                    // Holds every key except FormulaName and ExampleDetails_3; each entry adds
                    // FormulaName in front.
                    String entry = "\"FormulaTitle_1\":\"\",\"Formula_1\":\"V = I × R\",\"ExampleTitle_1\":\"\",\"ExampleDetails_1\":\"\","
                            + "\"FormulaTitle_2\":\"\",\"Formula_2\":\"\",\"ExampleTitle_2\":\"\",\"ExampleDetails_2\":\"\","
                            + "\"FormulaTitle_3\":\"\",\"Formula_3\":\"\",\"ExampleTitle_3\":\"\"";
                    // The first and third entries add ExampleDetails_3 and the second, "Broken",
                    // does not, so reading stops at the second.
                    String json = "[{\"FormulaName\":\"Ohm\"," + entry + ",\"ExampleDetails_3\":\"\"},"
                            + "{\"FormulaName\":\"Broken\"," + entry + "},"
                            + "{\"FormulaName\":\"Never read\"," + entry + ",\"ExampleDetails_3\":\"\"}]";
                    // openRawResource ignores the id, so any raw file read returns this JSON.
                    // UTF-8 keeps the non-ASCII "×" intact.
                    return new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8));
                }
            };
        }
    }
}
