/*
 * Runs the same behaviour checks over every card deck screen. Each deck is given as its activity
 * class and its Thai and English word clip arrays, index-matched to the cards. A test launches the
 * deck, taps its buttons or swipes the ViewPager shown in the fragment container, and compares the
 * card index and the clips asked for through Clips. In these tests the first word plays at once
 * and the second after a delay, so afterDelay advances the main looper's clock by 2.5 seconds;
 * MainMenuActivity.CHECK_LANG picks which language comes first.
 */
package com.jalvoza.flashcards1.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalvoza.flashcards1.Clips;
import com.jalvoza.flashcards1.MainMenuActivity;
import com.jalvoza.flashcards1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** The ten decks share one shape; each test runs over all ten. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DeckTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> decks() {
        // Each row is a test name, the deck activity, its Thai clips and its English clips,
        // matching the constructor's four parameters.
        return Arrays.asList(new Object[][]{
                {"Colors", ColorsActivity.class, ColorsActivity.PLAY_COLORS, ColorsActivity.PLAY_COLORS_ENG},
                {"Animals", AnimalsActivity.class, AnimalsActivity.PLAY_ANIMALS, AnimalsActivity.PLAY_ANIMALS_ENG},
                {"Fruits", FruitsActivity.class, FruitsActivity.PLAY_FRUIT, FruitsActivity.PLAY_FRUIT_ENG},
                {"Seas", SeasActivity.class, SeasActivity.PLAY_SEAS, SeasActivity.PLAY_SEAS_ENG},
                {"Insects", InsectsActivity.class, InsectsActivity.PLAY_INSECTS, InsectsActivity.PLAY_INSECTS_ENG},
                {"Shapes", ShapesActivity.class, ShapesActivity.PLAY_SHAPES, ShapesActivity.PLAY_SHAPES_ENG},
                {"Jobs", JobsActivity.class, JobsActivity.PLAY_JOBS, JobsActivity.PLAY_JOBS_ENG},
                {"Trans", TransActivity.class, TransActivity.PLAY_TRANS, TransActivity.PLAY_TRANS_ENG},
                {"Family", FamilyActivity.class, FamilyActivity.PLAY_FAMILY, FamilyActivity.PLAY_FAMILY_ENG},
                {"Classroom", ClassroomActivity.class, ClassroomActivity.PLAY_CLASSROOM, ClassroomActivity.PLAY_CLASSROOM_ENG},
        });
    }

    private final Class<? extends AppCompatActivity> deck;
    private final int[] thai;
    private final int[] english;
    private ActivityController<? extends AppCompatActivity> controller;

    /**
     * The name only labels the run through the {0} pattern, so it is not kept.
     */
    public DeckTest(String name, Class<? extends AppCompatActivity> deck, int[] thai, int[] english) {
        this.deck = deck;
        this.thai = thai;
        this.english = english;
    }

    @Before
    public void setUp() {
        Clips.record();
        // CHECK_LANG is static and outlives a test, so each test starts with Thai first.
        MainMenuActivity.CHECK_LANG = true;
    }

    private AppCompatActivity launch() {
        // setup() takes the activity through create, start and resume; the idle then runs what
        // those steps posted, so the first word is already asked for.
        controller = Robolectric.buildActivity(deck).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the second word's delay pass. */
    private static void afterDelay() {
        // Advances the paused main looper's clock by 2.5 seconds, long enough here for the delayed
        // second word to be asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
    }

    private void click(int id) {
        controller.get().findViewById(id).performClick();
        // Idling after the click runs what the click posted, so state is checked after it settles.
        idle();
    }

    private Fragment shown() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private int shownCard() {
        // The fragment's root view is the ViewPager when cards are shown; in the More grid it is a
        // RecyclerView instead.
        return ((ViewPager) shown().requireView()).getCurrentItem();
    }

    /** Asserts the clips asked for since the last call, and forgets them. */
    private static void assertClips(Integer... clips) {
        assertEquals(Arrays.asList(clips), Clips.asked());
        Clips.clear();
    }

    @Test
    public void opensAtTheFirstCardSpeaksBothWordsInTheChosenOrderAndMenuCloses() {
        // Both orders run in one test: each pass launches a new deck and assertClips clears the
        // clips, so the passes do not mix.
        for (boolean thaiFirst : new boolean[]{true, false}) {
            MainMenuActivity.CHECK_LANG = thaiFirst;
            int[] first = thaiFirst ? thai : english;
            int[] second = thaiFirst ? english : thai;
            launch();
            assertEquals(0, shownCard());
            assertClips(first[0]);
            afterDelay();
            assertClips(second[0]);

            click(R.id.imageButton_Menu);
            assertTrue(controller.get().isFinishing());
            // Leaving through Menu asks only for the click sound, since the second word had
            // already played.
            assertClips(R.raw.button_click);
        }
    }

    @Test
    public void nextAndPrevWrapAtBothEndsAndSpeakTheNewCard() {
        int last = thai.length - 1;
        launch();
        afterDelay();
        Clips.clear();

        // Prev on the first card wraps to the last: index 0 goes to thai.length - 1.
        click(R.id.imageButton_Prev);
        assertEquals(last, shownCard());
        assertClips(thai[last]);
        afterDelay();
        assertClips(english[last]);

        click(R.id.imageButton_Next);
        assertEquals(0, shownCard());
        afterDelay();
        // Next on the last card wraps to 0, and both words of card 0 are asked for once the delay
        // is over.
        assertClips(thai[0], english[0]);
        click(R.id.imageButton_Next);
        assertEquals(1, shownCard());
        // Checked before any delay, so only the first word is there.
        assertClips(thai[1]);
    }

    @Test
    public void swipingSetsTheCardThatNextAndPrevGoOnFrom() {
        launch();
        afterDelay();
        Clips.clear();

        ((ViewPager) shown().requireView()).setCurrentItem(3, false);
        // A swipe with no animation speaks the new card just as the buttons do.
        idle();
        assertClips(thai[3]);
        afterDelay();
        assertClips(english[3]);

        click(R.id.imageButton_Next);
        assertEquals(4, shownCard());
        assertClips(thai[4]);
        click(R.id.imageButton_Prev);
        click(R.id.imageButton_Prev);
        // Next and Prev go on from the swiped card: 3, then 4, then back to 2.
        assertEquals(2, shownCard());
    }

    @Test
    public void aNewCardOrLeavingWithinTheDelayCancelsThePendingSecondWord() {
        launch();
        ((ViewPager) shown().requireView()).setCurrentItem(3, false);
        idle();
        ((ViewPager) shown().requireView()).setCurrentItem(4, false);
        idle();
        afterDelay();
        // Only the last card's second word plays: cards 0 and 3 were left within their delay, so
        // their English clips never come.
        assertClips(thai[0], thai[3], thai[4], english[4]);

        click(R.id.imageButton_Next);
        click(R.id.imageButton_Next);
        afterDelay();
        // Buttons cancel the same way: card 5's second word is dropped and card 6's plays.
        assertClips(thai[5], thai[6], english[6]);

        click(R.id.imageButton_Next);
        controller.get().onBackPressed();
        afterDelay();
        // Leaving by Back within the delay drops card 7's English word.
        assertClips(thai[7]);
    }

    @Test
    public void moreShowsEveryCardAndATappedThumbnailOpensIt() {
        launch();
        afterDelay();
        click(R.id.imageButton_More);
        afterDelay();
        RecyclerView grid = (RecyclerView) shown().requireView();
        // The grid holds one item per card, as many as there are Thai clips.
        assertEquals(thai.length, grid.getAdapter().getItemCount());
        Clips.clear();

        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        // Tapping the third thumbnail opens the pager at index 2 and speaks it as a swipe would.
        assertEquals(2, shownCard());
        assertClips(thai[2]);
        afterDelay();
        assertClips(english[2]);
        click(R.id.imageButton_Next);
        assertEquals(3, shownCard());
    }

    @Test
    public void everyFifthMoreOpensTheAdScreen() {
        launch();
        // The count is kept across visits: go on to the next ad screen first.
        int clicks = 1;
        while (moreOpensAd() == null) {
            // For example, if the saved count had reached 2, the third click here opens the ad and
            // the loop stops with clicks = 3.
            assertTrue(++clicks <= 5);
        }
        // After an ad, the next four More clicks start nothing and the fifth opens AdModActivity.
        for (int i = 0; i < 4; i++) {
            assertNull(moreOpensAd());
        }
        assertEquals(AdModActivity.class.getName(), moreOpensAd().getComponent().getClassName());
    }

    private Intent moreOpensAd() {
        click(R.id.imageButton_More);
        // Reads and removes the next started intent, so each call sees only its own click.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void aRecreatedDeckKeepsItsCardAndItsButtonsWork() {
        launch();
        click(R.id.imageButton_Next);
        click(R.id.imageButton_Next);
        afterDelay();
        Clips.clear();

        controller.recreate();
        controller.windowFocusChanged(true);
        idle();
        assertEquals(2, shownCard());
        // Recreating keeps card 2 and asks for no clip.
        assertClips();

        click(R.id.imageButton_Next);
        assertEquals(3, shownCard());
        // The new instance's Next goes on from the kept card and speaks it.
        assertClips(thai[3]);
        click(R.id.imageButton_Menu);
        assertTrue(controller.get().isFinishing());
    }
}
