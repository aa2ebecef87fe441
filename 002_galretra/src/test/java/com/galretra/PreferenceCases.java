/*
 * Holds the preference tests that run once per surface: a subclass names the surface and says how
 * a section's settings are read and written, and every case builds its paths through path(). The
 * tests round-trip each settings section, set mail and crash notification, load trap and MIB
 * files, run controller backups and toggle discovery, and add, change and delete SNMP and WMI
 * profiles. Names, file names and trap OIDs are built from surface(), so the two surfaces don't
 * write the same items.
 */
package com.galretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.http.HttpStatus.BAD_REQUEST;
import static org.springframework.http.HttpStatus.CREATED;
import static org.springframework.http.HttpStatus.NO_CONTENT;
import static org.springframework.http.HttpStatus.OK;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

/** The preference jobs both surfaces share; each surface's test class says how it lists and takes settings. */
public abstract class PreferenceCases extends AdminTestBase {

	/** "/data" or "/netas". */
	protected abstract String surface();

	/** The settings of a section, by their underscore names. */
	protected abstract Map<String, String> values(String section);

	/**
	 * Returns only the status of writing a section.
	 */
	protected abstract HttpStatus setValues(String section, Map<String, String> values);

	protected String path(String path) {
		return surface() + "/system/preference" + path;
	}

	protected <T> T get(String path, Class<T> type) {
		// Only the body is returned; the status is not checked.
		return call(HttpMethod.GET, path(path), token, null, type).getBody();
	}

	protected HttpStatus send(HttpMethod method, String path, Object body) {
		// Reading the body as String lets error bodies of any shape through, and only the status
		// is returned.
		return call(method, path(path), token, body, String.class).getStatusCode();
	}

	private HttpStatus upload(String path, String name, String text) {
		// Text becomes the file part's bytes in the platform charset.
		return send(HttpMethod.POST, path, form(name, text.getBytes()));
	}

	@SuppressWarnings("unchecked")
	protected List<Map<String, Object>> list(String path) {
		return get(path, List.class);
	}

	protected Map<String, Object> named(String path, String key, Object name) {
		// First item whose key equals name, or null; name must not be null.
		return list(path).stream().filter(item -> name.equals(item.get(key))).findFirst().orElse(null);
	}

	/** Numbers go up by one and flags turn over; a setting that is neither stays. */
	private static String changed(String value) {
		// "5" becomes "6", "true" becomes "false", "abc" stays; "-1" is not all digits and stays,
		// and digits beyond a long throw.
		return value.matches("\\d+") ? String.valueOf(Long.parseLong(value) + 1)
				: value.matches("true|false") ? String.valueOf(!Boolean.parseBoolean(value)) : value;
	}

