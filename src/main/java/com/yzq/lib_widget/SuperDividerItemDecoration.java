/*
 * Draws plain colored divider lines between the items of a linearly laid out RecyclerView, in
 * vertical or horizontal mode. Settings go into a Builder, and the constructor reads them once
 * through its static getters, converting dp to px and filling in defaults. Only color and
 * dividerSize have chained setters; the other Builder fields are public and set directly.
 * getItemOffsets leaves dividerSize px after each item, below it when vertical and to its right
 * otherwise, and onDraw paints a rectangle into that space for each visible child in range. Any
 * orientation value other than VERTICAL is treated as horizontal.
 */
package com.yzq.lib_widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * desc RecyclerView分割线
 */
public class SuperDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Opaque ARGB color used when the builder's color is 0, so a fully transparent color of 0
     * cannot be requested.
     */
    public int defaultColor = 0xffe1e5e8;
    public Paint dividerPaint;
    public Context context;
    //绘制的起始下标，即第一条线
    public int startIndex = 0;
    //分割线的颜色
    public int color;
    //分割线尺寸
    public int dividerSize;
    //边距
    public int padding;
    /**
     * Per-side insets in px: only left and right shorten vertical-mode lines, and only top and
     * bottom shorten horizontal-mode lines.
     */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    //是否绘制最后一条线
    public boolean drawLastDivider;
    //布局方向
    public int orientation;

    /**
     * Holds raw settings, with sizes in dp; nothing is converted until build hands the builder to
     * the constructor.
     */
    public static class Builder {
        //上下文
        public Context context;
        //分割线的颜色，为0时使用默认灰色
        public int color;
        //分割线尺寸，为0时使用0.5dp
        public int dividerSize;
        //起始下标，默认从0开始
        public int startIndex;
        //边距
        public int padding;
        public int paddingLeft;
        public int paddingTop;
        public int paddingRight;
        public int paddingBottom;
        //是否显示最后一条线
        public boolean drawLastDivider;
        //布局方向
        public int orientation = LinearLayoutManager.VERTICAL;

        public Builder(Context ctx) {
            this.context = ctx;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static int getColor(Builder builder) {
            return builder.color;
        }

        public static int getOrientation(Builder builder) {
            return builder.orientation;
        }

        public static int getPadding(Builder builder) {
            return builder.padding;
        }

        public static int getPaddingLeft(Builder builder) {
            return builder.paddingLeft;
        }

        public static int getPaddingRight(Builder builder) {
            return builder.paddingRight;
        }

        public static int getPaddingTop(Builder builder) {
            return builder.paddingTop;
        }

        public static int getPaddingBottom(Builder builder) {
            return builder.paddingBottom;
        }

        public static int getDividerSize(Builder builder) {
            return builder.dividerSize;
        }

        public static int getStartIndex(Builder builder) {
            return builder.startIndex;
        }

        public static boolean isDrawLastDivider(Builder builder) {
            return builder.drawLastDivider;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder dividerSize(int dividerSize) {
            this.dividerSize = dividerSize;
            return this;
        }

        /**
         * Each call makes a new decoration from the builder's current values, so one builder can
         * produce several decorations.
         */
        public SuperDividerItemDecoration build() {
            return new SuperDividerItemDecoration(this);
        }
    }


    public SuperDividerItemDecoration(Builder builder) {
        this.context = Builder.getContext(builder);
        this.color = Builder.getColor(builder) == 0 ? defaultColor : Builder.getColor(builder);
        this.padding = dpToPx(Builder.getPadding(builder));
        this.paddingLeft = dpToPx(Builder.getPaddingLeft(builder));
        this.paddingRight = dpToPx(Builder.getPaddingRight(builder));
        this.paddingTop = dpToPx(Builder.getPaddingTop(builder));
        this.paddingBottom = dpToPx(Builder.getPaddingBottom(builder));
        // A size of 0 becomes 0.5dp before conversion, and the cast truncates. At density 3 that
        // is 1.5px, which gives 1px; at density 1 it gives 0px, and no line is visible.
        this.dividerSize = dpToPx(Builder.getDividerSize(builder) == 0 ? 0.5f : Builder.getDividerSize(builder));
        this.startIndex = Builder.getStartIndex(builder);
        this.drawLastDivider = Builder.isDrawLastDivider(builder);
        this.orientation = Builder.getOrientation(builder);
        //画笔初始化
        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dividerPaint.setColor(color);
        // A nonzero shared padding overrides all four per-side values, even ones that were set
        // explicitly.
        if (this.padding != 0) {
            this.paddingLeft = this.paddingRight = this.paddingBottom = this.paddingTop = this.padding;
        }
    }

    /**
     * 获取指定Item的偏移量
     *
     * @param outRect outRect 为 Item 实际空余的位置
     * @param view    item View
     * @param parent  RecyclerView
     * @param state   RecyclerView.State
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Only the trailing edge gets space, so no gap comes before the first item.
            outRect.bottom = dividerSize;
        } else {
            outRect.right = dividerSize;
        }
    }

    /**
     * 绘制
     *
     * @param c      canvas
     * @param parent RecyclerView
     * @param state  RecyclerView.State
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 竖直方向绘制
     *
     * @param canvas canvas
     * @param parent RecyclerView
     */
    public final void drawVertical(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        if (childCount > 0) {
            // Indices count the attached child views, not adapter positions, so startIndex skips
            // the first visible children. With 5 children, startIndex 0 and drawLastDivider false,
            // count is 4 and lines go under children 0 to 3. If startIndex is at least count,
            // nothing is drawn.
            int count = drawLastDivider ? childCount : childCount - 1;
            for (int index = startIndex; index < count; index++) {
                final View child = parent.getChildAt(index);
                // Each line fills the gap getItemOffsets left below the child, dividerSize px
                // tall, inset by the configured padding plus the RecyclerView's own padding.
                int top = child.getBottom();
                int left = paddingLeft + parent.getPaddingLeft();
                int right = parent.getWidth() - paddingRight - parent.getPaddingRight();
                int bottom = top + dividerSize;
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * 水平方向绘制
     *
     * @param canvas canvas
     * @param parent RecyclerView
     */
    public final void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        if (childCount > 0) {
            int count = drawLastDivider ? childCount : childCount - 1;
            for (int index = startIndex; index < count; index++) {
                final View child = parent.getChildAt(index);
                // This mirrors the vertical case turned sideways: the line starts at the child's
                // right edge and spans the height minus the top and bottom insets.
                int left = child.getRight();
                int top = paddingTop + parent.getPaddingTop();
                int right = left + dividerSize;
                int bottom = parent.getHeight() - paddingBottom - parent.getPaddingBottom();
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * Every dp value in the constructor goes through this; the float parameter lets the 0.5dp
     * default through, and the result is truncated toward zero.
     */
    public final int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

}
