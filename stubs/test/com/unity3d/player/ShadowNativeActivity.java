// Stand-in for the Unity engine's native code: Robolectric cannot load a NativeActivity's native
// library, so this shadow of android.app.NativeActivity runs Activity.onCreate in place of
// NativeActivity.onCreate, which would load libunity. robolectric.properties names it.
package com.unity3d.player;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.NativeActivity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.ForType;

@Implements(NativeActivity.class)
public class ShadowNativeActivity extends ShadowActivity {
	@RealObject
	private NativeActivity nativeActivity;

	@Implementation
	protected void onCreate(Bundle savedInstanceState) {
		reflector(ActivityReflector.class, nativeActivity).onCreate(savedInstanceState);
	}

	@ForType(value = Activity.class, direct = true)
	interface ActivityReflector {
		void onCreate(Bundle savedInstanceState);
	}
}
