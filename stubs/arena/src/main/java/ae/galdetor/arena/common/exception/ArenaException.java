// Part of the Arena stand-in: a failure the server reports, with an error code when it has one.
package ae.galdetor.arena.common.exception;

/**
 * Error code "777" means a name is already taken at the same level.
 */
public class ArenaException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String errorCode;

	public ArenaException(String message) {
		this(null, message);
	}

	public ArenaException(String errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	/** The error code, or null. */
	public String getErrorCode() {
		return errorCode;
	}
}
