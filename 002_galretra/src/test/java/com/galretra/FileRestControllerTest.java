/*
 * Drives the file store under /data/file. The tests upload templates, scripts and firmware through
 * a multipart form, read them back through export, edit, copy and delete versions, push and pull
 * device configurations, and run a scheduled firmware upload end to end. upload posts the form and
 * then looks the stored file up by name in its root's listing; latest takes the last history entry
 * as the newest version id; newest reads page one of a device's history, one row at a time, sorted
 * by id descending. Each test logs in on its own, and most uploads are left in place after the
 * test.
 */
package com.galretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.util.MultiValueMap;

class FileRestControllerTest extends ArenaTestBase {

	private static final String PATH = "/data/file";

	/** Uploads a file to the root (2 templates, 3 firmware, 4 scripts) and returns it as listed there. */
	private Map<String, Object> upload(String token, Object root, String name, String version, String content) {
		// The root number is sent as text in the type field, and the version label goes in the
		// version field.
		MultiValueMap<String, Object> form = form(name, content.getBytes());
		form.add("type", String.valueOf(root));
		form.add("version", version);
		// Any status other than 200 yields null instead of a listing lookup; the last assertion of
		// filesTemplatesAndScripts relies on this when it uploads to root "x".
		return HttpStatus.OK == call(HttpMethod.POST, PATH, token, form, String.class).getStatusCode() ? file(token, root, name) : null;
	}

	private Map<String, Object> file(String token, Object root, String name) {
		// Takes the first file with that exact name, or null when none is listed. Deletion checks
		// depend on that null.
		return list(PATH + "/" + root, token).stream().filter(f -> name.equals(f.get("name"))).findFirst().orElse(null);
	}

	/** The id of the file's latest version. */
	private Object latest(String token, Object fileId) {
		List<Map<String, Object>> histories = list(PATH + "/history/" + fileId, token);
		// The history is taken to be in ascending order, so the last entry is the newest version.
		// An empty history throws IndexOutOfBoundsException.
		return histories.get(histories.size() - 1).get("id");
	}

	private String export(String token, String what) {
		// what is either a bare version id or "latest/" followed by a file id.
		return call(HttpMethod.GET, PATH + "/export/" + what, token, null, String.class).getBody();
	}

	/** The newest history of a device's files of that type. */
	private Map<?, ?> newest(String token, long deviceId, String type) {
		Map<?, ?> page = call(HttpMethod.GET, PATH + "/history/" + deviceId + "/" + type + "/true_0/1/1/id/desc", token, null, Map.class)
				.getBody();
		List<?> result = (List<?>) page.get("result");
		// Returns null when the device has no history of that type yet.
		return result.isEmpty() ? null : (Map<?, ?>) result.get(0);
	}

