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

	/** True for a valid IPv4 or IPv6 address. */
	public static boolean isValidIP(String ip) {
		return isValidIPv4(ip) || isValidIPv6(ip);
	}

	public static boolean isValidIPv6(String ip) {
		return IPv6Util.isValidIP(ip);
	}

	/** True for a dotted IPv4 mask: ones from the left, then zeros ("255.255.255.0"). */
	public static boolean isValidSubnetMask(String mask) {
		if (!isValidIPv4(mask)) {
			return false;
		}
		long inverted = ~toLong(mask) & 0xffffffffL;
		return (inverted & (inverted + 1)) == 0;
	}

	/** The address of the subnet an IPv4 address lies in, for a dotted mask. */
	public static String getSubnetForIP(String ip, String mask) {
		long subnet = toLong(ip) & toLong(mask);
		return (subnet >> 24) + "." + ((subnet >> 16) & 0xff) + "." + ((subnet >> 8) & 0xff) + "." + (subnet & 0xff);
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
