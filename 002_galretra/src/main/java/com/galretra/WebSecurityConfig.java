/*
 * Declares four Spring beans. The authentication manager joins JwtUserService's user lookup with
 * the custom encoder, so a login succeeds when the digest of the typed password equals the stored
 * string. The filter chain and the firewall customizer set the HTTP rules that every request
 * meets.
 */
package com.galretra;

import com.galretra.security.JwtUserService;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.ProviderManager;
import org.springframework.security.authentication.dao.DaoAuthenticationProvider;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityCustomizer;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.firewall.StrictHttpFirewall;

/**
 * Login checks the raw password against the stored form, Base64 of its SHA digest, as
 * UserManagerRestController writes it. CSRF is off for this REST API, and no path is restricted.
 * Delete requests name several ids in one path segment, separated by an encoded ";" (%3B).
 */
@Configuration
public class WebSecurityConfig {

	@Bean
	public PasswordEncoder passwordEncoder() {
		// No salt is used, so the same password always gives the same string, and matches depends
		// on that. "SHA" gives a 20-byte digest, which Base64 turns into 28 characters ending in
		// one "=".
		return new PasswordEncoder() {
			@Override
			public String encode(CharSequence rawPassword) {
				try {
					MessageDigest md = MessageDigest.getInstance("SHA");
					return Base64.getEncoder().encodeToString(md.digest(rawPassword.toString().getBytes(StandardCharsets.UTF_8)));
				} catch (NoSuchAlgorithmException e) {
					// encode cannot throw a checked exception, so a missing algorithm surfaces as
					// an unchecked one.
					throw new IllegalStateException(e);
				}
			}

			@Override
			public boolean matches(CharSequence rawPassword, String encodedPassword) {
				// Matching encodes again and compares. A null stored value gives false.
				return encode(rawPassword).equals(encodedPassword);
			}
		};
	}

	@Bean
	public AuthenticationManager authenticationManager(JwtUserService userService, PasswordEncoder passwordEncoder) {
		DaoAuthenticationProvider provider = new DaoAuthenticationProvider();
		provider.setUserDetailsService(userService);
		provider.setPasswordEncoder(passwordEncoder);
		// The manager has one provider, so any login failure is this provider's answer.
		return new ProviderManager(provider);
	}

	@Bean
	public SecurityFilterChain filterChain(HttpSecurity http) throws Exception {
		// Every request passes without an authenticated user.
		http.csrf().disable().authorizeRequests().anyRequest().permitAll();
		return http.build();
	}

	@Bean
	public WebSecurityCustomizer allowIdLists() {
		StrictHttpFirewall firewall = new StrictHttpFirewall();
		// StrictHttpFirewall rejects semicolons by default. Allowing them lets a segment such as
		// 3%3B7 name the ids 3 and 7.
		firewall.setAllowSemicolon(true);
		return web -> web.httpFirewall(firewall);
	}
}
