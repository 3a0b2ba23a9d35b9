/*
 * Runs a 60-second countdown on a TextView: play records the view with its text, colours and
 * background, and start runs the timer, which writes the seconds left once a second and on finish
 * restores the recorded look and enables the view. play must come before start, or onTick meets a
 * null view.
 */
package com.milatec.campuspartneruser.config;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Verification-code countdown: shows the seconds left on the get-code view, then restores and
 * enables it.
 */
public class AppCountdown {

    private static final int INTERVAL_TIME = 60;
    /**
     * Built once with the object, so each AppCountdown drives one timer; stop cancels it without
     * calling onFinish, leaving the countdown text shown.
     */
    private Timer timer = new Timer();
    private TextView vTv;
    private CharSequence text;
    private ColorStateList color;
    private Drawable background;

    public void play(TextView tv) {
        this.vTv = tv;
        text = tv.getText();
        color = tv.getTextColors();
        background = tv.getBackground();
    }

    public void start() {
        timer.start();
    }

    public void stop() {
        timer.cancel();
    }

    private class Timer extends CountDownTimer {

        public Timer() {
            super(INTERVAL_TIME * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, e.g. 59,400 ms left shows 59.
            vTv.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }

        @Override
        public void onFinish() {
            vTv.setText(text);
            vTv.setTextColor(color);
            vTv.setBackground(background);
            vTv.setEnabled(true);
        }
    }
}
