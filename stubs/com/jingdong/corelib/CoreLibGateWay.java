// Stand-in for JD's corelib gateway: here it only switches corelib's debug log.
package com.jingdong.corelib;

import com.jingdong.corelib.utils.Log;

public class CoreLibGateWay {

    public static void init(boolean debug) {
        Log.D = debug;
    }
}
