// Part of the Arena stand-in: lists, adds, changes or deletes the controllers checked periodically.
package ae.galdetor.arena.networkManager.common.event.preferences;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.AcPeriodicCheck;

import java.util.List;

public class AccessPeriodicCheckEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private PeriodicCheckEnum action;

	private List<Long> idList;

	private List<AcPeriodicCheck> periodicCheck;

	public PeriodicCheckEnum getAction() {
		return action;
	}

	public void setAction(PeriodicCheckEnum action) {
		this.action = action;
	}

	/** The ids to delete. */
	public List<Long> getIdList() {
		return idList;
	}

	public void setIdList(List<Long> idList) {
		this.idList = idList;
	}

	/** The checks to add or change; the answer to GET. */
	public List<AcPeriodicCheck> getPeriodicCheck() {
		return periodicCheck;
	}

	public void setPeriodicCheck(List<AcPeriodicCheck> periodicCheck) {
		this.periodicCheck = periodicCheck;
	}
}
