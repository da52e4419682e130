// Stand-in for the Unity engine's UnityPlayerActivity; the game only reads its class name.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
