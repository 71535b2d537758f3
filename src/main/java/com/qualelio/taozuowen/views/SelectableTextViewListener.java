/*
 * Lets the content view of an action popup receive the text view it is attached to.
 */
package com.qualelio.taozuowen.views;

public interface SelectableTextViewListener {
    void onAttached(SelectableTextView textView);
}
