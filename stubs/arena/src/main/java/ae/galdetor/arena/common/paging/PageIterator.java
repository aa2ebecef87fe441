// Part of the Arena stand-in: a page iterator over a result the server sends whole.
package ae.galdetor.arena.common.paging;

import ae.galdetor.arena.common.exception.persistence.UnavailableDataException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PageIterator implements IPageIterator, Serializable {

	private static final long serialVersionUID = 1L;

	private List<?> rows;

	private final int pageSize;

	/** The index of the first row of the current page; -1 before the first page. */
	private int first = -1;

	/** A page size below 1 puts every row on one page. */
	public PageIterator(List<?> rows, int pageSize) {
		this.rows = new ArrayList<>(rows);
		this.pageSize = pageSize < 1 ? Math.max(1, rows.size()) : pageSize;
	}

	@Override
	public boolean hasNextPage() throws UnavailableDataException {
		checkOpen();
		return (first < 0 ? 0 : first + pageSize) < rows.size();
	}

	@Override
	public void next() throws UnavailableDataException {
		if (!hasNextPage()) {
			throw new UnavailableDataException("no more pages");
		}
		first = first < 0 ? 0 : first + pageSize;
	}

	@Override
	public List list() throws UnavailableDataException {
		checkOpen();
		if (first < 0) {
			throw new UnavailableDataException("no current page");
		}
		return new ArrayList<>(rows.subList(first, Math.min(rows.size(), first + pageSize)));
	}

	@Override
	public void close() {
		rows = null;
	}

	private void checkOpen() throws UnavailableDataException {
		if (rows == null) {
			throw new UnavailableDataException("the result is closed");
		}
	}
}
