package com.galretra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/** Task bodies and the polling of a task's outcome, shared by the schedule tests. */
public final class Schedules {

	/** What a reboot records on access-sw-2, on ap-lab (through its group) and on the unreachable ap-store. */
	public static final List<String> OUTCOME = List.of("127.0.1.12 Success", "127.0.2.13 Success", "127.0.2.14 Failed");

	/** What a backup records on them: ap-lab holds no configuration. */
	public static final List<String> BACKED_UP = List.of("127.0.1.12 Success", "127.0.2.13 Failed", "127.0.2.14 Failed");

	private Schedules() {
	}

	/** A task on access-sw-2 and ap-store, and on group 8 "Floor 2" (ap-lab, ap-store). */
	public static Map<String, Object> task(String name, long startTime) {
		Map<String, Object> task = new HashMap<>();
		task.put("name", name);
		task.put("startTime", startTime);
		task.put("scheduleDevices", List.of(Map.of("id", 12), Map.of("id", 34)));
		task.put("scheduleGroups", List.of(Map.of("id", 8)));
		return task;
	}

	/** The details a task recorded, as "address status" in the order given, once there are as many as OUTCOME (up to 5 s). */
	public static List<String> outcome(Supplier<List<Map<String, Object>>> details) throws InterruptedException {
		List<Map<String, Object>> list = details.get();
		for (int i = 0; i < 50 && list.size() < OUTCOME.size(); i++) {
			Thread.sleep(100);
			list = details.get();
		}
		return list.stream().map(d -> d.get("ipAddress") + " " + d.get("status")).collect(Collectors.toList());
	}

	/** A valid report task on core-sw-1, mailed daily. */
	public static Map<String, Object> report(String name) {
		Map<String, Object> task = new HashMap<>();
		task.put("name", name);
		task.put("byDevice", true);
		task.put("scheduleDevices", List.of(Map.of("id", 11)));
		task.put("reports", "Syslog,Network Health");
		task.put("daily", "08:00#1");
		task.put("sendAction", true);
		task.put("receiver", "ops@example.com;noc@example.com");
		return task;
	}

	/** Report tasks that each break one rule of a valid one. */
	public static List<Map<String, Object>> invalidReports() {
		List<Map<String, Object>> invalid = new ArrayList<>();
		Object[][] changes = { { "scheduleDevices", List.of() }, { "byDevice", false }, { "reports", "Syslog, Network Health" },
				{ "daily", "08:00#1#2" }, { "daily", null }, { "receiver", null }, { "receiver", "ops@example" }, { "cc", "a b@example.com" } };
		for (Object[] change : changes) {
			Map<String, Object> task = report("invalid");
			task.put((String) change[0], change[1]);
			invalid.add(task);
		}
		return invalid;
	}
}
