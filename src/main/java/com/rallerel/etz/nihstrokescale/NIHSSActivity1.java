/*
 * Holds the patient details for a new assessment and hands them on. The eight strings arrive as
 * intent extras. When the activity is recreated they are overwritten by saved instance state, and
 * they can be replaced by the result of PatientDetailsActivity. goStart copies the same eight
 * values into the intent for NIHSSActivity1a, which begins scoring. onSaveInstanceState writes
 * them under the keys onCreate reads back.
 */
package com.rallerel.etz.nihstrokescale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class NIHSSActivity1 extends AppCompatActivity {

    /**
     * Patient details used by every handler here; each is null when the launching intent carried
     * no extra of that name and no later step set it.
     */
    private String id;
    private String surname;
    private String name;
    private String dob;
    private String hospital;
    private String examiner;
    private String interval;
    private String other;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nihssactivity1);

        // Intent extras are read first so that, when saved state exists, the block below
        // overwrites them; on recreation the saved values win over the original launch extras.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");

        // The keys read here must match those written in onSaveInstanceState, otherwise the fields
        // come back null after a recreation.
        if (savedInstanceState != null) {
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id is the menu item id and hides the patient id field inside this method.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void goStart(View view) {
        // Passes the details on under the same extra names this activity itself reads, so the
        // values travel unchanged into the scoring flow.
        Intent intent = new Intent(this, NIHSSActivity1a.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("surname", surname);
        intent.putExtra("dob", dob);
        intent.putExtra("hospital", hospital);
        intent.putExtra("examiner", examiner);
        intent.putExtra("interval", interval);
        intent.putExtra("other", other);
        startActivity(intent);
    }

    public void patientDetails (View view) {
        Intent intent = new Intent(this, PatientDetailsActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("name",name);
        intent.putExtra("surname",surname);
        intent.putExtra("dob", dob);
        intent.putExtra("hospital",hospital);
        intent.putExtra("examiner",examiner);
        intent.putExtra("interval", interval);
        intent.putExtra("other", other);
        // Request code 1 is the value onActivityResult checks to recognise the returning details
        // screen.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(requestCode == 1){
            if(resultCode == Activity.RESULT_OK){
                // On RESULT_OK all eight fields are replaced from the returned intent, so an extra
                // the details screen leaves out becomes null here.
                id = data.getStringExtra("id");
                name = data.getStringExtra("name");
                surname = data.getStringExtra("surname");
                dob = data.getStringExtra("dob");
                hospital = data.getStringExtra("hospital");
                examiner = data.getStringExtra("examiner");
                interval = data.getStringExtra("interval");
                other = data.getStringExtra("other");
                Toast.makeText(getApplicationContext(), this.getResources().getString(R.string.pdsaved), Toast.LENGTH_SHORT).show();
            }
            // On cancel the fields keep their earlier values; only a message is shown.
            if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), this.getResources().getString(R.string.pdcanceled), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the keys onCreate reads when savedInstanceState is not null.
        outState.putString("ID_save", id);
        outState.putString("surname_save", surname);
        outState.putString("name_save", name);
        outState.putString("dob_save", dob);
        outState.putString("hospital_save", hospital);
        outState.putString("examiner_save", examiner);
        outState.putString("interval_save", interval);
        outState.putString("other_save", other);
    }

    @Override
    public void onBackPressed() {
        // Back opens MainActivity instead of calling super, so the back press does not finish this
        // activity.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

}
