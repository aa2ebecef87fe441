// Part of the Arena stand-in: a failure the server reports, with its error code.
package ae.galdetor.arena.common.exception;

/**
 * Error code "777" means a name is already taken at the same level; "1" is any other refusal.
 */
public class ArenaException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String errorCode;

	public ArenaException(String message) {
		this("1", message);
	}

	public ArenaException(String errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	/** The error code. */
	public String getErrorCode() {
		return errorCode;
	}
}
