/*
 * Callbacks for a refresh request and a request for more items.
 */
package com.qualelio.taozuowen.views;

public interface XListListener {
    void onRefresh();

    void onLoadMore();
}
