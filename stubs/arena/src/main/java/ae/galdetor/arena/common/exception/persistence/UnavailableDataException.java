// Part of the Arena stand-in: the data asked for is not (or no longer) available.
package ae.galdetor.arena.common.exception.persistence;

import ae.galdetor.arena.common.exception.ArenaException;

public class UnavailableDataException extends ArenaException {

	private static final long serialVersionUID = 1L;

	public UnavailableDataException(String message) {
		super(message);
	}
}
