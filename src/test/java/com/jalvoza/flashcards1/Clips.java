package com.jalvoza.flashcards1;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives every clip a length so MediaPlayer.create works under Robolectric, and records the
 * players the app creates, in order.
 */
public final class Clips {

    /**
     * Static, so it is shared by every test in the run. record() and clear() empty it.
     */
    private static final List<MediaPlayer> players = new ArrayList<>();

    private Clips() {
    }

    /**
     * Call this before the app creates a player, because only players made after the listener is
     * set are recorded.
     */
    public static void record() {
        players.clear();
        // Every clip reports a length of 500 ms and is ready with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** The raw resource ids asked for since the last clear, in order. */
    public static List<Integer> asked() {
        List<Integer> ids = new ArrayList<>();
        for (MediaPlayer player : players) {
            ids.add(shadowOf(player).getSourceResId());
        }
        return ids;
    }

    public static void clear() {
        players.clear();
    }

    /** The last player created for the clip. */
    public static MediaPlayer player(int resId) {
        // Searching from the end means a clip created more than once yields its newest player.
        for (int i = players.size() - 1; i >= 0; i--) {
            if (shadowOf(players.get(i)).getSourceResId() == resId) {
                return players.get(i);
            }
        }
        throw new AssertionError("no player for " + resId);
    }
}
