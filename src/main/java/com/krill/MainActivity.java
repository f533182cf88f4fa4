/*
 * Unity's player activity with nothing added; the tests launch it as the game.
 */
package com.krill;

import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
}
