package com.galretra.model;

import java.io.Serializable;

/**
 * The number of wireless clients at one time.
 */
public class ClientAmount implements Serializable {

	private static final long serialVersionUID = 1L;

	private long client;
	/**
	 * Milliseconds since 1970.
	 */
	private long time;

	public ClientAmount(long client, long time) {
		this.client = client;
		this.time = time;
	}

	public long getClient() {
		return client;
	}

	public long getTime() {
		return time;
	}

}
