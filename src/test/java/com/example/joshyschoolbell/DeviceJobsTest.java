/*
 * Tests MainActivity's Sync, Send and Read buttons against a BellDevice HTTP server that is
 * started on a free local port before each test and stopped after it. Its address goes into the
 * "DeviceUrl" preference before any activity opens. Each test clicks a button and then polls the
 * main looper with await until a toast or a stored value appears. It then compares the toast text,
 * the server's state (fetched with POST /Read), the "SaveVals" preference and the shown cards. The
 * last test stops the server first, to check what each button does when nothing answers.
 */
package com.example.joshyschoolbell;

import static com.example.joshyschoolbell.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bell.BellDevice;

/** Sync, Send and Read against the bell device stand-in, and with no device there. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    /**
     * The server for the current test, created in startDevice and stopped in stopDevice.
     */
    private HttpServer device;
    private String address;

    /**
     * Port 0 lets the system pick a free port, so the real port is read back from getAddress to
     * build the URL the app will use.
     */
    @Before
    public void startDevice() throws IOException {
        device = BellDevice.start(0);
        address = "http://127.0.0.1:" + device.getAddress().getPort();
        prefs().edit().putString("DeviceUrl", address).commit();
    }

    @After
    public void stopDevice() {
        device.stop(0);
    }

    /** Clicks a button and waits, within ten seconds, for the toast that the reply shows. */
    private static String clickAndAwaitToast(MainActivity activity, int button) throws Exception {
        // Without this reset, the toast from an earlier click would satisfy the wait at once, as
        // in the three-button loop of unreachableDeviceShowsTheErrorAndChangesNothing.
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        // await stops after 500 polls of 20 ms without failing, so a missing toast comes back as
        // null and the caller's assertion then fails on it.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Talks to the server directly, without the app, to seed or inspect its state; getInputStream
     * throws IOException if the server answers 400 or 405.
     */
    private String post(String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void syncSetsTheDeviceClockToThePhonesTime() throws Exception {
        String reply = clickAndAwaitToast(open(), R.id.SyncBtn);

        assertTrue(reply, reply.startsWith("Clock set to "));
        LocalDateTime set = LocalDateTime.parse(reply.substring("Clock set to ".length()),
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // Ten seconds of slack covers the time between the phone reading its clock and this check;
        // the reply uses the server's yyyy-MM-dd HH:mm:ss pattern.
        assertTrue(reply, Math.abs(Duration.between(set, LocalDateTime.now()).getSeconds()) < 10);
    }

    @Test
    public void sendHandsTheStoredTablesAndFridayFlagToTheDevice() throws Exception {
        // Normal, Exam1 and Exam3 get different first slots, so a table sent under the wrong name
        // fails the per-name comparison below. Every table() pads to 20 slots, which is why each
        // count in the reply is 20.
        store(table(slot(true, 8, 0, 0, 0, 5)), table(slot(true, 9, 15, 0, 1, 0)), table(),
                table(slot(true, 12, 30, 0, 0, 30)), table(), true);
        MainActivity activity = open();

        assertEquals("Received Normal 20 slots, Exam1 20 slots, Exam2 20 slots, Exam3 20 slots,"
                + " Friday 20 slots, FridayEn 255", clickAndAwaitToast(activity, R.id.SendBtn));
        // /Read ignores the form, so an empty body is enough.
        JSONObject held = new JSONObject(post("/Read", ""));
        for (String name : TABLES) {
            // Both sides go through JSON toString, so only content and order count, not spacing.
            assertEquals(stored().getJSONArray(name).toString(), held.getJSONArray(name).toString());
        }

        ((Switch) activity.findViewById(R.id.EnFriday)).setChecked(false);
        // The switch change is picked up by the next Send without reopening the activity; false
        // goes over as FridayEn 0.
        assertTrue(clickAndAwaitToast(activity, R.id.SendBtn).endsWith("FridayEn 0"));
        assertEquals(0, new JSONObject(post("/Read", "")).getInt("FridayEn"));
    }

    @Test
    public void readReplacesAllTablesAndFridayFlagAndStoresThem() throws Exception {
        // Exam1 is sent out of order (14:00 before 07:45), to show that Read sorts what it stores
        // and shows.
        String[] sent = {table(slot(true, 7, 0, 0, 0, 5)), table(slot(true, 14, 0, 0, 0, 9),
                slot(true, 7, 45, 0, 0, 9)), table(), table(slot(true, 9, 0, 0, 0, 1)), table()};
        // Each table is URL-encoded because its JSON holds commas, quotes and braces. FridayEn=255
        // is how the device reports true.
        StringBuilder form = new StringBuilder("FridayEn=255");
        for (int i = 0; i < TABLES.length; i++) {
            form.append('&').append(TABLES[i]).append('=')
                    .append(URLEncoder.encode(sent[i], StandardCharsets.UTF_8));
        }
        post("/Receive", form.toString());
        MainActivity activity = open();
        // Tabs follow TABLES order, so tab 1 shows Exam1.
        selectTab(activity, 1);

        activity.findViewById(R.id.ReadBtn).performClick();
        // Default slots all have Enable false, so "true" turning up in the stored Normal table
        // shows that Read's result has been saved.
        await(() -> stored().getJSONArray("Normal").toString().contains("true"));

        assertTrue(((Switch) activity.findViewById(R.id.EnFriday)).isChecked());
        List<String> shown = cards(activity);
        // Sorted by start time, 07:45 comes before 14:00, and 14:00 is shown as 02:00 PM.
        assertEquals(List.of("07:45 AM 00:00:09", "02:00 PM 00:00:09"), shown.subList(0, 2));
        assertEquals(defaults(18), shown.subList(2, 20));
        JSONObject stored = stored();
        assertTrue(stored.getBoolean("FridayEn"));
        // Exam1 is left out here because its stored order differs from the sent one.
        for (int i : new int[] {0, 2, 3, 4}) {
            assertEquals(new JSONArray(sent[i]).toString(), stored.getJSONArray(TABLES[i]).toString());
        }
        // The stored Exam1 begins with the 07:45 slot, so it was saved in start-time order rather
        // than as sent.
        assertEquals(7, stored.getJSONArray("Exam1").getJSONObject(0).getInt("OnHr"));
    }

    @Test
    public void readOfTooFewSlotsShowsTheErrorAndKeepsTheTables() throws Exception {
        // Normal here holds an enabled 08:00 slot, so any overwrite by the one-slot reply would
        // show in SaveVals and the cards.
        store(table(slot(true, 8, 0, 0, 0, 5)), table(), table(), table(), table(), false);
        post("/Receive", "FridayEn=0&Exam1=[]&Exam2=[]&Exam3=[]&Friday=[]&Normal="
                + URLEncoder.encode("[" + slot(true, 9, 0, 0, 0, 1) + "]", StandardCharsets.UTF_8));
        MainActivity activity = open();
        // The snapshot is taken after open(), because a first start itself writes SaveVals.
        String before = prefs().getString("SaveVals", null);
        List<String> shown = cards(activity);

        String toast = clickAndAwaitToast(activity, R.id.ReadBtn);

        assertTrue(toast, toast.contains("JSONException"));
        assertEquals(before, prefs().getString("SaveVals", null));
        assertEquals(shown, cards(activity));
    }

    @Test
    public void unreachableDeviceShowsTheErrorAndChangesNothing() throws Exception {
        // Stopping the server before the clicks makes every connection be refused.
        device.stop(0);
        MainActivity activity = open();
        String before = prefs().getString("SaveVals", null);

        for (int button : new int[] {R.id.SyncBtn, R.id.SendBtn, R.id.ReadBtn}) {
            String toast = clickAndAwaitToast(activity, button);
            assertTrue(toast, toast.contains("ConnectException"));
        }
        assertEquals(before, prefs().getString("SaveVals", null));
        // Nothing was stored before, and the failed Read must not change that, so all 20 cards
        // stay default and the Friday switch stays off.
        assertEquals(defaults(20), cards(activity));
        assertFalse(((Switch) activity.findViewById(R.id.EnFriday)).isChecked());
    }
}
