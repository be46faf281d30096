/*
 * Hides the soft keyboard for an activity by giving the input method manager a window token taken
 * from the focused view or, when nothing has focus, from the window's decor view.
 */
package app.common.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 */
public class KeyboardUtil {

    /**
     * 隐藏软键盘，context 为当前页面
     */
    public static void hideSoftInput(Context context) {
        // The context must be an Activity, or this cast fails.
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still carries the window's token, so the hide
        // request reaches the right window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
