/*
 * Builds a dropdown popup whose content is a vertical LinearLayout holding a ListView, with an
 * optional prompt view placed in that layout when the popup is shown. Callers set the adapter,
 * anchor, width, offset, prompt side and click listener in any order, but all of it must come
 * before show(), because show() reads anchorView and verticalOffset and decides where the prompt
 * goes at that moment.
 */
package com.qualelio.taozuowen.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * The dropdown list under a filter tab before Honeycomb: a PopupWindow holding a ListView and an
 * optional prompt view above or below it.
 */
public final class LegacyAnchorPopup extends PopupWindow {
    private LinearLayout container;
    private ListView listView;
    private View anchorView;
    private View promptView;
    private boolean promptBelow;
    private int verticalOffset;

    public LegacyAnchorPopup(Context context) {
        super(context);
        listView = new ListView(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 gives the list whatever height is left after the prompt, so the
        // prompt keeps its own measured height.
        container.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(container);
        // Lets the popup receive touches that fall outside its window.
        setOutsideTouchable(true);
    }

    public final void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public final void setAnchorView(View view) {
        anchorView = view;
    }

    /**
     * One pixel below the anchor, as on the newer path.
     */
    public final void applyVerticalOffset() {
        verticalOffset = 1;
    }

    public final void applyFullWidth() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public final void applyPromptBelow() {
        promptBelow = true;
    }

    public final void setPromptView(View view) {
        promptView = view;
    }

    public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public final void show() {
        // The prompt joins the content on the first show, above or below the list.
        if (promptView != null && promptView.getParent() == null) {
            // Index 0 puts the prompt above the list, and the child count (1 while only the list
            // is present) puts it after. The getParent check stops a second show from adding it
            // again.
            container.addView(promptView, promptBelow ? container.getChildCount() : 0);
        }
        // Without a prior applyVerticalOffset the offset is 0, so the list starts right at the
        // anchor's bottom edge.
        showAsDropDown(anchorView, 0, verticalOffset);
    }

    public final ListView getListView() {
        return listView;
    }
}
