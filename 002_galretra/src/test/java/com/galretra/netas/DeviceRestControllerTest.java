/*
 * Tests the /netas/asset/device endpoints: subnets and discovery, lookups by IP, MAC, type and
 * status, models and versions, controller ownership, and paged condition lists. Small helpers wrap
 * call. send returns the raw response, list and one unwrap the result rows, and message asserts
 * 400 in both the HTTP status and the body before returning the error text. The tests rely on
 * seeded device ids 11, 13, 21 and 31 to 34, and on the devices that answer discovery in the .4
 * range.
 */
package com.galretra.netas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galretra.AdminTestBase;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

class DeviceRestControllerTest extends AdminTestBase {

	private static final String PATH = "/netas/asset/device";

	private ResponseEntity<Map> send(HttpMethod method, String path, Object body) {
		return call(method, PATH + path, token, body, Map.class);
	}

	private List<Map<String, Object>> list(String path) {
		return result(send(HttpMethod.GET, path, null));
	}

	private Map<String, Object> one(HttpMethod method, String path, Object body) {
		// Takes the first result row; an empty result makes get(0) throw
		// IndexOutOfBoundsException.
		return result(send(method, path, body)).get(0);
	}

	private String message(HttpMethod method, String path, Object body) {
		ResponseEntity<Map> response = send(method, path, body);
		assertEquals(400, response.getStatusCodeValue());
		assertEquals(400, response.getBody().get("status"));
		return (String) response.getBody().get("message");
	}

	@Test
	void subnetsAddEditPageAndDelete() {
		assertEquals("subnet mask is invalid", message(HttpMethod.POST, "/subnet", Map.of("name", "Lab E", "ipAddress", "127.0.6.1", "subnetMask", "255.0.255.0")));
		Map<String, Object> added = one(HttpMethod.POST, "/subnet", Map.of("name", "Lab E", "ipAddress", "127.0.6.1", "subnetMask", "255.255.255.0"));
		assertEquals("127.0.6.0", added.get("ipAddress"));
		Object id = added.get("id");
		// The same name with another network is refused with a message ending "already exist.".
		assertTrue(message(HttpMethod.POST, "/subnet", Map.of("name", "Lab E", "ipAddress", "127.0.7.0", "subnetMask", "255.255.255.0"))
				.endsWith("already exist."));

		// The edit carries a nested deviceGroupView whose description ("rack 6") the page search
		// below matches.
		Map<String, Object> edited = Map.of("id", id, "name", "Lab E2", "ipAddress", "127.0.6.0", "subnetMask", "255.255.255.0",
				"deviceGroupView", Map.of("name", "Lab E2", "description", "rack 6"));
		assertEquals("Lab E2", one(HttpMethod.PUT, "/subnet/" + id, edited).get("name"));
		List<Object> ips = values(list("/subnet"), "ipAddress");
		// In the full subnet list, the existing .2.0 subnet comes before the new .6.0 one.
		assertTrue(ips.indexOf("127.0.2.0") < ips.indexOf("127.0.6.0"));
		// A nested field is searched through the underscore column name
		// deviceGroupView_description with an encoded space. Only the edited subnet matches, so
		// totalCount is 1.
		Map<?, ?> page = send(HttpMethod.GET, "/subnet/true_0/1/5/id/asc/deviceGroupView_description/rack%206", null).getBody();
		assertEquals(List.of(id), values((List<Map<String, Object>>) page.get("result"), "id"));
		assertEquals(1, ((Map<?, ?>) page.get("pagination")).get("totalCount"));

		assertEquals(200, send(HttpMethod.DELETE, "/subnet/" + id, null).getStatusCodeValue());
		assertFalse(values(list("/subnet"), "id").contains(id));
		// Deleting the same subnet again gives "subnet already empty".
		assertEquals("subnet already empty", message(HttpMethod.DELETE, "/subnet/" + id, null));
	}

