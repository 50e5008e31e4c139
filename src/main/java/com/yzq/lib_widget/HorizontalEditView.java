/*
 * Builds the row in code: a wrap-content title and an edit field weighted to fill the rest, both
 * filled from the shared HorizontalView attributes when inflated from XML. getContent reads
 * whatever the user has typed.
 */
package com.yzq.lib_widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A row: title on the left, an edit field on the right.
 * XML: app:hv_title, app:hv_content (hint).
 */
public class HorizontalEditView extends LinearLayout {

    private final AppCompatTextView titleView;
    private final AppCompatEditText editView;

    public HorizontalEditView(Context context) {
        this(context, null);
    }

    public HorizontalEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new AppCompatTextView(context);
        editView = new AppCompatEditText(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 lets the field take whatever width the title leaves.
        addView(editView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // attrs is null when built from code, leaving title and hint empty.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalView);
            titleView.setText(a.getString(R.styleable.HorizontalView_hv_title));
            // Here hv_content becomes the hint, not the text; setContent fills the text.
            editView.setHint(a.getString(R.styleable.HorizontalView_hv_content));
            a.recycle();
        }
    }

    public void setContent(String content) {
        editView.setText(content);
    }

    public String getContent() {
        // A null Editable reads as the empty string, so callers never get null.
        return editView.getText() == null ? "" : editView.getText().toString();
    }
}
