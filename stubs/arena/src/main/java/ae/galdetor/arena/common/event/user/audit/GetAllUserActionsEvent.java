// Part of the Arena stand-in: lists recorded user actions, newest first: the latest ones up to a limit, or those in a date range.
package ae.galdetor.arena.common.event.user.audit;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.db.model.UserAudit;

import java.util.Date;
import java.util.List;

public class GetAllUserActionsEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private int limit;

	private Date startDate;

	private Date endDate;

	private List<UserAudit> userActions;

	public GetAllUserActionsEvent() {
	}

	public GetAllUserActionsEvent(int limit) {
		this.limit = limit;
	}

	/** 0 for no limit. */
	public int getLimit() {
		return limit;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public List<UserAudit> getUserActions() {
		return userActions;
	}

	public void setUserActions(List<UserAudit> userActions) {
		this.userActions = userActions;
	}
}
