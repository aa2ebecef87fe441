package com.galretra.model;

/**
 * The error body of the /data surface: the HTTP status code and the message.
 */
public class ErrorResponse {

	private int errorCode;
	private String message;

	public ErrorResponse(int errorCode, String message) {
		this.errorCode = errorCode;
		this.message = message;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getMessage() {
		return message;
	}
}
