/*
 * Handles the login, logout and token-check endpoints under /SessionCheck. Login runs in a fixed
 * order: connect through EventManagerPlugin, send a synchronous ValidWebUserLoginEvent to check
 * the credentials and client address, authenticate with Spring Security, load the user details,
 * then build a JWT. Most failed steps return a ValidLogin that carries a message and an error
 * status. A successful login registers the token with JwtTokenUtil and opens a notification queue
 * for the user in both SystemNotifyRestController classes; logout undoes both. Verify only reads
 * the token and reports the user name and role.
 */
package com.galretra;

import ae.galdetor.arena.common.event.user.ValidWebUserLoginEvent;
import ae.galdetor.arena.common.user.ConnectionDetails;
import ae.galdetor.arena.common.util.StringUtil;
import ae.galdetor.arena.db.model.User;

import com.galretra.eventManager.EventManager;
import com.galretra.eventManager.EventManagerPlugin;
import com.galretra.model.ValidLogin;
import com.galretra.model.WebUser;
import com.galretra.security.JwtTokenUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/SessionCheck")
public class SessionRestController {

	private static Log LOG = LogFactory.getLog(SessionRestController.class);

	@Autowired
	private AuthenticationManager authenticationManager;

	@Autowired
	private JwtTokenUtil jwtTokenUtil;

	@Autowired
	private UserDetailsService userDetailsService;

	/**
	 * Expects a JSON body with "name" and "passwd"; a missing key yields null, which is passed on
	 * unchanged. Failures before authentication answer 401, except a null connection, which
	 * answers 500.
	 */
	@RequestMapping(value = "/login", method = RequestMethod.POST)
	public ResponseEntity<ValidLogin> sessionCheck(@RequestBody Map<String, String> valueMap, HttpServletRequest request,
			HttpServletResponse response) {
		String name = valueMap.get("name");
		String password = valueMap.get("passwd");
		String ip = request.getRemoteAddr();
		// An IPv6 remote address may carry a zone suffix after "%", e.g. "fe80::1%eth0" becomes
		// "fe80::1" before it goes into the login event.
		if (ip.contains("%")) {
			String[] ipPart = ip.split("%");
			ip = ipPart[0];
		}

		ValidLogin loginObject = new ValidLogin(name);

		ConnectionDetails connect = null;
		// The event connection must exist before any event is sent. An InvocationTargetException
		// gets the message "login failed", and any other failure gets the credentials message,
		// both as 401.
		try {
			connect = EventManagerPlugin.getDefault().connect();
		} catch (InvocationTargetException e) {
			LOG.error("User: " + name + " login failed", e);
			loginObject.setMessage("login failed");
			return new ResponseEntity<>(loginObject, HttpStatus.UNAUTHORIZED);
		} catch (Exception e) {
			LOG.error("User: " + name + " login failed", e);
			loginObject.setMessage("user name or password error");
			return new ResponseEntity<>(loginObject, HttpStatus.UNAUTHORIZED);
		}

		if (connect == null) {
			loginObject.setMessage("JMS error");
			return new ResponseEntity<>(loginObject, HttpStatus.INTERNAL_SERVER_ERROR);
		}

		User tempUser = new User();
		tempUser.setUsername(name);

		ValidWebUserLoginEvent validEvent = null;
		try {
			validEvent = (ValidWebUserLoginEvent) EventManager.getInstance()
					.sendSynchronousEvent(new ValidWebUserLoginEvent(name, password, ip), tempUser, ip);
			// The validation event comes back with any server-side failure stored in it;
			// rethrowing that failure sends it to the generic catch below, which answers 401
			// "login failed".
			if (validEvent.getException() != null) {
				throw validEvent.getException();
			}
		} catch (javax.jms.IllegalStateException e) {
			// A JMS IllegalStateException closes the plugin's main connection and tells the client
			// to try again.
			EventManagerPlugin.getDefault().closeMainConnection();
			loginObject.setMessage("login failed, please try again");
			return new ResponseEntity<>(loginObject, HttpStatus.UNAUTHORIZED);
		} catch (Exception e) {
			LOG.error("cannot valid user: " + name, e);
			loginObject.setMessage("login failed");
			return new ResponseEntity<>(loginObject, HttpStatus.UNAUTHORIZED);
		}

		// Perform the authentication
		Authentication authentication = this.authenticationManager
				.authenticate(new UsernamePasswordAuthenticationToken(name, password));

		// store the authentication in the security context
		SecurityContextHolder.getContext().setAuthentication(authentication);

		// Reload user details so we can generate token
		UserDetails userDetails = this.userDetailsService.loadUserByUsername(name);

		// Spring's authenticate throws on bad credentials instead of returning, so that case
		// leaves this method as an exception; only a null from loadUserByUsername is answered
		// here, as 400.
		if (userDetails == null) {
			loginObject.setMessage("user name or password error");
			return new ResponseEntity<>(loginObject, HttpStatus.BAD_REQUEST);
		}

		final String token = this.jwtTokenUtil.generateToken(userDetails);

		// The token is handed out and registered, and the user gets a notification queue, only when
		// access is valid and the limit is not reached. Otherwise the response is 401 with no token.
		if (validEvent.isValidAccess() && !validEvent.isReachLimit()) {
			loginObject.setToken(token);

			// The token is stored with the caller's address and the User returned by the
			// validation event; logout passes the same token and address to clearToken.
			this.jwtTokenUtil.addTokenToMap(token, request.getRemoteAddr(), validEvent.getUser());

			// Both notification controllers, this package's and the netas one, get a fresh message
			// list for the user; logout removes the user from both.
			SystemNotifyRestController.getInstance().addClient(name);
			com.galretra.netas.SystemNotifyRestController.getInstance().addClient(name);

			LOG.info("User: " + name + " login successful");

			// The role id is read from the event's User, not from the UserDetails used to build
			// the token.
			loginObject.setRole(validEvent.getUser().getRole().getId().intValue());

			return new ResponseEntity<>(loginObject, HttpStatus.OK);
		} else {
			// Denied access takes precedence over the limit flag. The server's own message is used
			// when it is non-empty, and a generic text otherwise.
			if (!validEvent.isValidAccess()) {
				if (StringUtil.isEmpty(validEvent.getMessage())) {
					loginObject.setMessage(
							"Could not login to server, please check your login ip is valid or your account already login");
				} else {
					loginObject.setMessage(validEvent.getMessage());
				}
			} else if (validEvent.isReachLimit()) {
				loginObject.setMessage("Could not login to server, because character limit is reached");
			}
			LOG.error("User: " + name + " cannot login ");
			return new ResponseEntity<>(loginObject, HttpStatus.UNAUTHORIZED);
		}
	}

