/*
 * Builds one banner page as a centre-cropped ImageView and fills it with the entry's image URL.
 * createView must run before onBind, because onBind draws into the view that createView stored.
 */
package com.zenvira.bakingshop.ui.banner.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.HomeCommDataEntity;

import app.common.util.ImageLoader;

/**
 * One home banner page: the item's image, cropped to fill the banner.
 */
public class ZBannerVH implements IZBannerVH<HomeCommDataEntity> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, HomeCommDataEntity data) {
        // The default mipmap shows until the image loads.
        ImageLoader.getInstance(context).displayUrlWithPlaceholder(data.getImage_url(), mImageView, R.mipmap.ic_default);
    }
}
