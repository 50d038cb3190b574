/*
 * Tests the jobs MainActivity does on the phone alone: showing each tab's table sorted by start
 * time, editing a slot through EditTime, clearing one slot or a whole table, and storing the
 * Friday switch. Each test seeds "SaveVals" with store, opens the activity and drives it. It then
 * checks the shown cards and the stored JSON. An edit result reaches the main screen only through
 * returnFrom, so that call comes before any check of an edit's effect.
 */
package com.example.joshyschoolbell;

import static com.example.joshyschoolbell.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The jobs that run on the phone alone, driven from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class PhoneJobsTest {
    /**
     * Builds an expected card list, usually some given cards followed by defaults(n).
     */
    private static List<String> join(List<String> first, List<String> rest) {
        List<String> all = new ArrayList<>(first);
        all.addAll(rest);
        return all;
    }

    @Test
    public void eachTabShowsItsOwnTableSortedByStartTime() {
        // Exam2 gets five slots out of order, one of them disabled.
        store(table(slot(true, 6, 0, 0, 0, 1)), table(), table(slot(true, 9, 0, 0, 0, 5),
                slot(true, 8, 45, 0, 0, 5), slot(false, 13, 5, 0, 0, 5), slot(true, 8, 5, 0, 0, 5),
                slot(true, 0, 30, 0, 0, 5)), table(), table(), false);
        MainActivity activity = open();
        assertEquals(join(List.of("06:00 AM 00:00:01"), defaults(19)), cards(activity));

        selectTab(activity, 2);
        // The cards are sorted by hour, then minute, whether enabled or not: 00:30 shows as 12:30
        // AM, 08:05 comes before 08:45, and the disabled 13:05 (01:05 PM) still comes before the
        // 23:00 defaults.
        assertEquals(join(List.of("12:30 AM 00:00:05", "08:05 AM 00:00:05", "08:45 AM 00:00:05",
                "09:00 AM 00:00:05", "01:05 PM 00:00:05"), defaults(15)), cards(activity));
        selectTab(activity, 1);
        assertEquals(defaults(20), cards(activity));
    }

    @Test
    public void editCancelKeepsTheSlotAndSaveResortsAndStoresIt() throws Exception {
        store(table(slot(true, 7, 0, 0, 0, 5), slot(true, 10, 0, 0, 0, 5)), table(), table(),
                table(), table(), false);
        MainActivity activity = open();
        String before = prefs().getString("SaveVals", null);

        EditTime edit = edit(activity, 0);
        ((TimePicker) edit.findViewById(R.id.OnTime)).setHour(15);
        edit.findViewById(R.id.CancelBtn).performClick();
        returnFrom(edit, activity);
        assertEquals(before, prefs().getString("SaveVals", null));
        assertEquals("07:00 AM 00:00:05", cards(activity).get(0));

        // Card 0 is still the 07:00 slot, because Cancel kept it.
        edit = edit(activity, 0);
        TimePicker onTime = edit.findViewById(R.id.OnTime);
        onTime.setHour(12);
        // Moving 07:00 to 12:40 makes 10:00 the earliest slot, so the list re-sorts and the edited
        // slot becomes card 1.
        onTime.setMinute(40);
        ((NumberPicker) edit.findViewById(R.id.numpicker_hours)).setValue(1);
        ((NumberPicker) edit.findViewById(R.id.numpicker_minutes)).setValue(2);
        ((NumberPicker) edit.findViewById(R.id.numpicker_seconds)).setValue(3);
        ((Switch) edit.findViewById(R.id.EnableSW)).setChecked(false);
        edit.findViewById(R.id.SaveBtn).performClick();
        returnFrom(edit, activity);

        assertEquals(join(List.of("10:00 AM 00:00:05", "12:40 PM 01:02:03"), defaults(18)),
                cards(activity));
        // The stored Normal table is in the same sorted order as the cards. The edited slot keeps
        // its place even though disabled, with duration 1:02:03.
        assertEquals(new JSONArray(table(slot(true, 10, 0, 0, 0, 5), slot(false, 12, 40, 1, 2, 3)))
                .toString(), stored().getJSONArray("Normal").toString());
    }

    @Test
    public void clearPutsTheDefaultSlotBackInPlaceAndStoresIt() throws Exception {
        store(table(), table(), table(), table(), table(slot(true, 7, 0, 0, 0, 5),
                slot(true, 8, 0, 0, 0, 5)), false);
        MainActivity activity = open();
        selectTab(activity, 4);

        // Card 0 of the Friday tab is the 07:00 slot.
        popup(activity, 0, R.id.clear);

        // The cleared slot becomes the default slot in place at index 0 and is not moved after the
        // 08:00 slot.
        assertEquals(join(List.of(DEFAULT_CARD, "08:00 AM 00:00:05"), defaults(18)), cards(activity));
        assertEquals(new JSONArray(table(DEFAULT_SLOT, slot(true, 8, 0, 0, 0, 5))).toString(),
                stored().getJSONArray("Friday").toString());
    }

    @Test
    public void clearTableResetsOnlyTheCurrentTabOnYes() throws Exception {
        String exam3 = table(slot(true, 7, 0, 0, 0, 5));
        String normal = table(slot(true, 9, 0, 0, 0, 5));
        store(normal, table(), table(), exam3, table(), true);
        MainActivity activity = open();
        selectTab(activity, 3);
        String before = prefs().getString("SaveVals", null);

        activity.findViewById(R.id.ClearButton).performClick();
        // The negative button (No) leaves both storage and the cards unchanged.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(before, prefs().getString("SaveVals", null));
        assertEquals("07:00 AM 00:00:05", cards(activity).get(0));

        activity.findViewById(R.id.ClearButton).performClick();
        // The positive button (Yes) resets only Exam3, the table of tab 3. Normal and the Friday
        // flag keep their values.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(defaults(20), cards(activity));
        assertEquals(new JSONArray(table()).toString(), stored().getJSONArray("Exam3").toString());
        assertEquals(new JSONArray(normal).toString(), stored().getJSONArray("Normal").toString());
        assertTrue(stored().getBoolean("FridayEn"));
    }

    @Test
    public void fridaySwitchStoresTheFlagAtOnce() throws Exception {
        Switch friday = open().findViewById(R.id.EnFriday);

        // performClick toggles the switch, and the flag is stored at once with no Send.
        friday.performClick();
        assertTrue(stored().getBoolean("FridayEn"));
        friday.performClick();
        assertFalse(stored().getBoolean("FridayEn"));
    }

    @Test
    public void restartShowsWhatTheFirstStartStored() {
        MainActivity first = open();
        ((Switch) first.findViewById(R.id.EnFriday)).setChecked(true);
        EditTime edit = edit(first, 0);
        ((TimePicker) edit.findViewById(R.id.OnTime)).setHour(6);
        edit.findViewById(R.id.SaveBtn).performClick();
        returnFrom(edit, first);

        // The second activity reads only what the first one stored.
        MainActivity second = open();
        assertTrue(((Switch) second.findViewById(R.id.EnFriday)).isChecked());
        assertEquals(join(List.of("06:00 AM 00:00:00"), defaults(19)), cards(second));
    }

    @Test
    public void enabledCardShowsTickOnBlueAndTwelveHourStartTime() {
        // The disabled 23:59 slot sorts after the eighteen 23:00 defaults, so it is card 19 and
        // not card 1.
        store(table(slot(true, 13, 5, 0, 2, 30), slot(false, 23, 59, 23, 59, 59)), table(), table(),
                table(), table(), false);
        MainActivity activity = open();

        List<String> shown = cards(activity);
        assertEquals("01:05 PM 00:02:30", shown.get(0));
        assertEquals("11:59 PM 23:59:59", shown.get(19));
        View enabled = card(activity, 0);
        assertEquals(R.drawable.tick, shadowOf(((ImageView) enabled.findViewById(R.id.EnableSW))
                .getDrawable()).getCreatedFromResId());
        // An enabled card shows the tick drawable on a blue background (0xFF1E88E5), unlike the
        // cross on grey of a disabled one.
        assertEquals(0xFF1E88E5, ((ColorDrawable) enabled.getBackground()).getColor());
    }
}
