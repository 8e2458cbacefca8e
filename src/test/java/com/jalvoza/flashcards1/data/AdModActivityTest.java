/*
 * Checks that the ad screen finishes itself when its ad cannot load; idling the main looper runs
 * the onAdFailedToLoad callback that InterstitialAd.load posts there.
 */
package com.jalvoza.flashcards1.data;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdModActivityTest {

    @Test
    public void closesItselfWhenNoAdLoads() {
        AdModActivity ad = Robolectric.buildActivity(AdModActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isFinishing());
    }
}
