/*
 * Displays text with adjustable gaps by putting a no-break space between each pair of characters
 * and narrowing or widening those spaces with ScaleXSpan. setText and setSpacing both rebuild the
 * shown spannable from the stored original, so the two can be called in either order. getText
 * returns that original without separators. The contentText and letterSpacing XML attributes seed
 * both values.
 */
package com.vr9.cv62.tvl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.vr9.cv62.tvl.R;

/**
 * 类描述:两个字符间空格
 */
@SuppressLint("AppCompatCustomView")
public class LetterSpacingTextView extends TextView {

    /**
     * spacing feeds the scale of each inserted separator. text keeps the unspaced original, which
     * getText returns; the base constructor sets it through setText, so it has no initializer.
     */
    public float spacing = 0;
    public CharSequence text;

    /**
     * Reads no attributes, so spacing stays 0 and every separator is drawn at a scale of 0.1.
     */
    public LetterSpacingTextView(Context context) {
        super(context);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LetterSpacingTextView);
        // Without the custom attribute, the text the base class was given stays.
        if (attributes.hasValue(R.styleable.LetterSpacingTextView_contentText)) {
            text = attributes.getString(R.styleable.LetterSpacingTextView_contentText);
        }
        // setSpacing also rebuilds the display, which is what makes a contentText value visible; a
        // missing letterSpacing gives 0.
        setSpacing(attributes.getFloat(R.styleable.LetterSpacingTextView_letterSpacing, 0));
        attributes.recycle();
    }

    public float getSpacing() {
        return spacing;
    }

    /**
     * Returns the unspaced text, so callers never see the inserted separators.
     */
    @Override
    public CharSequence getText() {
        return text;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
        applySpacedText();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;
        applySpacedText();
    }


    public final void applySpacedText() {
        if (text == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(text.charAt(i));
            // No separator is added after the last character, so a text of n characters grows to
            // 2n−1.
            if (i + 1 < text.length()) {
                builder.append("\u00A0");
            }
        }

        SpannableString string = new SpannableString(builder.toString());

        // A single character or empty text has no separators and gets no spans.
        if (builder.toString().length()>1){
            for (int i = 1; i < builder.toString().length(); i += 2) {
                // With spacing 4 each separator is scaled by (4+1)/10 = 0.5; a spacing of 9 gives
                // 1.0, the normal width.
                string.setSpan(new ScaleXSpan((spacing + 1) / 10), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Calls the base setText directly, because the overridden one would store the spaced
        // string as the original and rebuild again.
        super.setText(string, BufferType.SPANNABLE);
    }
}
