// Part of the Arena stand-in: names shared with the device data engine: preference keys and action names.
package ae.galdetor.arena.common.dde;

public class DDEConstants {

	/** The port the server receives traps on. */
	public static final String PREFERENCE_SNMP_TRAP_PORT = "ae.galdetor.arena.preferences.snmp.trap.port";

	/** The community the server accepts traps with. */
	public static final String PREFERENCE_SNMP_COMMUNITY = "ae.galdetor.arena.preferences.snmp.trap.community";

	/** The SNMP port discovery asks devices on. */
	public static final String PREFERENCE_DISCOVERY_SNMP_PORT_NO = "ae.galdetor.arena.anm.server.discovery.snmp.port";

	/** How often discovery retries an SNMP request. */
	public static final String PREFERENCE_DISCOVERY_SNMP_MAX_RETRIES = "ae.galdetor.arena.anm.server.discovery.snmp.maxRetries";

	/** How long discovery waits for an SNMP answer, in milliseconds. */
	public static final String PREFERENCE_DISCOVERY_SNMP_TIMEOUT = "ae.galdetor.arena.anm.server.discovery.snmp.timeout";

	/** The action name of an address. */
	public static final String IP = "ip";
}
