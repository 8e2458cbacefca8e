/*
 * Runs a flashcard screen for ten colours that speaks each card's word in one language and then,
 * after a short delay, in the other. onCreate reads MainMenuActivity.CHECK_LANG to choose which
 * sound array plays first, builds the banner ad, and wires the menu, grid, previous and next
 * buttons. Previous and next move the shared static currentPosition with wrap-around, play the
 * first word through playSound, put the second word on soundTimer, and swap in a new pager
 * fragment. All audio goes through one static MediaPlayer and one static timer, and stopIfPlaying
 * clears both before each new clip starts.
 */
package com.jalvoza.flashcards1.data;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.jalvoza.flashcards1.MainMenuActivity;
import com.jalvoza.flashcards1.R;
import com.jalvoza.flashcards1.fragment.Colors_GridFragment;
import com.jalvoza.flashcards1.fragment.Colors_ImagePagerFragment;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ColorsActivity extends AppCompatActivity {


    /**
     * Raw sound ids indexed by card position 0 to 9; PLAY_COLORS_ENG holds the matching clip at
     * the same index, so one position selects both words.
     */
    public static final int[] PLAY_COLORS =
            {R.raw.color01_red, R.raw.color02_orange, R.raw.color03_yellow, R.raw.color04_green,
             R.raw.color05_blue, R.raw.color06_purple, R.raw.color07_brown, R.raw.color08_pink,
             R.raw.color09_white, R.raw.color10_black};

    public static final int[] PLAY_COLORS_ENG =
            {R.raw.color_01_red, R.raw.color_02_orange, R.raw.color_03_yellow, R.raw.color_04_green,
             R.raw.color_05_blue, R.raw.color_06_purple, R.raw.color_07_brown, R.raw.color_08_pink,
             R.raw.color_09_white, R.raw.color_10_black};

    public static boolean CHECK_STATUS = true;
    /**
     * Frame animation taken from the fragment container's background in onCreate and started in
     * onWindowFocusChanged.
     */
    AnimationDrawable cards_Animation;

    /**
     * Counts grid-button presses; being static, it carries over between instances of this screen
     * within the process.
     */
    private static int COUNT_ADMOD;
    /**
     * Delay in milliseconds before the second word: 1200 when CHECK_LANG is true and 1000
     * otherwise. playSound2 uses it as well.
     */
    private static int COUNT_PLAY = 1000;

    private static MediaPlayer mdPlayer;
    /** The pending second word, cancelled when another sound starts or the screen is left. */
    private static CountDownTimer soundTimer;
    /**
     * PLAY_NAME1 is the array spoken first and PLAY_NAME2 the delayed one; onCreate reassigns both
     * on every creation, so they follow the current CHECK_LANG.
     */
    static int[] PLAY_NAME2;
    private static int[] PLAY_NAME1;
    private AdView adView;

    private static final String KEY_CURRENT_POSITION = "KEY_CURRENT_POSITION";

    /**
     * Index of the card shown, 0 to 9 on this screen; saved in onSaveInstanceState and restored in
     * onCreate.
     */
    public static int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        loadBanner();


        CHECK_STATUS = true;

        // Example: with CHECK_LANG true and position 3, color04_green plays first and
        // color_04_green follows 1200 ms later; with it false the order flips and the gap is 1000
        // ms.
        if (MainMenuActivity.CHECK_LANG) {
            PLAY_NAME1 = PLAY_COLORS;
            PLAY_NAME2 = PLAY_COLORS_ENG;
            COUNT_PLAY = 1200;
        } else {
            PLAY_NAME1 = PLAY_COLORS_ENG;
            PLAY_NAME2 = PLAY_COLORS;
            COUNT_PLAY = 1000;
        }

        // On re-creation only the position is restored; the opening sound and the fragment commit
        // are skipped (the restored fragment is reused).
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(KEY_CURRENT_POSITION, 0);
            // The position is read before the bundle is cleared; nothing later in this method uses
            // the bundle.
            savedInstanceState.clear();
        } else {
            currentPosition = 0;
            // A fresh screen always starts on card 0 and speaks its first word at once.
            playSound(ColorsActivity.this, PLAY_NAME1[0]);
            // Play the second-language word after a short delay
            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // A card change within the delay cancels this timer in playSound.
                    playSound(ColorsActivity.this, PLAY_NAME2[currentPosition]);
                }
            };
            soundTimer.start();

            FragmentManager fragMan = getSupportFragmentManager();
            // Committed only on first creation and without a back-stack entry, so this pager sits
            // beneath the entries that previous and next add.
            fragMan.beginTransaction()
                    .replace(R.id.fragment_container, new Colors_ImagePagerFragment(), Colors_ImagePagerFragment.class.getSimpleName())
                    .commit();
        }

        FrameLayout fragmentContainer = findViewById(R.id.fragment_container);
        // The cast below assumes animation_colors is a frame animation; getBackground returns the
        // drawable set here.
        fragmentContainer.setBackgroundResource(R.drawable.animation_colors);
        cards_Animation = (AnimationDrawable) fragmentContainer.getBackground();

        ImageButton mBackBtn = findViewById(R.id.imageButton_Menu);
        mBackBtn.setOnClickListener(v -> {
            // Plays the click and then closes this screen, returning to whatever started it.
            playSound(ColorsActivity.this, R.raw.button_click);
            ColorsActivity.this.finish();
        });

        ImageButton mGridBtn = findViewById(R.id.imageButton_More);
        mGridBtn.setBackgroundResource(R.drawable.btn_more);
        mGridBtn.setOnClickListener(v -> {
            playSound(ColorsActivity.this, R.raw.button_more);
            COUNT_ADMOD++;

            FragmentManager fragMan = getSupportFragmentManager();
            // The grid replaces the pager without a back-stack entry.
            fragMan.beginTransaction()
                    .replace(R.id.fragment_container, new Colors_GridFragment(), Colors_GridFragment.class.getSimpleName())
                    .commit();

            // Every fifth press resets the counter to 0 and opens AdModActivity on top of this
            // screen after the grid is committed.
            if (COUNT_ADMOD >= 5) {
                COUNT_ADMOD = 0;
                startActivity(new Intent(ColorsActivity.this, AdModActivity.class));
            }
        });

        ImageButton mBackwardBtn = findViewById(R.id.imageButton_Prev);
        mBackwardBtn.setOnClickListener(v -> {
            currentPosition--;
            // Wrap example: from card 0 a press gives -1, which becomes 9, the last colour. On
            // wrap, an extra pager replace is committed before the usual one below, so this press
            // adds two back-stack entries.
            if (currentPosition <= -1) {
                currentPosition = 9;
                FragmentManager fragMan = getSupportFragmentManager();
                fragMan.beginTransaction()
                        .replace(R.id.fragment_container, new Colors_ImagePagerFragment(), Colors_ImagePagerFragment.class.getSimpleName())
                        .addToBackStack(null)
                        .commit();
            }
            // The timer body reads currentPosition when it fires, not when it is created.
            // playSound has already cancelled any earlier timer, so the value seen is still this
            // card's unless another press comes first.
            playSound(ColorsActivity.this, PLAY_NAME1[currentPosition]);
            // playSound cancels an earlier press's timer, so only this card's second word plays.
            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    playSound(ColorsActivity.this, PLAY_NAME2[currentPosition]);
                }
            };
            soundTimer.start();

            FragmentManager fragMan = getSupportFragmentManager();
            // A new pager fragment is committed on every press; the fragment is expected to show
            // the card at currentPosition.
            fragMan.beginTransaction()
                    .replace(R.id.fragment_container, new Colors_ImagePagerFragment(), Colors_ImagePagerFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commit();
        });

        ImageButton mForwardBtn = findViewById(R.id.imageButton_Next);
        mForwardBtn.setOnClickListener(v -> {
            ++currentPosition;
            // Wrap example: from card 9 a press gives 10, which resets to 0, the first colour.
            if (currentPosition >= 10) {
                currentPosition = 0;
                FragmentManager fragMan = getSupportFragmentManager();
                fragMan.beginTransaction()
                        .replace(R.id.fragment_container, new Colors_ImagePagerFragment(), Colors_ImagePagerFragment.class.getSimpleName())
                        .addToBackStack(null)
                        .commit();
            }
            playSound(ColorsActivity.this, PLAY_NAME1[currentPosition]);
            // Same delayed second word as the previous button, keyed to the new position.
            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    playSound(ColorsActivity.this, PLAY_NAME2[currentPosition]);
                }
            };
            soundTimer.start();

            FragmentManager fragMan = getSupportFragmentManager();
            fragMan.beginTransaction()
                    .replace(R.id.fragment_container, new Colors_ImagePagerFragment(), Colors_ImagePagerFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commit();
        });

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, whether focus is gained or lost. Starting here rather than
        // in onCreate lets the animation begin once the view is attached to a window.
        cards_Animation.start();
    }

    /**
     * Builds a request whose AdMob network extras cap ad content at rating G, sizes the view with
     * getAdSize, and loads it. adView must already exist, which onCreate ensures just before the
     * call.
     */
    private void loadBanner() {

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(request);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent width, truncating: 1080 px at density 2.75 gives
        // 392.7, so 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Only the card index is saved; onCreate reads it back under the same key and defaults to 0.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_POSITION, currentPosition);
    }

    /**
     * Releases the previous clip, then plays mResId; the completion listener releases the player
     * itself when the clip ends, but mdPlayer still points at it until the next stopIfPlaying.
     */
    public static void playSound(Context mContext, int mResId) { // mResId must be only one sound file
        // Releasing first also cancels any pending second word, so a new press silences the
        // previous clip and drops its follow-up.
        stopIfPlaying();
        mdPlayer = MediaPlayer.create(mContext, mResId);
        try {
            // A player fresh from create is normally not yet playing, so this branch rarely runs.
            // Any exception from start is swallowed and the clip is simply not heard.
            if (mdPlayer.isPlaying()) {
                mdPlayer.stop();
                mdPlayer.release();
                mdPlayer = MediaPlayer.create(mContext, mResId);
            }
            mdPlayer.start();
        } catch (Exception ex) {
        }
        mdPlayer.setOnCompletionListener(MediaPlayer::release);
    }

    /**
     * Plays mResId1 now and mResId2 after COUNT_PLAY milliseconds; the delayed part skips
     * stopIfPlaying, so the first player is replaced without being released here.
     */
    public static void playSound2(final Context mContext, final int mResId1, final int mResId2) { // mResId must be 2 sound files
        // Same first-clip steps as playSound, then a timer for the second clip.
        stopIfPlaying();
        mdPlayer = MediaPlayer.create(mContext, mResId1);
        try {
            if (mdPlayer.isPlaying()) {
                mdPlayer.stop();
                mdPlayer.release();
                mdPlayer = MediaPlayer.create(mContext, mResId1);
            }
            mdPlayer.start();
        } catch (Exception ex) {
        }
        mdPlayer.setOnCompletionListener(MediaPlayer::release);

        // mResId2 is fixed when the call is made, unlike the button timers, which look up
        // PLAY_NAME2 by currentPosition when they fire.
        soundTimer = new CountDownTimer(COUNT_PLAY, 50) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                mdPlayer = MediaPlayer.create(mContext, mResId2);
                try {
                    if (mdPlayer.isPlaying()) {
                        mdPlayer.stop();
                        mdPlayer.release();
                        mdPlayer = MediaPlayer.create(mContext, mResId2);
                    }
                    mdPlayer.start();
                } catch (Exception ex) {
                }
                mdPlayer.setOnCompletionListener(MediaPlayer::release);
            }
        };
        soundTimer.start();
    }

    /**
     * Cancels the timer before releasing, so a delayed onFinish cannot create a new player after
     * this release. Both fields end null, so a second call does nothing.
     */
    public static void stopIfPlaying() {
        if (soundTimer != null) {
            soundTimer.cancel();
            soundTimer = null;
        }
        try {
            if (mdPlayer != null) {
                // If release throws IllegalStateException, the trace is printed, the assignment to
                // null is skipped, and mdPlayer keeps its old reference.
                mdPlayer.release();
                mdPlayer = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back closes the screen at once instead of popping the pager
        // entries that previous and next added; the current clip and any pending word are stopped
        // first.
        stopIfPlaying();
        this.finish(); // Activity finish
    }

    @Override
    protected void onDestroy() {
        // The ad view is destroyed before the activity's own teardown in super.onDestroy.
        adView.destroy();
        super.onDestroy();
    }
}
