package cn.gardario.asr.support;

public class ServerConfig {
	private static final String DEFAULT_HOST = "asr.example:80";
	private static final String CANTONESE_HOST = "cnt.asr.example:80";
	private static final String ENGLISH_HOST = "eng.asr.example:80";
	
	/**
	 * lang must not be null. Any value other than "english" or "cantonese" gets the default host.
	 * The setting asr.server ("host:port"), when set, replaces the host of every language.
	 */
	private String getHost(String lang) {
		String host = DEFAULT_HOST;
		if (lang.equals("english")) {
			host = ENGLISH_HOST;
		} else if (lang.equals("cantonese")) {
			host = CANTONESE_HOST;
		} 
		return System.getProperty("asr.server", host);
	}
	
	public ServerAddress getServerAddress(String lang) {
		ServerAddress address = new ServerAddress();
		
		String host = getHost(lang);
		// Each host must have the form "name:port"; the port text is parsed and narrowed to short.
		String[] domainAddress = host.split(":");
		address.setDomain(domainAddress[0]);
		address.setDomainPort((short) Integer.parseInt(domainAddress[1]));
		// The ip is chosen by the same language test as the host; the asr.server setting gives both.
		if (System.getProperty("asr.server") != null) {
			address.setIp(domainAddress[0]);
			address.setPort(address.getDomainPort());
		} else if (lang.equals("english")) {
			address.setIp("203.0.113.43");
			address.setPort((short) 80);
		} else if (lang.equals("cantonese")) {
			address.setIp("203.0.113.41");
			address.setPort((short) 80);
		} else {
			address.setIp("203.0.113.35");
			address.setPort((short) 80);
		}
		
		return address;
	}
}
