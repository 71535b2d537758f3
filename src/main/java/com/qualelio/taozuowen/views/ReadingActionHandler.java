/*
 * Runs the action chosen from the reading menu on the panel's selected text, which is to copy,
 * search or add a note, and then reports that the action is complete.
 */
package com.qualelio.taozuowen.views;

import android.content.Context;
import android.text.ClipboardManager;

import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.ui.SearchActivity;
import com.qualelio.taozuowen.util.AppUtils;

final class ReadingActionHandler implements OnOptionSelectedListener {

    final ReadingActionPanel panel;
    
    ReadingActionHandler(final ReadingActionPanel panel) {
    	this.panel = panel;
    }
    
	@Override
	public final void onSelected(final int position) {
		// Without a text view no action runs, but the callback below still fires.
		if (panel.textView != null) {
            panel.textView.hideSelectionMenu();
            
            final String text = panel.textView.getSelection().getSelectedText().toString();
            switch (position) {
                case 0: // copy
                    ((ClipboardManager) panel.getContext().getSystemService(Context.CLIPBOARD_SERVICE))
                            .setText(text);
                    AppUtils.showToast(panel.getContext(), R.string.reading_action_copy_succedd);
                    break;

                case 1: // search
                    SearchActivity.startSearch(panel.getContext(), text);
                    break;

                // Position 2 passes the text to the panel's addNote; positions above 2 do nothing.
                case 2:
                	panel.addNote(text);
                    break;

                default:
                    break;
            }
        }

        // Runs after every selection, whichever position was picked.
        if (panel.callback != null) {
            panel.callback.onActionCompleted();
        }
	}
 }
