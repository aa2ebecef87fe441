/*
 * Unchecked Netas internal server exception, created with or without a detail message.
 */
package com.galretra.exception;

public class NetasInternalServerException extends RuntimeException {

	private static final long serialVersionUID = 7375285796029201167L;

	public NetasInternalServerException() {
		super();
	}

	public NetasInternalServerException(String message) {
		super(message);
	}

}
