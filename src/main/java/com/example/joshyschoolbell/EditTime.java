/*
 * Edits one bell time passed in as a JSON string extra and hands the edited values back to the
 * activity that launched it. onCreate reads the Position, Tab and ResultJson extras, loads the
 * JSON fields into the switch, the time picker and the three duration pickers, and then wires the
 * two buttons. Save builds a new JSON object with the same keys from the widgets and returns it
 * with RESULT_OK, echoing Position and Tab unchanged so the caller can tell which entry to update.
 * Cancel returns RESULT_CANCELED with no data.
 */
package com.example.joshyschoolbell;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class EditTime extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_time);

        // Declarations
        TimePicker OnTimePicker = findViewById(R.id.OnTime);

        NumberPicker NumPickerHr = findViewById(R.id.numpicker_hours);
        NumberPicker NumPickerMin = findViewById(R.id.numpicker_minutes);
        NumberPicker NumPickerSec = findViewById(R.id.numpicker_seconds);
        // Ranges are set before any setValue call because NumberPicker clamps values to its min
        // and max, which both start at 0; loading the values first would turn a 1h 30m duration
        // into 0h 0m.
        NumPickerHr.setMaxValue(23);
        NumPickerHr.setMinValue(0);
        NumPickerMin.setMaxValue(59);
        NumPickerMin.setMinValue(0);
        NumPickerSec.setMaxValue(59);
        NumPickerSec.setMinValue(0);

        Switch EnableSW = findViewById(R.id.EnableSW);
        Button SaveButton = findViewById(R.id.SaveBtn);
        Button CancelButton = findViewById(R.id.CancelBtn);

        // Intent Retrieval
        Intent intent = getIntent();
        // Both indexes default to 0 when the extra is missing, and they are only passed back on
        // save, never used here.
        int Position = intent.getIntExtra("Position", 0);

        int Tab = intent.getIntExtra("Tab", 0);
        String JsonTxt = intent.getStringExtra("ResultJson");
        try {
            // Any missing key or malformed text in the extra throws JSONException, which is
            // rethrown unchecked and ends the activity.
            JSONObject jsonObject = new JSONObject(JsonTxt);
            EnableSW.setChecked(jsonObject.getBoolean("Enable"));
            OnTimePicker.setHour(jsonObject.getInt("OnHr"));
            OnTimePicker.setMinute(jsonObject.getInt("OnMin"));
            NumPickerHr.setValue(jsonObject.getInt("DurHr"));
            NumPickerMin.setValue(jsonObject.getInt("DurMin"));
            NumPickerSec.setValue(jsonObject.getInt("DurSec"));

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // Buttons
        CancelButton.setOnClickListener(view -> {
            setResult(RESULT_CANCELED, new Intent());
            finish();
        });
        SaveButton.setOnClickListener(view -> {
            Intent SaveIntent = new Intent();
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Enable", EnableSW.isChecked());
                jsonObject.put("OnHr", OnTimePicker.getHour());
                jsonObject.put("OnMin", OnTimePicker.getMinute());
                jsonObject.put("DurHr", NumPickerHr.getValue());
                jsonObject.put("DurMin", NumPickerMin.getValue());
                jsonObject.put("DurSec", NumPickerSec.getValue());
                SaveIntent.putExtra("Position", Position);
                SaveIntent.putExtra("Tab",Tab);
                SaveIntent.putExtra("ResultJson", jsonObject.toString());
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            setResult(RESULT_OK, SaveIntent);
            finish();
        });
    }
}
