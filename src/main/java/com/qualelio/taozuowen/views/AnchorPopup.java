package com.qualelio.taozuowen.views;

import android.content.Context;
import android.widget.ListPopupWindow;

/**
 * The dropdown list under a filter tab on Honeycomb and later: the platform's ListPopupWindow.
 */
public final class AnchorPopup extends ListPopupWindow {

    public AnchorPopup(Context context) {
        super(context);
    }
}
