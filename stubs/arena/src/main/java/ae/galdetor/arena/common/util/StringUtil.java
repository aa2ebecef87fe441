// Part of the Arena stand-in: string helpers.
package ae.galdetor.arena.common.util;

public class StringUtil {

	/** True for null or "". */
	public static boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}

	/** True for null, or for a value whose text is "". */
	public static boolean isEmpty(Object value) {
		return value == null || value.toString().isEmpty();
	}
}
