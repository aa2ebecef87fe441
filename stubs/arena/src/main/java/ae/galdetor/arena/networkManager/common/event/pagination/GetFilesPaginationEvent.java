// Part of the Arena stand-in: one page of the files of a type, each with its latest version.
package ae.galdetor.arena.networkManager.common.event.pagination;

import ae.galdetor.arena.common.event.pagination.PaginationEvent;

/**
 * Each row of the result is an Object[] of the CMFile and its version (or null).
 */
public class GetFilesPaginationEvent extends PaginationEvent {

	private static final long serialVersionUID = 1L;

	private final String type;

	public GetFilesPaginationEvent(boolean queryTotalCount, int totalCountCache, String type, int page, int rowCount,
			String orderColumnName, String orderBy, String searchColumn, String searchKeywords) {
		super(queryTotalCount, totalCountCache, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
		this.type = type;
	}

	/** "firmware", "script" or "template". */
	public String getType() {
		return type;
	}
}
