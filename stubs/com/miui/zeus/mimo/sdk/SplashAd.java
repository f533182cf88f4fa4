// Stand-in for the Mimo ad SDK's splash ad (Xiaomi's ad service can't be had here): any position id
// loads on the main looper, a blue view marked "Splash ad" shows for a fixed time, then the ad is dismissed.
package com.miui.zeus.mimo.sdk;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
                TextView view = new TextView(mContainer.getContext());
                view.setText("Splash ad");
                view.setGravity(Gravity.CENTER);
                view.setTextColor(Color.WHITE);
                view.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
                mView = view;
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
