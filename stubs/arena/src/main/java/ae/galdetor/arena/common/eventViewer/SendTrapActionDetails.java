// Part of the Arena stand-in: a notification action that forwards the event as a trap.
package ae.galdetor.arena.common.eventViewer;

import ae.galdetor.arena.common.scheduler.AbstractActionDetails;

public class SendTrapActionDetails extends AbstractActionDetails {

	private static final long serialVersionUID = 1L;

	private String host;

	private int port;

	private String community;

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getCommunity() {
		return community;
	}

	public void setCommunity(String community) {
		this.community = community;
	}
}
