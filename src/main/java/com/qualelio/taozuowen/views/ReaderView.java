/*
 * Extends SelectableTextView with the reader's look: spannable text, a translucent header-coloured
 * selection, round header-coloured handles, day and night colours, and text size set in pixels. It
 * also supplies a lazily built ReadingActionPanel as the view shown over a selection.
 */
package com.qualelio.taozuowen.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.qualelio.taozuowen.R;

/**
 * Shows the composition text, selectable, with the reading action panel over a selection.
 */
public class ReaderView extends SelectableTextView {
    /**
     * Built on first request, which comes from the SelectionController during the superclass
     * constructor, so it has no initializer that would overwrite it afterwards.
     */
    private ReadingActionPanel actionView;
    /**
     * Captured in the constructor, before any night-mode change, so day mode can restore the
     * layout's colours along with their state variants.
     */
    private ColorStateList dayTextColors;

    public ReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Spannable text lets the selection highlight be set on it; later setText calls keep the
        // type.
        setText(getText(), BufferType.SPANNABLE);
        // Keeps the RGB of the header colour and replaces its alpha with 0x55, about one third
        // opaque, so the text stays readable under the highlight.
        setSelectionColor(getResources().getColor(R.color.color_header) & 0x00ffffff | 0x55000000);
        dayTextColors = getTextColors();
    }

    /**
     * size is in pixels.
     */
    public final void applyTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Night mode draws grey text on the night background; day mode returns to the layout's text
     * colour on white.
     */
    public final void setNightMode(boolean nightMode) {
        if (nightMode) {
            setTextColor(0xff7f7f7f);
        } else {
            setTextColor(dayTextColors);
        }
        setBackgroundResource(nightMode ? R.color.color_night_mode : R.color.tzy_white);
    }

    @Override
    protected View getActionView() {
        if (actionView == null) {
            actionView = new ReadingActionPanel(getContext());
        }
        return actionView;
    }

    /**
     * A round handle in the header colour, 20 dp across.
     */
    @Override
    protected Drawable getHandleDrawable() {
        // The size is 20 dp times the screen density, so at density 2.0 it is 40 px.
        final int size = (int) (20 * getResources().getDisplayMetrics().density);
        final GradientDrawable handle = new GradientDrawable();
        handle.setShape(GradientDrawable.OVAL);
        handle.setColor(getResources().getColor(R.color.color_header));
        handle.setSize(size, size);
        return handle;
    }
}
