/*
 * Search screen that switches between two states: a panel of history and hot words, and a result
 * list. onCreate wires the input widgets to their listeners, builds the history rows and starts
 * HotWordsTask. A keyword passed in extra_data is searched at once. search() hides the panel,
 * shows the results, saves the keyword to history and asks the list to query. hideSearchResults
 * shows the history rows and title again.
 */
package com.qualelio.taozuowen.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gardario.basic.USCRecognizerDialog;

import com.qualelio.rpc.ServiceConnection;
import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.util.AppUtils;
import com.qualelio.taozuowen.util.SearchHistoryStore;
import com.qualelio.taozuowen.model.CompositionItem;
import com.qualelio.taozuowen.model.ListParams;
import com.qualelio.taozuowen.views.ZListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	EditText searchInput;
	Button searchButton;
	ImageView clearIcon;
	View emptyView;
	TextView latestRecordTitle;
	LinearLayout recordList;
	SearchHistoryStore historyStore;
	LinearLayout hotList;
	USCRecognizerDialog voiceDialog;
	boolean searching;
	View mListContainer;//展示搜索结果的listview布局

	private ZListView listView;
	private Map params;
	/**
	 * Holds the saved history entries, as ListParams. loadRecords replaces the whole list on each
	 * call.
	 */
	List records = new ArrayList();
	/**
	 * HotWordsTask and RecordSearchTask both call getClient on this connection.
	 */
	ServiceConnection api = new ServiceConnection();
	/**
	 * Stays null until loadRecords finds at least one record, which is why search checks it for
	 * null before hiding it.
	 */
	private View clearButton;

	/**
	 * 隐藏搜索结果 重新显示历史记录
	 */
	static void hideSearchResults(SearchActivity activity) {
		// Acts only while the results are visible and does nothing otherwise.
		if (activity.mListContainer.getVisibility() == View.VISIBLE) {
			activity.mListContainer.setVisibility(View.GONE);
			activity.recordList.setVisibility(View.VISIBLE);
			activity.latestRecordTitle.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 发送搜索的intent
	 * @param keyword 关键词
	 */
	public static void startSearch(Context context, String keyword) {
		// SuggestionAdapter uses this. The keyword travels as extra_data, and onCreate reads it to
		// search immediately.
		Intent intent = new Intent(context, SearchActivity.class);
		intent.putExtra("extra_data", keyword);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		historyStore = new SearchHistoryStore(this);
		voiceDialog = AppUtils.getRecognizer(this);

		searchInput = (EditText) findViewById(R.id.searchtext);
		searchButton = (Button) findViewById(R.id.search);
		clearIcon = (ImageView) findViewById(R.id.clearedit);
		emptyView = findViewById(R.id.norecord);
		latestRecordTitle = (TextView) findViewById(R.id.latestrecord);
		recordList = (LinearLayout) findViewById(R.id.recordlist);
		hotList = (LinearLayout) findViewById(R.id.hotlist);

		mListContainer = findViewById(R.id.list_container);
		listView = (ZListView) findViewById(R.id.zlist);
		params = new HashMap();
		// The list starts with an empty parameter map and an empty word; search() later supplies
		// the keyword through searchWord.
		listView.loadListByWords(params, "");
		listView.setOnItemClickListener(this);

		searchButton.setOnClickListener(new SearchButtonListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		clearIcon.setOnClickListener(new SearchClearListener(this));
		searchInput.setOnClickListener(new SearchFocusListener(this));
		findViewById(R.id.btn_back).setOnClickListener(new SearchBackListener(this));
		voiceDialog.setListener(new VoiceResultListener(this));
		loadRecords();
		// An empty String array is passed, because HotWordsTask ignores its arguments.
		new HotWordsTask(this).execute(new String[0]);

		String extra = getIntent().getStringExtra("extra_data");
		// Null and empty extras are both skipped, so a plain launch shows only history and hot
		// words.
		if (!TextUtils.isEmpty(extra)) {
			search(extra);
		}
	}

	/**
	 * 加载搜索历史记录
	 */
	final void loadRecords() {
		records = historyStore.getRecords();
		latestRecordTitle.setVisibility(View.VISIBLE);
		// Old rows are removed first, so calling this again does not stack duplicate rows.
		if (recordList.getChildCount() != 0) {
			recordList.removeAllViews();
		}
		// With no records, only the empty view is shown and no clear button is created.
		if (records.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			for (int i = 0; i < records.size(); i++) {

				View recordView = LayoutInflater.from(this).inflate(R.layout.recorditem, null);
				recordView.setId(i);

				TextView txtTitle = ((TextView) recordView.findViewById(R.id.recordtitle));
				txtTitle.setText(((ListParams) records.get(i)).getKeyword());
				// The keyword is stored in the tag because RecordClickListener reads the tag for
				// rows that are not TextViews.
				recordView.setTag(((ListParams) records.get(i)).getKeyword());
				recordView.setOnClickListener(new RecordClickListener(this));
				recordList.addView(recordView);
			}

			//添加清除历史记录的界面
			clearButton = LayoutInflater.from(this).inflate(R.layout.clearbtn, null);
			// Fixed size of 300x60 pixels, centred horizontally, with 30-pixel margins above and
			// below.
			LinearLayout.LayoutParams lay = new LinearLayout.LayoutParams(300, 60);
			lay.gravity = Gravity.CENTER_HORIZONTAL;
			lay.setMargins(0, 30, 0, 30);
			clearButton.setLayoutParams(lay);
			recordList.addView(clearButton);
			clearButton.setOnClickListener(new ClearHistoryListener(this));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the list, the service connection that HotWordsTask and RecordSearchTask call
		// through, and the history store.
		listView.clear();
		api.disconnect();
		historyStore.close();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
		CompositionItem item = (CompositionItem) parent.getItemAtPosition(position);
		// Opens the reading screen only when the tapped position yields an item; a null item opens
		// nothing.
		if (item != null) {
			CompositionReadingActivity.start(this, item);
		}
	}

	/**
	 * 执行搜索
	 */
	final void search(String keyword) {
		// The result container is shown and every history widget is hidden before the query
		// starts.
		mListContainer.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
		if (clearButton != null) {
			clearButton.setVisibility(View.GONE);
		}
		searchInput.setText(keyword);
		// Puts the cursor after the last character, at index 4 for a four-character keyword.
		searchInput.setSelection(keyword.length());
		// Turning focus off keeps the field from taking input focus after a search.
		searchInput.setFocusable(false);
		recordList.setVisibility(View.GONE);
		latestRecordTitle.setVisibility(View.GONE);

		ListParams params = new ListParams();
		params.setKeyword(keyword);
		// Every search, including one from a history or hot-word tap, is saved to history before
		// the list queries.
		historyStore.saveRecord(params);
		listView.searchWord(keyword);
	}

	@Override
	public void finish() {
		// The keyboard is hidden before finishing, and the noanim resource replaces both the enter
		// and the exit animation.
		AppUtils.hideKeyboard(this);
		super.finish();
		overridePendingTransition(R.anim.noanim, R.anim.noanim);
	}
}
