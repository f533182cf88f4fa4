// Stand-in for Unity's player (com.unity3d.player), which can't be had here: only what the project calls.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static final String TAG = "UnityPlayer";

    public static Activity currentActivity;

    /** Where Unity would call {@code methodName(message)} on the game object, the message is logged. */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i(TAG, gameObject + "." + methodName + "(" + message + ")");
    }
}
