/*
 * Loads and shows interstitial ads for the Unity game through one shared instance. fetchAd creates
 * a new InterstitialAd and requests the position held in mPositionId. showAd displays that ad on
 * the Unity player's current activity. When the ad closes, the listener destroys it and calls
 * fetchAd, so a new ad is already loading for the next showAd. Every other event is only logged,
 * at error level.
 */
package com.demo;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.unity3d.player.UnityPlayer;

public class VerticalInterstitialActivity {
    public static VerticalInterstitialActivity instance;
    public static final String TAG = "VerticalInterstitialActivity";

    private static final String POSITION_ID = "INTERSTITIAL_POSITION_ID_PLACEHOLDER";
    private InterstitialAd mInterstitialAd;

    /**
     * Set from the constant, and nothing in this class changes it.
     */
    private String mPositionId = POSITION_ID;

    public static VerticalInterstitialActivity getInstance(){
        if(instance == null){
            instance = new VerticalInterstitialActivity();
        }
        return instance;
    }

    public void fetchAd() {
        mInterstitialAd = new InterstitialAd();
        mInterstitialAd.loadAd(mPositionId, new InterstitialAd.InterstitialAdLoadListener() {
            @Override
            public void onAdLoadSuccess() {
                Log.e(TAG, "onAdLoadSuccess");
            }

            @Override
            public void onAdLoadFailed(int code, String msg) {
                Log.e(TAG, "onAdLoadFailed errorMsg=" + msg);
            }
        });
    }

    private InterstitialAd.InterstitialAdInteractionListener mInterstitialAdInteractionListener = new InterstitialAd.InterstitialAdInteractionListener() {

        @Override
        public void onAdClick() {
            Log.e(TAG, "onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.e(TAG, "onAdShow");
        }

        @Override
        public void onAdClosed() {
            Log.e(TAG, "onAdClosed");
            // destroy has to run before fetchAd, which replaces mInterstitialAd. Reversed, the
            // newly created ad would be destroyed.
            mInterstitialAd.destroy();
            fetchAd();
        }

        @Override
        public void onRenderFail(int code, String msg) {
            Log.e(TAG, "onRenderFail");
        }

        @Override
        public void onVideoStart() {
            Log.e(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.e(TAG, "onVideoPause");
        }

        @Override
        public void onVideoResume() {
            Log.e(TAG, "onVideoResume");
        }

        @Override
        public void onVideoEnd() {
            Log.e(TAG, "onVideoEnd");
        }
    };

    /**
     * fetchAd has to have run first, otherwise mInterstitialAd is still null.
     */
    public void showAd() {
        mInterstitialAd.show(getCurrentActivity(), mInterstitialAdInteractionListener);
    }

    public Activity getCurrentActivity() {
        return UnityPlayer.currentActivity;
    }

    protected void showTip(final String msg) {
        Toast.makeText(getCurrentActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
