/*
 * Loads the Spring Security user record for a given name. It first looks the string up in
 * JwtTokenUtil's shared token map, and only if that finds nothing does it ask the backend through
 * a synchronous GetUserByUsernameEvent. The User it finds is copied into a WebUser with its
 * password, role name, role id and session timeout.
 */
package com.galretra.security;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.event.user.GetUserByUsernameEvent;
import ae.galdetor.arena.db.model.User;

import com.galretra.eventManager.EventManager;
import com.galretra.model.WebUser;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.InternalAuthenticationServiceException;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Component;

/**
 * WebUser load function
 **/
@Component
public class JwtUserService implements UserDetailsService {

	@Autowired
	private JwtTokenUtil jwtTokenUtil;

	@Override
	public UserDetails loadUserByUsername(String name) throws UsernameNotFoundException {
		User result = null;
		result = jwtTokenUtil.getUserByToken(name);
		if (result == null) {
			try {
				GetUserByUsernameEvent event = new GetUserByUsernameEvent();
				event.setUsername(name);
				ArenaEvent response = EventManager.getInstance().sendSynchronousEvent(event);
				// An exception carried in the reply is rethrown so that the catch below wraps it
				// in InternalAuthenticationServiceException, the same as any failure in sending or
				// in casting the reply.
				if (response.getException() != null) {
					throw response.getException();
				}

				result = ((GetUserByUsernameEvent) response).getUser();
			} catch (Exception ex) {
				throw new InternalAuthenticationServiceException("User lookup failed", ex);
			}
		}

		// A null user from both lookups ends in UsernameNotFoundException. It is thrown outside
		// the try, so it reaches the caller unwrapped.
		if (result != null) {
			return new WebUser(result.getUsername(), result.getPassword(), result.getRole().getName(),
					Integer.valueOf(result.getRole().getId().intValue()), result.getSessionTimeout());
		} else {
			throw new UsernameNotFoundException("User not found");
		}
	}
}
