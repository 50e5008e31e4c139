/*
 * Stand-in for zhpan BannerViewPager (com.zhpan.bannerview), which no registry serves.
 * Written from this app's callers only: gives the banner a new ViewHolder for each page view.
 */
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
