/*
 * Holds the title, icon and badge views of one category grid row, so a recycled row need not look
 * them up again.
 */
package com.qualelio.taozuowen.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class CategoryViewHolder {
    TextView titleView;
    ImageView categoryIcon;
    ImageView hotLogo;
    final MainActivity activity;

    CategoryViewHolder(final MainActivity activity) {
        this.activity = activity;
    }
}
