// Part of the Arena stand-in: whom the server mails when it stops unexpectedly.
package ae.galdetor.arena.common.mail;

import java.io.Serializable;

public class CrashNotify implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean enabled;

	private String recipients;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** Mail addresses, separated by ";". */
	public String getRecipients() {
		return recipients;
	}

	public void setRecipients(String recipients) {
		this.recipients = recipients;
	}
}
