/*
 * Supplies a ZListView with composition rows and paged data. getView binds one CompositionItem to
 * a recycled or inflated row. computeNextPage works out the page or cursor to request from the
 * items already held. loadPage writes that cursor and the page size into the owner's shared
 * request parameters, then fetches and parses one page synchronously. Word search and the wisdom
 * list page by page number, and every other list pages by the id of its first or last item.
 */
package com.qualelio.taozuowen.views;

import android.view.LayoutInflater;
import android.view.View;

import com.qualelio.taozuowen.ApiUrls;
import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.util.ApiClient;
import com.qualelio.taozuowen.util.AppUtils;
import com.qualelio.taozuowen.model.CompositionItem;

import java.util.List;

final class CompositionViewFactory implements LoadCallback {
    final ZListView owner;

    CompositionViewFactory(ZListView view) {
        this.owner = view;
    }

    @Override
    public final View getView(Object data, View view) {
        CompositionItem item = (CompositionItem) data;
        CompositionItemView itemView;
        if (view == null) {
            itemView = (CompositionItemView) LayoutInflater.from(owner.getContext())
                    .inflate(R.layout.composition_list_item, null);
        } else {
            itemView = (CompositionItemView) view;
        }

        // Rows of the wisdom list are bound without a title, and all other lists highlight the
        // owner's search word.
        if (owner.apiUrl.equals(ApiUrls.buildApiUrl("api.article.getWisdomList")))
        {
            itemView.bindWithoutTitle(item);
        } else {
            itemView.bindWithKeyword(item, owner.wordValue);
        }

        return itemView;
    }

    @Override
    public final Object computeNextPage(List items, boolean prepend) {
        Object pageId = "";

        if (owner.isWordSearch || owner.apiUrl.equals(ApiUrls.buildApiUrl("api.article.getWisdomList"))) {
            // When prepending with items already held, the result is the Integer 0; with no items
            // it is the String "1".
            if (prepend) {
                if (items != null && items.size() > 0) {
                    pageId = 0;
                } else {
                    pageId = "1";
                }
            } else {
                // Page numbers come from the item count; with a page count of 10, 20 items give 20
                // / 10 + 1 = 3, while 25 items give 25 / 10 + 2 = 4.
                if (items != null && items.size() > 0) {
                    if ((items.size() % owner.getPageCount()) == 0) {
                        pageId = Integer.valueOf((items.size() / owner.getPageCount()) + 1);
                    } else {
                        pageId = Integer.valueOf((items.size() / owner.getPageCount()) + 2);
                    }
                } else {
                    pageId = "1";
                }
            }
        } else {
            // Cursor paging sends the first item's id when prepending and the last item's id when
            // appending; with no items the empty string is sent.
            if (items != null && items.size() > 0) {
                if (prepend) {
                    pageId = ((CompositionItem)items.get(0)).getId();
                } else {
                    pageId = ((CompositionItem) items.get(items.size() - 1)).getId();
                }
            }
        }

        return pageId;
    }

    @Override
    public final List loadPage(int pageSize, Object pageId, boolean prepend) {
        // Word search ignores the caller's page size and always uses the owner's page count.
        int curPageSize = owner.isWordSearch ? owner.getPageCount() : pageSize;

        if (!owner.isWordSearch) {
            owner.requestParams.put("data_type", prepend ? "1" : "0");
        }

        owner.requestParams.put("page_count", curPageSize + "");
        owner.requestParams.put(owner.pageParamName, pageId.toString());

        String result = ApiClient.request(owner.apiUrl, owner.requestParams);

        List items = CompositionItem.parseList(result);
        AppUtils.debug("return from loadSync");
        return items;
    }
}
