/*
 * Draws grouped section headers above RecyclerView items and keeps the current group's title
 * pinned at the top. A HeaderProvider maps each adapter position to a title. isHeaderPosition
 * treats a position as a group start when it is 0 or when its title differs from the one before
 * it. getItemOffsets reserves headerHeight above group starts and dividerHeight above other items;
 * onDraw fills that space with a header bar and title or a thin strip. onDrawOver then paints the
 * first visible item's title across the top edge, and all three steps share the same group-start
 * test, so reserved space and drawing stay in step.
 */
package com.yzq.lib_widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * desc 悬停RecyclerView头部
 */
public class HoverItemDecoration extends RecyclerView.ItemDecoration {

    public Context context;
    public int headerHeight;
    /**
     * Read once from the display, so header and divider bars span the full screen width, not the
     * RecyclerView's width.
     */
    public int width;
    public int textPadding;
    public int dividerHeight;
    public Paint headerPaint;
    public Paint textPaint;
    public Paint dividerPaint;
    public Rect textBounds = new Rect();
    public HeaderProvider headerProvider;

    public interface HeaderProvider {

        String getHeaderText(int pos);
    }

    public HoverItemDecoration(Context context, HeaderProvider headerProvider) {
        this.context = context;
        this.headerProvider = headerProvider;
        this.width = context.getResources().getDisplayMetrics().widthPixels;

        this.headerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The divider shares the header background color, and onDrawOver fills the pinned header
        // with dividerPaint, so every bar matches.
        int headerBackgroundColor = ContextCompat.getColor(context, R.color.gray_200);
        headerPaint.setColor(headerBackgroundColor);
        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(headerBackgroundColor);

        // These are px values for the current density: at density 3, 30dp is 90px, 10dp is 30px
        // and 1dp is 3px.
        this.headerHeight = dpToPx(30);
        this.textPadding = dpToPx(10);
        this.dividerHeight = dpToPx(1);

        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int textColor = ContextCompat.getColor(context, R.color.black);
        textPaint.setColor(textColor);
        textPaint.setTextSize(getTextSize());
    }

    /**
     * 获取文字大小
     *
     * @return px
     */
    public final int getTextSize() {
        // Sp units also scale with the user's font size setting; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics());
    }

    /**
     * dp转px
     *
     * @param dp dp
     * @return px
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 获取指定项的偏移量
     *
     * @param outRect 输出项的边界
     * @param view    项对应的 View
     * @param parent  RecyclerView
     * @param state   RecyclerView 的当前状态
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (isHeaderPosition(position)) {
            outRect.top = headerHeight;
        } else {
            outRect.top = dividerHeight;
        }
    }

    /**
     * 绘制项
     *
     * @param canvas 要在其上绘制的画布
     * @param parent RecyclerView
     * @param state  RecyclerView 的当前状态
     */
    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int childCount = parent.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View view = parent.getChildAt(index);
            // The header takes the headerHeight band just above the item's top, which is the space
            // getItemOffsets reserved for it.
            int top = view.getTop() - headerHeight;
            int bottom = view.getTop();
            int pos = parent.getChildAdapterPosition(view);
            // A removed item still animating out has no position, and no header or divider.
            if (pos == RecyclerView.NO_POSITION) {
                continue;
            }
            String headerText = headerProvider.getHeaderText(pos);
            if (isHeaderPosition(pos)) {
                canvas.drawRect(0, top, width, bottom, headerPaint);
                drawHeader(canvas, top, bottom, headerText);
            } else {
                // Items inside a group get a dividerHeight strip in their reserved top gap.
                canvas.drawRect(0, view.getTop() - dividerHeight, width, view.getTop(), dividerPaint);
            }
        }
    }

    /**
     * 绘制覆盖
     *
     * @param canvas 要在其上绘制的画布
     * @param parent RecyclerView
     * @param state  RecyclerView 的当前状态
     */
    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        if (parent.getChildCount() > 0) {
            View view = parent.getChildAt(0);
            int pos = parent.getChildAdapterPosition(view);
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            String headerText = headerProvider.getHeaderText(pos);
            // When the first visible item is the last of its group and its bottom is within
            // headerHeight of the top, the pinned header ends at that bottom, so the next header
            // seems to push it up. With headerHeight 90 and bottom 40, it spans -50 to 40. The
            // provider is asked for pos + 1 here.
            if (view.getBottom() <= headerHeight && isHeaderPosition(pos + 1)) {
                canvas.drawRect(0, 0, width, view.getBottom(), dividerPaint);
                drawHeader(canvas, view.getBottom() - headerHeight, view.getBottom(), headerText);
            } else {
                // Otherwise the pinned header stays in the top headerHeight band, drawn over
                // whatever onDraw painted there.
                canvas.drawRect(0, 0, width, headerHeight, dividerPaint);
                drawHeader(canvas, 0, headerHeight, headerText);
            }
        }
    }

    /**
     * 绘制头部信息
     *
     * @param canvas     canvas
     * @param top        top
     * @param bottom     bottom
     * @param headerText 头部内容
     */
    public final void drawHeader(Canvas canvas, int top, int bottom, String headerText) {
        textBounds.left = textPadding;
        textBounds.top = top;
        textBounds.right = headerText.length();
        textBounds.bottom = bottom;

        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // This centers the text vertically in the band. With top 0, bottom 90, font top -30 and
        // font bottom 8, the baseline is (90 + 0 - 8 + 30) / 2 = 56.
        int baseline = (textBounds.bottom + textBounds.top - fontMetrics.bottom - fontMetrics.top) / 2;
        canvas.drawText(headerText, textBounds.left, baseline, textPaint);
    }

    /**
     * 判断是否为头部信息
     *
     * @param pos 数据坐标
     * @return boolean
     */
    public final boolean isHeaderPosition(int pos) {
        // Position 0 always starts a group. Other positions compare titles with equals, so the
        // title for the previous position must not be null.
        if (pos == 0) {
            return true;
        } else {
            return !headerProvider.getHeaderText(pos - 1).equals(headerProvider.getHeaderText(pos));
        }
    }

}
