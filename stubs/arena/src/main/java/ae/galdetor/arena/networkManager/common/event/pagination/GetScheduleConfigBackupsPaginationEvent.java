// Part of the Arena stand-in: one page of the scheduled config backups.
package ae.galdetor.arena.networkManager.common.event.pagination;

import ae.galdetor.arena.common.event.pagination.PaginationEvent;

public class GetScheduleConfigBackupsPaginationEvent extends PaginationEvent {

	private static final long serialVersionUID = 1L;

	private final String clientTimeZone;

	public GetScheduleConfigBackupsPaginationEvent(boolean queryTotalCount, int totalCountCache, int page, int rowCount,
			String orderColumnName, String orderBy, String searchColumn, String searchKeywords, String clientTimeZone) {
		super(queryTotalCount, totalCountCache, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
		this.clientTimeZone = clientTimeZone;
	}

	/** The time zone the client shows times in, or null. */
	public String getClientTimeZone() {
		return clientTimeZone;
	}
}
