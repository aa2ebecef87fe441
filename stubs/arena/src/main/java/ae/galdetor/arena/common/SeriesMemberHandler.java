// Part of the Arena stand-in: tells which product series a device belongs to, by its sysObjectID.
package ae.galdetor.arena.common;

/**
 * A series is a subtree of sysObjectIDs. The stand-in's simulated models sit under the
 * documentation enterprise number 32473: access controllers under .1, Alfa access points under .2.
 */
public class SeriesMemberHandler {

	private static final String ACCESS_CONTROLLER_SERIES = ".1.3.6.1.4.1.32473.1";

	private static final String ALFA_AP_SERIES = ".1.3.6.1.4.1.32473.2";

	public static boolean isAlfaApSeries(String sysoid) {
		return inSeries(sysoid, ALFA_AP_SERIES);
	}

	public static boolean isAccessControllerSeries(String sysoid) {
		return inSeries(sysoid, ACCESS_CONTROLLER_SERIES);
	}

	private static boolean inSeries(String sysoid, String series) {
		return sysoid != null && (sysoid.equals(series) || sysoid.startsWith(series + "."));
	}
}
