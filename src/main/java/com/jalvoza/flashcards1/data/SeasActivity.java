/*
 * Shows a deck of fourteen sea-creature cards under a banner ad and plays two recorded words per
 * card: PLAY_NAME1 at once and PLAY_NAME2 after COUNT_PLAY milliseconds.
 * MainMenuActivity.CHECK_LANG decides in onCreate which fixed array fills each role. The Menu,
 * More, Next and Prev buttons move the static currentPosition and replace the fragment in
 * fragment_container. The static playSound and stopIfPlaying share one MediaPlayer and one pending
 * CountDownTimer, so each new sound cancels the pending second word and releases the previous
 * player first.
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
import com.jalvoza.flashcards1.fragment.Seas_GridFragment;
import com.jalvoza.flashcards1.fragment.Seas_ImagePagerFragment;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SeasActivity extends AppCompatActivity {

    /**
     * Bundle key for the saved currentPosition.
     */
    private static final String KEY_CURRENT_POSITION = "KEY_CURRENT_POSITION";
    public static boolean CHECK_STATUS = true;
    /**
     * Static, so More presses are counted across all instances of this activity in the process; at
     * five it resets to 0 and AdModActivity starts.
     */
    private static int COUNT_ADMOD = 0;
    /**
     * Card index, kept in 0..13 by the Next and Prev handlers so it always indexes both
     * fourteen-entry arrays; timers read it when they fire.
     */
    public static int currentPosition;
    /**
     * Single player shared by the static sound methods and the timers.
     */
    private static MediaPlayer mdPlayer;
    /** The pending second word, cancelled when another sound starts or the screen is left. */
    private static CountDownTimer soundTimer;
    /**
     * List played as soon as a card shows; set in onCreate to PLAY_SEAS or PLAY_SEAS_ENG.
     */
    private static int[] PLAY_NAME1;
    /**
     * The other list, played COUNT_PLAY ms later; package-private so SeasSoundTimer can index it.
     */
    static int[] PLAY_NAME2;
    /**
     * Delay in ms before the second word; onCreate sets 1500 when PLAY_SEAS plays first and 1000
     * otherwise, before any timer reads it.
     */
    private static int COUNT_PLAY = 1000;
    /**
     * One raw sound per card, in the same order as PLAY_SEAS_ENG. The bounds 14 and 13 in the Next
     * and Prev handlers match these fourteen entries and must change with them.
     */
    public static final int[] PLAY_SEAS = {R.raw.sea01_fish,
            R.raw.sea02_turtle,
            R.raw.sea03_squid,
            R.raw.sea04_crab,
            R.raw.sea05_jellyfish,
            R.raw.sea06_whale,
            R.raw.sea07_octopus,
            R.raw.sea08_shark,
            R.raw.sea09_starfish,
            R.raw.sea10_dolphin,
            R.raw.sea11_seahorse,
            R.raw.sea12_shrimp,
            R.raw.sea13_globefish,
            R.raw.sea14_conch
    };
    /**
     * Parallel to PLAY_SEAS entry for entry, with the same length.
     */
    public static final int[] PLAY_SEAS_ENG = {R.raw.sea_01_fish,
            R.raw.sea_02_turtle,
            R.raw.sea_03_squid,
            R.raw.sea_04_crab,
            R.raw.sea_05_jellyfish,
            R.raw.sea_06_whale,
            R.raw.sea_07_octopus,
            R.raw.sea_08_shark,
            R.raw.sea_09_starfish,
            R.raw.sea_10_dolphin,
            R.raw.sea_11_seahorse,
            R.raw.sea_12_shrimp,
            R.raw.sea_13_globefish,
            R.raw.sea_14_conch
    };


    /**
     * Banner view created in onCreate and destroyed in onDestroy.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        // adView must already exist, since loadBanner sizes it and starts the request.
        loadBanner();

        FragmentManager fragmentManager = getSupportFragmentManager();

        CHECK_STATUS = true;
        // Example: with CHECK_LANG false, card 0 plays PLAY_SEAS_ENG[0] at once and PLAY_SEAS[0]
        // 1000 ms later.
        if (MainMenuActivity.CHECK_LANG) {
            PLAY_NAME1 = PLAY_SEAS;
            PLAY_NAME2 = PLAY_SEAS_ENG;
            COUNT_PLAY = 1500;
        } else {
            PLAY_NAME1 = PLAY_SEAS_ENG;
            PLAY_NAME2 = PLAY_SEAS;
            COUNT_PLAY = 1000;
        }

        // On recreation only the index is restored. No sound plays and no fragment is added.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(KEY_CURRENT_POSITION, 0);
            // Cleared only after super.onCreate has restored fragment state from it and the index
            // has been read.
            savedInstanceState.clear();
        } else {

            currentPosition = 0;

            // Plays the first card's first word and keeps the second in soundTimer so that
            // stopIfPlaying can cancel it.
            playSound(SeasActivity.this, PLAY_NAME1[0]);

            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // A card change within the delay cancels this timer in playSound.
                    playSound(SeasActivity.this, PLAY_NAME2[currentPosition]);
                }
            }.start();

            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container,
                            new Seas_ImagePagerFragment(),
                            Seas_ImagePagerFragment.class.getSimpleName())
                    .commit();
        }



        ImageButton btnMenu = findViewById(R.id.imageButton_Menu);
        btnMenu.setOnClickListener(v -> {
            // playSound cancels a pending second word before the activity finishes.
            playSound(SeasActivity.this, R.raw.button_click);
            finish();
        });

        final ImageButton btnMore = findViewById(R.id.imageButton_More);
        btnMore.setBackgroundResource(R.drawable.btn_more);
        btnMore.setOnClickListener(v -> {
            playSound(SeasActivity.this, R.raw.button_more);
            COUNT_ADMOD++;
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container,
                            new Seas_GridFragment(),
                            Seas_GridFragment.class.getSimpleName())
                    .commit();
            // Example: presses one to four only show the grid; the fifth also starts
            // AdModActivity.
            if (COUNT_ADMOD >= 5) {
                COUNT_ADMOD = 0;
                Intent intent = new Intent(SeasActivity.this, AdModActivity.class);
                startActivity(intent);
            }
        });

        //Button NEXT
        ImageButton btnNext = findViewById(R.id.imageButton_Next);
        btnNext.setOnClickListener(v -> {

            currentPosition++;


            // From 13, Next gives 14, which is reset to 0, so the lookup below never goes past the
            // fourteen entries.
            if (currentPosition >= 14) {
                currentPosition = 0;
                fragmentManager.beginTransaction()
                        .replace(R.id.fragment_container,
                                new Seas_ImagePagerFragment(),
                                Seas_ImagePagerFragment.class.getSimpleName())
                        .addToBackStack(null)
                        .commit();
            }

            // This call cancels the previous card's timer before the new one is assigned.
            playSound(SeasActivity.this, PLAY_NAME1[currentPosition]);

            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // currentPosition is read at finish time; any card change cancels this timer
                    // first, so it still names this card.
                    playSound(SeasActivity.this, PLAY_NAME2[currentPosition]);
                }
            }.start();


            Seas_ImagePagerFragment imagePagerFragment = new Seas_ImagePagerFragment();
            fragmentManager.beginTransaction().replace(R.id.fragment_container, imagePagerFragment, Seas_ImagePagerFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commit();
        });


        //Button PREV
        ImageButton btnPrev = findViewById(R.id.imageButton_Prev);
        btnPrev.setOnClickListener(v -> {

            currentPosition--;

            // From 0, Prev gives -1, which becomes 13, the last card.
            if (currentPosition <= -1) {
                currentPosition = 13;

                fragmentManager.beginTransaction()
                        .replace(R.id.fragment_container,
                                new Seas_ImagePagerFragment(),
                                Seas_ImagePagerFragment.class.getSimpleName())
                        .addToBackStack(null)
                        .commit();
            }

            playSound(SeasActivity.this, PLAY_NAME1[currentPosition]);

            // SeasSoundTimer plays PLAY_NAME2[currentPosition] on finish, like the anonymous timer
            // in the Next handler.
            soundTimer = new SeasSoundTimer(SeasActivity.this, COUNT_PLAY, 50).start();

            Seas_ImagePagerFragment imagePagerFragment = new Seas_ImagePagerFragment();
            fragmentManager.beginTransaction().replace(R.id.fragment_container, imagePagerFragment, Seas_ImagePagerFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commit();
        });
    }

    private void loadBanner() {
        // Create an ad request.
        Bundle extras = new Bundle();
        // Extra for the AdMob adapter limiting ads to the G content rating.
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest =
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();

        // The size has to be set before loadAd.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp, truncated: for example 720 px at density 2.0 gives 360 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the index is kept; the lists are chosen again in onCreate.
        outState.putInt(KEY_CURRENT_POSITION, currentPosition);
    }

    public static void playSound(Context mContext, int mResId){
        // Cancels the pending timer and releases the old player before a new one is created; when
        // called from a timer's onFinish, it clears that finished timer.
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
        mdPlayer.setOnCompletionListener(MediaPlayer::release);
    }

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

        // Stored in soundTimer so that stopIfPlaying can cancel it.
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
        // Cancelling before the release keeps a pending second word from starting afterwards.
        if (soundTimer != null) {
            soundTimer.cancel();
            soundTimer = null;
        }
        try {
            // If release throws IllegalStateException, only the trace is printed and mdPlayer is
            // not set to null.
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
        // Stops the sound that is playing and cancels a pending timer, so no second sound plays
        // after finish.
        stopIfPlaying();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Only the banner is released here; the static player and timer stop through
        // stopIfPlaying.
        adView.destroy();
        super.onDestroy();
    }
}