	@Test
	void sectionsReadAndSet() throws Exception {
		for (String section : List.of("/arena/backupDB", "/arena/event", "/arena/trap", "/arena/radius", "/arena/redundant",
				"/network/controller", "/network/controller/account", "/network/profile/snmp/common", "/network/config",
				"/network/discovery", "/network/discovery/polling", "/network/discovery/subnet", "/network/syslog", "/network/tftp",
				"/network/web", "/network/time")) {
			Map<String, String> before = values(section);
			// autoDiscovery and time are left out of what is written and compared.
			before.remove("autoDiscovery");
			before.remove("time");
			// Every other setting is changed, so reading back the changed map shows each was
			// stored.
			Map<String, String> after = before.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, e -> changed(e.getValue())));
			assertEquals(OK, setValues(section, after), section);
			Map<String, String> read = values(section);
			if (section.equals("/network/time")) {
				// The dst setting times 3600000 ms per hour, e.g. "1" gives 3600000; the reported
				// time must be within a minute of now plus that shift.
				long shift = Long.parseLong(read.get("ae_galdetor_arena_networkManager_dst")) * 3600000;
				// time is removed here so it isn't compared with the written map.
				long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(read.remove("time")).getTime();
				assertTrue(Math.abs(System.currentTimeMillis() + shift - time) < 60000, section);
			}
			read.remove("autoDiscovery");
			assertEquals(after, read, section);
			// Restores the section for later tests; a failed assertion above skips this and every
			// later section.
			assertEquals(OK, setValues(section, before), section);
		}
		// Each write below carries a bad value for its section and must be refused.
		assertEquals(BAD_REQUEST, setValues("/arena/event", Map.of("ae_galdetor_arena_preferences_snmp_trap_port", "162")));
		assertEquals(BAD_REQUEST, setValues("/arena/trap", Map.of("ae_galdetor_arena_preferences_snmp_trap_port", "x")));
		assertEquals(BAD_REQUEST, setValues("/network/discovery",
				Map.of("ae_galdetor_arena_anm_server_discovery_engine_seedDevice", "not-an-address")));
		assertEquals(BAD_REQUEST, setValues("/network/discovery/polling", Map.of("ae_galdetor_arena_networkManager_mapping_cycleTime", "x")));
		assertEquals(BAD_REQUEST, setValues("/network/controller/account",
				Map.of("ae_galdetor_arena_networkManager_platform_activeMonitor_preferences_user", "admin")));
	}

	@Test
	void mailAndCrashNotification() {
		// The username and, below, the recipients are built from surface(), so each surface stores
		// values of its own.
		Map<String, Object> mail = Map.of("host", "mail.example.com", "port", 2525, "username", surface(), "password", "pw",
				"senderAddress", "nms@example.com");
		assertEquals(OK, send(HttpMethod.PUT, "/arena/mail", mail));
		assertEquals(mail, get("/arena/mail", Map.class));
		assertEquals(OK, send(HttpMethod.PUT, "/arena/mail/test", mail));
		Map<String, Object> noHost = new HashMap<>(mail);
		noHost.put("host", "");
		// Testing mail with a blank host is refused.
		assertEquals(BAD_REQUEST, send(HttpMethod.PUT, "/arena/mail/test", noHost));

		Map<String, Object> notify = Map.of("enabled", true, "recipients", surface() + "@example.com");
		assertEquals(OK, send(HttpMethod.PUT, "/arena/crashNotify", notify));
		assertEquals(notify, get("/arena/crashNotify", Map.class));
		assertEquals(BAD_REQUEST, send(HttpMethod.PUT, "/arena/crashNotify", Map.of("enabled", true, "recipients", "")));
		// The refused write with no recipients leaves the stored crash notification as it was.
		assertEquals(notify, get("/arena/crashNotify", Map.class));
	}

	@Test
	void trapsMibsAndLicence() {
		// "/data" gives "traps-data.txt".
		String file = "traps" + surface().replace('/', '-') + ".txt";
		// The suffix is the surface name's length, 5 for "/data" and 6 for "/netas", so each
		// surface loads its own OIDs.
		String oid = ".1.3.6.1.4.1.32473.9." + surface().length() + ".";
		// The file mixes a comment line, a blank line and a trailing comment around two "oid name"
		// lines.
		assertEquals(OK, upload("/arena/trap", file, "# fans\n" + oid + "1 fanFailed\n\n" + oid + "2 fanOk # back\n"));
		assertTrue(list("/arena/customTrap").contains(file));
		assertEquals(Map.of("oid", oid + "1", "name", "fanFailed", "generic", false, "severity", 4),
				named("/arena/trapDefine/specific", "oid", oid + "1"));
		assertEquals("coldStart", named("/arena/trapDefine/generic", "oid", ".1.3.6.1.6.3.1.1.5.1").get("name"));
		assertEquals(BAD_REQUEST, send(HttpMethod.GET, "/arena/trapDefine/other", null));

		// Setting severity "Critical" reads back as 2.
		assertEquals(OK, send(HttpMethod.PUT, "/arena/trapDefine", Map.of(oid + "2", "Critical")));
		assertEquals(2, named("/arena/trapDefine/specific", "oid", oid + "2").get("severity"));
		// An unknown severity, an OID not yet defined, an OID already loaded from another file and
		// a line without an OID are all refused.
		assertEquals(BAD_REQUEST, send(HttpMethod.PUT, "/arena/trapDefine", Map.of(oid + "2", "Loud")));
		assertEquals(BAD_REQUEST, send(HttpMethod.PUT, "/arena/trapDefine", Map.of(oid + "3", "Critical")));
		assertEquals(BAD_REQUEST, upload("/arena/trap", "again.txt", oid + "1 fanAgain\n"));
		assertEquals(BAD_REQUEST, upload("/arena/trap", "junk.txt", "not a trap\n"));

		// Removing the file also removes its trap definitions.
		assertEquals(NO_CONTENT, send(HttpMethod.PUT, "/arena/customTrap", Map.of("name", file)));
		assertTrue(!list("/arena/customTrap").contains(file) && named("/arena/trapDefine/specific", "oid", oid + "1") == null);

		assertEquals(OK, upload("/arena/mib", "a.mib", "FAN-MIB DEFINITIONS ::= BEGIN\nfans OBJECT IDENTIFIER ::= { 1 }\nEND\n"));
		// A MIB text without its DEFINITIONS, BEGIN and END lines is refused.
		assertEquals(BAD_REQUEST, upload("/arena/mib", "b.mib", "fans OBJECT IDENTIFIER ::= { 1 }\n"));

		assertEquals(OK, send(HttpMethod.GET, "/arena/license", null));
		assertEquals(BAD_REQUEST, upload("/arena/license", "licence.lic", "any licence text"));
	}

	@Test
	void controllerBackupAndDiscovery() throws Exception {
		long start = System.currentTimeMillis();
		assertEquals(OK, send(HttpMethod.GET, "/network/controller/backup/all", null));
		assertEquals(OK, send(HttpMethod.GET, "/network/controller/backup/new", null));
		List<Map<String, Object>> audits = call(HttpMethod.GET, "/data/userAudit/filter/" + start + "/" + Long.MAX_VALUE, token, null,
				List.class).getBody();
		// Sorting the audit entries logged since start makes their order fixed; the first two are
		// expected to be the two backup results.
		List<Object> done = audits.stream().map(a -> a.get("fullDescription")).sorted().collect(Collectors.toList());
		assertTrue(((String) done.get(0)).matches("Configuration of .*ac-1.* backed up"), done.toString());
		assertEquals("No controller to back up", done.get(1));

		for (String act : List.of("true", "false")) {
			// Each act reads back as the same string under autoDiscovery; the loop ends with
			// "false", so discovery is left stopped.
			assertEquals(OK, send(HttpMethod.POST, "/network/discovery/runOrStop", Map.of("act", act)));
			assertEquals(act, values("/network/discovery").get("autoDiscovery"));
		}
		// A body without "act" is refused.
		assertEquals(BAD_REQUEST, send(HttpMethod.POST, "/network/discovery/runOrStop", Map.of()));
	}

	@Test
	void snmpAndWmiProfiles() {
		String name = "snmp" + surface();
		Map<String, Object> snmp = new HashMap<>(Map.of("profileName", name, "version", "v1/v2", "readCommunityName", "r",
				"writeCommunityName", "w"));
		assertEquals(CREATED, send(HttpMethod.POST, "/network/profile/snmp", snmp));
		// The add reply is only checked for status, so the new id is found by name.
		Number id = (Number) named("/network/profile/snmp", "profileName", name).get("id");
		snmp.put("id", id);
		snmp.put("readCommunityName", "r2");
		assertEquals(OK, send(HttpMethod.PUT, "/network/profile/snmp/" + id, snmp));
		assertEquals("r2", named("/network/profile/snmp", "id", id).get("readCommunityName"));
		assertEquals(OK, send(HttpMethod.DELETE, "/network/profile/snmp/" + id, null));
		assertNull(named("/network/profile/snmp", "id", id));
		// Profile 1 can't be deleted.
		assertEquals(BAD_REQUEST, send(HttpMethod.DELETE, "/network/profile/snmp/1", null));

		Map<String, Object> wmi = new HashMap<>(Map.of("profileName", "wmi" + surface(), "username", "u", "password", "p"));
		// Called directly, not through send, so the reply body can be read.
		Map<?, ?> added = call(HttpMethod.POST, path("/network/profile/wmi"), token, wmi, Map.class).getBody();
		assertEquals("WMI_PROFILE", added.get("profileType"));
		wmi.put("id", added.get("id"));
		wmi.put("username", "u2");
		// Changing a WMI profile answers CREATED, not OK.
		assertEquals(CREATED, send(HttpMethod.PUT, "/network/profile/wmi/" + added.get("id"), wmi));
		assertEquals("u2", named("/network/profile/wmi", "id", added.get("id")).get("username"));
		assertEquals(OK, send(HttpMethod.DELETE, "/network/profile/wmi/" + added.get("id"), null));
		assertNull(named("/network/profile/wmi", "id", added.get("id")));
		// Deleting the removed profile again gives 400.
		assertEquals(BAD_REQUEST, send(HttpMethod.DELETE, "/network/profile/wmi/" + added.get("id"), null));
	}
}
