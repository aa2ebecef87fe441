// Part of the Arena stand-in: stores a file version as a new template file.
package ae.galdetor.arena.configurationManager.event.element;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.configurationManager.db.model.CMFile;
import ae.galdetor.arena.configurationManager.db.model.CMFileHistory;

public class SaveAsTemplateEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final CMFile template;

	private final CMFileHistory history;

	private final long userId;

	public SaveAsTemplateEvent(CMFile template, CMFileHistory history, long userId) {
		this.template = template;
		this.history = history;
		this.userId = userId;
	}

	public CMFile getTemplate() {
		return template;
	}

	public CMFileHistory getHistory() {
		return history;
	}

	public long getUserId() {
		return userId;
	}
}
