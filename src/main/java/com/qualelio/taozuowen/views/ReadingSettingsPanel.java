/*
 * A drop-down panel for text size, screen brightness and night mode, with the values kept in the
 * "reading_setting" preferences. Each control writes through its own listener class, which saves
 * the value and, for text size and night mode, informs the callback. restore loads the saved
 * values into the controls, and toggle and hide open and close the popup. The showing flag is
 * cleared either by hide or 500 ms after a dismissal, through SettingsDismissListener and
 * SettingsDismissHandler.
 */
package com.qualelio.taozuowen.views;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class ReadingSettingsPanel {
	
	private View anchor;
	private PopupWindow window;
	private RadioSelectionPanel textSizePanel;
	private SeekBar brightnessBar;
	private RadioSelectionPanel nightModePanel;
	boolean showing;
	ReadingSettingsCallback callback;
	
	Activity mActivity;
	SharedPreferences prefs;
	Handler mHandler = new SettingsDismissHandler(this);
	
	public ReadingSettingsPanel(final Activity activity, final View anchor, final ReadingSettingsCallback callback) {
		mActivity = activity;
		this.callback = callback;
		prefs = mActivity.getSharedPreferences("reading_setting", Context.MODE_PRIVATE);
		
		final View view = activity.getLayoutInflater().inflate(R.layout.reading_setting_panel, null);
		textSizePanel = (RadioSelectionPanel) view.findViewById(R.id.text_size);
		brightnessBar = (SeekBar) view.findViewById(R.id.brightness);
		nightModePanel = (RadioSelectionPanel) view.findViewById(R.id.night_mode);
		final List items = new ArrayList();
		items.add(activity.getString(R.string.text_size_small));
		items.add(activity.getString(R.string.text_size_medium));
		items.add(activity.getString(R.string.text_size_large));
		// textSizeCallback is declared below, but as a field initializer it is assigned before
		// this constructor body runs.
		textSizePanel.setOptions(items, textSizeCallback);
		brightnessBar.setMax(255);
		brightnessBar.setOnSeekBarChangeListener(new BrightnessChangeListener(this));
		items.clear();
		items.add("");
		items.add(activity.getString(R.string.night_mode_open));
		items.add(activity.getString(R.string.night_mode_close));
		nightModePanel.setOptions(items, nightModeCallback);
		
		final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setOutsideTouchable(true);
		// PopupWindow closes on outside touches only when it has a background drawable, which is
		// why this empty drawable is set.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setOnDismissListener(new SettingsDismissListener(this));
		window = popup;
		this.anchor = anchor;
		
		showing = false;
	}
	
	public final void restore() {
		// Defaults: text size 1 is the second option, medium, and night mode 2 is the third
		// option, close, so night mode starts off.
		textSizePanel.setSelection(prefs.getInt("text_size", 1));
		// setProgress calls the brightness listener when the value changes, and the listener
		// applies and saves the value again.
		brightnessBar.setProgress(prefs.getInt("brightness", AppUtils.getScreenBrightness(mActivity)));
		nightModePanel.setSelection(prefs.getInt("night_mode", 2));
	}
	
	public final void toggle() {
		if (!showing) {
			// The last dismissal's pending clear must not mark this new opening closed.
			mHandler.removeMessages(0);
			showing = true;
			window.showAsDropDown(anchor, 0, 1);
		}
	}
	
	public final void hide() {
		if (showing) {
			window.dismiss();
			showing = false;
		}
	}
	
	public final boolean isShowing() {
		return showing;
	}
	
	private OnOptionSelectedListener textSizeCallback
		= new TextSizeOptionListener(this);

	
	private OnOptionSelectedListener nightModeCallback
		= new NightModeOptionListener(this);
	
}
