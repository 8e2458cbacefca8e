/*
 * Drives the app from its launcher entry without naming either activity in code: both classes are
 * read from intents at run time, built through Robolectric's full lifecycle and handed to save
 * once set up. Robolectric only records the splash's startActivity, so start polls for that intent
 * and then builds the menu from it itself.
 */
package com.jalvoza.flashcards1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ToggleButton;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;

/**
 * Starts the app with Robolectric as its host: launches the manifest's launcher activity, lets its
 * splash open the menu as the app does, prints what the menu shows and saves each screen as a PNG
 * under target/. Not a test (surefire's default patterns skip the name); see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The host's part: MediaPlayer.create needs each clip's length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, in which case the next statement
        // fails with a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup runs create, start, postCreate and resume and makes the window visible, so the
        // decor view has a size before save; asSubclass throws ClassCastException if the launcher
        // class is not an Activity.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Launched " + splash.getClass().getSimpleName());
        save(splash, "target/screen-splash.png");

        Intent next = null;
        // Waits up to 10 000 ms of uptime: each pass sleeps 100 ms, runs the main-looper tasks now
        // due and takes the first intent the splash has started, if any.
        long deadline = SystemClock.uptimeMillis() + 10_000;
        while (next == null && SystemClock.uptimeMillis() < deadline) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("the splash opened nothing");
        }
        Activity menu = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Splash opened " + menu.getClass().getSimpleName());
        // The casts expect these ids to name a CollapsingToolbarLayout and two ToggleButtons; a
        // view of another type throws ClassCastException.
        System.out.println("Title: " + ((CollapsingToolbarLayout) menu.findViewById(R.id.toolbar_layout)).getTitle());
        System.out.println("Language toggle: " + ((ToggleButton) menu.findViewById(R.id.menu_toggleButton_Language)).getText());
        System.out.println("Music toggle: " + ((ToggleButton) menu.findViewById(R.id.title_toggleButton)).getText());
        int[] cards = {R.id.cardView01, R.id.cardView02, R.id.cardView03, R.id.cardView04, R.id.cardView05,
                R.id.cardView06, R.id.cardView07, R.id.cardView08, R.id.cardView09, R.id.cardView10};
        for (int card : cards) {
            View view = menu.findViewById(card);
            // isShown is true only when the view and every ancestor are visible and attached; the
            // size comes from the last layout pass, so 0x0 means the card was never laid out.
            System.out.println("Card " + menu.getResources().getResourceEntryName(card) + ": "
                    + (view.isShown() ? "shown" : "hidden") + ", " + view.getWidth() + "x" + view.getHeight());
        }
        save(menu, "target/screen-menu.png");
    }

    private static void save(Activity activity, String path) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so the
        // decor view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument 100 has no effect; opening the stream fails
            // if target/ does not exist, and try-with-resources closes it even when compress
            // throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path);
    }
}
