/*
 * Unchecked exception for internal server errors, created with or without a message.
 */
package com.galretra.exception;

public class InternalServerException extends RuntimeException {

	private static final long serialVersionUID = 7375285796029201167L;

	public InternalServerException() {
		super();
	}

	public InternalServerException(String message) {
		super(message);
	}

}
