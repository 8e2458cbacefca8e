/*
 * Shows a set of 14 fruit cards and plays two sound clips for each card: one right away and one
 * from the other array after a delay. onCreate picks which array plays first from
 * MainMenuActivity.CHECK_LANG, adds a banner ad, shows the pager fragment and wires the Menu,
 * More, Next and Prev buttons. Next and Prev move the static currentPosition, play the clip pair
 * and replace the pager fragment. Every sound goes through the static playSound, which calls
 * stopIfPlaying first, so one player and at most one pending timer exist at a time.
 * currentPosition is saved in onSaveInstanceState and read back in onCreate.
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
import com.jalvoza.flashcards1.fragment.Fruits_GridFragment;
import com.jalvoza.flashcards1.fragment.Fruits_ImagePagerFragment;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class FruitsActivity extends AppCompatActivity {

    /**
     * Bundle key that onSaveInstanceState writes currentPosition under and onCreate reads it from;
     * both must use this same string.
     */
    private static final String KEY_CURRENT_POSITION = "KEY_CURRENT_POSITION";
    /**
     * Index into PLAY_NAME1 and PLAY_NAME2, kept in 0..13 by the wrap checks in the Next and Prev
     * listeners; being static, it is also what a timer's onFinish reads when it fires.
     */
    public static int currentPosition;
    /**
     * Clip ids indexed by card position. It must keep the same length and order as PLAY_FRUIT_ENG
     * because one currentPosition indexes both, and its length of 14 must match the wrap bounds in
     * the Next and Prev listeners.
     */
    public static final int[] PLAY_FRUIT = new int[]{
            R.raw.fruit01_apple,
            R.raw.fruit02_banana,
            R.raw.fruit03_orange,
            R.raw.fruit04_cherry,
            R.raw.fruit05_lime,
            R.raw.fruit06_grape,
            R.raw.fruit07_papaya,
            R.raw.fruit08_pear,
            R.raw.fruit09_pineapple,
            R.raw.fruit10_strawberry,
            R.raw.fruit11_watermelon,
            R.raw.fruit12_coconut,
            R.raw.fruit13_melom,
            R.raw.fruit14_mango
    };
    public static final int[] PLAY_FRUIT_ENG = new int[]{
            R.raw.fruit_01_apple,
            R.raw.fruit_02_banana,
            R.raw.fruit_03_orange,
            R.raw.fruit_04_cherry,
            R.raw.fruit_05_lime,
            R.raw.fruit_06_grape,
            R.raw.fruit_07_papaya,
            R.raw.fruit_08_pear,
            R.raw.fruit_09_pineapple,
            R.raw.fruit_10_strawberry,
            R.raw.fruit_11_watermelon,
            R.raw.fruit_12_coconut,
            R.raw.fruit_13_melom,
            R.raw.fruit_14_mango
    };
    /**
     * Counts More presses across every instance of this class because it is static; it returns to
     * 0 when it reaches 5.
     */
    private static int COUNT_ADMOD;
    /**
     * Array whose clip plays at once for the current card; PLAY_NAME2 holds the clip played when
     * the timer finishes. onCreate assigns both.
     */
    private static int[] PLAY_NAME1;
    static int[] PLAY_NAME2;
    public static boolean CHECK_STATUS = true;
    /**
     * The single player shared by all sounds of this class; playSound replaces it each time, so
     * starting any sound ends the previous one.
     */
    private static MediaPlayer mdPlayer;
    /** The pending second word, cancelled when another sound starts or the screen is left. */
    private static CountDownTimer soundTimer;
    private AdView adView;

    /**
     * Delay in milliseconds between the first and second clip, reset in onCreate to 1600 or 1000;
     * playSound2 uses whatever value was last set.
     */
    private static int COUNT_PLAY = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // Start loading the ad in the background.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        // The ad unit id is set and the view attached before loadBanner, which sizes the view and
        // requests the ad.
        loadBanner();

        // Reset to true on every creation of this activity.
        CHECK_STATUS = true;

        // When the flag is true, PLAY_FRUIT plays first and PLAY_FRUIT_ENG follows 1600 ms later;
        // otherwise PLAY_FRUIT_ENG plays first and PLAY_FRUIT follows after 1000 ms.
        if (MainMenuActivity.CHECK_LANG) {
            PLAY_NAME1 = PLAY_FRUIT;
            PLAY_NAME2 = PLAY_FRUIT_ENG;
            COUNT_PLAY = 1600;
        } else {
            PLAY_NAME1 = PLAY_FRUIT_ENG;
            PLAY_NAME2 = PLAY_FRUIT;
            COUNT_PLAY = 1000;
        }

        // On re-creation, the position is restored and no sound plays.
        if (savedInstanceState != null) { // Check if app re-created
            // Falls back to the first card if the key is absent.
            currentPosition = savedInstanceState.getInt(KEY_CURRENT_POSITION, 0);
            // The bundle is emptied after the position is read; super.onCreate has already
            // received it.
            savedInstanceState.clear();
        } else {
            currentPosition = 0;
            // Play auto the first picture
            playSound(this, PLAY_NAME1[0]);
            // Countdown play audio
            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // The index is read when the timer fires, not when it was started.
                    playSound(FruitsActivity.this, PLAY_NAME2[currentPosition]);
                }
            }.start();
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();

        // The first pager fragment is committed without a back stack entry.
        fragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, new Fruits_ImagePagerFragment(),
                        Fruits_ImagePagerFragment.class.getSimpleName())
                .commit();

        ImageButton ib_Menu = findViewById(R.id.imageButton_Menu);
        // Plays the click and finishes; unlike onBackPressed nothing is stopped afterwards, and
        // the static player keeps playing the click after the activity closes, while playSound has
        // already cancelled any pending second clip.
        ib_Menu.setOnClickListener(view -> {
            playSound(FruitsActivity.this, R.raw.button_click);
            finish();
        });
        ImageButton ib_More = findViewById(R.id.imageButton_More);
        ib_More.setBackgroundResource(R.drawable.btn_more);
        ib_More.setOnClickListener(view -> {
            playSound(FruitsActivity.this, R.raw.button_more);
            // Example: on the fifth press the counter reaches 5, is reset to 0 and AdModActivity
            // is started; the grid fragment is still committed first.
            COUNT_ADMOD++;

            // The grid fragment replaces the pager without a back stack entry.
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container, new Fruits_GridFragment(), Fruits_GridFragment.class.getSimpleName())
                    .commit();

            if (COUNT_ADMOD >= 5) {
                COUNT_ADMOD = 0;
                startActivity(new Intent(this, AdModActivity.class));
            }
        });
        ImageButton ib_Next = findViewById(R.id.imageButton_Next);
        ib_Next.setOnClickListener(view -> {
            // Example: at card 13, Next gives 14, which fails the bound and wraps to 0, and an
            // extra pager replace is committed before the one below.
            currentPosition++;
            if (currentPosition >= 14) {
                currentPosition = 0;

                fragmentManager
                        .beginTransaction()
                        .replace(R.id.fragment_container, new Fruits_ImagePagerFragment(),
                                Fruits_ImagePagerFragment.class.getSimpleName())
                        .addToBackStack(null)
                        .commit();
            }

            // Plays the first clip and, through stopIfPlaying, cancels the timer from any earlier
            // press.
            playSound(FruitsActivity.this, PLAY_NAME1[currentPosition]);

            // playSound cancels an earlier press's timer, so only this card's second word plays.
            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    playSound(FruitsActivity.this, PLAY_NAME2[currentPosition]);
                }
            }.start();

            // Each press adds a back stack entry; since onBackPressed does not call super, the
            // Back key finishes the activity instead of popping these entries.
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container, new Fruits_ImagePagerFragment(),
                            Fruits_ImagePagerFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commit();

        });
        ImageButton ib_Prev = findViewById(R.id.imageButton_Prev);
        ib_Prev.setOnClickListener(view -> {
            currentPosition--;
            // Example: at card 0, Prev gives -1, which wraps to 13, the last index of the 14-entry
            // arrays.
            if (currentPosition <= -1) {
                currentPosition = 13;

                fragmentManager
                        .beginTransaction()
                        .replace(R.id.fragment_container, new Fruits_ImagePagerFragment(),
                                Fruits_ImagePagerFragment.class.getSimpleName())
                        .addToBackStack(null)
                        .commit();
            }
            playSound(FruitsActivity.this, PLAY_NAME1[currentPosition]);

            // Started after playSound for the same reason as in the Next listener, so the second
            // clip for the new card plays COUNT_PLAY ms later.
            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    playSound(FruitsActivity.this, PLAY_NAME2[currentPosition]);
                }
            }.start();

            fragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container, new Fruits_ImagePagerFragment(),
                            Fruits_ImagePagerFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commit();
        });
    }

    /**
     * Builds a request whose AdMobAdapter extras limit the ad content rating to "G", then sets the
     * adaptive size before calling loadAd, since AdView needs its size before loading.
     */
    private void loadBanner() {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest =
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }

    /**
     * Converts the display width from pixels to dp for the adaptive banner. Example: 1080 px at
     * density 2.75 gives 392.7, truncated by the cast to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the card index so onCreate can restore it after re-creation.
        outState.putInt(KEY_CURRENT_POSITION, currentPosition);
    }

    /**
     * Stops the current clip and any pending timer, creates a player for mResId and starts it;
     * exceptions inside the try are swallowed. Being static, it can be called with any Context.
     */
    public static void playSound(Context mContext, int mResId) {

        // Must run first: it cancels a pending second clip and releases the previous player before
        // the field is overwritten.
        stopIfPlaying();
        // this line will check for errors. if its just playing it will stop it and
        //create new instance. if its already stop, it will just create a new instance
        mdPlayer = MediaPlayer.create(mContext, mResId);
        try {
            if (mdPlayer.isPlaying()) {
                mdPlayer.stop();
                mdPlayer.release();
                mdPlayer = MediaPlayer.create(mContext, mResId);
            }

            mdPlayer.start();

        } catch (Exception ignored) {
        }
        // Releases the player when the clip ends. The static field still points at it, and
        // stopIfPlaying later releases it again inside its try block.
        mdPlayer.setOnCompletionListener(MediaPlayer::release);
    }

    /**
     * Plays mResId1 at once and mResId2 COUNT_PLAY ms later; the timer is stored in soundTimer so
     * a later stopIfPlaying can cancel the second clip.
     */
    public static void playSound2(final Context mContext, final int mResId1, final int mResId2) {

        stopIfPlaying();
        // this line will check for errors. if its just playing it will stop it and
        //create new instance. if its already stop, it will just create a new instance
        mdPlayer = MediaPlayer.create(mContext, mResId1);
        try {
            if (mdPlayer.isPlaying()) {
                mdPlayer.stop();
                mdPlayer.release();
                mdPlayer = MediaPlayer.create(mContext, mResId1);
            }

            mdPlayer.start();

        } catch (Exception ignored) {
        }
        mdPlayer.setOnCompletionListener(MediaPlayer::release);

        soundTimer = new CountDownTimer(COUNT_PLAY, 50) {
            public void onTick(long millisUntilFinished) {
            }

            // This assigns mdPlayer without calling stopIfPlaying, so the first clip's player is
            // left to its own completion listener.
            public void onFinish() {
                // this line will check for errors. if its just playing it will stop it and
                //create new instance. if its already stop, it will just create a new instance
                mdPlayer = MediaPlayer.create(mContext, mResId2);
                try {
                    if (mdPlayer.isPlaying()) {
                        mdPlayer.stop();
                        mdPlayer.release();
                        mdPlayer = MediaPlayer.create(mContext, mResId2);
                    }

                    mdPlayer.start();

                } catch (Exception ignored) {
                }
                mdPlayer.setOnCompletionListener(MediaPlayer::release);
            }
        }.start();

    }

    /**
     * Cancels the timer before releasing the player, so a pending onFinish cannot start a new
     * clip. Both fields are nulled, so a second call does nothing; if release throws
     * IllegalStateException it is logged and mdPlayer stays non-null.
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
        stopIfPlaying();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Destroys the banner before super.onDestroy; the static player and timer are not touched
        // here.
        adView.destroy();
        super.onDestroy();
    }

}
