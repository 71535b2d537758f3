/*
 * Serves the intro pages from the activity's prebuilt list of views. A page view is added to the
 * container when the pager asks for it and removed when released. Each view is also its own key
 * object, which is why isViewFromObject is a plain identity check.
 */
package com.qualelio.taozuowen.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class IntroPagerAdapter extends PagerAdapter {
    final IntroduceActivity activity;

    IntroPagerAdapter(final IntroduceActivity activity) {
        this.activity = activity;
    }

    public final int getCount() {
        return activity.pages.size();
    }

    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view by position instead of using object; both are the same view, because
        // instantiateItem returns the list entry for that position.
        container.removeView((View) activity.pages.get(position));
    }

    public final Object instantiateItem(ViewGroup container, int position) {
        container.addView((View) activity.pages.get(position));
        return activity.pages.get(position);
    }
}
