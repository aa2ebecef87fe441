/*
 * Unchecked Netas bad-request exception, created with or without a detail message.
 */
package com.galretra.exception;

public class NetasBadRequestException extends RuntimeException {

	private static final long serialVersionUID = 7375285796029201167L;

	public NetasBadRequestException() {
		super();
	}

	public NetasBadRequestException(String message) {
		super(message);
	}

}
