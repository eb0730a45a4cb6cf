/*
 * Text view that shrinks its own font until the text fits on one line, driven by global layout
 * callbacks.
 */
package com.vr9.cv62.tvl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * 文本太长时，文字自适应大小一行显示，防止隐藏
 */
@SuppressLint("AppCompatCustomView")
public class AdaptionSizeTextView extends TextView implements ViewTreeObserver.OnGlobalLayoutListener {

    public AdaptionSizeTextView(Context context) {
        this(context, null);
    }

    public AdaptionSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptionSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The layout listener is held only while the view is in a window, so a removed view is let go.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is removed before the parent detach runs, while the observer is still the
        // one it was added to.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onGlobalLayout() {
        if (getLineCount() > 1) {
            // Each pass lowers the size by one pixel, and the size change triggers another layout,
            // so the check repeats until one line remains: text at 30px on two lines goes to 29px,
            // then 28px, and so on.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - 1);
        }
    }
}
