/*
 * Lets a caller learn that a snackbar's timer ran out; it is called just before the timed
 * dismissal.
 */
package com.sydelix.dialog;

public interface SnackbarCallback {

    void onTimeout();

}
