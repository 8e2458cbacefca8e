/*
 * Robolectric tests of the main menu: each case builds a new MainMenuActivity, drives it through
 * clicks, back presses or controller lifecycle calls, and checks the intents it started, the
 * "config" preferences, the static CHECK_LANG flag, the music player and the quit dialog.
 * Clips.record runs before each case so players are recorded afresh and can be looked up by raw
 * id.
 */
package com.jalvoza.flashcards1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ToggleButton;

import com.jalvoza.flashcards1.data.AnimalsActivity;
import com.jalvoza.flashcards1.data.ClassroomActivity;
import com.jalvoza.flashcards1.data.ColorsActivity;
import com.jalvoza.flashcards1.data.FamilyActivity;
import com.jalvoza.flashcards1.data.FruitsActivity;
import com.jalvoza.flashcards1.data.InsectsActivity;
import com.jalvoza.flashcards1.data.JobsActivity;
import com.jalvoza.flashcards1.data.SeasActivity;
import com.jalvoza.flashcards1.data.ShapesActivity;
import com.jalvoza.flashcards1.data.TransActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Before
    public void setUp() {
        Clips.record();
    }

    private static MainMenuActivity launch() {
        // setup takes the activity through create, start, resume and visible, so views can be
        // clicked and the menu's music is already playing when a test begins.
        return Robolectric.buildActivity(MainMenuActivity.class).setup().get();
    }

    @Test
    public void eachCardOpensItsOwnDeck() {
        MainMenuActivity menu = launch();
        // Parallel arrays: a click on cards[i] must start decks[i], so cardView03 opens
        // FruitsActivity and cardView10 opens ClassroomActivity.
        int[] cards = {R.id.cardView01, R.id.cardView02, R.id.cardView03, R.id.cardView04, R.id.cardView05,
                R.id.cardView06, R.id.cardView07, R.id.cardView08, R.id.cardView09, R.id.cardView10};
        Class<?>[] decks = {ColorsActivity.class, AnimalsActivity.class, FruitsActivity.class, SeasActivity.class,
                InsectsActivity.class, ShapesActivity.class, JobsActivity.class, TransActivity.class,
                FamilyActivity.class, ClassroomActivity.class};
        for (int i = 0; i < cards.length; i++) {
            menu.findViewById(cards[i]).performClick();
            // getNextStartedActivity removes the oldest recorded intent, so checking right after
            // each click pairs every intent with the card that started it.
            assertEquals(decks[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void languageToggleSavesTheChoiceAndReopensTheMenu() {
        MainMenuActivity menu = launch();
        ToggleButton language = menu.findViewById(R.id.menu_toggleButton_Language);
        // Nothing saved yet: English.
        assertFalse(language.isChecked());
        assertFalse(MainMenuActivity.CHECK_LANG);

        language.performClick();
        // Read with a default of false, so the assertion fails both when the key is missing and
        // when it holds false.
        assertTrue(menu.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("Language", false));
        assertTrue(MainMenuActivity.CHECK_LANG);
        // Switching the language finishes this menu and starts a new one; a later launch reads the
        // saved choice, as the reopened toggle being checked shows.
        assertTrue(menu.isFinishing());
        assertEquals(MainMenuActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        ToggleButton reopened = launch().findViewById(R.id.menu_toggleButton_Language);
        assertTrue(reopened.isChecked());
    }

    @Test
    public void titleToggleAndLeavingPauseTheMusic() {
        ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class).setup();
        // The last player created for R.raw.thefarmer; Clips.player throws AssertionError if the
        // menu created none.
        MediaPlayer music = Clips.player(R.raw.thefarmer);
        assertTrue(music.isPlaying());
        ToggleButton toggle = controller.get().findViewById(R.id.title_toggleButton);

        toggle.performClick();
        assertFalse(music.isPlaying());
        toggle.performClick();
        assertTrue(music.isPlaying());

        controller.pause();
        assertFalse(music.isPlaying());
        controller.resume();
        assertTrue(music.isPlaying());

        // With the toggle off, a pause and resume must leave the music stopped, so resume restarts
        // it only while the toggle is on.
        toggle.performClick();
        controller.pause().resume();
        assertFalse(music.isPlaying());
    }

    @Test
    public void backAsksBeforeQuitting() {
        MainMenuActivity menu = launch();
        menu.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button is the one that keeps the app open and the negative one quits, as
        // the two rounds below check.
        assertEquals("Are you sure you want to quit?", shadowOf(dialog).getMessage().toString());
        assertEquals("Not now", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the dismissal posted by the button click before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }
}
