/*
 * Shows a set of 12 insect cards and plays two sound clips for each card: one immediately and a
 * second from the other array after a delay. onCreate chooses the array order from
 * MainMenuActivity.CHECK_LANG, adds a banner ad, shows the pager fragment and sets up the Menu,
 * More, Next and Prev buttons. Next and Prev change the static currentPosition, play the clip pair
 * and replace the pager fragment. All sounds go through the static playSound, which first calls
 * stopIfPlaying, so one player and at most one pending timer exist at a time. currentPosition goes
 * through onSaveInstanceState and is read back in onCreate.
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
import com.jalvoza.flashcards1.fragment.Insects_GridFragment;
import com.jalvoza.flashcards1.fragment.Insects_ImagePagerFragment;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class InsectsActivity extends AppCompatActivity {

    /**
     * Shared key for writing currentPosition in onSaveInstanceState and reading it in onCreate.
     */
    private static final String KEY_CURRENT_POSITION = "KEY_CURRENT_POSITION";
    /**
     * Clip ids by card position; it must match PLAY_INSECTS_ENG in length and order because both
     * are indexed by currentPosition, and its length of 12 must match the wrap bounds in the Next
     * and Prev listeners.
     */
    public static final int[] PLAY_INSECTS = new int[]{
            R.raw.insect01_ant,
            R.raw.insect02_caterpillar,
            R.raw.insect03_spider,
            R.raw.insect04_ladybug,
            R.raw.insect05_bee,
            R.raw.insect06_dragonfly,
            R.raw.insect07_grasshopper,
            R.raw.insect08_butterfly,
            R.raw.insect09_snail,
            R.raw.insect10_fly,
            R.raw.insect11_beetle,
            R.raw.insect12_termite,
    };
    public static final int[] PLAY_INSECTS_ENG = new int[]{
            R.raw.insect_01_ant,
            R.raw.insect_02_caterpillar,
            R.raw.insect_03_spider,
            R.raw.insect_04_ladybug,
            R.raw.insect_05_bee,
            R.raw.insect_06_dragonfly,
            R.raw.insect_07_grasshopper,
            R.raw.insect_08_butterfly,
            R.raw.insect_09_snail,
            R.raw.insect_10_fly,
            R.raw.insect_11_beetle,
            R.raw.insect_12_termite, };
    /**
     * Static count of More presses across instances of this class, reset to 0 once it reaches 5.
     */
    private static int COUNT_ADMOD;
    /**
     * Array played immediately for the current card; PLAY_NAME2 is played when the timer finishes.
     * Both are assigned in onCreate.
     */
    private static int[] PLAY_NAME1;
    static int[] PLAY_NAME2;
    /**
     * Current card index, kept in 0..11 by the Next and Prev wrap checks and read by each timer's
     * onFinish at the moment it fires.
     */
    public static int currentPosition;
    public static boolean CHECK_STATUS = true;
    /**
     * One player shared by every sound of this class; each playSound replaces it, ending the
     * previous clip.
     */
    private static MediaPlayer mdPlayer;
    /** The pending second word, cancelled when another sound starts or the screen is left. */
    private static CountDownTimer soundTimer;
    private AdView adView;

    /**
     * Milliseconds between the first and second clip, set in onCreate to 1500 or 1000 and also
     * used by playSound2.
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
        // loadBanner runs after the ad unit id is set and the view is attached to its container.
        loadBanner();

        // Set to true each time this activity is created.
        CHECK_STATUS = true;

        // When the flag is true, PLAY_INSECTS plays first and PLAY_INSECTS_ENG follows 1500 ms
        // later; otherwise the order is reversed with a 1000 ms gap.
        if (MainMenuActivity.CHECK_LANG) {
            PLAY_NAME1 = PLAY_INSECTS;
            PLAY_NAME2 = PLAY_INSECTS_ENG;
            COUNT_PLAY = 1500;
        } else {
            PLAY_NAME1 = PLAY_INSECTS_ENG;
            PLAY_NAME2 = PLAY_INSECTS;
            COUNT_PLAY = 1000;
        }

        // On re-creation, only the position is restored and no sound plays.
        if (savedInstanceState != null) { // Check if app re-created
            // Uses card 0 if the key is missing.
            currentPosition = savedInstanceState.getInt(KEY_CURRENT_POSITION, 0);
            // Empties the bundle after the position is read; super.onCreate has already been given
            // it.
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
                    // Uses currentPosition as it is when the timer fires.
                    playSound(InsectsActivity.this, PLAY_NAME2[currentPosition]);
                }
            }.start();
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();

        // Initial pager fragment, committed without a back stack entry.
        fragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, new Insects_ImagePagerFragment(),
                        Insects_ImagePagerFragment.class.getSimpleName())
                .commit();

        ImageButton ib_Menu = findViewById(R.id.imageButton_Menu);
        // Plays the click, then finishes without stopping it, so the static player outlives the
        // activity for that clip; any pending second clip was already cancelled by playSound.
        ib_Menu.setOnClickListener(view -> {
            playSound(InsectsActivity.this, R.raw.button_click);
            finish();
        });
        ImageButton ib_More = findViewById(R.id.imageButton_More);
        ib_More.setBackgroundResource(R.drawable.btn_more);
        ib_More.setOnClickListener(view -> {
            playSound(InsectsActivity.this, R.raw.button_more);
            // Example: the fifth press sets the counter to 5, which resets it to 0 and opens
            // AdModActivity after the grid fragment is committed.
            COUNT_ADMOD++;

            // The grid replaces the pager without adding a back stack entry.
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container, new Insects_GridFragment(), Insects_GridFragment.class.getSimpleName())
                    .commit();

            if (COUNT_ADMOD >= 5) {
                COUNT_ADMOD = 0;
                startActivity(new Intent(this, AdModActivity.class));
            }
        });
        ImageButton ib_Next = findViewById(R.id.imageButton_Next);
        ib_Next.setOnClickListener(view -> {
            // Example: at card 11, Next gives 12, which wraps to 0 and commits an extra pager
            // replace before the one below.
            currentPosition++;
            if (currentPosition >= 12) {
                currentPosition = 0;

                fragmentManager
                        .beginTransaction()
                        .replace(R.id.fragment_container, new Insects_ImagePagerFragment(),
                                Insects_ImagePagerFragment.class.getSimpleName())
                        .addToBackStack(null)
                        .commit();
            }

            // The first clip; playSound also cancels any timer left from an earlier press.
            playSound(InsectsActivity.this, PLAY_NAME1[currentPosition]);

            // playSound cancels an earlier press's timer, so only this card's second word plays.
            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    playSound(InsectsActivity.this, PLAY_NAME2[currentPosition]);

                }
            }.start();

            // Adds a back stack entry on every press; Back does not pop them because onBackPressed
            // finishes instead of calling super.
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container, new Insects_ImagePagerFragment(),
                            Insects_ImagePagerFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commit();
        });
        ImageButton ib_Prev = findViewById(R.id.imageButton_Prev);
        ib_Prev.setOnClickListener(view -> {
            currentPosition--;
            // Example: at card 0, Prev gives -1, which wraps to 11, the last index of the 12-entry
            // arrays.
            if (currentPosition <= -1) {
                currentPosition = 11;

                fragmentManager
                        .beginTransaction()
                        .replace(R.id.fragment_container, new Insects_ImagePagerFragment(),
                                Insects_ImagePagerFragment.class.getSimpleName())
                        .addToBackStack(null)
                        .commit();
            }
            playSound(InsectsActivity.this, PLAY_NAME1[currentPosition]);

            // Created after playSound so it is not cancelled by it; the second clip plays
            // COUNT_PLAY ms after the press.
            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    playSound(InsectsActivity.this, PLAY_NAME2[currentPosition]);
                }
            }.start();

            fragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container, new Insects_ImagePagerFragment(),
                            Insects_ImagePagerFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commit();
        });
    }

    /**
     * Adds AdMobAdapter extras that cap the ad content rating at "G", sets the adaptive size, then
     * loads; the size has to be set before loadAd.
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
     * Banner width in dp is the pixel width divided by density, truncated. Example: 720 px at
     * density 2.0 gives 360 dp.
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

        // Keeps the card index for restoration in onCreate.
        outState.putInt(KEY_CURRENT_POSITION, currentPosition);
    }

    /**
     * Calls stopIfPlaying, creates a player for mResId and starts it; any exception inside the try
     * is ignored. It is static, so it works with any Context passed in.
     */
    public static void playSound(Context mContext, int mResId) {

        // Has to come before the assignment below so the old player is released and a pending
        // second clip is cancelled.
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
        // Frees the player when it finishes. The static field keeps the released instance until
        // the next stopIfPlaying.
        mdPlayer.setOnCompletionListener(MediaPlayer::release);
    }

    /**
     * Plays mResId1 now and mResId2 after COUNT_PLAY ms; saving the timer in soundTimer lets
     * stopIfPlaying cancel the second clip.
     */
    public static void playSound2(final Context mContext, final int mResId1, final int mResId2) {

        stopIfPlaying();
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

            public void onFinish() {
                // mdPlayer is replaced here without stopIfPlaying, so the first clip's player is
                // left to its completion listener.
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
     * The timer is cancelled first so its onFinish cannot start a clip after the stop. Nulling
     * both fields makes repeat calls harmless; an IllegalStateException from release is printed
     * and leaves mdPlayer set.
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
        // Destroys the banner before super.onDestroy; the static player and timer are left as they
        // are.
        adView.destroy();
        super.onDestroy();
    }

}
