// Stand-in for JD's corelib Log: the debug log that CoreLibGateWay switches, written to android.util.Log.
package com.jingdong.corelib.utils;

public class Log {

    public static boolean D = false;

    public static void d(String tag, String msg) {
        if (D) {
            android.util.Log.d(tag, msg);
        }
    }
}
