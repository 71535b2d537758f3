/*
 * Splits the main-axis length evenly among the children of a LinearLayout, measures each at that
 * share and lays them out one after another. onMeasure takes the share from the spec size minus
 * padding and spacing. onLayout then places the children from the padding edge, moving on by each
 * measured size plus spacing. Vertical orientation makes square children and a width that just
 * fits them. Horizontal children take the full height while fillCrossAxis is true and are square
 * otherwise.
 */
package com.qualelio.taozuowen.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class AverageLinearLayout extends LinearLayout {
    /**
     * Decides whether horizontal children fill the given height or stay square; vertical mode
     * ignores it.
     */
    private boolean fillCrossAxis = true;
    /**
     * The gap in pixels placed before the first child, between children and after the last one, so
     * it is subtracted once more than the child count.
     */
    private int spacing;

    public AverageLinearLayout(final Context context) {
        super(context);
    }

    public AverageLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (getOrientation() == LinearLayout.VERTICAL) {
            // Children are measured square with side childSize.
            final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            // childCount includes GONE children, so they still take a share of the length although
            // layout skips them.
            final int childCount = getChildCount();
            // Example: height 400, padding 10+10, spacing 0, 4 children gives (400-20)/4 = 95.
            // With no children the side is 0.
            final int childSize = childCount == 0 ? 0 : (heightSize - getPaddingTop() - getPaddingBottom() - (spacing * (1 + childCount))) / childCount;
            final int childSpec = MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < childCount; i++) {
                getChildAt(i).measure(childSpec, childSpec);
            }
            // The width fits only one column of children; the height keeps the spec size whatever
            // the spec mode.
            setMeasuredDimension(getPaddingLeft() + childSize + getPaddingRight(), heightSize);
        } else {
            final int width = MeasureSpec.getSize(widthMeasureSpec);
            final int height = MeasureSpec.getSize(heightMeasureSpec);
            final int childCount = getChildCount();
            // 左右都有留白
            final int childSize = childCount == 0 ? 0 : (width - getPaddingLeft() - getPaddingRight() - (spacing * (1 + childCount))) / childCount;
            int childWidthSpec = MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY);
            int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            for (int i = 0; i < childCount; i++) {
                final View childAt = getChildAt(i);
                // When fillCrossAxis is true, children take the full height. Otherwise they are
                // square at childSize.
                if (fillCrossAxis) {
                    childAt.measure(childWidthSpec, childHeightSpec);
                } else {
                    childAt.measure(childWidthSpec, childWidthSpec);
                }
            }
            if (fillCrossAxis) {
                // Padding is added on top of the spec height here, so the measured height exceeds
                // it by the vertical padding.
                setMeasuredDimension(width, getPaddingTop() + height + getPaddingBottom());
            } else {
                setMeasuredDimension(width, getPaddingTop() + childSize + getPaddingBottom());
            }
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // l, t, r and b are ignored; children are placed relative to this view from padding and
        // spacing alone.
        if (getOrientation() == LinearLayout.VERTICAL) {
            verticalLayout(getHeight());
        } else {
            horizontalLayout();
        }
    }

    private void horizontalLayout() {
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int childCount = getChildCount();
        // Example: with padding 0 and spacing 0, three children 100 wide are placed at lefts 0,
        // 100 and 200.
        int childLeft = spacing + paddingLeft;
        for (int i = 0; i < childCount; i++) {
            final View childAt = getChildAt(i);
            if (childAt.getVisibility() != View.GONE) {
                final int measuredWidth = childAt.getMeasuredWidth();
                layoutChild(childAt, childLeft, paddingTop, measuredWidth, childAt.getMeasuredHeight());
                childLeft += measuredWidth + spacing;
            }
        }
    }

    private void verticalLayout(final int ignoreT) {
        final int paddingTop = getPaddingTop();
        final int paddingLeft = getPaddingLeft();
        final int childCount = getChildCount();
        int childTop = paddingTop + spacing;
        for (int i = 0; i < childCount; i++) {
            final View childAt = getChildAt(i);
            if (childAt.getVisibility() != View.GONE) {
                final int measuredWidth = childAt.getMeasuredWidth();
                final int measuredHeight = childAt.getMeasuredHeight();
                layoutChild(childAt, paddingLeft, childTop, measuredWidth, measuredHeight);
                childTop += measuredHeight + spacing;
            }
        }
    }

    private static void layoutChild(final View view, final int l, final int t, final int width, final int height) {
        view.layout(l, t, l + width, t + height);
    }
}
