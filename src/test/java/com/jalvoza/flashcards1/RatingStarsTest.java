/*
 * Drives the main menu's rate prompt through its Back handler, with the prompt's counters kept in
 * the "rate_app" preferences. Each test sets launch_count and date_first_launch directly, presses
 * Back through back(), and checks whether a dialog titled "Rate …" came up. It also checks which
 * language that dialog used and what its three buttons store. In these tests the prompt appears
 * once the count reaches three and three days have passed since the first launch, and no longer
 * once dontshowagain is true.
 */
package com.jalvoza.flashcards1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rate prompt, counted by each Back on the menu. */
@RunWith(RobolectricTestRunner.class)
public class RatingStarsTest {

    /**
     * Milliseconds in one day, 86,400,000, used to move the stored first-launch time into the
     * past.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final String ENGLISH_TITLE = "Rate Flashcards for Kids\n (V.2.0.8)";

    private MainMenuActivity menu;
    private SharedPreferences counters;

    @Before
    public void setUp() {
        Clips.record();
        menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // The same preferences file the menu keeps its rate counters in; edits are made with
        // commit() so they are written before the next Back reads them.
        counters = menu.getSharedPreferences("rate_app", Context.MODE_PRIVATE);
    }

    /** Presses Back on the menu and returns the rate dialog it brought, or null. */
    private AlertDialog back() {
        menu.onBackPressed();
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // A latest dialog whose title does not start with "Rate " counts as no prompt.
        return shadowOf(latest).getTitle().toString().startsWith("Rate ") ? latest : null;
    }

    private void promptDue() {
        // A count of 2 makes the next Back the third, and a first launch at 1 ms after the epoch
        // is far more than three days ago, so one Back brings the prompt.
        counters.edit().putLong("launch_count", 2).putLong("date_first_launch", 1).commit();
    }

    @Test
    public void noPromptBeforeTheThirdCount() {
        // Only the time is set, so the count starts from nothing and the third Back is the first
        // to prompt.
        counters.edit().putLong("date_first_launch", 1).commit();
        assertEquals(null, back());
        assertEquals(null, back());
        assertTrue(back() != null);
    }

    @Test
    public void noPromptBeforeThreeDaysThenTheEnglishDialog() {
        assertEquals(null, back());
        assertEquals(null, back());
        assertEquals(null, back());
        // The menu stored the first-launch time during the Backs above; it is read back so it can
        // be shifted.
        long first = counters.getLong("date_first_launch", 0);
        // One minute short of three days: the count is already past three, so only the time holds
        // the prompt back.
        counters.edit().putLong("date_first_launch", first - 3 * DAY + 60_000).commit();
        assertEquals(null, back());

        // Exactly three days back is enough for the prompt.
        counters.edit().putLong("date_first_launch", first - 3 * DAY).commit();
        AlertDialog dialog = back();
        // No language saved: the menu's default, English.
        assertEquals(ENGLISH_TITLE, shadowOf(dialog).getTitle().toString());
        assertEquals("Rate Now", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void theDialogFollowsTheSavedLanguage() {
        menu.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("Language", true).commit();
        promptDue();
        assertEquals("Rate บัตรคำศัพท์ สำหรับเด็ก\n (V.2.0.8)", shadowOf(back()).getTitle().toString());
    }

    @Test
    public void rateNowOpensTheStoreAndEndsThePrompts() {
        promptDue();
        back().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A dialog button's click reaches its listener through a message on the main looper, so
        // the looper is idled before the results are read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.jalvoza.flashcards1", store.getDataString());
        assertTrue(counters.getBoolean("dontshowagain", false));
        assertEquals(null, back());
    }

    @Test
    public void noThanksEndsThePromptsLaterDoesNot() {
        promptDue();
        AlertDialog dialog = back();
        assertEquals("Later", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Later leaves the flag unset, so the very next Back prompts again.
        assertFalse(counters.getBoolean("dontshowagain", false));

        dialog = back();
        assertEquals("No, Thanks", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(counters.getBoolean("dontshowagain", false));
        assertEquals(null, back());
    }
}
