// Part of the Arena stand-in: applies a changed controller preference: monitoring, backup or periodic check.
package ae.galdetor.arena.common.event.device;

import ae.galdetor.arena.common.event.ArenaEvent;

/**
 * Each value is the new preference value; a null one is left as it is.
 */
public class TriggerMonitorEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private String acMonitor;

	private String acBackup;

	private String acPeriodicCheck;

	public void setACMonitor(String acMonitor) {
		this.acMonitor = acMonitor;
	}

	public String getACBackup() {
		return acBackup;
	}

	public void setACBackup(String acBackup) {
		this.acBackup = acBackup;
	}

	public void setACPeriodicCheck(String acPeriodicCheck) {
		this.acPeriodicCheck = acPeriodicCheck;
	}
}
