// Part of the Arena stand-in: a notification action that sends a mail.
package ae.galdetor.arena.common.scheduler;

public class SendMailActionDetails extends AbstractActionDetails {

	private static final long serialVersionUID = 1L;

	private String mailTo;

	private String subject;

	private String message;

	/** Mail addresses, separated by ";". */
	public String getMailTo() {
		return mailTo;
	}

	public void setMailTo(String mailTo) {
		this.mailTo = mailTo;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
