/*
 * Lets the user edit eight patient detail strings and hands them back to the caller as an activity
 * result. onCreate fills the fields from the launching Intent's extras, attaches a suggestion list
 * from the interval string array, and opens a date picker when the date-of-birth field gains
 * focus. The picked date is written into that field as text, so what is returned is a formatted
 * string, not numbers. OK returns all eight values under the same keys they were read from, cancel
 * returns RESULT_CANCELED with no data, and reset only clears the fields on screen.
 */
package com.rallerel.etz.nihstrokescale;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormatSymbols;

public class PatientDetailsActivity extends AppCompatActivity {

    private String id;
    private String name;
    private String surname;
    private String dob;
    private String hospital;
    private String examiner;
    private String interval;
    private String other;

    /**
     * Input views; their text, not the fields above, is what clickPDok reads.
     */
    private EditText textDOB;
    private EditText textName;
    private EditText textSurname;
    private EditText textID;
    private EditText textHospital;
    private EditText textExaminer;
    private EditText textOther;
    AutoCompleteTextView ACTVinterval;

    static final int DATE_PICKER_ID = 1111;

    /**
     * Last date picked; monthOfYear is zero-based as DatePickerDialog delivers it, so January is
     * 0.
     */
    private int DOByear;
    private int DOBmonth;
    private int DOBday;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_details);

        // A missing key gives null, which setText later shows as an empty field.
        id = getIntent().getExtras().getString("id");
        name = getIntent().getExtras().getString("name");
        surname = getIntent().getExtras().getString("surname");
        dob = getIntent().getExtras().getString("dob");
        hospital = getIntent().getExtras().getString("hospital");
        examiner = getIntent().getExtras().getString("examiner");
        interval = getIntent().getExtras().getString("interval");
        other = getIntent().getExtras().getString("other");


        textDOB = findViewById(R.id.editTextDOB);
        textName = findViewById(R.id.editTextName);
        textID = findViewById(R.id.editTextID);
        textSurname = findViewById(R.id.editTextSurname);
        textHospital = findViewById(R.id.editTextHospital);
        textExaminer = findViewById(R.id.editTextExaminer);
        textOther = findViewById(R.id.editTextOther);

        ACTVinterval = findViewById(R.id.autoCompleteTextViewInterval);

        String[] intervalArray = getResources().getStringArray(R.array.interval);
        // Suggestions come from the interval string array resource, one row per entry.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, intervalArray);

        ACTVinterval.setAdapter(adapter);

        ACTVinterval.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    // Opens the suggestion list as soon as the field is focused, before any text
                    // is typed, which AutoCompleteTextView would otherwise wait for.
                    ACTVinterval.showDropDown();
                }
            }
        });

        ACTVinterval.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ACTVinterval.showDropDown();
                // Returning false lets normal touch handling (focus, cursor) still run after the
                // list is shown.
                return false;
            }
        });

        //nastavim dateListener
        textDOB.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Fires only when focus changes, so tapping the field while it already has focus
                // does not reopen the picker.
                if(hasFocus) selectDate(textDOB);
            }
        });

        textDOB.setText(dob);
        textName.setText(name);
        textID.setText(id);
        textSurname.setText(surname);
        textHospital.setText(hospital);
        textExaminer.setText(examiner);
        ACTVinterval.setText(interval);
        textOther.setText(other);

    }//onCreate

    public void selectDate(View view) {
        // Always passes 111, so createdDialog never returns null on this path.
        createdDialog(111).show();
    }

    protected Dialog createdDialog(int id) {
        switch (id) {
            case 111:
                // The picker opens at 1 January 1950 each time (month 0 is January) rather than at
                // the date already in the field.
                return new DatePickerDialog(this,
                        pickerListener, 1950, 0, 1);
        }
        // Any id other than 111 yields null.
        return null;
    }

    private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            DOByear = year;
            DOBmonth = monthOfYear;
            DOBday = dayOfMonth;

            // Example: year 1962, monthOfYear 4, dayOfMonth 7 gives "7. May 1962" in an English
            // locale.
            textDOB.setText(DOBday+ ". "+getMonth(DOBmonth) +" "+DOByear);
        }
    };

    public String getMonth(int month) {
        // Month names come from DateFormatSymbols for the default locale; month must be 0 to 11,
        // as the picker supplies.
        return new DateFormatSymbols().getMonths()[month];
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Consumes the action_settings item without doing anything else.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /*******************************************************************************************************
     * click buttons
     *******************************************************************************************************/

    public void clickPDcancel(View v) {

        // The caller gets no data, so its values stay as they were.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Clears the views only; nothing goes back to the caller until clickPDok.
     */
    public void clickPDreset(View v) {

        textDOB.setText("");
        textName.setText("");
        textID.setText("");
        textSurname.setText("");
        textHospital.setText("");
        textExaminer.setText("");
        ACTVinterval.setText("");
        textOther.setText("");

    }

    public void clickPDok(View v) {

        // Reads the current text of every view, so edits and resets made on screen are what get
        // returned.
        id = textID.getText().toString();
        name = textName.getText().toString();
        surname = textSurname.getText().toString();
        dob = textDOB.getText().toString();
        hospital = textHospital.getText().toString();
        examiner = textExaminer.getText().toString();
        interval = ACTVinterval.getText().toString();
        other = textOther.getText().toString();

        Intent resultIntent = new Intent();

        resultIntent.putExtra("id", id);
        resultIntent.putExtra("name", name);
        resultIntent.putExtra("surname", surname);
        resultIntent.putExtra("dob", dob);
        resultIntent.putExtra("hospital", hospital);
        resultIntent.putExtra("examiner", examiner);
        resultIntent.putExtra("interval", interval);
        resultIntent.putExtra("other", other);

        //vrnemo z rezultati
        setResult(Activity.RESULT_OK, resultIntent);
        // Finishing after setResult delivers resultIntent to the caller with RESULT_OK, under the
        // same eight keys onCreate reads.
        finish();

    }


}//class
