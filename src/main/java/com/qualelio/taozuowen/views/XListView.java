/*
 * A ListView with a pull-down header for refresh and a footer for loading more, reporting both to
 * an XListListener. onTouchEvent grows the header as the top of the list is dragged, and a release
 * past refreshThreshold starts a refresh. resetHeaderHeight then animates the header with a
 * Scroller that computeScroll applies on each frame. The view acts as its own scroll listener,
 * forwards events to the listener set by the caller, and starts loading more once the list reaches
 * a collapsed footer. The refreshing and loadingMore flags stay set until stopRefresh or
 * stopLoadMore is called.
 */
package com.qualelio.taozuowen.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.qualelio.taozuowen.R;

public class XListView extends ListView implements AbsListView.OnScrollListener {
	/**
	 * -1 means there is no reference Y yet, so the next touch event starts from its own position.
	 */
	private float lastY = -1;
	private Scroller mScroller;
	private OnScrollListener userScrollListener;
	private XListListener refreshListener;
	//use on refresh
	private boolean pullRefreshEnabled = true;
	private boolean refreshing = false;
	
	//use for load more
	private boolean pullUpEnabled;
	private boolean loadingMore;
	private boolean footerAdded = false;
	private long lastLoadTime = 0;
	
	private XFooterView footerView;
	private LinearLayout footerContainer;
	/**
	 * The last count from onScroll, header and footer included; the touch code compares the last
	 * visible position with it.
	 */
	private int totalItemCount;
	
	XHeaderView headerView;
	RelativeLayout headerContent;
	private TextView headerTimeView;
	int refreshThreshold;
	/**
	 * 0 makes computeScroll drive the header height; any other value drives the footer's bottom
	 * margin.
	 */
	private int scrollTarget;
	
	private Handler refreshHandler = new XListRefreshHandler(this); 
	private Handler showHeaderHandler = new XListStateHandler(this);

