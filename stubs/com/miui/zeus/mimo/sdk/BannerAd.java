// Stand-in for the Mimo ad SDK's banner ad (Xiaomi's ad service can't be had here): any position id
// loads on the main looper; once loaded, an amber view marked "Banner ad" shows in the container that it is given.
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class BannerAd {
    public static final int ERROR_NOT_LOADED = -1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mLoaded;
    private View mView;

    public interface BannerLoadListener {
        void onBannerAdLoadSuccess();

        void onAdLoadFailed(int code, String msg);
    }

    public interface BannerInteractionListener {
        void onAdClick();

        void onAdShow();

        void onAdDismiss();

        void onRenderSuccess();

        void onRenderFail(int code, String msg);
    }

    public void loadAd(String positionId, final BannerLoadListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoaded = true;
                listener.onBannerAdLoadSuccess();
            }
        });
    }

    public void showAd(Activity activity, ViewGroup container, final BannerInteractionListener listener) {
        if (!mLoaded) {
            listener.onRenderFail(ERROR_NOT_LOADED, "banner ad not loaded");
            return;
        }
        TextView view = new TextView(activity);
        view.setText("Banner ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(0xFF, 0xB3, 0x00));
        mView = view;
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        container.addView(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onRenderSuccess();
        listener.onAdShow();
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mLoaded = false;
        if (mView != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
            mView = null;
        }
    }
}
