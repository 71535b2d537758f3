/*
 * Part of the stand-in server (see StandInServer): the data it answers from, loaded from
 * standin/data.json on the class path, plus the words that searches have asked for and the
 * feedback it has been sent.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Data {

	/** One composition of the data file. */
	public static final class Composition {
		public long id;
		public String title;
		public String content;
		public int hits;
		public int stage;
		public int grade;
		public int genre;
		public int theme;
		public int words;
		/** Related tags: tag id to label, in the file's order. */
		public final Map<Integer, String> tags = new LinkedHashMap<>();
	}

	/** A stage, genre or theme: its id, the label the app matches, and the app category it counts toward. */
	public static final class Classify {
		public int id;
		public String label;
		public String category;
		/** For a genre: the stages that list it. */
		public final List<Integer> stages = new ArrayList<>();
	}

	/** One signature of the wisdom list. */
	public static final class Signature {
		public long id;
		public int tag;
		public String content;
		public int hits;
		public int zan;
		public int chou;
	}

	/** The newest version of the app that the data knows. */
	public static final class Version {
		public String version;
		public String link;
		public final List<String> desc = new ArrayList<>();
	}

	private final List<Composition> compositions = new ArrayList<>();
	private final Map<String, Integer> searchCounts = new LinkedHashMap<>();
	private final List<Classify> stages = new ArrayList<>();
	private final List<Classify> genres = new ArrayList<>();
	private final List<Classify> themes = new ArrayList<>();
	private final Map<Integer, String> signTags = new LinkedHashMap<>();
	private final List<Signature> signatures = new ArrayList<>();
	private final List<String> feedback = new ArrayList<>();
	private String signCategory;
	private int hotCount;
	private final Version latest = new Version();

	/** Reads standin/data.json from the class path. */
	public static Data load() {
		try (InputStream in = Data.class.getResourceAsStream("/standin/data.json")) {
			if (in == null) {
				throw new IllegalStateException("standin/data.json is not on the class path");
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return parse(new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)));
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("cannot read standin/data.json", e);
		}
	}

	private static Data parse(JSONObject root) throws JSONException {
		Data data = new Data();
		readClassify(root.getJSONArray("stages"), data.stages);
		readClassify(root.getJSONArray("genres"), data.genres);
		readClassify(root.getJSONArray("themes"), data.themes);
		Map<Integer, String> tagLabels = new LinkedHashMap<>();
		JSONArray tags = root.getJSONArray("tags");
		for (int i = 0; i < tags.length(); i++) {
			JSONObject t = tags.getJSONObject(i);
			tagLabels.put(t.getInt("t_id"), t.getString("label"));
		}
		JSONArray list = root.getJSONArray("compositions");
		for (int i = 0; i < list.length(); i++) {
			JSONObject o = list.getJSONObject(i);
			Composition c = new Composition();
			c.id = o.getLong("id");
			c.title = o.getString("title");
			c.content = o.getString("content");
			c.hits = o.getInt("hits");
			c.stage = o.getInt("stage");
			c.grade = o.getInt("grade");
			c.genre = o.getInt("genre");
			c.theme = o.optInt("theme");
			c.words = o.getInt("words");
			JSONArray ids = o.getJSONArray("tags");
			for (int j = 0; j < ids.length(); j++) {
				int tagId = ids.getInt(j);
				c.tags.put(tagId, tagLabels.get(tagId));
			}
			data.compositions.add(c);
		}
		data.signCategory = root.getString("sign_category");
		JSONArray signTags = root.getJSONArray("sign_tags");
		for (int i = 0; i < signTags.length(); i++) {
			JSONObject t = signTags.getJSONObject(i);
			data.signTags.put(t.getInt("tag_id"), t.getString("tag_name"));
		}
		JSONArray signs = root.getJSONArray("signatures");
		for (int i = 0; i < signs.length(); i++) {
			JSONObject o = signs.getJSONObject(i);
			Signature s = new Signature();
			s.id = o.getLong("id");
			s.tag = o.getInt("tag_id");
			s.content = o.getString("content");
			s.hits = o.getInt("hits");
			s.zan = o.getInt("zan");
			s.chou = o.getInt("chou");
			data.signatures.add(s);
		}
		data.hotCount = root.getInt("hot_count");
		JSONObject version = root.getJSONObject("version");
		data.latest.version = version.getString("version");
		data.latest.link = version.getString("link");
		JSONArray desc = version.getJSONArray("desc");
		for (int i = 0; i < desc.length(); i++) {
			data.latest.desc.add(desc.getString(i));
		}
		return data;
	}

	private static void readClassify(JSONArray array, List<Classify> into) throws JSONException {
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			Classify c = new Classify();
			c.id = o.getInt("id");
			c.label = o.getString("label");
			c.category = o.getString("category");
			JSONArray st = o.optJSONArray("stages");
			if (st != null) {
				for (int j = 0; j < st.length(); j++) {
					c.stages.add(st.getInt(j));
				}
			}
			into.add(c);
		}
	}

	public List<Composition> compositions() {
		return compositions;
	}

	public List<Classify> stages() {
		return stages;
	}

	public List<Classify> genres() {
		return genres;
	}

	public List<Classify> themes() {
		return themes;
	}

	/** Sign tag id to name. */
	public Map<Integer, String> signTags() {
		return signTags;
	}

	public List<Signature> signatures() {
		return signatures;
	}

	/** The app category that the signatures count toward in the hot list. */
	public String signCategory() {
		return signCategory;
	}

	/** How many categories the hot list names. */
	public int hotCount() {
		return hotCount;
	}

	/** The newest version; its fields may be changed to play another release. */
	public Version latestVersion() {
		return latest;
	}

	/** Counts one search for word; the Thrift hotWords call ranks by these counts. */
	public synchronized void recordSearch(String word) {
		searchCounts.merge(word, 1, Integer::sum);
	}

	public synchronized Map<String, Integer> searchCounts() {
		return new LinkedHashMap<>(searchCounts);
	}

	/** Keeps one feedback text. */
	public synchronized void addFeedback(String text) {
		feedback.add(text);
	}

	public synchronized List<String> feedback() {
		return new ArrayList<>(feedback);
	}
}
