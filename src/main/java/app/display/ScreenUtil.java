/*
 * Converts dp to pixels and reports the screen width. The singleton holds a density that starts
 * from the system resources and can be reset from an activity with initScale. The static helpers
 * read the given context's metrics on each call instead.
 */
package app.display;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕尺寸工具类
 */
public class ScreenUtil {

    private static ScreenUtil instance;
    /**
     * Holds the system density until initScale replaces it with the activity's density.
     */
    private float density = Resources.getSystem().getDisplayMetrics().density;

    public static ScreenUtil getInstance() {
        if (instance == null) {
            instance = new ScreenUtil();
        }
        return instance;
    }

    /**
     * 按当前页面的屏幕密度初始化
     */
    public void initScale(Activity activity) {
        density = activity.getResources().getDisplayMetrics().density;
    }

    public float getDensity() {
        return density;
    }

    public int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds the result: at density 2.75, 10 dp gives 27.5 + 0.5,
        // which becomes 28 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
