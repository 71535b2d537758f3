/*
 * Builds the request for one recognition and turns the end codes of a recognition into user-facing
 * errors. send opens a new HTTP connection on every call and streams the whole audio array at a
 * fixed length. It hands back a reader over the answer, which the caller must read and close.
 * Nothing is kept between calls except the app key and the ServerConfig. getError maps the code a
 * RecognizerBase session ends with to a USCError, and every code it doesn't name, ERROR_SERVER
 * included, gets the server message.
 */
package cn.gardario.asr;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import cn.gardario.asr.support.ServerAddress;
import cn.gardario.asr.support.ServerConfig;
import cn.gardario.common.USCError;

/**
 * Talks to the speech server and names the errors of a recognition.
 * <p>
 * The wire: the recorded audio (16 kHz, 16-bit little-endian mono PCM) is POSTed whole to
 * http://ip:port/asr?appkey=KEY, the ip and port of the language's ServerAddress. The server
 * answers 200 with UTF-8 lines of raw token text (&lt;s&gt;, &lt;/s&gt;, &lt;SIL&gt;), one line
 * a piece: "P " before a partial piece, "F " before the last piece, which ends the answer. Any
 * other status is a server error.
 */
public class AsrEngine {
	/**
	 * End codes of a recognition; RecognizerBase passes one of them to handleError, and getError
	 * turns it into a message.
	 */
	public static final int ERROR_NONE = 0;
	public static final int ERROR_RECORDER = 1;
	public static final int ERROR_NETWORK = 2;
	public static final int ERROR_SERVER = 3;

	/**
	 * The recorder and the Content-Type header both use this rate, so changing it changes what is
	 * recorded and what the server is told it receives.
	 */
	public static final int SAMPLE_RATE = 16000;
	static final String PATH = "/asr";

	private final String appKey;
	private final ServerConfig serverConfig = new ServerConfig();

	AsrEngine(String appKey) {
		this.appKey = appKey;
	}

	/**
	 * Posts the audio to the server of the language. Returns the reader of the answer's lines, or
	 * null when the server answers with an error status; a network failure throws.
	 */
	BufferedReader send(String language, byte[] audio) throws IOException {
		ServerAddress address = serverConfig.getServerAddress(language);
		// The port is kept as a short, so ports above 32767 read back negative.
		URL url = new URL("http://" + address.getIp() + ":" + (address.getPort() & 0xffff) + PATH
				+ "?appkey=" + URLEncoder.encode(appKey == null ? "" : appKey, "UTF-8"));
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(20000);
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "audio/L16; rate=" + SAMPLE_RATE + "; channels=1");
		// The body is streamed without being buffered first, so exactly audio.length bytes must
		// then be written.
		connection.setFixedLengthStreamingMode(audio.length);
		OutputStream out = connection.getOutputStream();
		out.write(audio);
		out.close();
		// getResponseCode completes the exchange; on a non-200 answer the connection is dropped
		// here, since no reader goes out that could close it.
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			connection.disconnect();
			return null;
		}
		return new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
	}

	/**
	 * The error of a code, or null for ERROR_NONE.
	 */
	public USCError getError(int code) {
		switch (code) {
		case ERROR_NONE:
			return null;
		case ERROR_RECORDER:
			return new USCError("录音设备无法启动");
		case ERROR_NETWORK:
			return new USCError("网络不可用");
		default:
			return new USCError("语音服务出错");
		}
	}
}
