// Stand-in for the Mimo ad SDK's rewarded video ad (Xiaomi's ad service can't be had here): any position id
// loads on the main looper; once loaded, a show plays the video through, rewards, and dismisses.
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class RewardVideoAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mLoaded;

    public interface RewardVideoLoadListener {
        void onAdRequestSuccess();

        void onAdLoadSuccess();

        void onAdLoadFailed(int code, String msg);
    }

    public interface RewardVideoInteractionListener {
        void onAdPresent();

        void onAdClick();

        void onAdDismissed();

        void onAdFailed(String msg);

        void onVideoStart();

        void onVideoPause();

        void onVideoComplete();

        void onPicAdEnd();

        void onReward();
    }

    public void loadAd(String positionId, final RewardVideoLoadListener listener) {
        listener.onAdRequestSuccess();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoaded = true;
                listener.onAdLoadSuccess();
            }
        });
    }

    public void showAd(Activity activity, RewardVideoInteractionListener listener) {
        if (!mLoaded) {
            listener.onAdFailed("reward video ad not loaded");
            return;
        }
        listener.onAdPresent();
        listener.onVideoStart();
        listener.onVideoComplete();
        listener.onReward();
        listener.onAdDismissed();
    }

    public void recycle() {
        mHandler.removeCallbacksAndMessages(null);
        mLoaded = false;
    }
}
