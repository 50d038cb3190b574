/*
 * Checks what MainActivity shows and stores on a start with no saved tables, and that choosing
 * Edit on a card opens EditTime already filled with that slot's values.
 */
package com.example.joshyschoolbell;

import static com.example.joshyschoolbell.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TimePicker;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void firstStartShowsAndStoresTwentyDefaultCards() throws Exception {
        MainActivity activity = open();

        assertEquals(defaults(20), cards(activity));
        View card = card(activity, 0);
        // A disabled slot's card shows the cross drawable on a grey background (0xFF6A6868).
        assertEquals(R.drawable.cross,
                shadowOf(((ImageView) card.findViewById(R.id.EnableSW)).getDrawable()).getCreatedFromResId());
        assertEquals(0xFF6A6868, ((ColorDrawable) card.getBackground()).getColor());
        JSONObject stored = stored();
        for (String name : TABLES) {
            // Every one of the five tables is stored as 20 default slots, and the Friday flag as
            // false.
            assertEquals(new JSONArray(table()).toString(), stored.getJSONArray(name).toString());
        }
        assertFalse(stored.getBoolean("FridayEn"));
    }

    @Test
    public void editOpensWithTheSlotsValues() {
        store(table(slot(true, 8, 30, 1, 2, 10)), table(), table(), table(), table(), false);
        // The enabled 08:30 slot sorts before the default 23:00 slots, so it is card 0.
        EditTime edit = edit(open(), 0);

        TimePicker onTime = edit.findViewById(R.id.OnTime);
        assertEquals(8, onTime.getHour());
        assertEquals(30, onTime.getMinute());
        // The duration 1 h 2 min 10 s is split across three NumberPickers.
        assertEquals(1, ((NumberPicker) edit.findViewById(R.id.numpicker_hours)).getValue());
        assertEquals(2, ((NumberPicker) edit.findViewById(R.id.numpicker_minutes)).getValue());
        assertEquals(10, ((NumberPicker) edit.findViewById(R.id.numpicker_seconds)).getValue());
        assertTrue(((Switch) edit.findViewById(R.id.EnableSW)).isChecked());
    }
}
