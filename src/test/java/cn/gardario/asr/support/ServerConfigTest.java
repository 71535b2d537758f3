package cn.gardario.asr.support;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class ServerConfigTest {

	/** Other tests of the run may have pointed the setting at the stand-in server. */
	private final String setting = System.getProperty("asr.server");

	/**
	 * Puts asr.server back as it was before the test, clearing it if it was unset, so later tests
	 * in the same JVM see the original value.
	 */
	@After
	public void restoreSetting() {
		if (setting == null) {
			System.clearProperty("asr.server");
		} else {
			System.setProperty("asr.server", setting);
		}
	}

	@Test
	public void eachLanguageHasItsAddressUnlessTheSettingGivesOne() {
		System.clearProperty("asr.server");
		ServerConfig config = new ServerConfig();
		ServerAddress english = config.getServerAddress("english");
		assertEquals("eng.asr.example", english.getDomain());
		assertEquals(80, english.getDomainPort());
		assertEquals("203.0.113.43", english.getIp());
		assertEquals("cnt.asr.example", config.getServerAddress("cantonese").getDomain());
		assertEquals("203.0.113.41", config.getServerAddress("cantonese").getIp());
		assertEquals("asr.example", config.getServerAddress("mandarin").getDomain());
		assertEquals("203.0.113.35", config.getServerAddress("mandarin").getIp());

		// The config was built before this line, so the property is read on every getServerAddress
		// call and not once at construction.
		System.setProperty("asr.server", "127.0.0.1:45678");
		for (String lang : new String[] { "english", "cantonese", "chinese" }) {
			ServerAddress address = config.getServerAddress(lang);
			assertEquals("127.0.0.1", address.getDomain());
			assertEquals("127.0.0.1", address.getIp());
			// The port is narrowed to short, so it is read back unsigned.
			assertEquals(45678, address.getPort() & 0xffff);
		}
	}
}
