/*
 * Shows the results of a modified stroke-scale exam whose eleven item scores, untestable flags,
 * explanations and patient details arrive as Intent extras. onCreate adds the scores into a total
 * out of 31 and fills a text line and a rating bar for each item, then builds a patient-details
 * summary. editDetails and onActivityResult round-trip the patient fields through
 * PatientDetailsActivity under request code 2 and rebuild the summary. The menu either stores the
 * record through databasehandler.addNIHSS or shares a plain-text report. The menusave flag and the
 * patient fields survive activity recreation through onSaveInstanceState.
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

public class mNIHSSActivityResult extends AppCompatActivity {

    /**
     * Filled with the total score on a 0 to 31 scale; its max is set in onCreate before the
     * progress value.
     */
    private ProgressBar levelbartotal;

    /**
     * Created in onCreate and used only by savemNIHSS to store the result.
     */
    private databasehandler dbhandler;

    /**
     * Patient fields are read from the launching Intent, may be replaced by saved state or by the
     * details screen, and are later stored and shared. currenttime comes only from the Intent.
     * scale is assigned only when saving.
     */
    private String currenttime, name, surname, dob, id, hospital, examiner, interval, other, patdetails, scale;
    /**
     * Item scores are read once from the Intent and never reassigned, so the total and every item
     * line derive from these values alone.
     */
    private int score1b, score1c, score2, score3, score5a, score5b, score6a, score6b, score8, score9, score11;
    private int NIHSStotal;
    private TextView textTotal, text1b, text1c, text2, text3, text5a, text5b, text6a, text6b, text8, text9, text11, textViewDetail;
    private RatingBar  rating1b, rating1c, rating2, rating3, rating5a, rating5b, rating6a, rating6b, rating8, rating9, rating11;
    /**
     * Controls whether the save menu item is visible. It starts true, becomes false after a save,
     * becomes true again after patient details are edited, and is kept across recreation.
     */
    private boolean menusave = true;
    private static final String MENU_SAVE_VALUE = "saveValue";
    /**
     * Each untestable flag swaps that item's score text for its explanation when the score is 0;
     * pro picks the scale label and the stored flag value.
     */
    private boolean untestable5a, untestable5b, untestable6a, untestable6b, pro;
    /**
     * Free-text explanations for untestable motor items; they are shown on screen, stored, and
     * flattened to one line when shared.
     */
    private String explain5a, explain5b, explain6a, explain6b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_nihssactivity_result);

        // The ad is requested only in portrait; in landscape the view is set to GONE so it takes
        // no layout space.
        AdView mAdView = findViewById(R.id.adViewres2);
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


        // The handler needs this activity as its context, so it is created here rather than at
        // field initialisation.
        dbhandler = new databasehandler(this);

        // getStringExtra returns null for an absent key, so any patient field not sent by the
        // caller starts as null and is skipped later by the non-empty checks.
        currenttime = getIntent().getStringExtra("currenttime");
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        surname = getIntent().getStringExtra("surname");
        dob = getIntent().getStringExtra("dob");
        hospital = getIntent().getStringExtra("hospital");
        examiner = getIntent().getStringExtra("examiner");
        interval = getIntent().getStringExtra("interval");
        other = getIntent().getStringExtra("other");
        // Bundle.getInt returns 0 for a missing key, so an item the caller did not send counts as
        // 0 in the total and shows that item's 0 description.
        score1b = getIntent().getExtras().getInt("score1b");
        score1c = getIntent().getExtras().getInt("score1c");
        score2 = getIntent().getExtras().getInt("score2");
        score3 = getIntent().getExtras().getInt("score3");
        score5a = getIntent().getExtras().getInt("score5a");
        untestable5a = getIntent().getExtras().getBoolean("untestable5a");
        explain5a = getIntent().getExtras().getString("explain5a");
        score5b = getIntent().getExtras().getInt("score5b");
        untestable5b = getIntent().getExtras().getBoolean("untestable5b");
        explain5b = getIntent().getExtras().getString("explain5b");
        score6a = getIntent().getExtras().getInt("score6a");
        untestable6a = getIntent().getExtras().getBoolean("untestable6a");
        explain6a = getIntent().getExtras().getString("explain6a");
        score6b = getIntent().getExtras().getInt("score6b");
        untestable6b = getIntent().getExtras().getBoolean("untestable6b");
        explain6b = getIntent().getExtras().getString("explain6b");
        score8 = getIntent().getExtras().getInt("score8");
        score9 = getIntent().getExtras().getInt("score9");
        score11 = getIntent().getExtras().getInt("score11");

        // The pro flag only changes the scale label and the 1/0 value passed to the database; it
        // does not change scoring.
        pro = getIntent().getExtras().getBoolean("pro");
        // calculate the total score
        NIHSStotal = score1b + score1c + score2 + score3 + score5a + score5b + score6a + score6b + score8 + score9 + score11;

        // Saved state is read after the Intent extras so that details edited before a rotation
        // overwrite the original extras. Scores and currenttime are not saved and are always
        // re-read from the Intent. Example: the ID is edited from "A1" to "B2", then the device
        // rotates; the Intent still holds "A1", but this block restores "B2".
        if(savedInstanceState!=null){
            menusave = savedInstanceState.getBoolean(MENU_SAVE_VALUE, true);
            id = savedInstanceState.getString("ID_save");
            surname = savedInstanceState.getString("surname_save");
            name = savedInstanceState.getString("name_save");
            dob = savedInstanceState.getString("dob_save");
            hospital = savedInstanceState.getString("hospital");
            examiner = savedInstanceState.getString("examiner");
            interval = savedInstanceState.getString("interval");
            other  = savedInstanceState.getString("other");
        }

        // total score
        textTotal = findViewById(R.id.textViewtotal1);
        // The total is formatted into a string resource, for example a total of 7 is inserted as
        // its integer argument.
        textTotal.setText(String.format(getResources().getString(R.string.nihss_total),NIHSStotal));
        levelbartotal = findViewById(R.id.progressBartotal);
        // 31 is the sum of the item maxima used below: 2+2+2+3+4+4+4+4+1+3+2 = 31, so a full-score
        // exam fills the bar.
        levelbartotal.setMax(31);
        levelbartotal.setProgress(NIHSStotal);

        // item 1b
        String item1bp = "";
        // Each line formats the score and the item maximum (2 here) into a resource, then appends
        // "i.e. " and that level's description. A score of 1 uses a separate format resource. A
        // score outside 0 to 2 matches no branch and leaves the text empty.
        if(score1b == 0){item1bp = String.format(this.getResources().getString(R.string.nihss_itemscore), score1b, (2)) + "i.e. " + getString(R.string.loc1b_0);}
        if(score1b == 1){item1bp = String.format(this.getResources().getString(R.string.nihss_itemscore1), score1b, (2)) + "i.e. " + getString(R.string.loc1b_1);}
        if(score1b == 2){item1bp = String.format(this.getResources().getString(R.string.nihss_itemscore), score1b, (2)) + "i.e. " + getString(R.string.loc1b_2);}
        text1b = findViewById(R.id.textScore1b);
        text1b.setText(item1bp);
        rating1b = findViewById(R.id.ratingBar1b);
        // RatingBar takes a float, so the int score is widened; the bar shows the raw points, e.g.
        // 2 stars for a score of 2.
        rating1b.setRating(score1b);

        // item 1c
        String item1cp = "";
        if(score1c == 0){item1cp = String.format(this.getResources().getString(R.string.nihss_itemscore), score1c, (2)) + "i.e. " + getString(R.string.loc1c_0);}
        if(score1c == 1){item1cp = String.format(this.getResources().getString(R.string.nihss_itemscore1), score1c, (2)) + "i.e. " + getString(R.string.loc1c_1);}
        if(score1c == 2){item1cp = String.format(this.getResources().getString(R.string.nihss_itemscore), score1c, (2)) + "i.e. " + getString(R.string.loc1c_2);}
        text1c = findViewById(R.id.textScore1c);
        text1c.setText(item1cp);
        rating1c = findViewById(R.id.ratingBar1c);
        rating1c.setRating(score1c);

        // item 2
        String item2p = "";
        if(score2 == 0){item2p = String.format(this.getResources().getString(R.string.nihss_itemscore), score2, (2)) + "i.e. " + getString(R.string.gaze_0);}
        if(score2 == 1){item2p = String.format(this.getResources().getString(R.string.nihss_itemscore1), score2, (2)) + "i.e. " + getString(R.string.gaze_1);}
        if(score2 == 2){item2p = String.format(this.getResources().getString(R.string.nihss_itemscore), score2,(2)) + "i.e. " + getString(R.string.gaze_2);}
        text2 = findViewById(R.id.textScore2);
        text2.setText(item2p);
        rating2 = findViewById(R.id.ratingBar2);
        rating2.setRating(score2);

        // item 3
        String item3p = "";
        // Item 3 has four levels, 0 to 3, so the maximum passed into the format is 3 and there is
        // one branch per level.
        if(score3 == 0){item3p = String.format(this.getResources().getString(R.string.nihss_itemscore), score3, (3)) + "i.e. " + getString(R.string.visual_0);}
        if(score3 == 1){item3p = String.format(this.getResources().getString(R.string.nihss_itemscore1), score3,(3)) + "i.e. " + getString(R.string.visual_1);}
        if(score3 == 2){item3p = String.format(this.getResources().getString(R.string.nihss_itemscore), score3, (3)) + "i.e. " + getString(R.string.visual_2);}
        if(score3 == 3){item3p = String.format(this.getResources().getString(R.string.nihss_itemscore),score3,(3)) + "i.e. " + getString(R.string.visual_3);}
        text3 = findViewById(R.id.textScore3);
        text3.setText(item3p);
        rating3 = findViewById(R.id.ratingBar3);
        rating3.setRating(score3);


        //item 5a
        String item5ap = "";
        // A score of 0 has two meanings here. When the item is not flagged untestable it shows the
        // normal 0 description; when it is flagged, the branch below shows the explanation
        // instead. Scores 1 to 4 always show the formatted text, whatever the flag says.
        if(score5a == 0 && !untestable5a){item5ap =  String.format(this.getResources().getString(R.string.nihss_itemscore), score5a,(4)) + "i.e. " + getString(R.string.loc5a_0);}
        if(score5a == 1){item5ap =  String.format(this.getResources().getString(R.string.nihss_itemscore1), score5a,(4)) + "i.e. " + getString(R.string.loc5a_1);}
        if(score5a == 2){item5ap =  String.format(this.getResources().getString(R.string.nihss_itemscore), score5a,(4)) + "i.e. " + getString(R.string.loc5a_2);}
        if(score5a == 3){item5ap =  String.format(this.getResources().getString(R.string.nihss_itemscore),score5a,(4)) + "i.e. " + getString(R.string.loc5a_3);}
        if(score5a == 4){item5ap =  String.format(this.getResources().getString(R.string.nihss_itemscore),score5a,(4)) + "i.e. " + getString(R.string.loc5a_4);}
        // The explanation is displayed as given; it also feeds the stored record and the shared
        // report.
        if(score5a == 0 && untestable5a){item5ap = explain5a;}


        text5a = findViewById(R.id.textScore5a);
        text5a.setText(item5ap);
        rating5a = findViewById(R.id.ratingBar5a);
        rating5a.setRating(score5a);



        // item 5b
        text5b = findViewById(R.id.textScore5b);
        String item5bp = "";
        // Item 5b reuses the loc5a description strings, so changing those resources changes the
        // text of both arm items.
        if(score5b == 0 && !untestable5b){item5bp =  String.format(this.getResources().getString(R.string.nihss_itemscore),score5b, (4)) + "i.e. " + getString(R.string.loc5a_0);}
        if(score5b == 1){item5bp =  String.format(this.getResources().getString(R.string.nihss_itemscore1), score5b, (4)) + "i.e. " + getString(R.string.loc5a_1);}
        if(score5b == 2){item5bp =  String.format(this.getResources().getString(R.string.nihss_itemscore),score5b, (4)) + "i.e. " + getString(R.string.loc5a_2);}
        if(score5b == 3){item5bp =  String.format(this.getResources().getString(R.string.nihss_itemscore),score5b, (4)) + "i.e. " + getString(R.string.loc5a_3);}
        if(score5b == 4){item5bp =  String.format(this.getResources().getString(R.string.nihss_itemscore),score5b,(4)) + "i.e. " + getString(R.string.loc5a_4);}
        if(score5b == 0 && untestable5b){item5bp = explain5b;}

        // Set after the branches so the text view gets whichever branch matched last, or the empty
        // string if none did.
        text5b.setText(item5bp);
        rating5b = findViewById(R.id.ratingBar5b);
        rating5b.setRating(score5b);

        // item 6A
        String item6ap = "";
        // Same pattern as 5a: 0 without the untestable flag shows the description, 0 with the flag
        // shows explain6a, and 1 to 4 show the formatted level.
        if(score6a == 0 && !untestable6a){item6ap =  String.format(this.getResources().getString(R.string.nihss_itemscore), score6a,(4)) + "i.e. " + getString(R.string.loc6a_0);}
        if(score6a == 1){item6ap =  String.format(this.getResources().getString(R.string.nihss_itemscore1),score6a, (4)) + "i.e. " + getString(R.string.loc6a_1);}
        if(score6a == 2){item6ap =  String.format(this.getResources().getString(R.string.nihss_itemscore),score6a, (4)) + "i.e. " + getString(R.string.loc6a_2);}
        if(score6a == 3){item6ap =  String.format(this.getResources().getString(R.string.nihss_itemscore),score6a, (4)) + "i.e. " + getString(R.string.loc6a_3);}
        if(score6a == 4){item6ap =  String.format(this.getResources().getString(R.string.nihss_itemscore), score6a,(4)) + "i.e. " + getString(R.string.loc6a_4);}
        if(score6a == 0 && untestable6a){item6ap = explain6a;}

        text6a = findViewById(R.id.textScore6a);
        text6a.setText(item6ap);
        rating6a = findViewById(R.id.ratingBar6a);
        rating6a.setRating(score6a);

        // item 6b
        String item6bp = "";
        // Item 6b reuses the loc6a description strings, so both leg items share their level texts.
        if(score6b == 0 && !untestable6b){item6bp =  String.format(this.getResources().getString(R.string.nihss_itemscore), score6b,(4)) + "i.e. " + getString(R.string.loc6a_0);}
        if(score6b == 1){item6bp =  String.format(this.getResources().getString(R.string.nihss_itemscore1), score6b, (4)) + "i.e. " + getString(R.string.loc6a_1);}
        if(score6b == 2){item6bp =  String.format(this.getResources().getString(R.string.nihss_itemscore), score6b, (4)) + "i.e. " + getString(R.string.loc6a_2);}
        if(score6b == 3){item6bp =  String.format(this.getResources().getString(R.string.nihss_itemscore), score6b, (4)) + "i.e. " + getString(R.string.loc6a_3);}
        if(score6b == 4){item6bp =  String.format(this.getResources().getString(R.string.nihss_itemscore), score6b, (4)) + "i.e. " + getString(R.string.loc6a_4);}
        if(score6b == 0 && untestable6b){item6bp = explain6b;}

        text6b = findViewById(R.id.textScore6b);
        text6b.setText(item6bp);
        rating6b = findViewById(R.id.ratingBar6b);
        rating6b.setRating(score6b);



        // item 8
        String item8p = "";
        // Item 8 tops out at 1 point; its level-1 text comes from a resource specific to this
        // modified form.
        if(score8 == 0){item8p =  String.format(this.getResources().getString(R.string.nihss_itemscore), score8, (1)) + "i.e. " + getString(R.string.loc8_0);}
        if(score8 == 1){item8p =  String.format(this.getResources().getString(R.string.nihss_itemscore1), score8, (1)) + "i.e. " + getString(R.string.loc8_1mNIHSS);}
        text8 = findViewById(R.id.textScore8);
        text8.setText(item8p);
        rating8 = findViewById(R.id.ratingBar8);
        rating8.setRating(score8);

        //item 9
        String item9p = "";
        // Item 9 has levels 0 to 3, with a maximum of 3.
        if(score9 == 0){item9p =  String.format(this.getResources().getString(R.string.nihss_itemscore),score9, (3)) + "i.e. " + getString(R.string.loc9_0);}
        if(score9 == 1){item9p =  String.format(this.getResources().getString(R.string.nihss_itemscore1), score9,(3)) + "i.e. " + getString(R.string.loc9_1);}
        if(score9 == 2){item9p =  String.format(this.getResources().getString(R.string.nihss_itemscore), score9,(3)) + "i.e. " + getString(R.string.loc9_2);}
        if(score9 == 3){item9p =  String.format(this.getResources().getString(R.string.nihss_itemscore), score9,(3)) + "i.e. " + getString(R.string.loc9_3);}
        text9 = findViewById(R.id.textScore9);
        text9.setText(item9p);
        rating9 = findViewById(R.id.ratingBar9);
        rating9.setRating(score9);

        // item 11
        String item11p = "";
        // Item 11 has levels 0 to 2, with a maximum of 2.
        if(score11 == 0){item11p =  String.format(this.getResources().getString(R.string.nihss_itemscore), score11, (2)) + "i.e. " + getString(R.string.loc11_0);}
        if(score11 == 1){item11p =  String.format(this.getResources().getString(R.string.nihss_itemscore1), score11,(2)) + "i.e. " + getString(R.string.loc11_1);}
        if(score11 == 2){item11p =  String.format(this.getResources().getString(R.string.nihss_itemscore), score11,(2)) + "i.e. " + getString(R.string.loc11_2);}
        text11 = findViewById(R.id.textScore11);
        text11.setText(item11p);
        rating11 = findViewById(R.id.ratingBar11);
        rating11.setRating(score11);


        // details
        boolean empty = true;
        // The capacity is only an initial size; the builder grows as needed. empty stays true
        // unless at least one field is appended.
        StringBuilder strBuild = new StringBuilder(40);
        // Each field adds one "Label: value" line only when it is non-null and non-empty. Example:
        // only ID "12" and Hospital "North" set gives "ID: 12\nHospital: North\n". Order is fixed:
        // ID, Surname, Name, DOB, Hospital, Examiner, Interval, Other.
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
        // patdetails keeps the built text in a field; the text view below reads it only when at
        // least one field was present.
        patdetails = strBuild.toString();
        textViewDetail = findViewById(R.id.textViewDetails);
        // With no fields at all, a placeholder string resource is shown instead of an empty view.
        if (empty){
            textViewDetail.setText(getResources().getString(R.string.details));
        }
        else{
            textViewDetail.setText(patdetails);
        }

    }

  // start the patient details activity
    public void editDetails(View view){
        // The current patient fields are sent under the same keys that onActivityResult reads
        // back. Request code 2 must match the check there, or the returned details are ignored.
        Intent intent1 = new Intent(this, PatientDetailsActivity.class);
        intent1.putExtra("id", id);
        intent1.putExtra("name", name);
        intent1.putExtra("surname", surname);
        intent1.putExtra("dob", dob);
        intent1.putExtra("hospital", hospital);
        intent1.putExtra("examiner", examiner);
        intent1.putExtra("interval", interval);
        intent1.putExtra("other", other);
        startActivityForResult(intent1, 2);
    }

    //get the patient details passed back from the patient details activity
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only results from the details screen are handled; any other request code falls through
        // with no change.
        if (requestCode == 2){
            // A cancelled or failed result leaves the current details, summary and save-menu state
            // untouched.
            if(resultCode == RESULT_OK){
                // Every field is replaced from the result, so a key the details screen does not
                // return becomes null and drops out of the summary.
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
                // This rebuild repeats the summary logic from onCreate line for line; a change to
                // labels or order must be made in both places to keep the screens consistent.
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
                // Saving is enabled again so the record can be stored with the new details.
                // invalidateOptionsMenu makes the system call onCreateOptionsMenu, which reads
                // menusave.
                menusave = true;
                invalidateOptionsMenu();
            }
        }
    }


    // save the mNIHSS score
    public void savemNIHSS(){
        // The database call takes ints for the boolean flags, so each true flag becomes 1 and each
        // false flag stays 0.
        int p = 0, untes5a = 0, untes5b = 0, untes6a = 0, untes6b = 0;
        if(pro){p = 1;}
        if (untestable5a){untes5a = 1;}
        if (untestable5b){untes5b = 1;}
        if (untestable6a){untes6a = 1;}
        if (untestable6b){untes6b = 1;}

        // The label text goes into the stored record and differs only by the pro flag.
        if(pro){scale = "mNIHSS(pro) score: ";} else{scale = "mNIHSS score: ";}
        // The first argument joins id, surname and name with single spaces, e.g. "12 Smith Ann".
        StringBuilder query = new StringBuilder();
        query.append(id);
        query.append(" ");
        query.append(surname);
        query.append(" ");
        query.append(name);
        // Arguments are positional and must stay in the order addNIHSS declares. The literal 0
        // values and empty strings fill slots whose values this activity does not collect, and the
        // computed total goes last.
        dbhandler.addNIHSS(query.toString(), currenttime, id, surname, name, dob, hospital, examiner, interval, other,
                scale, p,0, score1b, score1c, score2, score3, 0, score5a, untes5a, explain5a, score5b, untes5b, explain5b,
                score6a, untes6a, explain6a, score6b, untes6b, explain6b, 0, 0, "", score8, score9, 0, 0, "", score11, NIHSStotal);
        // The confirmation is shown after addNIHSS returns; no result from the call is checked.
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.mNIHSSsaved), Toast.LENGTH_SHORT).show();
        // Hiding the save item after one save means pressing it again cannot add a duplicate row
        // for the same exam until details are edited.
        menusave = false;
        invalidateOptionsMenu();
    }

    //disable the back button
    @Override
    public void onBackPressed() {}


    /**
     * Called on first display and again after each invalidateOptionsMenu, so the save item always
     * follows the current menusave value.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_m_nihssactivity_result, menu);
        // Only the save item's visibility changes; the share item stays visible.
        final MenuItem save = menu.findItem(R.id.menu_item_save);
        if (!menusave) {
            save.setVisible(false);
        } else {
            save.setVisible(true);
        }
        return true;
    }

    /**
     * Returning true for the two handled items consumes the click; other items go to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()){
            case R.id.menu_item_share:
                clickActionShare();
                return true;

            case R.id.menu_item_save:
                // Saving also hides the save item through menusave and invalidateOptionsMenu
                // inside savemNIHSS.
                savemNIHSS();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The keys written here must match those read in onCreate. The name-like fields use a "_save"
     * suffix while the other four use their bare names.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Keeping menusave means a rotation after saving does not bring back the save item.
        savedInstanceState.putBoolean(MENU_SAVE_VALUE, menusave);
        savedInstanceState.putString("ID_save", id);
        savedInstanceState.putString("surname_save", surname);
        savedInstanceState.putString("name_save", name);
        savedInstanceState.putString("dob_save", dob);
        savedInstanceState.putString("hospital", hospital);
        savedInstanceState.putString("examiner", examiner);
        savedInstanceState.putString("interval", interval);
        savedInstanceState.putString("other", other);
    }

    //share the results
    public void clickActionShare() {

        // The report is built as one string with fixed section headers, and a newline before each
        // line.
        String shareBody = "11-item Modified NIHSS (mNIHSS) Results";
        shareBody += "\n";
        shareBody += "Date/Time of Exam: " + currenttime;
        shareBody += "\n";
        shareBody += "\n" + "PATIENT DETAILS";
        // Patient fields are concatenated directly, so an absent field prints through Java's
        // string conversion rather than being skipped as in the on-screen summary.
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

        // The total is reported against the fixed maximum of 31 used for the progress bar.
        shareBody += "\n" + "mNIHSS Score: " + String.valueOf(NIHSStotal) + " POINTS (/31 points)";
        shareBody += "\n";
        shareBody += "\n" + "Individual Item Points:";

        shareBody += "\n" + "Item 1b- LOC Questions: " + String.valueOf(score1b) + " (/2 points)";

        shareBody += "\n" + "Item 1c- LOC Commands: " + String.valueOf(score1c) + " (/2 points)";

        shareBody += "\n" + "Item 2- Best Gaze: " + String.valueOf(score2) + " (/2 points)";

        shareBody += "\n" + "Item 3- Visual: " + String.valueOf(score3) + " (/3 points)";

        // item 5a
        shareBody += "\n" + "Item 5a- Motor Left Arm: " + String.valueOf(score5a) + " (/4 points)";
        // The untestable note is appended to the end of the item's own score line, not on a new
        // line.
        if(untestable5a){shareBody += " Item 5a was untestable!";}

        // item 5b
        shareBody += "\n" + "Item 5b- Motor Right Arm: " + String.valueOf(score5b) + " (/4 points)";
        if(untestable5b){shareBody += " Item 5b was untestable!";}

        //item 6a
        shareBody += "\n" + "Item 6a- Motor Left Leg: " + String.valueOf(score6a) + " (/4 points)";
        if(untestable6a){shareBody += " Item 6a was untestable!";}

        //item 6b
        shareBody += "\n" + "Item 6b- Motor Right Leg: " + String.valueOf(score6b) + " (/4 points)";
        if(untestable6b){shareBody += " Item 6b was untestable!";}

        // item 8
        shareBody += "\n" + "Item 8- Sensory: " + String.valueOf(score8) + " (/1 point)";

        // item 9
        shareBody += "\n" + "Item 9- Best Language: " + String.valueOf(score9) + " (/3 points)";

        // item 11
        shareBody += "\n" + "Item 11- Extinction and Inattention (Neglect): " + String.valueOf(score11) + " (/2 points)";
        shareBody += "\n";

        // The explanation header appears only if at least one motor item is flagged untestable.
        if (untestable5a || untestable5b || untestable6a || untestable6b){
            shareBody += "\n" + "Untestable Items Explanation:";
        }

        if(untestable5a){
            // Newlines inside an explanation become spaces, so each explanation takes a single
            // line after its "Item" label.
            shareBody += "\n" + "Item 5a: " + explain5a.replace("\n", " ");
        }

        if(untestable5b){
            shareBody += "\n" + "Item 5b: " + explain5b.replace("\n", " ");
        }

        if(untestable6a){
            shareBody += "\n" + "Item 6a: " + explain6a.replace("\n", " ");
        }

        if(untestable6b){
            shareBody += "\n" + "Item 6b: " + explain6b.replace("\n", " ");
        }

        shareBody += "\n";

        // An ACTION_SEND intent with text/plain type and EXTRA_TEXT carries the whole report as
        // plain text.
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.setType("text/plain");
        // The chooser lets the user pick the receiving app every time, titled from a string
        // resource.
        startActivity(Intent.createChooser(sharingIntent, getResources().getText(R.string.sharei)));
    }

}
