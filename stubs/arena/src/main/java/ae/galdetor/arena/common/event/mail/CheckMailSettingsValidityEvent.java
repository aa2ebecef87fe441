// Part of the Arena stand-in: checks that mail can be sent with these settings.
package ae.galdetor.arena.common.event.mail;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.mail.SmtpSettings;

public class CheckMailSettingsValidityEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final SmtpSettings smtpSettings;

	public CheckMailSettingsValidityEvent(SmtpSettings smtpSettings) {
		this.smtpSettings = smtpSettings;
	}

	public SmtpSettings getSmtpSettings() {
		return smtpSettings;
	}
}
