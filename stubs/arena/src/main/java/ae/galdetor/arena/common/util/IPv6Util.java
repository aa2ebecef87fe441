// Part of the Arena stand-in: IPv6 address helpers.
package ae.galdetor.arena.common.util;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class IPv6Util {

	/** True for an IPv6 address in any of its text forms ("::1", "fe80::1", full form). */
	public static boolean isValidIP(String ip) {
		if (ip == null || !ip.contains(":") || !ip.matches("[0-9A-Fa-f:.]+")) {
			return false;
		}
		try {
			InetAddress.getByName(ip);
			return true;
		} catch (UnknownHostException e) {
			return false;
		}
	}

	/** The address as one decimal number. */
	public static String toDecimal(String ip) {
		return new BigInteger(1, bytes(ip)).toString();
	}

	/**
	 * The address of the subnet ip lies in, for a prefix length from 0 to 128: the address with
	 * every bit past the prefix cleared. fullForm gives all eight groups with four digits each
	 * ("2001:0db8:0000:..."); otherwise the shortest form ("2001:db8::").
	 */
	public static String getSubnetForIP(String ip, byte prefixLength, boolean fullForm) {
		if (prefixLength < 0 || prefixLength > 128) {
			throw new IllegalArgumentException("prefix length out of range: " + prefixLength);
		}
		byte[] address = bytes(ip);
		for (int bit = prefixLength; bit < 128; bit++) {
			address[bit / 8] &= ~(0x80 >> (bit % 8));
		}
		int[] groups = new int[8];
		for (int i = 0; i < 8; i++) {
			groups[i] = ((address[i * 2] & 0xff) << 8) | (address[i * 2 + 1] & 0xff);
		}
		return fullForm ? fullForm(groups) : shortForm(groups);
	}

	private static byte[] bytes(String ip) {
		if (!isValidIP(ip)) {
			throw new IllegalArgumentException("not an IPv6 address: " + ip);
		}
		try {
			byte[] address = InetAddress.getByName(ip).getAddress();
			if (address.length == 4) {
				// an IPv4-mapped address ("::ffff:1.2.3.4") comes back as its IPv4 part
				byte[] mapped = new byte[16];
				mapped[10] = (byte) 0xff;
				mapped[11] = (byte) 0xff;
				System.arraycopy(address, 0, mapped, 12, 4);
				return mapped;
			}
			return address;
		} catch (UnknownHostException e) {
			throw new IllegalArgumentException("not an IPv6 address: " + ip, e);
		}
	}

	private static String fullForm(int[] groups) {
		StringBuilder text = new StringBuilder();
		for (int group : groups) {
			text.append(text.length() == 0 ? "" : ":").append(String.format("%04x", group));
		}
		return text.toString();
	}

	/** Drops leading zeros and replaces the longest run of two or more zero groups by "::". */
	private static String shortForm(int[] groups) {
		int bestStart = -1;
		int bestLength = 1;
		for (int i = 0; i < 8; i++) {
			int length = 0;
			while (i + length < 8 && groups[i + length] == 0) {
				length++;
			}
			if (length > bestLength) {
				bestStart = i;
				bestLength = length;
			}
		}
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 8; i++) {
			if (i == bestStart) {
				text.append("::");
				i += bestLength - 1;
				continue;
			}
			if (text.length() > 0 && text.charAt(text.length() - 1) != ':') {
				text.append(':');
			}
			text.append(Integer.toHexString(groups[i]));
		}
		return text.toString();
	}
}
