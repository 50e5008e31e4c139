/*
 * Stand-in for RoundedImageView (com.rishabhharit.roundedimageview), which no registry serves.
 * Written from this app's callers only: an image view (layouts, getView, setBackgroundResource,
 * layout params) that clips its image to rounded corners. The radius comes from a
 * "cornerRadius" attribute in the layout (a dimension such as 8dp, or a @dimen reference);
 * without one the corners stay square.
 */
package com.rishabhharit.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = readCornerRadius(context, attrs);
    }

    private static float readCornerRadius(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return 0f;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            // Matched by name in any namespace and read only from the layout tag, unlike the
            // library's styled lookup, so a radius set in a style is ignored.
            if (!"cornerRadius".equals(attrs.getAttributeName(i))) {
                continue;
            }
            try {
                int resId = attrs.getAttributeResourceValue(i, 0);
                if (resId != 0) {
                    return context.getResources().getDimension(resId);
                }
                return parseDimension(context, attrs.getAttributeValue(i));
            } catch (RuntimeException e) {
                return 0f;
            }
        }
        return 0f;
    }

    private static float parseDimension(Context context, String value) {
        if (value == null) {
            return 0f;
        }
        String v = value.trim();
        // Only dp, dip, sp and px are parsed, so a unit Android also accepts, such as 2mm, fails
        // parseFloat and the catch leaves square corners.
        int unit = TypedValue.COMPLEX_UNIT_PX;
        String[][] units = {{"dip", "dp"}, {"dp", "dp"}, {"sp", "sp"}, {"px", "px"}};
        for (String[] u : units) {
            if (v.endsWith(u[0])) {
                v = v.substring(0, v.length() - u[0].length());
                unit = "px".equals(u[1]) ? TypedValue.COMPLEX_UNIT_PX
                        : "sp".equals(u[1]) ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
                break;
            }
        }
        return TypedValue.applyDimension(unit, Float.parseFloat(v), context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius <= 0f) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        int saved = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
