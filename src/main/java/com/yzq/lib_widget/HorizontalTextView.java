/*
 * The same row as HorizontalEditView with read-only text on the right; title and content come from
 * the shared HorizontalView attributes or from setTitle and setContent.
 */
package com.yzq.lib_widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A row: title on the left, content text on the right (clickable as a whole).
 * XML: app:hv_title, app:hv_content.
 */
public class HorizontalTextView extends LinearLayout {

    private final AppCompatTextView titleView;
    private final AppCompatTextView contentView;

    public HorizontalTextView(Context context) {
        this(context, null);
    }

    public HorizontalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new AppCompatTextView(context);
        contentView = new AppCompatTextView(context);
        // End gravity keeps short content against the right edge of the space the weight gives it.
        contentView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(contentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Without attrs both texts start empty.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalView);
            titleView.setText(a.getString(R.styleable.HorizontalView_hv_title));
            // Unlike HorizontalEditView, hv_content is the displayed text here.
            contentView.setText(a.getString(R.styleable.HorizontalView_hv_content));
            // recycle hands the TypedArray back to the framework, so it is not read after this.
            a.recycle();
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public String getContent() {
        return contentView.getText().toString();
    }
}
