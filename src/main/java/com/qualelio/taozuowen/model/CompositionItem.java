/*
 * Turns JSON replies from the article API into article records and carries them between screens as
 * Parcelables. parseSingle and parseList both require a top-level status of 0 before reading the
 * "article" field. parseSingle hands that field's text to parseArticle, while parseList walks
 * article.list and fills each record inline with the same field rules. Each record maps
 * related-tag ids to their labels. writeToParcel writes fields in the order CompositionItemCreator
 * reads them back, so the two must change together.
 */
package com.qualelio.taozuowen.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualelio.taozuowen.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompositionItem implements Parcelable {

    String title;
    String content;
    long id;
    int hits;
    /**
     * Keys are Integer tag ids (t_id) and values their String labels. Both parsers set this to a
     * fresh HashMap, which is empty when the reply has no tags.
     */
    Map relatedTags;
    /**
     * Android looks up this field by the name CREATOR when it rebuilds the object from a Parcel.
     */
    public static final Creator CREATOR = new CompositionItemCreator();

    /**
     * a_id and content are required, so a missing one throws JSONException and no item is made,
     * while title and hits fall back to "" and 0.
     */
    private static CompositionItem parseArticle(final String body) throws JSONException {
        final JSONObject result = new JSONObject(body);
        final CompositionItem item = new CompositionItem();
        item.setId(result.getLong("a_id"));
        item.setTitle(result.optString("title"));
        item.setContent(result.getString("content"));
        item.setHits(result.optInt("hits"));
        
        Map map = new HashMap();
        final JSONArray relatedTags = result.optJSONArray("related_tags");
        if (relatedTags != null && relatedTags.length() > 0) {
            for (int length = relatedTags.length(), i = 0; i < length; i++) {
                final JSONObject tagItem = relatedTags.getJSONObject(i);
                // A duplicate t_id keeps the last label seen for it.
                map.put(tagItem.getInt("t_id"), tagItem.getString("label"));
            }
        }
        item.setRelatedTags(map);   
        return item;
    }

    public static CompositionItem parseSingle(final String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                final JSONObject result = new JSONObject(response);
                final int status = result.getInt("status");
                if (status == 0) {
                    // The article value is parsed as a second JSON document, so it must hold JSON
                    // object text.
                    return parseArticle(result.getString("article"));
                }
            } catch (JSONException je) {
                AppUtils.debug("CompositionItem parseSingle JSONException: " + je.getMessage());
            }
        }
        // Reached on empty input, a non-zero status or any parse error, all of which give null.
        return null;
    }

    /**
     * Never returns null: empty input, a non-zero status, or a missing article or list each give
     * an empty list.
     */
    public static List parseList(final String response) {
        final List list = new ArrayList();
        if (!TextUtils.isEmpty(response)) {
            try {
                final JSONObject result = new JSONObject(response);
                final int status = result.getInt("status");
                if (status == 0) {
                    final JSONObject articleObj = result.optJSONObject("article");
                    if (articleObj != null) {
                        final JSONArray arrayObj = articleObj.optJSONArray("list");
                         
                        if (arrayObj != null) {
                            for (int length = arrayObj.length(), i = 0; i < length; i++) {
                                // Each element is taken as text and parsed again as its own
                                // object.
                                final JSONObject resultJson = new JSONObject(arrayObj.getString(i));
                                final CompositionItem item = new CompositionItem();
                                item.setId(resultJson.getLong("a_id"));
                                item.setTitle(resultJson.optString("title"));
                                item.setContent(resultJson.getString("content"));
                                item.setHits(resultJson.optInt("hits"));
                                final Map relatedMap = new HashMap();
                                final JSONArray relatedTags = resultJson.optJSONArray("related_tags");
                                if (relatedTags != null && relatedTags.length() > 0) {
                                    for (int tagsLength = relatedTags.length(), j = 0; j < tagsLength; j++) {
                                        final JSONObject tagItem = relatedTags.getJSONObject(j);
                                        relatedMap.put(tagItem.getInt("t_id"), tagItem.getString("label"));
                                    }
                                }
                                item.setRelatedTags(relatedMap);
                                list.add(item);
                            }
                        }
                    }
                }
            } catch (JSONException je) {
                // Items added before the failure stay in the list; if the third of five entries
                // lacks content, the first two are returned.
                AppUtils.debug("CompositionItem parseList JSONException: " + je.getMessage());
            }
        }
        return list;
    }

    public final long getId() {
        return this.id;
    }
    
    public final void setId(long value) {
        this.id = value;
    }
    
    public final String getTitle() {
        return this.title;
    }
    
    public final void setTitle(String value) {
        this.title = value;
    }
    
    public final String getContent() {
        return this.content;
    }
    
    public final void setContent(String value) {
        this.content = value;
    }
    public final int getHits() {
        return this.hits;
    }
    
    public final void setHits(int value) {
        this.hits = value;
    }
    
    public final Map getRelatedTags() {
        return this.relatedTags;
    }

    public final void setRelatedTags(Map value) {
        this.relatedTags = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, title, content, hits, tags, and createFromParcel reads in exactly this
        // order.
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(hits);
        dest.writeMap(relatedTags);
    }
}
