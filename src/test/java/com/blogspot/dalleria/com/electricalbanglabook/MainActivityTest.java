package com.blogspot.dalleria.com.electricalbanglabook;

import static com.blogspot.dalleria.com.electricalbanglabook.Screens.start;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.startedClass;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.BasicElectricalRecyclerView;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.BasicElectronicesRecyclerView;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.E_inverter;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.MainMenuLayout_Java.MainActivity;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.MyCalculator;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.shortfromfullform;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheOfflineBookAndSwitchesMenusByTab() {
        MainActivity activity = start(MainActivity.class);
        assertTrue(texts(activity).containsAll(List.of("Basic electrical lessons", "Formulas", "Diagrams",
                "Interview questions", "Basic tools", "Calculators", "Short forms and full forms", "All symbols")));

        activity.findViewById(R.id.BasicCard).performClick();
        assertEquals(BasicElectricalRecyclerView.class.getName(), startedClass(activity));
        activity.findViewById(R.id.FormulaCardcl).performClick();
        assertEquals(MyCalculator.class.getName(), startedClass(activity));
        activity.findViewById(R.id.shortCard).performClick();
        assertEquals(shortfromfullform.class.getName(), startedClass(activity));

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        Screens.idle();
        assertTrue(texts(activity).containsAll(List.of("Basic electronics lessons", "Electronic parts", "Work tools", "Dictionary")));
        activity.findViewById(R.id.ElBasicCard).performClick();
        assertEquals(BasicElectronicesRecyclerView.class.getName(), startedClass(activity));

        tabs.getTabAt(2).select();
        Screens.idle();
        assertTrue(texts(activity).containsAll(List.of("Online calculator", "Our website",
                "Electrical questions and answers", "Inverter manual")));
        activity.findViewById(R.id.InverterCard).performClick();
        assertEquals(E_inverter.class.getName(), startedClass(activity));
    }
}
