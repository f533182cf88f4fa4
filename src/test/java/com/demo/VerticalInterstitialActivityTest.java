/*
 * Robolectric tests of the VerticalInterstitialActivity singleton: once loaded,
 * InterstitialAd.show plays the whole ad at once, so one show logs one onAdShow and one
 * onAdClosed. Idling afterwards lets the next load finish.
 */
package com.demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.krill.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VerticalInterstitialActivityTest {
    @Before
    public void startGame() {
        VerticalInterstitialActivity.instance = null;
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static long logged(String message) {
        return ShadowLog.getLogsForTag(VerticalInterstitialActivity.TAG).stream().filter(log -> log.msg.equals(message)).count();
    }

    @Test
    public void showPlaysTheAdThenFetchesTheNext() {
        VerticalInterstitialActivity.getInstance().fetchAd();
        // This runs the load that InterstitialAd posts to the main looper; without it the show
        // fails, as the second test checks.
        shadowOf(Looper.getMainLooper()).idle();
        VerticalInterstitialActivity.getInstance().showAd();
        assertEquals(1, logged("onAdShow"));
        assertEquals(1, logged("onAdClosed"));

        shadowOf(Looper.getMainLooper()).idle();
        // One success comes from the first fetch and one from the fetch that follows the close.
        assertEquals(2, logged("onAdLoadSuccess"));
    }

    @Test
    public void showBeforeTheLoadFailsToRender() {
        VerticalInterstitialActivity.getInstance().fetchAd();
        VerticalInterstitialActivity.getInstance().showAd();
        assertEquals(1, logged("onRenderFail"));
        assertEquals(0, logged("onAdShow"));
    }
}
