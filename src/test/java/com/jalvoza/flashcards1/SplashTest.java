/*
 * Checks that the splash screen opens the main menu only after its background wait, and not when
 * Back is pressed during that wait. Each test joins splashThread, for up to ten seconds, so the
 * wait is over before started activities are read. The last test recreates the splash mid-wait and
 * expects the menu to start once across both instances.
 */
package com.jalvoza.flashcards1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void opensTheMenuAfterItsWait() throws Exception {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Right after setup the wait has not ended, so nothing has started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash.splashThread.join(10_000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringTheSplashKeepsTheMenuFromOpening() throws Exception {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Back comes before the thread ends.
        splash.onBackPressed();

        splash.splashThread.join(10_000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aSplashRecreatedDuringItsWaitOpensTheMenuOnce() throws Exception {
        ActivityController<ActivitySplash> controller = Robolectric.buildActivity(ActivitySplash.class).setup();
        Thread first = controller.get().splashThread;
        controller.recreate();

        first.join(10_000);
        controller.get().splashThread.join(10_000);
        assertEquals(MainMenuActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes what it returns, so a null here means there was no second
        // start.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
