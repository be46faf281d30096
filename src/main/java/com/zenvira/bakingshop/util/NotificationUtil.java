/*
 * Checks whether the app may post notifications. If so, the listener's onNext runs at once;
 * otherwise the settings screen opens and the listener is not called.
 */
package com.zenvira.bakingshop.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Notification permission: go on when enabled, otherwise open the app's notification settings.
 */
public class NotificationUtil {

    public static void OpenNotificationSetting(Context context, OnNextLitener listener) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            listener.onNext();
            return;
        }
        Intent intent;
        // Android 8.0 and above open the app's notification page; older versions open the app
        // details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        }
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public interface OnNextLitener {
        void onNext();
    }
}
