/*
 * Stand-in for the Play services Tasks library's listener (not served here).
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
