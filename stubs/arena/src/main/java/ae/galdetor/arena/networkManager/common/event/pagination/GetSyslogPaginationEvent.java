// Part of the Arena stand-in: one page of the syslog lines received in a date range.
package ae.galdetor.arena.networkManager.common.event.pagination;

import ae.galdetor.arena.common.event.pagination.PaginationEvent;

import java.util.Date;

public class GetSyslogPaginationEvent extends PaginationEvent {

	private static final long serialVersionUID = 1L;

	private final Date startDate;

	private final Date endDate;

	public GetSyslogPaginationEvent(boolean queryTotalCount, int totalCountCache, Date startDate, Date endDate,
			int page, int rowCount, String orderColumnName, String orderBy, String searchColumn, String searchKeywords) {
		super(queryTotalCount, totalCountCache, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
		this.startDate = startDate;
		this.endDate = endDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}
}
