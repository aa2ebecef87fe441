// Part of the Arena stand-in: pages through the devices of the given types.
package ae.galdetor.arena.networkManager.common.event.discovery;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.paging.IPageIterator;

import java.util.List;

/**
 * A page number of -1 asks for every page; the result is read through its page iterator.
 */
public class GetDevicesByTypeByPageEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<String> requiredTypes;

	private int pageNumber;

	private int pageSize;

	private IPageIterator result;

	public List<String> getRequiredTypes() {
		return requiredTypes;
	}

	public void setRequiredTypes(List<String> requiredTypes) {
		this.requiredTypes = requiredTypes;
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
