/*
 * Tests /netas/file: uploading into numbered roots, reading back through history and export,
 * editing and copying templates, pushing and pulling device configuration and firmware, and
 * scheduled script uploads. A file's id comes from its root listing, while its content lives in
 * history versions that have their own ids. latest picks the last history entry, and export reads
 * a version's text or a file's latest version. Device transfers finish later, so two tests poll
 * history or task status up to 50 times, 100 ms apart.
 */
package com.galretra.netas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galretra.ArenaTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.util.MultiValueMap;

class FileRestControllerTest extends ArenaTestBase {

	private static final String PATH = "/netas/file";

	private int upload(String token, int root, String name, String version, String content) {
		// The multipart form holds the file name and bytes; the root number goes in as "type" and
		// the version as a string.
		MultiValueMap<String, Object> form = form(name, content.getBytes());
		form.add("type", String.valueOf(root));
		form.add("version", version);
		// Returns only the status code, so callers can assert 200 or 400.
		return call(HttpMethod.POST, PATH, token, form, Map.class).getStatusCodeValue();
	}

	private Map<String, Object> file(String token, int root, String name) {
		// Returns null when no file in the root has that name, which the tests use to confirm a
		// deletion.
		return result(PATH + "/" + root, token).stream().filter(f -> name.equals(f.get("name"))).findFirst().orElse(null);
	}

	/** The id of the latest version of the named file. */
	private Object latest(String token, int root, String name) {
		// If the file is missing, file() returns null and this line throws NullPointerException.
		List<Map<String, Object>> histories = result(PATH + "/history/" + file(token, root, name).get("id"), token);
		// Takes the last history entry as the latest version.
		return histories.get(histories.size() - 1).get("id");
	}

	private String export(String token, Object what) {
		return call(HttpMethod.GET, PATH + "/export/" + what, token, null, String.class).getBody();
	}

	/** Pulls the running configuration of the access controller and reads the version stored. */
	private String running(String token) {
		call(HttpMethod.PUT, PATH + "/configFile/download/127.0.2.1", token, Map.of("type", "1", "file", "0"), Void.class);
		// Reads history for device 21, the controller pulled above, newest first with page size 1.
		return export(token, result(PATH + "/history/21/running/true_0/1/1/id/desc", token).get(0).get("id"));
	}

