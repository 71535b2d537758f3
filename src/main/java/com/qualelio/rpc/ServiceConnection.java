package com.qualelio.rpc;

import com.selvirix.model.SearchServiceClient;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.THttpClient;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public final class ServiceConnection {
	private SearchServiceClient client;
	private TTransport transport;

	/**
	 * The client is reused while the transport is open; otherwise a new transport and client are
	 * built. If construction or opening fails, the exception is printed and thrown on, so no
	 * stale or missing client is handed out.
	 */
	public final synchronized SearchServiceClient getClient() throws TTransportException {
		if (this.transport == null || !this.transport.isOpen()) {
			try {
				this.transport = new THttpClient(System.getProperty("taozuowen.thrift.url", "http://203.0.113.48:9090/thrift/zwThriftService"));
				TBinaryProtocol protocol = new TBinaryProtocol(transport);
				this.client = new SearchServiceClient(protocol);
				this.transport.open();
			} catch (TTransportException e) {
				e.printStackTrace();
				throw e;
			}
		}

		return this.client;
	}

	/**
	 * The fields are kept, so the next getClient sees a closed transport and reconnects.
	 */
	public final synchronized void disconnect() {
		if (transport != null && transport.isOpen()) {
			transport.close();
		}
	}
}
