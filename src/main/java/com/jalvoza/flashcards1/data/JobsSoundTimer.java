/*
 * A countdown timer that plays PLAY_NAME2 for whichever card JobsActivity shows when it finishes,
 * through JobsActivity.playSound; its ticks do nothing.
 */
package com.jalvoza.flashcards1.data;

import android.os.CountDownTimer;

class JobsSoundTimer extends CountDownTimer {
    private final JobsActivity activity;

    JobsSoundTimer(JobsActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        JobsActivity.playSound(activity, JobsActivity.PLAY_NAME2[JobsActivity.currentPosition]);
    }

    @Override
    public void onTick(long millisUntilFinished) {}
}
