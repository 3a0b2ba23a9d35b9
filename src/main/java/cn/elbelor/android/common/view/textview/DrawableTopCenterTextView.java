package cn.elbelor.android.common.view.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A TextView that centres its top drawable and its text together as one block.
 */
public class DrawableTopCenterTextView extends TextView {

    public DrawableTopCenterTextView(Context context) {
        this(context, null);
    }

    public DrawableTopCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the text follows the drawable; onDraw moves both down to the centre
        setGravity((getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable top = getCompoundDrawables()[1];
        int content = getLineHeight() * getLineCount();
        if (top != null) {
            content += top.getBounds().height() + getCompoundDrawablePadding();
        }
        int space = getHeight() - getPaddingTop() - getPaddingBottom() - content;
        canvas.translate(0, Math.max(0, space / 2));
        super.onDraw(canvas);
    }
}
