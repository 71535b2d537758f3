/*
 * A header cell that shows a category label and opens a dropdown list of the entries of a Map,
 * reporting the chosen key to a CategorySelectListener. The constructor binds the label, arrow and
 * splitter views, and setupPopup then builds the popup and adapter and registers the click
 * handler. A click shows the popup, and choosing an item updates the label, closes the popup and
 * reports the key. Each dismissal queues a delayed message that clears popupShowing again.
 */
package com.qualelio.taozuowen.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CategoryFilterView extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {
	
	private TextView labelView;
	private View leftSplitter;
	private ImageView topArrow;
	private ImageView rightArrow;
	private String defaultLabel;
	
	private CategorySelectListener selectionListener;
	private CategoryAdapter categoryAdapter;
	private DropdownPopup popup;
	/**
	 * True from the click that opens the popup until 500 ms after it closes; while it is true,
	 * clicks are ignored, so a tap landing just after dismissal does not reopen it.
	 */
	boolean popupShowing= false;
	private ListView listView = null;
	private Handler mHandler = new CategoryHandler(this);
	
	private String categoryKey;
	/**
	 * Keys must be Integer and values String, since onItemClick casts them; key 0 stands for the
	 * default label.
	 */
	private Map items;
	
	public CategoryFilterView(Context context, final String key, final String defaultLabel, final Map items) {
		super(context);
		inflate(context, R.layout.category_item_view, this);
		
		categoryKey = key;
		this.defaultLabel = defaultLabel;
		this.items = items;
        labelView = (TextView) findViewById(R.id.text);
        labelView.setText(defaultLabel);
        topArrow = (ImageView) findViewById(R.id.top);
        rightArrow = (ImageView) findViewById(R.id.right);
        leftSplitter = findViewById(R.id.splitter_left);
        
        setBackgroundColor(getResources().getColor(R.color.color_header));
	}

	/**
	 * Must run before the first click or notifyDataSetChanged, which use the popup and adapter
	 * built here. Each setting goes through modernPopup on Honeycomb or later and through
	 * legacyPopup otherwise.
	 */
	public final void setupPopup(CategorySelectListener listener) {
		selectionListener = listener;
		final Context context = getContext();
		final DropdownPopup dropdown = new DropdownPopup(context);

		// Entries reach the adapter in the map's own iteration order.
		categoryAdapter = new CategoryAdapter(context, toEntryList(items));
		final CategoryAdapter adapter = categoryAdapter;
		if (AppUtils.HONEYCOMB_OR_LATER) {
			dropdown.modernPopup.setAdapter(adapter);
		} else {
			dropdown.legacyPopup.setAdapter(adapter);
		}
		
		if (AppUtils.HONEYCOMB_OR_LATER) {
			// On Honeycomb or later the popup anchors to whatever parent this view has at this
			// moment, so setupPopup belongs after the view is added to a layout.
			dropdown.setAnchorView((View) this.getParent());	
		} else {
			dropdown.setAnchorView(this);
		}
		if (AppUtils.HONEYCOMB_OR_LATER) {
			dropdown.modernPopup.setVerticalOffset(1);
		} else {
			dropdown.legacyPopup.applyVerticalOffset();
		}
		if (AppUtils.HONEYCOMB_OR_LATER) {
			dropdown.modernPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		} else {
			dropdown.legacyPopup.applyFullWidth();
		}
		
		if (AppUtils.HONEYCOMB_OR_LATER) {
			dropdown.modernPopup.setOnItemClickListener(this);
		} else {
			dropdown.legacyPopup.setOnItemClickListener(this);
		}
		
		if (AppUtils.HONEYCOMB_OR_LATER) {
			dropdown.modernPopup.setOnDismissListener(this);
		} else {
			dropdown.legacyPopup.setOnDismissListener(this);
		}
		final BitmapDrawable background = new BitmapDrawable();
		if (AppUtils.HONEYCOMB_OR_LATER) {
			dropdown.modernPopup.setBackgroundDrawable(background);
		} else {
			dropdown.legacyPopup.setBackgroundDrawable(background);
		}
		
		if (AppUtils.HONEYCOMB_OR_LATER) {
			// The prompt view, the splitter, goes below the list.
			dropdown.modernPopup.setPromptPosition(ListPopupWindow.POSITION_PROMPT_BELOW);
		} else {
			dropdown.legacyPopup.applyPromptBelow();
		}
		
		// Inflated without a parent, so it is given explicit layout params: full width and 1 px
		// tall.
		final View splitterView = inflate(context, R.layout.header_splitter, null);
		splitterView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
		if (AppUtils.HONEYCOMB_OR_LATER) {
			dropdown.modernPopup.setPromptView(splitterView);
		} else {
			dropdown.legacyPopup.setPromptView(splitterView);
		}
		
		// room for four items, each with a one pixel divider
		final int popupHeight 
			= (getResources().getDimensionPixelSize(R.dimen.category_selection_item_height) + 1)
				 * 4;
		// Worked through: an item height of 48 px gives (48 + 1) * 4 = 196 px for the popup.
		if (AppUtils.HONEYCOMB_OR_LATER) {
			dropdown.modernPopup.setHeight(popupHeight);
		} else {
			dropdown.legacyPopup.setHeight(popupHeight);
		}
		
		popup = dropdown;

		// The click handler is registered only here, so before setupPopup a tap on this view does
		// nothing.
		setOnClickListener(this);
	}

	/**
	 * INVISIBLE rather than GONE, so the splitter keeps its space and the label does not shift.
	 */
	final void setLeftSplitterVisible(final boolean visible) {
		leftSplitter.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}
	
	public final Map getItems() {
		return items;
	}
	
	public final String getKey() {
		return categoryKey;
	}
	
	/**
	 * Passes the same map that getItems returns, so callers change that map and then call this.
	 */
	public final void notifyDataSetChanged() {
		categoryAdapter.setItems(items);
	}
	
	/**
	 * Copies each Map.Entry into a raw list; an empty map yields an empty list.
	 */
	static List toEntryList(final Map map) {
		final List list = new ArrayList();
		final Set<Map.Entry> entries = map.entrySet();
		for (Map.Entry entry : entries) {
			list.add(entry);
		}
		return list;
	}

	private void setArrowVisible(final boolean visible) {
        topArrow.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}
	
	@Override
	public final void onClick(View v) {
		// popupShowing is set here and cleared by processMessage, which onDismiss schedules through
		// mHandler 500 ms after the popup closes.
		if (!popupShowing) {
			popupShowing = true;
			if (AppUtils.HONEYCOMB_OR_LATER) {
				popup.modernPopup.show();
			} else {
				popup.legacyPopup.show();
			}
			// Fetched after show(), because ListPopupWindow creates its list only when first
			// shown; the styling is applied only on that first time.
			if (listView == null) {
				if (AppUtils.HONEYCOMB_OR_LATER) {
					listView = popup.modernPopup.getListView();
				} else {
					listView = popup.legacyPopup.getListView();
				}
				listView.setScrollbarFadingEnabled(false);
				// Dividers are 1 px, which matches the extra pixel per item in the popup height.
				listView.setDivider(getResources().getDrawable(R.color.spliter));
				listView.setDividerHeight(1);
			}
			
			setArrowVisible(popupShowing);
		}
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// Without a listener the click is ignored and the popup stays open.
		if (selectionListener != null) {
			final Map.Entry item = (Map.Entry) parent.getItemAtPosition(position);
			final String label = (String) item.getValue();
			// Key 0 restores the default label; any other key shows the entry's text, e.g. key 3
			// with "Poetry" shows "Poetry".
			if ((Integer) item.getKey() == 0) {
				labelView.setText(defaultLabel);
			} else {
				labelView.setText(label);
			}
			
			// The popup closes before the listener runs, and that dismissal starts the 500 ms
			// delay before popupShowing is cleared.
			if (AppUtils.HONEYCOMB_OR_LATER) {
				popup.modernPopup.dismiss();
			} else {
				popup.legacyPopup.dismiss();
			}
			selectionListener.onSelected(categoryKey, (Integer) item.getKey());
    	}
	}

	@Override
	public final void onDismiss() {
		setArrowVisible(false);
		// The arrow hides at once, while popupShowing is cleared only when this message is
		// handled.
		mHandler.sendEmptyMessageDelayed(0, 500);
	}
	
	static void processMessage(final CategoryFilterView owner) {
		owner.popupShowing = false;
	}
	
}
