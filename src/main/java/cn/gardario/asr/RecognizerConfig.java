/*
 * Holds one process-wide language setting, created by the first getInstance. RecognizerBase reads
 * it once per startRecording, so a change applies only to the next recognition.
 */
package cn.gardario.asr;

/**
 * The settings every recognizer reads when it starts a recording.
 */
public class RecognizerConfig {
	private static RecognizerConfig instance;

	/** "english", "cantonese", or anything else for Mandarin, as ServerConfig reads it. */
	private String language = "chinese";

	public static synchronized RecognizerConfig getInstance() {
		if (instance == null) {
			instance = new RecognizerConfig();
		}
		return instance;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getLanguage() {
		return language;
	}
}
