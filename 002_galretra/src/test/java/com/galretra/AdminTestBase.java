package com.galretra;

import org.junit.jupiter.api.BeforeEach;

/** For the test classes that log in as admin before each test, and call with that token. */
public abstract class AdminTestBase extends ArenaTestBase {

	protected String token;

	@BeforeEach
	void logIn() {
		token = login("admin", "admin");
	}
}
