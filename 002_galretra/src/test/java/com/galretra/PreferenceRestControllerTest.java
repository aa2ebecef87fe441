/*
 * Runs the shared preference cases on the /data surface, reading a section as one JSON map and
 * writing it back with PUT, and adds a test of periodic checks: the common interval setting is
 * changed and restored, then one check is added, changed and deleted.
 */
package com.galretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

class PreferenceRestControllerTest extends PreferenceCases {

	@Override
	protected String surface() {
		return "/data";
	}

	@Override
	@SuppressWarnings("unchecked")
	protected Map<String, String> values(String section) {
		// Copied into a HashMap because the cases remove keys from the result.
		return new HashMap<>(get(section, Map.class));
	}

	@Override
	protected HttpStatus setValues(String section, Map<String, String> values) {
		return send(HttpMethod.PUT, section, values);
	}

	@Test
	void periodicChecks() {
		Map<String, String> common = values("/network/periodicCheck/common");
		String interval = "ae_galdetor_arena_networkManager_platform_activeMonitor_preferences_acPeriodicCheckInterval";
		Map<String, String> changed = new HashMap<>(common);
		// Appends "5" as text, so "30" becomes "305".
		changed.put(interval, common.get(interval) + "5");
		assertEquals(HttpStatus.OK, setValues("/network/periodicCheck/common", changed));
		assertEquals(changed, values("/network/periodicCheck/common"));
		assertEquals(HttpStatus.OK, setValues("/network/periodicCheck/common", common));

		// A HashMap so the id can be added and enabled changed.
		Map<String, Object> check = new HashMap<>(Map.of("name", "check-ac", "ipAddress", "127.0.2.1", "enabled", true));
		assertEquals(HttpStatus.CREATED, send(HttpMethod.POST, "/network/periodicCheck", check));
		Object id = named("/network/periodicCheck", "name", "check-ac").get("id");
		check.put("id", id);
		check.put("enabled", false);
		assertEquals(HttpStatus.OK, send(HttpMethod.PUT, "/network/periodicCheck/" + id, check));
		// The listed check must equal the sent map exactly, with no extra fields.
		assertEquals(check, named("/network/periodicCheck", "id", id));
		assertEquals(HttpStatus.OK, send(HttpMethod.DELETE, "/network/periodicCheck/" + id, null));
		assertNull(named("/network/periodicCheck", "id", id));
	}
}
