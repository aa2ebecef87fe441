// Part of the Arena stand-in: the event every request to the Arena server travels in.
package ae.galdetor.arena.common.event;

import ae.galdetor.arena.db.model.User;

import java.io.Serializable;

/**
 * A request to the server and, once handled, its answer. A failure comes back in the exception.
 */
public class ArenaEvent implements Serializable {

	private static final long serialVersionUID = 1L;

	private Exception exception;

	private User sourceUser;

	private String sourceIP;

	private int timeout;

	public Exception getException() {
		return exception;
	}

	public void setException(Exception exception) {
		this.exception = exception;
	}

	/** The user who sent the event, or null. */
	public User getSourceUser() {
		return sourceUser;
	}

	public void setSourceUser(User sourceUser) {
		this.sourceUser = sourceUser;
	}

	/** The address the event was sent from, or null. */
	public String getSourceIP() {
		return sourceIP;
	}

	public void setSourceIP(String sourceIP) {
		this.sourceIP = sourceIP;
	}

	/** Milliseconds the sender waits for the answer; 0 for the sender's default. */
	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
}
