// Part of the Arena stand-in: one page of roles.
package ae.galdetor.arena.common.event.pagination;

public class GetRolesPaginationEvent extends PaginationEvent {

	private static final long serialVersionUID = 1L;

	public GetRolesPaginationEvent(boolean queryTotalCount, int totalCountCache, int page, int rowCount,
			String orderColumnName, String orderBy, String searchColumn, String searchKeywords) {
		super(queryTotalCount, totalCountCache, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
	}
}
