/*
 * Drives text selection in a SelectableTextView, with two SelectionHandle popups marking the ends
 * and an optional action popup above the selection. showSelection places both handles and selects
 * the range, and handle drags come back through onHandleMoved to move one end. refreshSelection
 * repositions everything after a drag ends, and hide tears it all down. The selectionActive flag
 * gates refreshSelection, onHandleMoved and hide, and leaving touch mode hides the selection.
 */
package com.qualelio.taozuowen.views;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.qualelio.taozuowen.R;

final class SelectionController implements ViewTreeObserver.OnTouchModeChangeListener {
    final SelectableTextView textView;

    private SelectionHandle startHandle;

    private SelectionHandle endHandle;

    private PopupWindow actionPopup;

    /**
     * True from showSelection until hide; while it is false, refreshes and handle moves do
     * nothing.
     */
    private boolean selectionActive;

    public SelectionController(SelectableTextView view) {
        this.textView = view;

        startHandle = new SelectionHandle(view, this);
        endHandle = new SelectionHandle(view, this);

        // The action popup exists only when the text view supplies an action view; showPopupAt,
        // hidePopup and the update in refreshSelection check it for null.
        View actionView = view.getActionView();
        if (actionView != null) {
            actionPopup = new PopupWindow(actionView);
            actionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            actionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            View popupView = actionPopup.getContentView();
            // Measured up front so that positionPopup can read a height before the popup is first
            // shown.
            popupView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (popupView instanceof SelectableTextViewListener) {
                ((SelectableTextViewListener) popupView).onAttached(view);
            }
        }
    }

    public final void refreshSelection(boolean showActionbar) {
        if (selectionActive) {
            int startOffset = textView.getSelection().getStart();
            int endOffset = textView.getSelection().getEnd();

            int startPosition = Math.min(startOffset, endOffset);
            int endPosition = Math.max(startOffset, endOffset);

            // Each handle follows its own offset even after the handles cross: with start 10 and
            // end 4 the range is 4 to 10, so the end handle goes to 4 and the start handle to 10.
            SelectionHandle startHandle = startPosition == startOffset ? this.startHandle : this.endHandle;
            SelectionHandle endHandle = endPosition == endOffset ? this.endHandle : this.startHandle;

            int[] xy = textView.locationInWindow;

            int scrollOffset = textView.getScrollOffset();

            SelectableTextView.getOffsetCoordinates(textView, startPosition, scrollOffset, xy);
            SelectionHandle.moveTo(startHandle, xy[0], xy[1]);

            // Read now because the end coordinates overwrite the same array.
            int top = xy[1];

            SelectableTextView.getEndOffsetCoordinates(textView, endPosition, scrollOffset, xy);
            SelectionHandle.moveTo(endHandle, xy[0], xy[1]);

            if (showActionbar) {
                showPopupAt(top);
            } else {
                if (actionPopup != null) {
                    actionPopup.update(0, positionPopup(top), -1, -1);
                }
            }
        }
    }

    private void showPopupAt(int top) {
        if (actionPopup != null) {
            actionPopup.showAtLocation(textView, Gravity.NO_GRAVITY, 0, positionPopup(top));
        }
    }

    private void hidePopup() {
        if (actionPopup != null) {
            actionPopup.dismiss();
        }
    }

    /**
     * Requires actionPopup to be non-null. Returns the y that places the popup a gap of 40 above
     * top, using a dimension resource when the measured height is not usable. For example, top 300
     * and height 60 give 200, where the popup is shown, while any result under 170 hides the popup
     * instead.
     */
    private int positionPopup(int top) {
        int height = actionPopup.getContentView().getMeasuredHeight();
        if (height <= 0 || height >= 5000) {
            height = textView.getResources().getDimensionPixelSize(R.dimen.category_selection_item_height);
        }

        int padding = 40;
        int v = top - height - padding;
        if (v < 170) {
            hidePopup();
        } else {
            actionPopup.showAtLocation(textView, Gravity.NO_GRAVITY, 0, v);
        }
        return v;
    }

    public final void showSelection(int start, int end) {
        int startOffset = Math.min(start, end);
        int endOffset = Math.max(start, end);

        int[] xy = textView.locationInWindow;

        // Uses getScrollY here, whereas refreshSelection uses getScrollOffset.
        int scrollOffset = textView.getScrollY();

        SelectableTextView.getOffsetCoordinates(textView, startOffset, scrollOffset, xy);
        startHandle.showAt(xy[0], xy[1]);

        int top = xy[1];

        SelectableTextView.getEndOffsetCoordinates(textView, endOffset, scrollOffset, xy);
        endHandle.showAt(xy[0], xy[1]);

        selectionActive = true;
        // Second argument is a length, e.g. showSelection(12, 5) gives setSelection(5, 7).
        textView.setSelection(Math.min(startOffset, endOffset), Math.abs(endOffset - startOffset));

        showPopupAt(top);
    }

    public final void hide() {
        if (selectionActive) {
            textView.clearSelection();
            startHandle.hide();
            endHandle.hide();
            hidePopup();

            selectionActive = false;
        }
    }

    /**
     * Moves only the dragged end. The new offset is accepted when it differs from both the current
     * end and the fixed end; the span is then reapplied and the handle follows the finger. The
     * action popup is hidden on every move and returns when the drag ends through
     * refreshSelection(true).
     */
    public final void onHandleMoved(SelectionHandle handle, int newX, int newY) {
        if (selectionActive) {
            int currentOffset;
            if (handle == startHandle) {
                currentOffset = textView.getSelection().getStart();
            } else {
                currentOffset = textView.getSelection().getEnd();
            }

            int keepOffset;
            if (handle == endHandle) {
                keepOffset = textView.getSelection().getStart();
            } else {
                keepOffset = textView.getSelection().getEnd();
            }

            int offset = SelectableTextView.getOffsetForPosition(textView, newX, newY, currentOffset);
            if (offset != currentOffset && offset != keepOffset) {
                if (handle == startHandle) {
                    textView.getSelection().setStart(offset);
                } else {
                    textView.getSelection().setEnd(offset);
                }

                textView.getSelection().select();

                handle.dragX = newX;
                handle.dragY = newY;

                SelectionHandle.moveTo(handle, newX, newY);
            }

            hidePopup();
        }
    }

    @Override
    public final void onTouchModeChanged(boolean isInTouchMode) {
        if (!isInTouchMode) {
            hide();
        }
    }
}
