package com.qualelio.taozuowen.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class IntroPagerAdapter extends PagerAdapter {
    final IntroduceActivity activity;

    IntroPagerAdapter(final IntroduceActivity introduceactivity) {
        activity = introduceactivity;
    }

    public final int getCount() {
        return activity.pages.size();
    }

    public final boolean isViewFromObject(View paramView, Object paramObject) {
        // Pages are the views themselves, so identity comparison is enough.
        return paramView == paramObject;
    }

    public final void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
        // Removes the same prebuilt view that instantiateItem added; views are reused, never
        // recreated.
        paramViewGroup.removeView((View) activity.pages.get(paramInt));
    }

    public final Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
        paramViewGroup.addView((View) activity.pages.get(paramInt));
        return activity.pages.get(paramInt);
    }
}
