/*
 * Shows a ten-card picture deck above an adaptive banner ad, and says each card's word as two
 * recordings: one from PLAY_NAME1 at once, then the matching one from PLAY_NAME2 after COUNT_PLAY
 * milliseconds. onCreate picks which array goes first from MainMenuActivity.CHECK_LANG, loads the
 * banner, puts Shapes_ImagePagerFragment in the container and wires the four buttons. Next and
 * Prev move the static currentPosition around 0..9, restart the two-step sound and push a new
 * pager fragment. More swaps in Shapes_GridFragment and counts presses toward AdModActivity. All
 * audio goes through the static mdPlayer and soundTimer, and each playSound call first runs
 * stopIfPlaying, so a new sound cuts off the last one and its pending second word.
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
import com.jalvoza.flashcards1.fragment.Shapes_GridFragment;
import com.jalvoza.flashcards1.fragment.Shapes_ImagePagerFragment;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ShapesActivity extends AppCompatActivity {

    /**
     * Shared by every instance and by the static helpers; holds the player most recently created
     * by playSound or playSound2, or null after stopIfPlaying.
     */
    private static MediaPlayer mdPlayer;
    /** The pending second word, cancelled when another sound starts or the screen is left. */
    private static CountDownTimer soundTimer;
    /**
     * Resource ids spoken first for a card, chosen in onCreate and indexed by currentPosition, so
     * it must hold at least ten entries.
     */
    private static int[] PLAY_NAME1;

    private static final String KEY_CURRENT_POSITION = "KEY_CURRENT_POSITION";
    /**
     * Index of the shown card, 0..9; static, so it outlives one activity instance, and the timer
     * callbacks read it only when they fire.
     */
    public static int currentPosition;
    /**
     * Set back to true on every onCreate.
     */
    public static boolean CHECK_STATUS = true;
    /**
     * Counts More presses across instances of this class; reset to 0 when it reaches 5.
     */
    private static int COUNT_ADMOD;

    /**
     * Ten ids in card order; entry i must be the same card as entry i of PLAY_SHAPES_ENG, since
     * both are read with one index.
     */
    public static final int[] PLAY_SHAPES = {
            R.raw.shapes01_circle,      //circle
            R.raw.shapes02_triangle,   //triangle
            R.raw.shapes03_square,      //square
            R.raw.shapes04_star,        //star
            R.raw.shapes05_rectangle,   //rectangle
            R.raw.shapes06_heart,       //heart
            R.raw.shapes07_hexagon,    //hexagon
            R.raw.shapes08_arrow,        //arrow
            R.raw.shapes09_oval,   //oval
            R.raw.shapes10_cross,        //cross
    };

    public static final int[] PLAY_SHAPES_ENG = {
            R.raw.shapes_01_circle,
            R.raw.shapes_02_triangle,
            R.raw.shapes_03_square,
            R.raw.shapes_04_star,
            R.raw.shapes_05_rectangle,
            R.raw.shapes_06_heart,
            R.raw.shapes_07_hexagon,
            R.raw.shapes_08_arrow,
            R.raw.shapes_09_oval,
            R.raw.shapes_10_cross,
    };

    /**
     * Resource ids spoken second, after the COUNT_PLAY delay; always the array not chosen for
     * PLAY_NAME1.
     */
    static int[] PLAY_NAME2;
    /**
     * Delay in milliseconds between the two recordings, also used by playSound2; onCreate sets
     * 1600 when PLAY_SHAPES goes first, otherwise 1000.
     */
    private static int COUNT_PLAY = 1000;

    private AdView adView;

    /**
     * Builds the screen, sets the word order and starting card, and wires the buttons; the
     * FragmentManager fm is captured by three of the click handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // The AdView is made in code and gets its unit id before loadBanner calls loadAd on it.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);

        // Start loading the ad in the background.
        loadBanner();

        CHECK_STATUS = true;

        // CHECK_LANG true: PLAY_SHAPES now, PLAY_SHAPES_ENG after 1600 ms; false: PLAY_SHAPES_ENG
        // now, PLAY_SHAPES after 1000 ms.
        if (MainMenuActivity.CHECK_LANG){
            PLAY_NAME1 = PLAY_SHAPES;
            PLAY_NAME2 = PLAY_SHAPES_ENG;
            COUNT_PLAY = 1600;
        } else {
            PLAY_NAME1 = PLAY_SHAPES_ENG;
            PLAY_NAME2 = PLAY_SHAPES;
            COUNT_PLAY = 1000;
        }

        // On recreation the saved index is restored and no sound plays.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(KEY_CURRENT_POSITION, 0);
            savedInstanceState.clear();
        } else {
            currentPosition = 0;
            // A fresh start always begins on card 0 and speaks its first word at once; playSound
            // cancels any timer left from before the new one is stored below.
            ShapesActivity.playSound(ShapesActivity.this, ShapesActivity.PLAY_NAME1[0]);
            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {

                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    // A card change within the delay cancels this timer in playSound.
                    ShapesActivity.playSound(ShapesActivity.this, ShapesActivity.PLAY_NAME2[currentPosition]);
                }

            }.start();
        }

        FragmentManager fm = getSupportFragmentManager();

        // Committed without addToBackStack, so this first pager is the base of the fragment stack.
        fm.beginTransaction()
                .replace(R.id.fragment_container,
                        new Shapes_ImagePagerFragment(),
                        Shapes_ImagePagerFragment.class.getSimpleName())
                .commit();

        ImageButton imageButton1 = findViewById(R.id.imageButton_Menu);
        imageButton1.setOnClickListener(v -> {
            // Going through playSound cancels a pending second word, so it cannot play after
            // finish closes the screen.
            ShapesActivity.playSound(ShapesActivity.this, R.raw.button_click);

            finish();
        });

        ImageButton imageButton2 = findViewById(R.id.imageButton_More);
        imageButton2.setBackgroundResource(R.drawable.btn_more);
        imageButton2.setOnClickListener(v -> {
            ShapesActivity.playSound(ShapesActivity.this, R.raw.button_more);

            // Counted before the check: presses 1 to 4 only show the grid; press 5 shows it,
            // resets the count to 0 and starts AdModActivity.
            COUNT_ADMOD++;

            fm.beginTransaction()
                    .replace(R.id.fragment_container,
                            new Shapes_GridFragment(),
                            Shapes_GridFragment.class.getSimpleName())
                    .commit();

            if (COUNT_ADMOD >= 5) {
                COUNT_ADMOD = 0;

                Intent intent = new Intent(ShapesActivity.this, AdModActivity.class);
                startActivity(intent);
            }
        });

        ImageButton imageButton3 = findViewById(R.id.imageButton_Next);
        imageButton3.setOnClickListener(v -> {
            currentPosition++;

            // Wrap from the last card: 9 + 1 = 10 becomes 0. The limit 10 is the array length
            // written out and must change with the arrays.
            if (currentPosition >= 10) {
                currentPosition = 0;

                fm.beginTransaction()
                        .replace(R.id.fragment_container,
                                new Shapes_ImagePagerFragment(),
                                Shapes_ImagePagerFragment.class.getSimpleName())
                        .addToBackStack(null)
                        .commit();
            }

            // playSound runs stopIfPlaying first, which cancels the timer from the previous press
            // before the new one is assigned below.
            ShapesActivity.playSound(ShapesActivity.this, ShapesActivity.PLAY_NAME1[currentPosition]);

            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {

                public void onTick(long millisUntilFinished) {

                }

                // Reads currentPosition at firing time; any card change in the meantime goes
                // through playSound and cancels this timer, so the index still matches the first
                // word.
                public void onFinish() {
                    ShapesActivity.playSound(ShapesActivity.this, ShapesActivity.PLAY_NAME2[currentPosition]);
                }

            }.start();

            // Each press pushes a fresh pager instance onto the back stack.
            fm.beginTransaction()
                    .replace(R.id.fragment_container,
                            new Shapes_ImagePagerFragment(),
                            Shapes_ImagePagerFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commit();
        });

        ImageButton imageButton4 = findViewById(R.id.imageButton_Prev);
        imageButton4.setOnClickListener(v -> {
            currentPosition--;

            // Wrap from the first card: 0 - 1 = -1 becomes 9, the last index of the ten-entry
            // arrays.
            if (currentPosition <= -1) {
                currentPosition = 9;

                fm.beginTransaction()
                        .replace(R.id.fragment_container,
                                new Shapes_ImagePagerFragment(),
                                Shapes_ImagePagerFragment.class.getSimpleName())
                        .addToBackStack(null)
                        .commit();
            }

            // Same two-step sound as Next: the first word now, PLAY_NAME2 at the same index after
            // COUNT_PLAY ms.
            ShapesActivity.playSound(ShapesActivity.this, ShapesActivity.PLAY_NAME1[currentPosition]);

            soundTimer = new CountDownTimer(COUNT_PLAY, 50) {

                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    ShapesActivity.playSound(ShapesActivity.this, ShapesActivity.PLAY_NAME2[currentPosition]);
                }

            }.start();

            fm.beginTransaction()
                    .replace(R.id.fragment_container,
                            new Shapes_ImagePagerFragment(),
                            Shapes_ImagePagerFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commit();
        });

    }

    /**
     * Requests a banner limited to G-rated ad content, sized by getAdSize; called once from
     * onCreate after adView has its unit id.
     */
    private void loadBanner() {

        // Create an ad request.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        AdRequest adRequest =
                new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        AdSize adSize = getAdSize();

        // Set the adSize for the AdView.
        adView.setAdSize(adSize);

        // Start loading the ad for the banner ad.
        adView.loadAd(adRequest);
    }

    /**
     * Stores the index so onCreate can restore it after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_POSITION, currentPosition);
    }

    /**
     * Converts the screen width to density-independent pixels for an anchored adaptive banner; for
     * example 1080 px at density 2.625 gives 411.4, truncated to 411.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }

    /**
     * Plays one raw resource through the shared player after stopping what played before and
     * cancelling the pending second word.
     */
    public static void playSound(Context mContext,int mResId){

        stopIfPlaying();

        mdPlayer = MediaPlayer.create(mContext, mResId);
        try {
            if (mdPlayer.isPlaying()) {
                mdPlayer.stop();
                mdPlayer.release();
                mdPlayer = MediaPlayer.create(mContext, mResId);
            }
            mdPlayer.start();
        } catch(Exception e) { }

        // Releases the player when the clip ends; mdPlayer keeps pointing at it until the next
        // stopIfPlaying.
        mdPlayer.setOnCompletionListener(MediaPlayer::release);
    }

    /**
     * Plays mResId1 now and mResId2 after COUNT_PLAY ms, using the delay last set by onCreate; the
     * timer is kept in soundTimer, so playSound or stopIfPlaying before it fires cancels the
     * second sound.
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
        } catch(Exception e) { }

        mdPlayer.setOnCompletionListener(MediaPlayer::release);

        soundTimer = new CountDownTimer(COUNT_PLAY, 50) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                // The second player replaces mdPlayer directly, without going through
                // stopIfPlaying.
                mdPlayer = MediaPlayer.create(mContext, mResId2);
                try {
                    if (mdPlayer.isPlaying()) {
                        mdPlayer.stop();
                        mdPlayer.release();
                        mdPlayer = MediaPlayer.create(mContext, mResId2);
                    }
                    mdPlayer.start();
                } catch(Exception e) { }

                mdPlayer.setOnCompletionListener(MediaPlayer::release);
            }

        }.start();
    }

    /**
     * Cancels the timer before releasing, so no callback can start a new player afterwards; does
     * nothing when both fields are already null.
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
        } catch (IllegalStateException ex) {
            // An IllegalStateException from release is printed, and mdPlayer then keeps its old
            // value.
            ex.printStackTrace();
        }
    }

    /**
     * Back stops all sound and finishes at once instead of popping the pagers that Next and Prev
     * pushed.
     */
    @Override
    public void onBackPressed() {
        stopIfPlaying();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Only the banner is torn down here; sound is stopped by Back or cut off by the next
        // playSound.
        adView.destroy();
        super.onDestroy();
    }
}
