// Part of the Arena stand-in: the state a device is in, as its last status poll found it.
package ae.galdetor.arena.networkManager.db.model;

public enum DeviceState {

	Good, Warning, Unreachable, Unknown;

	/** The state of a status; Unknown when the device was never polled. */
	public static DeviceState of(DeviceStatus status) {
		if (status == null || status.getStatus() == null) {
			return Unknown;
		}
		switch (status.getStatus().intValue()) {
		case DeviceStatus.GOOD:
			return Good;
		case DeviceStatus.WARNING:
			return Warning;
		case DeviceStatus.UNREACHABLE:
			return Unreachable;
		default:
			return Unknown;
		}
	}
}
