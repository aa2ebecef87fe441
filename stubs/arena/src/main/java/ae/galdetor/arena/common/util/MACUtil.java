// Part of the Arena stand-in: MAC address helpers.
package ae.galdetor.arena.common.util;

/**
 * The hex form is six upper-case octets joined by ':' ("00:1A:2B:3C:4D:5E"); the decimal form
 * is the six octets in decimal joined by '.' ("0.26.43.60.77.94"), as SNMP tables index by MAC.
 */
public class MACUtil {

	/**
	 * True for six two-digit hex octets joined by ':', or by one of the characters in
	 * separators, or written together as twelve hex digits.
	 */
	public static boolean isValidMacAddress(String mac, String separators) {
		if (mac == null) {
			return false;
		}
		if (mac.matches("[0-9A-Fa-f]{12}")) {
			return true;
		}
		if (mac.length() != 17) {
			return false;
		}
		char separator = mac.charAt(2);
		if (separator != ':' && (separators == null || separators.indexOf(separator) < 0)) {
			return false;
		}
		for (int i = 0; i < 6; i++) {
			String octet = mac.substring(i * 3, i * 3 + 2);
			if (!octet.matches("[0-9A-Fa-f]{2}") || (i < 5 && mac.charAt(i * 3 + 2) != separator)) {
				return false;
			}
		}
		return true;
	}

	/** The decimal form of a MAC given in hex (any separator, or none). */
	public static String toDecimal(String mac) {
		int[] octets = octets(mac);
		StringBuilder decimal = new StringBuilder();
		for (int octet : octets) {
			decimal.append(decimal.length() == 0 ? "" : ".").append(octet);
		}
		return decimal.toString();
	}

	/** The hex form of a MAC given in decimal or in hex. */
	public static String convertMacToHexFormat(String mac) {
		int[] octets = octets(mac);
		StringBuilder hex = new StringBuilder();
		for (int octet : octets) {
			hex.append(hex.length() == 0 ? "" : ":").append(String.format("%02X", octet));
		}
		return hex.toString();
	}

	private static int[] octets(String mac) {
		if (mac == null) {
			throw new IllegalArgumentException("no MAC address");
		}
		int[] octets = new int[6];
		String[] decimal = mac.split("\\.");
		if (decimal.length == 6) {
			for (int i = 0; i < 6; i++) {
				octets[i] = Integer.parseInt(decimal[i]);
				if (octets[i] < 0 || octets[i] > 255) {
					throw new IllegalArgumentException("not a MAC address: " + mac);
				}
			}
			return octets;
		}
		String digits = mac.replaceAll("[^0-9A-Fa-f]", "");
		if (digits.length() != 12) {
			throw new IllegalArgumentException("not a MAC address: " + mac);
		}
		for (int i = 0; i < 6; i++) {
			octets[i] = Integer.parseInt(digits.substring(i * 2, i * 2 + 2), 16);
		}
		return octets;
	}
}
