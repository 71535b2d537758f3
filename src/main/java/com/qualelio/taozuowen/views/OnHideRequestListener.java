/*
 * Callback with no arguments, invoked when a hide is requested.
 */
package com.qualelio.taozuowen.views;

public interface OnHideRequestListener {
	
	public void onHideRequested();

}
