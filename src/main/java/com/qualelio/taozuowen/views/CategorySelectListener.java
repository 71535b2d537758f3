/*
 * Callback that receives the key of a category filter and the position picked in it.
 */
package com.qualelio.taozuowen.views;

public interface CategorySelectListener {
    void onSelected(String key, int position);
}
