/*
 * Holds a host name and port plus a separate IP and port for one server; each starts at a fixed
 * default and is replaced only through its setter.
 */
package cn.gardario.asr.support;

public class ServerAddress {
	private String domain = "203.0.113.35";
	private short domainPort = 80;
	private String ip = "203.0.113.35";
	private short port = 80;

	public String getIp() {
		return this.ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setPort(short port) {
		this.port = port;
	}

	public short getPort() {
		return this.port;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public void setDomainPort(short domainPort) {
		this.domainPort = domainPort;
	}

	public String getDomain() {
		return this.domain;
	}

	public short getDomainPort() {
		return this.domainPort;
	}
}
