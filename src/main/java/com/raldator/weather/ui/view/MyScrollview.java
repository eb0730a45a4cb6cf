package com.raldator.weather.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** Horizontal scroller holding a weather chart wider than the screen. */
public class MyScrollview extends HorizontalScrollView {

    /**
     * Adds no behaviour. The two-argument constructor lets it be inflated from XML.
     */
    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
