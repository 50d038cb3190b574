package com.example.joshyschoolbell;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;

/** Drives the app as a user does, and reads and seeds its storage, for the tests. */
final class AppDriver {
    static final String[] TABLES = {"Normal", "Exam1", "Exam2", "Exam3", "Friday"};
    static final String DEFAULT_SLOT = slot(false, 23, 0, 0, 0, 0);
    /** How a default slot's card reads, as cards() gives it. */
    static final String DEFAULT_CARD = "11:00 PM 00:00:00";

    private AppDriver() {}

    static String slot(boolean enable, int onHr, int onMin, int durHr, int durMin, int durSec) {
        return "{\"Enable\":" + enable + ",\"OnHr\":" + onHr + ",\"OnMin\":" + onMin + ",\"DurHr\":"
                + durHr + ",\"DurMin\":" + durMin + ",\"DurSec\":" + durSec + "}";
    }

    static List<String> defaults(int count) {
        return Collections.nCopies(count, DEFAULT_CARD);
    }

    /** A table of 20 slots: the given ones first, then default slots. */
    static String table(String... slots) {
        List<String> all = new ArrayList<>(List.of(slots));
        all.addAll(Collections.nCopies(20 - slots.length, DEFAULT_SLOT));
        return "[" + String.join(",", all) + "]";
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("label1", Context.MODE_PRIVATE);
    }

    /** Stores the five tables (Normal, Exam1, Exam2, Exam3, Friday) as the app keeps them. */
    static void store(String normal, String exam1, String exam2, String exam3, String friday,
            boolean fridayEn) {
        prefs().edit().putString("SaveVals", "{\"Normal\":" + normal + ",\"Exam1\":" + exam1
                + ",\"Exam2\":" + exam2 + ",\"Exam3\":" + exam3 + ",\"Friday\":" + friday
                + ",\"FridayEn\":" + fridayEn + "}").commit();
    }

    static JSONObject stored() throws JSONException {
        return new JSONObject(prefs().getString("SaveVals", "{}"));
    }

    /** Starts the app as the system does. */
    static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for ten seconds at the most. */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    static void selectTab(MainActivity activity, int tab) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(tab).select();
    }

    static View card(MainActivity activity, int index) {
        idle();
        RecyclerView list = activity.findViewById(R.id.activityRV);
        return list.getLayoutManager().findViewByPosition(index);
    }

    /** The shown cards, each as "start duration". */
    static List<String> cards(MainActivity activity) {
        idle();
        RecyclerView list = activity.findViewById(R.id.activityRV);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View card = list.getLayoutManager().findViewByPosition(i);
            texts.add(((TextView) card.findViewById(R.id.time)).getText() + " "
                    + ((TextView) card.findViewById(R.id.Duration)).getText());
        }
        return texts;
    }

    /** Opens a card's menu and picks an item of the popup. */
    static void popup(MainActivity activity, int index, int item) {
        card(activity, index).findViewById(R.id.menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    /** Picks "Edit" on a card and opens the edit screen that it asks for. */
    static EditTime edit(MainActivity activity, int index) {
        popup(activity, index, R.id.edit);
        Intent intent = shadowOf(activity).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(EditTime.class, intent).setup().get();
    }

    /** Hands the edit screen's result back to the main screen, as the system does. */
    static void returnFrom(EditTime edit, MainActivity activity) {
        ShadowActivity shadow = shadowOf(edit);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }
}
