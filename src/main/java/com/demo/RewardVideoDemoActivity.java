/*
 * Loads and shows rewarded video ads for the Unity game and reports earned rewards back to it.
 * loadPortraitAd creates a new RewardVideoAd and requests it, and showAd plays it on the Unity
 * player's current activity with the shared interaction listener. When an ad is dismissed, the
 * listener recycles it and starts loading the next one, so each showing is followed by a reload. A
 * reward sends _rewardVideoComplete to the SDKProxy object in Unity. Load and play failures appear
 * as a toast. showAd needs loadPortraitAd to have run first.
 */
package com.demo;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.unity3d.player.UnityPlayer;

public class RewardVideoDemoActivity {
    public static RewardVideoDemoActivity instance;

    private static final String TAG = "RewardVideoDemoActivity";
    private static final String PORTRAIT_POS_ID = "REWARD_VIDEO_POSITION_ID_PLACEHOLDER";

    private RewardVideoAd mRewardVideoAd;

    /**
     * Created on the first call and kept in the public static field, so the reload on dismiss and
     * every later showAd use the same ad field.
     */
    public static RewardVideoDemoActivity getInstance() {
        if (instance == null) {
            instance = new RewardVideoDemoActivity();
        }
        return instance;
    }

    public void loadPortraitAd() {
        // Each call replaces mRewardVideoAd with a new object, and the old one is recycled only on
        // the dismiss path.
        mRewardVideoAd = new RewardVideoAd();
        mRewardVideoAd.loadAd(PORTRAIT_POS_ID, new RewardVideoAd.RewardVideoLoadListener() {
            @Override
            public void onAdRequestSuccess() {
                Log.i(TAG, "onAdRequestSuccess");
            }

            @Override
            public void onAdLoadSuccess() {
                Log.i(TAG, "onAdLoadSuccess");
            }

            @Override
            public void onAdLoadFailed(int code, String msg) {
                Log.e(TAG, "onAdLoadFailed errorCode=" + code + ",errorMsg=" + msg);
                showTip("onAdLoadFailed errorCode=" + code + ",errorMsg=" + msg);
            }
        });
    }

    private RewardVideoAd.RewardVideoInteractionListener mRewardVideoInteractionListener = new RewardVideoAd.RewardVideoInteractionListener() {
        @Override
        public void onAdPresent() {
            Log.i(TAG, "onAdPresent");
        }

        @Override
        public void onAdClick() {
            Log.i(TAG, "onAdClick");
        }

        @Override
        public void onAdDismissed() {
            Log.i(TAG, "onAdDismissed");
            // recycle has to run before loadPortraitAd, which overwrites mRewardVideoAd. In the
            // other order the newly requested ad would be recycled instead.
            mRewardVideoAd.recycle();
            loadPortraitAd();
        }

        @Override
        public void onAdFailed(String msg) {
            Log.i(TAG, "onAdFailed");
            showTip("onAdFailed");

        }

        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause");
        }

        @Override
        public void onVideoComplete() {
            Log.i(TAG, "onVideoComplete");
        }

        @Override
        public void onPicAdEnd() {
            Log.i(TAG, "onPicAdEnd");
        }

        @Override
        public void onReward() {
            Log.i(TAG, "onReward");
            // The data argument is empty, so Unity sees the reward only through the method name.
            SendMessageToUnity("_rewardVideoComplete", "");
        }
    };

    public void showAd() {
        mRewardVideoAd.showAd(getCurrentActivity(), mRewardVideoInteractionListener);
    }

    public Activity getCurrentActivity() {
        return UnityPlayer.currentActivity;
    }

    private static void SendMessageToUnity(String methodName, String data) {
        // UnitySendMessage calls the named method on the GameObject called SDKProxy in the running
        // scene, passing data as its string argument.
        UnityPlayer.UnitySendMessage("SDKProxy", methodName, data);
    }

    protected void showTip(final String msg) {
        Toast.makeText(getCurrentActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
