/*
 * Drives the main menu screen: it starts MainActivity, checks the card labels shown on each of its
 * three tabs, and clicks every card to confirm which activity that card launches. All three tabs
 * are checked on one activity instance in order. After each tab is selected, the main looper is
 * idled so the newly shown tab's views exist before they are read or clicked.
 */
package com.blogspot.dalleria.com.electricalbanglabook;

import static com.blogspot.dalleria.com.electricalbanglabook.Screens.start;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.startedClass;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.BasicElectricalRecyclerView;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.BasicElectronicesRecyclerView;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.E_inverter;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.ElectronicsFragment.Electronics_b2;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.ElectronicsFragment.Electronics_b3;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.ElectronicsFragment.Electronics_b4;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.FormulaJsonActivity;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.HomePage_Offline.E_question;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.HomePage_Online.Calculator_WebPage;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.HomePage_Online.My_Website;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.MainMenuLayout_Java.MainActivity;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.MyCalculator;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Tools.tools_b1;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Tools.tools_b2;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Tools.tools_b3;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.shortfromfullform;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Clicks each card id and compares the intent that click produced with the expected class.
     * startedClass takes the next started intent off the shadow, so each check sees only its own
     * click's launch. A card that launches nothing yields null and fails. Map.of gives no
     * iteration order, so no card's check may rely on another card having run first.
     */
    private static void assertCardsOpen(MainActivity activity, Map<Integer, Class<?>> cards) {
        for (Map.Entry<Integer, Class<?>> card : cards.entrySet()) {
            activity.findViewById(card.getKey()).performClick();
            assertEquals(card.getValue().getName(), startedClass(activity));
        }
    }

    @Test
    public void startsOnTheOfflineBookAndEachTabsCardsOpenTheirScreens() {
        MainActivity activity = start(MainActivity.class);
        // texts reads only visible, non-empty text views under the content view, so these labels
        // must be on the tab shown at start. containsAll ignores order and any extra text.
        assertTrue(texts(activity).containsAll(List.of("Basic electrical lessons", "Formulas", "Diagrams",
                "Interview questions", "Basic tools", "Calculators", "Short forms and full forms", "All symbols")));
        // Map.of takes at most ten pairs and throws IllegalArgumentException on a repeated key.
        // This map has eight, one per label checked above.
        assertCardsOpen(activity, Map.of(R.id.BasicCard, BasicElectricalRecyclerView.class, R.id.FormulaCard, FormulaJsonActivity.class,
                R.id.DiagramCard, tools_b1.class, R.id.InterviewCard, E_question.class, R.id.toolscard, tools_b2.class,
                R.id.FormulaCardcl, MyCalculator.class, R.id.shortCard, shortfromfullform.class, R.id.sympol, tools_b3.class));

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // getTabAt uses a zero-based index, so 1 is the second tab. It returns null for an index
        // out of range, so a missing tab fails here with a NullPointerException.
        tabs.getTabAt(1).select();
        // Runs what the selection posted to the main thread, so the second tab's cards are
        // attached before texts and findViewById look for them.
        Screens.idle();
        assertTrue(texts(activity).containsAll(List.of("Basic electronics lessons", "Electronic parts", "Work tools", "Dictionary")));
        assertCardsOpen(activity, Map.of(R.id.ElBasicCard, BasicElectronicesRecyclerView.class, R.id.PartsCard, Electronics_b2.class,
                R.id.WorktoolsCard, Electronics_b3.class, R.id.DicsonaryCard, Electronics_b4.class));

        tabs.getTabAt(2).select();
        Screens.idle();
        assertTrue(texts(activity).containsAll(List.of("Online calculator", "Our website",
                "Electrical questions and answers", "Inverter manual")));
        // ElectricalAnswerWebsite sits in this test's own package, which is why it needs no
        // import.
        assertCardsOpen(activity, Map.of(R.id.CalculetorCard, Calculator_WebPage.class, R.id.WebsiteCard, My_Website.class,
                R.id.WebsiteCard1, ElectricalAnswerWebsite.class, R.id.InverterCard, E_inverter.class));
    }
}
