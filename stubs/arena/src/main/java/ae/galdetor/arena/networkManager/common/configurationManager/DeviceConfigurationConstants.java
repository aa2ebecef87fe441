// Part of the Arena stand-in: numbers of the device data that configuration writes name.
package ae.galdetor.arena.networkManager.common.configurationManager;

public class DeviceConfigurationConstants {

	/** The status value of a row written to an access controller. */
	public static final int STATUS = 3;
}
