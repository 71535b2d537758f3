/*
 * Wraps a list popup chosen by platform level: a ListPopupWindow from Honeycomb on, and a
 * LegacyAnchorPopup before it. Each method forwards to whichever of the two the constructor
 * created. Both fields are package-visible, so code in this package can reach the popup directly.
 */
package com.qualelio.taozuowen.views;

import android.content.Context;
import android.view.View;
import android.widget.ListPopupWindow;

import com.qualelio.taozuowen.util.AppUtils;

/**
 * Exactly one popup is non-null, chosen by HONEYCOMB_OR_LATER.
 */
public final class DropdownPopup {
    ListPopupWindow modernPopup;

    LegacyAnchorPopup legacyPopup;

    public DropdownPopup(Context context) {
        if (AppUtils.HONEYCOMB_OR_LATER) {
            modernPopup = new ListPopupWindow(context);
        } else {
            legacyPopup = new LegacyAnchorPopup(context);
        }
    }

    public final void setAnchorView(View view) {
        // Checks the same flag as the constructor, so the chosen popup is never null.
        if (AppUtils.HONEYCOMB_OR_LATER) {
            modernPopup.setAnchorView(view);
        } else {
            legacyPopup.setAnchorView(view);
        }
    }
}
