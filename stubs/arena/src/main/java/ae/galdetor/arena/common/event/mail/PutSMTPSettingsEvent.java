// Part of the Arena stand-in: stores the mail settings of the server.
package ae.galdetor.arena.common.event.mail;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.mail.SmtpSettings;
import ae.galdetor.arena.db.model.User;

public class PutSMTPSettingsEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private User user;

	private SmtpSettings smtpSettings;

	/** The user who asks. */
	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public SmtpSettings getSmtpSettings() {
		return smtpSettings;
	}

	public void setSmtpSettings(SmtpSettings smtpSettings) {
		this.smtpSettings = smtpSettings;
	}
}
