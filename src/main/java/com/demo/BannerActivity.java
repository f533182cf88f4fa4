/*
 * Places a banner ad along the bottom of the Unity game's current activity, using one lazily
 * created shared instance. fetchAd destroys any previous ad, adds a new RelativeLayout container
 * to the activity content and starts loading into a fresh BannerAd. showAd then renders that ad
 * into the container with the shared listener. showAd needs fetchAd to have run first, because
 * mBannerAd and mContainer stay null until then. Ad events are only logged.
 */
package com.demo;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.unity3d.player.UnityPlayer;

public class BannerActivity {
    public static BannerActivity instance;
    public static final String TAG = "AD-BannerActivity";

    private static final String BANNER_POS_ID = "BANNER_POSITION_ID_PLACEHOLDER";

    BannerAd mBannerAd;
    ViewGroup mContainer;

    /**
     * Created on the first call and kept in the public static field, so every caller shares one ad
     * and container.
     */
    public static BannerActivity getInstance() {
        if (instance == null) {
            instance = new BannerActivity();
        }
        return instance;
    }

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        WindowManager windowManager = getCurrentActivity().getWindowManager();
        Point outPoint = new Point();
        // getRealSize measures the whole display, including areas used by system bars.
        windowManager.getDefaultDisplay().getRealSize(outPoint);
        // The height is one fifth of the real screen width, rounded: a 1080-pixel-wide screen
        // gives a 1080 by 216 banner area.
        int height = Math.round(outPoint.x / 5f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(outPoint.x, height);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        return layoutParams;
    }

    private BannerAd.BannerInteractionListener mBannerInteractionListener = new BannerAd.BannerInteractionListener() {
        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdDismiss() {
            Log.d(TAG, "onAdDismiss");
        }

        @Override
        public void onRenderSuccess() {
            Log.d(TAG, "onRenderSuccess");
        }

        @Override
        public void onRenderFail(int code, String msg) {
            Log.e(TAG, "onRenderFail errorCode " + code + " errorMsg " + msg);
        }
    };

    public void showAd() {
        mBannerAd.showAd(getCurrentActivity(), mContainer, mBannerInteractionListener);
    }

    public void fetchAd() {
        // The previous ad is destroyed before the reference is overwritten.
        if (null != mBannerAd) {
            mBannerAd.destroy();
        }
        mContainer = new RelativeLayout(getCurrentActivity());
        // addContentView layers the container over the existing game view instead of replacing it,
        // and each call adds another container.
        getCurrentActivity().addContentView(mContainer, getUnifiedBannerLayoutParams());
        mBannerAd = new BannerAd();
        mBannerAd.loadAd(BANNER_POS_ID, new BannerAd.BannerLoadListener() {
            // Nothing happens on success, so showAd has to be called separately.
            @Override
            public void onBannerAdLoadSuccess() {
            }

            @Override
            public void onAdLoadFailed(int code, String msg) {
                Log.e(TAG, "errorCode " + code + " errorMsg " + msg);
            }
        });
    }

    public Activity getCurrentActivity() {
        return UnityPlayer.currentActivity;
    }
}
