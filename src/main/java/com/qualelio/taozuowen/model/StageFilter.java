/*
 * Lists the stage choices, all plus primary, middle and high, each pairing an id from 0 to 3 with
 * a label string resource in declaration order.
 */
package com.qualelio.taozuowen.model;

import com.qualelio.taozuowen.R;

public enum StageFilter {

    ALL(0, R.string.category_all),
    PRIMARY(1, R.string.category_stage_after_primary),
    MIDDLE(2, R.string.category_stage_after_middle),
    HIGH(3, R.string.category_stage_after_high);
    
    private int mId;
    
    private int labelResId;
    
	private StageFilter(final int id, final int labelResId) {
	    mId = id;
	    this.labelResId = labelResId;
	}
	
    public final int getId() {
        return mId;
    }

    public final int getLabelResId() {
        return labelResId;
    }
}
