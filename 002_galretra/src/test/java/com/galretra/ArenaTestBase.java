package com.galretra;

import ae.galdetor.arena.standin.ArenaStandIn;

import java.net.ServerSocket;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * One Arena stand-in on a free port for the whole run, and one application context against it
 * (every test class extends this one, so Spring caches the context). Calls go over HTTP as a
 * client's would.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class ArenaTestBase {

	private static final int PORT = startStandIn();

	@Autowired
	protected TestRestTemplate rest;

	private static int startStandIn() {
		try (ServerSocket socket = new ServerSocket(0)) {
			int port = socket.getLocalPort();
			socket.close();
			ArenaStandIn.start(port);
			return port;
		} catch (Exception e) {
			throw new IllegalStateException("cannot start the Arena stand-in", e);
		}
	}

	@DynamicPropertySource
	static void broker(DynamicPropertyRegistry registry) {
		registry.add("arena.broker.url", () -> "tcp://127.0.0.1:" + PORT);
	}

	/** Logs in and returns the token. */
	protected String login(String name, String password) {
		Map<String, String> body = new HashMap<>();
		body.put("name", name);
		body.put("passwd", password);
		return (String) rest.postForObject("/SessionCheck/login", body, Map.class).get("token");
	}

	/** Calls the path, taken as it is written (no template), with the token in the Authenticat header. */
	protected <T> ResponseEntity<T> call(HttpMethod method, String path, String token, Object body, Class<T> type) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("Authenticat", token);
		return rest.exchange(URI.create(rest.getRootUri() + path), method, new HttpEntity<>(body, headers), type);
	}

	/** GETs the path: the list a /data reply is. */
	@SuppressWarnings("unchecked")
	protected List<Map<String, Object>> list(String path, String token) {
		return call(HttpMethod.GET, path, token, null, List.class).getBody();
	}

	/** GETs the path: the rows a /netas reply wraps. */
	protected List<Map<String, Object>> result(String path, String token) {
		return result(call(HttpMethod.GET, path, token, null, Map.class));
	}

	/** The rows a /netas reply wraps in "result". */
	@SuppressWarnings("unchecked")
	protected List<Map<String, Object>> result(ResponseEntity<Map> response) {
		return (List<Map<String, Object>>) response.getBody().get("result");
	}

	/** The rows of a reply that is a list, or one element. */
	@SuppressWarnings("unchecked")
	protected List<Map<String, Object>> rows(ResponseEntity<Object> reply) {
		Object body = reply.getBody();
		return body instanceof List ? (List<Map<String, Object>>) body : Collections.singletonList((Map<String, Object>) body);
	}

	/** The key's value in each row, in order. */
	protected static List<Object> values(List<Map<String, Object>> rows, String key) {
		return rows.stream().map(r -> r.get(key)).collect(Collectors.toList());
	}

	/** A user who may log in from any address. */
	protected static Map<String, Object> user(String name, String password, int role) {
		Map<String, Object> user = new HashMap<>();
		user.put("username", name);
		user.put("password", password);
		user.put("role", Map.of("id", role));
		user.put("start_ipv4", "0.0.0.0");
		user.put("end_ipv4", "255.255.255.255");
		return user;
	}

	/** A multipart form holding the content as the file of that name. */
	protected static MultiValueMap<String, Object> form(String name, byte[] content) {
		MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
		form.add("file", new ByteArrayResource(content) {
			@Override
			public String getFilename() {
				return name;
			}
		});
		return form;
	}

	/** Runs the check until it passes, for at most five seconds: for what the server pushes by itself. */
	protected static void eventually(Executable check) throws Throwable {
		for (int i = 0;; i++) {
			try {
				check.execute();
				return;
			} catch (AssertionError | RuntimeException e) {
				if (i == 50) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
	}
}
