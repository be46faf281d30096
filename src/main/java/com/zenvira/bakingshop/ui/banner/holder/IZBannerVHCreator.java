/*
 * Interface for factories that each return a new banner view holder.
 */
package com.zenvira.bakingshop.ui.banner.holder;

public interface IZBannerVHCreator<VH extends IZBannerVH> {
    VH createViewHolder();
}
