/*
 * Callback that receives the index of the chosen option.
 */
package com.qualelio.taozuowen.views;

public interface OnOptionSelectedListener {

	public void onSelected(int position);
}
