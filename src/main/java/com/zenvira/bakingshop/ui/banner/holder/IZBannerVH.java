package com.zenvira.bakingshop.ui.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * Contract for one banner page: createView builds its view and onBind fills that view with the
 * item at position.
 */
public interface IZBannerVH<T> {
    View createView(Context context);

    /**
     * @param context      上下文
     * @param position     当前索引
     * @param data         数据
     */
    void onBind(Context context, int position, T data);
}
