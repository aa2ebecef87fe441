// Part of the Arena stand-in: what every paginated query carries: paging, order, search, and the page that comes back.
package ae.galdetor.arena.common.event.pagination;

import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.List;

/**
 * Pages are counted from 1. When queryTotalCount is false the server keeps the cached total as
 * given; otherwise it counts the matching rows into it.
 */
public class PaginationEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final boolean queryTotalCount;

	private int totalCountCache;

	private final int page;

	private final int rowCount;

	private final String orderColumnName;

	private final String orderBy;

	private final String searchColumn;

	private final String searchKeywords;

	private List result;

	public PaginationEvent(boolean queryTotalCount, int totalCountCache, int page, int rowCount, String orderColumnName,
			String orderBy, String searchColumn, String searchKeywords) {
		this.queryTotalCount = queryTotalCount;
		this.totalCountCache = totalCountCache;
		this.page = page;
		this.rowCount = rowCount;
		this.orderColumnName = orderColumnName;
		this.orderBy = orderBy;
		this.searchColumn = searchColumn;
		this.searchKeywords = searchKeywords;
	}

	public boolean isQueryTotalCount() {
		return queryTotalCount;
	}

	public int getTotalCountCache() {
		return totalCountCache;
	}

	public void setTotalCountCache(int totalCountCache) {
		this.totalCountCache = totalCountCache;
	}

	public int getPage() {
		return page;
	}

	public int getRowCount() {
		return rowCount;
	}

	public String getOrderColumnName() {
		return orderColumnName;
	}

	public String getOrderBy() {
		return orderBy;
	}

	/** "none" for no search. */
	public String getSearchColumn() {
		return searchColumn;
	}

	public String getSearchKeywords() {
		return searchKeywords;
	}

	public List getResult() {
		return result;
	}

	public void setResult(List result) {
		this.result = result;
	}
}