	@Test
	void discoveryAddsTheSubnetsDevicesThatAnswer() {
		Object id = one(HttpMethod.POST, "/subnet", Map.of("name", "Building C", "ipAddress", "127.0.4.0", "subnetMask", "255.255.255.128")).get("id");
		// The subnet ids to discover are sent as a string.
		assertEquals(200, send(HttpMethod.POST, "/subnet/discovery", Map.of("ids", String.valueOf(id))).getStatusCodeValue());

		// Rows for discovered devices spell the key "ipaddress" in lower case, unlike the subnet's
		// "ipAddress".
		List<Object> all = values(list("/subnet/127.0.4.0/1"), "ipaddress");
		assertTrue(all.contains("127.0.4.1"));
		// All three lists must equal the discovered ones: every found device is a switch, and none
		// has been added to a group yet.
		assertEquals(all, values(list("/subnet/127.0.4.0/type/switch"), "ipaddress"));
		assertEquals(all, values(list("/group/nonAdd/127.0.4.0"), "ipaddress"));
		// An IP missing its last octet is rejected with "subnet IP is invalid".
		assertEquals("subnet IP is invalid", message(HttpMethod.GET, "/group/nonAdd/127.0.4", null));
		assertEquals(all.size(), list("/group/nonadd/" + id + "/true_0/1/9/id/asc").size());
		// The schedule list for the subnet, searched by IP, gives the single device edge-sw-4-1.
		List<Map<String, Object>> found = list("/schedule/" + id + "/true_0/1/9/id/asc/ipaddress/127.0.4.1");
		assertEquals(List.of("edge-sw-4-1"), values(found, "name"));

		Object deviceId = found.get(0).get("id");
		assertEquals(id, one(HttpMethod.GET, "/getSubnetByDeviceId/" + deviceId, null).get("id"));
		// Deleting a device answers 204. An id containing an encoded semicolon and letters is
		// rejected. After the delete, the IP lookup gives a result list holding one null instead
		// of an error.
		assertEquals(204, send(HttpMethod.DELETE, "/" + deviceId, null).getStatusCodeValue());
		assertEquals("device id is invalid", message(HttpMethod.DELETE, "/xyz%3B13", null));
		assertEquals(Arrays.asList((Object) null), send(HttpMethod.GET, "/IP/127.0.4.1", null).getBody().get("result"));
	}

	@Test
	void lookUpByAddressTypeAndStatus() {
		assertEquals("ac-1", one(HttpMethod.GET, "/IP/127.0.2.1", null).get("name"));
		assertEquals("IP invalid", message(HttpMethod.GET, "/IP/127.0.2", null));
		// A MAC lookup takes space-separated hex, encoded as %20; the dashed form is rejected with
		// "mac is invalid".
		assertEquals(31, one(HttpMethod.GET, "/MAC/02%2000%2000%2002%2000%201F", null).get("id"));
		assertEquals("mac is invalid", message(HttpMethod.GET, "/MAC/02-00-00-02-00-1F", null));
		assertTrue(values(list("/type/Access%20Point"), "id").containsAll(List.of(31, 32, 33, 34)));
		assertTrue(values(list("/status/0"), "id").containsAll(List.of(11, 21, 31)));
		// Status 0 is accepted and 3 is out of range.
		assertEquals("wrong status", message(HttpMethod.GET, "/status/3", null));
		List<Object> good = values(list("/AP/status/0"), "id");
		// Device 34 is an access point but is missing from the AP list for status 0.
		assertTrue(good.containsAll(List.of(31, 32, 33)) && !good.contains(34));
	}

	@Test
	void modelsVersionsAndAccessControllers() {
		// The first result row maps each model name to its device count.
		Map<?, ?> counts = (Map<?, ?>) ((List<?>) send(HttpMethod.GET, "/model", null).getBody().get("result")).get(0);
		assertTrue(((Number) counts.get("AP-220")).intValue() >= 3);
		assertEquals(List.of(33), values(list("/model/AP-320"), "id"));
		// This version query returns only device 33.
		List<Object> other = values(list("/version/false/false/1.8.2"), "id");
		assertEquals(List.of(33), other);
		assertTrue(values(list("/version/true/true/3.4.1"), "id").contains(21));

		assertTrue(values(list("/allAc"), "id").contains(21));
		assertEquals(List.of(31, 32, 33, 34), values(list("/getAPs/127.0.2.1"), "id"));
		assertEquals(21, one(HttpMethod.GET, "/ApOwner/34", null).get("id"));
		// AP 34 belongs to controller 21. Asking for the owner of the controller itself gives
		// "cannot find controller".
		assertEquals("cannot find controller", message(HttpMethod.GET, "/ApOwner/21", null));
	}

	@Test
	void deviceListsByConditionSortedAndSearched() {
		// Page 2 of size 2 sorted by name holds the third and fourth of the four APs.
		Map<?, ?> page = send(HttpMethod.GET, "/condition/ap/all/true_0/2/2/name/asc", null).getBody();
		assertEquals(List.of("ap-office", "ap-store"), values((List<Map<String, Object>>) page.get("result"), "name"));
		assertEquals(4, ((Map<?, ?>) page.get("pagination")).get("totalCount"));
		// Combines the warning condition with an encoded location search, which matches only
		// device 13.
		assertEquals(List.of(13), values(list("/condition/all/warning/true_0/1/9/id/asc/location/floor%202"), "id"));
		// An unknown sort column is echoed back in the error message.
		assertEquals("wrong order column name value with: colour", message(HttpMethod.GET, "/condition/all/all/true_0/1/9/colour/asc", null));
		assertEquals("wrong device type", message(HttpMethod.GET, "/condition/node/all/true_0/1/9/id/asc", null));
	}
}
