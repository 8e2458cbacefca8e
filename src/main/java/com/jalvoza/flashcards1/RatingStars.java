/*
 * Decides when to ask the user to rate the app and shows that request. app_launched is the entry
 * point: it reads the language from the "config" preferences into the static CHECK_LANG, counts
 * its calls and the time of the first one in the "rate_app" preferences, and calls showRateDialog
 * once both thresholds are met. showRateDialog depends on CHECK_LANG having just been set by that
 * call and saves its opt-out flag through the editor it is handed.
 */
package com.jalvoza.flashcards1;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class RatingStars {

    /**
     * Both thresholds must be reached: at least three calls and at least three days since the
     * first one.
     */
    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 3;
    private static final String SAVE_CONFIG = "dontshowagain";
    private static final String PREF_NAME = "config";
    private static final String APP_PACKAGE_NAME = BuildConfig.APPLICATION_ID;
    private static final String versionName = BuildConfig.VERSION_NAME;
    private static final int versionCode = BuildConfig.VERSION_CODE;
    private static final String LANGUAGE_NAME = "Language"; // true is Thai
    private static final String APP_TITLE_THAI = "บัตรคำศัพท์ สำหรับเด็ก";
    private static final String APP_TITLE_ENG = "Flashcards for Kids";

    private static boolean CHECK_LANG = true;

    static void app_launched(Context mContext) {
        SharedPreferences sh_config = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Like the main menu, this defaults to false, meaning English, when no language has been
        // saved.
        CHECK_LANG = sh_config.getBoolean(LANGUAGE_NAME, false);
        SharedPreferences sh_pref = mContext.getSharedPreferences("rate_app", Context.MODE_PRIVATE);

        // Once "Rate Now" or "No, Thanks" has set this flag, nothing is counted or shown again.
        if (sh_pref.getBoolean(SAVE_CONFIG, false)) {
            return;
        }

        SharedPreferences.Editor editor = sh_pref.edit();

        // Increment launch counter
        long launch_count = sh_pref.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);
        // Get date of first launch
        long date_firstLaunch = sh_pref.getLong("date_first_launch", 0);
        // Zero means no first date has been saved yet, so the current call is treated as the first
        // launch.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_first_launch", date_firstLaunch);
        }
        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // The product is computed in int, 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, well below
            // the int limit, before it is added to the long. With a first call at time T, a third
            // call at T + 2 days shows nothing and the next call after T + 3 days shows the
            // dialog; "Later" sets nothing, so the dialog returns on every call after that.
            if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                showRateDialog(mContext, editor);
            }
        }

        // The count and first date are saved asynchronously here, after the dialog has been shown
        // but before any of its buttons is pressed.
        editor.apply();
    }

    private static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        String message;
        String rateNow;
        String later;
        String noThanks;
        String APP_TITLE;
        // True selects the Thai texts and false the English ones.
        if (CHECK_LANG) {
            message = "\u0e16\u0e49\u0e32\u0e04\u0e38\u0e13\u0e2a\u0e19\u0e38\u0e01\u0e2b\u0e23\u0e37\u0e2d\u0e0a\u0e2d\u0e1a \u0e41\u0e2d\u0e1b\u0e1a\u0e31\u0e15\u0e23\u0e04\u0e33\u0e28\u0e31\u0e1e\u0e17\u0e4c \u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e40\u0e14\u0e47\u0e01 \u0e42\u0e1b\u0e23\u0e14\u0e43\u0e2b\u0e49\u0e01\u0e33\u0e25\u0e31\u0e07\u0e43\u0e08 \u0e42\u0e14\u0e22\u0e01\u0e32\u0e23\u0e43\u0e2b\u0e49\u0e04\u0e30\u0e41\u0e19\u0e19  \n \u0e02\u0e2d\u0e1a\u0e04\u0e38\u0e13\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e01\u0e32\u0e23\u0e2a\u0e19\u0e31\u0e1a\u0e2a\u0e19\u0e38\u0e19!";
            rateNow = "\u0e43\u0e2b\u0e49\u0e04\u0e30\u0e41\u0e19\u0e19 \u0e15\u0e2d\u0e19\u0e19\u0e35\u0e49";
            later = "ไว้ก่อน";
            noThanks = "ไม่ ขอบคุณ";
            APP_TITLE = APP_TITLE_THAI;
        } else {
            message = "If you enjoy using Flashcards for Kids, please take a moment to rate it. Thanks for your support!";
            rateNow = "Rate Now";
            later = "Later";
            noThanks = "No, Thanks";
            APP_TITLE = APP_TITLE_ENG;
        }
        // With the BuildConfig values the title ends in "(V.2.0.8)"; the dialog cannot be
        // cancelled, so one of its three buttons must close it.
        builder.setMessage(message).setTitle("Rate " + APP_TITLE + "\n (V." + versionName + "." + versionCode + ")")
                .setIcon(mContext.getApplicationInfo().icon).setCancelable(false)
                .setPositiveButton(rateNow, (dialog, id) -> {
                    // The flag is saved with a synchronous commit before leaving for the store,
                    // and it stays set even when no app can open the market link, in which case
                    // the exception is caught and the dialog simply closes.
                    editor.putBoolean(SAVE_CONFIG, true);
                    editor.commit();
                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PACKAGE_NAME)));
                    } catch (ActivityNotFoundException e) {
                        //play store app not installed
                    }
                    dialog.dismiss();
                })
                .setNeutralButton(later, (dialog, id) -> dialog.dismiss())
                .setNegativeButton(noThanks, (dialog, which) -> {
                    if (editor != null) {
                        editor.putBoolean(SAVE_CONFIG, true);
                        editor.commit();
                    }
                    dialog.dismiss();
                });
        builder.create().show();
    }
}
