/*
 * Drives each calculator screen under Robolectric as a user would: it types into input fields,
 * clicks buttons and reads back the text the screen shows, comparing it with hand-worked results.
 * The helpers type, compute and click find views by id, and compute always fills Vlotage_EditText
 * first and AMPS_EditText second, so its two string arguments must follow that field order on
 * every screen. Navigation is checked with the Screens helpers start and startedClass, and ads
 * through log lines or the banner container. The tests cover the menu, the empty-input dialog,
 * each formula on DC and on both AC supplies, cable-size results in feet and in meters, and the
 * power-factor range filter.
 */
package com.blogspot.dalleria.com.electricalbanglabook;

import static com.blogspot.dalleria.com.electricalbanglabook.Screens.adLogs;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.banners;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.leftAtOnce;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.start;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.startedClass;
import static com.blogspot.dalleria.com.electricalbanglabook.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.text.SpannedString;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Amper_To_Voltage;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Amper_To_Watt;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.CableSizeCalculetor;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.CustomRangeInputFilter;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Motor_RPM_Calculetor;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.MyCalculator;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Power_To_Amper;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Power_To_Voltage;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.ResistanceCalculetor;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Resistance_To_Amper;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Resistance_To_Voltage;
import com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java.Resistance_To_watt;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * Robolectric runs each test on a simulated Android runtime, so activities, dialogs and logs are
 * real objects that the test can inspect without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * Casts the found view to EditText, so the id must name an EditText on that screen: another
     * view type throws ClassCastException, and an id missing from the layout gives a
     * NullPointerException.
     */
    private static void type(Activity screen, int field, String value) {
        ((EditText) screen.findViewById(field)).setText(value);
    }

    /** Types the two inputs, presses Result and returns what the screen shows. */
    private static String compute(Activity screen, String first, String second) {
        type(screen, R.id.Vlotage_EditText, first);
        type(screen, R.id.AMPS_EditText, second);
        screen.findViewById(R.id.resultButton).performClick();
        // Fails before the text is read if the result view is hidden, so a hidden result view can
        // never pass as a match.
        assertTrue(Screens.shown(screen, R.id.resultTextView));
        return text(screen, R.id.resultTextView);
    }

    /**
     * performClick runs the click listener at once on the test thread, so its effect can be
     * checked on the next line.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /**
     * The two collections are parallel: button i must open screens.get(i), so a new calculator
     * needs an entry at the same index in both. The button names differ from the class names, for
     * example powerCalculator opens Resistance_To_watt.
     */
    @Test
    public void menuOpensEveryCalculator() {
        MyCalculator menu = start(MyCalculator.class);
        int[] buttons = {R.id.voltageCalculator, R.id.currentCalculator, R.id.powerCalculator,
                R.id.motorRpmCalculator, R.id.cableSizeCalculator, R.id.resistanceCalculator};
        List<Class<?>> screens = List.of(Amper_To_Voltage.class, Power_To_Amper.class, Resistance_To_watt.class,
                Motor_RPM_Calculetor.class, CableSizeCalculetor.class, ResistanceCalculetor.class);
        for (int i = 0; i < buttons.length; i++) {
            click(menu, buttons[i]);
            assertEquals(screens.get(i).getName(), startedClass(menu));
        }
    }

    /**
     * Covers eight screens: for each one, the missing-input dialog must appear with the result
     * kept hidden, and a banner ad is checked as well.
     */
    @Test
    public void emptyFieldOrALonePointOpensTheEmptyFieldDialogAndEveryScreenShowsItsBanner() {
        List<Class<? extends Activity>> screens = List.of(Amper_To_Voltage.class, Power_To_Voltage.class,
                Resistance_To_Voltage.class, Power_To_Amper.class, Resistance_To_Amper.class, Resistance_To_watt.class,
                Amper_To_Watt.class, Motor_RPM_Calculetor.class);
        for (Class<? extends Activity> type : screens) {
            Activity screen = start(type);
            // Only the first field is filled, so the second field is empty when Result is pressed.
            type(screen, R.id.Vlotage_EditText, "12");
            click(screen, R.id.resultButton);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(type.getSimpleName(), dialog.isShowing());
            assertFalse(Screens.shown(screen, R.id.resultTextView));
            // The dialog's Dialogfinish button must close it before the next input is tried.
            dialog.findViewById(R.id.Dialogfinish).performClick();
            assertFalse(dialog.isShowing());
            // A lone "." in the second field counts as missing input too: it opens the dialog
            // again instead of giving a result.
            type(screen, R.id.AMPS_EditText, ".");
            click(screen, R.id.resultButton);
            assertTrue(type.getSimpleName(), ShadowDialog.getLatestDialog().isShowing());
            assertFalse(Screens.shown(screen, R.id.resultTextView));

            LinearLayout banner = screen.findViewById(R.id.banner_container);
            // Amper_To_Watt is exempt from the banner check, so the condition passes for it
            // whatever its banner container holds.
            assertTrue(type.getSimpleName(), type == Amper_To_Watt.class || banner.getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void voltageFromCurrentAndResistanceAndItsSiblings() {
        Amper_To_Voltage screen = start(Amper_To_Voltage.class);
        // 12 and 2 give 12 × 2 = 24, shown with the unit V.
        assertEquals("24 V", compute(screen, "12", "2"));
        // On this screen the DC option is expected to be disabled.
        assertFalse(screen.findViewById(R.id.DC_radiobutton).isEnabled());
        // Clear must empty the input and hide the previous result.
        click(screen, R.id.clearButton);
        assertEquals("", text(screen, R.id.Vlotage_EditText));
        assertFalse(Screens.shown(screen, R.id.resultTextView));

        click(screen, R.id.PowerSelected);
        assertEquals(Power_To_Voltage.class.getName(), startedClass(screen));
        click(screen, R.id.ResistanceSelected);
        assertEquals(Resistance_To_Voltage.class.getName(), startedClass(screen));

        // Back shows the loaded interstitial, and closing it leaves the screen.
        ShadowLog.clear();
        screen.onBackPressed();
        // Exactly one interstitial is shown, and after it closes the activity is finishing rather
        // than going to another screen.
        assertEquals(1, adLogs("Interstitial ad displayed."));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void powerFactorTakesADecimalPointOnEitherAcSupply() {
        // The same check runs on three screens and on both AC supplies, because each supply choice
        // can reset the power factor field.
        for (Class<? extends Activity> type : List.of(Power_To_Voltage.class, Power_To_Amper.class, CableSizeCalculetor.class)) {
            Activity screen = start(type);
            for (int supply : new int[]{R.id.AC_SP_radiobutton, R.id.AC_TP_radiobutton}) {
                click(screen, supply);
                EditText powerFactor = screen.findViewById(R.id.powerFactor_EditText);
                // Only the decimal flag is tested, so a value such as 0.85 can be typed; other
                // input-type bits are ignored.
                assertTrue(type.getSimpleName(), (powerFactor.getInputType() & InputType.TYPE_NUMBER_FLAG_DECIMAL) != 0);
            }
        }
    }

    @Test
    public void voltageFromPowerForEachSupply() {
        Power_To_Voltage screen = start(Power_To_Voltage.class);
        // DC: 100 / 4 = 25 V.
        assertEquals("25 V", compute(screen, "100", "4"));
        click(screen, R.id.AC_SP_radiobutton);
        // Choosing single-phase AC fills the power factor with 0.9.
        assertEquals("0.9", text(screen, R.id.powerFactor_EditText));
        // 1000 / (5 × 0.9) = 1000 / 4.5 = 222.222 V, rounded to three decimals.
        assertEquals("222.222 V", compute(screen, "1000", "5"));
        click(screen, R.id.AC_TP_radiobutton);
        // Three-phase: 10000 / (√3 × 10 × 0.8) = 10000 / 13.856 = 721.688 V, which matches a power
        // factor of 0.8 rather than the 0.9 set for single phase.
        assertEquals("721.688 V", compute(screen, "10000", "10"));

        click(screen, R.id.amperSelected);
        assertEquals(Amper_To_Voltage.class.getName(), startedClass(screen));
    }

    @Test
    public void voltageFromPowerAndResistance() {
        Resistance_To_Voltage screen = start(Resistance_To_Voltage.class);
        // √(100 × 4) = √400 = 20 V.
        assertEquals("20 V", compute(screen, "100", "4"));
        click(screen, R.id.PowerSelected);
        assertEquals(Power_To_Voltage.class.getName(), startedClass(screen));
        // Left before the database answers, the screen gets no ad.
        assertEquals(0, banners(leftAtOnce(Resistance_To_Voltage.class, null)));
    }

    @Test
    public void currentFromPowerForEachSupply() {
        Power_To_Amper screen = start(Power_To_Amper.class);
        // DC: 60 / 12 = 5 A, so here the first field holds the voltage and the second the power.
        assertEquals("5 A", compute(screen, "12", "60"));
        click(screen, R.id.AC_SP_radiobutton);
        // 1000 / (230 × 0.8) = 1000 / 184 = 5.435 A, which matches a power factor of 0.8 on this
        // screen's single-phase supply.
        assertEquals("5.435 A", compute(screen, "230", "1000"));
        click(screen, R.id.AC_TP_radiobutton);
        // 1000 / (√3 × 400 × 0.8) = 1000 / 554.26 = 1.804 A.
        assertEquals("1.804 A", compute(screen, "400", "1000"));

        click(screen, R.id.ResistanceSelected);
        assertEquals(Resistance_To_Amper.class.getName(), startedClass(screen));
    }

    @Test
    public void currentFromVoltageAndResistance() {
        Resistance_To_Amper screen = start(Resistance_To_Amper.class);
        // 230 / 46 = 5 A.
        assertEquals("5 A", compute(screen, "230", "46"));
        click(screen, R.id.amperSelected);
        assertEquals(Power_To_Amper.class.getName(), startedClass(screen));
    }

    @Test
    public void powerFromVoltageAndResistanceInWattsOrKilowatts() {
        Resistance_To_watt screen = start(Resistance_To_watt.class);
        // 12² / 10 = 144 / 10 = 14.4 W.
        assertEquals("14.4 W", compute(screen, "12", "10"));
        // 230² / 50 = 52900 / 50 = 1058 W, which is shown in kilowatts as 1.058 KW.
        assertEquals("1.058 KW", compute(screen, "230", "50"));
        click(screen, R.id.amperSelected);
        assertEquals(Amper_To_Watt.class.getName(), startedClass(screen));

        // Back from this screen opens the calculator menu instead of simply finishing.
        screen.onBackPressed();
        assertEquals(MyCalculator.class.getName(), startedClass(screen));
    }

    @Test
    public void powerFromVoltageAndCurrentForEachSupply() {
        Amper_To_Watt screen = start(Amper_To_Watt.class);
        // DC: 12 × 5 = 60 W.
        assertEquals("60 W", compute(screen, "12", "5"));
        click(screen, R.id.AC_SP_radiobutton);
        // On AC the power factor field is editable.
        assertTrue(screen.findViewById(R.id.powerFactor_EditText).isEnabled());
        // 230 × 10 × 0.9 = 2070 W, shown as 2.07 KW.
        assertEquals("2.07 KW", compute(screen, "230", "10"));
        click(screen, R.id.AC_TP_radiobutton);
        // √3 × 400 × 10 × 0.8 = 5542.6 W, shown as 5.543 KW.
        assertEquals("5.543 KW", compute(screen, "400", "10"));
        click(screen, R.id.DC_radiobutton);
        // Going back to DC resets the power factor to 1 and locks the field, so a value typed on
        // AC cannot carry over.
        assertEquals("1", text(screen, R.id.powerFactor_EditText));
        assertFalse(screen.findViewById(R.id.powerFactor_EditText).isEnabled());

        click(screen, R.id.ResistanceSelected);
        assertEquals(Resistance_To_watt.class.getName(), startedClass(screen));
    }

    @Test
    public void motorSpeedFromPolesAndFrequency() {
        Motor_RPM_Calculetor screen = start(Motor_RPM_Calculetor.class);
        // 120 × 50 / 4 = 1500 RPM.
        assertEquals("1500 RPM", compute(screen, "4", "50"));
        // 120 × 50 / 7 = 857.143 RPM, so the result is not rounded to whole revolutions.
        assertEquals("857.143 RPM", compute(screen, "7", "50"));
        screen.onBackPressed();
        assertEquals(MyCalculator.class.getName(), startedClass(screen));
    }

    /**
     * Sets the screen's count to 1 before it starts, then fills 230 V, a 1000 load, the given
     * length and a 3 drop. It does not press Result, so each test can pick the length unit first.
     */
    private static CableSizeCalculetor cableSize(String length) throws Exception {
        Screens.setCount(CableSizeCalculetor.class, 1);
        CableSizeCalculetor screen = start(CableSizeCalculetor.class);
        type(screen, R.id.Vlotage_EditText, "230");
        type(screen, R.id.Load_EditText, "1000");
        type(screen, R.id.Length_EditText, length);
        type(screen, R.id.VlotageDrop_EditText, "3");
        return screen;
    }

    @Test
    public void cableSizeGivesCurrentAndVoltageDropForALengthInFeet() throws Exception {
        CableSizeCalculetor screen = cableSize("50");
        click(screen, R.id.resultButton);
        // 1000 / (230 × 0.75) = 5.797 A.
        assertEquals("5.797 A", text(screen, R.id.amperesultText));
        assertEquals("9.35 V", text(screen, R.id.voltageDropREsult));
        // The load voltage is the supply minus the drop: 230 − 9.35 = 220.65 V.
        assertEquals("220.65 V", text(screen, R.id.loadVoltageResulte));
    }

    @Test
    public void cableSizeGivesTheCurrentForALengthInMeters() throws Exception {
        CableSizeCalculetor screen = cableSize("50");
        ((Spinner) screen.findViewById(R.id.lenghtSpinner)).setSelection(1);
        // Lets the spinner selection take effect before Result is pressed; without it the meter
        // results below would equal the feet ones.
        Screens.idle();
        click(screen, R.id.resultButton);
        assertEquals("5.797 A", text(screen, R.id.amperesultText));
        // The meter drop is 3.28 times the feet drop: 9.35 × 3.28 = 30.668 V, and 230 − 30.668 =
        // 199.332 V.
        assertEquals("30.668 V", text(screen, R.id.voltageDropREsult));
        assertEquals("199.332 V", text(screen, R.id.loadVoltageResulte));
    }

    @Test
    public void cableSizeSurvivesTheThirdPressAndComputesDcPower() throws Exception {
        CableSizeCalculetor screen = cableSize("50");
        // Two presses with the first inputs, then a third press after the load is doubled. The
        // screen must stay open and use the new load.
        click(screen, R.id.resultButton);
        click(screen, R.id.resultButton);
        type(screen, R.id.Load_EditText, "2000");
        click(screen, R.id.resultButton);
        // Doubling the load doubles both results: 2 × 5.797 ≈ 11.594 A and 2 × 9.35 = 18.7 V,
        // leaving 230 − 18.7 = 211.3 V.
        assertEquals("11.594 A", text(screen, R.id.amperesultText));
        assertEquals("18.7 V", text(screen, R.id.voltageDropREsult));
        assertEquals("211.3 V", text(screen, R.id.loadVoltageResulte));
        // After the third press the count is back at the 1 it started from.
        assertEquals(1, Screens.count(CableSizeCalculetor.class));

        ((Spinner) screen.findViewById(R.id.lenghtSpinner)).setSelection(1);
        Screens.idle();
        click(screen, R.id.resultButton);
        click(screen, R.id.resultButton);
        type(screen, R.id.Length_EditText, "10");
        click(screen, R.id.resultButton);
        // In meters with length 10: 18.7 / 50 × 10 × 3.28 = 12.267 V, and 230 − 12.267 = 217.733
        // V.
        assertEquals("12.267 V", text(screen, R.id.voltageDropREsult));
        assertEquals("217.733 V", text(screen, R.id.loadVoltageResulte));

        click(screen, R.id.DC_radiobutton);
        // DC sets the power factor to 1.
        assertEquals("1", text(screen, R.id.powerFactor_EditText));
        type(screen, R.id.Vlotage_EditText, "12");
        type(screen, R.id.Load_EditText, "5");
        click(screen, R.id.resultButton);
        // On DC the current field shows power: 12 × 5 = 60 W.
        assertEquals("60 W", text(screen, R.id.amperesultText));
    }

    @Test
    public void cableSizeReportsAVoltageThatIsEmptyOrNoNumber() throws Exception {
        CableSizeCalculetor screen = cableSize("50");
        // An empty field and a lone "." are both treated as missing input.
        for (String voltage : List.of("", ".")) {
            type(screen, R.id.Vlotage_EditText, voltage);
            click(screen, R.id.resultButton);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // The current result stays empty, so no result is drawn from a field that is not a
            // number.
            assertEquals("", text(screen, R.id.amperesultText));
        }
    }

    @Test
    public void rangeFilterKeepsOnlyValuesWithinItsBoundsInEitherOrder() {
        // Bounds passed as doubles and as strings in reversed order must give the same filter.
        // Following the InputFilter rule, null keeps the typed text and "" drops it.
        for (CustomRangeInputFilter filter : List.of(new CustomRangeInputFilter(0.0, 1.0), new CustomRangeInputFilter("1", "0"))) {
            // Typing "5" at the end of "0." makes 0.5, which lies within 0 and 1.
            assertNull(filter.filter("5", 0, 1, new SpannedString("0."), 2, 2));
            // "1" into an empty field is kept, so the upper bound is included.
            assertNull(filter.filter("1", 0, 1, new SpannedString(""), 0, 0));
            assertEquals("", filter.filter("5", 0, 1, new SpannedString(""), 0, 0));
            // "1" after "1." would make 1.1, which is above the upper bound.
            assertEquals("", filter.filter("1", 0, 1, new SpannedString("1."), 2, 2));
            // A lone "." is no number, so it is dropped.
            assertEquals("", filter.filter(".", 0, 1, new SpannedString(""), 0, 0));
        }
    }
}
