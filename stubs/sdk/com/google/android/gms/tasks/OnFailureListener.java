/*
 * Stand-in for the Play services Tasks library's listener (not served here).
 */
package com.google.android.gms.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
