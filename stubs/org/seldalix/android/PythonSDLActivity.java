package org.seldalix.android;

import android.app.Activity;

/**
 * Stand-in for the game engine's activity, which is not part of this project. MainActivity extends
 * it; here it is a plain Activity that shows nothing.
 */
public class PythonSDLActivity extends Activity {
}
