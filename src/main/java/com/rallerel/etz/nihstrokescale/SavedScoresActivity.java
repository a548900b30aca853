/*
 * Shows the rows of databasehandler as one text entry each in a ListView. onCreate binds an
 * ArrayAdapter to the shared scores list and attaches a TextWatcher. Both the watcher and the
 * initial call go through showScores, which queries getScores, rebuilds scores from the cursor and
 * then tells the adapter to redraw. The adapter must exist before showScores first runs, since
 * showScores notifies it.
 */
package com.rallerel.etz.nihstrokescale;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Lists the saved results, newest first: scale label and total, time of the exam and the patient
 * details. Typing in the filter field narrows the list to the records whose lookup string
 * ("id surname name") contains the typed text.
 */
public class SavedScoresActivity extends AppCompatActivity {

    private databasehandler dbhandler;
    private ArrayAdapter<String> adapter;
    /**
     * Backing list of the adapter; it is final and is only cleared and refilled, so the adapter
     * keeps seeing the same instance.
     */
    private final ArrayList<String> scores = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_scores);

        dbhandler = new databasehandler(this);

        ListView listScores = findViewById(R.id.listViewScores);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, scores);
        listScores.setAdapter(adapter);

        EditText textFilter = findViewById(R.id.editTextFilter);
        textFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-runs the whole query with the full current text, e.g. typing "Sm"
                // queries "S" and then "Sm".
                showScores(s.toString());
            }
        });

        // An empty filter becomes the pattern "%%", which matches every row whose lookup is not
        // null.
        showScores("");
    }

    // fill the list with the saved results whose lookup string contains the filter
    private void showScores(String filter) {
        // Cleared first so that rows which no longer match a narrower filter disappear.
        scores.clear();
        Cursor cursor = dbhandler.getScores(filter);
        while (cursor.moveToNext()) {
            StringBuilder strBuild = new StringBuilder(200);
            strBuild.append(cursor.getString(cursor.getColumnIndex(databasehandler.KEY_SCALE)));
            // The stored label already ends in ": ", so "sNIHSS-5 score: " and a total of 7 give
            // "sNIHSS-5 score: 7".
            strBuild.append(cursor.getInt(cursor.getColumnIndex(databasehandler.KEY_TOTAL)));
            strBuild.append("\n");
            strBuild.append(cursor.getString(cursor.getColumnIndex(databasehandler.KEY_TIME)));
            appendDetail(strBuild, "ID: ", cursor.getString(cursor.getColumnIndex(databasehandler.KEY_PATIENTID)));
            appendDetail(strBuild, "Surname: ", cursor.getString(cursor.getColumnIndex(databasehandler.KEY_SURNAME)));
            appendDetail(strBuild, "Name: ", cursor.getString(cursor.getColumnIndex(databasehandler.KEY_NAME)));
            appendDetail(strBuild, "DOB: ", cursor.getString(cursor.getColumnIndex(databasehandler.KEY_DOB)));
            appendDetail(strBuild, "Hospital: ", cursor.getString(cursor.getColumnIndex(databasehandler.KEY_HOSPITAL)));
            appendDetail(strBuild, "Examiner: ", cursor.getString(cursor.getColumnIndex(databasehandler.KEY_EXAMINER)));
            appendDetail(strBuild, "Interval: ", cursor.getString(cursor.getColumnIndex(databasehandler.KEY_INTERVAL)));
            appendDetail(strBuild, "Other: ", cursor.getString(cursor.getColumnIndex(databasehandler.KEY_OTHER)));
            scores.add(strBuild.toString());
        }
        // A new cursor is opened on every edit of the filter, so each one is closed here after
        // reading.
        cursor.close();
        adapter.notifyDataSetChanged();
    }

    // empty details are left out, as on the result screens
    private void appendDetail(StringBuilder strBuild, String label, String value) {
        // Null and empty values both add nothing, not even the line break.
        if (value != null && !value.isEmpty()) {
            strBuild.append("\n");
            strBuild.append(label);
            strBuild.append(value);
        }
    }
}
