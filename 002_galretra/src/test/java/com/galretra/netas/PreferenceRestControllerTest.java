/*
 * Runs the inherited preference cases against /netas. Here a section's values arrive as a list of
 * name and value objects under result and are written back as a list in the same form. One extra
 * test covers SNMP profile paging and version checks.
 */
package com.galretra.netas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.galretra.PreferenceCases;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

class PreferenceRestControllerTest extends PreferenceCases {

	@Override
	protected String surface() {
		return "/netas";
	}

	@Override
	protected Map<String, String> values(String section) {
		List<?> result = (List<?>) get(section, Map.class).get("result");
		// toMap throws on a repeated name, so each name may appear only once in a section.
		return result.stream().map(Map.class::cast)
				.collect(Collectors.toMap(entry -> (String) entry.get("name"), entry -> (String) entry.get("value")));
	}

	@Override
	protected HttpStatus setValues(String section, Map<String, String> values) {
		// Each map entry becomes one object with name and value. Map.of rejects nulls, so a null
		// key or value fails here.
		return send(HttpMethod.PUT, section, values.entrySet().stream().map(e -> Map.of("name", e.getKey(), "value", e.getValue()))
				.collect(Collectors.toList()));
	}

	@Test
	void snmpProfilePagesAndVersions() {
		Map<String, Object> v3 = Map.of("profileName", "paged-v3", "version", "v3", "username", "u", "authenticationProtocol", "SHA",
				"authenticationPassword", "a", "privacyProtocol", "AES", "privacyPassword", "p");
		assertEquals(HttpStatus.CREATED, send(HttpMethod.POST, "/network/profile/snmp", v3));
		// The mixed-case search PAGED-v3 still finds paged-v3, and the total is 1.
		Map<?, ?> page = get("/pagination/snmp/true_0/1/5/id/desc/profileName/PAGED-v3", Map.class);
		assertEquals(List.of("paged-v3"), ((List<?>) page.get("result")).stream().map(p -> ((Map<?, ?>) p).get("profileName"))
				.collect(Collectors.toList()));
		assertEquals(1, ((Map<?, ?>) page.get("pagination")).get("totalCount"));
		// Sorting by readCommunityName is refused.
		assertEquals(HttpStatus.BAD_REQUEST, send(HttpMethod.GET, "/pagination/snmp/true_0/1/5/readCommunityName/desc", null));

		Map<String, Object> noPrivacy = new HashMap<>(v3);
		noPrivacy.remove("privacyPassword");
		// A v3 profile without a privacy password is refused, as is version v9.
		assertEquals(HttpStatus.BAD_REQUEST, send(HttpMethod.POST, "/network/profile/snmp", noPrivacy));
		assertEquals(HttpStatus.BAD_REQUEST, send(HttpMethod.POST, "/network/profile/snmp", Map.of("profileName", "x", "version", "v9")));
	}
}
