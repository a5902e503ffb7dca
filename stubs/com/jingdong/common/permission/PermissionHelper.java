// Stand-in for JD's PermissionHelper: checks a granted permission and answers the callback; it asks for none.
package com.jingdong.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionHelper {

    public static abstract class PermissionResultCallBack {
        public abstract void onGranted();

        public abstract void onDenied();

        public abstract void onCanceled();

        public abstract void onIgnored();

        public abstract void onOpenSetting();
    }

    public static void checkPermission(Activity activity, String permission, PermissionResultCallBack callBack) {
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callBack.onGranted();
        } else {
            callBack.onDenied();
        }
    }
}
