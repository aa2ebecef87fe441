// Part of the Arena stand-in: IP address helpers.
package ae.galdetor.arena.common.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class IPUtil {

	/** True for a dotted IPv4 address of four parts from 0 to 255. */
	public static boolean isValidIPv4(String ip) {
		if (ip == null || !ip.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
			return false;
		}
		for (String part : ip.split("\\.")) {
			if (Integer.parseInt(part) > 255) {
				return false;
			}
		}
		return true;
	}

	/** True when the first IPv4 address is numerically greater than the second. */
	public static boolean greater(String ip1, String ip2) {
		return toLong(ip1) > toLong(ip2);
	}

	public static String getLocalHostIp() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			return InetAddress.getLoopbackAddress().getHostAddress();
		}
	}

	private static long toLong(String ip) {
		long value = 0;
		for (String part : ip.split("\\.")) {
			value = (value << 8) + Integer.parseInt(part);
		}
		return value;
	}
}
