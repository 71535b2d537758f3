/*
 * Turns gestures on a HorizontalListView into list behaviour. Down and fling events go straight to
 * the view, and a scroll moves the content by the horizontal distance and requests a layout. Taps
 * and long presses are mapped to the child under the finger and reported to the item listeners.
 * The scroll, tap and long-press handlers mark the layout dirty first.
 */
package com.qualelio.taozuowen.views;

import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

final class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HorizontalListView owner;

    HorizontalGestureListener(HorizontalListView view) {
        this.owner = view;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return owner.onDown(motionEvent);
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {
        return owner.fling(velocityX);
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent1, MotionEvent motionEvent2, float distanceX, float distanceY) {
        HorizontalListView.setTracking(owner, true);
        HorizontalListView.setScrollState(owner, ScrollState.SCROLL_STATE_TOUCH_SCROLL);

        owner.markLayoutDirty();
        // scrollX takes the truncated distance while offsetBy takes the rounded one, so a distance
        // of 2.6 adds 2 to scrollX but offsets by 3.
        owner.scrollX += (int) distanceX;
        HorizontalListView.offsetBy(owner, Math.round(distanceX));

        owner.requestLayout();

        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        owner.markLayoutDirty();
        AdapterView.OnItemClickListener itemListener = owner.getOnItemClickListener();

        // The value from pointToPosition is used as a child index, and adding firstPosition turns
        // it into an adapter position; for example, child 2 with firstPosition 10 is position 12.
        int index = owner.pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY());
        if (index >= 0 && !owner.touchDisabled) {
            View view = owner.getChildAt(index);
            int position = owner.firstPosition + index;

            if (itemListener != null) {
                itemListener.onItemClick(owner, view, position, owner.mAdapter.getItemId(position));
                return true;
            }
        }

        // Reached when the tap hits no child, touch is disabled, or no item listener is set. The
        // whole-view click listener still runs unless touch is disabled, and false is returned
        // either way.
        if (owner.clickListener != null) {
            if (!owner.touchDisabled) {
                owner.clickListener.onClick(owner);
            }
        }

        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        owner.markLayoutDirty();
        int index = owner.pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY());
        if (index >= 0 && !owner.touchDisabled) {
            View view = owner.getChildAt(index);
            AdapterView.OnItemLongClickListener itemListener = owner.getOnItemLongClickListener();

            if (itemListener != null) {
                int position = owner.firstPosition + index;
                // Haptic feedback is given only when the listener reports that it consumed the
                // long press.
                if (itemListener.onItemLongClick(owner, view, position, owner.mAdapter.getItemId(position))) {
                    owner.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                }
            }
        }
    }
}