	@Test
	void filesTemplatesAndScripts() {
		String token = login("admin", "admin");
		Map<String, Object> template = upload(token, 2, "t1-base.cfg", "1.4", "hostname base\n");
		assertEquals("1.4", template.get("version"));
		// The listed type is not the root number used for the upload: root 2 is listed as type 6,
		// and root 4 as type 7 further down.
		assertEquals(6, template.get("type"));
		assertEquals("hostname base\n", export(token, "latest/" + template.get("id")));

		Object version = latest(token, template.get("id"));
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, PATH + "/update/" + version, token, Map.of("content", "hostname base2\n"), Void.class)
				.getStatusCode());
		// Updating a version changes that version's content in place, since exporting the same
		// version id now returns the new text.
		assertEquals("hostname base2\n", export(token, version.toString()));

		Map<String, Object> script = upload(token, 4, "data-fix.txt", "1", "interface port1\n");
		assertEquals(7, script.get("type"));
		// Scripts are updated by file id, not by version id as templates are.
		call(HttpMethod.PUT, PATH + "/update/script/" + script.get("id"), token, Map.of("content", "interface port2\n"), Void.class);
		assertEquals("interface port2\n", export(token, "latest/" + script.get("id")));

		// Copies the edited version into a new template under root 2, which is then found there by
		// its new name.
		assertEquals(HttpStatus.NO_CONTENT,
				call(HttpMethod.PUT, PATH + "/saveAsTemplate/" + version, token, Map.of("name", "t1-copy.cfg"), Void.class).getStatusCode());
		assertEquals("hostname base2\n", export(token, "latest/" + file(token, 2, "t1-copy.cfg").get("id")));

		Map<?, ?> page = call(HttpMethod.GET, PATH + "/template/true_0/1/5/name/desc/name/t1-", token, null, Map.class).getBody();
		// The name prefix t1- matches both templates, and descending name order puts t1-copy.cfg
		// before t1-base.cfg. The rejected t1-x.cfg upload never appears.
		assertEquals(List.of("t1-copy.cfg", "t1-base.cfg"), ((List<Map<?, ?>>) page.get("result")).stream().map(f -> f.get("name")).toList());
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, PATH + "/image/true_0/1/5/name/desc", token, null, Map.class).getStatusCode());

		// Once a version is deleted, exporting it and deleting it again both fail with 400.
		assertEquals(HttpStatus.NO_CONTENT, call(HttpMethod.DELETE, PATH + "/history/" + version, token, null, Void.class).getStatusCode());
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, PATH + "/export/" + version, token, null, String.class).getStatusCode());
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.DELETE, PATH + "/history/" + version, token, null, Map.class).getStatusCode());
		assertEquals(HttpStatus.NO_CONTENT, call(HttpMethod.DELETE, PATH + "/" + template.get("id"), token, null, Void.class).getStatusCode());
		assertNull(file(token, 2, "t1-base.cfg"));

		assertNull(upload(token, "x", "t1-x.cfg", "1", "x"));
	}

	@Test
	void deviceConfigTransfers() {
		String token = login("admin", "admin");
		String running = "hostname ac-1\ninterface port1\n description pushed\n";
		Object runningId = latest(token, upload(token, 2, "data-ac-running.cfg", "1", running).get("id"));
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, PATH + "/runningConfig/upload/127.0.2.1", token, Map.of("file", runningId.toString()),
				Void.class).getStatusCode());
		// before is null when the device has no running history yet, and the reversion check below
		// treats that as a start from 0.
		Map<?, ?> before = newest(token, 21, "running");
		assertEquals(HttpStatus.OK, call(HttpMethod.PUT, PATH + "/configFile/download/127.0.2.1", token, Map.of("type", "1", "file", "0"),
				Void.class).getStatusCode());
		Map<?, ?> pulled = newest(token, 21, "running");
		assertEquals(running, export(token, pulled.get("id").toString()));
		// Each pull adds a running history one reversion higher: if before has reversion 4, pulled
		// must have 5, and with no history it must have 1.
		assertEquals(before == null ? 1 : (Integer) before.get("reversion") + 1, pulled.get("reversion"));

		// the startup configuration, written with a reboot, becomes the running one
		String startup = "hostname ac-1\ninterface port3\n shutdown\n";
		Object startupId = latest(token, upload(token, 2, "data-ac-startup.cfg", "1", startup).get("id"));
		// The status of this call and the next pull is not checked; the content comparisons that
		// follow check their effect.
		call(HttpMethod.PUT, PATH + "/startupConfig/upload/127.0.2.1", token, Map.of("file", startupId.toString(), "reboot", "true"), Void.class);
		call(HttpMethod.PUT, PATH + "/configFile/download/127.0.2.1", token, Map.of("type", "2", "file", "0"), Void.class);
		assertEquals(startup, export(token, newest(token, 21, "startup").get("id").toString()));
		call(HttpMethod.PUT, PATH + "/configFile/download/127.0.2.1", token, Map.of("type", "1", "file", "0"), Void.class);
		// After the reboot, the running configuration pulled from the device equals the startup
		// text that was pushed.
		assertEquals(startup, export(token, newest(token, 21, "running").get("id").toString()));

		// An invalid address, a transfer type of 4 and a history type of backup are each rejected
		// with 400.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.PUT, PATH + "/configFile/download/127.0.1.300", token,
				Map.of("type", "1", "file", "0"), Map.class).getStatusCode());
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.PUT, PATH + "/configFile/download/127.0.2.1", token,
				Map.of("type", "4", "file", "0"), Map.class).getStatusCode());
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.GET, PATH + "/history/21/backup/true_0/1/1/id/desc", token, null, Map.class)
				.getStatusCode());
	}

	@Test
	void firmwareOverThreeMegabytesInParts() {
		String token = login("admin", "admin");
		// 3,500,000 characters exceed three megabytes; the export must return them whole and in
		// order.
		String image = "f".repeat(3_500_000);
		assertEquals(image, export(token, "latest/" + upload(token, 3, "data-sw-big.img", "10.0", image).get("id")));
	}

	@Test
	void scheduledFirmwareUpload() throws InterruptedException {
		String token = login("admin", "admin");
		Map<String, Object> firmware = upload(token, 3, "data-sw-9.9.1.img", "9.9.1", "image 9.9.1");
		// A start time of now lets the task run at once against device 12.
		Map<String, Object> task = Map.of("name", "data-fw", "startTime", System.currentTimeMillis(), "fileId", firmware.get("id"),
				"scheduleDevices", List.of(Map.of("id", 12)));
		Map<?, ?> added = call(HttpMethod.POST, PATH + "/scheduleUpload", token, task, Map.class).getBody();
		Object id = added.get("id");
		assertEquals(1, added.get("user"));

		List<Map<String, Object>> status = List.of();
		// Polls up to 50 times at 100 ms intervals, about five seconds in all, until the task
		// reports a status.
		for (int i = 0; i < 50 && status.isEmpty(); i++) {
			Thread.sleep(100);
			status = call(HttpMethod.GET, PATH + "/scheduleUpload/task/status/" + id, token, null, List.class).getBody();
		}
		assertEquals(1, status.size());
		assertEquals("success", status.get(0).get("status"));
		assertEquals("127.0.1.12", status.get(0).get("ipAddress"));

		// the device now reports the uploaded firmware, which can be downloaded back
		call(HttpMethod.PUT, PATH + "/firmware/download/127.0.1.12", token, Map.of("file", "0"), Void.class);
		Map<?, ?> image = null;
		// Waits until the newest firmware history of device 12 shows version 9.9.1. If it never
		// does, image may be null or stale, and the export that follows fails.
		for (int i = 0; i < 50 && (image == null || !"9.9.1".equals(image.get("version"))); i++) {
			Thread.sleep(100);
			image = newest(token, 12, "firmware");
		}
		assertEquals("image 9.9.1", export(token, image.get("id").toString()));

		assertEquals("data-fw", call(HttpMethod.GET, PATH + "/scheduleUpload/task/" + id, token, null, Map.class).getBody().get("name"));
		// The same task with a new name and a new start time, reused below for both the update and
		// the rejected update after deletion.
		Map<String, Object> changed = Map.of("id", id, "name", "data-fw-later", "startTime", 4102444800000L, "fileId", firmware.get("id"),
				"scheduleDevices", List.of(Map.of("id", 12)));
		assertEquals("data-fw-later", call(HttpMethod.PUT, PATH + "/scheduleUpload/" + id, token, changed, Map.class).getBody().get("name"));
		Map<?, ?> page = call(HttpMethod.GET, PATH + "/schedule/true_0/1/5/id/asc/name/data-fw", token, null, Map.class).getBody();
		// The prefix search data-fw matches the renamed task, and it is expected to be the only
		// match.
		assertEquals(List.of(id), ((List<Map<?, ?>>) page.get("result")).stream().map(t -> t.get("id")).toList());

		// Deleting a schedule answers 200, whereas deleting files and versions answers 204.
		assertEquals(HttpStatus.OK, call(HttpMethod.DELETE, PATH + "/scheduleUpload/" + id, token, null, Void.class).getStatusCode());
		List<Map<String, Object>> all = call(HttpMethod.GET, PATH + "/scheduleUpload", token, null, List.class).getBody();
		assertFalse(all.stream().anyMatch(t -> id.equals(t.get("id"))));
		// After deletion, deleting or updating the same id gives 400, and so does creating a task
		// that has only a name.
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.DELETE, PATH + "/scheduleUpload/" + id, token, null, Map.class).getStatusCode());
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.PUT, PATH + "/scheduleUpload/" + id, token, changed, Map.class).getStatusCode());
		assertEquals(HttpStatus.BAD_REQUEST, call(HttpMethod.POST, PATH + "/scheduleUpload", token, Map.of("name", "none"), Map.class)
				.getStatusCode());
	}
}