	@Test
	void filesTemplatesAndScripts() {
		String token = login("admin", "admin");
		// Root 3 lists the uploaded file with type 8, so the root number and the stored type
		// differ.
		assertEquals(200, upload(token, 3, "n1-ap.img", "5.0.2", "ap image 5.0.2"));
		Map<String, Object> firmware = file(token, 3, "n1-ap.img");
		assertEquals(8, firmware.get("type"));
		assertEquals("ap image 5.0.2", export(token, "latest/" + firmware.get("id")));
		// A firmware page searched by the name prefix n1- lists only this upload's version.
		assertEquals(List.of("5.0.2"), result(PATH + "/firmware/true_0/1/5/name/asc/name/n1-", token).stream().map(f -> f.get("version")).toList());
		// Empty content is rejected with 400.
		assertEquals(400, upload(token, 3, "n1-empty.img", "1", ""));

		assertEquals(200, upload(token, 2, "n1-tpl.cfg", "2", "hostname n1\n"));
		Object version = latest(token, 2, "n1-tpl.cfg");
		// The update rewrites that version in place, so exporting the same version id shows the
		// new text. An update without content gives 400.
		call(HttpMethod.PUT, PATH + "/update/" + version, token, Map.of("content", "hostname n1-b\n"), Void.class);
		assertEquals("hostname n1-b\n", export(token, version));
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.PUT, PATH + "/update/" + version, token, Map.of(), Map.class).getStatusCode());
		// Creates a new file named n1-copy.cfg that holds the version's current content.
		call(HttpMethod.PUT, PATH + "/saveAsTemplate/" + version, token, Map.of("name", "n1-copy.cfg"), Void.class);
		assertEquals("hostname n1-b\n", export(token, latest(token, 2, "n1-copy.cfg")));

		// Deleting the only version leaves the file listed with an empty history. export/latest
		// for it then gives 400.
		assertEquals(HttpStatus.NO_CONTENT, call(HttpMethod.DELETE, PATH + "/history/" + version, token, null, Void.class).getStatusCode());
		assertTrue(result(PATH + "/history/" + file(token, 2, "n1-tpl.cfg").get("id"), token).isEmpty());
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, PATH + "/export/latest/" + file(token, 2, "n1-tpl.cfg").get("id"), token,
				null, String.class).getStatusCode());
		call(HttpMethod.DELETE, PATH + "/" + firmware.get("id"), token, null, Void.class);
		assertNull(file(token, 3, "n1-ap.img"));
	}

	@Test
	void deviceConfigAndFirmwareTransfers() throws InterruptedException {
		String token = login("admin", "admin");
		// Appends a line to the current running configuration and uploads the result to root 2. It
		// is then pushed to the device, and the next pull must equal it exactly.
		String config = running(token) + "wireless network 4 ssid Pushed\n";
		upload(token, 2, "n2-ac.cfg", "1", config);
		Map<String, String> push = Map.of("file", latest(token, 2, "n2-ac.cfg").toString());
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, PATH + "/runningConfig/upload/127.0.2.1", token, push, Void.class).getStatusCode());
		assertEquals(config, running(token));
		// A device name in place of an IP is rejected with 400.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.PUT, PATH + "/runningConfig/upload/ac-1", token, push, Map.class).getStatusCode());

		List<Map<String, Object>> before = result(PATH + "/history/21/firmware/true_0/1/1/id/desc", token);
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, PATH + "/firmware/download/127.0.2.1", token, Map.of("file", "0"), Void.class)
				.getStatusCode());
		// Polls until the newest firmware entry changes, for at most about 5 seconds. If nothing
		// changes, the checks below run on the old rows.
		List<Map<String, Object>> after = before;
		for (int i = 0; i < 50 && after.equals(before); i++) {
			Thread.sleep(100);
			after = result(PATH + "/history/21/firmware/true_0/1/1/id/desc", token);
		}
		// The exported firmware must read "AC-500 firmware " followed by the version recorded in
		// history.
		assertEquals("AC-500 firmware " + after.get(0).get("version"), export(token, after.get(0).get("id")));
		// Sorting firmware history by name is rejected with 400.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, PATH + "/history/21/firmware/true_0/1/1/name/asc", token, null, Map.class)
				.getStatusCode());
	}

	@Test
	void scheduledScriptUpload() throws InterruptedException {
		String token = login("admin", "admin");
		upload(token, 4, "n3-ssid.txt", "1", "wireless network 5 ssid Scheduled\n");
		Object fileId = file(token, 4, "n3-ssid.txt").get("id");
		// Start time is now, so the task can run straight away on device 21.
		Map<String, Object> task = Map.of("name", "n3-task", "startTime", System.currentTimeMillis(), "fileId", fileId, "scheduleDevices",
				List.of(Map.of("id", 21)));
		assertEquals(HttpStatus.OK, call(HttpMethod.POST, PATH + "/scheduleUpload", token, task, Void.class).getStatusCode());
		Object id = result(PATH + "/scheduleUpload", token).stream().filter(t -> "n3-task".equals(t.get("name"))).findFirst().get().get("id");
		assertEquals("n3-task", result(PATH + "/scheduleUpload/task/" + id, token).get(0).get("name"));

		// Polls until the task reports a status row.
		List<Map<String, Object>> status = List.of();
		for (int i = 0; i < 50 && status.isEmpty(); i++) {
			Thread.sleep(100);
			status = result(PATH + "/scheduleUpload/task/status/" + id, token);
		}
		assertEquals("success", status.get(0).get("status"));
		// a script's lines are added to the running configuration
		assertTrue(running(token).endsWith("wireless network 5 ssid Scheduled\n"));

		// Same task id, with a new name and a fixed start time.
		Map<String, Object> changed = Map.of("id", id, "name", "n3-task-b", "startTime", 4102444800000L, "fileId", fileId, "scheduleDevices",
				List.of(Map.of("id", 21)));
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, PATH + "/scheduleUpload/" + id, token, changed, Void.class).getStatusCode());
		// A search on the prefix n3- finds only the renamed task.
		assertEquals(List.of("n3-task-b"), result(PATH + "/schedule/true_0/1/5/name/asc/name/n3-", token).stream().map(t -> t.get("name")).toList());
		// fileId is not a sortable column.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, PATH + "/schedule/true_0/1/5/fileId/asc", token, null, Map.class)
				.getStatusCode());
		// Updating through path id 1 while the body carries this task's id is rejected with 400.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.PUT, PATH + "/scheduleUpload/1", token, changed, Map.class).getStatusCode());

		assertEquals(HttpStatus.OK, call(HttpMethod.DELETE, PATH + "/scheduleUpload/" + id, token, null, Void.class).getStatusCode());
		assertFalse(result(PATH + "/scheduleUpload", token).stream().anyMatch(t -> id.equals(t.get("id"))));
		// Once the task is deleted, looking it up gives 400.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, PATH + "/scheduleUpload/task/" + id, token, null, Map.class).getStatusCode());
	}
}
