/*
 * Part of the stand-in server (see StandInServer), not the real service: the Thrift search
 * service at StandInServer.THRIFT_PATH. It takes HTTP POSTs in the binary protocol, reads the
 * app's own com.selvirix.model argument structs and replies with its result structs, computed
 * from Data: wordSuggest and hotWords.
 */
package standin;

import com.selvirix.model.HotWordsArgs;
import com.selvirix.model.HotWordsResult;
import com.selvirix.model.WordSuggestArgs;
import com.selvirix.model.WordSuggestResult;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

final class ThriftHandler implements HttpHandler {
	private final Data data;

	ThriftHandler(Data data) {
		this.data = data;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			if (!"POST".equals(exchange.getRequestMethod())) {
				exchange.sendResponseHeaders(405, -1);
				return;
			}
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			try (InputStream body = exchange.getRequestBody()) {
				TProtocol in = new TBinaryProtocol(new TIOStreamTransport(body));
				TProtocol out = new TBinaryProtocol(new TIOStreamTransport(reply));
				serve(in, out);
			} catch (TException e) {
				exchange.sendResponseHeaders(400, -1);
				return;
			}
			byte[] bytes = reply.toByteArray();
			exchange.getResponseHeaders().set("Content-Type", "application/x-thrift");
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(bytes);
			}
		} finally {
			exchange.close();
		}
	}

	/** Reads one call message and writes its reply, or a TApplicationException for an unknown name. */
	private void serve(TProtocol in, TProtocol out) throws TException {
		TMessage call = in.readMessageBegin();
		TBase result;
		if ("wordSuggest".equals(call.name)) {
			WordSuggestArgs args = new WordSuggestArgs();
			args.read(in);
			WordSuggestResult res = new WordSuggestResult();
			res.success = wordSuggest(args.input == null ? "" : args.input, args.num);
			result = res;
		} else if ("hotWords".equals(call.name)) {
			HotWordsArgs args = new HotWordsArgs();
			args.read(in);
			HotWordsResult res = new HotWordsResult();
			res.success = hotWords(args.pageNum, args.pageSize);
			result = res;
		} else {
			TProtocolUtil.skip(in, TType.STRUCT);
			result = null;
		}
		in.readMessageEnd();
		if (result == null) {
			out.writeMessageBegin(new TMessage(call.name, TMessageType.EXCEPTION, call.seqid));
			new TApplicationException(TApplicationException.UNKNOWN_METHOD,
					"Invalid method name: '" + call.name + "'").write(out);
		} else {
			out.writeMessageBegin(new TMessage(call.name, TMessageType.REPLY, call.seqid));
			result.write(out);
		}
		out.writeMessageEnd();
		out.getTransport().flush();
	}

	/** Words of the data (tag labels, searched words) that start with input, most held first, at most num. */
	Map<String, Integer> wordSuggest(String input, int num) {
		Map<String, Integer> counts = new LinkedHashMap<>();
		for (String word : vocabulary(data.searchCounts())) {
			if (word.startsWith(input)) {
				counts.put(word, holding(word));
			}
		}
		List<String> words = new ArrayList<>(counts.keySet());
		words.sort((a, b) -> counts.get(b) - counts.get(a));
		Map<String, Integer> out = new LinkedHashMap<>();
		for (String word : words.subList(0, Math.max(0, Math.min(num, words.size())))) {
			out.put(word, counts.get(word));
		}
		return out;
	}

	/**
	 * Words ranked by how often they were searched, then by how many compositions hold them; page
	 * pageNum (from 1) of pageSize words, each with its search count.
	 */
	Map<String, Integer> hotWords(int pageNum, int pageSize) {
		Map<String, Integer> searches = data.searchCounts();
		Map<String, Integer> held = new LinkedHashMap<>();
		for (String word : vocabulary(searches)) {
			held.put(word, holding(word));
		}
		List<String> words = new ArrayList<>(held.keySet());
		words.sort((a, b) -> {
			int bySearch = searches.getOrDefault(b, 0) - searches.getOrDefault(a, 0);
			return bySearch != 0 ? bySearch : held.get(b) - held.get(a);
		});
		Map<String, Integer> out = new LinkedHashMap<>();
		int from = Math.max(0, (pageNum - 1) * pageSize);
		for (int i = from; i < words.size() && i < from + pageSize; i++) {
			out.put(words.get(i), searches.getOrDefault(words.get(i), 0));
		}
		return out;
	}

	/** The tag labels of all compositions, then the searched words, without repeats. */
	private Set<String> vocabulary(Map<String, Integer> searches) {
		Set<String> words = new LinkedHashSet<>();
		for (Data.Composition c : data.compositions()) {
			words.addAll(c.tags.values());
		}
		for (String word : searches.keySet()) {
			if (!word.trim().isEmpty()) {
				words.add(word);
			}
		}
		return words;
	}

	/** How many compositions hold word in their title, content or tags. */
	private int holding(String word) {
		int n = 0;
		for (Data.Composition c : data.compositions()) {
			if (contains(c.title, word) || contains(c.content, word) || c.tags.values().stream().anyMatch(t -> contains(t, word))) {
				n++;
			}
		}
		return n;
	}

	private static boolean contains(String text, String word) {
		return text != null && text.contains(word);
	}
}