	/**
	 * Reads the token from the "Authenticat" header and the user from the same request. It then
	 * clears the token for this remote address, drops the user's notification queues and ends the
	 * HTTP session, answering 204 with no body.
	 */
	@RequestMapping(value = "/logout", method = RequestMethod.PUT)
	public ResponseEntity<Void> logout(@RequestBody Map<String, String> valueMap, HttpServletRequest request) {

		String token = request.getHeader("Authenticat");

		User user = jwtTokenUtil.getUserByHeader(request);
		this.jwtTokenUtil.clearToken(token, request.getRemoteAddr());

		SystemNotifyRestController.getInstance().removeClient(user.getUsername());
		com.galretra.netas.SystemNotifyRestController.getInstance().removeClient(user.getUsername());

		// getSession creates a session if none exists, so invalidate always has a session to end.
		request.getSession().invalidate();

		LOG.info("User: " + user.getUsername() + " logout");

		return new ResponseEntity<>(HttpStatus.NO_CONTENT);
	}

	/**
	 * Resolves the user name from the "Authenticat" token and reloads the user details to report
	 * the name and role; the details are cast to WebUser. Any exception, including a bad or
	 * missing token or a failed cast, answers 401 with no body.
	 */
	@RequestMapping(value = "/verify", method = RequestMethod.GET)
	public ResponseEntity<ValidLogin> checkSession(HttpServletRequest request) {
		try {
			String token = request.getHeader("Authenticat");
			String userName = this.jwtTokenUtil.getUsernameFromToken(token);
			UserDetails userDetails = this.userDetailsService.loadUserByUsername(userName);
			if (userDetails != null) {
				WebUser user = (WebUser) userDetails;
				ValidLogin loginObject = new ValidLogin();
				loginObject.setUserName(userName);
				loginObject.setRole(user.getRoleId());
				return new ResponseEntity<>(loginObject, HttpStatus.OK);
			} else {
				return new ResponseEntity<>(HttpStatus.UNAUTHORIZED);
			}
		} catch (Exception e) {
			return new ResponseEntity<>(HttpStatus.UNAUTHORIZED);
		}
	}
}
