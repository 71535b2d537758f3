/*
 * Builds a horizontal radio group from a list of labels, one button per label, and turns the
 * group's checked-id callback into a position for an OnOptionSelectedListener. setOptions must run
 * before setSelection, which indexes the buttons it created.
 */
package com.qualelio.taozuowen.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

/**
 * A row of exclusive options of equal width. Checking one, by touch or by setSelection, reports
 * its position to the listener.
 */
public class RadioSelectionPanel extends RadioGroup implements RadioGroup.OnCheckedChangeListener {
    private OnOptionSelectedListener listener;

    public RadioSelectionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setOnCheckedChangeListener(this);
    }

    /**
     * The labels are copied, so the caller may reuse the list. An empty label keeps its column but
     * offers nothing to pick.
     */
    public final void setOptions(List options, OnOptionSelectedListener listener) {
        removeAllViews();
        // The listener is replaced on each call, so a later setOptions sends reports to the new
        // listener only.
        this.listener = listener;
        for (int i = 0; i < options.size(); i++) {
            final CharSequence label = (CharSequence) options.get(i);
            final RadioButton button = new RadioButton(getContext());
            button.setText(label);
            button.setVisibility(TextUtils.isEmpty(label) ? View.INVISIBLE : View.VISIBLE);
            // Width 0 with weight 1 splits the row evenly, so three labels each get a third of it.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Checks the option as a touch would; RadioGroup.check would report it twice.
     */
    public final void setSelection(int position) {
        ((RadioButton) getChildAt(position)).setChecked(true);
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // -1 comes from clearCheck and names no option.
        if (checkedId != -1 && listener != null) {
            // findViewById finds the checked button by the id the group gave it, and indexOfChild
            // turns that button into its position; checking the third label reports 2.
            listener.onSelected(indexOfChild(findViewById(checkedId)));
        }
    }
}
