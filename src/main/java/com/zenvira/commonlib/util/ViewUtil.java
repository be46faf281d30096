/*
 * Plain findViewById on the given view; it returns null when no descendant has the id.
 */
package com.zenvira.commonlib.util;

import android.view.View;

/**
 * View 查找工具类
 */
public class ViewUtil {

    public static View findView(View view, int id) {
        return view.findViewById(id);
    }
}
