// Part of the Arena stand-in: the kind of a user name and password profile.
package ae.galdetor.arena.networkManager.db.model;

public enum DeviceProfileType {

	WMI_PROFILE
}
