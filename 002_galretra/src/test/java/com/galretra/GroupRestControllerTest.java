/*
 * Tests the device group tree under the base() path: creating groups and device nodes, the order
 * of a group's children, renaming and deleting, collecting device ids and addresses at any depth,
 * dumping and recovering the tree with stored configurations, and finding a device's category by
 * address. base() is protected and can be overridden, and go sends every request through it with
 * the inherited token, so overriding it moves all the tests to another path. Each test builds its
 * own groups under group 1 with names taken from System.nanoTime(), so repeated runs do not hit
 * the same-name rule.
 */
package com.galretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/** Device groups on the /data surface; the /netas test runs the same jobs on its own surface. */
public class GroupRestControllerTest extends AdminTestBase {

	/**
	 * MACs of seeded devices; each name pairs a MAC with the device id the tests expect, for
	 * example AC21 appears as id 21 in device listings.
	 */
	protected static final String SW11 = "02 00 00 01 00 0B", PC15 = "02 00 00 01 00 0F", AC21 = "02 00 00 02 00 15",
			AP31 = "02 00 00 02 00 1F";

	protected String base() {
		return "/data/asset/group";
	}

	protected static Object message(ResponseEntity<Object> reply) {
		// Reads the message field of an error body; a body that is not a map fails the cast.
		return ((Map<?, ?>) reply.getBody()).get("message");
	}

	protected ResponseEntity<Object> go(HttpMethod method, String path, Object body) {
		return call(method, base() + path, token, body, Object.class);
	}

	private Map<String, Object> create(long parent, Map<String, String> body) {
		// Posts under the parent, requires 201, and returns the first row of the reply.
		ResponseEntity<Object> reply = go(HttpMethod.POST, "/" + parent, body);
		assertEquals(HttpStatus.CREATED, reply.getStatusCode());
		return rows(reply).get(0);
	}

	private long group(long parent, String name) {
		return ((Number) create(parent, Map.of("name", name)).get("id")).longValue();
	}

	private void device(long parent, String mac) {
		// The device is chosen by its mac; the ip field holds text that is not an address.
		create(parent, Map.of("mac", mac, "ip", "ignored"));
	}

