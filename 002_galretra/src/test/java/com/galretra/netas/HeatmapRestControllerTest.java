/*
 * Reruns the inherited heatmap tests against /netas/asset/heatmap, taking the rows from the result
 * field after checking that the body status is 200.
 */
package com.galretra.netas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.springframework.http.ResponseEntity;

/** The jobs of the /data test on the /netas surface, whose replies wrap the rows. */
public class HeatmapRestControllerTest extends com.galretra.HeatmapRestControllerTest {

	@Override
	protected String base() {
		return "/netas/asset/heatmap";
	}

	@Override
	protected List<String> ap() {
		// A MAC, an address and a name, which the inherited tests read through ap().
		return List.of("02 00 00 02 00 20", "127.0.2.12", "ap-office");
	}

	@Override
	@SuppressWarnings("unchecked")
	protected List<Map<String, Object>> rows(ResponseEntity<Object> reply) {
		Map<String, Object> body = (Map<String, Object>) reply.getBody();
		assertEquals(200, body.get("status"));
		return (List<Map<String, Object>>) body.get("result");
	}
}
