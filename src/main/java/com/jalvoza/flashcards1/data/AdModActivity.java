package com.jalvoza.flashcards1.data;

import static android.content.ContentValues.TAG;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.jalvoza.flashcards1.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full-screen interstitial screen: loads one ad on creation, shows it as soon as it loads, and
 * finishes itself on either outcome.
 */
public class AdModActivity extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    private Button mNextLevelButton;

    // Interstitial ads
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_mob);

        // Create the next level button, which tries to show an interstitial when clicked.
        mNextLevelButton = findViewById(R.id.level_button);
        // The GONE call is immediately overridden, so the button stays INVISIBLE, still taking up
        // its layout space.
        mNextLevelButton.setVisibility(View.GONE);
        mNextLevelButton.setVisibility(View.INVISIBLE);
        // Kept disabled until an ad has loaded, so a click cannot run showInterstitial before
        // there is anything to show.
        mNextLevelButton.setEnabled(false);
        mNextLevelButton.setOnClickListener(view -> { showInterstitial(); });
        loadInterstitial();
    }

    // Nothing is kept across recreation.
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super drops the view hierarchy state too, so a recreated screen starts
        // from scratch and requests a new ad.
        outState.clear();
    }

    // Show the ad if it's ready, then close this screen.
    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.i(TAG, "Ad did not load");
        }
        // Runs whether or not the ad was shown, so this screen closes in both cases and the ad is
        // left on top of the previous activity.
        onBackPressed();
    }

    // Request an interstitial ad; it is shown as soon as it loads.
    private void loadInterstitial() {
        mNextLevelButton.setEnabled(false);
        Bundle extras = new Bundle();
        // Limits the ad content rating to "G" for this request.
        extras.putString("max_ad_content_rating", "G");
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .setRequestAgent("android_studio:ad_template").build();

        InterstitialAd.load(
                this,
                getString(R.string.interstitial_ad_unit_id),
                request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded-No-3");
                        mNextLevelButton.setEnabled(true);
                        // Shows the ad right away instead of waiting for a button click.
                        showInterstitial();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                        // On load failure the screen closes at once, so the user never sees an
                        // empty ad page.
                        onBackPressed();
                    }
                });
    }

    // The back button simply closes this screen.
    @Override
    public void onBackPressed() {
        // Finishing here bypasses the default back handling entirely.
        AdModActivity.this.finish();
    }
}
