/*
 * Starts each result screen under Robolectric with the extras its caller sends, then checks the
 * total line, progress bar, item texts, patient details, saving, sharing and detail editing.
 * details builds the shared string extras, and nihssIntent adds a full NIHSS score set in which
 * item 7 is untestable. Item texts are compared against the screen's own string resources through
 * item, so those assertions follow resource wording; totals, details and report lines are compared
 * as literal text. saveShown reads the visibility of Save by rebuilding the options menu on each
 * call.
 */
package com.rallerel.etz.nihstrokescale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    /**
     * Matches the form the pro screens put into explain extras: untestable, a newline, then the
     * reason in parentheses.
     */
    private static final String REASON7 = "untestable\n(amputation)";

    // the extras every caller sends before the scores
    private static Intent details(Class<?> cls, String id, String surname, String name) {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.setClassName("com.rallerel.etz.nihstrokescale", cls.getName());
        i.putExtra("currenttime", "2026-01-02 10:20:30");
        i.putExtra("id", id);
        i.putExtra("name", name);
        i.putExtra("surname", surname);
        // Empty details are sent as empty strings, and the screens leave them out of the details
        // text.
        i.putExtra("dob", "");
        i.putExtra("hospital", "");
        i.putExtra("examiner", "");
        i.putExtra("interval", "");
        i.putExtra("other", "");
        return i;
    }

    // as NIHSSActivity11 sends it: total 29, item 7 untestable
    private static Intent nihssIntent() {
        Intent i = details(NIHSSActivityResult.class, "77", "Novak", "Ana");
        i.putExtra("score1a", 1);
        i.putExtra("score1b", 2);
        i.putExtra("score1c", 1);
        i.putExtra("score2", 2);
        i.putExtra("score3", 3);
        i.putExtra("score4", 2);
        i.putExtra("score5a", 4);
        i.putExtra("untestable5a", false);
        // The null is cast to String to select the String overload of putExtra; a bare null would
        // be ambiguous between overloads.
        i.putExtra("explain5a", (String) null);
        i.putExtra("score5b", 3);
        i.putExtra("untestable5b", false);
        i.putExtra("explain5b", (String) null);
        i.putExtra("score6a", 2);
        i.putExtra("untestable6a", false);
        i.putExtra("explain6a", (String) null);
        i.putExtra("score6b", 1);
        i.putExtra("untestable6b", false);
        i.putExtra("explain6b", (String) null);
        i.putExtra("score7", 0);
        i.putExtra("untestable7", true);
        i.putExtra("explain7", REASON7);
        i.putExtra("score8", 2);
        i.putExtra("score9", 3);
        i.putExtra("score10", 1);
        i.putExtra("untestable10", false);
        i.putExtra("explain10", (String) null);
        i.putExtra("score11", 2);
        // The save test expects this false to be stored as 0.
        i.putExtra("pro", false);
        return i;
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // the item text as the screen builds it: formatted score, then the option text
    private static String item(Activity a, int format, int score, int max, int option) {
        // Formats score and max into the given string, then appends "i.e. " and the option's text.
        return a.getString(format, score, max) + "i.e. " + a.getString(option);
    }

    private static void assertTotal(Activity a, int total, int max) {
        assertEquals("Total score: " + total, text(a, R.id.textViewtotal1));
        // The bar's max is the scale maximum and its progress the total, so 29 of 42 shows as
        // progress 29 on a bar of 42.
        ProgressBar bar = a.findViewById(R.id.progressBartotal);
        assertEquals(max, bar.getMax());
        assertEquals(total, bar.getProgress());
    }

    private static boolean saveShown(Activity a) {
        // A fresh menu is filled on each call by the activity's own onCreateOptionsMenu, so
        // visibility reflects the activity's current state; the PopupMenu anchor only serves to
        // obtain a Menu.
        Menu menu = new PopupMenu(a, a.findViewById(R.id.textViewtotal1)).getMenu();
        a.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.menu_item_save).isVisible();
    }

    @Test
    public void nihssShowsTotalAndItemTexts() {
        NIHSSActivityResult a = start(NIHSSActivityResult.class, nihssIntent());
        assertTotal(a, 29, 42);
        // In these tests nihss_itemscore1 is used exactly where the score is 1, and
        // nihss_itemscore for every other score.
        assertEquals(item(a, R.string.nihss_itemscore1, 1, 3, R.string.loc1a_1), text(a, R.id.textScore1a));
        assertEquals(item(a, R.string.nihss_itemscore, 2, 3, R.string.loc4_2), text(a, R.id.textScore4));
        assertEquals(item(a, R.string.nihss_itemscore, 2, 2, R.string.loc8_2), text(a, R.id.textScore8));
        // untestable item scored 0: the reason replaces the score text
        assertEquals(REASON7, text(a, R.id.textScore7));
        // Only non-empty details appear, in the order ID, Surname, Name, even though name was put
        // into the intent before surname.
        assertEquals("ID: 77\nSurname: Novak\nName: Ana\n", text(a, R.id.textViewDetails));
    }

    @Test
    public void s8ShowsTotalAndItemTexts() {
        // as s8NIHSSproActivity sends it
        Intent i = details(s8NIHSSActivityResult.class, "", "", "");
        i.putExtra("score1a", 3);
        i.putExtra("score2", 1);
        i.putExtra("score3", 0);
        i.putExtra("score4", 2);
        i.putExtra("score6a", 0);
        i.putExtra("untestable6a", true);
        i.putExtra("explain6a", "untestable\n(fracture)");
        i.putExtra("score6b", 4);
        i.putExtra("untestable6b", false);
        i.putExtra("explain6b", (String) null);
        i.putExtra("score9", 1);
        i.putExtra("score10", 2);
        i.putExtra("untestable10", false);
        i.putExtra("explain10", (String) null);
        i.putExtra("pro", true);
        s8NIHSSActivityResult a = start(s8NIHSSActivityResult.class, i);
        // 3+1+0+2+0+4+1+2 gives 13 of a maximum of 24; the untestable 6a counts 0.
        assertTotal(a, 13, 24);
        assertEquals(item(a, R.string.nihss_itemscore, 3, 3, R.string.loc1a_3), text(a, R.id.textScore1a));
        assertEquals(item(a, R.string.nihss_itemscore, 2, 2, R.string.loc10_2), text(a, R.id.textScore10));
        assertEquals("untestable\n(fracture)", text(a, R.id.textScore6a));
        // With every detail empty, the screen shows the default details string instead.
        assertEquals(a.getString(R.string.details), text(a, R.id.textViewDetails));
    }

    @Test
    public void s5ShowsTotalAndItemTexts() {
        // as s5NIHSSActivity9 sends it
        Intent i = details(s5NIHSSActivityResult.class, "5", "", "");
        i.putExtra("score2", 2);
        i.putExtra("score3", 1);
        i.putExtra("score6a", 4);
        i.putExtra("untestable6a", false);
        i.putExtra("explain6a", (String) null);
        i.putExtra("score6b", 0);
        i.putExtra("untestable6b", false);
        i.putExtra("explain6b", (String) null);
        i.putExtra("score9", 2);
        i.putExtra("pro", false);
        s5NIHSSActivityResult a = start(s5NIHSSActivityResult.class, i);
        // 2+1+4+0+2 gives 9 of 16.
        assertTotal(a, 9, 16);
        assertEquals(item(a, R.string.nihss_itemscore1, 1, 3, R.string.visual_1), text(a, R.id.textScore3));
        // Item 6b is described with item 6a's option texts.
        assertEquals(item(a, R.string.nihss_itemscore, 0, 4, R.string.loc6a_0), text(a, R.id.textScore6b));
        assertEquals(item(a, R.string.nihss_itemscore, 2, 3, R.string.loc9_2), text(a, R.id.textScore9));
    }

    @Test
    public void mNihssShowsTotalAndItemTexts() {
        // as mNIHSSActivity11 sends it
        Intent i = details(mNIHSSActivityResult.class, "", "", "");
        i.putExtra("score1b", 1);
        i.putExtra("score1c", 0);
        i.putExtra("score2", 2);
        i.putExtra("score3", 0);
        i.putExtra("score5a", 0);
        i.putExtra("untestable5a", false);
        i.putExtra("score5b", 2);
        i.putExtra("untestable5b", false);
        i.putExtra("score6a", 0);
        i.putExtra("untestable6a", false);
        i.putExtra("score6b", 0);
        i.putExtra("untestable6b", false);
        i.putExtra("score8", 1);
        i.putExtra("score9", 0);
        i.putExtra("score11", 1);
        i.putExtra("pro", false);
        mNIHSSActivityResult a = start(mNIHSSActivityResult.class, i);
        // 1+0+2+0+0+2+0+0+1+0+1 gives 7 of 31.
        assertTotal(a, 7, 31);
        // On this scale item 8 has a maximum of 1 and its own option text, while 5b below uses
        // 5a's texts.
        assertEquals(item(a, R.string.nihss_itemscore1, 1, 1, R.string.loc8_1mNIHSS), text(a, R.id.textScore8));
        assertEquals(item(a, R.string.nihss_itemscore, 2, 4, R.string.loc5a_2), text(a, R.id.textScore5b));
    }

    @Test
    public void saveStoresOneRecordAndHidesSave() {
        NIHSSActivityResult a = start(NIHSSActivityResult.class, nihssIntent());
        assertTrue(saveShown(a));
        shadowOf(a).clickMenuItem(R.id.menu_item_save);

        assertEquals(a.getString(R.string.NIHSSsaved), ShadowToast.getTextOfLatestToast());
        assertFalse(saveShown(a));
        // Opens the database the screen saved into and reads every row of the scores table; a
        // count of 1 shows that one save wrote one record.
        Cursor c = new databasehandler(a).getReadableDatabase()
                .query("scores", null, null, null, null, null, null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        // The lookup column joins id, surname and name with single spaces.
        assertEquals("77 Novak Ana", c.getString(c.getColumnIndexOrThrow("lookup")));
        assertEquals("2026-01-02 10:20:30", c.getString(c.getColumnIndexOrThrow("time")));
        assertEquals("Novak", c.getString(c.getColumnIndexOrThrow("surname")));
        // The scale column holds the label text, trailing space included.
        assertEquals("NIHSS score: ", c.getString(c.getColumnIndexOrThrow("scale")));
        // The boolean pro extra is stored as an integer, with false as 0.
        assertEquals(0, c.getInt(c.getColumnIndexOrThrow("pro")));
        String[] items = {"1a", "1b", "1c", "2", "3", "4", "5a", "5b", "6a", "6b", "7", "8", "9", "10", "11"};
        int[] scores = {1, 2, 1, 2, 3, 2, 4, 3, 2, 1, 0, 2, 3, 1, 2};
        for (int k = 0; k < items.length; k++) {
            // Each item's score column must hold the value sent by nihssIntent, paired by position
            // in the two arrays.
            assertEquals("score" + items[k], scores[k], c.getInt(c.getColumnIndexOrThrow("score" + items[k])));
        }
        // Untestable flags are stored as 1 or 0, and the reason is stored as sent, newline
        // included.
        assertEquals(1, c.getInt(c.getColumnIndexOrThrow("untestable7")));
        assertEquals(REASON7, c.getString(c.getColumnIndexOrThrow("explain7")));
        assertEquals(0, c.getInt(c.getColumnIndexOrThrow("untestable10")));
        // 29 is the sum of the fifteen scores above.
        assertEquals(29, c.getInt(c.getColumnIndexOrThrow("total")));
        c.close();
    }

    @Test
    public void shareSendsTheReport() {
        NIHSSActivityResult a = start(NIHSSActivityResult.class, nihssIntent());
        shadowOf(a).clickMenuItem(R.id.menu_item_share);

        // Share starts a chooser whose wrapped EXTRA_INTENT is an ACTION_SEND carrying the report
        // as EXTRA_TEXT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.startsWith("NIH Stroke Scale (NIHSS) Results\nDate/Time of Exam: 2026-01-02 10:20:30"));
        assertTrue(body.contains("\nID: 77\nSurname: Novak\nName: Ana\n"));
        // The report states the total against the NIHSS maximum of 42.
        assertTrue(body.contains("NIHSS Score: 29 POINTS (/42 points)"));
        assertTrue(body.contains("Item 8- Sensory: 2 (/2 points)"));
        // An untestable item keeps its score line of 0 and adds a note; its reason goes to a
        // separate explanation section, with the newline turned into a space.
        assertTrue(body.contains("Item 7- Limb Ataxia: 0 (/2 points) Item 7 was untestable!"));
        assertTrue(body.contains("Untestable Items Explanation:\nItem 7: untestable (amputation)"));
        // Item 10 was sent with untestable false, so it gets no note.
        assertFalse(body.contains("Item 10 was untestable!"));
    }

    @Test
    public void editDetailsOkShowsNewDetailsCancelKeepsOld() {
        NIHSSActivityResult a = start(NIHSSActivityResult.class, nihssIntent());
        // Saving first hides Save, so the cancel case can show that unchanged details keep it
        // hidden.
        shadowOf(a).clickMenuItem(R.id.menu_item_save);
        // editDetails is called directly, with null as its argument.
        a.editDetails(null);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(PatientDetailsActivity.class.getName(), edit.getComponent().getClassName());
        // The details screen is prefilled from the current details.
        assertEquals("Novak", edit.getStringExtra("surname"));

        // A cancelled result carries no data and leaves both the details text and Save as they
        // were.
        shadowOf(a).receiveResult(edit, Activity.RESULT_CANCELED, null);
        assertEquals("ID: 77\nSurname: Novak\nName: Ana\n", text(a, R.id.textViewDetails));
        assertFalse(saveShown(a));

        Intent back = new Intent();
        back.putExtra("id", "78");
        back.putExtra("surname", "Kranjc");
        back.putExtra("hospital", "UKC");
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, back);
        // Only the returned fields are shown: name, which was not returned, drops out, and
        // hospital follows surname.
        assertEquals("ID: 78\nSurname: Kranjc\nHospital: UKC\n", text(a, R.id.textViewDetails));
        // new details are not stored yet, so Save shows again
        assertTrue(saveShown(a));
    }
}
