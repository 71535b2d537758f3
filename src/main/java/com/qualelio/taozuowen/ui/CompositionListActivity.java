/*
 * Shows a filtered list of compositions for the category chosen by the int extra "extra_data".
 * FilterFactory turns that index into a FilterItem and fills params, which both the list load and
 * the category bar use. The last icon index (iconIds.length - 1) switches the screen into a
 * separate mode: the list loads through loadWisdomList, long presses get
 * CompositionItemLongClickListener, and taps open nothing. Other indices load by type and open the
 * reader on tap.
 */
package com.qualelio.taozuowen.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.genre.FilterFactory;
import com.qualelio.taozuowen.genre.FilterItem;
import com.qualelio.taozuowen.genre.GenreManager;
import com.qualelio.taozuowen.model.CompositionItem;
import com.qualelio.taozuowen.views.CategorySelectListener;
import com.qualelio.taozuowen.views.CategoryView;
import com.qualelio.taozuowen.views.HeaderView;
import com.qualelio.taozuowen.views.ZListView;

import java.util.HashMap;
import java.util.Map;

public class CompositionListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	
	ZListView listView;
	/**
	 * Filled by FilterFactory.createFilter in onCreate, then passed to the list loader.
	 */
	Map params;
	private HeaderView headerView;
	private CategoryView categoryView;
	private CategorySelectListener categoryListener = new FilterChangeListener(this);
	PopupWindow popupWindow;
	
	@Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_composition_list);
        
        GenreManager.getInstance().update();
        params = new HashMap();
        FilterFactory factory = new FilterFactory();
        FilterItem filterItem;
        try {
            filterItem = factory.createFilter(this.getIntent()
                    .getIntExtra("extra_data",0), params);
        } catch (Exception ex) {
            // Any failure building the filter closes the screen before any view is looked up,
            // which leaves listView null for onDestroy.
            this.finish();
            return;
        }
        headerView = (HeaderView) findViewById(R.id.header_view);
        headerView.setTitle(this, filterItem.title);       
        // init list
        listView = (ZListView) this.findViewById(R.id.zlist);
        // Example: if iconIds had 10 entries, extra 9 would load the wisdom list and extras 0 to 8
        // would load by type; a missing extra reads as 0.
        if (this.getIntent().getIntExtra("extra_data",0)!=FilterFactory.iconIds.length-1) {
            listView.loadListByType(params);
        } else {
            listView.loadWisdomList(params);
        }
        listView.setOnItemClickListener(this);
        // init category
        categoryView = (CategoryView) this.findViewById(R.id.category_view);
        categoryView.populate(this.categoryListener, filterItem);
        // init long click listener
        if (this.getIntent().getIntExtra("extra_data",0)==FilterFactory.iconIds.length-1) {
            listView.setOnItemLongClickListener(new CompositionItemLongClickListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // listView is unset when onCreate closed the screen over a failed filter.
        if (listView != null) {
            listView.clear();
        }
    }

    @Override
    public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        final CompositionItem item = (CompositionItem)parent.getItemAtPosition(position);
        // A null item is ignored, and in the last-index mode every tap is ignored as well.
        if (item != null && this.getIntent().getIntExtra("extra_data",0)!=FilterFactory.iconIds.length-1) {
            CompositionReadingActivity.start(this, item);
        }
    }

    @SuppressWarnings("deprecation")
	public final void copyToClipboard(final String sourceContent, Context context) {
        final ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Trims leading and trailing whitespace before copying; a null sourceContent throws here.
        clipboard.setText(sourceContent.trim());
        Toast.makeText(this, "内容已复制到剪切板", Toast.LENGTH_SHORT).show();
    }

    public static PopupWindow createCopyPopup(Context context) {
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.popup_copy, null);
        final PopupWindow popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside touchability lets a tap outside the popup
        // close it, and the transparent colour keeps the inflated layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }
}
