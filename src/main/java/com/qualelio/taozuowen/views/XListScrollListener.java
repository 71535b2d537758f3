/*
 * Plain AbsListView.OnScrollListener; the extension adds no methods.
 */
package com.qualelio.taozuowen.views;

import android.widget.AbsListView;

public interface XListScrollListener extends AbsListView.OnScrollListener {

}
