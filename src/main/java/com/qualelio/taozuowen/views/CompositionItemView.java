/*
 * Shows one composition in a list row. onFinishInflate caches the child views, so the bind methods
 * work only after inflation. bindWithKeyword fills the title with keyword matches highlighted, the
 * read count and the content. bindWithoutTitle hides the whole title area and sets only the
 * content.
 */
package com.qualelio.taozuowen.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.util.AppUtils;
import com.qualelio.taozuowen.model.CompositionItem;

public class CompositionItemView extends LinearLayout {

    private View titleContainer;
    private TextView titleText;
    private TextView readCountText;
    private TextView contentText;
    private ImageView hitsIcon;

    public CompositionItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        titleText = (TextView) findViewById(R.id.title);
        readCountText = (TextView) findViewById(R.id.read_count);
        contentText = (TextView) findViewById(R.id.content);
        hitsIcon = (ImageView) findViewById(R.id.hits);
        titleContainer = findViewById(R.id.titleview);
    }

    public final void bindWithKeyword(final CompositionItem compositionItem, final String keyword) {
        titleText.setText(AppUtils.highlightMatches(compositionItem.getTitle(), keyword));
        // Concatenating with an empty string passes text, not a number, to setText.
        readCountText.setText(compositionItem.getHits() + "");
        contentText.setText(compositionItem.getContent());
    }

    public final void bindWithoutTitle(final CompositionItem compositionItem) {
        // Nothing in this view makes the title area visible again, so a view bound here keeps it
        // hidden if it is later bound with a keyword.
        titleContainer.setVisibility(View.GONE);
        contentText.setText(compositionItem.getContent());
    }
}
