/*
 * Title bar callbacks for TopEditActivity: the left button finishes the activity, and the right
 * button does nothing.
 */
package com.jd.lib.voice.plugin;

import com.jingdong.common.widget.TempTitle;

final class TopEditTitleClickListener implements TempTitle.TitleClickListener {
    final TopEditActivity topEditActivity;

    TopEditTitleClickListener(TopEditActivity topEditActivity) {
        this.topEditActivity = topEditActivity;
    }

    @Override
    public final void onLeftClicked() {
        topEditActivity.finish();
    }

    @Override
    public final void onRightClicked() {
        // 暂时未处理
    }
}
