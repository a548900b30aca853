/*
 * Runs the app's start screen: a first-launch disclaimer that must be accepted, a banner ad, and a
 * persisted pro toggle. The toggle's state lives both in the profess field and in the "pro" key of
 * the PREFS_NAME preferences. Each toggle change writes both, and onCreate restores the field from
 * the preference. startnihss reads profess to choose between the pro scoring screens and the basic
 * ones, which receive blank patient fields as extras. The remaining handlers open saved scores,
 * help, an about dialog and a store listing.
 */
package com.rallerel.etz.nihstrokescale;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {
    /**
     * Holds the "accepted" disclaimer flag and the "pro" mode flag. Both are always opened with
     * MODE_PRIVATE.
     */
    public static final String PREFS_NAME = "user_conditions";
    /**
     * Mirror of the saved "pro" preference, loaded in onCreate and updated by the toggle listener.
     * startnihss reads it to choose which activity each scale button opens.
     */
    private boolean profess;
    /**
     * The pro on/off button, whose bottom compound drawable shows the platform's on or off
     * indicator to match profess.
     */
    private ToggleButton proonoff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();

        final SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        /* Load ads */

        AdView mAdView = findViewById(R.id.adViewmain);
        // Devices registered with addTestDevice are served test ads, while all others get live
        // ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("220C7E97A521F40848D151CD8455DA41").build();
        mAdView.loadAd(adRequest);

        // The disclaimer appears only while "accepted" is missing or false. It therefore reappears
        // on every launch until the user agrees.
        if (!settings.getBoolean("accepted", false)) {
            AlertDialog.Builder alertdialogdisclaimer = new AlertDialog.Builder(this);
            // Not cancelable, so neither back nor a tap outside dismisses it, and the user must
            // pick agree or disagree.
            alertdialogdisclaimer.setTitle(R.string.disclaimertitle)
                    .setIcon(R.mipmap.alert)
                    .setMessage(R.string.disclaimer)
                    .setCancelable(false)
                    .setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                            SharedPreferences.Editor editor = settings.edit();
                            editor.putBoolean("accepted", true);
                            // commit writes synchronously, so the acceptance is on disk before the
                            // dialog closes.
                            editor.commit();
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(R.string.disagree, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // Declining ends the whole process rather than just this activity.
                            // "accepted" stays false, so the disclaimer returns on the next
                            // launch.
                            System.exit(0);
                        }
                    });
            alertdialogdisclaimer.create();
            alertdialogdisclaimer.show();

        }

        // Defaults to false, so a fresh install starts in basic mode.
        profess = settings.getBoolean("pro", false);
        proonoff = findViewById(R.id.proswitch);

        // The checked state is restored before the listener is attached, so restoring it does not
        // trigger a preference write.
        proonoff.setChecked(profess);

        // The indicator is drawn here because the listener, which normally swaps it, is not
        // attached yet.
        if (profess) {
            proonoff.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, android.R.drawable.button_onoff_indicator_on);
        } else {
            proonoff.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, android.R.drawable.button_onoff_indicator_off);
        }

        proonoff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each branch updates the field, the indicator and the stored flag together, so
                // the next onCreate restores the same mode.
                if (isChecked) {
                    profess = true;
                    proonoff.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, android.R.drawable.button_onoff_indicator_on);
                    SharedPreferences settingspro = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editpro = settingspro.edit();

                    editpro.putBoolean("pro", true);
                    editpro.commit();

                } else {
                    profess = false;
                    proonoff.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, android.R.drawable.button_onoff_indicator_off);
                    SharedPreferences settingspro = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editpro = settingspro.edit();

                    editpro.putBoolean("pro", false);
                    editpro.commit();
                }

            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the options menu stays empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shared click handler for the four scale buttons, dispatched on the clicked view's id. In pro
     * mode each button opens its pro activity with no extras. Otherwise it opens the basic
     * activity with eight patient-detail extras set to empty strings. For example, buttonSNIHSS5
     * with profess false starts s5NIHSSActivity with id, name, surname, dob, hospital, examiner,
     * interval and other all blank. Views with any other id do nothing.
     */
    public void startnihss(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.buttonNIHSS:
                if (profess) {
                    intent = new Intent(this, NIHSSproActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, NIHSSActivity1.class);
                    intent.putExtra("id", "");
                    intent.putExtra("name", "");
                    intent.putExtra("surname", "");
                    intent.putExtra("dob", "");
                    intent.putExtra("hospital", "");
                    intent.putExtra("examiner", "");
                    intent.putExtra("interval", "");
                    intent.putExtra("other", "");
                    startActivity(intent);

                }
                break;

            case R.id.buttonSNIHSS8:
                if (profess) {
                    intent = new Intent(this, s8NIHSSproActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, s8NIHSSActivity.class);
                    intent.putExtra("id", "");
                    intent.putExtra("name", "");
                    intent.putExtra("surname", "");
                    intent.putExtra("dob", "");
                    intent.putExtra("hospital", "");
                    intent.putExtra("examiner", "");
                    intent.putExtra("interval", "");
                    intent.putExtra("other", "");
                    startActivity(intent);

                }
                break;

            case R.id.buttonSNIHSS5:
                if (profess) {
                    intent = new Intent(this, s5NIHSSproActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, s5NIHSSActivity.class);
                    intent.putExtra("id", "");
                    intent.putExtra("name", "");
                    intent.putExtra("surname", "");
                    intent.putExtra("dob", "");
                    intent.putExtra("hospital", "");
                    intent.putExtra("examiner", "");
                    intent.putExtra("interval", "");
                    intent.putExtra("other", "");
                    startActivity(intent);

                }
                break;

            case R.id.buttonMNIHSS:
                if (profess) {
                    intent = new Intent(this, mNIHSSproActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, mNIHSSActivity.class);
                    intent.putExtra("id", "");
                    intent.putExtra("name", "");
                    intent.putExtra("surname", "");
                    intent.putExtra("dob", "");
                    intent.putExtra("hospital", "");
                    intent.putExtra("examiner", "");
                    intent.putExtra("interval", "");
                    intent.putExtra("other", "");
                    startActivity(intent);

                }
                break;
        }
    }

    /**
     * Opens the saved scores list with no extras.
     */
    public void startSavedScores(View view) {
        Intent intent = new Intent(this, SavedScoresActivity.class);

        startActivity(intent);
    }

    /**
     * Builds the about dialog from the aboutdialogmain layout. Its button runs a store search, and
     * OK only dismisses the dialog.
     */
    public void aboutapp(View view) {
        AlertDialog.Builder oAlertDialog = new AlertDialog.Builder(this);

        LayoutInflater oLayoutInflater = getLayoutInflater();

        oAlertDialog.setIcon(R.mipmap.ic_launcher);

        oAlertDialog.setTitle(R.string.app_name);

        View oLinearLayout1 = oLayoutInflater.inflate(R.layout.aboutdialogmain, null);

        oAlertDialog.setView(oLinearLayout1);

        Button button1 = oLinearLayout1.findViewById(R.id.button1);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW on a market: URI goes to whichever installed app handles that
                // scheme. startActivity throws ActivityNotFoundException if none does.
                Intent intent = new Intent(Intent.ACTION_VIEW);

                intent.setData(Uri.parse("market://search?q=pub:Example.Dev"));

                startActivity(intent);
            }
        });

        oAlertDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dia, int whichButton) {
                dia.dismiss();
            }
        });

        oAlertDialog.create();
        oAlertDialog.show();
    }

    public void helpstart(View view) {
        Intent intent = new Intent(this, HelpActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the store listing of the separate pro app through a market: details URI. Like the
     * about button, it needs an app that handles market: links.
     */
    public void getnihsspro(View view) {

        Intent intentpro = new Intent(Intent.ACTION_VIEW);
        intentpro.setData(Uri.parse("market://details?id=com.rallerel.etz.nihstrokescalepro"));
        startActivity(intentpro);
    }
}
