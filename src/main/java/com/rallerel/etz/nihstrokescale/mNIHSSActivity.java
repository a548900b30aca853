/*
 * Keeps eight patient-detail strings as fields and passes them on. They arrive as intent extras
 * and survive recreation through the instance-state bundle. goStart forwards them as extras to
 * mNIHSSActivity1b. patientDetails sends the same eight extras to PatientDetailsActivity with
 * request code 1, and onActivityResult overwrites every field from the returned intent on
 * RESULT_OK. Incoming, outgoing and returned intents share the keys "id", "name" and so on, so
 * renaming a key in one place means renaming it in all of them.
 */
package com.rallerel.etz.nihstrokescale;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen of the m sequence. It keeps the patient details and hands them either to the first
 * item screen or to PatientDetailsActivity for editing.
 */
public class mNIHSSActivity extends AppCompatActivity {

    /**
     * Any of these is null when the launching intent lacks that extra, and it is forwarded as null
     * without checks.
     */
    private String id, name, surname, dob, hospital, examiner, interval, other;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_nihss);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");

        // The bundle is read after the intent extras, so its values win on recreation. This
        // matters because details edited through onActivityResult live only in these fields, while
        // getIntent still returns the values the screen was first launched with.
        if(savedInstanceState!=null){
            id = savedInstanceState.getString("ID_save");
            surname = savedInstanceState.getString("surname_save");
            name = savedInstanceState.getString("name_save");
            dob = savedInstanceState.getString("dob_save");
            hospital = savedInstanceState.getString("hospital_save");
            examiner = savedInstanceState.getString("examiner_save");
            interval = savedInstanceState.getString("interval_save");
            other = savedInstanceState.getString("other_save");
        }
    }

    /**
     * Sends the current field values to the first item screen, including any edits that came back
     * from PatientDetailsActivity.
     */
    public void goStart(View view){
        Intent s = new Intent(this, mNIHSSActivity1b.class);
        s.putExtra("id", id);
        s.putExtra("name", name);
        s.putExtra("surname", surname);
        s.putExtra("dob", dob);
        s.putExtra("hospital", hospital);
        s.putExtra("examiner", examiner);
        s.putExtra("interval", interval);
        s.putExtra("other", other);
        startActivity(s);
    }

    public void patientDetails(View view) {
        Intent b = new Intent(this, PatientDetailsActivity.class);
        b.putExtra("id", id);
        b.putExtra("name", name);
        b.putExtra("surname", surname);
        b.putExtra("dob", dob);
        b.putExtra("hospital", hospital);
        b.putExtra("examiner", examiner);
        b.putExtra("interval", interval);
        b.putExtra("other", other);
        // Request code 1 must match the check in onActivityResult, or the edited details would
        // never be copied into the fields.
        startActivityForResult(b,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        if(requestCode == 1){
            // Every field is overwritten, so a key missing from the result intent sets that field
            // to null.
            if(resultCode == RESULT_OK) {
                id = data.getStringExtra("id");
                name = data.getStringExtra("name");
                surname = data.getStringExtra("surname");
                dob = data.getStringExtra("dob");
                hospital = data.getStringExtra("hospital");
                examiner = data.getStringExtra("examiner");
                interval = data.getStringExtra("interval");
                other = data.getStringExtra("other");

                Toast.makeText(getApplicationContext(), getResources().getString(R.string.pdsaved), Toast.LENGTH_SHORT).show();
            }
            // A cancel leaves the fields untouched and only shows a toast; any other result code
            // is ignored.
            if(resultCode == RESULT_CANCELED){
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.pdcanceled), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing is inflated into the menu here, so the screen gets no options items of its own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(final Bundle savedInstanceState){
        super.onSaveInstanceState(savedInstanceState);
        // These keys must match the ones read in onCreate, or recreation would restore null for
        // the mismatched field.
        savedInstanceState.putString("ID_save",id);
        savedInstanceState.putString("surname_save",surname);
        savedInstanceState.putString("name_save",name);
        savedInstanceState.putString("dob_save",dob);
        savedInstanceState.putString("hospital_save",hospital);
        savedInstanceState.putString("examiner_save",examiner);
        savedInstanceState.putString("interval_save",interval);
        savedInstanceState.putString("other_save",other);
    }
    @Override
    public void onBackPressed() {
        // Starts MainActivity instead of calling super, so the default behaviour of finishing on
        // back does not run.
        Intent c7 = new Intent(this,MainActivity.class);
        startActivity(c7);
    }
}
