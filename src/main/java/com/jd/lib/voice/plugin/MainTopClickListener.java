/*
 * Click listener for the main screen's top view; each click starts TopEditActivity with the stored
 * MainActivity as context.
 */
package com.jd.lib.voice.plugin;

import android.content.Intent;
import android.view.View;

final class MainTopClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MainTopClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        mainActivity.startActivity(new Intent(mainActivity, TopEditActivity.class));
    }
}
