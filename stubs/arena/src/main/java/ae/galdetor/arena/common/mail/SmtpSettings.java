// Part of the Arena stand-in: the mail server the Arena server sends mail through.
package ae.galdetor.arena.common.mail;

import java.io.Serializable;

public class SmtpSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	private String host;

	private int port;

	private String username;

	private String password;

	private String senderAddress;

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

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/** The address mail is sent from. */
	public String getSenderAddress() {
		return senderAddress;
	}

	public void setSenderAddress(String senderAddress) {
		this.senderAddress = senderAddress;
	}
}
