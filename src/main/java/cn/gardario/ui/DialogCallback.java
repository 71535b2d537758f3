package cn.gardario.ui;

/**
 * What ListeningDialog asks of the recognizer behind it.
 */
public interface DialogCallback {
	/** The user has finished speaking. */
	void onSayOver();

	/** The user closes the dialog. */
	void onCancel();

	/** The dialog has been shown. */
	void onStart();

	/** The user asks for the network settings. */
	void onSetting();

	/** The dialog is ready for a new recording. */
	void onInitRecorder();
}
