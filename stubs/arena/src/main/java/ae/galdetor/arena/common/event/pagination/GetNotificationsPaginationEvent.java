// Part of the Arena stand-in: one page of notifications.
package ae.galdetor.arena.common.event.pagination;

public class GetNotificationsPaginationEvent extends PaginationEvent {

	private static final long serialVersionUID = 1L;

	public GetNotificationsPaginationEvent(boolean queryTotalCount, int totalCountCache, int page, int rowCount,
			String orderColumnName, String orderBy, String searchColumn, String searchKeywords) {
		super(queryTotalCount, totalCountCache, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
	}
}
