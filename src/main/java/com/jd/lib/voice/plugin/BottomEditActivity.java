/*
 * Empty activity opened by the main screen's bottom button.
 */
package com.jd.lib.voice.plugin;

import android.app.Activity;

public class BottomEditActivity extends Activity {

}
