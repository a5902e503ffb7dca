// Stand-in for JD's Aura (plug-in host) setting: keeps the application for JD's libraries.
package com.jingdong.common.auraSetting;

import android.app.Application;

public class AuraGlobalSetting {

    private static Application application;

    public static void initJdMallBaseApplication(Application app) {
        application = app;
    }

    public static Application getJdMallBaseApplication() {
        return application;
    }
}
