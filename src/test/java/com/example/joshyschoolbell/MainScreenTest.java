package com.example.joshyschoolbell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void opensWithTwentyDefaultCards() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.activityRV);
        assertEquals(20, list.getAdapter().getItemCount());
        TextView time = list.getChildAt(0).findViewById(R.id.time);
        assertEquals("11:00 PM", time.getText().toString());
    }
}
