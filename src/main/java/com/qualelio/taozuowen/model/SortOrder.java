/*
 * Lists the sort choices, a default plus three others, each pairing an id from 0 to 3 with a label
 * string resource; the ids match declaration order.
 */
package com.qualelio.taozuowen.model;

import com.qualelio.taozuowen.R;

public enum SortOrder {
    
    ALL(0, R.string.category_default),
    Hot(1, R.string.category_hot_hot),
    ZAN(2, R.string.category_hot_zan),
    CHOU(3, R.string.category_hot_chou);
    
    private int mId;
    
    private int labelResId;
    
	private SortOrder(final int id, final int labelResId) {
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
