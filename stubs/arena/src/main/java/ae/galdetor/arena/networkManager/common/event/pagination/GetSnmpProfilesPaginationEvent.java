// Part of the Arena stand-in: one page of the SNMP profiles.
package ae.galdetor.arena.networkManager.common.event.pagination;

import ae.galdetor.arena.common.event.pagination.PaginationEvent;

public class GetSnmpProfilesPaginationEvent extends PaginationEvent {

	private static final long serialVersionUID = 1L;

	public GetSnmpProfilesPaginationEvent(boolean queryTotalCount, int totalCountCache, int page, int rowCount,
			String orderColumnName, String orderBy, String searchColumn, String searchKeywords) {
		super(queryTotalCount, totalCountCache, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
	}
}
