/*
 * A pull-to-refresh list that owns its item list, its adapter and an empty view placed beside it
 * in the same parent. setup must run first, because it creates the items and the adapter that
 * clear and refreshData use. Each pull calls loadData, which cancels any running LoadTask and
 * starts a new one, passing true for a refresh and false for load-more. refreshData stops both
 * indicators, updates the time label and shows the empty view when no items remain.
 */
package com.qualelio.taozuowen.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualelio.taozuowen.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 对XListView包装类
 */
public abstract class TListView extends XListView implements XListListener {

    public TListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private LoadTask refreshTask;
    List items;
    
    private Handler mHandler = new TListHandler(this);
    
    int pageSize = 30;
    /** Custom view when {@link #items} is empty. */
    private View mEmptyView;
    LoadCallback callback;
    /**
     * Adapter through which data is provided to the underlying list view.
     */
    BaseAdapter adapter;
    
    protected final void setup(LoadCallback callback) {
    	// The view is inflated with no root, so it starts without a parent and is added below to
    	// the list's own parent at full size. Because getParent() is cast to ViewGroup, setup
    	// fails if the list has no parent yet.
    	View emptyView = inflate(getContext(), R.layout.empty_view, null);
        
    	items = new ArrayList();
    	this.callback = callback;
    	this.mEmptyView = emptyView;
    	if(mEmptyView != null){
    		mEmptyView.setVisibility(View.GONE);
    		if (mEmptyView.getParent() != null && mEmptyView.getParent() != getParent()) {
				((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
			}
			if (mEmptyView.getParent() == null) {
				((ViewGroup) getParent()).addView(mEmptyView, LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
			}
    	}
        adapter = new TListAdapter(this);
        setAdapter(adapter);
        updateEmptyView(false);
        enablePullRefresh();
        enablePullLoad();
        //设置分页加载监听
        setRefreshListener(TListView.this);
        setRefreshTime(getUpdateTime());
    }
    
    protected void onEmptyViewShown(View emptyView) {
		// Nothing
	}
    
    private void updateEmptyView(boolean dataLoaded) {
		if (mEmptyView != null) {
			// true registers the empty view with the list and shows it, and false detaches and
			// hides it. refreshData passes items.isEmpty(), so the empty view appears only when
			// there are no items.
			this.setEmptyView(dataLoaded? mEmptyView: null);
			mEmptyView.setVisibility(dataLoaded? View.VISIBLE: View.GONE);
			if (dataLoaded) {
				onEmptyViewShown(mEmptyView);
			}
		}
	}
    
    @Override
	public final void onRefresh() {
		loadData(true);
	}

	@Override
	public final void onLoadMore() {
		loadData(false);
	}

	protected final void postDelayedMessage(long delayMillis) {
    	mHandler.sendEmptyMessageDelayed(0, delayMillis);
    }

	protected final void refreshData() {
		stopRefresh();
		stopLoadMore();
		setRefreshTime(getUpdateTime());
		updateEmptyView(items.isEmpty());
	}
    
    private void loadData(boolean clearmode) {
    	updateEmptyView(false);
    	// Only one load runs at a time: the previous task is cancelled before the new one starts.
    	cancelLoadTask();
		refreshTask = new LoadTask(this, clearmode);
		refreshTask.execute();
	}
    
    private void cancelLoadTask() {
    	if(refreshTask != null){
    		refreshTask.cancel(true);
			refreshTask = null;
		}
	}
    
    public final void clear(){
    	cancelLoadTask();
    	items.clear();
    	adapter.notifyDataSetInvalidated();
    	adapter.notifyDataSetChanged();
    }
    

	private String getUpdateTime() {
		// Month-day hour:minute label, formatted in the configuration locale.
		return new SimpleDateFormat("MM-dd HH:mm",
				getResources().getConfiguration().locale).format(new Date());
	}
	
	public final int getPageCount(){
		return pageSize;
	}
}
