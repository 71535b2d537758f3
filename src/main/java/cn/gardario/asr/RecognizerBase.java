/*
 * Runs one voice recognition at a time. startRecording starts a Session on its own thread, which
 * records and then sends and reads the answer, posting every event as a Call to the main looper.
 * The session field is the only state the threads share. A Call reaches the subclass only while
 * its Session is still current, so replacing or dropping the session silences every call still
 * queued from the old thread. The END call clears the field before handleError, so a session
 * delivers at most one end.
 */
package cn.gardario.asr;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import cn.gardario.asr.support.CantoneseResultFormatter;
import cn.gardario.asr.support.ChineseResultFormatter;
import cn.gardario.asr.support.EnglishResultFormatter;
import cn.gardario.asr.support.ResultFormatter;

/**
 * Records from the microphone, sends the audio to the speech server and hands the formatted text
 * to the subclass. Recording and the server run on a worker thread; every call to the subclass
 * comes on the main thread, in this order: startListening (from startRecording), setVolume while
 * recording, stopListening when recording ends, appendResult for each piece of text, and
 * handleError once at the end (AsrEngine.ERROR_NONE when all went well). After cancel() nothing
 * more is called.
 */
public abstract class RecognizerBase {
	/** Recording ends by itself after this much audio. */
	private static final int MAX_SECONDS = 30;

	public Context context;

	protected AsrEngine engine;

	/**
	 * Bound to the main looper, so every Call runs on the main thread whichever thread posts it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/** The recognition whose calls reach the subclass; null when none runs. */
	private volatile Session session;

	public RecognizerBase(Context context, String appKey) {
		this.context = context;
		engine = new AsrEngine(appKey);
	}

	/**
	 * Starts a new recognition in the language of RecognizerConfig; one still running is
	 * dropped.
	 */
	public void startRecording() {
		startListening();
		drop();
		// The language is read once here; changing RecognizerConfig later doesn't touch a running
		// session.
		session = new Session(RecognizerConfig.getInstance().getLanguage());
		new Thread(session, "asr-recognizer").start();
	}

	/**
	 * Ends the recording; what was recorded is still recognized.
	 */
	public void stopRecording() {
		Session current = session;
		if (current != null) {
			// Only the flag is set and the session stays current, so the stop, the results and the
			// end of this recording still reach the subclass.
			current.stopped = true;
		}
	}

	/**
	 * Ends the recognition; the subclass hears nothing more of it.
	 */
	public void cancel() {
		drop();
	}

	private void drop() {
		Session current = session;
		// The field is cleared before the flag is set, so from here on no Call of the old session
		// passes the check in Call.run, even one already queued.
		session = null;
		if (current != null) {
			current.stopped = true;
		}
	}

	protected abstract void startListening();

	protected abstract void stopListening();

	protected abstract void setVolume(int volume);

	protected abstract void appendResult(String result, boolean last);

	protected abstract void handleError(int error);

	/**
	 * Any other language, null included, gets the Mandarin formatter.
	 */
	static ResultFormatter createFormatter(String language) {
		if ("english".equals(language)) {
			return new EnglishResultFormatter();
		} else if ("cantonese".equals(language)) {
			return new CantoneseResultFormatter();
		}
		return new ChineseResultFormatter();
	}

