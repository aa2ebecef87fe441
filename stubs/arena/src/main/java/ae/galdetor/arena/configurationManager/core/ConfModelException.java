// Part of the Arena stand-in: a failure of the configuration model.
package ae.galdetor.arena.configurationManager.core;

public class ConfModelException extends Exception {

	private static final long serialVersionUID = 1L;

	public ConfModelException(String message) {
		super(message);
	}
}
