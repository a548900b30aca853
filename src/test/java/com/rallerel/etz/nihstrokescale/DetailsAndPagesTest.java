/*
 * Robolectric tests for the patient details form, the attachment pages and the help screen. Each
 * test builds an activity from an intent and checks its views, its result code and extras, or the
 * URL its WebView last loaded. The details helper starts PatientDetailsActivity with an id, a
 * surname and a fixed interval, so the tests can show that extras prefill the form, that OK hands
 * the edited form back, and that cancel returns no data.
 */
package com.rallerel.etz.nihstrokescale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.webkit.WebView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DetailsAndPagesTest {

    /**
     * Every call sets interval to Baseline, and the prefill test relies on that. setup() takes the
     * activity through create, start and resume, so its views exist when the test reads them.
     */
    private static PatientDetailsActivity details(String id, String surname) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatientDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("surname", surname);
        intent.putExtra("interval", "Baseline");
        return Robolectric.buildActivity(PatientDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void detailsArePrefilledAndOkHandsEditsBack() {
        PatientDetailsActivity activity = details("17", "Novak");
        assertEquals("17", ((EditText) activity.findViewById(R.id.editTextID)).getText().toString());
        assertEquals("Baseline", ((AutoCompleteTextView) activity.findViewById(R.id.autoCompleteTextViewInterval)).getText().toString());
        ((EditText) activity.findViewById(R.id.editTextName)).setText("Ana");
        activity.clickPDok(null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the two prefilled values unchanged (17, Novak) next to the name typed
        // during the test.
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("17", result.getStringExtra("id"));
        assertEquals("Novak", result.getStringExtra("surname"));
        assertEquals("Ana", result.getStringExtra("name"));
        // a field that came in as null comes back empty
        assertEquals("", result.getStringExtra("dob"));
    }

    @Test
    public void resetClearsAndCancelSendsNothing() {
        PatientDetailsActivity activity = details("17", "Novak");
        // Reset empties the fields; surname is checked because it came in prefilled as Novak.
        activity.clickPDreset(null);
        assertEquals("", ((EditText) activity.findViewById(R.id.editTextSurname)).getText().toString());
        activity.clickPDcancel(null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // A cancelled finish leaves no result intent at all, not an empty one.
        assertEquals(null, shadowOf(activity).getResultIntent());
    }

    @Test
    public void dobFieldOpensDatePickerAndWritesTheDate() {
        PatientDetailsActivity activity = details("", "");
        EditText dob = activity.findViewById(R.id.editTextDOB);
        // Giving the field focus, not clicking it, is what opens the picker here.
        dob.requestFocus();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // DatePicker months count from zero, so 3 is April; the expected text shows the day, a
        // dot, the month name and then the year.
        picker.updateDate(1972, 3, 4);
        picker.onClick(picker, DatePickerDialog.BUTTON_POSITIVE);
        assertEquals("4. April 1972", dob.getText().toString());
    }

    @Test
    public void intervalOffersTheSuggestions() {
        PatientDetailsActivity activity = details("", "");
        AutoCompleteTextView interval = activity.findViewById(R.id.autoCompleteTextViewInterval);
        // Setting the text starts filtering, and idling the main looper lets the filter results
        // reach the adapter before they are counted.
        interval.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        String[] expected = activity.getResources().getStringArray(R.array.interval);
        assertEquals(expected.length, interval.getAdapter().getCount());
        assertEquals(expected[0], interval.getAdapter().getItem(0));
    }

    @Test
    public void eachAttachmentLoadsItsPageAndBackFinishes() {
        // Numbers 1 to 4 are passed as st_slike, and each must load the asset page with the same
        // number, attachment1.html through attachment4.html.
        for (int i = 1; i <= 4; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttachmentsActivity.class);
            intent.putExtra("st_slike", i);
            AttachmentsActivity activity = Robolectric.buildActivity(AttachmentsActivity.class, intent).setup().get();
            WebView page = activity.findViewById(R.id.webViewAttachm);
            assertEquals("file:///android_asset/attachment" + i + ".html", shadowOf(page).getLastLoadedUrl());
            activity.goBack(null);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void helpLoadsItsPage() throws Exception {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.webViewHelp);
        assertEquals("file:///android_asset/nihsshelp.html", shadowOf(page).getLastLoadedUrl());
        // The URL check alone proves nothing about the file, so the asset is opened and must have
        // at least one byte available.
        assertTrue(activity.getAssets().open("nihsshelp.html").available() > 0);
    }

    @Test
    public void upOnHelpReturnsToStartScreen() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // AppCompat handles Up only when the manifest names a parent; the system then brings it back.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        // The test only reads the parent intent's component and never starts it.
        Intent up = activity.getSupportParentActivityIntent();
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
    }
}
