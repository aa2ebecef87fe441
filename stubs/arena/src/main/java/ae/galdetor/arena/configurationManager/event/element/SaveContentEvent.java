// Part of the Arena stand-in: replaces the content of a file version.
package ae.galdetor.arena.configurationManager.event.element;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.configurationManager.db.model.CMFileHistory;

public class SaveContentEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final CMFileHistory history;

	private final long userId;

	private final byte[] content;

	private final int flag;

	public SaveContentEvent(CMFileHistory history, long userId, byte[] content, int flag) {
		this.history = history;
		this.userId = userId;
		this.content = content;
		this.flag = flag;
	}

	public CMFileHistory getHistory() {
		return history;
	}

	public long getUserId() {
		return userId;
	}

	public byte[] getContent() {
		return content;
	}

	public int getFlag() {
		return flag;
	}
}
