/*
 * Three independent static steps of the runtime permission flow: checkPermissions answers whether
 * all are granted, dealPermission asks only for those still missing, and
 * checkRequestPermissionsResult toasts once if any requested one was refused.
 */
package com.zenvira.bakingshop.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.display.ToastUtil;

/**
 * Runtime permission checks and requests.
 */
public class PermissionUtil {

    /**
     * 是否已获得全部权限
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // An empty array counts as all granted.
        return true;
    }

    /**
     * 申请还未获得的权限
     */
    public static void dealPermission(Activity activity, String[] permissions, int requestCode) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // When everything is granted no dialog opens, so onRequestPermissionsResult is not called
        // for this requestCode.
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    /**
     * 权限申请结果：有被拒绝的权限时提示
     */
    public static void checkRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // One toast at most; an empty result array, as when the request is interrupted, shows
        // none.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(activity, "权限被拒绝，请在设置中开启相关权限");
                return;
            }
        }
    }
}
