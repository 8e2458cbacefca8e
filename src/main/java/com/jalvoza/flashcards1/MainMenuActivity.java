/*
 * Shows the main menu of ten topic cards, each opening its own activity, with looping background
 * music and a Thai/English switch. onCreate reads the saved language into the static CHECK_LANG,
 * records the screen width and size class in static fields, wires the two toggle buttons and the
 * cards, and keeps each card's frame animation, which onWindowFocusChanged starts later. The
 * language choice lives in the "config" preferences under "Language", the same file and key
 * RatingStars reads, and changing it restarts this activity. The media player exists from onCreate
 * to onDestroy; it is paused in onPause and resumed in onResume only while the music toggle is
 * checked.
 */
package com.jalvoza.flashcards1;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Display;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.jalvoza.flashcards1.data.AnimalsActivity;
import com.jalvoza.flashcards1.data.ClassroomActivity;
import com.jalvoza.flashcards1.data.ColorsActivity;
import com.jalvoza.flashcards1.data.FamilyActivity;
import com.jalvoza.flashcards1.data.FruitsActivity;
import com.jalvoza.flashcards1.data.InsectsActivity;
import com.jalvoza.flashcards1.data.JobsActivity;
import com.jalvoza.flashcards1.data.SeasActivity;
import com.jalvoza.flashcards1.data.ShapesActivity;
import com.jalvoza.flashcards1.data.TransActivity;
import com.jalvoza.flashcards1.databinding.ActivityMainmenuBinding;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainMenuActivity extends AppCompatActivity {

    private static final String APP_TITLE_THAI = "บัตรคำศัพท์ สำหรับเด็ก";
    private static final String APP_TITLE_ENG = "Flashcards for Kids";
    private static final String PREF_NAME = "config";
    private static final String LANGUAGE_NAME = "Language";
    public SharedPreferences sharedPreferences;
    /**
     * These statics keep their initializer values until onCreate overwrites them from the current
     * display and configuration.
     */
    public static int SCREEN_SIZE = 2;   //   screen layout size class : 1 small, 2 normal
    public static int SCREEN_WIDTH = 800; //  screen width in pixels
    public static boolean CHECK_LANG = true; //  th true : eng false

    /**
     * Set in onCreate from CHECK_LANG and used as the title of the quit dialog.
     */
    private static String APP_TITLE;
    public static boolean CHECK_SOUND = true;
    private MediaPlayer mediaPlayer;
    CardView cardView01, cardView02, cardView03, cardView04, cardView05, cardView06, cardView07, cardView08, cardView09, cardView10;
    AnimationDrawable colors_Animation, animal_Animation, fruits_Animation, sea_Animation, insects_Animation, shapes_Animation, jobs_Animation, trans_Animation, family_Animation, room_Animation;
    private ToggleButton toggleButton;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainmenuBinding binding = ActivityMainmenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        // Read before the title and the language toggle are set below, since both depend on it;
        // with nothing saved this gives false, so a first run is in English.
        CHECK_LANG = sharedPreferences.getBoolean(LANGUAGE_NAME, false);
        // The player starts as soon as the menu is created, before the music toggle is looked at;
        // the toggle listener and onResume decide later whether it keeps playing.
        mediaPlayer = MediaPlayer.create(this, R.raw.thefarmer);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
        // The toggle is set here, before its listener is attached further down; with the listener
        // attached first, this setChecked call could count as a change and restart the activity.
        if (CHECK_LANG) {
            APP_TITLE = APP_TITLE_THAI;
            ((ToggleButton) findViewById(R.id.menu_toggleButton_Language)).setChecked(true);
        } else {
            APP_TITLE = APP_TITLE_ENG;
            ((ToggleButton) findViewById(R.id.menu_toggleButton_Language)).setChecked(false);
        }

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // Width in pixels of the default display, taken once per creation of the menu.
        SCREEN_WIDTH = size.x;

        // Keeps only the size bits of screenLayout, so the result is the size class alone: for
        // example a normal-size screen gives 2 and a small one gives 1, whatever the other layout
        // bits hold.
        SCREEN_SIZE = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
        ((ToggleButton) findViewById(R.id.menu_toggleButton_Language)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The static flag changes at once, and apply updates the in-memory preferences
            // immediately, so the new instance's onCreate reads the new choice even if the disk
            // write is still pending.
            CHECK_LANG = isChecked;
            sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
            editor = sharedPreferences.edit();
            editor.putBoolean(LANGUAGE_NAME, isChecked);
            editor.apply();
            // Finishing and starting a fresh instance rebuilds the title and texts for the new
            // language; this instance's onDestroy releases its player and the new one creates its
            // own.
            finish();
            Intent intent = new Intent(this, MainMenuActivity.class);
            startActivity(intent);
        });

        toggleButton = findViewById(R.id.title_toggleButton);
        // This toggle only pauses and resumes the same player and never stops it, so playback
        // continues from where it was paused.
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Decides whether to play your music here
            if (isChecked) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        });

        ImageView flagAnimation01 = findViewById(R.id.imageView1);
        // Each background must be a frame animation resource for the cast below to succeed; the
        // drawables are only stored here and started once the window has focus.
        flagAnimation01.setBackgroundResource(R.drawable.animation_menu01_color);
        colors_Animation = (AnimationDrawable) flagAnimation01.getBackground();
        ImageView flagAnimation02 = findViewById(R.id.imageView2);
        flagAnimation02.setBackgroundResource(R.drawable.animation_menu02_animal);
        animal_Animation = (AnimationDrawable) flagAnimation02.getBackground();
        ImageView flagAnimation03 = findViewById(R.id.imageView3);
        flagAnimation03.setBackgroundResource(R.drawable.animation_menu03_fruits);
        fruits_Animation = (AnimationDrawable) flagAnimation03.getBackground();
        ImageView flagAnimation04 = findViewById(R.id.imageView4);
        flagAnimation04.setBackgroundResource(R.drawable.animation_menu04_sea);
        sea_Animation = (AnimationDrawable) flagAnimation04.getBackground();
        ImageView flagAnimation05 = findViewById(R.id.imageView5);
        flagAnimation05.setBackgroundResource(R.drawable.animation_menu05_insect);
        insects_Animation = (AnimationDrawable) flagAnimation05.getBackground();
        ImageView flagAnimation06 = findViewById(R.id.imageView6);
        flagAnimation06.setBackgroundResource(R.drawable.animation_menu06_shapes);
        shapes_Animation = (AnimationDrawable) flagAnimation06.getBackground();
        ImageView flagAnimation07 = findViewById(R.id.imageView7);
        flagAnimation07.setBackgroundResource(R.drawable.animation_menu07_jobs);
        jobs_Animation = (AnimationDrawable) flagAnimation07.getBackground();
        ImageView flagAnimation08 = findViewById(R.id.imageView8);
        flagAnimation08.setBackgroundResource(R.drawable.animation_menu08_transport);
        trans_Animation = (AnimationDrawable) flagAnimation08.getBackground();
        ImageView flagAnimation09 = findViewById(R.id.imageView9);
        flagAnimation09.setBackgroundResource(R.drawable.animation_menu09_family);
        family_Animation = (AnimationDrawable) flagAnimation09.getBackground();
        ImageView flagAnimation10 = findViewById(R.id.imageView10);
        flagAnimation10.setBackgroundResource(R.drawable.animation_menu10_classroom);
        room_Animation = (AnimationDrawable) flagAnimation10.getBackground();

        cardView01 = findViewById(R.id.cardView01);
        // Each card opens one topic activity on top of the menu, which stays in the back stack and
        // pauses its music through onPause.
        cardView01.setOnClickListener(view -> {
            Intent intent = new Intent(MainMenuActivity.this, ColorsActivity.class);
            startActivity(intent);
        });

        cardView02 = findViewById(R.id.cardView02);
        cardView02.setOnClickListener(view -> {
            Intent intent = new Intent(MainMenuActivity.this, AnimalsActivity.class);
            startActivity(intent);
        });

        cardView03 = findViewById(R.id.cardView03);
        cardView03.setOnClickListener(view -> {
            Intent intent = new Intent(MainMenuActivity.this, FruitsActivity.class);
            startActivity(intent);
        });

        cardView04 = findViewById(R.id.cardView04);
        cardView04.setOnClickListener(view -> {
            Intent intent = new Intent(MainMenuActivity.this, SeasActivity.class);
            startActivity(intent);
        });

        cardView05 = findViewById(R.id.cardView05);
        cardView05.setOnClickListener(view -> {
            Intent intent = new Intent(MainMenuActivity.this, InsectsActivity.class);
            startActivity(intent);
        });

        cardView06 = findViewById(R.id.cardView06);
        cardView06.setOnClickListener(view -> {
            Intent intent = new Intent(MainMenuActivity.this, ShapesActivity.class);
            startActivity(intent);
        });

        cardView07 = findViewById(R.id.cardView07);
        cardView07.setOnClickListener(view -> {
            Intent intent = new Intent(MainMenuActivity.this, JobsActivity.class);
            startActivity(intent);
        });

        cardView08 = findViewById(R.id.cardView08);
        cardView08.setOnClickListener(view -> {
            Intent intent = new Intent(MainMenuActivity.this, TransActivity.class);
            startActivity(intent);
        });

        cardView09 = findViewById(R.id.cardView09);
        cardView09.setOnClickListener(view -> {
            Intent intent = new Intent(MainMenuActivity.this, FamilyActivity.class);
            startActivity(intent);
        });

        cardView10 = findViewById(R.id.cardView10);
        cardView10.setOnClickListener(view -> {
            Intent intent = new Intent(MainMenuActivity.this, ClassroomActivity.class);
            startActivity(intent);
        });
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after super has filled it means a recreated menu gets no saved view
        // state and rebuilds everything in onCreate, with the language toggle taken from the
        // preferences.
        outState.clear();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on every focus change, gained or lost; frame animations are started here
        // because the views are attached to a window by then, which is not yet true in onCreate.
        colors_Animation.start();
        animal_Animation.start();
        fruits_Animation.start();
        sea_Animation.start();
        insects_Animation.start();
        shapes_Animation.start();
        jobs_Animation.start();
        trans_Animation.start();
        family_Animation.start();
        room_Animation.start();
    }


    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the menu directly; only the dialog's "Yes"
        // button finishes it, while the positive "Not now" button just closes the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(APP_TITLE)
                .setIcon(R.mipmap.ic_launcher) // show icon resource
                .setMessage(("Are you sure you want to quit?"))
                .setPositiveButton("Not now", (dialog, which) ->
                        dialog.dismiss()
                )
                .setNegativeButton("Yes", (dialog, which) ->
                        finish()
                );
        builder.create().show();
        // This runs on every back press, right after the quit dialog is shown, so RatingStars
        // counts each back press on the menu as a launch and may show its rating dialog above the
        // quit dialog.
        RatingStars.app_launched(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Music resumes only while the music toggle is checked, so a user who turned it off does
        // not hear it again on returning from a topic or another app.
        if (toggleButton.isChecked()) {
            mediaPlayer.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing on every pause keeps the music silent while a topic activity or another app is
        // in front.
        mediaPlayer.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop and release free the player, and the field is set to null, so no callback may use
        // it after this point.
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
    }


}
