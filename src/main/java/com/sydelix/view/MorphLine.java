/*
 * Draws one segment of the morphing icon: it asks its two path measures for the endpoints at the
 * owner's progress, trims them when caps are round, and draws them with the owner's paint. The
 * points go into the owner's shared arrays, so segments must be drawn one after another.
 */
package com.sydelix.view;

import android.graphics.Canvas;

class MorphLine {
    final MorphIconDrawable owner;
    
    private final DualPathMeasure startMeasure;
    
    private final DualPathMeasure endMeasure;
    
    MorphLine(final MorphIconDrawable owner, final DualPathMeasure startMeasure,
            final DualPathMeasure endMeasure) {
        this.owner = owner;
        this.startMeasure = startMeasure;
        this.endMeasure = endMeasure;
    }
    
    final void drawSegment(final Canvas canvas) {
        startMeasure.getPointAt(owner.progress, owner.startPoint);
        endMeasure.getPointAt(owner.progress, owner.endPoint);
        if (owner.roundCap) {
            trimLine();
        }
        canvas.drawLine(owner.startPoint[0], owner.startPoint[1], owner.endPoint[0], owner.endPoint[1], owner.paint);
    }
    
    // Shortens both ends by half the stroke width so the round caps stay inside the line's length.
    private void trimLine() {
        owner.deltaX = owner.endPoint[0] - owner.startPoint[0];
        owner.deltaY = owner.endPoint[1] - owner.startPoint[1];
        owner.length = (float) Math.sqrt(owner.deltaX * owner.deltaX + owner.deltaY * owner.deltaY);
        // A 10 px segment with halfStroke 3 gives startFraction 0.7 and endFraction 0.3, so each
        // end moves 3 px inward and 4 px remain.
        owner.startFraction = (owner.length - owner.halfStroke) / owner.length;
        owner.endFraction = owner.halfStroke / owner.length;
        owner.startPoint[0] = owner.endPoint[0] - owner.deltaX * owner.startFraction;
        owner.startPoint[1] = owner.endPoint[1] - owner.deltaY * owner.startFraction;
        owner.endPoint[0] = owner.endPoint[0] - owner.deltaX * owner.endFraction;
        owner.endPoint[1] = owner.endPoint[1] - owner.deltaY * owner.endFraction;
    }
}
