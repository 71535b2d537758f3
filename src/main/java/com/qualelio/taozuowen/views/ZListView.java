/*
 * A list that loads articles from one of three API methods, picks the paging parameter by request
 * type, and shows a network-aware empty message. requestList stores the URL, parameters and word
 * filter, installs a CompositionViewFactory, and then starts a refresh, or a word search when a
 * word is given. searchWord clears the list, writes the encoded word into the shared parameter map
 * and refreshes.
 */
package com.qualelio.taozuowen.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.qualelio.taozuowen.ApiUrls;
import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.util.AppUtils;

import java.net.URLEncoder;
import java.util.Map;

public class ZListView extends TListView {

    boolean isWordSearch;
    String apiUrl;
    Map requestParams;
    String pageParamName;
    private String wordKey;
    String wordValue;

    public ZListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void onEmptyViewShown(View empty) {
        // The empty view must be a TextView; it shows the empty result text when a network is
        // available and the network error text otherwise.
        TextView emptyView = (TextView) empty;
        if (AppUtils.isNetworkAvailable(getContext())) {
            emptyView.setText(R.string.empty_result);
        } else {
            emptyView.setText(R.string.network_error);
        }
    }
    
    public final void loadListByType(Map params) {
        requestList("api.article.getListByType", params, "", "");
    }
    
    public final void loadWisdomList(Map params) {
    	requestList("api.article.getWisdomList", params, "", "");
    }

    public final void loadListByWords(Map params, String keyValue) {
        requestList("api.article.getListByWords", params, "word", keyValue);
    }
    
    private void requestList(final String apiMethod, Map params, final String keyParam, final String keyValue) {
        apiUrl = ApiUrls.buildApiUrl(apiMethod);
        requestParams = params;
        // Paging defaults to last_id, while word searches and the wisdom list page by page_id
        // instead, e.g. getListByWords with key "word" uses page_id.
        this.pageParamName = "last_id";
        isWordSearch = !TextUtils.isEmpty(keyParam);
        if (isWordSearch) {
            pageParamName = "page_id";
        }
        
        if (apiMethod.equals("api.article.getWisdomList")) {
        	this.pageParamName = "page_id";
        }

        wordKey = keyParam;
        wordValue = keyValue;

        setup(new CompositionViewFactory(this));

        // When a key is given but the value is empty, nothing loads until searchWord is called.
        if (!TextUtils.isEmpty(keyParam) && !TextUtils.isEmpty(keyValue)) {
            searchWord(keyValue);
        } else if (TextUtils.isEmpty(keyParam)) {
            startRefresh();
        }
    }

    public final void searchWord(final String keyValue) {
        assert !TextUtils.isEmpty(wordKey);
        clear();
        wordValue = keyValue;
        // This changes the caller's params map, and the one-argument encode uses the platform
        // default charset.
        requestParams.put(wordKey, URLEncoder.encode(keyValue));
        startRefresh();
    }
}
