package com.renvatra.DinoLibGDX;

/**
 * Platform services the game calls: ads, Play Games, analytics and crash reports.
 */
public interface IGoogleServices {

    void createAnalytics();

    void startSignInIntent();

    void signOut();

    void createGPG();

    void createAd();

    void loadVideoAd();

    boolean isReadyAd();

    void showAd();

    void successful();

    void setAnaliticAction(String campaign, String value);

    void sendError(Throwable e);

    void sendScore(long score);

    boolean isSignedInGPG();

    void openLeaderBoard();
}
