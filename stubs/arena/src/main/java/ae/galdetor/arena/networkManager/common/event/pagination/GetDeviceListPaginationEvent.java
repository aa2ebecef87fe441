// Part of the Arena stand-in: one page of the devices of a type and status, in one subnet or in all.
package ae.galdetor.arena.networkManager.common.event.pagination;

import ae.galdetor.arena.common.event.pagination.PaginationEvent;

public class GetDeviceListPaginationEvent extends PaginationEvent {

	private static final long serialVersionUID = 1L;

	private final Long subnetId;

	private final String type;

	private final int deviceStatus;

	public GetDeviceListPaginationEvent(Long subnetId, boolean queryTotalCount, int totalCountCache, String type,
			int deviceStatus, int page, int rowCount, String orderColumnName, String orderBy, String searchColumn,
			String searchKeywords) {
		super(queryTotalCount, totalCountCache, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
		this.subnetId = subnetId;
		this.type = type;
		this.deviceStatus = deviceStatus;
	}

	/** Null for every subnet. */
	public Long getSubnetId() {
		return subnetId;
	}

	/** "all", "Access Controller", "Access Point", "Switch" or "Node". */
	public String getType() {
		return type;
	}

	/** 0 good, 1 warning, 2 unreachable, 3 all. */
	public int getDeviceStatus() {
		return deviceStatus;
	}
}
