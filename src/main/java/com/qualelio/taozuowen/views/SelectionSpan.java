/*
 * Holds one selection range over a Spannable and applies it by attaching a marker span object,
 * with start and end accepted in either order. When built without a Spannable, select and remove
 * do nothing and getSelectedText returns an empty string.
 */
package com.qualelio.taozuowen.views;

import android.text.Spannable;
import android.text.Spanned;

public final class SelectionSpan {
    final SelectableTextView textView;

    private Object span;

    private Spannable text;

    private int start;

    private int mEnd;

    public SelectionSpan(SelectableTextView view) {
        this.textView = view;

        this.span = null;
        this.text = null;
        this.start = 0;
        this.mEnd = 0;
    }

    public SelectionSpan(SelectableTextView view, CharSequence s, Object span, int start, int end) {
        this.textView = view;

        if (s instanceof Spannable) {
            this.text = (Spannable) s;
        }

        this.span = span;
        this.start = start;
        this.mEnd = end;
    }

    public final void select() {
        if (text != null) {
            // Removing the span before setting it leaves it on just the current range, normalised
            // so that start may exceed end.
            text.removeSpan(span);
            text.setSpan(span, Math.min(start, mEnd), Math.max(start, mEnd), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    public final void remove() {
        if (text != null) {
            text.removeSpan(span);
        }
    }

    public final CharSequence getSelectedText() {
        CharSequence result = "";

        if (text != null) {
            int min = Math.min(start, mEnd);
            int max = Math.max(start, mEnd);

            // Out-of-range bounds give an empty result instead of throwing; start 9 and end 3 on a
            // text of length 20 yield characters 3 to 9.
            if (min >= 0 && max <= text.length()) {
                result = text.subSequence(min, max);
            }
        }

        return result;
    }

    public final int getStart() {
        return start;
    }

    public final void setStart(int start) {
        // Checked only when assertions are enabled.
        assert (start >= 0);
        this.start = start;
    }

    public final int getEnd() {
        return mEnd;
    }

    public final void setEnd(int end) {
        assert (end >= 0);
        this.mEnd = end;
    }
}
