/*
 * Runs a 22-card classroom-object flashcard screen that plays two spoken words per card, one from
 * each of two parallel sound lists, with the second delayed by COUNT_PLAY ms. onCreate sets the
 * language order and delay from MainMenuActivity.CHECK_LANG, restores or resets the card index,
 * and wires the buttons and the banner ad. Next and Prev move the static currentPosition with
 * wrap-around, start the first word, schedule the second in the shared soundTimer and commit a new
 * pager fragment. playSound, playSound2 and stopIfPlaying work on one static MediaPlayer, and
 * stopIfPlaying cancels the pending timer before releasing it.
 */
package com.jalvoza.flashcards1.data;

import android.annotation.SuppressLint;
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
import com.jalvoza.flashcards1.fragment.Classroom_GridFragment;
import com.jalvoza.flashcards1.fragment.Classroom_ImagePagerFragment;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ClassroomActivity extends AppCompatActivity {

    /**
     * Key shared by onSaveInstanceState and onCreate for the card index.
     */
    private static final String KEY_CURRENT_POSITION = "KEY_CURRENT_POSITION";
    /**
     * Current card, kept from 0 to 21 by the Next and Prev wrap checks. Timer callbacks read it
     * when they fire, so they play the second word for the card shown at that time.
     */
    public static int currentPosition;
    /**
     * Gap in ms between the two words. It is set in onCreate to 1500 when the non-_ENG word comes
     * first, otherwise 1000. Because it is static, playSound2 uses the value from the latest
     * onCreate.
     */
    private static int COUNT_PLAY = 1000;
    /**
     * Set to true in each onCreate; this class does not read it afterwards.
     */
    public static boolean CHECK_STATUS = true;

    private AdView adView;
    /**
     * Counts More presses for this activity across its instances in the process.
     */
    private static int COUNT_ADMOD;

    /**
     * Parallel to PLAY_CLASSROOM_ENG: both hold 22 entries in the same card order, matching the
     * bounds 22 and 21 used in the Next and Prev handlers.
     */
    public static final int[] PLAY_CLASSROOM = {
            R.raw.cassroom01_bag, R.raw.cassroom02_books, R.raw.cassroom03_pencils, R.raw.cassroom04_ruler, R.raw.cassroom05_sharpener,
            R.raw.cassroom06_crayons, R.raw.cassroom07_netebooks, R.raw.cassroom08_pen, R.raw.cassroom09_eraser, R.raw.cassroom10_paper,
            R.raw.cassroom11_blackboard, R.raw.cassroom12_clock, R.raw.cassroom13_globe, R.raw.cassroom14_calendar, R.raw.cassroom15_protractor,
            R.raw.cassroom16_desk, R.raw.cassroom17_chair, R.raw.cassroom18_stapler, R.raw.cassroom19_binderclip, R.raw.cassroom20_scissors,
            R.raw.cassroom21_glue, R.raw.cassroom22_scotchtape};

    public static final int[] PLAY_CLASSROOM_ENG = {
            R.raw.cassroom_01_bag, R.raw.cassroom_02_books, R.raw.cassroom_03_pencils, R.raw.cassroom_04_ruler, R.raw.cassroom_05_sharpener,
            R.raw.cassroom_06_crayons, R.raw.cassroom_07_netebooks, R.raw.cassroom_08_pen, R.raw.cassroom_09_eraser, R.raw.cassroom_10_paper,
            R.raw.cassroom_11_blackboard, R.raw.cassroom_12_clock, R.raw.cassroom_13_globe, R.raw.cassroom_14_calendar, R.raw.cassroom_15_protractor,
            R.raw.cassroom_16_desk, R.raw.cassroom_17_chair, R.raw.cassroom_18_stapler, R.raw.cassroom_19_binderclip, R.raw.cassroom_20_scissors,
            R.raw.cassroom_21_glue, R.raw.cassroom_22_scotchtape};

    /**
     * Single shared player. Each new sound goes through stopIfPlaying first, so this field refers
     * to at most one live player.
     */
    @SuppressLint("StaticFieldLeak")
    private static MediaPlayer mdPlayer;
    /** The pending second word, cancelled when another sound starts or the screen is left. */
    private static CountDownTimer soundTimer;

    /**
     * Lists played first and second, assigned by onCreate according to CHECK_LANG.
     */
    private static int[] PLAY_NAME1;
    static int[] PLAY_NAME2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards);

        // ADMOB SETUP
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        // Created in code and attached before loadBanner, which sets its size and starts the
        // request.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainer.addView(adView);
        loadBanner();

        CHECK_STATUS = true;

        // Example: with CHECK_LANG true, card 3 plays PLAY_CLASSROOM[3] now and
        // PLAY_CLASSROOM_ENG[3] 1500 ms later. With false the order flips and the gap is 1000 ms.
        if (MainMenuActivity.CHECK_LANG) {
            PLAY_NAME1 = PLAY_CLASSROOM;
            PLAY_NAME2 = PLAY_CLASSROOM_ENG;
            COUNT_PLAY = 1500;
        } else {
            PLAY_NAME1 = PLAY_CLASSROOM_ENG;
            PLAY_NAME2 = PLAY_CLASSROOM;
            COUNT_PLAY = 1000;
        }

        // A recreated activity keeps its card and stays silent. Only a fresh start plays card 0
        // and resets the index.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(KEY_CURRENT_POSITION, 0);
            savedInstanceState.clear();
        } else {
            currentPosition = 0;
            // The timer's ticks are empty, so it works as a one-shot delay of COUNT_PLAY ms on the
            // main thread. Storing it in soundTimer lets the next playSound cancel it.
            ClassroomActivity.playSound(ClassroomActivity.this, PLAY_NAME1[0]);
            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // A card change within the delay cancels this timer in playSound.
                    playSound(ClassroomActivity.this, PLAY_NAME2[currentPosition]);
                }
            }.start();
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, new Classroom_ImagePagerFragment(), Classroom_ImagePagerFragment.class.getSimpleName())
                .commit();

        ImageButton imageButton_Menu = findViewById(R.id.imageButton_Menu);
        // finish() is called right after the click sound starts. stopIfPlaying is not called here,
        // so the sound may continue after the screen closes.
        imageButton_Menu.setOnClickListener(view -> {
            playSound(this, R.raw.button_click);
            finish();
        });

        ImageButton imageButton_More = findViewById(R.id.imageButton_More);
        imageButton_More.setBackgroundResource(R.drawable.btn_more);
        imageButton_More.setOnClickListener(view -> {
            playSound(this, R.raw.button_more);
            // Example: on the fifth press the count returns to 0 and AdModActivity is started
            // after the grid fragment is committed. Presses 1 to 4 only show the grid.
            COUNT_ADMOD++;
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, new Classroom_GridFragment(), Classroom_GridFragment.class.getSimpleName())
                    .commit();

            if (COUNT_ADMOD >= 5) {
                COUNT_ADMOD = 0;
                startActivity(new Intent(ClassroomActivity.this, AdModActivity.class));
            }
        });

        ImageButton imageButton_Next = findViewById(R.id.imageButton_Next);
        imageButton_Next.setOnClickListener(view -> {
            // At index 21 the increment reaches 22, which resets to 0 and commits an extra pager
            // replacement before the common one below.
            currentPosition++;
            if (currentPosition >= 22) {
                currentPosition = 0;
                fragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, new Classroom_ImagePagerFragment(), Classroom_ImagePagerFragment.class.getSimpleName())
                        .addToBackStack(null)
                        .commit();
            }
            // playSound runs before the new timer is assigned. Its stopIfPlaying call cancels the
            // old card's pending second word and would also cancel a timer stored earlier.
            playSound(this, PLAY_NAME1[currentPosition]);
            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    playSound(ClassroomActivity.this, PLAY_NAME2[currentPosition]);
                }
            }.start();
            // A new pager fragment is pushed on each step. The overridden onBackPressed finishes
            // the activity rather than popping these entries.
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, new Classroom_ImagePagerFragment(), Classroom_ImagePagerFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commit();
        });

        ImageButton imageButton_Prev = findViewById(R.id.imageButton_Prev);
        imageButton_Prev.setOnClickListener(view -> {
            // Below 0 the index wraps to 21, the last card.
            currentPosition--;
            if (currentPosition <= -1) {
                currentPosition = 21;
                fragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, new Classroom_ImagePagerFragment(), Classroom_ImagePagerFragment.class.getSimpleName())
                        .addToBackStack(null)
                        .commit();
            }
            // Cancels the previous pending word through stopIfPlaying, then schedules this card's
            // second word.
            ClassroomActivity.playSound(this, PLAY_NAME1[currentPosition]);
            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    ClassroomActivity.playSound(ClassroomActivity.this, PLAY_NAME2[currentPosition]);
                }
            }.start();
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, new Classroom_ImagePagerFragment(), Classroom_ImagePagerFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commit();
        });
    }

    private void loadBanner() {
        // Create an ad request.
        Bundle extras = new Bundle();
        // Passes a G maximum content rating to the AdMob adapter with the request.
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest =
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();

        // The adaptive size has to be set before loadAd starts the request.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Width in dp equals widthPixels / density. Example: 720 px at density 2.0 gives 360 dp.
     * Fractions are dropped by the int cast.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, (int) (adWidthPixels / density));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate restores this value when the bundle is non-null.
        outState.putInt(KEY_CURRENT_POSITION, currentPosition);
    }

    /**
     * Releases any previous player and cancels a pending timer, then plays mResId on a new player.
     * Exceptions in the try are ignored, so navigation continues if playback fails.
     */
    public static void playSound(final Context mContext, int mResId) {
        ClassroomActivity.stopIfPlaying();
        mdPlayer = MediaPlayer.create(mContext, mResId);
        try {
            if (mdPlayer.isPlaying()) {
                mdPlayer.stop();
                mdPlayer.release();
                mdPlayer = MediaPlayer.create(mContext, mResId);
            }
            mdPlayer.start();
        } catch (Exception e) {
        }
        mdPlayer.setOnCompletionListener(MediaPlayer::release);
    }

    /**
     * Two-step variant: mResId1 at once and mResId2 after COUNT_PLAY ms. The second step sits in
     * soundTimer, so any stopIfPlaying before it fires drops it.
     */
    public static void playSound2(final Context mContext, int mResId1, int mResId2) {
        ClassroomActivity.stopIfPlaying();
        mdPlayer = MediaPlayer.create(mContext, mResId1);
        try {
            if (mdPlayer.isPlaying()) {
                mdPlayer.stop();
                mdPlayer.release();
                mdPlayer = MediaPlayer.create(mContext, mResId1);
            }
            mdPlayer.start();
        } catch (Exception e) {
        }
        mdPlayer.setOnCompletionListener(MediaPlayer::release);

        soundTimer = new CountDownTimer(COUNT_PLAY, 50) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // The second player replaces mdPlayer without a stop; the first player is released
                // by its completion listener.
                mdPlayer = MediaPlayer.create(mContext, mResId2);
                try {
                    if (mdPlayer.isPlaying()) {
                        mdPlayer.stop();
                        mdPlayer.release();
                        mdPlayer = MediaPlayer.create(mContext, mResId2);
                    }
                    mdPlayer.start();
                } catch (Exception e) {
                }
                mdPlayer.setOnCompletionListener(MediaPlayer::release);
            }
        }.start();
    }

    /**
     * The timer is cancelled first so that no second word starts after the player is released;
     * both fields are then null.
     */
    public static void stopIfPlaying() {
        if (soundTimer != null) {
            soundTimer.cancel();
            soundTimer = null;
        }
        try {
            if (mdPlayer != null) {
                mdPlayer.release();
                mdPlayer = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Silences current and pending sound before the activity finishes.
        ClassroomActivity.stopIfPlaying();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Destroys the banner ad view before the superclass teardown.
        adView.destroy();
        super.onDestroy();
    }
}
