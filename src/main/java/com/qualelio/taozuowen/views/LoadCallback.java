/*
 * Contract a paged list uses to build item rows, work out the next page cursor and fetch one page.
 */
package com.qualelio.taozuowen.views;

import android.view.View;

import java.util.List;

public interface LoadCallback {
    View getView(Object data, View view);

    Object computeNextPage(List items, boolean prepend);

    List loadPage(int pageSize, Object pageId, boolean prepend);
}
