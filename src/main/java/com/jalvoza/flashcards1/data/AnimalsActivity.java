/*
 * Runs a 12-card animal flashcard screen with a fragment container, Menu/More/Next/Prev buttons
 * and an adaptive banner ad. Each card change plays the card's word from one sound list and,
 * COUNT_PLAY ms later, the matching word from the other list. onCreate picks the order and delay
 * from MainMenuActivity.CHECK_LANG. The player, the pending timer and the card index are static,
 * so playSound and stopIfPlaying can be called without an instance and work on one shared player
 * and timer. Every fifth More press opens AdModActivity.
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
import com.jalvoza.flashcards1.fragment.Animals_GridFragment;
import com.jalvoza.flashcards1.fragment.Animals_ImagePagerFragment;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AnimalsActivity extends AppCompatActivity {

    /**
     * Bundle key under which onSaveInstanceState stores currentPosition and onCreate reads it
     * back.
     */
    private static final String KEY_CURRENT_POSITION = "KEY_CURRENT_POSITION";
    /**
     * Index of the shown card, 0 to 11. Delayed onFinish callbacks read it when they fire, not
     * when they were scheduled, so they use the card shown at that moment.
     */
    public static int currentPosition;
    /**
     * Delay in ms between a card's first and second word. It is static, so playSound2 uses
     * whatever value the last onCreate set (1100 or 1000).
     */
    private static int COUNT_PLAY = 1000;
    /**
     * Reset to true on every onCreate; this class never reads it.
     */
    public static boolean CHECK_STATUS = true;

    private AdView adView;
    /**
     * More presses counted across all instances of this activity in the process; it goes back to 0
     * whenever it reaches 5.
     */
    private static int COUNT_ADMOD;

    /**
     * Index i of this array and of PLAY_ANIMALS_ENG must name the same card. Both hold 12 entries,
     * which matches the wrap bounds 12 and 11 in the Next and Prev handlers.
     */
    public static final int[] PLAY_ANIMALS = {
            R.raw.farm01_horse, R.raw.farm02_goat, R.raw.farm03_cow, R.raw.farm04_donkey, R.raw.farm05_sheep, R.raw.farm06_pig,
            R.raw.farm07_dog, R.raw.farm08_cat, R.raw.farm09_chicken, R.raw.farm10_duck, R.raw.farm11_rabbit, R.raw.farm12_mouse
    };

    public static final int[] PLAY_ANIMALS_ENG = {
            R.raw.farm_01_horse, R.raw.farm_02_goat, R.raw.farm_03_cow, R.raw.farm_04_donkey, R.raw.farm_05_sheep, R.raw.farm_06_pig,
            R.raw.farm_07_dog, R.raw.farm_08_cat, R.raw.farm_09_chicken, R.raw.farm_10_duck, R.raw.farm_11_rabbit, R.raw.farm_12_mouse
    };


    /**
     * The one player this class holds; each new sound first goes through stopIfPlaying, which
     * releases the previous one.
     */
    @SuppressLint("StaticFieldLeak")
    private static MediaPlayer mdPlayer;
    /** The pending second word, cancelled when another sound starts or the screen is left. */
    private static CountDownTimer soundTimer;

    /**
     * The lists played first and second, swapped by onCreate according to the language flag.
     */
    private static int[] PLAY_NAME1;
    static int[] PLAY_NAME2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards);

        // ADMOB SETUP
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        // The AdView is built in code and placed in the container before loadBanner, which needs
        // it to set the size and start the request.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainer.addView(adView);
        loadBanner();

        CHECK_STATUS = true;

        // Example: with CHECK_LANG true the non-_ENG word plays first and the _ENG word 1100 ms
        // later; with false the _ENG word plays first and the other 1000 ms later.
        if (MainMenuActivity.CHECK_LANG) {
            PLAY_NAME1 = PLAY_ANIMALS;
            PLAY_NAME2 = PLAY_ANIMALS_ENG;
            COUNT_PLAY = 1100;
        } else {
            PLAY_NAME1 = PLAY_ANIMALS_ENG;
            PLAY_NAME2 = PLAY_ANIMALS;
            COUNT_PLAY = 1000;
        }

        // On recreation the saved index is restored and no sound is played, so a rotation does not
        // replay the card. The bundle is emptied after it is read.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(KEY_CURRENT_POSITION, 0);
            savedInstanceState.clear();
        } else {
            currentPosition = 0;
            // First launch plays card 0's first word now. The timer's 50 ms ticks do nothing, so
            // it acts as a one-shot delay on the main thread that plays the second word.
            AnimalsActivity.playSound(AnimalsActivity.this, PLAY_NAME1[0]);
            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // A card change within the delay cancels this timer in playSound.
                    playSound(AnimalsActivity.this, PLAY_NAME2[currentPosition]);
                }
            }.start();
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, new Animals_ImagePagerFragment(), Animals_ImagePagerFragment.class.getSimpleName())
                .commit();

        ImageButton imageButton_Menu = findViewById(R.id.imageButton_Menu);
        // The click sound is started and the activity finishes without calling stopIfPlaying, so
        // the shared player can keep sounding after the screen closes.
        imageButton_Menu.setOnClickListener(view -> {
            playSound(this, R.raw.button_click);
            finish();
        });

        ImageButton imageButton_More = findViewById(R.id.imageButton_More);
        imageButton_More.setBackgroundResource(R.drawable.btn_more);
        imageButton_More.setOnClickListener(view -> {
            playSound(this, R.raw.button_more);
            // Example: presses 1 to 4 only swap in the grid. The fifth press also resets the count
            // to 0 and starts AdModActivity.
            COUNT_ADMOD++;
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, new Animals_GridFragment(), Animals_GridFragment.class.getSimpleName())
                    .commit();

            if (COUNT_ADMOD >= 5) {
                COUNT_ADMOD = 0;
                startActivity(new Intent(AnimalsActivity.this, AdModActivity.class));
            }
        });

        ImageButton imageButton_Next = findViewById(R.id.imageButton_Next);
        imageButton_Next.setOnClickListener(view -> {
            // Wraps past the end: at index 11 the increment gives 12, which resets to 0. In that
            // case the pager is committed here as well as below.
            currentPosition++;
            if (currentPosition >= 12) {
                currentPosition = 0;
                fragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, new Animals_ImagePagerFragment(), Animals_ImagePagerFragment.class.getSimpleName())
                        .addToBackStack(null)
                        .commit();
            }
            // playSound runs stopIfPlaying, which cancels the previous card's pending second word.
            // The new timer is stored only afterwards; scheduling it first would let that call
            // cancel it at once.
            playSound(this, PLAY_NAME1[currentPosition]);
            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    playSound(AnimalsActivity.this, PLAY_NAME2[currentPosition]);
                }
            }.start();
            // Every step commits a fresh pager fragment and adds it to the back stack.
            // onBackPressed finishes the activity rather than popping these entries.
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, new Animals_ImagePagerFragment(), Animals_ImagePagerFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commit();
        });

        ImageButton imageButton_Prev = findViewById(R.id.imageButton_Prev);
        imageButton_Prev.setOnClickListener(view -> {
            // Wraps before the start: index 0 becomes -1, which resets to the last card, 11.
            currentPosition--;
            if (currentPosition <= -1) {
                currentPosition = 11;
                fragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, new Animals_ImagePagerFragment(), Animals_ImagePagerFragment.class.getSimpleName())
                        .addToBackStack(null)
                        .commit();
            }
            // Same order as in Next: the old timer is cancelled inside playSound before the new
            // one is stored.
            AnimalsActivity.playSound(this, PLAY_NAME1[currentPosition]);
            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    AnimalsActivity.playSound(AnimalsActivity.this, PLAY_NAME2[currentPosition]);
                }
            }.start();
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, new Animals_ImagePagerFragment(), Animals_ImagePagerFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commit();
        });
    }

    private void loadBanner() {
        // Create an ad request.
        Bundle extras = new Bundle();
        // A G content rating is passed as an extra through AdMobAdapter.
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest =
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();

        // The size must be set on the AdView before loadAd is called.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Converts the display width to dp for the adaptive size. Example: 1080 px at density 2.625
     * gives 411.43, which the int cast truncates to 411.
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
        // Read back in onCreate, where a non-null bundle skips the opening sound.
        outState.putInt(KEY_CURRENT_POSITION, currentPosition);
    }

    /**
     * Stops any sound and pending timer, then creates and starts a fresh player for mResId.
     * Exceptions inside the try are swallowed, so a failed start does not interrupt navigation.
     */
    public static void playSound(final Context mContext, int mResId) {
        AnimalsActivity.stopIfPlaying();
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
        // Releases the player on completion, but mdPlayer still references it; stopIfPlaying then
        // calls release on it again.
        mdPlayer.setOnCompletionListener(MediaPlayer::release);
    }

    /**
     * Plays mResId1 now and mResId2 after COUNT_PLAY ms. The pending step is kept in soundTimer so
     * that stopIfPlaying can cancel it.
     */
    public static void playSound2(final Context mContext, int mResId1, int mResId2) {
        AnimalsActivity.stopIfPlaying();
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
                // Replaces mdPlayer with the second sound's player without calling stopIfPlaying;
                // the first player is released by its own completion listener.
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
     * Cancels the timer before releasing the player, so a pending second word cannot start after
     * the stop.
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
        // Stops sound and any pending second word before leaving; the back stack is not popped.
        AnimalsActivity.stopIfPlaying();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Destroys the banner before the superclass teardown.
        adView.destroy();
        super.onDestroy();
    }
}
