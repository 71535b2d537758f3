/*
 * Feeds every touch on the attached view to the owning list's gesture detector and reports whether
 * the detector consumed it.
 */
package com.qualelio.taozuowen.views;

import android.view.MotionEvent;
import android.view.View;

final class HorizontalTouchListener implements View.OnTouchListener {
    final HorizontalListView owner;

    HorizontalTouchListener(HorizontalListView view) {
        this.owner = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return owner.gestureDetector.onTouchEvent(motionEvent);
    }
}
