/*
 * Keeps five bell timetables of 20 entries each, shows one at a time under a tab bar, and
 * exchanges them with a networked device through Volley form posts. Each table is an in-memory
 * list shared with its adapter. Every edit, clear, reset, switch change or successful read
 * rewrites all five tables and the Friday switch as one JSON string in private preferences through
 * SaveAll, and ReadAll rebuilds the lists from that string. Send uploads the stored string, Read
 * replaces the lists from the device's reply, and Sync posts the phone clock. onCreate must fill
 * the lists before the adapters and tabs use them.
 */
package com.example.joshyschoolbell;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    TabLayout tabLayout;
    /**
     * Index of the table on screen: 0 Normal, 1 Exam1, 2 Exam2, 3 Exam3, 4 Friday. It picks the
     * list that the Read reply sorts and shows, that the reset dialog clears, and that an edit
     * records in its Tab extra.
     */
    int CurrentTabPosition = 0;
    /**
     * Once ReadAll has run, each list holds exactly 20 entries, and sortArray, SaveAll and the
     * Read loop index 0 to 19. The adapter below is built over the same list object. sortArray
     * sorts in place and returns its argument, so each reassignment after a sort leaves field and
     * adapter sharing one list.
     */
    ArrayList<timecardModal> NormalArrayList;
    timecardAdapter NormalAdapter;

    ArrayList<timecardModal> Exam1ArrayList;
    timecardAdapter Exam1Adapter;

    ArrayList<timecardModal> Exam2ArrayList;
    timecardAdapter Exam2Adapter;

    ArrayList<timecardModal> Exam3ArrayList;
    timecardAdapter Exam3Adapter;

    ArrayList<timecardModal> FridayArrayList;
    timecardAdapter FridayAdapter;
    RequestQueue queue;
    /**
     * Builds the screen in a fixed order: lists, buttons and queue, stored tables through ReadAll,
     * the switch listener, the reset dialog, the edit launcher, the five adapters, then the tabs,
     * showing Normal first. The button handlers use adapters assigned further down, which works
     * because clicks are handled only after this method returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The lists are created once here and afterwards only cleared, refilled or reordered,
        // never swapped for new objects. That lets the adapters built later and the Read error
        // path work on the same instances.
        NormalArrayList = new ArrayList<timecardModal>();
        Exam1ArrayList = new ArrayList<timecardModal>();
        Exam2ArrayList = new ArrayList<timecardModal>();
        Exam3ArrayList = new ArrayList<timecardModal>();
        FridayArrayList = new ArrayList<timecardModal>();

        Button ReadBtn = findViewById(R.id.ReadBtn);
        Button SendBtn = findViewById(R.id.SendBtn);
        Button SyncBtn = findViewById(R.id.SyncBtn);
        Button ClearButton = findViewById(R.id.ClearButton);
        // One queue serves all three buttons and is stopped when the activity is destroyed.
        queue = Volley.newRequestQueue(getApplicationContext());
        // SyncBtn keypress actions
        SyncBtn.setOnClickListener(v -> {
            // Posts the phone's current local date and time as six form fields. The reply text or
            // the error text is shown as a toast.
            String url = DeviceUrl("/time");
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
                SendToast(response);
            }, error -> {
                SendToast(error.toString());
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    // Calendar.getInstance uses the default time zone, so the fields carry local
                    // wall-clock time.
                    Calendar c = Calendar.getInstance();
                    // The pattern joins day, month, year, hour, minute and second with colons, so
                    // after the split index 0 is day, 1 month, 2 year, 3 hour, 4 minute and 5
                    // second. HH is the 24-hour clock with leading zeros, so a time of 14:07:09
                    // gives "14", "07" and "09" at indexes 3 to 5.
                    SimpleDateFormat dateformat = new SimpleDateFormat("dd:MM:yyyy:HH:mm:ss");
                    String[] datetime  = dateformat.format(c.getTime()).split(":");

                    params.put("Year", datetime[2]);
                    params.put("Month", datetime[1]);
                    params.put("Day", datetime[0]);
                    params.put("Hour", datetime[3]);
                    params.put("Minute", datetime[4]);
                    params.put("Second", datetime[5]);
                    return params;
                }
            };
            // The queue sends the request off the main thread and delivers the reply or error
            // callback back on the main thread, where the toast is shown.
            queue.add(stringRequest);
        });

        SendBtn.setOnClickListener(v -> {
            // Uploads what storage holds, not the in-memory lists. The two agree because every
            // handler that changes a table calls SaveAll before it returns.
            String url = DeviceUrl("/Receive");
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
                SendToast(response);
            }, error -> {
                SendToast(error.toString());
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    //Read stored times
                    String mString = getSharedPreferences("label1", MODE_PRIVATE)
                            .getString("SaveVals", "{}");
                    JSONObject AllJson;
                    try {
                        AllJson = new JSONObject(mString);
                        if(AllJson.length() != 0){
                            //Data exists
                            //Extract Arrays

                            JSONArray NormaljsonArray = AllJson.getJSONArray("Normal");
                            JSONArray Exam1jsonArray = AllJson.getJSONArray("Exam1");
                            JSONArray Exam2jsonArray = AllJson.getJSONArray("Exam2");
                            JSONArray Exam3jsonArray = AllJson.getJSONArray("Exam3");
                            JSONArray FridayjsonArray = AllJson.getJSONArray("Friday");
                            //convert the array to string
                            params.put("Normal", NormaljsonArray.toString());
                            params.put("Exam1", Exam1jsonArray.toString());
                            params.put("Exam2", Exam2jsonArray.toString());
                            params.put("Exam3", Exam3jsonArray.toString());
                            params.put("Friday", FridayjsonArray.toString());
                            // Storage keeps the switch as a boolean, but the device takes the
                            // number 255 for on and 0 for off. Read maps it back by testing for
                            // exactly 255.
                            params.put("FridayEn", AllJson.getBoolean("FridayEn")?"255":"0");
                        }
                        return params;
                    } catch (JSONException e) {
                        // A stored string that parses but lacks one of the six keys, or holds a
                        // value of the wrong type, ends here, and the unchecked exception escapes
                        // getParams.
                        throw new RuntimeException(e);
                    }
                }
            };
            queue.add(stringRequest);
        });


        ReadBtn.setOnClickListener(v -> {
            // Replaces all five tables with the device's reply. The reply must be a JSON object
            // with an integer FridayEn and five arrays of at least 20 objects, each carrying
            // Enable, OnHr, OnMin, DurHr, DurMin and DurSec. Entries past the twentieth are
            // ignored.
            String url = DeviceUrl("/Read");
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Switch EnFriday = findViewById(R.id.EnFriday);
                    // Only 255 counts as on, so 1 or any other number turns the switch off. The
                    // switch listener is attached by now, so a change here already runs SaveAll.
                    // That save still sees the old lists, because they are cleared only below.
                    EnFriday.setChecked(jsonObject.getInt("FridayEn") == 255);
                    JSONArray NormaljsonArray = jsonObject.getJSONArray("Normal");
                    JSONArray Exam1jsonArray = jsonObject.getJSONArray("Exam1");
                    JSONArray Exam2jsonArray = jsonObject.getJSONArray("Exam2");
                    JSONArray Exam3jsonArray = jsonObject.getJSONArray("Exam3");
                    JSONArray FridayjsonArray = jsonObject.getJSONArray("Friday");
                    // The lists are cleared in place, so the adapters keep the same objects. From
                    // here until the loop ends, a failure leaves them partly filled; the catch
                    // below restores them.
                    NormalArrayList.clear();
                    Exam1ArrayList.clear();
                    Exam2ArrayList.clear();
                    Exam3ArrayList.clear();
                    FridayArrayList.clear();
                    // All five arrays are read in one pass. If any array is shorter than 20, or an
                    // entry lacks a key, the loop stops midway and some lists hold fewer entries
                    // than others.
                    for(int ik=0; ik<20; ik++){
                        JSONObject NormaljsonObject = NormaljsonArray.getJSONObject(ik);
                        JSONObject Exam1jsonObject = Exam1jsonArray.getJSONObject(ik);
                        JSONObject Exam2jsonObject = Exam2jsonArray.getJSONObject(ik);
                        JSONObject Exam3jsonObject = Exam3jsonArray.getJSONObject(ik);
                        JSONObject FridayjsonObject = FridayjsonArray.getJSONObject(ik);
                        // Each entry is built from the six keys in one fixed order: enable flag,
                        // on hour, on minute, then duration hours, minutes and seconds. ReadAll
                        // and the edit result use the same order.
                        NormalArrayList.add(new timecardModal(NormaljsonObject.getBoolean("Enable"),
                                NormaljsonObject.getInt("OnHr"),
                                NormaljsonObject.getInt("OnMin"),
                                NormaljsonObject.getInt("DurHr"),
                                NormaljsonObject.getInt("DurMin"),
                                NormaljsonObject.getInt("DurSec")));
                        Exam1ArrayList.add(new timecardModal(Exam1jsonObject.getBoolean("Enable"),
                                Exam1jsonObject.getInt("OnHr"),
                                Exam1jsonObject.getInt("OnMin"),
                                Exam1jsonObject.getInt("DurHr"),
                                Exam1jsonObject.getInt("DurMin"),
                                Exam1jsonObject.getInt("DurSec")));
                        Exam2ArrayList.add(new timecardModal(Exam2jsonObject.getBoolean("Enable"),
                                Exam2jsonObject.getInt("OnHr"),
                                Exam2jsonObject.getInt("OnMin"),
                                Exam2jsonObject.getInt("DurHr"),
                                Exam2jsonObject.getInt("DurMin"),
                                Exam2jsonObject.getInt("DurSec")));
                        Exam3ArrayList.add(new timecardModal(Exam3jsonObject.getBoolean("Enable"),
                                Exam3jsonObject.getInt("OnHr"),
                                Exam3jsonObject.getInt("OnMin"),
                                Exam3jsonObject.getInt("DurHr"),
                                Exam3jsonObject.getInt("DurMin"),
                                Exam3jsonObject.getInt("DurSec")));
                        FridayArrayList.add(new timecardModal(FridayjsonObject.getBoolean("Enable"),
                                FridayjsonObject.getInt("OnHr"),
                                FridayjsonObject.getInt("OnMin"),
                                FridayjsonObject.getInt("DurHr"),
                                FridayjsonObject.getInt("DurMin"),
                                FridayjsonObject.getInt("DurSec")));
                    }
                    // Only the visible table is sorted and bound to the view. The other four keep
                    // the device's order until their tab is selected, and then the matching Show
                    // method sorts them.
                    if(CurrentTabPosition == 0) {
                        NormalArrayList = sortArray(NormalArrayList);
                        NormalAdapter.setArrayList(NormalArrayList);
                        // A new vertical layout manager is made each time an adapter is bound to
                        // the single table view, here and in the other branches.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                        RecyclerView activityRV = findViewById(R.id.activityRV);
                        activityRV.setLayoutManager(linearLayoutManager);
                        activityRV.setAdapter(NormalAdapter);
                    }
                    else if(CurrentTabPosition == 1) {
                        Exam1ArrayList = sortArray(Exam1ArrayList);
                        Exam1Adapter.setArrayList(Exam1ArrayList);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                        RecyclerView activityRV = findViewById(R.id.activityRV);
                        activityRV.setLayoutManager(linearLayoutManager);
                        activityRV.setAdapter(Exam1Adapter);
                    }
                    else if(CurrentTabPosition == 2) {
                        Exam2ArrayList = sortArray(Exam2ArrayList);
                        Exam2Adapter.setArrayList(Exam2ArrayList);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                        RecyclerView activityRV = findViewById(R.id.activityRV);
                        activityRV.setLayoutManager(linearLayoutManager);
                        activityRV.setAdapter(Exam2Adapter);
                    }
                    else if(CurrentTabPosition == 3) {
                        Exam3ArrayList = sortArray(Exam3ArrayList);
                        Exam3Adapter.setArrayList(Exam3ArrayList);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                        RecyclerView activityRV = findViewById(R.id.activityRV);
                        activityRV.setLayoutManager(linearLayoutManager);
                        activityRV.setAdapter(Exam3Adapter);
                    }
                    else if(CurrentTabPosition == 4) {
                        FridayArrayList = sortArray(FridayArrayList);
                        FridayAdapter.setArrayList(FridayArrayList);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                        RecyclerView activityRV = findViewById(R.id.activityRV);
                        activityRV.setLayoutManager(linearLayoutManager);
                        activityRV.setAdapter(FridayAdapter);
                    }
                    // Saves all five tables, including the four unsorted ones, so storage matches
                    // the reply as received.
                    SaveAll();
                } catch (JSONException e) {
                    // A reply that does not parse, or lacks a key or one of the 20 entries, is
                    // shown like a failed request. The lists may be cleared by now, so they are
                    // read back from storage, which still holds the tables as they were.
                    SendToast(e.toString());
                    try {
                        ReadAll();
                    } catch (JSONException e1) {
                        throw new RuntimeException(e1);
                    }
                    ((RecyclerView) findViewById(R.id.activityRV)).getAdapter().notifyDataSetChanged();
                }
            }, error -> SendToast(error.toString()));
            //Add the request to queue
            queue.add(stringRequest);
        });

        //read the previous time configurations from shared preference
        try {
            // Runs before any adapter exists. On first launch it puts 20 default entries into each
            // table and saves them, so storage is never empty after this call.
            ReadAll();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        //Make sure if you changed friday enable to set the data to shared preference
        Switch FridayEn = findViewById(R.id.EnFriday);
        // Attached after ReadAll, so restoring the stored switch state at startup does not write
        // storage back. Any later change, whether the user flips the switch or a Read reply sets
        // it, saves all tables with the new state.
        FridayEn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    SaveAll();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });

        // Handles both buttons of the reset dialog. Only the positive button acts, and it affects
        // only the table of the tab that is current when the button is pressed.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        if(CurrentTabPosition == 0){
                            NormalArrayList.clear();
                            for(int ik=0; ik<20; ik++){
                                // The default entry is disabled, with an on time of 23:00 and zero
                                // duration. All 20 entries are alike, so the sort that follows
                                // leaves the table looking the same.
                                NormalArrayList.add(new timecardModal(false, 23, 0,0,0,0));
                            }
                            NormalArrayList = sortArray(NormalArrayList);
                            NormalAdapter.setArrayList(NormalArrayList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                            RecyclerView activityRV = findViewById(R.id.activityRV);
                            activityRV.setLayoutManager(linearLayoutManager);
                            activityRV.setAdapter(NormalAdapter);
                        }else if(CurrentTabPosition == 1){
                            Exam1ArrayList.clear();
                            for(int ik=0; ik<20; ik++){
                                Exam1ArrayList.add(new timecardModal(false, 23, 0,0,0,0));
                            }
                            Exam1ArrayList = sortArray(Exam1ArrayList);
                            Exam1Adapter.setArrayList(Exam1ArrayList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                            RecyclerView activityRV = findViewById(R.id.activityRV);
                            activityRV.setLayoutManager(linearLayoutManager);
                            activityRV.setAdapter(Exam1Adapter);
                        }else if(CurrentTabPosition == 2){
                            Exam2ArrayList.clear();
                            for(int ik=0; ik<20; ik++){
                                Exam2ArrayList.add(new timecardModal(false, 23, 0,0,0,0));
                            }
                            Exam2ArrayList = sortArray(Exam2ArrayList);
                            Exam2Adapter.setArrayList(Exam2ArrayList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                            RecyclerView activityRV = findViewById(R.id.activityRV);
                            activityRV.setLayoutManager(linearLayoutManager);
                            activityRV.setAdapter(Exam2Adapter);
                        }else if(CurrentTabPosition == 3){
                            Exam3ArrayList.clear();
                            for(int ik=0; ik<20; ik++){
                                Exam3ArrayList.add(new timecardModal(false, 23, 0,0,0,0));
                            }
                            Exam3ArrayList = sortArray(Exam3ArrayList);
                            Exam3Adapter.setArrayList(Exam3ArrayList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                            RecyclerView activityRV = findViewById(R.id.activityRV);
                            activityRV.setLayoutManager(linearLayoutManager);
                            activityRV.setAdapter(Exam3Adapter);
                        }else if(CurrentTabPosition == 4){
                            FridayArrayList.clear();
                            for(int ik=0; ik<20; ik++){
                                FridayArrayList.add(new timecardModal(false, 23, 0,0,0,0));
                            }
                            FridayArrayList = sortArray(FridayArrayList);
                            FridayAdapter.setArrayList(FridayArrayList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                            RecyclerView activityRV = findViewById(R.id.activityRV);
                            activityRV.setLayoutManager(linearLayoutManager);
                            activityRV.setAdapter(FridayAdapter);
                        }
                        try {
                            // Saved after the view is rebound. Any failure to build the JSON is
                            // rethrown as an unchecked exception.
                            SaveAll();
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        break;
                }
            }
        };
        //Clear button onclick which pops up a warning dailog
        ClearButton.setOnClickListener(v->{
            // Builds the confirmation each time the button is pressed. Both buttons share the
            // listener above, which tells them apart by its which argument.
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setMessage("Are you sure to chnage all times to default ?").setPositiveButton("Yes", dialogClickListener)
                    .setNegativeButton("No", dialogClickListener).show();
        });

        // Registered during onCreate because the Activity Result API needs registration before the
        // activity starts. The edit handlers of all five adapters launch it.
        ActivityResultLauncher<Intent> EditTimeLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // An edit screen that closes with any result code other than OK changes
                        // nothing.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            // Handle the Intent
                            String JsonTxt = data.getStringExtra("ResultJson");
                            int Position = data.getIntExtra("Position", 0);
                            // The target table is chosen from the Tab extra, which holds the tab
                            // that was showing when the edit started, not from CurrentTabPosition.
                            int Tab = data.getIntExtra("Tab", 0);
                            try {
                                JSONObject jsonObject = new JSONObject(JsonTxt);
                                // org.json's getBoolean and getInt also accept strings such as
                                // "true" or "7", converting them.
                                timecardModal modal = new timecardModal(jsonObject.getBoolean("Enable"),
                                        jsonObject.getInt("OnHr"),
                                        jsonObject.getInt("OnMin"),
                                        jsonObject.getInt("DurHr"),
                                        jsonObject.getInt("DurMin"),
                                        jsonObject.getInt("DurSec"));
                                // The edited entry replaces the one at the same index, then the
                                // table is re-sorted, so an entry whose on time changed moves. For
                                // example, if index 0 is 07:30 and index 1 is 08:00, changing
                                // index 0 to 09:00 leaves 08:00 first and 09:00 second.
                                if(Tab == 0) {
                                    NormalArrayList.set(Position, modal);
                                    NormalArrayList = sortArray(NormalArrayList);
                                    NormalAdapter.setArrayList(NormalArrayList);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                                    RecyclerView activityRV = findViewById(R.id.activityRV);
                                    activityRV.setLayoutManager(linearLayoutManager);
                                    activityRV.setAdapter(NormalAdapter);
                                }
                                else if(Tab == 1) {
                                    Exam1ArrayList.set(Position, modal);
                                    Exam1ArrayList = sortArray(Exam1ArrayList);
                                    Exam1Adapter.setArrayList(Exam1ArrayList);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                                    RecyclerView activityRV = findViewById(R.id.activityRV);
                                    activityRV.setLayoutManager(linearLayoutManager);
                                    activityRV.setAdapter(Exam1Adapter);
                                }
                                else if(Tab == 2) {
                                    Exam2ArrayList.set(Position, modal);
                                    Exam2ArrayList = sortArray(Exam2ArrayList);
                                    Exam2Adapter.setArrayList(Exam2ArrayList);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                                    RecyclerView activityRV = findViewById(R.id.activityRV);
                                    activityRV.setLayoutManager(linearLayoutManager);
                                    activityRV.setAdapter(Exam2Adapter);
                                }
                                else if(Tab == 3) {
                                    Exam3ArrayList.set(Position, modal);
                                    Exam3ArrayList = sortArray(Exam3ArrayList);
                                    Exam3Adapter.setArrayList(Exam3ArrayList);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                                    RecyclerView activityRV = findViewById(R.id.activityRV);
                                    activityRV.setLayoutManager(linearLayoutManager);
                                    activityRV.setAdapter(Exam3Adapter);
                                }
                                else if(Tab == 4) {
                                    FridayArrayList.set(Position, modal);
                                    FridayArrayList = sortArray(FridayArrayList);
                                    FridayAdapter.setArrayList(FridayArrayList);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                                    RecyclerView activityRV = findViewById(R.id.activityRV);
                                    activityRV.setLayoutManager(linearLayoutManager);
                                    activityRV.setAdapter(FridayAdapter);
                                }
                                // Saved once, after whichever branch ran. A Tab outside 0 to 4
                                // updates no list but still rewrites storage.
                                SaveAll();
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                });

        // Each of the five adapters gets a listener tied to its own list. EditClick and ClearClick
        // use the position they receive directly as an index into that list.
        NormalAdapter = new timecardAdapter (getApplicationContext(), NormalArrayList,
                new timecardAdapter.MyAdapterListener() {
                    @Override
                    public void EditClick(View v, int position) throws JSONException {
                        // Packs the chosen entry into the same JSON shape that SaveAll and the
                        // result handler use, adds its row and the current tab, and opens the edit
                        // screen. The answer arrives in onActivityResult above.
                        Intent intent = new Intent(MainActivity.this, EditTime.class);
                        intent.putExtra("Position", position);
                        JSONObject jsonObject = new JSONObject();
                        // The list is re-sorted and rebound to the view together, so while this
                        // table is showing, the row position and the list index point to the same
                        // entry.
                        timecardModal modal = NormalArrayList.get(position);
                        jsonObject.put("Enable", modal.getEnable());
                        jsonObject.put("OnHr", modal.getHr());
                        jsonObject.put("OnMin", modal.getMin());
                        jsonObject.put("DurHr", modal.getDurHr());
                        jsonObject.put("DurMin", modal.getDurMin());
                        jsonObject.put("DurSec", modal.getDurSec());

                        intent.putExtra("Tab", CurrentTabPosition);
                        intent.putExtra("ResultJson", jsonObject.toString());
                        EditTimeLauncher.launch(intent);
                    }

                    //Clear button click
                    @Override
                    public void ClearClick(View v, int position) throws JSONException {
                        // Resets this row to the default entry without sorting. The 23:00 entry
                        // therefore stays at this row until the table is next sorted, for example
                        // on a tab switch. All tables are then saved.
                        timecardModal modal = new timecardModal(false, 23, 0, 0, 0, 0);
                        NormalArrayList.set(position, modal);
                        NormalAdapter.setArrayList(NormalArrayList);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                        RecyclerView activityRV = findViewById(R.id.activityRV);
                        activityRV.setLayoutManager(linearLayoutManager);
                        activityRV.setAdapter(NormalAdapter);
                        SaveAll();
                    }
                });

        // Same handling as the Normal listener, bound to the Exam1 list and adapter.
        Exam1Adapter = new timecardAdapter (getApplicationContext(), Exam1ArrayList,
                new timecardAdapter.MyAdapterListener() {
                    @Override
                    public void EditClick(View v, int position) throws JSONException {
                        Intent intent = new Intent(MainActivity.this, EditTime.class);
                        intent.putExtra("Position", position);
                        JSONObject jsonObject = new JSONObject();
                        timecardModal modal = Exam1ArrayList.get(position);
                        jsonObject.put("Enable", modal.getEnable());
                        jsonObject.put("OnHr", modal.getHr());
                        jsonObject.put("OnMin", modal.getMin());
                        jsonObject.put("DurHr", modal.getDurHr());
                        jsonObject.put("DurMin", modal.getDurMin());
                        jsonObject.put("DurSec", modal.getDurSec());

                        intent.putExtra("Tab", CurrentTabPosition);
                        intent.putExtra("ResultJson", jsonObject.toString());
                        EditTimeLauncher.launch(intent);
                    }

                    //Clear button click
                    @Override
                    public void ClearClick(View v, int position) throws JSONException {
                        timecardModal modal = new timecardModal(false, 23, 0, 0, 0, 0);
                        Exam1ArrayList.set(position, modal);
                        Exam1Adapter.setArrayList(Exam1ArrayList);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                        RecyclerView activityRV = findViewById(R.id.activityRV);
                        activityRV.setLayoutManager(linearLayoutManager);
                        activityRV.setAdapter(Exam1Adapter);
                        SaveAll();
                    }
                });

        // Same handling as the Normal listener, bound to the Exam2 list and adapter.
        Exam2Adapter = new timecardAdapter (getApplicationContext(), Exam2ArrayList,
                new timecardAdapter.MyAdapterListener() {
                    @Override
                    public void EditClick(View v, int position) throws JSONException {
                        Intent intent = new Intent(MainActivity.this, EditTime.class);
                        intent.putExtra("Position", position);
                        JSONObject jsonObject = new JSONObject();
                        timecardModal modal = Exam2ArrayList.get(position);
                        jsonObject.put("Enable", modal.getEnable());
                        jsonObject.put("OnHr", modal.getHr());
                        jsonObject.put("OnMin", modal.getMin());
                        jsonObject.put("DurHr", modal.getDurHr());
                        jsonObject.put("DurMin", modal.getDurMin());
                        jsonObject.put("DurSec", modal.getDurSec());

                        intent.putExtra("Tab", CurrentTabPosition);
                        intent.putExtra("ResultJson", jsonObject.toString());
                        EditTimeLauncher.launch(intent);
                    }

                    //Clear button click
                    @Override
                    public void ClearClick(View v, int position) throws JSONException {
                        timecardModal modal = new timecardModal(false, 23, 0, 0, 0, 0);
                        Exam2ArrayList.set(position, modal);
                        Exam2Adapter.setArrayList(Exam2ArrayList);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                        RecyclerView activityRV = findViewById(R.id.activityRV);
                        activityRV.setLayoutManager(linearLayoutManager);
                        activityRV.setAdapter(Exam2Adapter);
                        SaveAll();
                    }
                });

        // Same handling as the Normal listener, bound to the Exam3 list and adapter.
        Exam3Adapter = new timecardAdapter (getApplicationContext(), Exam3ArrayList,
                new timecardAdapter.MyAdapterListener() {
                    @Override
                    public void EditClick(View v, int position) throws JSONException {
                        Intent intent = new Intent(MainActivity.this, EditTime.class);
                        intent.putExtra("Position", position);
                        JSONObject jsonObject = new JSONObject();
                        timecardModal modal = Exam3ArrayList.get(position);
                        jsonObject.put("Enable", modal.getEnable());
                        jsonObject.put("OnHr", modal.getHr());
                        jsonObject.put("OnMin", modal.getMin());
                        jsonObject.put("DurHr", modal.getDurHr());
                        jsonObject.put("DurMin", modal.getDurMin());
                        jsonObject.put("DurSec", modal.getDurSec());

                        intent.putExtra("Tab", CurrentTabPosition);
                        intent.putExtra("ResultJson", jsonObject.toString());
                        EditTimeLauncher.launch(intent);
                    }

                    //Clear button click
                    @Override
                    public void ClearClick(View v, int position) throws JSONException {
                        timecardModal modal = new timecardModal(false, 23, 0, 0, 0, 0);
                        Exam3ArrayList.set(position, modal);
                        Exam3Adapter.setArrayList(Exam3ArrayList);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                        RecyclerView activityRV = findViewById(R.id.activityRV);
                        activityRV.setLayoutManager(linearLayoutManager);
                        activityRV.setAdapter(Exam3Adapter);
                        SaveAll();
                    }
                });

        // Same handling as the Normal listener, bound to the Friday list and adapter.
        FridayAdapter = new timecardAdapter (getApplicationContext(), FridayArrayList,
                new timecardAdapter.MyAdapterListener() {
                    @Override
                    public void EditClick(View v, int position) throws JSONException {
                        Intent intent = new Intent(MainActivity.this, EditTime.class);
                        intent.putExtra("Position", position);
                        JSONObject jsonObject = new JSONObject();
                        timecardModal modal = FridayArrayList.get(position);
                        jsonObject.put("Enable", modal.getEnable());
                        jsonObject.put("OnHr", modal.getHr());
                        jsonObject.put("OnMin", modal.getMin());
                        jsonObject.put("DurHr", modal.getDurHr());
                        jsonObject.put("DurMin", modal.getDurMin());
                        jsonObject.put("DurSec", modal.getDurSec());

                        intent.putExtra("Tab", CurrentTabPosition);
                        intent.putExtra("ResultJson", jsonObject.toString());
                        EditTimeLauncher.launch(intent);
                    }

                    //Clear button click
                    @Override
                    public void ClearClick(View v, int position) throws JSONException {
                        timecardModal modal = new timecardModal(false, 23, 0, 0, 0, 0);
                        FridayArrayList.set(position, modal);
                        FridayAdapter.setArrayList(FridayArrayList);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                        RecyclerView activityRV = findViewById(R.id.activityRV);
                        activityRV.setLayoutManager(linearLayoutManager);
                        activityRV.setAdapter(FridayAdapter);
                        SaveAll();
                    }
                });

        tabLayout = findViewById(R.id.tabLayout);
        // The tab order must match the indexes 0 to 4 used by CurrentTabPosition, the Tab extra and
        // the listener below. The line break makes each label two lines.
        tabLayout.addTab(tabLayout.newTab().setText("Nor\nmal"));
        tabLayout.addTab(tabLayout.newTab().setText("Exam\n1"));
        tabLayout.addTab(tabLayout.newTab().setText("Exam\n2"));
        tabLayout.addTab(tabLayout.newTab().setText("Exam\n3"));
        tabLayout.addTab(tabLayout.newTab().setText("Fri\nday"));

        //Show normal as default tab
        ShowNormalTab();
        // Set after ShowNormalTab and before the listener is attached, so no selection callback
        // runs while the tabs are being built.
        CurrentTabPosition = 0;
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                // CurrentTabPosition is set before the table is shown, so the dialog, Read and edit
                // handlers act on the table now visible.
                switch(tab.getPosition()){
                    case 0:
                        CurrentTabPosition = 0;
                        ShowNormalTab();
                        break;
                    case 1:
                        CurrentTabPosition = 1;
                        ShowExam1Tab();
                        break;
                    case 2:
                        CurrentTabPosition = 2;
                        ShowExam2Tab();
                        break;
                    case 3:
                        CurrentTabPosition = 3;
                        ShowExam3Tab();
                        break;
                    case 4:
                        CurrentTabPosition = 4;
                        ShowFridayTab();
                        break;

                }
            }
            // Leaving a tab needs no work because the next selection rebinds the view. Tapping the
            // tab that is already selected does nothing, so the table is not re-sorted.
            @Override public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override public void onTabReselected(TabLayout.Tab tab) {
            } });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatcher threads, so requests still waiting in the queue are not
        // sent.
        queue.stop();
    }

    /** The device's address from the DeviceUrl setting, followed by the path. */
    private String DeviceUrl(String path) {
        // The path is appended as given, so a stored address that ends in a slash would produce a
        // doubled slash before the path.
        return getSharedPreferences("label1", MODE_PRIVATE)
                .getString("DeviceUrl", "http://192.168.4.1") + path;
    }

    //Toast
    private void SendToast(String txtSend){
        // Uses the activity as context with the short duration. It is called from Volley
        // callbacks, which Volley delivers on the main thread.
        Toast.makeText(this, txtSend, Toast.LENGTH_SHORT).show();
    }

    //Sorting by time
    private ArrayList<timecardModal> sortArray(ArrayList<timecardModal> array) {
        // The list must hold at least 20 entries, or get throws. Default entries at 23:00 end up
        // after every entry that starts before 23:00.
        for (int i=0; i<20; i++){
            for (int j=0; j<20; j++){
                timecardModal modal_i = array.get(i);
                timecardModal modal_j = array.get(j);
                // Each Calendar starts from the current moment, and only hour, minute and second
                // are set. Both therefore share today's date and are compared by time of day.
                Calendar time_i = Calendar.getInstance();
                time_i.set(Calendar.HOUR_OF_DAY, modal_i.getHr());
                time_i.set(Calendar.MINUTE, modal_i.getMin());
                time_i.set(Calendar.SECOND, 0);

                Calendar time_j = Calendar.getInstance();
                time_j.set(Calendar.HOUR_OF_DAY, modal_j.getHr());
                time_j.set(Calendar.MINUTE, modal_j.getMin());
                time_j.set(Calendar.SECOND, 0);

                int result = time_i.compareTo(time_j);
                // Equal times also swap, which only reorders entries that share an on time.
                if (result <= 0){
                    array.set(i, modal_j);
                    array.set(j, modal_i);
                }
            }
        }
        return array;
    }
    /**
     * Rebuilds all five lists from the stored string, reusing the list objects. An absent value
     * parses as an empty object; then each list gets 20 default entries, which are saved at once.
     * Otherwise the Friday switch and 20 entries per table come from storage. A missing key or an
     * array shorter than 20 throws JSONException to the caller.
     */
    private void ReadAll() throws JSONException {
        //read from shared preference
        String mString = getSharedPreferences("label1", MODE_PRIVATE)
                .getString("SaveVals", "{}");
        //Convert string tp json
        JSONObject AllJson = new JSONObject(mString);
        //clear all arraylists
        NormalArrayList.clear();
        Exam1ArrayList.clear();
        Exam2ArrayList.clear();
        Exam3ArrayList.clear();
        FridayArrayList.clear();
        //If empty data put a default data
        if(AllJson.length() == 0){
            //Data doesn't exist so put a default data
            for(int ik=0; ik<20; ik++){
                NormalArrayList.add(new timecardModal(false, 23, 0,0,0,0));
                Exam1ArrayList.add(new timecardModal(false, 23, 0,0,0,0));
                Exam2ArrayList.add(new timecardModal(false, 23, 0,0,0,0));
                Exam3ArrayList.add(new timecardModal(false, 23, 0,0,0,0));
                FridayArrayList.add(new timecardModal(false, 23, 0,0,0,0));
            }
            //Write the data to shared preference
            SaveAll();
        }else{
            //Data exists
            //Extract Arrays

            JSONArray NormaljsonArray = AllJson.getJSONArray("Normal");
            JSONArray Exam1jsonArray = AllJson.getJSONArray("Exam1");
            JSONArray Exam2jsonArray = AllJson.getJSONArray("Exam2");
            JSONArray Exam3jsonArray = AllJson.getJSONArray("Exam3");
            JSONArray FridayjsonArray = AllJson.getJSONArray("Friday");
            //Set Friday enable only while reading from shared preference
            Switch EnFriday = findViewById(R.id.EnFriday);
            // Storage holds a real boolean here, unlike the 255 or 0 exchanged with the device.
            EnFriday.setChecked(AllJson.getBoolean("FridayEn"));
            //Loop through all arrays and extract them
            for(int ik=0; ik<20; ik++){
                JSONObject NormaljsonObject = NormaljsonArray.getJSONObject(ik);
                JSONObject Exam1jsonObject = Exam1jsonArray.getJSONObject(ik);
                JSONObject Exam2jsonObject = Exam2jsonArray.getJSONObject(ik);
                JSONObject Exam3jsonObject = Exam3jsonArray.getJSONObject(ik);
                JSONObject FridayjsonObject = FridayjsonArray.getJSONObject(ik);
                NormalArrayList.add(new timecardModal(NormaljsonObject.getBoolean("Enable"),
                        NormaljsonObject.getInt("OnHr"),
                        NormaljsonObject.getInt("OnMin"),
                        NormaljsonObject.getInt("DurHr"),
                        NormaljsonObject.getInt("DurMin"),
                        NormaljsonObject.getInt("DurSec")));
                Exam1ArrayList.add(new timecardModal(Exam1jsonObject.getBoolean("Enable"),
                        Exam1jsonObject.getInt("OnHr"),
                        Exam1jsonObject.getInt("OnMin"),
                        Exam1jsonObject.getInt("DurHr"),
                        Exam1jsonObject.getInt("DurMin"),
                        Exam1jsonObject.getInt("DurSec")));
                Exam2ArrayList.add(new timecardModal(Exam2jsonObject.getBoolean("Enable"),
                        Exam2jsonObject.getInt("OnHr"),
                        Exam2jsonObject.getInt("OnMin"),
                        Exam2jsonObject.getInt("DurHr"),
                        Exam2jsonObject.getInt("DurMin"),
                        Exam2jsonObject.getInt("DurSec")));
                Exam3ArrayList.add(new timecardModal(Exam3jsonObject.getBoolean("Enable"),
                        Exam3jsonObject.getInt("OnHr"),
                        Exam3jsonObject.getInt("OnMin"),
                        Exam3jsonObject.getInt("DurHr"),
                        Exam3jsonObject.getInt("DurMin"),
                        Exam3jsonObject.getInt("DurSec")));
                FridayArrayList.add(new timecardModal(FridayjsonObject.getBoolean("Enable"),
                        FridayjsonObject.getInt("OnHr"),
                        FridayjsonObject.getInt("OnMin"),
                        FridayjsonObject.getInt("DurHr"),
                        FridayjsonObject.getInt("DurMin"),
                        FridayjsonObject.getInt("DurSec")));
            }
        }
    }

    /**
     * Writes the first 20 entries of each list, plus the Friday switch as a boolean, into one JSON
     * object under SaveVals, replacing the previous value. Every list must hold at least 20
     * entries. ReadAll, the Send handler, EditClick and the edit result use the same key names, so
     * renaming a key means changing it everywhere it is read.
     */
    private void SaveAll() throws JSONException {
        //Write all array to Object
        //Make empty json arrays
        JSONArray NormaljsonArray = new JSONArray();
        JSONArray Exam1jsonArray = new JSONArray();
        JSONArray Exam2jsonArray = new JSONArray();
        JSONArray Exam3jsonArray = new JSONArray();
        JSONArray FridayjsonArray = new JSONArray();
        //For loop to append all array data to its corresponding table and time
        for(int ik=0; ik<20; ik++){
            //Load from arraylists
            timecardModal NormalModal = NormalArrayList.get(ik);
            timecardModal Exam1Modal = Exam1ArrayList.get(ik);
            timecardModal Exam2Modal = Exam2ArrayList.get(ik);
            timecardModal Exam3Modal = Exam3ArrayList.get(ik);
            timecardModal FridayModal = FridayArrayList.get(ik);
            //Load a New Object
            JSONObject NormaljsonObject = new JSONObject();
            JSONObject Exam1jsonObject = new JSONObject();
            JSONObject Exam2jsonObject = new JSONObject();
            JSONObject Exam3jsonObject = new JSONObject();
            JSONObject FridayjsonObject = new JSONObject();
            //Load the objects with values from arraylists
            NormaljsonObject.put("Enable", NormalModal.getEnable());
            Exam1jsonObject.put("Enable", Exam1Modal.getEnable());
            Exam2jsonObject.put("Enable", Exam2Modal.getEnable());
            Exam3jsonObject.put("Enable", Exam3Modal.getEnable());
            FridayjsonObject.put("Enable", FridayModal.getEnable());

            NormaljsonObject.put("OnHr", NormalModal.getHr());
            Exam1jsonObject.put("OnHr", Exam1Modal.getHr());
            Exam2jsonObject.put("OnHr", Exam2Modal.getHr());
            Exam3jsonObject.put("OnHr", Exam3Modal.getHr());
            FridayjsonObject.put("OnHr", FridayModal.getHr());

            NormaljsonObject.put("OnMin", NormalModal.getMin());
            Exam1jsonObject.put("OnMin", Exam1Modal.getMin());
            Exam2jsonObject.put("OnMin", Exam2Modal.getMin());
            Exam3jsonObject.put("OnMin", Exam3Modal.getMin());
            FridayjsonObject.put("OnMin", FridayModal.getMin());

            NormaljsonObject.put("DurHr", NormalModal.getDurHr());
            Exam1jsonObject.put("DurHr", Exam1Modal.getDurHr());
            Exam2jsonObject.put("DurHr", Exam2Modal.getDurHr());
            Exam3jsonObject.put("DurHr", Exam3Modal.getDurHr());
            FridayjsonObject.put("DurHr", FridayModal.getDurHr());

            NormaljsonObject.put("DurMin", NormalModal.getDurMin());
            Exam1jsonObject.put("DurMin", Exam1Modal.getDurMin());
            Exam2jsonObject.put("DurMin", Exam2Modal.getDurMin());
            Exam3jsonObject.put("DurMin", Exam3Modal.getDurMin());
            FridayjsonObject.put("DurMin", FridayModal.getDurMin());

            NormaljsonObject.put("DurSec", NormalModal.getDurSec());
            Exam1jsonObject.put("DurSec", Exam1Modal.getDurSec());
            Exam2jsonObject.put("DurSec", Exam2Modal.getDurSec());
            Exam3jsonObject.put("DurSec", Exam3Modal.getDurSec());
            FridayjsonObject.put("DurSec", FridayModal.getDurSec());
            //Send the above object data to corresponding tables
            NormaljsonArray.put(NormaljsonObject);
            Exam1jsonArray.put(Exam1jsonObject);
            Exam2jsonArray.put(Exam2jsonObject);
            Exam3jsonArray.put(Exam3jsonObject);
            FridayjsonArray.put(FridayjsonObject);
        }
        //Add all tables to one object
        JSONObject AlljsonObject = new JSONObject();
        AlljsonObject.put("Normal", NormaljsonArray);
        AlljsonObject.put("Exam1", Exam1jsonArray);
        AlljsonObject.put("Exam2", Exam2jsonArray);
        AlljsonObject.put("Exam3", Exam3jsonArray);
        AlljsonObject.put("Friday", FridayjsonArray);
        // The switch is read from the view, so the saved state is whatever the screen shows when
        // SaveAll runs.
        AlljsonObject.put("FridayEn", ((Switch) findViewById(R.id.EnFriday)).isChecked());
        SharedPreferences mPrefs = getSharedPreferences("label1", MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        // commit writes the preferences before returning, on the calling thread. Every caller here
        // runs on the main thread.
        mEditor.putString("SaveVals", AlljsonObject.toString()).commit();
    }

    /**
     * Sorts the Friday list in place, hands it to its adapter, and binds that adapter to the
     * shared table view with a new vertical layout manager. The tab listener calls this for tab 4.
     */
    private void ShowFridayTab() {
        RecyclerView activityRV = findViewById(R.id.activityRV);
        FridayArrayList = sortArray(FridayArrayList);
        FridayAdapter.setArrayList(FridayArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        activityRV.setLayoutManager(linearLayoutManager);
        activityRV.setAdapter(FridayAdapter);
    }

    /**
     * Same steps for the Exam3 table. The tab listener calls this for tab 3.
     */
    private void ShowExam3Tab() {
        RecyclerView activityRV = findViewById(R.id.activityRV);

        Exam3ArrayList = sortArray(Exam3ArrayList);
        Exam3Adapter.setArrayList(Exam3ArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        activityRV.setLayoutManager(linearLayoutManager);
        activityRV.setAdapter(Exam3Adapter);
    }

    /**
     * Same steps for the Exam2 table. The tab listener calls this for tab 2.
     */
    private void ShowExam2Tab() {
        RecyclerView activityRV = findViewById(R.id.activityRV);

        Exam2ArrayList = sortArray(Exam2ArrayList);
        Exam2Adapter.setArrayList(Exam2ArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        activityRV.setLayoutManager(linearLayoutManager);
        activityRV.setAdapter(Exam2Adapter);
    }

    /**
     * Same steps for the Exam1 table. The tab listener calls this for tab 1.
     */
    private void ShowExam1Tab() {
        RecyclerView activityRV = findViewById(R.id.activityRV);

        Exam1ArrayList = sortArray(Exam1ArrayList);
        Exam1Adapter.setArrayList(Exam1ArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        activityRV.setLayoutManager(linearLayoutManager);
        activityRV.setAdapter(Exam1Adapter);
    }

    /**
     * Same steps for the Normal table. It is called for tab 0 and once at startup to show the
     * first table.
     */
    private void ShowNormalTab() {
        RecyclerView activityRV = findViewById(R.id.activityRV);

        NormalArrayList = sortArray(NormalArrayList);
        NormalAdapter.setArrayList(NormalArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        activityRV.setLayoutManager(linearLayoutManager);
        activityRV.setAdapter(NormalAdapter);
    }
}
