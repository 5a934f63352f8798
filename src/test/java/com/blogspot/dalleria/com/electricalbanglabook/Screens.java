package com.blogspot.dalleria.com.electricalbanglabook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests do to screens: start them, read what they show, and wait for other threads. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + next);
        }
        return start(type, next);
    }

    static String startedClass(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Opens the screen and leaves it before the main thread runs what it posted, such as a database answer. */
    static <T extends Activity> T leftAtOnce(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).create().start().resume();
        screen.pause().stop().destroy();
        idle();
        return screen.get();
    }

    static int banners(Activity screen) {
        return ((ViewGroup) screen.findViewById(R.id.banner_container)).getChildCount();
    }

    static long adLogs(String message) {
        return ShadowLog.getLogsForTag("BasicElectricalDetailsActivity").stream().filter(log -> log.msg.equals(message)).count();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets other threads (Picasso, list filters) finish and hand their results to the main thread.
     * The clock moves on too, since their loopers wait on Robolectric's clock.
     */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The texts of the visible text views under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The texts of the activity's own content, below any action bar. */
    static List<String> texts(Activity activity) {
        return texts(activity.findViewById(android.R.id.content));
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list's rows, laid out. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Sets a screen's static count of presses between interstitials, which outlives each test. */
    static void setCount(Class<? extends Activity> screen, int value) throws Exception {
        java.lang.reflect.Field count = screen.getDeclaredField("CountAdsClose");
        count.setAccessible(true);
        count.setInt(null, value);
    }

    static int count(Class<? extends Activity> screen) throws Exception {
        java.lang.reflect.Field count = screen.getDeclaredField("CountAdsClose");
        count.setAccessible(true);
        return count.getInt(null);
    }
}
