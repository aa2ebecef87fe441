/*
 * Runs the same wireless-information query under /data and under /netas with the shared token,
 * then asserts the two answers match. The /data helper keeps only the body. The /netas helper
 * keeps the whole ResponseEntity, so status codes and error messages can also be checked.
 */
package com.galretra.netas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galretra.AdminTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

/** Each /netas answer is checked against the /data one of the same query. */
class WirelessInformationRestControllerTest extends AdminTestBase {

	private static final String GROUPS = "1%3B2";

	private final long now = System.currentTimeMillis();

	/**
	 * A window from one hour before to one hour after the instance was built, in epoch
	 * milliseconds; now = 5000000 gives "1400000/8600000".
	 */
	private final String period = (now - 3600000) + "/" + (now + 3600000);

	private Object data(String path) {
		return call(HttpMethod.GET, "/data/asset/wirelessInformation/" + path, token, null, Object.class).getBody();
	}

	private ResponseEntity<Map> netas(String path) {
		return call(HttpMethod.GET, "/netas/asset/wirelessInformation/" + path, token, null, Map.class);
	}

	@Test
	void byPeriod() throws Throwable {
		for (String type : List.of("ac", "ap", "apRadio", "client")) {
			// Only client paths leave out the "/all" segment: "ap" gives "1%3B2/all/none",
			// "client" gives "1%3B2/none".
			String filter = GROUPS + (type.equals("client") ? "" : "/all") + "/none";
			String count = "count/" + type + "/" + period + "/" + GROUPS + "/all/none";
			// /netas returns the /data count as the only element of a list under "result".
			assertEquals(List.of(data(count)), netas(count).getBody().get("result"));
			String page = type + "/" + period + "/2/1/id/desc/" + filter;
			// a rebooted device's up time may tick between the two calls
			eventually(() -> assertEquals(data(page), netas(page).getBody().get("result")));
		}
	}

	@Test
	void informationPages() throws Throwable {
		for (String path : List.of("acInfo/2/true_0/1/5/cpu/desc", "apInfo/" + GROUPS + "/true_0/2/2/cpu/desc/cpu/more_10",
				"clientInfo/" + GROUPS + "/true_0/1/3/linkTime/asc/ssid/a")) {
			eventually(() -> {
				Map<?, ?> body = netas(path).getBody();
				assertEquals(data(path), body);
				// totalCount must arrive as an Integer, not as a Long or a Double.
				assertTrue(((Map<?, ?>) body.get("pagination")).get("totalCount") instanceof Integer);
			});
		}
		// big_40 uses an operator outside the five accepted ones, so the request is refused with
		// 400.
		ResponseEntity<Map> bad = netas("apInfo/2/true_0/1/10/cpu/desc/cpu/big_40");
		assertEquals(400, bad.getStatusCodeValue());
		assertEquals("the operator must be equal, moreEqual, more, lessEqual or less", bad.getBody().get("message"));
		// "up" sits where the other paths put asc or desc, so the request is refused with 400.
		assertEquals(400, netas("clientInfo/2/true_0/1/10/linkTime/up").getStatusCodeValue());
	}
}
