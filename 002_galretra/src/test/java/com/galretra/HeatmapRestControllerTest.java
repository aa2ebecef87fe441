/*
 * Drives the heat map endpoints over HTTP with the inherited admin token, under the root that
 * base() returns and for the access point that ap() describes, so a subclass can rerun every test
 * elsewhere by overriding those two. Each test first builds a fresh device group through
 * heatmap(), and the heat map id it returns keys the later device, category, image and monitor
 * calls. The radio test reads radio 2 of the access point by polling through radio2(), changes its
 * channel and power, stops the push, and restores the first values in a finally block.
 */
package com.galretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.util.MultiValueMap;

/**
 * Heat maps on the /data surface; the /netas test runs the same jobs on its own surface, with an
 * access point of its own (the radio data pushed is shared by both).
 */
public class HeatmapRestControllerTest extends AdminTestBase {

	/**
	 * MAC of the switch grouped next to the access point; the device list reports it with its own
	 * address, name and device type 3.
	 */
	protected static final String SW13 = "02 00 00 01 00 0D";

	protected String base() {
		return "/data/asset/heatmap";
	}

	/** The access point's MAC, address and name. */
	protected List<String> ap() {
		return List.of("02 00 00 02 00 21", "127.0.2.13", "ap-lab");
	}

	/**
	 * Every path given here is appended to base(), so it starts with "/". The body is read as
	 * Object so that both result lists and error maps come back.
	 */
	private ResponseEntity<Object> go(HttpMethod method, String path, Object body) {
		return call(method, base() + path, token, body, Object.class);
	}

	/** Makes a device group holding the devices of these MACs, and returns its heat map. */
	private long heatmap(String... macs) {
		// Groups sit beside heat maps: on the /data surface this turns "/data/asset/heatmap" into
		// "/data/asset/group". The nanoTime suffix gives each created group its own name.
		String groups = base().replace("heatmap", "group");
		Map<?, ?> group = call(HttpMethod.POST, groups + "/1", token, Map.of("name", "t" + System.nanoTime()), Map.class).getBody();
		// The create reply may wrap the group in a "result" list; the first element is taken then,
		// else the body itself is the group.
		group = group.containsKey("result") ? (Map<?, ?>) ((List<?>) group.get("result")).get(0) : group;
		for (String mac : macs) {
			// Each MAC is added by posting to the group's own id path; replies are not checked, so
			// a failed add shows up only in later device lookups.
			call(HttpMethod.POST, groups + "/" + group.get("id"), token, Map.of("mac", mac), Map.class);
		}
		// The heat map id is read from the group's "hmCategory", not from its "id".
		return ((Number) group.get("hmCategory")).longValue();
	}

	private Map<String, Object> device(long heatmap, String mac) {
		// Takes the first device of the heat map whose macAddress equals mac; get() throws if none
		// matches, which fails the calling test.
		return rows(go(HttpMethod.GET, "/device/" + heatmap, null)).stream().filter(d -> mac.equals(d.get("macAddress"))).findFirst().get();
	}

	private ResponseEntity<String> upload(long heatmap, byte[] image, String width) {
		MultiValueMap<String, Object> form = form("floor.png", image);
		form.add("id", String.valueOf(heatmap));
		form.add("width", width);
		// Height is always "20", so only the width differs between uploads.
		form.add("height", "20");
		return call(HttpMethod.POST, base() + "/category/image", token, form, String.class);
	}

	private static Object message(ResponseEntity<Object> reply) {
		// Asserting 400 first makes a call that unexpectedly succeeded fail here, not return a
		// null message.
		assertEquals(HttpStatus.BAD_REQUEST, reply.getStatusCode());
		return ((Map<?, ?>) reply.getBody()).get("message");
	}

	private ResponseEntity<Object> setRadio(String mac, String radio, Object channel, Object power) {
		// Channel and power are sent as strings through "" + value, so numbers read back from the
		// monitor data can be passed straight in.
		return go(HttpMethod.POST, "/device", Map.of("mac", mac, "radio", radio, "channel", "" + channel, "power", "" + power));
	}

