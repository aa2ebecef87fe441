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

class DeviceRestControllerTest extends AdminTestBase {

	private static final String PATH = "/data/asset/device";

	private Object get(String path, Class<?> type) {
		return call(HttpMethod.GET, PATH + path, token, null, type).getBody();
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String path) {
		Object body = get(path, Object.class);
		// A Map body is a paged reply and yields its result list; any other body is taken as the
		// list itself.
		return (List<Map<String, Object>>) (body instanceof Map ? ((Map<?, ?>) body).get("result") : body);
	}

	private HttpStatus status(HttpMethod method, String path, Object body) {
		// The body is read as Map so that error replies still deserialize when only the status
		// matters.
		return call(method, PATH + path, token, body, Map.class).getStatusCode();
	}

	@Test
	void subnetsAddEditPageAndDelete() {
		Map<?, ?> added = call(HttpMethod.POST, PATH + "/subnet", token,
				Map.of("name", "Lab D", "ipAddress", "127.0.5.77", "subnetMask", "255.255.255.0"), Map.class).getBody();
		assertEquals("127.0.5.0", added.get("ipAddress"));
		Object id = added.get("id");
		assertEquals(HttpStatus.BAD_REQUEST, status(HttpMethod.POST, "/subnet", Map.of("name", "Other", "ipAddress", "127.0.5.1", "subnetMask", "255.255.255.0")));

		Map<String, Object> edited = Map.of("id", id, "name", "Lab D2", "ipAddress", "127.0.5.0", "subnetMask", "255.255.255.0",
				"deviceGroupView", Map.of("name", "Lab D2", "description", "bench"));
		assertEquals("Lab D2", call(HttpMethod.PUT, PATH + "/subnet/" + id, token, edited, Map.class).getBody().get("name"));

		List<Object> ips = values(list("/subnet"), "ipAddress");
		assertTrue(ips.indexOf("127.0.1.0") < ips.indexOf("127.0.2.0") && ips.indexOf("127.0.2.0") < ips.indexOf("127.0.5.0"));
		// Sorted by ipAddress descending and filtered on the nested description through the
		// deviceGroupView_description column; only the edited subnet matches, so totalCount is 1.
		Map<?, ?> page = (Map<?, ?>) get("/subnet/true_0/1/5/ipAddress/desc/deviceGroupView_description/bench", Map.class);
		assertEquals(List.of(id), values((List<Map<String, Object>>) page.get("result"), "id"));
		assertEquals(1, ((Map<?, ?>) page.get("pagination")).get("totalCount"));
		assertEquals(HttpStatus.BAD_REQUEST, status(HttpMethod.GET, "/subnet/true_0/1/5/colour/desc", null));

		assertEquals(HttpStatus.OK, status(HttpMethod.DELETE, "/subnet/" + id, null));
		assertFalse(values(list("/subnet"), "id").contains(id));
		assertEquals(HttpStatus.BAD_REQUEST, status(HttpMethod.DELETE, "/subnet/" + id, null));
	}

	@Test
	void discoveryAddsTheSubnetsDevicesThatAnswer() {
		Object id = call(HttpMethod.POST, PATH + "/subnet", token,
				Map.of("name", "Building B", "ipAddress", "127.0.3.0", "subnetMask", "255.255.255.128"), Map.class).getBody().get("id");
		// Ids are separated by semicolons; the non-numeric x does not make the call fail.
		assertEquals(HttpStatus.OK, status(HttpMethod.POST, "/subnet/discovery", Map.of("ids", id + ";x")));

		List<Object> all = values(list("/subnet/127.0.3.0/1"), "ipaddress");
		assertTrue(all.contains("127.0.3.1"));
		// The trailing 1 and 4 select the same devices here, and 3 selects none.
		assertEquals(all, values(list("/subnet/127.0.3.0/4"), "ipaddress"));
		assertEquals(List.of(), list("/subnet/127.0.3.0/3"));
		assertEquals(all, values(list("/subnet/127.0.3.0/type/Switch"), "ipaddress"));
		assertEquals(all, values(list("/group/nonAdd/127.0.3.0"), "ipaddress"));
		assertEquals(all.size(), values(list("/group/nonadd/" + id + "/true_0/1/9/ipaddress/asc"), "id").size());
		// The name filter edge narrows the discovered devices to the one at 127.0.3.1.
		List<Map<String, Object>> scheduled = list("/schedule/" + id + "/true_0/1/9/ipaddress/asc/name/edge");
		assertEquals(List.of("127.0.3.1"), values(scheduled, "ipaddress"));
		assertEquals(all.size(), list("/condition/" + id + "/switch/good/true_0/1/9/ipaddress/asc").size());

		Object deviceId = scheduled.get(0).get("id");
		assertEquals(id, ((Map<?, ?>) get("/getSubnetByDeviceId/" + deviceId, Map.class)).get("id"));
		// Deleting "id;999999" answers 204 although the second id does not exist, whereas a
		// non-numeric list is refused.
		assertEquals(HttpStatus.NO_CONTENT, status(HttpMethod.DELETE, "/" + deviceId + ";999999", null));
		assertEquals(HttpStatus.BAD_REQUEST, status(HttpMethod.DELETE, "/abc", null));
		// Once deleted, the device is not found by its address and the body is empty.
		assertNull(get("/IP/127.0.3.1", Map.class));
		assertEquals(HttpStatus.BAD_REQUEST, status(HttpMethod.GET, "/getSubnetByDeviceId/" + deviceId, null));
		assertEquals(HttpStatus.BAD_REQUEST, status(HttpMethod.POST, "/subnet/discovery", Map.of("ids", "999999")));
	}

