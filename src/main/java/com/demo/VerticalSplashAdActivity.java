/*
 * A launch activity that shows a splash ad full screen and then hands off to MainActivity.
 * onCreate makes a RelativeLayout the only content and asks SplashAd to load and show into it,
 * reporting to the listener. Dismissal, load failure and render failure each go through
 * dismissContainer, which starts MainActivity and finishes this activity. While the container is
 * visible, Back is swallowed so the user stays on the ad. onDestroy destroys the splash ad.
 */
package com.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.krill.MainActivity;
import com.miui.zeus.mimo.sdk.SplashAd;

public class VerticalSplashAdActivity extends Activity {

    public static final String TAG = "VerticalSplash";
    private static final String POSITION_ID = "SPLASH_POSITION_ID_PLACEHOLDER";
    private SplashAd mSplashAd;
    private ViewGroup mContainer;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mContainer = new RelativeLayout(this);
        setContentView(mContainer);
        mSplashAd = new SplashAd();
        // The listener field is already set at this point, because field initialisers run when the
        // activity is constructed, before onCreate.
        mSplashAd.loadAndShow(mContainer, POSITION_ID, mSplashAdListener);
    }

    private void dismissContainer() {
        // finish removes this activity from the back stack, so Back from MainActivity does not
        // return to the splash.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Nothing in this class hides the container, so Back stays consumed for as long as the
            // splash ad fills the screen.
            if (mContainer.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private SplashAd.SplashAdListener mSplashAdListener = new SplashAd.SplashAdListener() {
        @Override
        public void onAdShow() {
            Log.e(TAG, "onAdShow");
            showTip("onAdShow");
        }

        @Override
        public void onAdClick() {
            Log.e(TAG, "onAdClick");
            showTip("onAdClick");
        }

        @Override
        public void onAdDismissed() {
            Log.e(TAG, "onAdDismissed");
            showTip("onAdDismissed");
            dismissContainer();
        }

        @Override
        public void onAdLoadFailed(int errorCode, String errorMessage) {
            Log.e(TAG, "onAdLoadFailed errorCode=" + errorCode + ",errorMessage=" + errorMessage);
            showTip("onAdLoadFailed errorCode=" + errorCode + ",errorMessage=" + errorMessage);
            dismissContainer();
        }

        @Override
        public void onAdLoaded() {
            Log.e(TAG, "onAdLoaded");
            showTip("onAdLoaded");
        }

        @Override
        public void onAdRenderFailed() {
            Log.e(TAG, "onAdRenderFailed");
            showTip("onAdRenderFailed");
            dismissContainer();
        }
    };

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first. Any exception from it or from destroy is logged instead of
        // propagating.
        try {
            super.onDestroy();
            if (mSplashAd != null) {
                mSplashAd.destroy();
            }
        } catch (Exception e) {
            Log.e(TAG, "onDestroy Exception:" + e.getMessage());
        }
    }

    /**
     * Each listener event shows a short toast as well as a log line.
     */
    protected void showTip(final String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
