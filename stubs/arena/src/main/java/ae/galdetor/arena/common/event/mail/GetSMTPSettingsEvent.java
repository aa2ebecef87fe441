// Part of the Arena stand-in: the mail settings of the server; the answer carries them as the result.
package ae.galdetor.arena.common.event.mail;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.mail.SmtpSettings;
import ae.galdetor.arena.db.model.User;

public class GetSMTPSettingsEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private User user;

	private SmtpSettings result;

	/** The user who asks. */
	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public SmtpSettings getResult() {
		return result;
	}

	public void setResult(SmtpSettings result) {
		this.result = result;
	}
}