	/** Polls the radio data until radio 2 of the access point, as last pushed, passes the test. */
	@SuppressWarnings("unchecked")
	private Map<String, Object> radio2(Predicate<Map<String, Object>> until) throws InterruptedException {
		Map<String, Object> radio;
		int polls = 0;
		do {
			// Sleeping before every read and stopping after 50 polls bounds the wait at about 5
			// seconds. The last radio read is returned even if the predicate never passed, and it
			// may be null.
			Thread.sleep(100);
			Map<String, Object> data = rows(go(HttpMethod.GET, "/monitor", null)).get(0);
			// A missing row or no entry under the access point's MAC gives a null radio, so every
			// predicate must accept null.
			List<Map<String, Object>> radios = data == null ? null : (List<Map<String, Object>>) data.get(ap().get(0));
			radio = radios == null ? null : radios.stream().filter(r -> r.get("radio").equals(2)).findFirst().orElse(null);
		} while (++polls < 50 && !until.test(radio));
		return radio;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void heatmapWithItsDevicesAndWhereTheyArePlaced() {
		long heatmap = heatmap(ap().get(0), SW13);
		Map<String, Object> map = rows(go(HttpMethod.GET, "/category/" + heatmap, null)).get(0);
		assertEquals(List.of(ap().get(0), SW13), ((List<Map<?, ?>>) map.get("subCategories")).stream().map(c -> c.get("name"))
				.collect(Collectors.toList()));
		// No image has been uploaded yet, so the heat map has no map.
		assertEquals(false, map.get("hasMap"));

		Map<String, Object> ap = device(heatmap, ap().get(0));
		assertEquals(List.of(ap().get(1), ap().get(2), 1), List.of(ap.get("ipAddress"), ap.get("displayName"), ap.get("deviceType")));
		assertEquals(List.of("127.0.1.13", "access-sw-3", 3), List.of(device(heatmap, SW13).get("ipAddress"),
				device(heatmap, SW13).get("displayName"), device(heatmap, SW13).get("deviceType")));

		// The whole device map as read, id included, goes back with only x and y changed.
		ap.put("x", 3.5);
		ap.put("y", 7.25);
		assertEquals(HttpStatus.NO_CONTENT, go(HttpMethod.PUT, "/device/0", ap).getStatusCode());
		ap = device(heatmap, ap().get(0));
		assertEquals(List.of(3.5, 7.25), List.of(ap.get("x"), ap.get("y")));
		assertNotNull(ap.get("id"));
	}

	@Test
	public void floorImageAndItsSize() {
		long heatmap = heatmap();
		// The bytes are not a real image; the test only expects them back Base64-encoded as
		// "background".
		byte[] image = ("floor " + heatmap).getBytes();
		assertEquals(HttpStatus.OK, upload(heatmap, image, "40.5").getStatusCode());
		Map<String, Object> map = rows(go(HttpMethod.GET, "/category/" + heatmap, null)).get(0);
		String background = Base64.getEncoder().encodeToString(image);
		// Width "40.5" and height "20" come back as the numbers 40.5 and 20.0.
		assertEquals(List.of(true, background, 40.5, 20.0), List.of(map.get("hasMap"), map.get("background"), map.get("width"), map.get("height")));

		// Resizing keeps the uploaded background; the integers 30 and 15 read back as 30.0 and
		// 15.0.
		map = rows(go(HttpMethod.PUT, "/category/" + heatmap, Map.of("id", heatmap, "width", 30, "height", 15))).get(0);
		assertEquals(List.of(true, background, 30.0, 15.0), List.of(map.get("hasMap"), map.get("background"), map.get("width"), map.get("height")));

		// A non-numeric width and an empty file are both refused.
		assertEquals(HttpStatus.BAD_REQUEST, upload(heatmap, image, "wide").getStatusCode());
		assertEquals(HttpStatus.BAD_REQUEST, upload(heatmap, new byte[0], "1").getStatusCode());
	}

	@Test
	public void radioDataPushedUntilStoppedAndChannelAndPowerSet() throws InterruptedException {
		long heatmap = heatmap(ap().get(0));
		go(HttpMethod.GET, "/monitor", null);
		go(HttpMethod.GET, "/device/" + heatmap, null);
		// Keeps the radio's first channel and power for the finally block.
		Map<String, Object> before = radio2(radio -> radio != null);
		try {
			assertEquals(HttpStatus.NO_CONTENT, setRadio(ap().get(0), "2", 149, 9).getStatusCode());
			// The pushed data lags the set call, so polling waits until channel 149 shows.
			Map<String, Object> radio = radio2(r -> r != null && r.get("channel").equals(149));
			assertEquals(List.of(149, 9), List.of(radio.get("channel"), radio.get("power")));

			go(HttpMethod.GET, "/stop", null);
			setRadio(ap().get(0), "2", 153, 9);
			Thread.sleep(2500);
			// A predicate that is always true makes radio2 poll exactly once.
			radio = radio2(r -> true);
			// After the stop the change to 153 must not reach the pushed data; a null radio also
			// passes.
			assertNotEquals(153, radio == null ? null : radio.get("channel"));
		} finally {
			// Restoring runs even when an assertion fails, because the radio data is shared with
			// the other surface's test.
			setRadio(ap().get(0), "2", before.get("channel"), before.get("power"));
		}
	}

	@Test
	public void channelAndPowerRules() {
		// A MAC written with dashes is refused, radio 3 is refused, and a well-formed MAC the
		// controller doesn't know fails at the controller query.
		assertEquals("Mac invalid", message(setRadio("02-00-00-02-00-21", "1", 1, 1)));
		assertEquals("radio invaild", message(setRadio(ap().get(0), "3", 1, 1)));
		assertEquals("query controller failed", message(setRadio("02 00 00 09 09 09", "1", 1, 1)));
	}
}
