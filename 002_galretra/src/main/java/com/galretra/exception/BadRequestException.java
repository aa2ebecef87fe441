/*
 * Unchecked exception for bad requests, created with or without a message.
 */
package com.galretra.exception;

public class BadRequestException extends RuntimeException {

	private static final long serialVersionUID = 7375285796029201167L;

	public BadRequestException() {
		super();
	}

	public BadRequestException(String message) {
		super(message);
	}

}
