/*
 * Callback for a text size option change and for night mode turning on or off.
 */
package com.qualelio.taozuowen.views;

public interface ReadingSettingsCallback {

	public void onTextSizeChanged(final int option);
	
	public void onNightModeChanged(final boolean on);
}
