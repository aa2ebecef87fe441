// Part of the Arena stand-in: the credentials of a Windows computer reached by WMI.
package ae.galdetor.arena.networkManager.db.model;

public class WMIProfile extends UsernamePasswordProfile {

	private static final long serialVersionUID = 1L;

	public WMIProfile() {
		setProfileType(DeviceProfileType.WMI_PROFILE);
	}
}
