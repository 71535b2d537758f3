/*
 * Lays out three equal-width labelled buttons in a header-coloured row and passes a tap on to a
 * ReadingActionHandler, built with this panel, as the button's child index. The SelectableTextView
 * arrives through onAttached and is kept in a package-visible field. addNote stores a given text
 * as a new search-history record.
 */
package com.qualelio.taozuowen.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.model.ListParams;
import com.qualelio.taozuowen.util.SearchHistoryStore;

/**
 * The row of actions shown over a text selection: copy, search and note, at positions 0 to 2 as
 * ReadingActionHandler maps them.
 */
public final class ReadingActionPanel extends LinearLayout implements SelectableTextViewListener, View.OnClickListener {

    SelectableTextView textView;
    ActionCallback callback;
    private OnOptionSelectedListener handler = new ReadingActionHandler(this);

    public ReadingActionPanel(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(getResources().getColor(R.color.color_header));
        // The order of these ids fixes the positions 0, 1 and 2 that the handler receives.
        final int[] labels = {R.string.reading_action_copy, R.string.reading_action_search, R.string.reading_action_note};
        for (int i = 0; i < labels.length; i++) {
            final TextView button = new TextView(context);
            button.setText(labels[i]);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(getResources().getColor(R.color.tzy_white));
            // The padding is in raw pixels, 16 above and 16 below, and is not scaled by density.
            button.setPadding(0, 16, 0, 16);
            button.setOnClickListener(this);
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    @Override
    public final void onAttached(SelectableTextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        // indexOfChild maps a tap to a position because the row holds only the three buttons;
        // tapping the second button gives 1.
        handler.onSelected(indexOfChild(v));
    }

    /**
     * Keeps the text in the app's one store of words, where it becomes the newest entry.
     */
    final void addNote(String text) {
        final ListParams note = new ListParams();
        note.setKeyword(text);
        final SearchHistoryStore store = new SearchHistoryStore(getContext());
        store.saveRecord(note);
        // A store is opened for each note and closed straight after saving.
        store.close();
    }
}
