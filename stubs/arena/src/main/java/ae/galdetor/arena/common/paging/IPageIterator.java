// Part of the Arena stand-in: reads a query's result page by page.
package ae.galdetor.arena.common.paging;

import ae.galdetor.arena.common.exception.ArenaException;

import java.util.List;

/**
 * Before the first next() there is no current page.
 */
public interface IPageIterator {

	boolean hasNextPage() throws ArenaException;

	/** Moves to the next page. */
	void next() throws ArenaException;

	/** The rows of the current page. */
	List list() throws ArenaException;

	/** Releases the result; the iterator is not used afterwards. */
	void close() throws ArenaException;
}
