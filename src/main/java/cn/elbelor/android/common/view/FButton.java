package cn.elbelor.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A flat Button whose colour is set from code.
 */
public class FButton extends Button {

    public FButton(Context context) {
        super(context);
    }

    public FButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButtonColor(int color) {
        setBackgroundColor(color);
    }
}
