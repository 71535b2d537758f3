/*
 * Lists the grade choices, from all grades through the primary, middle and high school years, each
 * pairing a numeric id with a label string resource.
 */
package com.qualelio.taozuowen.model;

import com.qualelio.taozuowen.R;

public enum GradeFilter {
    
    /**
     * Ids run 0 to 12 in declaration order, so getId() equals ordinal() for every constant.
     * Inserting or reordering constants changes ordinal() but leaves each getId() fixed.
     */
    ALL(0, R.string.category_all),
    PRIMARY_1(1, R.string.category_grade_primary_1),
    PRIMARY_2(2, R.string.category_grade_primary_2),
    PRIMARY_3(3, R.string.category_grade_primary_3),
    PRIMARY_4(4, R.string.category_grade_primary_4),
    PRIMARY_5(5, R.string.category_grade_primary_5),
    PRIMARY_6(6, R.string.category_grade_primary_6),
    MIDDLE_1(7, R.string.category_grade_middle_1),
    MIDDLE_2(8, R.string.category_grade_middle_2),
    MIDDLE_3(9, R.string.category_grade_middle_3),
    HIGH_1(10, R.string.category_grade_high_1),
    HIGH_2(11, R.string.category_grade_high_2),
    HIGH_3(12, R.string.category_grade_high_3);
    
    private int mId;
    
    private int labelResId;
    
	private GradeFilter(final int id, final int labelResId) {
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
