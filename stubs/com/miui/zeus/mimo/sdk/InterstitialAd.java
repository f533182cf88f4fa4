// Stand-in for the Mimo ad SDK's interstitial ad (Xiaomi's ad service can't be had here): any position id
// loads on the main looper; once loaded, a show plays the ad through to its close.
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public static final int ERROR_NOT_LOADED = -1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mLoaded;

    public interface InterstitialAdLoadListener {
        void onAdLoadSuccess();

        void onAdLoadFailed(int code, String msg);
    }

    public interface InterstitialAdInteractionListener {
        void onAdClick();

        void onAdShow();

        void onAdClosed();

        void onRenderFail(int code, String msg);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoEnd();
    }

    public void loadAd(String positionId, final InterstitialAdLoadListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoaded = true;
                listener.onAdLoadSuccess();
            }
        });
    }

    public void show(Activity activity, InterstitialAdInteractionListener listener) {
        if (!mLoaded) {
            listener.onRenderFail(ERROR_NOT_LOADED, "interstitial ad not loaded");
            return;
        }
        listener.onAdShow();
        listener.onVideoStart();
        listener.onVideoEnd();
        listener.onAdClosed();
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mLoaded = false;
    }
}