	/**
	 * The loudest sample of a chunk of 16-bit little-endian PCM, from 0 to 100.
	 */
	static int volumeOf(byte[] pcm, int length) {
		// Each sample is the low byte taken unsigned, ORed with the high byte shifted with its
		// sign, and the short cast keeps that sign. Example: bytes 0x00, 0x40 give 16384, so
		// volume 50; a sample of -32768 gives 32768 and so 100. An odd last byte is skipped.
		int peak = 0;
		for (int i = 0; i + 1 < length; i += 2) {
			int sample = Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8)));
			peak = Math.max(peak, sample);
		}
		return peak * 100 / 32768;
	}

	/**
	 * A call to the subclass, made on the main thread while its recognition is still the current
	 * one.
	 */
	private final class Call implements Runnable {
		static final int VOLUME = 0;
		static final int STOPPED = 1;
		static final int RESULT = 2;
		static final int END = 3;

		final Session owner;
		final int kind;
		final int value;
		final String text;
		final boolean last;

		Call(Session owner, int kind, int value, String text, boolean last) {
			this.owner = owner;
			this.kind = kind;
			this.value = value;
			this.text = text;
			this.last = last;
		}

		public void run() {
			// Calls of a session that is no longer current are thrown away, so the subclass hears
			// nothing after cancel or a new startRecording.
			if (session != owner) {
				return;
			}
			switch (kind) {
			case VOLUME:
				setVolume(value);
				break;
			case STOPPED:
				stopListening();
				break;
			case RESULT:
				appendResult(text, last);
				break;
			default:
				// Cleared before handleError, so a startRecording made from inside handleError
				// keeps its new session instead of having it nulled afterwards.
				session = null;
				handleError(value);
				break;
			}
		}
	}

	private final class Session implements Runnable {
		final String language;
		/**
		 * Set from other threads by stopRecording and drop and polled by the record loop, hence
		 * volatile.
		 */
		volatile boolean stopped;

		Session(String language) {
			this.language = language;
		}

		private void post(int kind, int value, String text, boolean last) {
			handler.post(new Call(this, kind, value, text, last));
		}

		public void run() {
			byte[] audio = record();
			// STOPPED is posted even when the microphone failed, so stopListening always comes
			// before the end.
			post(Call.STOPPED, 0, null, false);
			if (audio == null) {
				post(Call.END, AsrEngine.ERROR_RECORDER, null, false);
			} else if (session == this) {
				post(Call.END, recognize(audio), null, false);
			}
		}

		/**
		 * Reads the microphone until stopped, until it gives no more, or for MAX_SECONDS; null
		 * when it can't be opened.
		 */
		private byte[] record() {
			// One tenth of a second of 16-bit mono audio: 16000 / 10 samples times 2 bytes gives
			// 3200 bytes per read.
			byte[] buffer = new byte[AsrEngine.SAMPLE_RATE / 10 * 2];
			AudioRecord recorder;
			try {
				int minSize = AudioRecord.getMinBufferSize(AsrEngine.SAMPLE_RATE,
						AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
				// The recorder's own buffer holds at least two reads.
				recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, AsrEngine.SAMPLE_RATE,
						AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
						Math.max(minSize, buffer.length * 2));
			} catch (RuntimeException e) {
				return null;
			}
			// A recorder can be built without throwing and still fail to initialize; it is
			// released either way.
			if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
				recorder.release();
				return null;
			}
			ByteArrayOutputStream audio = new ByteArrayOutputStream();
			int lastVolume = -1;
			recorder.startRecording();
			// The cap is 16000 * 2 * 30 = 960000 bytes. It is checked before each read, so the
			// audio can pass it by less than one chunk.
			while (!stopped && audio.size() < AsrEngine.SAMPLE_RATE * 2 * MAX_SECONDS) {
				int read = recorder.read(buffer, 0, buffer.length);
				// A zero or negative read ends the recording as if stopped, and what was read so
				// far is kept.
				if (read <= 0) {
					break;
				}
				audio.write(buffer, 0, read);
				int volume = volumeOf(buffer, read);
				// A VOLUME call is posted only when the level changes, so repeats of the same
				// level are never queued.
				if (volume != lastVolume) {
					lastVolume = volume;
					post(Call.VOLUME, volume, null, false);
				}
			}
			recorder.stop();
			recorder.release();
			// A recording stopped before any read gives an empty array, not null, so it still goes
			// to the server.
			return audio.toByteArray();
		}

		/**
		 * Sends the audio and passes each piece of the answer through the language's formatter;
		 * empty pieces are not passed on. Gives the error code the recognition ends with.
		 */
		private int recognize(byte[] audio) {
			ResultFormatter formatter = createFormatter(language);
			try {
				BufferedReader reader = engine.send(language, audio);
				if (reader == null) {
					return AsrEngine.ERROR_SERVER;
				}
				boolean complete = false;
				String line;
				while (!complete && (line = reader.readLine()) != null) {
					// Only the first character decides the kind, and the first "F" line ends the
					// loop, so lines after it are never read.
					complete = line.startsWith("F");
					// The two-character prefix such as "P " is cut off; a line of two characters
					// or fewer gives empty text.
					String raw = line.length() > 2 ? line.substring(2) : "";
					String text = complete ? formatter.formatComplete(raw) : formatter.formatPartial(raw);
					if (text.length() > 0) {
						post(Call.RESULT, 0, text, complete);
					}
				}
				reader.close();
				// An answer that runs out without an "F" line counts as a server error, even if
				// partial pieces were already posted.
				return complete ? AsrEngine.ERROR_NONE : AsrEngine.ERROR_SERVER;
			} catch (IOException e) {
				// Failures to connect, send or read, including those thrown by send, all end as
				// the network error.
				return AsrEngine.ERROR_NETWORK;
			}
		}
	}
}
