/*
 * Measures itself as a square whose side is the width taken from the parent's measure spec.
 */
package com.qualelio.taozuowen.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

	public SquareFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int rawWidth  = getDefaultSize(0, widthMeasureSpec);
        setMeasuredDimension(rawWidth, getDefaultSize(0, heightMeasureSpec));
        rawWidth = getMeasuredWidth();
        // The height set just above is overwritten, because super.onMeasure gets the width as an
        // exact size for both axes.
        final int spec = MeasureSpec.makeMeasureSpec(rawWidth, MeasureSpec.EXACTLY);
        super.onMeasure(spec, spec);
	}
	
}
