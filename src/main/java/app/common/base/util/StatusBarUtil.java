/*
 * Colors the status bar and switches the contrast of its icons. setColor darkens a color by
 * blending it toward black before applying it. setLightMode toggles one system UI flag and leaves
 * the other flags as they are.
 */
package app.common.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色
     *
     * @param alpha 叠加的黑色透明度 0-255，0 为原色
     */
    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and the background-drawing flag added, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // a is the share of the color that is kept: alpha 0 keeps the whole color and 255 gives
        // black. For example, alpha 51 gives a = 0.8, so red 200 becomes (int)(160 + 0.5) = 160.
        float a = 1 - alpha / 255f;
        // Adding 0.5 before the int cast rounds each channel to the nearest value instead of
        // truncating it.
        window.setStatusBarColor(Color.rgb((int) (Color.red(color) * a + 0.5f),
                (int) (Color.green(color) * a + 0.5f), (int) (Color.blue(color) * a + 0.5f)));
    }

    /**
     * 状态栏浅色模式（深色文字），6.0 以上有效
     */
    public static void setLightMode(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The current flags are read first so that only the light-status-bar bit changes.
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
