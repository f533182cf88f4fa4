// Stand-in for the Mimo ad SDK's splash ad (Xiaomi's ad service can't be had here): any position id
// loads on the main looper, a blank view shows for a fixed time, then the ad is dismissed.
package com.miui.zeus.mimo.sdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    public static final long DISPLAY_MILLIS = 3000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ViewGroup mContainer;
    private View mView;

    public interface SplashAdListener {
        void onAdShow();

        void onAdClick();

        void onAdDismissed();

        void onAdLoadFailed(int errorCode, String errorMessage);

        void onAdLoaded();

        void onAdRenderFailed();
    }

    public void loadAndShow(ViewGroup container, String positionId, final SplashAdListener listener) {
        mContainer = container;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded();
                mView = new View(mContainer.getContext());
                mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClick();
                    }
                });
                mContainer.addView(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                listener.onAdShow();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        removeView();
                        listener.onAdDismissed();
                    }
                }, DISPLAY_MILLIS);
            }
        });
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        removeView();
    }

    private void removeView() {
        if (mView != null) {
            mContainer.removeView(mView);
            mView = null;
        }
    }
}
