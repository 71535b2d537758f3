/*
 * Extends ScrollView so that every scroll change is passed on to registered listeners, each of
 * which is asked to hide what it floats over the content. The scroll position itself is not passed
 * on.
 */
package com.qualelio.taozuowen.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ScrollView that asks its listeners to hide what floats over its content whenever it scrolls.
 */
public class ObservableScrollView extends ScrollView {
    /**
     * Holds OnHideRequestListener instances in registration order. A listener added twice is kept
     * twice and called twice per scroll.
     */
    private final List listeners = new ArrayList();

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void addScrollListener(OnHideRequestListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (int i = 0; i < listeners.size(); i++) {
            ((OnHideRequestListener) listeners.get(i)).onHideRequested();
        }
    }
}
