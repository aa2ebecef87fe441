// Part of the Arena stand-in: a notification action that sets the admin state of a port of the device.
package ae.galdetor.arena.common.scheduler;

public class PortAdminStateDetails extends AbstractActionDetails {

	private static final long serialVersionUID = 1L;

	private int port;

	private int adminState;

	/** The interface index. */
	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	/** 1 up, 2 down. */
	public int getAdminState() {
		return adminState;
	}

	public void setAdminState(int adminState) {
		this.adminState = adminState;
	}
}
