/*
 * Drives the /netas/config endpoints end to end as admin. It covers basic SNMP settings and
 * reboot, RF scan and manual attack lists, and configuration fragments. Effects are checked by
 * pulling the device's running configuration into the file history and exporting the newest entry,
 * so these tests also depend on the /netas/file endpoints. Each group also sends an unknown
 * device, a missing field or a bad id or column, and expects a 400, an error message or a 500.
 */
package com.galretra.netas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galretra.ArenaTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

class ConfigRestControllerTest extends ArenaTestBase {

	private static final String PATH = "/netas/config";

	/** Pulls the running configuration of the device 127.0.1.<id> and reads the version stored. */
	private String running(String token, int deviceId) {
		// Makes the server download the running configuration from the device before history is
		// read. Without this step, the history would hold an older copy and miss the change just
		// made.
		call(HttpMethod.PUT, "/netas/file/configFile/download/127.0.1." + deviceId, token, Map.of("type", "1", "file", "0"), Void.class);
		// The paging segments ask for one running entry sorted by id descending, so row 0 is the
		// download just made.
		Object id = result("/netas/file/history/" + deviceId + "/running/true_0/1/1/id/desc", token).get(0).get("id");
		// The export answers with the stored configuration as plain text, which the callers search
		// with contains.
		return call(HttpMethod.GET, "/netas/file/export/" + id, token, null, String.class).getBody();
	}

	@Test
	void basicSettingsAndReboot() {
		String token = login("admin", "admin");
		Map<String, String> basic = Map.of("location", "Lab bench", "contact", "lab@example.com");
		// Location and contact must show up as two consecutive snmp-server lines, in that order,
		// in the running configuration.
		assertEquals(HttpStatus.OK, call(HttpMethod.POST, PATH + "/basic/127.0.1.12", token, basic, Void.class).getStatusCode());
		assertTrue(running(token, 12).contains("snmp-server location Lab bench\nsnmp-server contact lab@example.com\n"));
		// An address that matches no device in inventory is answered with 400.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, PATH + "/basic/127.0.9.9", token, basic, Map.class).getStatusCode());

		// After a reboot addressed by the device's MAC string, the location set above is gone from
		// the running configuration.
		assertEquals(HttpStatus.OK, call(HttpMethod.POST, PATH + "/rebootDevice", token, Map.of("device", "02 00 00 01 00 0C"), Void.class)
				.getStatusCode());
		assertFalse(running(token, 12).contains("Lab bench"));
		// Writes new settings after the reboot without checking the result. Then a reboot request
		// with no device field is rejected with 400.
		call(HttpMethod.POST, PATH + "/basic/127.0.1.12", token, Map.of("location", "Floor 1", "contact", "netops@example.com"), Void.class);
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, PATH + "/rebootDevice", token, Map.of(), Map.class).getStatusCode());
	}

	@Test
	void rfScanAndManualAttack() {
		String token = login("admin", "admin");
		// The scan of the access controller must list this neighbour AP as standalone in b/g mode,
		// and must list no AP as managed.
		List<Map<String, Object>> scan = result(PATH + "/rfScan/127.0.2.1", token);
		assertTrue(scan.stream().anyMatch(ap -> "02:00:00:09:00:02".equals(ap.get("address")) && "standalone".equals(ap.get("wsRFScanAPStatus"))
				&& "802.11 b/g".equals(ap.get("wsRFScanAPPhysicalMode"))));
		assertFalse(scan.stream().anyMatch(ap -> "managed".equals(ap.get("wsRFScanAPStatus"))));

		String attacks = PATH + "/manualAttack/127.0.2.1";
		String name = "n".repeat(40);
		// The form key is the MAC written with dashes, and the value is a number and a name
		// separated by a comma. Listings report the MAC with colons, so the check converts the
		// form.
		call(HttpMethod.POST, attacks, token, Map.of("02-00-00-09-00-31", "4," + name), Void.class);
		// names are cut to 32 characters
		assertTrue(result(attacks, token).stream().anyMatch(a -> "02:00:00:09:00:31".equals(a.get("macAddress"))
				&& name.substring(0, 32).equals(a.get("name"))));
		// Posting the value 6 for the same MAC removes the entry from the list.
		call(HttpMethod.POST, attacks, token, Map.of("02-00-00-09-00-31", "6"), Void.class);
		assertFalse(result(attacks, token).stream().anyMatch(a -> "02:00:00:09:00:31".equals(a.get("macAddress"))));
		// Asking for the manual attack list of a device that is not an access controller gives
		// 400.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, "/netas/config/manualAttack/127.0.1.12", token, null, Map.class)
				.getStatusCode());
	}

	@Test
	void fragmentsApplyAndPages() {
		String token = login("admin", "admin");
		// A fragment of type 3 with two name/value actions; the POST stores it, and it is then
		// found again by name to learn its id.
		Map<String, Object> fragment = Map.of("name", "netas-radius", "type", 3, "ddeName", "controllerRadiusServerMgmt", "actions",
				List.of(Map.of("name", "ip", "value", "127.0.0.9"), Map.of("name", "agentRadiusServerPort", "value", "1812")));
		assertEquals(HttpStatus.OK, call(HttpMethod.POST, PATH + "/fragment", token, fragment, Void.class).getStatusCode());
		Map<String, Object> stored = result(PATH + "/fragment", token).stream().filter(f -> "netas-radius".equals(f.get("name"))).findFirst()
				.get();
		Number id = (Number) stored.get("id");
		assertEquals(2, ((List<?>) stored.get("actions")).size());
		// The search on ddeName matches a partial value ("controllerRadius"). One row per page
		// sorted by type returns the new fragment first.
		assertEquals(id, result(PATH + "/fragment/true_0/1/1/type/asc/ddeName/controllerRadius", token).get(0).get("id"));
		// Sorting by a column that fragments lack (color) is rejected with 400.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, PATH + "/fragment/true_0/1/5/color/asc", token, null, Map.class)
				.getStatusCode());

		// Applies the fragment with action 1 to device 13. In the running configuration,
		// agentRadiusServerPort comes before ip, which is not the order posted, and the block ends
		// with "! end fragment <id>".
		call(HttpMethod.POST, PATH + "/fragment/apply", token, Map.of("fragmentId", id.toString(), "action", "1", "deviceIds", "13"), Void.class);
		assertTrue(running(token, 13).contains("agentRadiusServerPort 1812\nip 127.0.0.9\n! end fragment " + id + "\n"));
		// A fragment id that is not a number gives the message "fragment Id wrong".
		assertEquals("fragment Id wrong", call(HttpMethod.POST, PATH + "/fragment/apply", token,
				Map.of("fragmentId", "x", "action", "1", "deviceIds", "13"), Map.class).getBody().get("message"));

		// Deletes the fragment; it must then be missing from the list, and applying it gives a
		// server error.
		call(HttpMethod.DELETE, PATH + "/fragment/" + id, token, null, Void.class);
		assertFalse(result(PATH + "/fragment", token).stream().anyMatch(f -> id.equals(f.get("id"))));
		// a deleted fragment can no longer be applied
		assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, call(HttpMethod.POST, PATH + "/fragment/apply", token,
				Map.of("fragmentId", id.toString(), "action", "0", "deviceIds", "13"), Map.class).getStatusCode());
	}
}
