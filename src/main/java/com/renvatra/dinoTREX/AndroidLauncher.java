/*
 * Hosts the libGDX game in an Android activity and gives it, through IGoogleServices, Google Play
 * Games sign-in, leaderboards and achievements, a rewarded video ad, analytics events and crash
 * reporting. onCreate asks for runtime permissions, starts the game view, then sets up analytics,
 * tries a silent Play Games sign-in and begins loading a video ad. Sign-in results pass through
 * onConnected and onDisconnected, which set or clear the two Games clients that isSignedInGPG
 * checks. The ad listener callbacks keep the ready flag, the alreadyClick guard and the reload
 * budget up to date, and a granted reward goes back to the game through successful.
 */
package com.renvatra.dinoTREX;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.chartboost.sdk.Chartboost;
import com.crashlytics.android.Crashlytics;
import com.renvatra.DinoLibGDX.IGoogleServices;
import com.renvatra.DinoLibGDX.MyGdxGame;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pushmsg.sypj.Utils;

import io.fabric.sdk.android.Fabric;

public class AndroidLauncher extends AndroidApplication implements IGoogleServices, RewardedVideoAdListener {

    /**
     * Ad unit and app identifiers passed to the Mobile Ads calls in createAd and loadVideoAd.
     */
    private static final String AD_VIDEO_UNIT_ID = "YOUR_REWARDED_VIDEO_AD_UNIT_ID";
    private static final String AD_IS_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    private static final String APP_ID = "YOUR_ADMOB_APP_ID";

    private final String TAG = "dinoAndroidLauncher";
    private FirebaseAnalytics analytics;

    private RewardedVideoAd mRewardedVideoAd;

    MyGdxGame game;

    /**
     * Request code that onActivityResult matches to pick out the interactive sign-in result;
     * onActivityResult acts on no other request code.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * All three clients start null, and isSignedInGPG needs all three non-null; the Games clients
     * are set only by onConnected and cleared by onDisconnected.
     */
    private GoogleSignInClient mGoogleSignInClient = null;
    private AchievementsClient mAchievementsClient = null;
    private LeaderboardsClient mLeaderboardsClient = null;

    private static final int RC_LEADERBOARD_UI = 9004;

    /**
     * isReadyVideoAdBool is set by onRewardedVideoAdLoaded and cleared once showAd acts on it;
     * isReadyAd reports true when either flag is set.
     */
    private boolean isReadyVideoAdBool = false;
    private boolean isReadyIsAdBool = false;

    /**
     * Budget of load requests: each request in loadVideoAd takes one, and at zero no more requests
     * go out until a successful load resets it to 10. Starting from 50, fifty failed loads in a
     * row, each retried from onRewardedVideoAdFailedToLoad, use it up.
     */
    private int countTryDownAD = 50;

    /**
     * Keeps showAd from acting twice. It is set only when a ready video is to be shown. The
     * listener callbacks (opened, rewarded, left application, closed) clear it, and so does showAd
     * when the video turns out not to be loaded.
     */
    private boolean alreadyClick = false;



    public void initPermision(Context context) {
        checkPermision();
        Utils.getInstance(context).initTui();
    }
    /**
     * On API 23 and up, finding any one of the two permissions missing requests both in a single
     * call with request code 1; the break keeps it to one request.
     */
    public void checkPermision() {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] strings = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

            for (int i = 0; i < strings.length; i++) {
                if (ContextCompat.checkSelfPermission(AndroidLauncher.this, strings[i]) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AndroidLauncher.this, strings, 1);
                    break;
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        initPermision(AndroidLauncher.this);
        super.onCreate(savedInstanceState);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // The game is given this activity so it can call back through IGoogleServices; initialize
        // runs before the service setup below.
        game = new MyGdxGame(this);
        initialize(game, config);

        createAnalytics();

        createGPG();

        createAd();

    }

