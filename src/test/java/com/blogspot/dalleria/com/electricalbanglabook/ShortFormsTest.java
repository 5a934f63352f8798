/*
 * Tests the short-form dictionary screen and the standalone short-form details screen: the list
 * rows, the search filter, the category spinner, replacing the list with a details fragment on
 * tap, and text-to-speech. A row's first visible text is taken as its title. Filtering runs on
 * another thread, so the search checks poll with waitFor until the row count changes, then compare
 * the titles.
 */
package com.blogspot.dalleria.com.electricalbanglabook;

import static com.blogspot.dalleria.com.electricalbanglabook.Screens.rows;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.shown;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.start;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.text;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.ShortDetails;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.shortfromfullform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ShortFormsTest {

    /**
     * Lays out the list and keeps each row's first visible text, its short form. A row with no
     * visible text would throw.
     */
    private static List<String> titles(shortfromfullform screen) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(screen.findViewById(R.id.recycler_view))) {
            titles.add(texts(row).get(0));
        }
        return titles;
    }

    @Test
    public void listsTheShortFormsWithDetailsAndCategory() {
        shortfromfullform screen = start(shortfromfullform.class);
        // All five entries are listed in data order.
        assertEquals(List.of("AC", "DC", "MCB", "GSM", "CPU"), titles(screen));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // A row shows three texts: short form, full form and category, shown here for the third
        // entry.
        assertEquals(List.of("MCB", "Miniature Circuit Breaker", "Electrical"), texts(rows(list).get(2)));
    }

    @Test
    public void searchLeavesTheMatchingTitlesAndAnEmptyQueryBringsAllBack() {
        shortfromfullform screen = start(shortfromfullform.class);
        // Searches for the SearchView from the decor view rather than the content view, so it is
        // found wherever the window holds it.
        SearchView search = Screens.find(screen.getWindow().getDecorView(), SearchView.class);

        // "c" keeps four of five titles: AC, DC, MCB and CPU, dropping GSM. The match is therefore
        // a case-insensitive substring test.
        search.setQuery("c", false);
        Screens.waitFor(() -> titles(screen).size() == 4);
        assertEquals(List.of("AC", "DC", "MCB", "CPU"), titles(screen));
        // " Gs " keeps only GSM, so the query is trimmed and matched without regard to case.
        search.setQuery(" Gs ", false);
        Screens.waitFor(() -> titles(screen).size() == 1);
        assertEquals(List.of("GSM"), titles(screen));
        // An empty query brings all five entries back.
        search.setQuery("", false);
        Screens.waitFor(() -> titles(screen).size() == 5);
    }

    @Test
    public void chosenCategoryIsWrittenBesideTheSpinner() {
        shortfromfullform screen = start(shortfromfullform.class);
        Spinner categories = screen.findViewById(R.id.spinner_nav);
        // Position 0 is the "Choose Category" prompt. Choosing position 3 writes Electrical beside
        // the spinner, and position 1 leaves that text empty.
        assertEquals("Choose Category", categories.getSelectedItem());
        categories.setSelection(3);
        Screens.idle();
        assertEquals("Electrical", text(screen, R.id.spinnerSettext));
        categories.setSelection(1);
        Screens.idle();
        assertEquals("", text(screen, R.id.spinnerSettext));
    }

    @Test
    public void tappedEntryReplacesTheListWithItsDetails() {
        shortfromfullform screen = start(shortfromfullform.class);
        rows(screen.findViewById(R.id.recycler_view)).get(0).performClick();
        Screens.idle();

        // The tap swaps the list for a DetailsFragment in the rlayout container. That fragment
        // shows the title, a label, the full form and an explanation.
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.rlayout);
        assertTrue(shown instanceof DetailsFragment);
        assertEquals(List.of("AC", "Full form", "Alternating Current", "A current that changes direction many times a second."),
                texts(shown.requireView()));
        // The fragment's image comes from the whaticonpreview drawable.
        assertEquals(R.drawable.whaticonpreview,
                shadowOf(((android.widget.ImageView) shown.requireView().findViewById(R.id.imageShowing)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shortDetailsShowsItsExtrasAndSpeaksTheDetails() {
        // title_2 and details_1 are empty, and the next checks show that empty extras add no
        // visible text and that title_2 is hidden.
        Intent intent = new Intent().putExtra("photo", "whaticonpreview").putExtra("showTitle", "DC")
                .putExtra("title_1", "Full form").putExtra("title_2", "").putExtra("showDetails", "Direct Current")
                .putExtra("details_1", "").putExtra("details_2", "Flows one way.");
        ShortDetails screen = Screens.start(ShortDetails.class, intent);
        assertEquals(List.of("DC", "Speak", "Full form", "Direct Current", "Flows one way."), texts(screen));
        assertFalse(shown(screen, R.id.title_2));

        // English is marked available before init reports success, which is when the speak button
        // is enabled.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        View speak = screen.findViewById(R.id.button_speak);
        assertTrue(speak.isEnabled());
        // Speaking reads the showDetails text and turns the button icon red. onDone brings the
        // black icon back, but only after the main looper is idled.
        speak.performClick();
        assertEquals("Direct Current", shadowOf(speech).getLastSpokenText());
        assertEquals(R.drawable.ic_settings_voice_red_24dp, shadowOf(speak.getBackground()).getCreatedFromResId());
        shadowOf(speech).getUtteranceProgressListener().onDone("");
        Screens.idle();
        assertEquals(R.drawable.ic_settings_voice_black_24dp, shadowOf(speak.getBackground()).getCreatedFromResId());
    }
}
