// Part of the Arena stand-in: one wireless performance query or threshold change, chosen by an action.
package ae.galdetor.arena.networkManager.common.event.performanceMonitor;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.common.activeMonitor.performance.constants.PerformanceConstantsEnum;

import java.util.Date;

public class AccessPerformanceDetailsEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final PerformanceConstantsEnum action;

	private final Object parameter;

	private Date sDate;

	private Date eDate;

	private final boolean latest;

	private int pageNumber;

	private int pageSize;

	private Object result;

	public AccessPerformanceDetailsEvent(PerformanceConstantsEnum action, Object parameter, Date sDate, Date eDate,
			boolean latest) {
		this.action = action;
		this.parameter = parameter;
		this.sDate = sDate;
		this.eDate = eDate;
		this.latest = latest;
	}

	public AccessPerformanceDetailsEvent(PerformanceConstantsEnum action, Object parameter, boolean latest) {
		this.action = action;
		this.parameter = parameter;
		this.latest = latest;
	}

	public PerformanceConstantsEnum getAction() {
		return action;
	}

	/**
	 * What the action works on: a MAC address, a String[] of query terms, a device id, or a map of
	 * thresholds to "A" (add), "U" (update) or "D" (delete).
	 */
	public Object getParameter() {
		return parameter;
	}

	public Date getsDate() {
		return sDate;
	}

	public void setsDate(Date sDate) {
		this.sDate = sDate;
	}

	public Date geteDate() {
		return eDate;
	}

	public void seteDate(Date eDate) {
		this.eDate = eDate;
	}

	/** True for the latest records only, false for those in the date range. */
	public boolean isLatest() {
		return latest;
	}

	/** Pages are counted from 1. */
	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/** A list, one object, or a count for the *_COUNT actions. */
	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}
}
