// Part of the Arena stand-in: one page of wireless rows, or their count, in a time range.
package ae.galdetor.arena.networkManager.common.event.discovery;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.common.WirelessInformationActionEnum;

import java.util.Date;

public class GetWirelessInformationByPageEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private WirelessInformationActionEnum action;

	private Date startDate;

	private Date endDate;

	private int pageSize;

	private int pageNumber;

	private String column;

	private String method;

	private String groupIdStr;

	private String deviceStatus;

	private String searchColumn;

	private String searchContent;

	private Object wirelessData;

	public GetWirelessInformationByPageEvent() {
	}

	public GetWirelessInformationByPageEvent(WirelessInformationActionEnum action, Date startDate, Date endDate, int pageSize,
			int pageNumber, String column, String method, String groupIdStr, String deviceStatus, String searchColumn,
			String searchContent) {
		this.action = action;
		this.startDate = startDate;
		this.endDate = endDate;
		this.pageSize = pageSize;
		this.pageNumber = pageNumber;
		this.column = column;
		this.method = method;
		this.groupIdStr = groupIdStr;
		this.deviceStatus = deviceStatus;
		this.searchColumn = searchColumn;
		this.searchContent = searchContent;
	}

	public WirelessInformationActionEnum getAction() {
		return action;
	}

	public void setAction(WirelessInformationActionEnum action) {
		this.action = action;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	/** The column rows are sorted by. */
	public String getColumn() {
		return column;
	}

	/** "asc" or "desc". */
	public String getMethod() {
		return method;
	}

	/** The group the rows belong to. */
	public String getGroupIdStr() {
		return groupIdStr;
	}

	public void setGroupIdStr(String groupIdStr) {
		this.groupIdStr = groupIdStr;
	}

	public String getDeviceStatus() {
		return deviceStatus;
	}

	public void setDeviceStatus(String deviceStatus) {
		this.deviceStatus = deviceStatus;
	}

	/** "none" for no search. */
	public String getSearchColumn() {
		return searchColumn;
	}

	public void setSearchColumn(String searchColumn) {
		this.searchColumn = searchColumn;
	}

	public String getSearchContent() {
		return searchContent;
	}

	public void setSearchContent(String searchContent) {
		this.searchContent = searchContent;
	}

	/** The page of rows, or their count as a Long. */
	public Object getWirelessData() {
		return wirelessData;
	}

	public void setWirelessData(Object wirelessData) {
		this.wirelessData = wirelessData;
	}
}