	@Test
	void lookUpByAddressTypeAndStatus() {
		assertEquals("core-sw-1", ((Map<?, ?>) get("/IP/127.0.1.11", Map.class)).get("name"));
		// 300 is out of range for an address octet, so the request is refused.
		assertEquals(HttpStatus.BAD_REQUEST, status(HttpMethod.GET, "/IP/127.0.1.300", null));
		// MAC lookups accept lower-case hex; 0b is the last byte of device 11.
		assertEquals(11, ((Map<?, ?>) get("/MAC/02:00:00:01:00:0b", Map.class)).get("id"));

		List<Map<String, Object>> switches = list("/type/Switch");
		assertTrue(values(switches, "id").containsAll(List.of(11, 12, 13)));
		assertEquals(List.of("Switch"), values(switches, "type").stream().distinct().collect(Collectors.toList()));
		List<Map<String, Object>> warning = list("/status/1");
		assertTrue(values(warning, "id").contains(13));
		assertEquals(List.of("Warning"), values(warning, "status").stream().distinct().collect(Collectors.toList()));
		assertEquals(List.of(34), values(list("/AP/status/2"), "id"));
	}

	@Test
	void modelsAndVersions() {
		// The model count asks for the one vendor of the switches, controller and APs; the computer is left out.
		Map<?, ?> counts = (Map<?, ?>) get("/model", Map.class);
		// At least 2, because devices 12 and 13 both report SW-2400.
		assertTrue(((Number) counts.get("SW-2400")).intValue() >= 2);
		assertFalse(counts.containsKey("PC"));
		List<Map<String, Object>> models = list("/model/SW-2400");
		assertTrue(values(models, "id").containsAll(List.of(12, 13)));
		assertEquals(List.of("SW-2400"), values(models, "model").stream().distinct().collect(Collectors.toList()));

		// With the first flag true the list holds 11 and 13; with it false it holds 12 but not 11,
		// so the flag switches between matching and not matching 2.1.4.
		List<Object> same = values(list("/version/true/true/2.1.4"), "id");
		List<Object> other = values(list("/version/false/true/2.1.4"), "id");
		assertTrue(same.containsAll(List.of(11, 13)) && other.contains(12) && !other.contains(11));
		assertEquals(List.of(33), values(list("/version/true/false/1.7.9"), "id"));
	}

	@Test
	void accessControllersAndTheirAps() {
		assertTrue(values(list("/allAc"), "id").contains(21));
		assertEquals(List.of(31, 32, 33, 34), values(list("/getAPs/127.0.2.1"), "id"));
		assertEquals(HttpStatus.BAD_REQUEST, status(HttpMethod.GET, "/getAPs/127.0.9.9", null));
		assertEquals(21, ((Map<?, ?>) get("/ApOwner/32", Map.class)).get("id"));
		// Device 11 is a switch, not an access point, so it has no owning controller and the call
		// is refused.
		assertEquals(HttpStatus.BAD_REQUEST, status(HttpMethod.GET, "/ApOwner/11", null));
	}

	@Test
	void deviceListsByConditionSortedAndSearched() {
		// Page 1 of size 2, sorted by name descending, holds two of the four access points, while
		// totalCount still counts all four.
		Map<?, ?> page = (Map<?, ?>) get("/condition/ap/all/true_0/1/2/name/desc", Map.class);
		assertEquals(List.of("ap-store", "ap-office"), values((List<Map<String, Object>>) page.get("result"), "name"));
		assertEquals(4, ((Map<?, ?>) page.get("pagination")).get("totalCount"));
		assertEquals(List.of(34), values(list("/condition/ap/unreachable/true_0/1/9/id/asc"), "id"));
		assertEquals(List.of(15), values(list("/condition/1/node/all/true_0/1/9/id/asc"), "id"));
		// The name filter CORE matches core-sw-1, so the match ignores case.
		assertEquals(List.of(11), values(list("/condition/switch/all/true_0/1/9/id/asc/name/CORE"), "id"));
		// the status columns are the device's stored status (34 is unreachable, 3)
		assertEquals(List.of(34), values(list("/condition/ap/all/true_0/1/1/iff_operationalStatus/desc"), "id"));
		assertEquals(List.of(34), values(list("/condition/all/all/true_0/1/9/id/asc/iff_status/3"), "id"));
		assertEquals(HttpStatus.BAD_REQUEST, status(HttpMethod.GET, "/condition/all/all/true_0/1/9/colour/asc", null));
		assertEquals(HttpStatus.BAD_REQUEST, status(HttpMethod.GET, "/condition/router/all/true_0/1/9/id/asc", null));
	}
}
