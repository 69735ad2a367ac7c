/*
 * Maps one progress value in 0..1 to a point on two paths walked back to back, measuring each
 * path's length once at construction.
 */
package com.sydelix.view;

import android.graphics.Path;
import android.graphics.PathMeasure;

class DualPathMeasure {
    private final PathMeasure firstMeasure;
    
    private final PathMeasure secondMeasure;
    
    private final float firstLength;
    
    private final float secondLength;

    DualPathMeasure(final Path firstPath, final Path secondPath) {
        firstMeasure = new PathMeasure(firstPath, false);
        secondMeasure = new PathMeasure(secondPath, false);
        firstLength = firstMeasure.getLength();
        secondLength = secondMeasure.getLength();
    }
    
    // The first half of the progress walks the first path, the second half the second path.
    final void getPointAt(final float progress, final float result[]) {
        if (progress <= .5f) {
            // At progress 0.25 the distance is half the first path's length; getPosTan writes x
            // into result[0] and y into result[1].
            firstMeasure.getPosTan(firstLength * 2 * progress, result, null);
        } else {
            // At progress 0.75 the distance is half the second path's length.
            secondMeasure.getPosTan(secondLength * 2 * (progress - .5f), result, null);
        }
    }
}
