/*
 * Stand-in for the ads SDK's reward (not served here), handed to onRewarded.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
