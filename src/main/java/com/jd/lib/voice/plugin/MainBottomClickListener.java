/*
 * Click listener for the main screen's bottom view; each click starts BottomEditActivity with the
 * stored MainActivity as context.
 */
package com.jd.lib.voice.plugin;

import android.content.Intent;
import android.view.View;

final class MainBottomClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MainBottomClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        mainActivity.startActivity(new Intent(mainActivity, BottomEditActivity.class));
    }
}
