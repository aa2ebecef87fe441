// Part of the Arena stand-in: one page of the wireless clients of a group.
package ae.galdetor.arena.networkManager.common.event.pagination;

import ae.galdetor.arena.common.event.pagination.PaginationEvent;

/**
 * A row count of 0 asks for every row.
 */
public class GetWirelessClientInformationPaginationEvent extends PaginationEvent {

	private static final long serialVersionUID = 1L;

	private final String groupIdStr;

	public GetWirelessClientInformationPaginationEvent(boolean queryTotalCount, int totalCountCache, String groupIdStr,
			int page, int rowCount, String orderColumnName, String orderBy, String searchColumn, String searchKeywords) {
		super(queryTotalCount, totalCountCache, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
		this.groupIdStr = groupIdStr;
	}

	/** The ids of the groups to look in, several separated by ";" as in the other id paths. */
	public String getGroupIdStr() {
		return groupIdStr;
	}
}
