/*
 * Runs the home screen: a grid of categories from MainCategoryAdapter, a search box that only
 * reacts to taps, and a settings button. onCreate starts two AQuery requests, a version check to
 * the URL in the system property taozuowen.config.url (with a default) and the hot-list call, and
 * both callbacks get this activity. parseHotList turns the hot list into positions in
 * FilterFactory.labels for isHotIndex to test. Back must be released twice within 2100 ms to
 * leave.
 */
package com.qualelio.taozuowen.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.qualelio.taozuowen.ApiUrls;
import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.genre.FilterFactory;
import com.qualelio.taozuowen.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {

	private EditText searchBox;
	private ImageView settingButton;
	
	private GridView gridView;
	
	MainCategoryAdapter adapter;
	private long lastBackPressTime = 0;
	private AQuery query;

	private Map map = new HashMap();
	
	/**
	 * Null until parseHotList runs; after that it is always a list, possibly empty.
	 */
	List hotTagIndices;

	// Whether the given category index is in the loaded hot list.
	static boolean isHotIndex(MainActivity activity, Integer index) {
		// A linear scan with Integer.equals, so boxed values compare by value; it throws if
		// hotTagIndices is still null.
		boolean found = false;
		for (int i = 0; i < activity.hotTagIndices.size(); i++) {
			if (index.equals(activity.hotTagIndices.get(i))) {
				found = true;
				break;
			}
		}
		return found;
	}
	
	@Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        gridView = (GridView) this.findViewById(R.id.gridview);
        settingButton = (ImageView) this.findViewById(R.id.setting);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        this.searchBox = (EditText) this.findViewById(R.id.searchtext);
        final InputMethodManager inputManager = (InputMethodManager) 
        		 getSystemService(Context.INPUT_METHOD_SERVICE);    
        inputManager.hideSoftInputFromWindow(this.searchBox.getWindowToken(), 0);
        // TYPE_NULL keeps the soft keyboard from opening, so with the hide call above a tap only
        // reaches SearchClickListener.
        searchBox.setInputType(InputType.TYPE_NULL);				   
        
        gridView.setOnItemClickListener(new MainItemClickListener(this));
        settingButton.setOnClickListener(new SettingClickListener(this));
        searchBox.setOnClickListener(new SearchClickListener(this));
        AppUtils.checkNetwork();
        query = new AQuery(this);
        // Request parameters are the method name, this app's version name and the UMENG_CHANNEL
        // meta-data value.
        map.put("method", "api.setting.checkVersion");
        map.put("version", AppUtils.getVersionName(this));
        map.put("channel", AppUtils.getMetaData(this,"UMENG_CHANNEL"));
        query.ajax(System.getProperty("taozuowen.config.url", "http://api.example"), map, JSONObject.class, new MainConfigCallback(this));
        
        query = new AQuery(this);
        query.ajax(ApiUrls.buildApiUrl("api.common.getHotList"), JSONObject.class, 
        		new HotListCallback(this));
        
        adapter = new MainCategoryAdapter(this, this);
        gridView.setAdapter(adapter);
    }
	
    protected final void parseHotList(final JSONObject result) {
        hotTagIndices  = new ArrayList();
        final String hotList = result.optString("list");
        // Fewer than two characters cannot hold both brackets, so the list stays empty.
        if (hotList.length() < 2) {
            return;
        }
        // Example: list text ["A","B"] loses its brackets to "A","B" and splits into "A" and "B",
        // and each drops its quotes to A and B. Elements under two characters, or labels not in
        // FilterFactory.labels (index -1), are skipped.
        final String[] hots = hotList.substring(1,hotList.length()-1).split(",");
        for (int i = 0; i < hots.length; i++) {
            if (hots[i].length() < 2) {
                continue;
            }
            if (getIndex(hots[i].substring(1, hots[i].length()-1))!=-1) {
                hotTagIndices.add(getIndex(hots[i].substring(1, hots[i].length()-1)));
            }
        }
    }
    
    /**
     * Returns the first position of an exact match in FilterFactory.labels, or -1.
     */
    private static int getIndex(final String label) {
        int index = -1;
        for (int i = 0; i < FilterFactory.labels.length; i++) {
            if (label.equals(FilterFactory.labels[i])) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        boolean flag = true;
        // A second back release within 2100 ms
        // finishes the screen; otherwise a hint shows and the time is recorded. A back press goes
        // to super.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK ) {
             // Example: releases at 5000 ms and 6500 ms finish the screen (1500 < 2100), while a
             // second release at 8000 ms shows the hint again and resets the time.
             if (System.currentTimeMillis()-this.lastBackPressTime<2100) {
                this.finish();
            } else {
                AppUtils.showToast(this, R.string.tzw_exit_hint);
                lastBackPressTime = System.currentTimeMillis();
            }
        } else {
            flag = super.dispatchKeyEvent(event);
        }
        return flag;
    }
}
