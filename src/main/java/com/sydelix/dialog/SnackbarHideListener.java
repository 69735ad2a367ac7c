/*
 * Waits for an animation to end, then calls dismissWithoutAnimation on the snackbar it was built
 * with; start and repeat events do nothing.
 */
package com.sydelix.dialog;

import android.view.animation.Animation;

/** Closes the snackbar once its hide animation has run. */
class SnackbarHideListener implements Animation.AnimationListener {
    final Snackbar snackbar;

    SnackbarHideListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        snackbar.dismissWithoutAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
