/*
 * Stand-in for zhpan BannerViewPager (com.zhpan.bannerview), which no registry serves.
 * Written from this app's callers only: makes and fills the view of one banner page.
 */
package com.zhpan.bannerview.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface ViewHolder<T> {
    /** Makes the page view; parent is the page's container, which lays it out. */
    View createView(ViewGroup parent, Context context, int viewType);

    /** Shows data, the item at position of the size items, on the view made by createView. */
    void onBind(Context context, T data, int position, int size);
}
