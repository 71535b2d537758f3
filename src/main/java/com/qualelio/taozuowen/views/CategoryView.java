/*
 * Builds a horizontal row of CategoryFilterView columns, one for each entry of a FilterItem's
 * filters map, each titled from a fixed table of parameter names to strings. populate records the
 * caller's selection listener and clears changeGate. It then gives every column's popup the same
 * CategoryChangeListener, made for this view in the constructor.
 */
package com.qualelio.taozuowen.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.genre.FilterItem;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CategoryView extends AverageLinearLayout {
    /**
     * A raw map of filter parameter names to title string resource ids. populate unboxes the
     * Integer it looks up, so a filter key absent here throws NullPointerException.
     */
    private static final Map CATEGORY_TITLE_IDS;
    private CategorySelectListener defaultListener;
    ChangeGate changeGate;
    CategorySelectListener selectionListener;

    static {
        // category parameter -> title string resource
        CATEGORY_TITLE_IDS = new LinkedHashMap();
        CATEGORY_TITLE_IDS.put("genre_id", Integer.valueOf(R.string.category_genre));
        CATEGORY_TITLE_IDS.put("stage_id", Integer.valueOf(R.string.category_stage));
        CATEGORY_TITLE_IDS.put("grade_id", Integer.valueOf(R.string.category_grade));
        CATEGORY_TITLE_IDS.put("counter_id", Integer.valueOf(R.string.category_words_count));
        CATEGORY_TITLE_IDS.put("tag_id", Integer.valueOf(R.string.category_type));
        CATEGORY_TITLE_IDS.put("order_type", Integer.valueOf(R.string.category_hot));
    }

    public CategoryView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        defaultListener = new CategoryChangeListener(this);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public final void populate(final CategorySelectListener selectionListener, final FilterItem filter) {
        this.selectionListener = selectionListener;
        // Each populate resets changeGate to null and replaces selectionListener.
        this.changeGate = null;
        final Context context = getContext();
        final Resources resources = context.getResources();
        // Columns follow the iteration order of filter.filters, not the order of the title table.
        final Set<Map.Entry<String, Map<String, String>>> entrys = filter.filters.entrySet();
        for (final Map.Entry<String, Map<String, String>> entry : entrys) {
            final CategoryFilterView categoryFilterView = new CategoryFilterView(context, entry.getKey(), resources.getString(((Integer) CATEGORY_TITLE_IDS.get(entry.getKey())).intValue()), entry.getValue());
            // Only columns after the first show a left splitter. populate never removes children,
            // so a second call appends new columns after the existing ones.
            categoryFilterView.setLeftSplitterVisible(getChildCount() > 0);
            addView(categoryFilterView);
            categoryFilterView.setupPopup(defaultListener);
        }
    }
}
