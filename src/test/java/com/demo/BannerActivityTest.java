/*
 * Robolectric tests of the BannerActivity singleton over BannerAd, which posts its load to the
 * main looper, so idling the looper between fetch and show decides whether the banner renders.
 * Each test launches MainActivity first and reads the banner container as the first child of the
 * content frame.
 */
package com.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Point;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.krill.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BannerActivityTest {
    private Activity mActivity;

    @Before
    public void startGame() {
        // The singleton is static, so it is cleared to keep one test's instance from reaching the
        // next test's activity.
        BannerActivity.instance = null;
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private ViewGroup container(int index) {
        return (ViewGroup) mActivity.<ViewGroup>findViewById(android.R.id.content).getChildAt(index);
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag(BannerActivity.TAG).stream().anyMatch(log -> log.msg.startsWith(message));
    }

    @Test
    public void showsTheBannerAtTheBottom() {
        BannerActivity.getInstance().fetchAd();
        shadowOf(Looper.getMainLooper()).idle();
        BannerActivity.getInstance().showAd();

        Point size = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getRealSize(size);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container(0).getLayoutParams();
        assertEquals(size.x, params.width);
        // The height is a fifth of the display width, rounded: a display 1080 pixels wide gives
        // 216.
        assertEquals(Math.round(size.x / 5f), params.height);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(1, container(0).getChildCount());
        assertTrue(logged("onRenderSuccess") && logged("onAdShow"));

        // A second fetch, without idling, is expected to take the shown banner back out of the
        // container.
        BannerActivity.getInstance().fetchAd();
        assertEquals(0, container(0).getChildCount());
    }

    @Test
    public void showBeforeTheLoadFailsToRender() {
        // There is no idle here, so the posted load has not run and BannerAd reports onRenderFail
        // instead of adding a view.
        BannerActivity.getInstance().fetchAd();
        BannerActivity.getInstance().showAd();
        assertTrue(logged("onRenderFail"));
        assertEquals(0, container(0).getChildCount());
    }
}
