/*
 * Part of the stand-in server (see StandInServer): a stand-in for the speech server, not a
 * recognizer. It takes the audio that RecognizerBase posts (16-bit little-endian mono PCM) and
 * answers in the server's wire form (see cn.gardario.asr.AsrEngine): lines of raw token text,
 * "P " before a partial piece and "F " before the last. Audio whose samples all stay near zero is
 * silence and is answered with an utterance of no words; any other audio is answered with the
 * phrase the server was started with, as the one being spoken, cut into pieces: Latin words
 * whole, runs of Chinese characters two at a time, punctuation as the pause token <SIL>.
 * A body that is not whole 16-bit samples, or is empty, gets status 400.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SpeechHandler implements HttpHandler {
	/** Samples within this distance of zero count as silence. */
	static final int SILENCE_LEVEL = 200;

	private static final Pattern UNIT = Pattern.compile("\\p{IsHan}{1,2}|\\p{P}+|[^\\s\\p{IsHan}\\p{P}]+");

	private final String spokenPhrase;

	public SpeechHandler(String spokenPhrase) {
		this.spokenPhrase = spokenPhrase == null ? "" : spokenPhrase;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		byte[] audio = readBody(exchange.getRequestBody());
		if (!"POST".equalsIgnoreCase(exchange.getRequestMethod()) || audio.length == 0 || audio.length % 2 != 0) {
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
			return;
		}
		List<String> pieces = isSilence(audio) ? new ArrayList<String>() : pieces(spokenPhrase);
		StringBuilder answer = new StringBuilder();
		if (pieces.isEmpty()) {
			answer.append("F <s></s>\n");
		}
		for (int i = 0; i < pieces.size(); i++) {
			boolean last = i == pieces.size() - 1;
			answer.append(last ? "F " : "P ").append(i == 0 ? "<s>" : "").append(pieces.get(i))
					.append(last ? "</s>" : "").append('\n');
		}
		byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static boolean isSilence(byte[] pcm) {
		for (int i = 0; i + 1 < pcm.length; i += 2) {
			int sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
			if (Math.abs(sample) > SILENCE_LEVEL) {
				return false;
			}
		}
		return true;
	}

	/** The phrase in raw token pieces; a pause ends the piece before it. */
	static List<String> pieces(String phrase) {
		List<String> pieces = new ArrayList<>();
		Matcher m = UNIT.matcher(phrase);
		while (m.find()) {
			String unit = m.group();
			if (!unit.matches("\\p{P}+")) {
				pieces.add(unit);
			} else if (!pieces.isEmpty()) {
				pieces.set(pieces.size() - 1, pieces.get(pieces.size() - 1) + "<SIL>");
			}
		}
		return pieces;
	}

	private static byte[] readBody(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
