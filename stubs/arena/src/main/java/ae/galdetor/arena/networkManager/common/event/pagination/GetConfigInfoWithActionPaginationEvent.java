// Part of the Arena stand-in: one page of the monitoring or history data of one device, chosen by an action.
package ae.galdetor.arena.networkManager.common.event.pagination;

import ae.galdetor.arena.common.event.pagination.PaginationEvent;
import ae.galdetor.arena.networkManager.common.ConfigPaginationActionEnum;

import java.util.Date;

public class GetConfigInfoWithActionPaginationEvent extends PaginationEvent {

	private static final long serialVersionUID = 1L;

	private final ConfigPaginationActionEnum action;

	private final Date startDate;

	private final Date endDate;

	private final long deviceId;

	private final int historyType;

	private long totalEvents;

	private long subtotalEvents;

	public GetConfigInfoWithActionPaginationEvent(ConfigPaginationActionEnum action, boolean queryTotalCount,
			int totalCountCache, Date startDate, Date endDate, long deviceId, int page, int rowCount, String orderColumnName,
			String orderBy, String searchColumn, String searchKeywords, int historyType) {
		super(queryTotalCount, totalCountCache, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
		this.action = action;
		this.startDate = startDate;
		this.endDate = endDate;
		this.deviceId = deviceId;
		this.historyType = historyType;
	}

	public ConfigPaginationActionEnum getAction() {
		return action;
	}

	/** Null when the action takes no time window. */
	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public long getDeviceId() {
		return deviceId;
	}

	/** The file type of the histories asked for by GET_UPLOAD_HISTORY, else 0. */
	public int getHistoryType() {
		return historyType;
	}

	/** For GET_EVENTS: the number of all events of the device. */
	public long getTotalEvents() {
		return totalEvents;
	}

	public void setTotalEvents(long totalEvents) {
		this.totalEvents = totalEvents;
	}

	/** For GET_EVENTS: how many of the events match the search. */
	public long getSubtotalEvents() {
		return subtotalEvents;
	}

	public void setSubtotalEvents(long subtotalEvents) {
		this.subtotalEvents = subtotalEvents;
	}
}
