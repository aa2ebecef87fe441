package com.galretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

class ConfigRestControllerTest extends ArenaTestBase {

	private static final String PATH = "/data/config";

	/** Pulls the device's running configuration to the server and reads the version it stored. */
	private String running(String token, long deviceId) {
		// Device id n is addressed as 127.0.1.n, so this helper fits only the devices on that
		// range; the history query relies on the download having stored its file first.
		call(HttpMethod.PUT, "/data/file/configFile/download/127.0.1." + deviceId, token, Map.of("type", "1", "file", "0"), Void.class);
		// Page 1 of size 1, sorted by id descending, yields just the most recently stored running
		// file.
		Map<?, ?> page = call(HttpMethod.GET, "/data/file/history/" + deviceId + "/running/true_0/1/1/id/desc", token, null, Map.class)
				.getBody();
		// With no stored history the list is empty and get(0) throws, which fails the test.
		Object id = ((Map<?, ?>) ((List<?>) page.get("result")).get(0)).get("id");
		return call(HttpMethod.GET, "/data/file/export/" + id, token, null, String.class).getBody();
	}

	private static String hostname(String config) {
		// substring(9) drops the nine characters of "hostname "; a configuration without such a
		// line makes get() throw.
		return config.lines().filter(l -> l.startsWith("hostname ")).findFirst().get().substring(9);
	}

	@Test
	void basicSettingsAndReboot() {
		String token = login("admin", "admin");
		// The original name is kept to prove that the reboot brings it back and to restore it at
		// the end.
		String name = hostname(running(token, 12));

		assertEquals(HttpStatus.OK, call(HttpMethod.POST, PATH + "/basic/127.0.1.12", token, Map.of("name", "renamed-12"), Void.class)
				.getStatusCode());
		assertEquals("renamed-12", hostname(running(token, 12)));
		assertEquals(HttpStatus.BAD_REQUEST,
				call(HttpMethod.POST, PATH + "/basic/127.0.9.9", token, Map.of("name", "x"), Map.class).getStatusCode());

		// a reboot reloads the saved (startup) configuration, which still holds the old name
		assertEquals(HttpStatus.OK, call(HttpMethod.POST, PATH + "/rebootDevice", token, Map.of("device", "02:00:00:01:00:0C"), Void.class)
				.getStatusCode());
		assertEquals(name, hostname(running(token, 12)));
		// Sets the original name through the same endpoint, leaving device 12 as the other tests
		// expect it.
		call(HttpMethod.POST, PATH + "/basic/127.0.1.12", token, Map.of("name", name), Void.class);

		assertEquals("cannot find device: 02:00:00:01:00:FF",
				call(HttpMethod.POST, PATH + "/rebootDevice", token, Map.of("device", "02:00:00:01:00:FF"), Map.class).getBody().get("message"));
	}

