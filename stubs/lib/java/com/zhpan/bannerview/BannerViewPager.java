/*
 * Stand-in for zhpan BannerViewPager (com.zhpan.bannerview), which no registry serves.
 * Written from this app's callers only. A FrameLayout holding a ViewPager2 whose pages are made
 * and filled by the ViewHolders of a HolderCreator. With looping on (and more than one item) it
 * pages endlessly in both directions and turns the page by itself every few seconds while
 * started (startLoop/stopLoop, and while attached to a window); a tap on a page is reported to
 * the OnPageClickListener with the item's position.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends ViewHolder<T>> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private static final long INTERVAL_MS = 3000;
    /** Pages offered per item when looping; the pager starts in the middle of them. */
    private static final int LOOP_FACTOR = 1000;

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<T> items = new ArrayList<>();
    private HolderCreator<VH> holderCreator;
    private OnPageClickListener onPageClickListener;
    private boolean canLoop = true;
    private boolean looping;
    private boolean dragging;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (looping && !dragging && isLooped()) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
            handler.removeCallbacks(this);
            if (looping) {
                handler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        viewPager.setAdapter(new PageAdapter());
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                dragging = state == ViewPager2.SCROLL_STATE_DRAGGING;
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        this.onPageClickListener = listener;
        return this;
    }

    /** Shows these items (replacing any shown before) and starts turning the pages. */
    public void create(List<T> data) {
        if (holderCreator == null) {
            throw new IllegalStateException("setHolderCreator must be called before create");
        }
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        int start = 0;
        if (isLooped()) {
            int half = LOOP_FACTOR / 2 * items.size();
            start = half - half % items.size();
        }
        viewPager.setCurrentItem(start, false);
        startLoop();
    }

    public void startLoop() {
        looping = true;
        handler.removeCallbacks(turnPage);
        handler.postDelayed(turnPage, INTERVAL_MS);
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(turnPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (looping) {
            handler.removeCallbacks(turnPage);
            handler.postDelayed(turnPage, INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private boolean isLooped() {
        return canLoop && items.size() > 1;
    }

    private int realPosition(int page) {
        return items.isEmpty() ? 0 : page % items.size();
    }

    private final class PageAdapter extends RecyclerView.Adapter<PageHolder> {
        @Override
        public int getItemCount() {
            return isLooped() ? items.size() * LOOP_FACTOR : items.size();
        }

        @Override
        public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewPager2 wants every page to fill it, so the holder's view sits in a full-size frame.
            FrameLayout page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            VH holder = holderCreator.createViewHolder();
            View view = holder.createView(page, parent.getContext(), viewType);
            if (view.getParent() == null) {
                page.addView(view);
            }
            PageHolder pageHolder = new PageHolder(page, holder);
            View.OnClickListener click = v -> {
                int position = pageHolder.getAdapterPosition();
                if (onPageClickListener != null && position != RecyclerView.NO_POSITION) {
                    onPageClickListener.onPageClick(realPosition(position));
                }
            };
            page.setOnClickListener(click);
            view.setOnClickListener(click);
            return pageHolder;
        }

        @Override
        public void onBindViewHolder(PageHolder pageHolder, int position) {
            int real = realPosition(position);
            pageHolder.holder.onBind(pageHolder.itemView.getContext(), items.get(real), real, items.size());
        }
    }

    private final class PageHolder extends RecyclerView.ViewHolder {
        final VH holder;

        PageHolder(View page, VH holder) {
            super(page);
            this.holder = holder;
        }
    }
}
