/*
 * Keeps the visible children as a window of adapter positions from firstPosition to lastPosition,
 * with displayOffset as the left edge of the first one. Touch and gesture helpers in the package
 * move scrollX or start the Scroller. onLayout then takes dx between the old and the new scroll
 * position, removes children that left the view, adds adapter views at either edge, and lays out
 * the rest from displayOffset. While a fling runs, or the position is past maxX, onLayout reposts
 * layoutRunnable for another pass. A rebuild can come back to its old place: saveState keeps
 * currentX, clearState empties the window, and after markLayoutDirty the next layout takes up the
 * saved value.
 */
package com.qualelio.taozuowen.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * Lays the adapter's views side by side, each as wide as it measures and as high as the list.
 * Dragging scrolls, flinging keeps scrolling, and a tap reports an item click. Only the views in
 * sight are kept as children.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    ListAdapter mAdapter;
    /** Adapter position of the first child. */
    int firstPosition;
    /**
     * Adapter position of the last child; firstPosition - 1 when there are no children, so -1 at
     * the start.
     */
    private int lastPosition = -1;
    /** Scroll position the next layout moves to. */
    int scrollX;
    /** Scroll position the children are laid out at. */
    private int currentX;
    /**
     * Largest scroll position; unbounded until the last adapter item has been laid out.
     */
    private int maxX = Integer.MAX_VALUE;
    /** Left edge of the first child, zero or less. */
    private int displayOffset;
    /** Scroll position kept across a data change, -1 when none. */
    private int savedX = -1;
    /**
     * Set by markLayoutDirty and cleared by the next onLayout.
     */
    private boolean layoutDirty;
    /**
     * Only stored by setSelection and read by getSelectedView; scrolling never changes it.
     */
    private int selectedPosition = INVALID_POSITION;
    /** Set by a touch that stops a fling, so that touch clicks nothing. */
    boolean touchDisabled;
    View.OnClickListener clickListener;
    GestureDetector gestureDetector;
    private Scroller flinger;
    private ScrollState scrollState = ScrollState.SCROLL_STATE_IDLE;
    /**
     * Reused by pointToPosition, so no Rect is allocated per hit test.
     */
    private final Rect hitRect = new Rect();
    private DataSetObserver dataObserver = new HorizontalDataObserver(this);
    private Runnable layoutRunnable = new HorizontalLayoutRunnable(this);

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        flinger = new Scroller(context);
        gestureDetector = new GestureDetector(context, new HorizontalGestureListener(this));
        setOnTouchListener(new HorizontalTouchListener(this));
    }

    /**
     * Keeps the scroll position so the rebuilt list stays where it was.
     */
    static void saveState(HorizontalListView view) {
        view.savedX = view.currentX;
    }

    /**
     * Drops the children and scrolls back to the start; the next layout builds them again.
     */
    static void clearState(HorizontalListView view) {
        // maxX goes back to unbounded because the right limit is only known once the last item is
        // laid out again. savedX is left alone, so a position kept by saveState survives this
        // call.
        view.removeAllViewsInLayout();
        view.firstPosition = 0;
        view.lastPosition = -1;
        view.currentX = 0;
        view.scrollX = 0;
        view.displayOffset = 0;
        view.maxX = Integer.MAX_VALUE;
    }

    /**
     * Tracking keeps the parent from taking over a horizontal drag.
     */
    static void setTracking(HorizontalListView view, boolean tracking) {
        final ViewParent parent = view.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(tracking);
        }
    }

    static void setScrollState(HorizontalListView view, ScrollState state) {
        view.scrollState = state;
    }

    /**
     * Moves the children at once by dx to the left; the layout that follows refills the edges.
     */
    static void offsetBy(HorizontalListView view, int dx) {
        // Only the drawn positions change. scrollX, currentX and displayOffset stay put, so
        // removeHiddenChildren and positionChildren still work from the previous layout.
        for (int i = 0; i < view.getChildCount(); i++) {
            view.getChildAt(i).offsetLeftAndRight(-dx);
        }
    }

    /**
     * The next layout takes up any saved scroll position.
     */
    final void markLayoutDirty() {
        layoutDirty = true;
    }

    final void reset() {
        clearState(this);
        savedX = -1;
        // Unlike clearState, this also drops any saved position and stops a running fling.
        flinger.forceFinished(true);
        setScrollState(this, ScrollState.SCROLL_STATE_IDLE);
    }

    final boolean onDown(MotionEvent e) {
        touchDisabled = !flinger.isFinished();
        flinger.forceFinished(true);
        setScrollState(this, ScrollState.SCROLL_STATE_IDLE);
        return true;
    }

    final boolean fling(float velocityX) {
        // The velocity is negated because a swipe to the right, with positive velocity, must lower
        // the scroll position, and the fling is bounded to 0 through maxX. Example: a velocity of
        // 1200 starts the Scroller at scrollX with speed -1200.
        flinger.fling(scrollX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        setScrollState(this, ScrollState.SCROLL_STATE_FLING);
        // Each layout advances the fling, and onLayout keeps posting another pass until the
        // Scroller finishes.
        requestLayout();
        return true;
    }

    /**
     * Returns the index of the child under x, y, or -1.
     */
    final int pointToPosition(int x, int y) {
        // The result is a child index, not an adapter position; add firstPosition to get the item.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).getHitRect(hitRect);
            if (hitRect.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final boolean handled = super.dispatchTouchEvent(ev);
        final int action = ev.getAction();
        // On release the parent may intercept touches again, and the state goes back to idle
        // unless a fling has taken over.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setTracking(this, false);
            if (flinger.isFinished()) {
                setScrollState(this, ScrollState.SCROLL_STATE_IDLE);
            }
        }
        return handled;
    }

    /**
     * AdapterView refuses click listeners; this one gets taps that hit no item.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        clickListener = l;
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(dataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(dataObserver);
        }
        reset();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // Gives null when the selection is not among the children, since getChildAt returns null
        // out of range.
        return getChildAt(selectedPosition - firstPosition);
    }

    @Override
    public void setSelection(int position) {
        selectedPosition = position;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        // A saved position is applied once, on the first layout after markLayoutDirty.
        if (layoutDirty) {
            layoutDirty = false;
            if (savedX >= 0) {
                scrollX = savedX;
                savedX = -1;
            }
        }
        // computeScrollOffset moves the fling on to the current time; once the fling has finished,
        // scrollX keeps the last value set by scrolling.
        if (flinger.computeScrollOffset()) {
            scrollX = flinger.getCurrX();
        }
        // Reaching either end stops a fling there.
        if (scrollX < 0) {
            scrollX = 0;
            flinger.forceFinished(true);
        }
        if (scrollX > maxX) {
            scrollX = maxX;
            flinger.forceFinished(true);
        }

        // dx is how far the children move to the right in this layout. Example: currentX 100 and
        // scrollX 130 give dx -30, which moves everything 30 pixels left.
        final int dx = currentX - scrollX;
        removeHiddenChildren(dx);
        fillList(dx);
        positionChildren(dx);
        currentX = scrollX;

        // Once the last item is in, the right limit is where it ends at the right edge.
        if (lastPosition == mAdapter.getCount() - 1) {
            final View last = getChildAt(getChildCount() - 1);
            final int contentRight = last == null ? 0 : last.getRight();
            // Example: at currentX 200, a last child ending at 500 in a 400-wide view gives maxX
            // 300, the scroll at which that child's right edge meets the view's right edge.
            // Content narrower than the view gives 0.
            maxX = Math.max(0, currentX + contentRight - getWidth());
        }

        // A scrollX above a newly lowered maxX is only clamped on the next layout, so one more
        // pass is posted for it.
        if (!flinger.isFinished() || scrollX > maxX) {
            post(layoutRunnable);
        } else if (scrollState == ScrollState.SCROLL_STATE_FLING) {
            setScrollState(this, ScrollState.SCROLL_STATE_IDLE);
        }
    }

    /**
     * Edges come from displayOffset and the measured widths, not from where the children sit now,
     * since offsetBy may already have moved them.
     */
    private void removeHiddenChildren(int dx) {
        View child = getChildAt(0);
        // A child leaves on the left once its right edge, moved by dx, is at or left of 0, and its
        // width is added so displayOffset stays the left edge of the next child. Example:
        // displayOffset -40, width 100 and dx -70 give -10, so the child goes and displayOffset
        // becomes 60.
        while (child != null && displayOffset + child.getMeasuredWidth() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            removeViewInLayout(child);
            firstPosition++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        // A child leaves on the right once its left edge, moved by dx, is at or past the view's
        // width.
        while (child != null && contentRight() - child.getMeasuredWidth() + dx >= getWidth()) {
            removeViewInLayout(child);
            lastPosition--;
            child = getChildAt(getChildCount() - 1);
        }
        if (getChildCount() == 0) {
            // An empty window restarts just before firstPosition, so fillList adds items from
            // there.
            lastPosition = firstPosition - 1;
        }
    }

    private int contentRight() {
        int right = displayOffset;
        for (int i = 0; i < getChildCount(); i++) {
            right += getChildAt(i).getMeasuredWidth();
        }
        return right;
    }

    private void fillList(int dx) {
        int rightEdge = contentRight();
        // Items are added on the right until the edge, moved by dx, reaches the width or the
        // adapter runs out; the loop below then fills any gap left of the first child.
        while (rightEdge + dx < getWidth() && lastPosition + 1 < mAdapter.getCount()) {
            lastPosition++;
            rightEdge += addChild(lastPosition, -1).getMeasuredWidth();
        }
        // Each item added on the left moves displayOffset left by its width, so displayOffset
        // stays the left edge of the new first child.
        while (displayOffset + dx > 0 && firstPosition > 0) {
            firstPosition--;
            displayOffset -= addChild(firstPosition, 0).getMeasuredWidth();
        }
    }

    private View addChild(int position, int index) {
        // convertView is always null, so the adapter builds a new view for every item that comes
        // into sight.
        final View child = mAdapter.getView(position, null, this);
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, index, params, true);
        // The child gets the list's inner height: a WRAP_CONTENT height is at most that, a
        // positive fixed height is used as it is, and anything else, such as MATCH_PARENT, is
        // exactly that.
        final int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A positive width is exact, while WRAP_CONTENT or MATCH_PARENT measure unconstrained, so
        // each child takes its natural width.
        final int widthSpec = params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        final int heightSpec = params.height == ViewGroup.LayoutParams.WRAP_CONTENT
                ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(params.height > 0 ? params.height : height, MeasureSpec.EXACTLY);
        child.measure(widthSpec, heightSpec);
        return child;
    }

    private void positionChildren(int dx) {
        if (getChildCount() > 0) {
            // dx is added to displayOffset only here, after removal and filling have used the old
            // value plus dx.
            displayOffset += dx;
            int left = displayOffset;
            final int top = getPaddingTop();
            for (int i = 0; i < getChildCount(); i++) {
                final View child = getChildAt(i);
                final int width = child.getMeasuredWidth();
                // Children are placed back to back from the new displayOffset at the top padding,
                // whatever their current positions.
                child.layout(left, top, left + width, top + child.getMeasuredHeight());
                left += width;
            }
        }
    }
}
