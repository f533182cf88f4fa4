/*
 * Walks the whole game start under Robolectric: the launcher's splash ad runs its full time and
 * the activity it asks for is started. Then a banner, an interstitial and a rewarded video are
 * each fetched and shown. Each fetch is followed by idling the main looper, because the ad loads
 * are posted there.
 */
package com.krill;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.demo.BannerActivity;
import com.demo.RewardVideoDemoActivity;
import com.demo.VerticalInterstitialActivity;
import com.demo.VerticalSplashAdActivity;
import com.miui.zeus.mimo.sdk.SplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: Robolectric hosts the app as Android would, and the Unity scripts' part is played by hand.
 * Run it with {@code mvn -B test -Dtest=GameExample}; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void run() throws Exception {
        // Sends every log line to standard output, which is the run's only result.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<VerticalSplashAdActivity> splash = Robolectric.buildActivity(VerticalSplashAdActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashAd.DISPLAY_MILLIS));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // Robolectric records the started intent without launching it, so the class it names is
        // built here by hand.
        Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        splash.destroy();

        BannerActivity.getInstance().fetchAd();
        shadowOf(Looper.getMainLooper()).idle();
        BannerActivity.getInstance().showAd();

        VerticalInterstitialActivity.getInstance().fetchAd();
        shadowOf(Looper.getMainLooper()).idle();
        VerticalInterstitialActivity.getInstance().showAd();
        // Lets the reload posted after the interstitial closes run before the next ad.
        shadowOf(Looper.getMainLooper()).idle();

        RewardVideoDemoActivity.getInstance().loadPortraitAd();
        shadowOf(Looper.getMainLooper()).idle();
        RewardVideoDemoActivity.getInstance().showAd();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
