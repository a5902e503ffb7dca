// Stand-in for JD's root layout: a plain layout that a layout file can hold.
package com.jingdong.app.mall.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class JDResizeLayout extends LinearLayout {

    public JDResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
