/*
 * Runs a second-by-second countdown shown as hours, minutes and seconds in three TextViews, then
 * tells a listener when it ends. play() must bind the views before start(), because each tick
 * writes to them directly. start() cancels any running timer and builds a new CountDownTimer for
 * the given number of seconds. Each tick formats the remaining milliseconds with formatTime and
 * splits the result on its colons.
 */
package com.milatec.campuspartneruser.config;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import java.text.SimpleDateFormat;

public class AppCountdowns {

    private static final int INTERVAL_TIME = 60;
    /**
     * A 60 ms timer that is never started; it exists so stop(), called first by start(), has
     * something to cancel before any countdown has run.
     */
    private Timer timer = new Timer(INTERVAL_TIME);
    private TextView vTvs, vTvf, vTvm;
    private OnFinish listener;
    SimpleDateFormat sdf=new SimpleDateFormat("hh:mm:ss");

    public AppCountdowns(OnFinish listener) {
        this.listener = listener;
    }

    public void play(TextView s,TextView f,TextView m){
        this.vTvs=s;
        this.vTvf=f;
        this.vTvm=m;
    }

    public void start(long s) {
        stop();
        Log.e("TAG"," 开始="+s);
        // Takes seconds and converts them to milliseconds, so 90 becomes 90000 and ticks every
        // 1000 ms.
        timer = new Timer(1000*s);
        timer.start();
    }

    public void stop() {
        timer.cancel();
    }


    public String formatTime(long ms) {
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        String strDay = day < 10 ? "0" + day : "" + day; //天
        // Days are folded back into the hours, so 90061000 ms (1 day, 1 h, 1 min, 1 s) gives
        // 25:01:01; the day and millisecond strings never reach the result.
        hour += day * 24; // the hours shown include whole days
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;//毫秒
        strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : "" + strMilliSecond;
        return strHour+ ":" + strMinute + ":" + strSecond;
    }


    private class Timer extends CountDownTimer {

        public Timer(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The split always yields three parts, because formatTime joins exactly three fields
            // with colons.
            String[] st=formatTime(millisUntilFinished).split(":");

            vTvs. setText(st[0]);
            vTvf. setText(st[1]);
            vTvm. setText(st[2]);
        }

        @Override
        public void onFinish() {
            // The listener passed to the constructor may be null, in which case the countdown ends
            // silently.
            if (listener != null)
                listener.OnFinish();
        }
    }


    public interface OnFinish {
        void OnFinish();
    }

}
