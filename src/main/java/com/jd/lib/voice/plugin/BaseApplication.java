/*
 * Application class that passes itself to the global setting initializer, then initializes the
 * core library gateway with true.
 */
package com.jd.lib.voice.plugin;

import android.app.Application;

import com.jingdong.common.auraSetting.AuraGlobalSetting;
import com.jingdong.corelib.CoreLibGateWay;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AuraGlobalSetting.initJdMallBaseApplication(this);
        CoreLibGateWay.init(true);
    }
}
