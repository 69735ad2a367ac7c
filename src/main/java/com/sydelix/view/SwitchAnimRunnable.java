/*
 * Slides a SlideSwitch thumb on whatever thread runs it, moving thumbX 3 px every 3 ms. Opening
 * moves it toward slideRange and closing toward padding, and each step sets track alpha from the
 * position and calls refresh. At the end it pins thumbX, alpha, open and thumbPosition to the
 * final state. If a listener is set, it then sends 1 for on or 0 for off to the handler, so
 * SwitchHandler makes the callback on the handler's thread.
 */
package com.sydelix.view;

import android.os.Handler;

class SwitchAnimRunnable implements Runnable{
    final SlideSwitch slideSwitch;
    final boolean opening;
    final Handler handler;

    SwitchAnimRunnable(SlideSwitch slideSwitch, boolean isOpening, Handler handler){
        super();
        this.slideSwitch = slideSwitch;
        this.opening = isOpening;
        this.handler = handler;
    }

    @Override
    public void run(){
        if (this.opening) {
            // The loop tests with <=, so the last step can pass slideRange by up to 3 px; the
            // assignments after the loop snap it back.
            while (this.slideSwitch.thumbX <= this.slideSwitch.slideRange) {
                // Example: with slideRange 60 and thumbX 30, alpha is (int)(255*30/60) = 127.
                this.slideSwitch.trackAlpha = (int) ((255.0f * ((float) this.slideSwitch.thumbX)) / this.slideSwitch.slideRange);
                this.slideSwitch.refresh();
                this.slideSwitch.thumbX += 3;
                try {
                    Thread.sleep(3);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            this.slideSwitch.trackAlpha = 255;
            this.slideSwitch.thumbX = this.slideSwitch.slideRange;
            this.slideSwitch.open = true;
            if(this.slideSwitch.listener != null){
                this.handler.sendEmptyMessage(1);
            }
            this.slideSwitch.thumbPosition = this.slideSwitch.slideRange;
            return;
        }

        // The closing loop uses the same alpha formula, which is non-zero at padding unless
        // padding is 0, so alpha is forced to 0 after the loop.
        while (this.slideSwitch.thumbX >= this.slideSwitch.padding) {
            this.slideSwitch.trackAlpha = (int) ((255.0f * ((float) this.slideSwitch.thumbX)) / this.slideSwitch.slideRange);
            this.slideSwitch.refresh();
            this.slideSwitch.thumbX -= 3;
            try {
                Thread.sleep(3);
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
        }
        this.slideSwitch.trackAlpha = 0;
        this.slideSwitch.thumbX = this.slideSwitch.padding;
        this.slideSwitch.open = false;
        if(this.slideSwitch.listener != null){
            this.handler.sendEmptyMessage(0);
        }
        this.slideSwitch.thumbPosition = this.slideSwitch.padding;
    }
}
