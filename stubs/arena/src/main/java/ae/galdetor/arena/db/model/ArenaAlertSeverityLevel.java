// Part of the Arena stand-in: the severity levels of events, from 0 (most severe) to 6.
package ae.galdetor.arena.db.model;

public enum ArenaAlertSeverityLevel {

	EMERGENCY(0, "Emergency"), ALERT(1, "Alert"), CRITICAL(2, "Critical"), ERROR(3, "Error"), WARNING(4, "Warning"),
	NOTICE(5, "Notice"), INFORMATIONAL(6, "Informational");

	private final int value;

	private final String displayName;

	ArenaAlertSeverityLevel(int value, String displayName) {
		this.value = value;
		this.displayName = displayName;
	}

	public int getValue() {
		return value;
	}

	/** The level with this name (display or constant name, any case), or null when there is none. */
	public static ArenaAlertSeverityLevel containSeverity(String name) {
		for (ArenaAlertSeverityLevel level : values()) {
			if (level.displayName.equalsIgnoreCase(name) || level.name().equalsIgnoreCase(name)) {
				return level;
			}
		}
		return null;
	}

	/** The level with this name, as containSeverity; an unknown name is an IllegalArgumentException. */
	public static ArenaAlertSeverityLevel getSeverityByName(String name) {
		ArenaAlertSeverityLevel level = containSeverity(name);
		if (level == null) {
			throw new IllegalArgumentException("no severity named " + name);
		}
		return level;
	}
}
