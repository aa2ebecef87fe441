package com.galretra;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Starts the REST API; application.properties names its HTTP port and the Arena server's broker.
 */
@SpringBootApplication
public class GalretraApplication {

	public static void main(String[] args) {
		SpringApplication.run(GalretraApplication.class, args);
	}
}
