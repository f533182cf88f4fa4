/*
 * Robolectric tests of the RewardVideoDemoActivity singleton: a shown ad should pass its reward to
 * Unity and start the next load. A show before the posted load has run should fail without a
 * reward.
 */
package com.demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.krill.MainActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoDemoActivityTest {
    @Before
    public void startGame() {
        RewardVideoDemoActivity.instance = null;
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static long logged(String message) {
        // Only exact matches count, so repeated callbacks add up.
        return ShadowLog.getLogsForTag("RewardVideoDemoActivity").stream().filter(log -> log.msg.equals(message)).count();
    }

    @Test
    public void rewardGoesToUnityThenTheNextAdLoads() {
        RewardVideoDemoActivity.getInstance().loadPortraitAd();
        shadowOf(Looper.getMainLooper()).idle();
        RewardVideoDemoActivity.getInstance().showAd();
        // UnityPlayer.UnitySendMessage logs gameObject.method(message), so this is a call to
        // _rewardVideoComplete on SDKProxy with an empty message.
        assertEquals("SDKProxy._rewardVideoComplete()", ShadowLog.getLogsForTag(UnityPlayer.TAG).get(0).msg);

        // Idling runs the reload posted after the ad, so the load success is logged twice.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, logged("onAdLoadSuccess"));
    }

    @Test
    public void showBeforeTheLoadFails() {
        RewardVideoDemoActivity.getInstance().loadPortraitAd();
        RewardVideoDemoActivity.getInstance().showAd();
        assertEquals("onAdFailed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, logged("onReward"));
    }
}
