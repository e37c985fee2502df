/*
 * Stand-in for the Play services Tasks library's listener (not served here).
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
