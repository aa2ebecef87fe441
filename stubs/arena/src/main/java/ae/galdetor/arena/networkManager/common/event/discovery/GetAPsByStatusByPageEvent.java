// Part of the Arena stand-in: pages through the access points in one status.
package ae.galdetor.arena.networkManager.common.event.discovery;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.paging.IPageIterator;

/**
 * A page number of -1 asks for every page; the result is read through its page iterator.
 */
public class GetAPsByStatusByPageEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private Long status;

	private int pageNumber;

	private int pageSize;

	private IPageIterator result;

	/** The state's place in DeviceState: 0 good, 1 warning, 2 unreachable, 3 unknown. */
	public Long getStatus() {
		return status;
	}

	public void setStatus(Long status) {
		this.status = status;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public IPageIterator getResult() {
		return result;
	}

	public void setResult(IPageIterator result) {
		this.result = result;
	}
}
