// Stand-in for JD's title bar: a back view on the left and a view on the right.
package com.jingdong.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TempTitle extends LinearLayout {

    public interface TitleClickListener {
        void onLeftClicked();

        void onRightClicked();
    }

    private final TextView left;
    private final TextView right;

    public TempTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        left = new TextView(context);
        left.setText("返回");
        right = new TextView(context);
        addView(left);
        addView(right);
    }

    public void setOnTitleClickListener(final TitleClickListener listener) {
        left.setOnClickListener(v -> listener.onLeftClicked());
        right.setOnClickListener(v -> listener.onRightClicked());
    }
}