	public XListView(Context context) {
		super(context);
		initView(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		// XListView need the scroll event, and it will dispatch the event to
		// user's listener (as a proxy).
		mScroller = new Scroller(context, new DecelerateInterpolator());
		// The superclass setter is used because this class's setOnScrollListener only stores the
		// caller's listener.
		super.setOnScrollListener(this);

		// init header view
		headerView = new XHeaderView(context);
		headerContent = (RelativeLayout) headerView.findViewById(R.id.header_content);
		headerTimeView = (TextView) headerView.findViewById(R.id.header_hint_time);
		addHeaderView(headerView);

		// init footer view
		footerView = new XFooterView(context);
		// init footer container
		footerContainer = new LinearLayout(context);
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		lParams.gravity = Gravity.CENTER;
		footerContainer.addView(footerView, lParams);

		ViewTreeObserver observer = headerView.getViewTreeObserver();
		if (observer != null) {
			observer.addOnGlobalLayoutListener(new HeaderLayoutListener(this));
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added only once and before super.setAdapter, because older platform
		// versions reject footers added after an adapter is set.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerContainer);
		}
		super.setAdapter(adapter);
	}

	public final void enablePullRefresh() {
		pullRefreshEnabled = true;
		if (!pullRefreshEnabled) { // disable, hide the content
			headerContent.setVisibility(View.INVISIBLE);
		} else {
			headerContent.setVisibility(View.VISIBLE);
		}
	}

	public final void enablePullLoad() {
		pullUpEnabled = true;
		if (!pullUpEnabled) {
			footerView.setBottomMargin(0);
			footerView.hide();
			footerView.setPadding(0, 0, 0, footerView.getHeight() * (-1));
			footerView.setOnClickListener(null);
		} else {
			loadingMore = false;
			footerView.setPadding(0, 0, 0, 0);
			footerView.setState(XFooterView.STATE_NORMAL);
			footerView.setOnClickListener(new XListFooterClickListener(this));
		}
	}

	public final void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			// refreshing is cleared first so that resetHeaderHeight takes the header to 0 instead
			// of holding it at refreshThreshold.
			resetHeaderHeight();
		}
	}
	
	public final void stopLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			footerView.setState(XFooterView.STATE_NORMAL);
		}
	}

	public final void setRefreshTime(final String time) {
		headerTimeView.setText(time);
	}

	private void checkScrollCallback() {
		if (userScrollListener instanceof XListScrollListener) {
			
		}
	}

	private void resetHeaderHeight() {
		// Example: a height of 200 with a threshold of 100 scrolls by -100 to rest at 100 while
		// refreshing, and otherwise by -200 to 0, over 400 ms.
		int height = headerView.getVisibleHeight();
		if (height == 0){
			return;
		}
		// A refreshing header that is already at or under the threshold is left where it is.
		if (refreshing && height <= refreshThreshold) {
			return;
		}
		int finalHeight = 0;
		if (refreshing && (height > refreshThreshold)) {
			finalHeight = refreshThreshold;
		}
		scrollTarget = 0;
		mScroller.startScroll(0, height, 0, finalHeight - height, 400);
		invalidate();
	}

	final void startLoadMore() {
		// Calls within 500 ms of the previous attempt are dropped; the time is stamped before the
		// loadingMore check, so attempts made during a load also restart the window.
		if (System.currentTimeMillis() - lastLoadTime < 500) {
			return;
		}
		lastLoadTime = System.currentTimeMillis();
        if (loadingMore) {
        	return;
        }
        loadingMore = true;
        footerView.setState(XFooterView.STATE_LOADING);
        if (refreshListener != null) {
            refreshListener.onLoadMore();
        }
    }
	
	public final void startRefresh() {
        // Only queues message 0 for refreshHandler 10 ms later; no state changes here.
        refreshHandler.sendEmptyMessageDelayed(0, 10l);
    }

    public final void refresh() {
        loadingMore = false;
        footerView.hide();

        refreshing = true;
        showHeaderHandler.sendEmptyMessageDelayed(0, 10l);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * 处理触屏事件: 当第一个条目在顶部且继续往下拉时, 拉动列表头部
     */
	@Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean ret = false;
        // Takes the reference from this event if none is held, such as after the reset below.
        if (lastY == -1) lastY = e.getRawY();

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
            	//get the moved distance
                final float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                // The header is pulled when the first row is at the top and either the header is
                // already open or the finger moves down, so an open header also shrinks when
                // dragged up.
                if (getFirstVisiblePosition() == 0 && (headerView.getVisibleHeight() > 0 || deltaY > 0)) {
                    //first item on top and now pull down, move the header
                    headerView.setVisibleHeight((int) (deltaY / OFFSET_RADIO) + headerView.getVisibleHeight());
                    if (pullRefreshEnabled && !refreshing) {
						// Past refreshThreshold the header shows the ready state, otherwise the
						// normal state; this state is not touched during a refresh.
						if (headerView.getVisibleHeight() > refreshThreshold) {
							headerView.setState(XHeaderView.STATE_READY);
						} else {
							headerView.setState(XHeaderView.STATE_NORMAL);
						}
                    }
                    // Keeps the list pinned to its first row while the header grows.
                    setSelection(0);
                    checkScrollCallback();
                } 
                else if (getLastVisiblePosition() == totalItemCount - 1 
                		&& footerView.getBottomMargin() <= 0 && deltaY < 0){
                	
                }
                break;
            default:
                // Every action other than down and move, such as up or cancel, ends the gesture
                // and clears the reference.
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // Releasing with the header past refreshThreshold starts a refresh unless one
                    // is already running; while refreshing, the resetHeaderHeight call below
                    // settles at the threshold instead of 0.
                    if (pullRefreshEnabled && !refreshing && headerView.getVisibleHeight() > refreshThreshold) {
                        refreshing = true;
                        headerView.setState(XHeaderView.STATE_LOADING);
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                } 
                else if (getLastVisiblePosition() == totalItemCount - 1) {
                	// invoke load more.
                    if (pullUpEnabled && footerView.getBottomMargin() > 50) {
                        startLoadMore();
                    }
                }
                
                break;
        }
        try {
            ret = super.onTouchEvent(e);
        } catch (Exception ignored) {}
        return ret;
    }
	
	private static final float OFFSET_RADIO = 1.8f;
	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			if (scrollTarget == 0) {
				headerView.setVisibleHeight(mScroller.getCurrY());
			} else {
				footerView.setBottomMargin(mScroller.getCurrY());
			}
			postInvalidate();
			checkScrollCallback();
		}
		super.computeScroll();
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// The listener is only stored; the list stays the real scroll listener and forwards each
		// event.
		userScrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (userScrollListener != null) {
			userScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.totalItemCount = totalItemCount;
		if (userScrollListener != null) {
			userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);	
		}
		
		if (footerView != null) {
			// When every row fits on screen the footer is hidden and no load starts.
			if (visibleItemCount == totalItemCount) {
				footerView.hide();
			} 
			else if (pullUpEnabled) {
				// Example: first item 10, 8 visible and 18 in total gives 18 >= 18, so the bottom
				// is reached.
				final boolean isBottom = firstVisibleItem + visibleItemCount >= totalItemCount;
	            // Loads only when no load is running and the footer is collapsed; the footer is
	            // shown before the load starts.
	            if (!loadingMore && isBottom && footerView.isCollapsed()) {
	                footerView.show();
	                startLoadMore();
	            }
			}
		}
	}

	public final void setRefreshListener(XListListener listener) {
		this.refreshListener = listener;
	}
	
}
