// Part of the Arena stand-in: reads (get) or stores (set) whom the server mails when it stops unexpectedly.
package ae.galdetor.arena.common.event.mail;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.mail.CrashNotify;
import ae.galdetor.arena.db.model.User;

public class GetSetCrashNotifyEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	public enum Operation {
		get, set
	}

	private User user;

	private Operation oper;

	private CrashNotify crashNotify;

	private String eventAction;

	/** The user who asks. */
	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public Operation getOper() {
		return oper;
	}

	public void setOper(Operation oper) {
		this.oper = oper;
	}

	/** The setting to store, or the one read. */
	public CrashNotify getCrashNotify() {
		return crashNotify;
	}

	public void setCrashNotify(CrashNotify crashNotify) {
		this.crashNotify = crashNotify;
	}

	/** Null when the operation succeeded; otherwise the step that failed, the cause being the exception. */
	public String getEventAction() {
		return eventAction;
	}

	public void setEventAction(String eventAction) {
		this.eventAction = eventAction;
	}
}
