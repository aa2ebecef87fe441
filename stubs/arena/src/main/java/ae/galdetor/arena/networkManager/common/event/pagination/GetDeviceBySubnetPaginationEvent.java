// Part of the Arena stand-in: one page of the devices of a subnet.
package ae.galdetor.arena.networkManager.common.event.pagination;

import ae.galdetor.arena.common.event.pagination.PaginationEvent;

public class GetDeviceBySubnetPaginationEvent extends PaginationEvent {

	private static final long serialVersionUID = 1L;

	private final long subnetId;

	public GetDeviceBySubnetPaginationEvent(boolean queryTotalCount, int totalCountCache, long subnetId, int page,
			int rowCount, String orderColumnName, String orderBy, String searchColumn, String searchKeywords) {
		super(queryTotalCount, totalCountCache, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
		this.subnetId = subnetId;
	}

	public long getSubnetId() {
		return subnetId;
	}
}
