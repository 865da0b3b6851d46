/*
 * Runs a callback on the creating thread's Looper, once or repeatedly, by posting one shared
 * Runnable through a Handler with a delay in milliseconds; each start cancels any pending post
 * first, so only one schedule is active.
 */
package no.garrotro.app.view_tool;

import android.os.Handler;

public class UIEasyTimer {
    public interface WhatToDo{
        void toDo();
    }

    private int timerPeriod = 10; //10ms
    private WhatToDo whatToDo;
    private boolean isStopped = false;
    private boolean isOnce = false;
    private Handler handler = new Handler();
    private Runnable callback = new Runnable() {
        @Override
        public void run() {
            if( whatToDo != null) whatToDo.toDo();
            if( isStopped || isOnce) return;

            handler.postDelayed(this, timerPeriod);
        }
    };

    public void startTimerPeriodically(WhatToDo aWhatToDo, int period) {
        isOnce = false;
        whatToDo = aWhatToDo;
        isStopped = false;
        timerPeriod = period;

        //Start the timer
        handler.removeCallbacks(callback);
        handler.postDelayed(callback, timerPeriod);
    }

    public void startTimerOnce(WhatToDo aWhatToDo, int period) {
        isOnce = true;
        whatToDo = aWhatToDo;
        isStopped = false;
        timerPeriod = period;

        //Start it once
        handler.removeCallbacks(callback);
        handler.postDelayed(callback, timerPeriod);
    }

    /**
     * Setting the flag also ends a run already in progress.
     */
    public void stopTimer() {
        //Stop the timer
        isStopped = true;
        handler.removeCallbacks(callback);
    }
}
