package com.galretra.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The reply body of the /netas surface: a status code, a message on failure, the result rows and,
 * for paginated queries, the pagination.
 */
public class Response<T> {

	private int status = 200;
	private String message;
	private List<T> result;
	private Pagination pagination;

	/**
	 * A list result. A null list stays null.
	 */
	public Response(List<T> result) {
		this.result = result == null ? null : new ArrayList<T>(result);
	}

	/**
	 * A single element, returned as a one-row result.
	 */
	public Response(T element) {
		this.result = Collections.singletonList(element);
	}

	/**
	 * An error reply with its status code and message and no result.
	 */
	public Response(int status, String message) {
		this.status = status;
		this.message = message;
	}

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public List<T> getResult() {
		return result;
	}

	public Pagination getPagination() {
		return pagination;
	}

	public void setPagination(Pagination pagination) {
		this.pagination = pagination;
	}
}
