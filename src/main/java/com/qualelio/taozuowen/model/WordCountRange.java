/*
 * Lists the word-count choices, each pairing an id with a label string resource.
 */
package com.qualelio.taozuowen.model;

import com.qualelio.taozuowen.R;

public enum WordCountRange {
    
    ALL(0, R.string.category_all),
    /**
     * Ids here are not positions: they run 0, 300, 500, 800, 10000. So getId() differs from
     * ordinal(); for example, LT_300 has id 300 but ordinal 1.
     */
    LT_300(300, R.string.category_words_count_lt_300),
    BE_300_500(500, R.string.category_words_count_be_300_500),
    BE_500_800(800, R.string.category_words_count_be_500_800),
    GT_800(10000, R.string.category_words_count_gt_800);
    
    private int mId;
    
    private int labelResId;
    
	private WordCountRange(final int id, final int labelResId) {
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
