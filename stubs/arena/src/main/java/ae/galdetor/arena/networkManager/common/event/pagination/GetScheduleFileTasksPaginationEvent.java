// Part of the Arena stand-in: one page of the scheduled file upload tasks.
package ae.galdetor.arena.networkManager.common.event.pagination;

import ae.galdetor.arena.common.event.pagination.PaginationEvent;

public class GetScheduleFileTasksPaginationEvent extends PaginationEvent {

	private static final long serialVersionUID = 1L;

	public GetScheduleFileTasksPaginationEvent(boolean queryTotalCount, int totalCountCache, int page, int rowCount,
			String orderColumnName, String orderBy, String searchColumn, String searchKeywords) {
		super(queryTotalCount, totalCountCache, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
	}
}
