// Part of the Arena stand-in: a notification action that runs a command on the device the event came from.
package ae.galdetor.arena.common.scheduler;

public class RunCommandDetails extends AbstractActionDetails {

	private static final long serialVersionUID = 1L;

	private String command;

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}
}
