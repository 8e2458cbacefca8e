/*
 * A countdown timer whose finish plays PLAY_NAME2 for SeasActivity's current card through
 * SeasActivity.playSound; its ticks do nothing.
 */
package com.jalvoza.flashcards1.data;

import android.os.CountDownTimer;

class SeasSoundTimer extends CountDownTimer {

    private final SeasActivity activity;

    SeasSoundTimer(SeasActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        SeasActivity.playSound(activity, SeasActivity.PLAY_NAME2[SeasActivity.currentPosition]);
    }

    @Override
    public void onTick(long millisUntilFinished) {}
}
