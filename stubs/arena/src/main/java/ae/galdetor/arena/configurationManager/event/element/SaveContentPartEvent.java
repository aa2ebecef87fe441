// Part of the Arena stand-in: stores one part of the content of a file version; the result tells whether it was stored.
package ae.galdetor.arena.configurationManager.event.element;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.configurationManager.db.model.CMFileData;

public class SaveContentPartEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final CMFileData data;

	private Boolean result;

	public SaveContentPartEvent(CMFileData data) {
		this.data = data;
	}

	public CMFileData getData() {
		return data;
	}

	public Boolean getResult() {
		return result;
	}

	public void setResult(Boolean result) {
		this.result = result;
	}
}
