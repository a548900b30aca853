/*
 * Shows an sNIHSS-8 result built from intent extras: eight item scores, untestable flags and
 * explanations for items 6a, 6b and 10, the exam time, the pro flag and patient details. onCreate
 * sums the scores, fills a text line and rating bar for each item, and formats the non-empty
 * details. onActivityResult repeats the details formatting when PatientDetailsActivity returns.
 * The menusave flag, kept across recreation, shows or hides the save item: saves8NIHSS clears it
 * after writing through databasehandler, and a returned edit sets it again. clickActionShare
 * builds a text summary and hands it to a chooser.
 */
package com.rallerel.etz.nihstrokescale;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows the result of the 8-item shortened NIHSS (sNIHSS-8) passed in by intent extras. Lets the user edit
 * the patient details, store the result once per set of details, and share it as plain text.
 */
public class s8NIHSSActivityResult extends AppCompatActivity {

    /**
     * Progress bar for the total score.
     */
    private ProgressBar levelbartotal;

    /**
     * Created in onCreate and used only by saves8NIHSS to add the row.
     */
    private databasehandler dbhandler;

    /**
     * scale is assigned only in saves8NIHSS. patdetails holds the last details text built by
     * onCreate or onActivityResult.
     */
    private String currenttime, name, surname, dob, id, hospital, examiner, interval, other, patdetails, scale;
    /**
     * Item scores come only from the intent and are not put in saved state. After recreation they
     * are read from the intent again.
     */
    private int score1a, score2, score3, score4, score6a, score6b, score9, score10;
    /**
     * Sum of the eight scores. It lies in 0–24 when each item stays within the maximum shown for
     * it.
     */
    private int NIHSStotal;
    private TextView textTotal, text1a, text2, text3, text4, text6a, text6b, text9, text10, textViewDetail;
    private RatingBar  rating1a, rating2, rating3, rating4, rating6a, rating6b, rating9, rating10;
    /**
     * True shows the save menu item. saves8NIHSS sets it false, a returned details edit sets it
     * true, and onCreateOptionsMenu reads it.
     */
    private boolean menusave = true;
    private static final String MENU_SAVE_VALUE = "saveValue";
    /**
     * Untestable flags for items 6a, 6b and 10, plus the pro flag. A missing boolean extra reads
     * as false.
     */
    private boolean untestable6a, untestable6b, untestable10, pro;
    /**
     * Free-text explanations. Each replaces the score line only when its item scores 0 and is
     * marked untestable.
     */
    private String explain6a, explain6b, explain10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s8_nihssactivity_result);

        AdView mAdView = findViewById(R.id.adViewres3);
        // The ad banner is shown and a request made only in portrait. In landscape it is hidden
        // and no ad is requested.
        if ((this.getResources().getConfiguration().orientation) ==(Configuration.ORIENTATION_PORTRAIT)){
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("220C7E97A521F40848D151CD8455DA41")
                    .build();
            mAdView.loadAd(adRequest);
        }else{
            mAdView.setVisibility(View.GONE);
        }


        dbhandler = new databasehandler(this);

        // currenttime is not put in saved state, so it always comes from the intent.
        currenttime = getIntent().getStringExtra("currenttime");
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");
        // getInt returns 0 for a missing key, so an absent score adds nothing to the total and
        // shows as a 0 line.
        score1a = getIntent().getExtras().getInt("score1a");
        score2 = getIntent().getExtras().getInt("score2");
        score3 = getIntent().getExtras().getInt("score3");
        score4 = getIntent().getExtras().getInt("score4");
        score6a = getIntent().getExtras().getInt("score6a");
        untestable6a = getIntent().getExtras().getBoolean("untestable6a");
        explain6a = getIntent().getExtras().getString("explain6a");
        score6b = getIntent().getExtras().getInt("score6b");
        untestable6b = getIntent().getExtras().getBoolean("untestable6b");
        explain6b = getIntent().getExtras().getString("explain6b");
        score9 = getIntent().getExtras().getInt("score9");
        score10 = getIntent().getExtras().getInt("score10");
        untestable10 = getIntent().getExtras().getBoolean("untestable10");
        explain10 = getIntent().getExtras().getString("explain10");

        // pro selects the scale label in saves8NIHSS and is stored as 1 or 0.
        pro = getIntent().getExtras().getBoolean("pro");
        // calculate the total score
        NIHSStotal = score1a + score2 + score3 + score4 + score6a + score6b + score9 + score10;

        // Only menusave and the details are restored. The total and item texts are rebuilt from
        // the intent extras below.
        if(savedInstanceState!=null){
            // Defaults to true, so the save item is visible when the key is absent.
            menusave = savedInstanceState.getBoolean(MENU_SAVE_VALUE, true);
            id = savedInstanceState.getString("ID_save");
            surname = savedInstanceState.getString("surname_save");
            name = savedInstanceState.getString("name_save");
            dob = savedInstanceState.getString("dob_save");
            // These four details use unsuffixed keys, matching the keys onSaveInstanceState writes
            // in this class.
            hospital = savedInstanceState.getString("hospital");
            examiner = savedInstanceState.getString("examiner");
            interval = savedInstanceState.getString("interval");
            other  = savedInstanceState.getString("other");
        }

        // total score
        textTotal = findViewById(R.id.textViewtotal1);
        // The nihss_total format receives the total as an int argument.
        textTotal.setText(String.format(getResources().getString(R.string.nihss_total),NIHSStotal));
        levelbartotal = findViewById(R.id.progressBartotal);
        // 24 is the highest possible total, so the bar is full at the maximum score.
        levelbartotal.setMax(24);
        // For example, a total of 12 fills half of the 24-step bar.
        levelbartotal.setProgress(NIHSStotal);

        // item 1a
        String item1ap = "";
        // A score of exactly 1 uses the separate format resource nihss_itemscore1; other scores
        // use nihss_itemscore. Both formats get the score and the item maximum. A score outside
        // 0–3 leaves the text empty.
        if(score1a == 0){item1ap = String.format(this.getResources().getString(R.string.nihss_itemscore), score1a, (3)) + "i.e. " + getString(R.string.loc1a_0);}
        if(score1a == 1){item1ap = String.format(this.getResources().getString(R.string.nihss_itemscore1), score1a, (3)) + "i.e. " + getString(R.string.loc1a_1);}
        if(score1a == 2){item1ap = String.format(this.getResources().getString(R.string.nihss_itemscore), score1a, (3)) + "i.e. " + getString(R.string.loc1a_2);}
        if(score1a == 3){item1ap = String.format(this.getResources().getString(R.string.nihss_itemscore), score1a, (3)) + "i.e. " + getString(R.string.loc1a_3);}
        text1a = findViewById(R.id.textScore1a);
        text1a.setText(item1ap);
        rating1a = findViewById(R.id.ratingBar1a);
        // The rating bar is given the raw score, so a score of 2 shows 2 rated steps.
        rating1a.setRating(score1a);

        // item 2
        String item2p = "";
        // Item 2 has a maximum of 2, so there are only three branches and 2 is passed as the item
        // maximum.
        if(score2 == 0){item2p = String.format(this.getResources().getString(R.string.nihss_itemscore), score2, (2)) + "i.e. " + getString(R.string.gaze_0);}
        if(score2 == 1){item2p = String.format(this.getResources().getString(R.string.nihss_itemscore1), score2, (2)) + "i.e. " + getString(R.string.gaze_1);}
        if(score2 == 2){item2p = String.format(this.getResources().getString(R.string.nihss_itemscore), score2, (2)) + "i.e. " + getString(R.string.gaze_2);}
        text2 = findViewById(R.id.textScore2);
        text2.setText(item2p);
        rating2 = findViewById(R.id.ratingBar2);
        rating2.setRating(score2);

        // item 3
        String item3p = "";
        if(score3 == 0){item3p = String.format(this.getResources().getString(R.string.nihss_itemscore), score3, (3)) + "i.e. " + getString(R.string.visual_0);}
        if(score3 == 1){item3p = String.format(this.getResources().getString(R.string.nihss_itemscore1), score3, (3)) + "i.e. " + getString(R.string.visual_1);}
        if(score3 == 2){item3p = String.format(this.getResources().getString(R.string.nihss_itemscore), score3, (3)) + "i.e. " + getString(R.string.visual_2);}
        if(score3 == 3){item3p = String.format(this.getResources().getString(R.string.nihss_itemscore), score3, (3)) + "i.e. " + getString(R.string.visual_3);}
        text3 = findViewById(R.id.textScore3);
        text3.setText(item3p);
        rating3 = findViewById(R.id.ratingBar3);
        rating3.setRating(score3);

        // item 4
        String item4p = "";
        if(score4 == 0){item4p = String.format(this.getResources().getString(R.string.nihss_itemscore), score4, (3)) + "i.e. " + getString(R.string.loc4_0);}
        if(score4 == 1){item4p = String.format(this.getResources().getString(R.string.nihss_itemscore1), score4, (3)) + "i.e. " + getString(R.string.loc4_1);}
        if(score4 == 2){item4p = String.format(this.getResources().getString(R.string.nihss_itemscore), score4, (3)) + "i.e. " + getString(R.string.loc4_2);}
        if(score4 == 3){item4p = String.format(this.getResources().getString(R.string.nihss_itemscore), score4, (3)) + "i.e. " + getString(R.string.loc4_3);}
        text4 = findViewById(R.id.textScore4);
        text4.setText(item4p);
        rating4 = findViewById(R.id.ratingBar4);
        rating4.setRating(score4);

        // item 6a
        String item6ap = "";
        // Only a score of 0 depends on the untestable flag. A nonzero score keeps its normal
        // description even when untestable6a is set.
        if(score6a == 0 && !untestable6a){item6ap = String.format(this.getResources().getString(R.string.nihss_itemscore), score6a, (4)) + "i.e. " + getString(R.string.loc6a_0);}
        if(score6a == 1){item6ap = String.format(this.getResources().getString(R.string.nihss_itemscore1), score6a, (4)) + "i.e. " + getString(R.string.loc6a_1);}
        if(score6a == 2){item6ap = String.format(this.getResources().getString(R.string.nihss_itemscore), score6a, (4)) + "i.e. " + getString(R.string.loc6a_2);}
        if(score6a == 3){item6ap = String.format(this.getResources().getString(R.string.nihss_itemscore), score6a, (4)) + "i.e. " + getString(R.string.loc6a_3);}
        if(score6a == 4){item6ap = String.format(this.getResources().getString(R.string.nihss_itemscore), score6a, (4)) + "i.e. " + getString(R.string.loc6a_4);}
        // This check comes after the scored branches, so for a 0 score on an untestable item the
        // explanation text is what gets displayed.
        if(score6a == 0 && untestable6a){item6ap = explain6a;}
        text6a = findViewById(R.id.textScore6a);
        text6a.setText(item6ap);
        rating6a = findViewById(R.id.ratingBar6a);
        rating6a.setRating(score6a);

        // item 6b
        String item6bp = "";
        // Item 6b uses the same description strings as 6a; only the score differs.
        if(score6b == 0 && !untestable6b){item6bp = String.format(this.getResources().getString(R.string.nihss_itemscore), score6b, (4)) + "i.e. " + getString(R.string.loc6a_0);}
        if(score6b == 1){item6bp = String.format(this.getResources().getString(R.string.nihss_itemscore1), score6b, (4)) + "i.e. " + getString(R.string.loc6a_1);}
        if(score6b == 2){item6bp = String.format(this.getResources().getString(R.string.nihss_itemscore), score6b, (4)) + "i.e. " + getString(R.string.loc6a_2);}
        if(score6b == 3){item6bp = String.format(this.getResources().getString(R.string.nihss_itemscore), score6b, (4)) + "i.e. " + getString(R.string.loc6a_3);}
        if(score6b == 4){item6bp = String.format(this.getResources().getString(R.string.nihss_itemscore), score6b, (4)) + "i.e. " + getString(R.string.loc6a_4);}
        // Same rule as 6a: the explanation shows only for a 0 score with untestable6b set.
        if(score6b == 0 && untestable6b){item6bp = explain6b;}
        text6b = findViewById(R.id.textScore6b);
        text6b.setText(item6bp);
        rating6b = findViewById(R.id.ratingBar6b);
        rating6b.setRating(score6b);

        // item 9
        String item9p = "";
        if(score9 == 0){item9p = String.format(this.getResources().getString(R.string.nihss_itemscore), score9, (3)) + "i.e. " + getString(R.string.loc9_0);}
        if(score9 == 1){item9p = String.format(this.getResources().getString(R.string.nihss_itemscore1), score9, (3)) + "i.e. " + getString(R.string.loc9_1);}
        if(score9 == 2){item9p = String.format(this.getResources().getString(R.string.nihss_itemscore), score9, (3)) + "i.e. " + getString(R.string.loc9_2);}
        if(score9 == 3){item9p = String.format(this.getResources().getString(R.string.nihss_itemscore), score9, (3)) + "i.e. " + getString(R.string.loc9_3);}
        text9 = findViewById(R.id.textScore9);
        text9.setText(item9p);
        rating9 = findViewById(R.id.ratingBar9);
        rating9.setRating(score9);

        // item 10
        String item10p = "";
        // Item 10 has a maximum of 2 and handles untestable the same way as 6a and 6b.
        if(score10 == 0 && !untestable10){item10p = String.format(this.getResources().getString(R.string.nihss_itemscore), score10, (2)) + "i.e. " + getString(R.string.loc10_0);}
        if(score10 == 1){item10p = String.format(this.getResources().getString(R.string.nihss_itemscore1), score10, (2)) + "i.e. " + getString(R.string.loc10_1);}
        if(score10 == 2){item10p = String.format(this.getResources().getString(R.string.nihss_itemscore), score10, (2)) + "i.e. " + getString(R.string.loc10_2);}
        // For example, score10 = 0 with untestable10 true displays explain10 instead of the
        // loc10_0 description.
        if(score10 == 0 && untestable10){item10p = explain10;}
        text10 = findViewById(R.id.textScore10);
        text10.setText(item10p);
        rating10 = findViewById(R.id.ratingBar10);
        rating10.setRating(score10);


        // details
        boolean empty = true;
        // The capacity is only an initial size; the builder grows as lines are appended.
        StringBuilder strBuild = new StringBuilder(40);
        // Each detail is added only when non-null and non-empty, in the fixed order ID, Surname,
        // Name, DOB, Hospital, Examiner, Interval, Other. With only id "A1" set, the text is "ID:
        // A1\n".
        if(id !=null && !id.isEmpty()) {
            strBuild.append("ID: ");
            strBuild.append(id);
            strBuild.append("\n");
            empty = false;
        }
        if(surname !=null && !surname.isEmpty()) {
            strBuild.append("Surname: ");
            strBuild.append(surname);
            strBuild.append("\n");
            empty = false;
        }
        if(name !=null && !name.isEmpty()) {
            strBuild.append("Name: ");
            strBuild.append(name);
            strBuild.append("\n");
            empty = false;
        }
        if(dob !=null && !dob.isEmpty()) {
            strBuild.append("DOB: ");
            strBuild.append(dob);
            strBuild.append("\n");
            empty = false;
        }
        if(hospital !=null && !hospital.isEmpty()) {
            strBuild.append("Hospital: ");
            strBuild.append(hospital);
            strBuild.append("\n");
            empty = false;
        }
        if(examiner !=null && !examiner.isEmpty()) {
            strBuild.append("Examiner: ");
            strBuild.append(examiner);
            strBuild.append("\n");
            empty = false;
        }
        if(interval !=null && !interval.isEmpty()) {
            strBuild.append("Interval: ");
            strBuild.append(interval);
            strBuild.append("\n");
            empty = false;
        }
        if(other !=null && !other.isEmpty()) {
            strBuild.append("Other: ");
            strBuild.append(other);
            strBuild.append("\n");
            empty = false;
        }
        patdetails = strBuild.toString();
        textViewDetail = findViewById(R.id.textViewDetails);
        // empty stays true when no detail was appended. patdetails is then "" and the details
        // placeholder string is shown instead.
        if (empty){
            textViewDetail.setText(getResources().getString(R.string.details));
        }
        else{
            textViewDetail.setText(patdetails);
        }

    }

  // start the patient details activity
    public void editDetails(View view){
        // Sends the current details so the edit screen can show them.
        Intent intent1 = new Intent(this, PatientDetailsActivity.class);
        intent1.putExtra("id", id);
        intent1.putExtra("name", name);
        intent1.putExtra("surname", surname);
        intent1.putExtra("dob", dob);
        intent1.putExtra("hospital", hospital);
        intent1.putExtra("examiner", examiner);
        intent1.putExtra("interval", interval);
        intent1.putExtra("other", other);
        // Request code 2 is the value onActivityResult accepts.
        startActivityForResult(intent1, 2);
    }

    //get the patient details passed back from the patient details activity
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only request code 2 is handled. A cancelled edit leaves the details unchanged and shows
        // no message.
        if (requestCode == 2){
            if(resultCode == RESULT_OK){
                // A key missing from the reply sets its field to null, which the formatting below
                // then skips.
                id = data.getStringExtra("id");
                name = data.getStringExtra("name");
                surname = data.getStringExtra("surname");
                dob = data.getStringExtra("dob");
                hospital = data.getStringExtra("hospital");
                examiner = data.getStringExtra("examiner");
                interval = data.getStringExtra("interval");
                other = data.getStringExtra("other");

                // details
                boolean empty = true;
                // Same formatting as in onCreate, so a change to the labels or their order must be
                // made in both places.
                StringBuilder strBuild = new StringBuilder(500);
                if(id !=null && !id.isEmpty()) {
                    strBuild.append("ID: ");
                    strBuild.append(id);
                    strBuild.append("\n");
                    empty = false;
                }
                if(surname !=null && !surname.isEmpty()) {
                    strBuild.append("Surname: ");
                    strBuild.append(surname);
                    strBuild.append("\n");
                    empty = false;
                }
                if(name !=null && !name.isEmpty()) {
                    strBuild.append("Name: ");
                    strBuild.append(name);
                    strBuild.append("\n");
                    empty = false;
                }
                if(dob !=null && !dob.isEmpty()) {
                    strBuild.append("DOB: ");
                    strBuild.append(dob);
                    strBuild.append("\n");
                    empty = false;
                }
                if(hospital !=null && !hospital.isEmpty()) {
                    strBuild.append("Hospital: ");
                    strBuild.append(hospital);
                    strBuild.append("\n");
                    empty = false;
                }
                if(examiner !=null && !examiner.isEmpty()) {
                    strBuild.append("Examiner: ");
                    strBuild.append(examiner);
                    strBuild.append("\n");
                    empty = false;
                }
                if(interval !=null && !interval.isEmpty()) {
                    strBuild.append("Interval: ");
                    strBuild.append(interval);
                    strBuild.append("\n");
                    empty = false;
                }
                if(other !=null && !other.isEmpty()) {
                    strBuild.append("Other: ");
                    strBuild.append(other);
                    strBuild.append("\n");
                    empty = false;
                }
                patdetails = strBuild.toString();
                textViewDetail = findViewById(R.id.textViewDetails);
                if (empty){
                    textViewDetail.setText(getResources().getString(R.string.details));
                }
                else{
                    textViewDetail.setText(patdetails);
                }
                // New details make the result storable again. invalidateOptionsMenu causes
                // onCreateOptionsMenu to run again and apply the new visibility.
                menusave = true;
                invalidateOptionsMenu();
            }
        }
    }


    // save the sNIHSS-8 score
    public void saves8NIHSS(){
        // The database call takes ints, so each boolean is turned into 1 or 0 here.
        int p = 0, untes6a = 0, untes6b = 0, untes10 = 0;
        if(pro){p = 1;}
        if (untestable6a){untes6a = 1;}
        if (untestable6b){untes6b = 1;}
        if (untestable10){untes10 = 1;}

        // The label stored with the row, chosen by pro.
        if(pro){scale = "sNIHSS-8(pro) score: ";} else{scale = "sNIHSS-8 score: ";}
        StringBuilder query = new StringBuilder();
        // The first argument is id, surname and name joined by single spaces. A null field is
        // appended as the text "null" by StringBuilder.
        query.append(id);
        query.append(" ");
        query.append(surname);
        query.append(" ");
        query.append(name);
        // The argument order must match the addNIHSS parameter list exactly. The zeros and empty
        // strings fill the positions of the items this scale does not have. Booleans are passed as
        // 0/1 ints.
        dbhandler.addNIHSS(query.toString(), currenttime, id, surname, name, dob, hospital, examiner, interval, other,
                scale, p, score1a, 0, 0, score2, score3, score4, 0, 0, "", 0, 0, "",
                score6a, untes6a, explain6a, score6b, untes6b, explain6b, 0, 0, "", 0, score9, score10, untes10, explain10, 0, NIHSStotal);
        // The message and the hiding of the save item follow the addNIHSS call directly.
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.s8NIHSSsaved), Toast.LENGTH_SHORT).show();
        // Hiding the save item stops the same result being added again until the details are
        // edited.
        menusave = false;
        invalidateOptionsMenu();
    }

    //disable the back button
    @Override
    public void onBackPressed() {}


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_m_nihssactivity_result, menu);
        final MenuItem save = menu.findItem(R.id.menu_item_save);
        // Visibility is recomputed from menusave each time the menu is built, including after
        // invalidateOptionsMenu.
        if (!menusave) {
            save.setVisible(false);
        } else {
            save.setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()){
            // The share item builds and sends the text summary.
            case R.id.menu_item_share:
                clickActionShare();
                return true;

            case R.id.menu_item_save:
                // Saving also hides the save item; see saves8NIHSS.
                saves8NIHSS();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Keeps the save item hidden after recreation when the result was already stored.
        savedInstanceState.putBoolean(MENU_SAVE_VALUE, menusave);
        savedInstanceState.putString("ID_save", id);
        savedInstanceState.putString("surname_save", surname);
        savedInstanceState.putString("name_save", name);
        savedInstanceState.putString("dob_save", dob);
        // The unsuffixed keys here must stay identical to those read back in onCreate.
        savedInstanceState.putString("hospital", hospital);
        savedInstanceState.putString("examiner", examiner);
        savedInstanceState.putString("interval", interval);
        savedInstanceState.putString("other", other);
    }

    //share the results
    public void clickActionShare() {

        // Unlike the screen, every detail line is written even when empty, and null values appear
        // as "null" through string concatenation.
        String shareBody = "Shortened NIHSS-8 (sNIHSS-8) Results";
        shareBody += "\n";
        shareBody += "Date/Time of Exam: " + currenttime;
        shareBody += "\n";
        shareBody += "\n" + "PATIENT DETAILS";
        shareBody += "\n" + "ID: " + id;
        shareBody += "\n" + "Surname: " + surname;
        shareBody += "\n" + "Name: " + name;
        shareBody += "\n" + "DOB: " + dob;
        shareBody += "\n" + "Hospital: " + hospital;
        shareBody += "\n" + "Examiner: " + examiner;
        shareBody += "\n" + "Interval: " + interval;
        shareBody += "\n" + "Other: " + other;
        shareBody += "\n";

        shareBody += "\n" + "RESULTS";
        shareBody += "\n";

        // "/24" matches the maximum of the sum computed in onCreate.
        shareBody += "\n" + "sNIHSS-8 Score: " + String.valueOf(NIHSStotal) + " POINTS (/24 points)";
        shareBody += "\n";
        shareBody += "\n" + "Individual Item Points:";

        // item 1a
        shareBody += "\n" + "Item 1a- Level of Consciousness: " + String.valueOf(score1a) + " (/3 points)";

        // item 2
        shareBody += "\n" + "Item 2- Best Gaze: " + String.valueOf(score2) + " (/2 points)";

        // item 3
        shareBody += "\n" + "Item 3- Visual: " + String.valueOf(score3) + " (/3 points)";

        // item 4
        shareBody += "\n" + "Item 4- Facial Palsy: " + String.valueOf(score4) + " (/3 points)";

        // item 6a
        shareBody += "\n" + "Item 6a- Motor Left Leg: " + String.valueOf(score6a) + " (/4 points)";
        // The untestable note is appended on the same line as the item score.
        if(untestable6a){shareBody += " Item 6a was untestable!";}

        // item 6b
        shareBody += "\n" + "Item 6b- Motor Right Leg: " + String.valueOf(score6b) + " (/4 points)";
        // Same as 6a: the note goes on the score line.
        if(untestable6b){shareBody += " Item 6b was untestable!";}

        // item 9
        shareBody += "\n" + "Item 9- Best Language: " + String.valueOf(score9) + " (/3 points)";

        // item 10
        shareBody += "\n" + "Item 10- Dysarthria: " + String.valueOf(score10) + " (/2 points)";
        // Same as 6a: the note goes on the score line.
        if(untestable10){shareBody += " Item 10 was untestable!";}
        shareBody += "\n";

        // The heading appears only when at least one untestable item was marked so.
        if (untestable6a || untestable6b || untestable10){
            shareBody += "\n" + "Untestable Items Explanation:";
        }

        // Explanations are listed in the order 6a, 6b, 10, each only when its flag is set,
        // whatever the item's score.
        if(untestable6a){
            // Whenever untestable6a is set, explain6a must be non-null, or replace throws here.
            // Newlines are flattened so each explanation stays on one line of the shared text.
            shareBody += "\n" + "Item 6a: " + explain6a.replace("\n", " ");
        }

        if(untestable6b){
            // Like 6a, explain6b must be non-null whenever untestable6b is true, or replace
            // throws.
            shareBody += "\n" + "Item 6b: " + explain6b.replace("\n", " ");
        }

        if(untestable10){
            // Like 6a, explain10 must be non-null whenever untestable10 is true.
            shareBody += "\n" + "Item 10: " + explain10.replace("\n", " ");
        }

        shareBody += "\n";

        // An ACTION_SEND intent of type text/plain goes through a chooser, so the user picks the
        // receiving app each time.
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.setType("text/plain");
        startActivity(Intent.createChooser(sharingIntent, getResources().getText(R.string.sharei)));
    }

}
