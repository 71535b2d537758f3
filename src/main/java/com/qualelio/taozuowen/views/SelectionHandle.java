/*
 * Draws one selection handle as the only content of its own unclipped PopupWindow over a
 * SelectableTextView. showAt places the handle relative to the text view's window location, and
 * moveTo repositions it. Touches are turned into raw screen positions, corrected for where the
 * finger landed, and passed to the SelectionController, which moves the selection. Lifting the
 * finger asks the controller to refresh with its action bar shown.
 */
package com.qualelio.taozuowen.views;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

final class SelectionHandle extends View {
    private Drawable handleDrawable;

    private int touchOffsetX;

    private int touchOffsetY;

    private boolean touchActive;

    private SelectionController controller;

    int offsetX;

    int offsetY;

    int dragX;

    int dragY;

    final PopupWindow popup;

    final SelectableTextView textView;

    private int handleHeight;

    private int handleWidth;

    // 对star和end手柄的位置进行判断，如果小于某个值，默认隐藏不放置在屏幕中
    static void moveTo(SelectionHandle handle, int x, int y) {
        if (y < 165) {
            handle.hide();
        } else {
            handle.popup.showAtLocation(handle.textView, Gravity.NO_GRAVITY, x, y);
        }

        // An update with -1 sizes keeps the popup's width and height and shifts it back by offsetX
        // and offsetY, so x 200 becomes 195.
        if (handle.popup.isShowing()) {
            handle.popup.update(x - handle.offsetX, y - handle.offsetY, -1, -1);
        }
    }

    public SelectionHandle(SelectableTextView view, SelectionController controller) {
        super(view.getContext());
        this.textView = view;
        this.controller = controller;

        handleDrawable = view.getHandleDrawable();

        this.popup = new PopupWindow(this);
        popup.setClippingEnabled(false);

        // The popup size is the drawable's intrinsic size plus 10 in each direction, and onMeasure
        // and onDraw use the same values.
        handleHeight = handleDrawable.getIntrinsicHeight() + 10;
        handleWidth = handleDrawable.getIntrinsicWidth() + 10;

        popup.setWidth(handleWidth);
        popup.setHeight(handleHeight);

        offsetX = 5;
        offsetY = 0;

        invalidate();
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(handleWidth, handleHeight);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        handleDrawable.setBounds(0, 0, handleWidth, handleHeight);
        handleDrawable.draw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the gap between the finger and the handle's anchor; offsetX 5 and a touch
                // at local x 12 give -7, so a raw x of 300 maps to 293 on each later move.
                touchOffsetX = offsetX - (int) event.getX();
                touchOffsetY = offsetY - (int) event.getY();

                dragX = rawX + touchOffsetX;
                dragY = rawY + touchOffsetY;

                touchActive = true;

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchActive = false;

                controller.refreshSelection(true);
                break;

            case MotionEvent.ACTION_MOVE:
                int newX = rawX + touchOffsetX;
                int newY = rawY + touchOffsetY;

                controller.onHandleMoved(this, newX, newY);
                break;
        }

        // Always returns true, so the handle consumes every touch sequence.
        return true;
    }

    public final void showAt(int x, int y) {
        // Writes into the text view's shared locationInWindow array, so any caller holding that
        // array sees it overwritten.
        int[] location = textView.locationInWindow;

        textView.getLocationInWindow(location);

        location[0] += x - offsetX;
        location[1] += y - offsetY;

        popup.showAtLocation(textView, Gravity.NO_GRAVITY, location[0], location[1]);
    }

    public final void hide() {
        touchActive = false;
        popup.dismiss();
    }
}
