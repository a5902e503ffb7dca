/*
 * Draws one frame of a VoiceWaveView on the Timer thread. It locks the view's surface canvas,
 * clears it and plots the sine curve one point per x pixel across the view width. It then posts
 * the canvas and advances the shared phase so the next frame is shifted.
 */
package com.jd.lib.voice;

import android.graphics.Color;
import android.graphics.PorterDuff;

import java.util.TimerTask;

/**
 * Description: 波纹动画</p>
 */
final class WaveDrawTask extends TimerTask {

    private final VoiceWaveView view;

    WaveDrawTask(VoiceWaveView view) {
        super();
        this.view = view;
    }

    @Override
    public final void run() {
        // Nothing is drawn while the amplitude is zero or below, which is the state clearWave
        // leaves, while the surface is not running, or while there is no holder.
        if (view.amplitude <= 0 || !view.running || view.holder == null) {
            return;
        }
        view.xPos = 0;
        view.canvas = view.holder.lockCanvas();
        if (view.running && view.canvas != null) {
            //Sets all pixes to transparent
            view.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        while (view.running && view.xPos < view.width) {
            //Implements the calculation of y
            view.currentY = (float) (view.centerY
                    - view.amplitude * Math.sin(2 * Math.PI * (view.xPos * view.frequency) / 360 - view.phase - 10));
            //Draw the pixel at xPos, yPos
            if (view.running && view.canvas != null) {
                view.canvas.drawPoint(view.xPos, view.currentY, view.paint);
            }
            view.xPos++;
        }

        if (view.holder != null && view.canvas != null) {
            view.holder.unlockCanvasAndPost(view.canvas);
        }
        // Each frame shifts the curve by xStep radians, and phase resets to 0 once it reaches the
        // width; for example, width 300 with xStep 0.1 resets after 3000 frames.
        view.phase += view.xStep;

        if (view.phase >= view.width) {
            view.phase = 0;
        }
    }
}
