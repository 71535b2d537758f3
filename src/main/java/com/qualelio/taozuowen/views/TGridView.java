/*
 * Grid that paints white over any strip right of its last column after its children are drawn, and
 * reports a fixed three columns before Honeycomb.
 */
package com.qualelio.taozuowen.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.qualelio.taozuowen.util.AppUtils;

public class TGridView extends GridView {

	public TGridView(Context ctx, AttributeSet attrs){
		super(ctx, attrs);
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (getChildCount() != 0) {
			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			int verticalSpacing = 1;
			int nCol = getNumColumns();
			if (AppUtils.JELLY_BEAN_OR_LATER) {
				verticalSpacing = getVerticalSpacing();
			}
			View childView = getChildAt(0);
			int childWidth = childView.getMeasuredWidth();
			// The expected content width is columns times (child width plus spacing), plus left
			// padding and one more spacing. For example, 3 columns of 100 with spacing 1 and
			// padding 10 give 314, and everything right of 314 is painted white.
			int realWidth = nCol * (childWidth + verticalSpacing) + getPaddingLeft()
					+ verticalSpacing;
			if (getWidth() > realWidth) {
				canvas.drawRect(realWidth, 0, getWidth(), getHeight(), paint);
			}
		}
	}

	@Override
	public int getNumColumns() {
		if (AppUtils.HONEYCOMB_OR_LATER) {
			return super.getNumColumns();
		}
		return 3;
	}

}
