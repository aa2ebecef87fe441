/*
 * Serializable holder for one listing request and its counts: page number, rows per page, sort
 * column and direction, search column and keywords, and total counts. It only stores values;
 * nothing here checks ranges or computes offsets from them.
 */
package com.galretra.model;

import java.io.Serializable;

public class Pagination implements Serializable {

	private static final long serialVersionUID = 8789818911853320353L;

	/**
	 * Page and row count are stored exactly as given; whether pages start at zero or one is
	 * decided by the code that reads them.
	 */
	private int page;
	private int rowCount;
	private String orderColumnName;
	private String orderBy;
	private String searchColumn;
	private String searchKeywords;
	/**
	 * Kept as long, unlike page and rowCount, so counts above the int range fit.
	 */
	private long totalCount;
	/**
	 * The two event counts are set only through the nine-argument constructor or their setters;
	 * otherwise they stay 0.
	 */
	private long subtotalEvents;
	private long totalEvents;

	public Pagination() {
		super();
	}

	/**
	 * Leaves subtotalEvents and totalEvents at 0, so a reader cannot tell an unset event count
	 * from a real zero.
	 */
	public Pagination(int page, int rowCount, String orderColumnName, String orderBy, String searchColumn, String searchKeywords, long totalCount) {
		this.page = page;
		this.rowCount = rowCount;
		this.orderColumnName = orderColumnName;
		this.orderBy = orderBy;
		this.searchColumn = searchColumn;
		this.searchKeywords = searchKeywords;
		this.totalCount = totalCount;
	}

	/**
	 * Same as the seven-argument form, plus the subtotal and total event counts.
	 */
	public Pagination(int page, int rowCount, String orderColumnName, String orderBy, String searchColumn, String searchKeywords, long totalCount, long subtotalEvents, long totalEvents) {
		this.page = page;
		this.rowCount = rowCount;
		this.orderColumnName = orderColumnName;
		this.orderBy = orderBy;
		this.searchColumn = searchColumn;
		this.searchKeywords = searchKeywords;
		this.totalCount = totalCount;
		this.subtotalEvents = subtotalEvents;
		this.totalEvents = totalEvents;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getRowCount() {
		return rowCount;
	}

	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	public String getOrderColumnName() {
		return orderColumnName;
	}

	public void setOrderColumnName(String orderColumnName) {
		this.orderColumnName = orderColumnName;
	}

	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public String getSearchColumn() {
		return searchColumn;
	}

	public void setSearchColumn(String searchColumn) {
		this.searchColumn = searchColumn;
	}

	public String getSearchKeywords() {
		return searchKeywords;
	}

	public void setSearchKeywords(String searchKeywords) {
		this.searchKeywords = searchKeywords;
	}

	public long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}

	public long getSubtotalEvents() {
		return subtotalEvents;
	}

	public void setSubtotalEvents(long subtotalEvents) {
		this.subtotalEvents = subtotalEvents;
	}

	public long getTotalEvents() {
		return totalEvents;
	}

	public void setTotalEvents(long totalEvents) {
		this.totalEvents = totalEvents;
	}

}
