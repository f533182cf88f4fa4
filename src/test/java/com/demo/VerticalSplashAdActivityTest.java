/*
 * Robolectric tests of VerticalSplashAdActivity as the app's launcher: the splash ad shows in the
 * first child of the content frame and back presses are swallowed. Once SplashAd's display time
 * passes, the game activity starts and the splash finishes. Destroying the activity early should
 * remove the ad and cancel that hand-off.
 */
package com.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.krill.MainActivity;
import com.miui.zeus.mimo.sdk.SplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VerticalSplashAdActivityTest {
    private ActivityController<VerticalSplashAdActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the manifest's launch intent targets the splash activity.
        assertEquals(VerticalSplashAdActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<VerticalSplashAdActivity> controller = Robolectric.buildActivity(VerticalSplashAdActivity.class, intent).setup();
        // This runs SplashAd's posted load, which adds the ad view and leaves its dismissal queued
        // DISPLAY_MILLIS ahead.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static ViewGroup container(VerticalSplashAdActivity activity) {
        return (ViewGroup) activity.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
    }

    @Test
    public void showsTheSplashAdThenStartsTheGame() {
        VerticalSplashAdActivity activity = launch().get();
        assertEquals(1, container(activity).getChildCount());
        assertEquals("onAdShow", ShadowToast.getTextOfLatestToast());
        // A true result means the back press was consumed while the ad shows.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // Advancing the clock by the display time runs the queued dismissal, which should start
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashAd.DISPLAY_MILLIS));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyEndsTheAd() {
        ActivityController<VerticalSplashAdActivity> controller = launch();
        controller.destroy();
        assertEquals(0, container(controller.get()).getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashAd.DISPLAY_MILLIS));
        // Nothing starts, because destroying the activity is expected to drop the queued
        // dismissal.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
