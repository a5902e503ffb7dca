/*
 * Reports a page click through JDMtaUtils.onClick and, when debug logging is on, logs the tag,
 * page, event and parameter on separate lines.
 */
package com.jd.lib.voice;

import android.content.Context;
import android.text.TextUtils;

import com.jingdong.corelib.utils.Log;
import com.jingdong.jdsdk.mta.JDMtaUtils;

public final class MtaUtilsHelper {

    /**
     * 通用 应用的页面点击模块事件
     *
     * @param pageId
     * @param eventId
     * @param eventParam
     * @param TAG
     */
    public static void trackClick(Context context, String pageId, String eventId, String eventParam, String TAG) {
        // A null or empty pageId is sent as an empty string; note that onClick takes eventId
        // before pageId, unlike this method.
        if (TextUtils.isEmpty(pageId)) {
            pageId = "";
        }
        JDMtaUtils.onClick(context, eventId, pageId, eventParam);
        if (Log.D) {
            Log.d("JDMtaUtilsHelper",
                    (TextUtils.isEmpty(TAG) ? "" : TAG)
                            + "\n"
                            + pageId + "\n"
                            + eventId + "\n"
                            + eventParam);
        }
    }

}
