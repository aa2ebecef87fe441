// Part of the Arena stand-in: creates, reads or deletes a version (history) of a file.
package ae.galdetor.arena.configurationManager.event.element;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.configurationManager.db.model.CMFileHistory;

import java.util.List;

/**
 * What the result holds depends on the action; see ConfigCRUD.
 */
public class ConfigFileHistoryEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final CMFileHistory element;

	private final ConfigCRUD action;

	private List<CMFileHistory> historyList;

	private Object result;

	public ConfigFileHistoryEvent(CMFileHistory element, ConfigCRUD action) {
		this.element = element;
		this.action = action;
	}

	public CMFileHistory getElement() {
		return element;
	}

	public ConfigCRUD getAction() {
		return action;
	}

	/** For Delete: the versions to delete. */
	public List<CMFileHistory> getHistoryList() {
		return historyList;
	}

	public void setHistoryList(List<CMFileHistory> historyList) {
		this.historyList = historyList;
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}
}
