// Stand-in for JD's click-tracking service: it logs the click and sends nothing.
package com.jingdong.jdsdk.mta;

import android.content.Context;

public class JDMtaUtils {

    public static void onClick(Context context, String eventId, String pageId, String eventParam) {
        android.util.Log.i("JDMtaUtils", "click eventId=" + eventId + ", pageId=" + pageId
                + ", eventParam=" + eventParam);
    }
}