	private List<Object> column(String path, String column) {
		return rows(go(HttpMethod.GET, path, null)).stream().map(row -> row.get(column)).collect(Collectors.toList());
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> child(Map<String, Object> node, String name) {
		// Reads the childs list of a dump node and returns the first child with that name;
		// NoSuchElementException if none matches.
		return ((List<Map<String, Object>>) node.get("childs")).stream().filter(c -> name.equals(c.get("name"))).findFirst().get();
	}

	@Test
	public void childrenSortedGroupsFirstThenControllersAndByAddress() {
		long g = group(1, "t" + System.nanoTime());
		long nine = group(g, "9");
		group(g, "b");
		group(g, "10");
		group(nine, "x");
		for (String mac : List.of(AP31, PC15, SW11, AC21)) {
			device(g, mac);
		}
		// Groups come first, with "9" before "10" before "b". Controller ac-1 follows, and then
		// the other devices in address order.
		assertEquals(List.of("9", "10", "b", "127.0.2.1(ac-1)", "127.0.1.11(core-sw-1)", "127.0.1.50(ops-pc)", "127.0.2.11(ap-lobby)"),
				column("/" + g + "/1", "name"));
		// Type 2 leaves out what is not an SNMP device.
		assertEquals(List.of("9", "10", "b", "127.0.2.1(ac-1)", "127.0.1.11(core-sw-1)", "127.0.2.11(ap-lobby)"), column("/" + g + "/2", "name"));
		// Only group "9" has a subgroup, namely x.
		assertEquals(List.of(true, false, false), column("/" + g + "/1", "hasSubGroup").subList(0, 3));
	}

	@Test
	public void createRenameAndDelete() {
		String name = "t" + System.nanoTime();
		Map<String, Object> created = create(1, Map.of("name", name));
		assertEquals(name, created.get("name"));
		// A group created under group 1 has relationString "1"; a device added under it gets "1,"
		// followed by the group id.
		assertEquals("1", created.get("relationString"));
		assertNotNull(created.get("hmCategory"));
		long id = ((Number) created.get("id")).longValue();
		assertEquals("cannot add category with the same name in the current level", message(go(HttpMethod.POST, "/1", Map.of("name", name))));
		// A body with only an ip is rejected, and an unknown mac without a name yields a message
		// that shows name:null.
		assertEquals(HttpStatus.BAD_REQUEST, go(HttpMethod.POST, "/1", Map.of("ip", "127.0.1.11")).getStatusCode());
		assertEquals("cannot add category by device: 02 00 00 09 09 09 or name:null",
				message(go(HttpMethod.POST, "/1", Map.of("mac", "02 00 00 09 09 09"))));

		long other = group(1, name + "o");
		assertEquals(name + "n", rows(go(HttpMethod.PUT, "/" + id + "/" + name + "n", Map.of("id", id))).get(0).get("name"));
		// Renaming another group to a name already used at the same level fails with the same-name
		// message.
		ResponseEntity<Object> taken = go(HttpMethod.PUT, "/" + other + "/" + name + "n", Map.of("id", other));
		assertEquals(HttpStatus.BAD_REQUEST, taken.getStatusCode());
		assertEquals("cannot add category with the same name in the current level", message(taken));
		device(id, SW11);
		assertEquals("1," + id, rows(go(HttpMethod.GET, "/" + id + "/1", null)).get(0).get("relationString"));

		assertEquals(HttpStatus.NO_CONTENT, go(HttpMethod.DELETE, "/" + id, null).getStatusCode());
		List<Object> names = column("/1/1", "name");
		assertFalse(names.contains(name + "n"));
		// After the group is deleted, its device list is empty rather than an error.
		assertEquals(List.of(), rows(go(HttpMethod.GET, "/device/" + id + "/0", null)));
	}

	@Test
	public void deviceIdsAndAddressesAtAnyDepthByType() {
		long g = group(1, "t" + System.nanoTime());
		long sub = group(g, "s");
		device(g, AC21);
		device(sub, AP31);
		device(sub, SW11);
		// Devices are collected at any depth, the group's own device first and then the subgroup's
		// in the order they were added. Type 1 returns only 21, and type 2 returns only 31.
		assertEquals(List.of(21, 31, 11), rows(go(HttpMethod.GET, "/device/" + g + "/0", null)));
		assertEquals(List.of(21), rows(go(HttpMethod.GET, "/device/" + g + "/1", null)));
		assertEquals(List.of(31), rows(go(HttpMethod.GET, "/device/" + g + "/2", null)));
		assertEquals(List.of("127.0.2.1", "127.0.2.11", "127.0.1.11"), rows(go(HttpMethod.GET, "/deviceIP/" + g + "/0", null)));
		assertEquals(List.of("127.0.2.11"), rows(go(HttpMethod.GET, "/deviceIP/" + sub + "/2", null)));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void dumpAndRecoverWithConfigs() {
		String name = "t" + System.nanoTime();
		long g = group(1, name);
		device(g, SW11);
		// Dumps the whole tree, then finds this test's group by name and its switch node by MAC.
		Map<String, Object> node = child(call(HttpMethod.GET, base() + "/dump", token, null, Map.class).getBody(), name);
		Map<String, Object> switch11 = child(node, SW11);
		assertEquals(true, switch11.get("device"));
		assertEquals(List.of(), switch11.get("startupConfigs"));

		// Configuration content travels as Base64 text.
		String content = Base64.getEncoder().encodeToString("hostname core-sw-1\n".getBytes());
		// The renamed node is recovered alone, and is then looked up in a fresh dump under the new
		// name.
		node.put("name", name + "r");
		switch11.put("startupConfigs", List.of(Map.of("version", "v7", "reversion", 3, "content", content)));
		assertEquals(HttpStatus.OK, go(HttpMethod.POST, "/recovery", Map.of("childs", List.of(node))).getStatusCode());

		Map<String, Object> recovered = child(child(call(HttpMethod.GET, base() + "/dump", token, null, Map.class).getBody(), name + "r"), SW11);
		Map<String, Object> config = ((List<Map<String, Object>>) recovered.get("startupConfigs")).get(0);
		// The stored startup configuration keeps its version, reversion and content, while the
		// running configurations stay empty.
		assertEquals(List.of("v7", 3, content), List.of(config.get("version"), config.get("reversion"), config.get("content")));
		assertEquals(List.of(), recovered.get("runningConfigs"));
	}

	@Test
	public void categoryOfADeviceByAddress() {
		Object switches = rows(go(HttpMethod.GET, "/1/1", null)).stream().filter(g -> "Switches".equals(g.get("name"))).findFirst().get().get("id");
		Object id = rows(go(HttpMethod.GET, "/" + switches + "/1", null)).stream().filter(d -> "127.0.1.12(access-sw-2)".equals(d.get("name")))
				.findFirst().get().get("id");
		Map<String, Object> category = rows(go(HttpMethod.GET, "/deviceCategory/127.0.1.12", null)).get(0);
		// The category reply carries the device node's id, its bare address as name, and type 2.
		assertEquals(List.of(id, "127.0.1.12", 2), List.of(category.get("id"), category.get("name"), category.get("type")));
		// An address with only three parts is rejected with the message IP invalid.
		assertEquals("IP invalid", message(go(HttpMethod.GET, "/deviceCategory/127.0.1", null)));
	}
}
