/*
 * Runs a flashcard screen for twelve family words, speaking each card in one language and then,
 * after a pause, in the other. onCreate uses MainMenuActivity.CHECK_LANG to pick which sound array
 * leads, loads a banner ad, and wires the menu, grid, previous and next buttons. The step buttons
 * change the static currentPosition with wrap-around, play the leading word, set soundTimer for
 * the delayed word, and commit a new pager fragment. One static MediaPlayer and one static timer
 * carry all audio, and stopIfPlaying clears both before each new clip starts.
 */
package com.jalvoza.flashcards1.data;

import android.content.Context;
import android.content.Intent;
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
import com.jalvoza.flashcards1.fragment.Family_GridFragment;
import com.jalvoza.flashcards1.fragment.Family_ImagePagerFragment;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class FamilyActivity extends AppCompatActivity {

    /**
     * Raw sound ids for card positions 0 to 11; PLAY_FAMILY_ENG keeps the matching clip at each
     * same index.
     */
    public static final int[] PLAY_FAMILY =
            {R.raw.family01_family, R.raw.family02_parents, R.raw.family03_father, R.raw.family04_mother,
             R.raw.family05_sister, R.raw.family06_brother, R.raw.family07_daughter, R.raw.family08_son,
             R.raw.family09_grandfathers, R.raw.family10_grandmother, R.raw.family11_uncle, R.raw.family12_aunt};

    public static final int[] PLAY_FAMILY_ENG =
            {R.raw.family_01_family, R.raw.family_02_parents, R.raw.family_03_father, R.raw.family_04_mother,
             R.raw.family_05_sister, R.raw.family_06_brother, R.raw.family_07_daughter, R.raw.family_08_son,
             R.raw.family_09_grandfathers, R.raw.family_10_grandmother, R.raw.family_11_uncle, R.raw.family_12_aunt};

    public static boolean CHECK_STATUS = true;


    /**
     * Grid-press counter kept static, so it is not reset when this screen is created again.
     */
    private static int COUNT_ADMOD;
    /**
     * Milliseconds between the two words: 1200 when CHECK_LANG is true and 1000 when it is false.
     */
    private static int COUNT_PLAY = 1000;


    private static MediaPlayer mdPlayer;
    /** The pending second word, cancelled when another sound starts or the screen is left. */
    private static CountDownTimer soundTimer;
    /**
     * PLAY_NAME1 is spoken at once and PLAY_NAME2 after the delay; both are reassigned on every
     * onCreate.
     */
    static int[] PLAY_NAME2;
    private static int[] PLAY_NAME1;
    private AdView adView;

    private static final String KEY_CURRENT_POSITION = "KEY_CURRENT_POSITION";

    /**
     * Index of the shown card, 0 to 11 on this screen; saved across re-creation through
     * KEY_CURRENT_POSITION.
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

        // Example: with CHECK_LANG true and position 2, family03_father plays first and
        // family_03_father follows 1200 ms later; otherwise the order is swapped and the gap is
        // 1000 ms.
        if (MainMenuActivity.CHECK_LANG) {
            PLAY_NAME1 = PLAY_FAMILY;
            PLAY_NAME2 = PLAY_FAMILY_ENG;
            COUNT_PLAY = 1200;
        } else {
            PLAY_NAME1 = PLAY_FAMILY_ENG;
            PLAY_NAME2 = PLAY_FAMILY;
            COUNT_PLAY = 1000;
        }

        // On re-creation only the position is restored; the opening sound and fragment commit are
        // skipped.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(KEY_CURRENT_POSITION, 0);
            // The stored position is taken before the bundle is emptied, and the bundle is not
            // read again here.
            savedInstanceState.clear();
        } else {
            currentPosition = 0;
            // A fresh screen always opens on card 0 and speaks it immediately.
            playSound(FamilyActivity.this, PLAY_NAME1[0]);
            // Play the second-language word after a short delay
            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // A card change within the delay cancels this timer in playSound.
                    playSound(FamilyActivity.this, PLAY_NAME2[currentPosition]);
                }
            };
            soundTimer.start();

            FragmentManager fragMan = getSupportFragmentManager();
            // Committed only on first creation and kept off the back stack, so it is the base
            // under the entries the step buttons add.
            fragMan.beginTransaction()
                    .replace(R.id.fragment_container, new Family_ImagePagerFragment(), Family_ImagePagerFragment.class.getSimpleName())
                    .commit();
        }

        ImageButton mBackBtn = findViewById(R.id.imageButton_Menu);
        mBackBtn.setOnClickListener(v -> {
            // Plays the click and then closes this screen.
            playSound(FamilyActivity.this, R.raw.button_click);
            FamilyActivity.this.finish();
        });

        ImageButton mGridBtn = findViewById(R.id.imageButton_More);
        mGridBtn.setBackgroundResource(R.drawable.btn_more);
        mGridBtn.setOnClickListener(v -> {
            playSound(FamilyActivity.this, R.raw.button_more);
            COUNT_ADMOD++;

            FragmentManager fragMan = getSupportFragmentManager();
            // The grid takes the pager's place without a back-stack entry.
            fragMan.beginTransaction()
                    .replace(R.id.fragment_container, new Family_GridFragment(), Family_GridFragment.class.getSimpleName())
                    .commit();

            // On the fifth press the counter returns to 0 and AdModActivity opens over this
            // screen.
            if (COUNT_ADMOD >= 5) {
                COUNT_ADMOD = 0;
                startActivity(new Intent(FamilyActivity.this, AdModActivity.class));
            }
        });

        ImageButton mBackwardBtn = findViewById(R.id.imageButton_Prev);
        mBackwardBtn.setOnClickListener(v -> {
            currentPosition--;
            // Wrap example: from card 0 a press gives -1, which becomes 11, the last card. On wrap
            // an extra pager replace is committed ahead of the one below, adding two back-stack
            // entries for this press.
            if (currentPosition <= -1) {
                currentPosition = 11;
                FragmentManager fragMan = getSupportFragmentManager();
                fragMan.beginTransaction()
                        .replace(R.id.fragment_container, new Family_ImagePagerFragment(), Family_ImagePagerFragment.class.getSimpleName())
                        .addToBackStack(null)
                        .commit();
            }
            // The delayed body reads currentPosition when it fires. The earlier timer has been
            // cancelled inside playSound, so it speaks this card unless another press comes first.
            playSound(FamilyActivity.this, PLAY_NAME1[currentPosition]);
            // playSound cancels an earlier press's timer, so only this card's second word plays.
            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    playSound(FamilyActivity.this, PLAY_NAME2[currentPosition]);
                }
            };
            soundTimer.start();

            FragmentManager fragMan = getSupportFragmentManager();
            // Every press commits a new pager fragment and adds a back-stack entry.
            fragMan.beginTransaction()
                    .replace(R.id.fragment_container, new Family_ImagePagerFragment(), Family_ImagePagerFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commit();
        });

        ImageButton mForwardBtn = findViewById(R.id.imageButton_Next);
        mForwardBtn.setOnClickListener(v -> {
            ++currentPosition;
            // Wrap example: from card 11 a press gives 12, which resets to 0.
            if (currentPosition >= 12) {
                currentPosition = 0;
                FragmentManager fragMan = getSupportFragmentManager();
                fragMan.beginTransaction()
                        .replace(R.id.fragment_container, new Family_ImagePagerFragment(), Family_ImagePagerFragment.class.getSimpleName())
                        .addToBackStack(null)
                        .commit();
            }
            playSound(FamilyActivity.this, PLAY_NAME1[currentPosition]);
            // Delayed second word for the new card, as in the previous button.
            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    playSound(FamilyActivity.this, PLAY_NAME2[currentPosition]);
                }
            };
            soundTimer.start();

            FragmentManager fragMan = getSupportFragmentManager();
            fragMan.beginTransaction()
                    .replace(R.id.fragment_container, new Family_ImagePagerFragment(), Family_ImagePagerFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commit();
        });

    }

    /**
     * Requests a banner with AdMob extras limiting content to rating G, sized by getAdSize; adView
     * must already be created and attached, as onCreate does first.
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

        // Width in dp is pixels divided by density, truncated: 720 px at density 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Stores only the card index, which onCreate restores with a default of 0.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_POSITION, currentPosition);
    }

    /**
     * Releases any previous player and pending timer through stopIfPlaying, then creates and
     * starts a player for this single clip, which releases itself on completion.
     */
    public static void playSound(Context mContext, int mResId) { // mResId must be only one sound file
        stopIfPlaying();
        mdPlayer = MediaPlayer.create(mContext, mResId);
        try {
            // A new player is normally idle here; any exception from start is swallowed and the
            // clip just stays silent.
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
     * Plays mResId1 now and mResId2 after COUNT_PLAY milliseconds; both ids are fixed at call
     * time, unlike the button timers, which read currentPosition when they fire.
     */
    public static void playSound2(final Context mContext, final int mResId1, final int mResId2) { // mResId must be 2 sound files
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

        soundTimer = new CountDownTimer(COUNT_PLAY, 50) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // stopIfPlaying is not called here, so the first player is not released at this
                // point before mdPlayer is pointed at the second.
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
     * The timer is cancelled first so its onFinish cannot start audio after the release; both
     * fields end null, so repeat calls do nothing.
     */
    public static void stopIfPlaying() {
        if (soundTimer != null) {
            soundTimer.cancel();
            soundTimer = null;
        }
        try {
            if (mdPlayer != null) {
                // If release throws IllegalStateException, the trace is printed and mdPlayer is
                // left unchanged rather than set to null.
                mdPlayer.release();
                mdPlayer = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Without a call to super, Back ends the screen at once rather than popping pager entries;
        // audio and any pending word are stopped first.
        stopIfPlaying();
        this.finish(); // Activity finish
    }

    @Override
    protected void onDestroy() {
        // The ad view is torn down before super.onDestroy runs.
        adView.destroy();
        super.onDestroy();
    }
}
