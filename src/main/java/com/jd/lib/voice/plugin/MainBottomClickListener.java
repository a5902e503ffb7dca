package com.jd.lib.voice.plugin;

import android.view.View;

final class MainBottomClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MainBottomClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
    }
}
