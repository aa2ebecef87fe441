// Part of the Arena stand-in: one page of the open (unack) or acknowledged (ack) events received in a date range.
package ae.galdetor.arena.common.event.pagination;

import java.util.Date;

/**
 * The answer sets subTotalEvents to the number of events of the type in the range before the
 * search, and totalEvents (which comes in as the client's cached figure) to the number of all
 * events stored.
 */
public class GetEventsPaginationEvent extends PaginationEvent {

	private static final long serialVersionUID = 1L;

	private final String type;

	private final Date startDate;

	private final Date endDate;

	private int subTotalEvents;

	private int totalEvents;

	public GetEventsPaginationEvent(boolean queryTotalCount, int totalCountCache, String type, Date startDate,
			Date endDate, int page, int rowCount, String orderColumnName, String orderBy, String searchColumn,
			String searchKeywords) {
		super(queryTotalCount, totalCountCache, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
		this.type = type;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	/** "ack" or "unack". */
	public String getType() {
		return type;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public int getSubTotalEvents() {
		return subTotalEvents;
	}

	public void setSubTotalEvents(int subTotalEvents) {
		this.subTotalEvents = subTotalEvents;
	}

	public int getTotalEvents() {
		return totalEvents;
	}

	public void setTotalEvents(int totalEvents) {
		this.totalEvents = totalEvents;
	}
}
