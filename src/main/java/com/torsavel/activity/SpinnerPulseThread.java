/*
 * Background thread that runs while OdometerActivity.pressing stays true. Each pass sleeps 100 ms
 * and then posts an empty message with what 2 to the activity's timerHandler, which gives roughly
 * ten down steps a second while the button is held.
 */
package com.torsavel.activity;

class SpinnerPulseThread extends Thread {

    final OdometerActivity odometerActivity;

    SpinnerPulseThread(OdometerActivity odometerActivity) {
        this.odometerActivity = odometerActivity;
    }

    @Override
    public void run() {
        while (odometerActivity.pressing) {
            try {
                Thread.sleep(100);
                odometerActivity.timerHandler.sendEmptyMessage(2);
            } catch (InterruptedException e) {
                // An interrupt is only logged, and that pass posts no message. The loop keeps
                // going for as long as pressing is true.
                e.printStackTrace();
            }
            super.run();
        }
    }

}
