package com.qualelio.taozuowen.views;

import android.content.Context;
import android.view.View;

import com.qualelio.taozuowen.util.AppUtils;

/**
 * Exactly one anchor is non-null, chosen by HONEYCOMB_OR_LATER.
 */
public final class PopupAnchor {
    AnchorPopup modernAnchor;

    LegacyAnchorPopup legacyAnchor;

    public PopupAnchor(Context context) {
        if (AppUtils.HONEYCOMB_OR_LATER) {
            modernAnchor = new AnchorPopup(context);
        } else {
            legacyAnchor = new LegacyAnchorPopup(context);
        }
    }

    public final void setAnchorView(View view) {
        // Checks the same flag as the constructor, so the chosen anchor is never null.
        if (AppUtils.HONEYCOMB_OR_LATER) {
            modernAnchor.setAnchorView(view);
        } else {
            legacyAnchor.setAnchorView(view);
        }
    }
}