    @Override
    public void createAnalytics() {
        Log.d(TAG, "createAnalytics");

        // Failures here are only printed, not sent to sendError, so the launcher carries on
        // without analytics; analytics then stays null.
        try {
            analytics = FirebaseAnalytics.getInstance(this);

            Fabric.with(this);

            Chartboost.getPIDataUseConsent().getValue();
            Chartboost.setPIDataUseConsent(this, Chartboost.CBPIDataUseConsent.YES_BEHAVIORAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the account cached by Google Sign-In, unlike isSignedInGPG, which checks the clients
     * held here.
     */
    private boolean isSignedIn() {
        return (GoogleSignIn.getLastSignedInAccount(this) != null);
    }

    private void signInSilently() {
        Log.d(TAG, "signInSilently()");

        try {
            // Tries sign-in with no UI; the listener is bound to this activity, and the outcome
            // either builds the Games clients or clears them.
            mGoogleSignInClient.silentSignIn().addOnCompleteListener(this,
                    new OnCompleteListener<GoogleSignInAccount>() {
                        @Override
                        public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                            if (task.isSuccessful()) {
                                Log.d(TAG, "signInSilently(): success");
                                onConnected(task.getResult());
                            } else {
                                Log.d(TAG, "signInSilently(): failure", task.getException());
                                onDisconnected();
                            }
                        }
                    });
        } catch (Throwable e) {
            sendError(e);
        }
    }

    @Override
    public void startSignInIntent() {
        Log.d(TAG, "startSignInIntent()");
        // mGoogleSignInClient is set only by createGPG, so this interactive path needs createGPG
        // to have run first.
        Intent intent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(intent, RC_SIGN_IN);
    }

    @Override
    public void signOut() {
        Log.d(TAG, "signOut()");

        if (!isSignedIn()) {
            Log.w(TAG, "signOut() called, but was not signed in!");
            return;
        }

        mGoogleSignInClient.signOut().addOnCompleteListener(this,
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        boolean successful = task.isSuccessful();
                        Log.d(TAG, "signOut(): " + (successful ? "success" : "failed"));

                        // The clients are cleared whether or not the sign-out task succeeded.
                        onDisconnected();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                // getResult throws ApiException when sign-in failed or was cancelled; the message
                // falls back to a fixed text so the analytics event always has a non-empty value.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                onConnected(account);
            } catch (ApiException apiException) {
                String message = apiException.getMessage();
                if (message == null || message.isEmpty()) {
                    message = "error message";
                }

                onDisconnected();

                setAnaliticAction("GPG", message);
            }
        }
    }

    @Override
    public void createGPG() {
        Log.d(TAG, "createGPG()");
        try {
            GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build();

            mGoogleSignInClient = GoogleSignIn.getClient(this, signInOptions);

            signInSilently();

        } catch (Throwable e) {
            sendError(e);
        }
    }

    /**
     * Creating both clients from the account is what makes isSignedInGPG true, which gates score
     * submission and the leaderboard screen.
     */
    private void onConnected(GoogleSignInAccount googleSignInAccount) {
        Log.d(TAG, "onConnected(): connected to Google APIs");

        mAchievementsClient = Games.getAchievementsClient(this, googleSignInAccount);

        mLeaderboardsClient = Games.getLeaderboardsClient(this, googleSignInAccount);
    }

    private void onDisconnected() {
        Log.d(TAG, "onDisconnected()");

        mAchievementsClient = null;
        mLeaderboardsClient = null;
    }

    @Override
    public void createAd() {
        Log.d(TAG, "createAd()");
        try {
            // The listener is registered before the first load so the loaded and failed callbacks
            // for that request arrive here.
            MobileAds.initialize(this, APP_ID);

            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            mRewardedVideoAd.setRewardedVideoAdListener(this);

            loadVideoAd();
        } catch (Exception e) {
            sendError(e);
        }
    }

    @Override
    public void loadVideoAd() {
        try {
            // Three cases: with an instance and budget left, one unit is spent and a
            // child-directed request with a test device is sent; with no instance, createAd
            // rebuilds it and calls back here; with an instance but no budget, nothing happens.
            if (mRewardedVideoAd != null && countTryDownAD > 0) {
                countTryDownAD--;

                AdRequest.Builder MyAdRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID");
                MyAdRequest.tagForChildDirectedTreatment(true);

                mRewardedVideoAd.loadAd(AD_VIDEO_UNIT_ID, MyAdRequest.build());
            } else if (mRewardedVideoAd == null) {
                createAd();
            }
        } catch (Exception e) {
            sendError(e);
        }
    }

    @Override
    public boolean isReadyAd() {
        return isReadyVideoAdBool || isReadyIsAdBool;
    }

    @Override
    public void showAd() {
        try {
            // Acts only when no show is in progress and a video is reported loaded; the guard is
            // set before posting, and the ad itself is checked and shown on the UI thread.
            if (!alreadyClick) {
                Log.d("Ads", "show ad");

                if (isReadyVideoAdBool) {
                    alreadyClick = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mRewardedVideoAd != null) {
                                if (mRewardedVideoAd.isLoaded()) {
                                    try {
                                        mRewardedVideoAd.show();
                                    } catch (Throwable e) {
                                        sendError(e);
                                    }
                                    // The ready flag is cleared even if show threw, so isReadyAd
                                    // stays false until the next onRewardedVideoAdLoaded.
                                    isReadyVideoAdBool = false;
                                } else {
                                    // The flag said ready but the ad is not loaded, so both flags
                                    // are reset and a fresh load is started, letting a later
                                    // showAd try again.
                                    isReadyVideoAdBool = false;
                                    alreadyClick = false;
                                    loadVideoAd();
                                }
                            } else {
                                isReadyVideoAdBool = false;
                                alreadyClick = false;
                                createAd();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            sendError(e);
        }
    }

    @Override
    public void successful() {
        game.continueGameAfterAd();
    }

    @Override
    public void setAnaliticAction(String campaign, String value) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.CAMPAIGN, campaign);
            bundle.putString(FirebaseAnalytics.Param.VALUE, value);
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendError(Throwable e) {
        e.printStackTrace();
        try {
            Crashlytics.logException(e);
        } catch (Exception u) {
            u.printStackTrace();
        }
    }

    @Override
    public void sendScore(long score) {
        // Thresholds are strict: a score of 600 unlocks the first two achievements (over 200 and
        // over 500) but not the third, and a score of exactly 200 unlocks none. The sixth
        // achievement is incremented by one on every submission, whatever the score.
        Log.d("isSignedInGPG", "" + isSignedInGPG());

        if (isSignedInGPG()) {
            try {
                Log.d("send score", "" + score);

                mLeaderboardsClient.submitScore("YOUR_LEADERBOARD_ID", score);

                if (score > 200) {
                    mAchievementsClient.unlock("YOUR_ACHIEVEMENT_ID_1");
                }
                if (score > 500) {
                    mAchievementsClient.unlock("YOUR_ACHIEVEMENT_ID_2");
                }
                if (score > 1000) {
                    mAchievementsClient.unlock("YOUR_ACHIEVEMENT_ID_3");
                }
                if (score > 5000) {
                    mAchievementsClient.unlock("YOUR_ACHIEVEMENT_ID_4");
                }
                if (score > 10000) {
                    mAchievementsClient.unlock("YOUR_ACHIEVEMENT_ID_5");
                }
                mAchievementsClient.increment("YOUR_ACHIEVEMENT_ID_6", 1);
            } catch (Exception e) {
                sendError(e);
            }
        }
    }

    @Override
    public boolean isSignedInGPG() {
        // True only after onConnected has built both Games clients on top of the sign-in client
        // created in createGPG.
        return mGoogleSignInClient != null && mAchievementsClient != null && mLeaderboardsClient != null;
    }

    @Override
    public void openLeaderBoard() {
        try {
            if (isSignedInGPG()) {
                // The leaderboard intent arrives asynchronously; on failure the error goes to
                // sendError, and when not signed in nothing happens.
                mLeaderboardsClient.getAllLeaderboardsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        startActivityForResult(intent, RC_LEADERBOARD_UI);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        sendError(e);
                    }
                });
            }
        } catch (Exception e) {
            sendError(e);
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        setAnaliticAction("ADs", "onRewarded");
        successful();
        alreadyClick = false;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        setAnaliticAction("ADs", "onRewardedVideoAdLeftApplication");
        alreadyClick = false;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Starts loading the next video so one is ready before the next showAd.
        loadVideoAd();
        alreadyClick = false;
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        loadVideoAd();
    }

    @Override
    public void onRewardedVideoCompleted() {
        loadVideoAd();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // A successful load marks the video ready and resets the budget to 10, below the starting
        // 50.
        isReadyVideoAdBool = true;
        countTryDownAD = 10;
    }

    @Override
    public void onRewardedVideoAdOpened() {
        // Releases the guard once the ad is on screen; showAd already cleared the ready flag, so
        // another call does nothing until the next load.
        alreadyClick = false;
    }

    @Override
    public void onRewardedVideoStarted() {
        setAnaliticAction("ADs", "onRewardedVideoStarted");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onResume() {
        super.onResume();

     }
}
