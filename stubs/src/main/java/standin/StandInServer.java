/*
 * Stand-in server, not the real service: one local HTTP server that plays the app's three
 * servers (the JSON API, the Thrift search service and the speech recognizer) and computes
 * its answers from its own data file, stubs/src/main/resources/standin/data.json.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class StandInServer {
	/** The path that ServiceConnection names for the Thrift service. */
	public static final String THRIFT_PATH = "/thrift/zwThriftService";
	/** The path that RecognizerBase posts audio to. */
	public static final String SPEECH_PATH = "/asr";

	private final HttpServer server;
	private final Data data;

	private StandInServer(HttpServer server, Data data) {
		this.server = server;
		this.data = data;
	}

	/**
	 * Starts the server on the loopback address; port 0 takes a free port. spokenPhrase is what
	 * the speech stand-in hears in any audio that is not silence.
	 */
	public static StandInServer start(int port, String spokenPhrase) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		Data data = Data.load();
		StandInServer standIn = new StandInServer(http, data);
		http.createContext("/", new ApiHandler(data));
		http.createContext(THRIFT_PATH, new ThriftHandler(data));
		http.createContext(SPEECH_PATH, new SpeechHandler(spokenPhrase));
		http.start();
		return standIn;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public Data data() {
		return data;
	}

	/** Sets the settings that point each of the app's server addresses at this server. */
	public void pointAppHere() {
		String base = "http://127.0.0.1:" + port();
		System.setProperty("taozuowen.api.url", base);
		System.setProperty("taozuowen.config.url", base);
		System.setProperty("taozuowen.thrift.url", base + THRIFT_PATH);
		System.setProperty("asr.server", "127.0.0.1:" + port());
	}

	public void stop() {
		server.stop(0);
	}

	/** Runs the server alone: args are the port and the phrase the speech stand-in hears. */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
		StandInServer standIn = start(port, args.length > 1 ? args[1] : "");
		System.out.println("stand-in server on port " + standIn.port());
	}
}
