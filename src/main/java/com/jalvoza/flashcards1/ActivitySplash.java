package com.jalvoza.flashcards1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class ActivitySplash extends Activity {

    // Set the duration of the splash screen
    private final int mSplashTime = 3000;
    Thread splashThread = null;
    public volatile boolean isThreadBroken = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //get rid of the status bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature has to run before setContentView, so the window flags are set ahead
        // of inflating the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        //get the image view
        ImageView animationImageView = this.findViewById(R.id.ivSplash);
        //load the animation
        Animation animZoomOut = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.zoom_out_animation);
        //set the animation type to imageview
        animationImageView.startAnimation(animZoomOut);
        // Reset on every create so a flag left over from an earlier back press does not keep the
        // menu from opening.
        isThreadBroken = false;
        // Start timer and launch main activity
        splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // Sleeping in 100 ms steps lets a back press stop the wait within about 100 ms
                    // instead of after the full 3000 ms.
                    while (waited < mSplashTime && !isThreadBroken) {
                        sleep(100);
                        if (!isThreadBroken) {
                            waited += 100;
                        }
                    }
                } catch (final InterruptedException e) {
                    Thread.currentThread().interrupt();
                } finally {
                    // This also runs after an interrupt, so an interrupted wait still opens the
                    // main menu unless back was pressed or this splash was destroyed.
                    if (!isThreadBroken) {
                        final Intent intent = new Intent(ActivitySplash.this, MainMenuActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        };
        splashThread.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stop the splash thread from opening the main menu
        isThreadBroken = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A recreated splash starts its own thread, so this one must not open the menu too.
        isThreadBroken = true;
    }
}
