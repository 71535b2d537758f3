/*
 * Reacts to intro page changes. It tints the pager per page, shows the start button only on the
 * third page, and moves the highlighted dot from the previous page to the new one. It keeps the
 * activity's lastPage and currentPage equal to the selected position.
 */
package com.qualelio.taozuowen.ui;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.qualelio.taozuowen.R;

/**
 * page 滑动时改变界面的颜色 并显示最后页的开始按钮
 */
final class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
    final IntroduceActivity activity;

    IntroPageChangeListener(final IntroduceActivity activity) {
        this.activity = activity;
    }

    public final void onPageScrollStateChanged(int state) {
    }

    public final void onPageSelected(int position) {
        if (position == 0) {
            activity.viewPager.setBackgroundColor(Color.parseColor("#98bd5f"));
        }
        if (position == 1) {
            activity.viewPager.setBackgroundColor(Color.parseColor("#dc8fb9"));
        }
        // Only positions 0, 1 and 2 have colours. Any other position keeps the previous background
        // and hides the start button, because the else branch covers everything except 2.
        if (position == 2) {
            activity.viewPager.setBackgroundColor(Color.parseColor("#ee9a6d"));
            activity.startButton.setVisibility(View.VISIBLE);
        } else {
            activity.startButton.setVisibility(View.GONE);
        }
        ((View) activity.dots.get(activity.lastPage)).setBackgroundResource(R.drawable.white);
        ((View) activity.dots.get(position)).setBackgroundResource(R.drawable.darkenred);
        // lastPage is updated only after the dots are repainted, so the next selection resets this
        // page's dot. dots needs an entry for every position the pager reports.
        activity.lastPage = position;
        activity.currentPage = position;
    }

    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        // Logs each scroll step; nothing else reads this output.
        Log.i("my", "postion" + position + " offset:" + offset);
    }
}
