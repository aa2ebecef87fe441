// Part of the Arena stand-in: starts or stops the radio data pushed to a heat map viewer.
package ae.galdetor.arena.networkManager.common.event.heatmap;

import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.Set;

public class RegisterForRadioInfoEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private Set<String> macs;

	private int action;

	private String ipAddress;

	public RegisterForRadioInfoEvent(Set<String> macs, int action, String ipAddress) {
		this.macs = macs;
		this.action = action;
		this.ipAddress = ipAddress;
	}

	/** The access points watched. */
	public Set<String> getMacs() {
		return macs;
	}

	/** 1 starts, 2 stops. */
	public int getAction() {
		return action;
	}

	/** The viewer's address. */
	public String getIpAddress() {
		return ipAddress;
	}
}
