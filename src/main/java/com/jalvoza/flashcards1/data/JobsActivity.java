/*
 * Shows a deck of twenty job cards under a banner ad and plays two recorded words per card: one
 * from PLAY_NAME1 at once and one from PLAY_NAME2 after COUNT_PLAY milliseconds. onCreate uses
 * MainMenuActivity.CHECK_LANG to pick which fixed array fills each role. It then wires Menu, More,
 * Next and Prev buttons that move the static currentPosition and swap fragments in
 * fragment_container. Every sound goes through the static playSound and stopIfPlaying, which share
 * one MediaPlayer and one pending CountDownTimer, so starting a sound first cancels the pending
 * second word and releases the previous player.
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
import com.jalvoza.flashcards1.fragment.Jobs_GridFragment;
import com.jalvoza.flashcards1.fragment.Jobs_ImagePagerFragment;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class JobsActivity extends AppCompatActivity {

    /**
     * Bundle key under which onSaveInstanceState stores currentPosition and onCreate reads it
     * back.
     */
    private static final String KEY_CURRENT_POSITION = "KEY_CURRENT_POSITION";
    public static boolean CHECK_STATUS = true;
    /**
     * Index of the card shown; the Next and Prev handlers keep it in 0..19, a valid index into
     * both twenty-entry arrays. Because it is static, a timer reads the value current when it
     * fires, not the one current when it was scheduled.
     */
    public static int currentPosition;
    /**
     * Static, so it counts More presses across every instance of this activity in the process; the
     * fifth press resets it to 0 and opens AdModActivity.
     */
    private static int COUNT_ADMOD = 0;
    /**
     * The one player shared by every playSound call; being static, it is reachable from the static
     * sound methods and from the timers without an activity reference.
     */
    private static MediaPlayer mdPlayer;
    /** The pending second word, cancelled when another sound starts or the screen is left. */
    private static CountDownTimer soundTimer;
    /**
     * Sound list played as soon as a card is shown; onCreate points it at PLAY_JOBS or
     * PLAY_JOBS_ENG.
     */
    private static int[] PLAY_NAME1;
    /**
     * Sound list played COUNT_PLAY ms after PLAY_NAME1, always the other of the two arrays; it is
     * package-private so JobsSoundTimer can index it.
     */
    static int[] PLAY_NAME2;
    /**
     * Delay in ms between the two words; onCreate sets it to 2000 when PLAY_JOBS plays first and
     * to 1500 otherwise, so the starting 1000 is replaced before any timer uses it.
     */
    private static int COUNT_PLAY = 1000;
    /**
     * Raw audio IDs, one per card, in the same order as PLAY_JOBS_ENG so one index picks the same
     * job in both. The bounds 20 and 19 in the Next and Prev handlers are tied to these twenty
     * entries, so adding or removing one means changing those bounds too.
     */
    public static final int[] PLAY_JOBS = {R.raw.job01_fireman,
            R.raw.job02_artist,
            R.raw.job03_magician,
            R.raw.job04_police,
            R.raw.job05_soldier,
            R.raw.job06_nurse,
            R.raw.job07_cook,
            R.raw.job08_reporter,
            R.raw.job09_architect,
            R.raw.job10_pilot,
            R.raw.job11_painter,
            R.raw.job12_teacher,
            R.raw.job13_doctor,
            R.raw.job14_airhostess,
            R.raw.job15_chef,
            R.raw.job16_astronaut,
            R.raw.job17_hairdresser,
            R.raw.job18_scientist,
            R.raw.job19_businessman,
            R.raw.job20_farmer
    };

    /**
     * Parallel to PLAY_JOBS entry for entry; both arrays must keep the same length and order.
     */
    public static final int[] PLAY_JOBS_ENG = {R.raw.job_01_fireman,
            R.raw.job_02_artist,
            R.raw.job_03_magician,
            R.raw.job_04_police,
            R.raw.job_05_soldier,
            R.raw.job_06_nurse,
            R.raw.job_07_cook,
            R.raw.job_08_reporter,
            R.raw.job_09_architect,
            R.raw.job_10_pilot,
            R.raw.job_11_painter,
            R.raw.job_12_teacher,
            R.raw.job_13_doctor,
            R.raw.job_14_airhostess,
            R.raw.job_15_chef,
            R.raw.job_16_astronaut,
            R.raw.job_17_hairdresser,
            R.raw.job_18_scientist,
            R.raw.job_19_businessman,
            R.raw.job_20_farmer
    };

    /**
     * Banner view created in onCreate and destroyed in onDestroy.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards);
        // The banner is built in code and added to this container because its size depends on the
        // screen width measured in getAdSize.
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        // Runs after adView is assigned, since loadBanner sets its size and then starts the
        // request on it.
        loadBanner();

        FragmentManager fragmentManager = getSupportFragmentManager();

        CHECK_STATUS = true;
        // Picks which list plays first. Example: with CHECK_LANG true, card 0 plays PLAY_JOBS[0]
        // at once and PLAY_JOBS_ENG[0] 2000 ms later.
        if (MainMenuActivity.CHECK_LANG) {
            PLAY_NAME1 = PLAY_JOBS;
            PLAY_NAME2 = PLAY_JOBS_ENG;
            COUNT_PLAY = 2000;
        } else {
            PLAY_NAME1 = PLAY_JOBS_ENG;
            PLAY_NAME2 = PLAY_JOBS;
            COUNT_PLAY = 1500;
        }

        // On recreation only the index is restored. No sound plays and no fragment is added here.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(KEY_CURRENT_POSITION, 0);
            // super.onCreate has already restored fragment state from this bundle, and the index
            // has been read, before the bundle is cleared.
            savedInstanceState.clear();
        } else {

            currentPosition = 0;

            // First card: plays its first word now and keeps the second in soundTimer, so that
            // stopIfPlaying can cancel it.
            playSound(JobsActivity.this, PLAY_NAME1[0]);

            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // A card change within the delay cancels this timer in playSound.
                    playSound(JobsActivity.this, PLAY_NAME2[currentPosition]);
                }
            }.start();

            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container,
                            new Jobs_ImagePagerFragment(),
                            Jobs_ImagePagerFragment.class.getSimpleName())
                    .commit();
        }

        ImageButton btnMenu = findViewById(R.id.imageButton_Menu);
        btnMenu.setOnClickListener(v -> {
            // The click goes through playSound, which also cancels any pending second word before
            // the activity finishes.
            playSound(JobsActivity.this, R.raw.button_click);
            finish();
        });

        final ImageButton btnMore = findViewById(R.id.imageButton_More);
        btnMore.setBackgroundResource(R.drawable.btn_more);
        btnMore.setOnClickListener(v -> {
            playSound(JobsActivity.this, R.raw.button_more);
            COUNT_ADMOD++;
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container,
                            new Jobs_GridFragment(),
                            Jobs_GridFragment.class.getSimpleName())
                    .commit();

            // Every fifth press also opens AdModActivity: presses one to four only show the grid,
            // and the fifth shows it and then starts the ad screen.
            if (COUNT_ADMOD >= 5) {
                COUNT_ADMOD = 0;
                Intent intent = new Intent(JobsActivity.this, AdModActivity.class);
                startActivity(intent);
            }
        });

        //Button NEXT
        ImageButton btnNext = findViewById(R.id.imageButton_Next);
        btnNext.setOnClickListener(v -> {

            currentPosition++;

            // Wraps past the last card: from 19, Next gives 20, which is reset to 0, so
            // PLAY_NAME1[0] is played instead of reading past the end of the array.
            if (currentPosition >= 20) {
                currentPosition = 0;
                fragmentManager.beginTransaction()
                        .replace(R.id.fragment_container,
                                new Jobs_ImagePagerFragment(),
                                Jobs_ImagePagerFragment.class.getSimpleName())
                        .addToBackStack(null)
                        .commit();
            }

            // playSound cancels the previous card's timer before this one is created, so only the
            // newest card's second word can play.
            playSound(JobsActivity.this, PLAY_NAME1[currentPosition]);

            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // Reads currentPosition when the timer fires; since any card change cancels
                    // this timer first, that is still this card's index.
                    playSound(JobsActivity.this, PLAY_NAME2[currentPosition]);
                }
            }.start();

            Jobs_ImagePagerFragment imagePagerFragment = new Jobs_ImagePagerFragment();
            fragmentManager.beginTransaction().replace(R.id.fragment_container, imagePagerFragment, Jobs_ImagePagerFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commit();
        });


        //Button PREV
        ImageButton btnPrev = findViewById(R.id.imageButton_Prev);
        btnPrev.setOnClickListener(v -> {

            currentPosition--;

            // Wraps below the first card: from 0, Prev gives -1, which is set to 19, the last
            // index of the twenty-entry arrays.
            if (currentPosition <= -1) {
                currentPosition = 19;

                fragmentManager.beginTransaction()
                        .replace(R.id.fragment_container,
                                new Jobs_ImagePagerFragment(),
                                Jobs_ImagePagerFragment.class.getSimpleName())
                        .addToBackStack(null)
                        .commit();
            }

            playSound(JobsActivity.this, PLAY_NAME1[currentPosition]);
            // Behaves like Next's anonymous timer: JobsSoundTimer plays
            // PLAY_NAME2[currentPosition] when it finishes.
            soundTimer = new JobsSoundTimer(JobsActivity.this, COUNT_PLAY, 50).start();

            Jobs_ImagePagerFragment imagePagerFragment = new Jobs_ImagePagerFragment();

            fragmentManager.beginTransaction().replace(R.id.fragment_container, imagePagerFragment, Jobs_ImagePagerFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commit();
        });
    }

    private void loadBanner() {
        Bundle extras = new Bundle();
        // Network extra for the AdMob adapter that caps ad content at the G rating.
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest =
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();

        // The size must be set before loadAd is called.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to a density-independent width, truncated: for example 1080 px at
        // density 2.625 gives 411.43, cast to 411 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the index is saved; onCreate chooses the sound lists again from CHECK_LANG.
        outState.putInt(KEY_CURRENT_POSITION, currentPosition);
    }

    public static void playSound(Context mContext, int mResId){
        // Must come first: it also cancels soundTimer, which is what stops a pending second word
        // when the card changes. When playSound is called from a timer's onFinish, it clears that
        // finished timer.
        stopIfPlaying();
        mdPlayer = MediaPlayer.create(mContext, mResId);
        try {
            if (mdPlayer.isPlaying()) {
                mdPlayer.stop();
                mdPlayer.release();
                mdPlayer = MediaPlayer.create(mContext, mResId);
            }
            mdPlayer.start();
        } catch (Exception ignored) {}
        // The completion release leaves mdPlayer pointing at a released player. stopIfPlaying
        // later calls release on it again.
        mdPlayer.setOnCompletionListener(MediaPlayer::release);
    }

    /**
     * Plays mResId1 now and mResId2 after COUNT_PLAY ms. The second sound does not go through
     * stopIfPlaying, so the first player is replaced without being released. A sound started
     * within the delay cancels the timer, so it is not cut off.
     */
    public static void playSound2(Context mContext, int mResId1, int mResId2){
        stopIfPlaying();
        mdPlayer = MediaPlayer.create(mContext, mResId1);
        try {
            if (mdPlayer.isPlaying()) {
                mdPlayer.stop();
                mdPlayer.release();
                mdPlayer = MediaPlayer.create(mContext, mResId1);
            }
            mdPlayer.start();
        } catch (Exception ignored) {}
        mdPlayer.setOnCompletionListener(MediaPlayer::release);

        // Kept in soundTimer so that stopIfPlaying can cancel it before it fires.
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
                } catch (Exception ignored) {}
                mdPlayer.setOnCompletionListener(MediaPlayer::release);
            }
        }.start();
    }

    public static void stopIfPlaying() {
        // The timer is cancelled before the player is released so a pending second word cannot
        // start afterwards.
        if (soundTimer != null) {
            soundTimer.cancel();
            soundTimer = null;
        }
        try {
            // If release throws IllegalStateException, the trace is printed and mdPlayer keeps its
            // old reference.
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
        // Releasing first stops a sound that is playing and cancels a pending timer, so no
        // second sound starts after finish.
        stopIfPlaying();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Only the banner is released here; the static player and timer are stopped through
        // stopIfPlaying, in onBackPressed or in the next playSound.
        adView.destroy();
        super.onDestroy();
    }
}