	@Test
	void rfScanAndManualAttack() {
		String token = login("admin", "admin");
		List<Map<String, Object>> scan = call(HttpMethod.GET, PATH + "/rfScan/127.0.2.1", token, null, List.class).getBody();
		Map<String, Object> rogue = scan.stream().filter(ap -> "02:00:00:09:00:01".equals(ap.get("address"))).findFirst().get();
		assertEquals("rogue", rogue.get("wsRFScanAPStatus"));
		assertEquals("802.11 b/g/n", rogue.get("wsRFScanAPPhysicalMode"));
		// managed access points (status 1) are left out
		assertFalse(scan.stream().anyMatch(ap -> "managed".equals(ap.get("wsRFScanAPStatus")) || "1".equals(ap.get("wsRFScanAPStatus"))));
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, PATH + "/rfScan/127.0.1.11", token, null, Map.class).getStatusCode());

		String attacks = PATH + "/manualAttack/127.0.2.1";
		// The body maps a MAC to "action,name"; the entry posted with action 4 reads back with
		// wsRogueManagementAuthAction "1".
		assertEquals(HttpStatus.OK, call(HttpMethod.POST, attacks, token, Map.of("02:00:00:09:00:21", "4,lab-rogue"), Void.class)
				.getStatusCode());
		List<Map<String, Object>> list = call(HttpMethod.GET, attacks, token, null, List.class).getBody();
		assertTrue(list.stream().anyMatch(a -> "02:00:00:09:00:21".equals(a.get("macAddress")) && "lab-rogue".equals(a.get("name"))
				&& "1".equals(a.get("wsRogueManagementAuthAction"))));
		// entries whose action is "2" are not shown
		assertFalse(list.stream().anyMatch(a -> "2".equals(a.get("wsRogueManagementAuthAction"))));

		// An action with no name part removes the entry, as the next check shows.
		call(HttpMethod.POST, attacks, token, Map.of("02:00:00:09:00:21", "6"), Void.class);
		list = call(HttpMethod.GET, attacks, token, null, List.class).getBody();
		assertFalse(list.stream().anyMatch(a -> "02:00:00:09:00:21".equals(a.get("macAddress"))));
		assertEquals(HttpStatus.BAD_REQUEST,
				call(HttpMethod.POST, attacks, token, Map.of("02:00:00:09:00:22", "1,never-added"), Map.class).getStatusCode());
	}

	@Test
	void fragmentsApplyAndPages() {
		String token = login("admin", "admin");
		Map<String, Object> fragment = Map.of("name", "data-guest", "type", 1, "ddeName", "networkMgmtAction", "actions",
				List.of(Map.of("name", "wsNetworkSSID", "value", "Guest-9"), Map.of("name", "wsNetworkMaxClients", "value", "30")));
		assertEquals(HttpStatus.OK, call(HttpMethod.POST, PATH + "/fragment", token, fragment, Void.class).getStatusCode());
		// An unknown action name is rejected, and the message names it.
		assertEquals("wrong parameter: ssid", call(HttpMethod.POST, PATH + "/fragment", token, Map.of("name", "bad", "ddeName",
				"networkMgmtAction", "actions", List.of(Map.of("name", "ssid", "value", "x"))), Map.class).getBody().get("message"));
		// The server assigns the id, so the fragment is found again by its unique name.
		Map<String, Object> stored = fragment(token, "data-guest");
		Number id = (Number) stored.get("id");

		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, PATH + "/fragment/" + id, token, Map.of("id", id, "name", "data-guest", "type", 2,
				"ddeName", "networkMgmtAction", "actions", List.of(Map.of("name", "wsNetworkSSID", "value", "Guest-10"))), Void.class)
				.getStatusCode());
		// Page 1 of size 5, sorted by id descending and filtered on name by the partial value
		// data-gu, which matches only this fragment.
		Map<?, ?> page = call(HttpMethod.GET, PATH + "/fragment/true_0/1/5/id/desc/name/data-gu", token, null, Map.class).getBody();
		assertEquals(List.of(id), ((List<Map<?, ?>>) page.get("result")).stream().map(f -> f.get("id")).collect(Collectors.toList()));
		// Type 2 shows that the PUT replaced the stored fragment; its actions now hold only the
		// SSID.
		assertEquals(2, ((List<Map<?, ?>>) page.get("result")).get(0).get("type"));

		// applying writes the fragment's values into the device's running configuration; removing takes them out
		Map<String, String> apply = Map.of("fragmentId", id.toString(), "action", "1", "deviceIds", "12");
		assertEquals(HttpStatus.OK, call(HttpMethod.POST, PATH + "/fragment/apply", token, apply, Void.class).getStatusCode());
		// The block is headed "! fragment <id> <name>" and lists the one remaining action,
		// Guest-10.
		assertTrue(running(token, 12).contains("! fragment " + id + " data-guest\nwsNetworkSSID Guest-10\n"));
		call(HttpMethod.POST, PATH + "/fragment/apply", token, Map.of("fragmentId", id.toString(), "action", "0", "deviceIds", "12"), Void.class);
		assertFalse(running(token, 12).contains("Guest-10"));
		// An unknown device id is reported by its number in the message.
		assertEquals("no device 99", call(HttpMethod.POST, PATH + "/fragment/apply", token,
				Map.of("fragmentId", id.toString(), "action", "1", "deviceIds", "99"), Map.class).getBody().get("message"));
		// Of the actions used here only 0 and 1 are accepted; 2 yields this message.
		assertEquals("action value wrong", call(HttpMethod.POST, PATH + "/fragment/apply", token,
				Map.of("fragmentId", id.toString(), "action", "2", "deviceIds", "12"), Map.class).getBody().get("message"));

		// the path names the fragment to update, also when the body carries no id
		call(HttpMethod.PUT, PATH + "/fragment/" + id, token, Map.of("name", "data-guest", "type", 3), Void.class);
		assertEquals(3, fragment(token, "data-guest").get("type"));
		call(HttpMethod.DELETE, PATH + "/fragment/" + id, token, null, Void.class);
		assertNull(fragment(token, "data-guest"));
	}

	private Map<String, Object> fragment(String token, String name) {
		// Reads the whole unpaged list and picks the first entry with that name, or null when none
		// matches.
		return list(PATH + "/fragment", token).stream().filter(f -> name.equals(f.get("name"))).findFirst().orElse(null);
	}
}
