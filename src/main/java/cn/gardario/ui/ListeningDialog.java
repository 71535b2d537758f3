/*
 * Shows the progress of one recognition and forwards the user's choices to a DialogCallback. The
 * recognizer drives it through onInitRecorder, onRecordingStarted, setVolume, onRecordingStopped
 * and showError. These only switch the state text, the volume bar and the buttons; onInitRecorder
 * is the only one of them that calls back. The say-over button is enabled by onRecordingStarted
 * and disabled again by onRecordingStopped and onInitRecorder. The views are looked up once in the
 * constructor, so the layout must hold every id named there.
 */
package cn.gardario.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualelio.taozuowen.R;

/**
 * The listening dialog: the state line, the volume bar, and the buttons "say over", cancel and,
 * after an error that offers it, the network settings. Showing it calls DialogCallback.onStart;
 * the back key cancels like the cancel button.
 */
public class ListeningDialog extends Dialog implements View.OnClickListener {
	private final DialogCallback callback;
	private TextView stateText;
	private ProgressBar volumeBar;
	private Button sayOverButton;
	private Button settingButton;

	public ListeningDialog(Context context, DialogCallback callback) {
		super(context);
		this.callback = callback;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.listening_dialog);
		stateText = (TextView) findViewById(R.id.voice_state);
		volumeBar = (ProgressBar) findViewById(R.id.voice_volume);
		sayOverButton = (Button) findViewById(R.id.voice_say_over);
		settingButton = (Button) findViewById(R.id.voice_setting);
		sayOverButton.setOnClickListener(this);
		settingButton.setOnClickListener(this);
		findViewById(R.id.voice_cancel).setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		callback.onStart();
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the back key never closes the dialog by itself; closing is left
		// to the callback.
		callback.onCancel();
	}

	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.voice_say_over) {
			callback.onSayOver();
		} else if (id == R.id.voice_setting) {
			callback.onSetting();
		} else {
			// Every other view with this listener is the cancel button.
			callback.onCancel();
		}
	}

	/**
	 * Puts the dialog back to its first state and has the recorder started.
	 */
	public void onInitRecorder() {
		stateText.setText(R.string.voice_preparing);
		volumeBar.setProgress(0);
		volumeBar.setVisibility(View.VISIBLE);
		sayOverButton.setVisibility(View.VISIBLE);
		sayOverButton.setEnabled(false);
		settingButton.setVisibility(View.GONE);
		// The views are reset before the callback, so the recorder starts behind the preparing
		// state.
		callback.onInitRecorder();
	}

	/**
	 * Shows msg in place of the recording; showSetting offers the network settings button.
	 */
	public void showError(String msg, boolean showSetting) {
		stateText.setText(msg);
		volumeBar.setVisibility(View.GONE);
		sayOverButton.setVisibility(View.GONE);
		settingButton.setVisibility(showSetting ? View.VISIBLE : View.GONE);
	}

	/**
	 * volume runs from 0 to 100.
	 */
	public void setVolume(int volume) {
		volumeBar.setProgress(volume);
	}

	public void onRecordingStarted() {
		stateText.setText(R.string.voice_speak_now);
		sayOverButton.setEnabled(true);
	}

	public void onRecordingStopped() {
		stateText.setText(R.string.voice_recognizing);
		volumeBar.setProgress(0);
		sayOverButton.setEnabled(false);
	}
}
