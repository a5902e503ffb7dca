/*
 * Main screen that inflates its layout and wires the top and bottom views to listeners that open
 * the top and bottom edit activities.
 */
package com.jd.lib.voice.plugin;

import android.app.Activity;
import android.os.Bundle;

import com.jd.lib.voice.R;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_voice_activity_main);

        // Each listener keeps this activity to use as the Intent context.
        findViewById(R.id.lib_voice_main_top).setOnClickListener(new MainTopClickListener(this));
        findViewById(R.id.lib_voice_main_bottom).setOnClickListener(new MainBottomClickListener(this));
    }
}
