/*
 * Exposes user, role and session management under /netas/userManager by turning each HTTP request
 * into an event passed to the inherited sendSynchronousEvent, rethrowing any exception the
 * returned event carries and mapping failures to NetasBadRequestException or
 * NetasInternalServerException. The update, self-password and delete handlers first load the whole
 * user list through getAllUser and find the stored user by id before sending their edit or delete
 * event. Passwords are turned into a Base64 string of a SHA digest before storage, and comparisons
 * against stored passwords use that same form. The paged role query parses a compound path
 * segment, and its no-search variant delegates to it with placeholder values.
 */
package com.galretra.netas;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.event.connection.CloseConnectionsDetailsEvents;
import ae.galdetor.arena.common.event.pagination.GetRolesPaginationEvent;
import ae.galdetor.arena.common.event.user.AddUserEvent;
import ae.galdetor.arena.common.event.user.DeleteUserEvent;
import ae.galdetor.arena.common.event.user.EditUserEvent;
import ae.galdetor.arena.common.event.user.GetAllRolesEvent;
import ae.galdetor.arena.common.event.user.GetAllUsersEvent;
import ae.galdetor.arena.common.event.user.GetOnlineUsersEvent;
import ae.galdetor.arena.common.event.user.GetUserByUsernameEvent;
import ae.galdetor.arena.common.user.ConnectionDetails;
import ae.galdetor.arena.common.util.IPUtil;
import ae.galdetor.arena.common.util.StringUtil;
import ae.galdetor.arena.db.model.Role;
import ae.galdetor.arena.db.model.User;

import com.galretra.exception.NetasBadRequestException;
import com.galretra.exception.NetasInternalServerException;
import com.galretra.model.FunctionController;
import com.galretra.model.Pagination;
import com.galretra.model.Response;
import com.galretra.util.ParameterEnum;
import com.galretra.util.ParameterVerifyUtil;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

import java.util.Base64;

@RestController("netasUserManagerRestController")
@RequestMapping("/netas/userManager")
public class UserManagerRestController extends FunctionController {
	/**
	 * Shared by every handler, which logs a warning or error before throwing the exception that
	 * becomes the HTTP error.
	 */
	private static Log LOG = LogFactory.getLog(UserManagerRestController.class);

	// query all users
	@RequestMapping(method = RequestMethod.GET)
	public ResponseEntity<Response<User>> queryAllUser() {
		List<User> userList = null;

		userList = getAllUser();
		// getAllUser turns every failure into an exception, so this only catches an event that
		// came back with a null list; that case answers with a server error, whereas a failed
		// event answers with a bad request.
		if (userList == null) {
			throw new NetasInternalServerException("cannot load all users");
		}

		// filter out some radius users
		Iterator<User> itr = userList.iterator();
		// Removing through the iterator lets entries be dropped during the walk without the
		// ConcurrentModificationException that list.remove inside a for-each loop would cause.
		while (itr.hasNext()) {
			User user = itr.next();
			// RADIUS users are dropped at once, and continue skips the name check for them.
			if (user.isRadiusUser()) {
				itr.remove();
				continue;
			}

			// Accounts named "radius" or "nbi" are hidden even when not flagged as RADIUS users;
			// the comparison is case-sensitive, so "Radius" stays in the list.
			if (user.getUsername().equals("radius") || user.getUsername().equals("nbi")) {
				itr.remove();
			}
		}

		return new ResponseEntity<Response<User>>(new Response<User>(userList), HttpStatus.OK);
	}

	/**
	 * Callers get either the event's list, which may be null, or a NetasBadRequestException; an
	 * exception stored in the event and one thrown while sending are handled the same way.
	 */
	private List<User> getAllUser() {
		List<User> userList = null;

		try {
			GetAllUsersEvent response = (GetAllUsersEvent) sendSynchronousEvent(new GetAllUsersEvent());
			if (response.getException() != null) {
				throw response.getException();
			}

			userList = response.getUsers();
		} catch (Exception e) {
			LOG.warn("cannot load all user", e);
			throw new NetasBadRequestException("cannot load all users");
		}

		return userList;
	}

	// query user's role
	@RequestMapping(value = "/role", method = RequestMethod.GET)
	public ResponseEntity<Response<Role>> queryAllRole() {
		List<Role> roleList = null;

		try {
			// The cast happens only after the exception check, so a failed event never reaches it.
			ArenaEvent response = sendSynchronousEvent(new GetAllRolesEvent());
			if (response.getException() != null) {
				throw response.getException();
			}

			roleList = ((GetAllRolesEvent) response).getRoles();
		} catch (Exception e) {
			LOG.warn("cannot load all user role", e);
			// Unlike getAllUser, a failure here becomes an internal server error rather than a bad
			// request.
			throw new NetasInternalServerException("cannot load all roles");
		}

		return new ResponseEntity<Response<Role>>(new Response<Role>(roleList), HttpStatus.OK);
	}

	// new user
	@RequestMapping(method = RequestMethod.POST)
	public ResponseEntity<Response<User>> newUser(@RequestBody User user) {
		User result = null;

		// Both ends of the IPv4 range must pass IPUtil.isValidIPv4, and this runs before the name
		// and password checks, so a bad range is reported first.
		if (!IPUtil.isValidIPv4(user.getStart_ipv4()) || !IPUtil.isValidIPv4(user.getEnd_ipv4())) {
			LOG.warn("user login IPv4 range invalid");
			throw new NetasBadRequestException("user login IPv4 range invalid");
		}

		if (StringUtil.isEmpty(user.getUsername())) {
			throw new NetasBadRequestException("user name is empty");
		}
		if (StringUtil.isEmpty(user.getPassword())) {
			throw new NetasBadRequestException("password is empty");
		}

		// initiate parameters that not set by UI
		user.setStart_ipv6("1:1:1:1:1:1:1:1");
		// These fixed values replace whatever the client sent: the IPv6 range, RADIUS flag, a 600
		// session timeout and the "admin" account name with an empty password.
		user.setEnd_ipv6("FFFF:FFFF:FFFF:FFFF:FFFF:FFFF:FFFF:FFFF");
		user.setRadiusUser(false);
		user.setRadiusUser(false);
		user.setSessionTimeout(600);
		user.setAcUsername("admin");
		user.setAcPassword("");

		// encrypt password
		try {
			MessageDigest md = null;
			// The UTF-8 bytes of the plain password are digested and the raw digest is
			// Base64-encoded; this stored text is what updateUser and changeSelfPassword later
			// compare against. Both checked exceptions become an internal server error.
			md = MessageDigest.getInstance("SHA");
			md.update(user.getPassword().getBytes("UTF-8"));
			byte[] raw = md.digest();
			user.setPassword(Base64.getEncoder().encodeToString(raw));
		} catch (NoSuchAlgorithmException e) {
			LOG.error("no encrypt algorithm ");
			throw new NetasInternalServerException("no encrypt algorithm ");
		} catch (UnsupportedEncodingException e) {
			LOG.error("no encrypt algorithm ");
			throw new NetasInternalServerException("no encrypt algorithm ");
		}

		try {
			ArenaEvent response = sendSynchronousEvent(new AddUserEvent(user));
			if (response.getException() != null) {
				throw response.getException();
			}

			// The returned user is the one the event hands back, not the request body.
			result = ((AddUserEvent) response).getUser();

			// refresh the cached token unless the caller's user id is 4
			String token = request.getHeader("Authenticat");

			// The token is read from the "Authenticat" header and re-registered with an empty
			// second argument unless its user's id is 4. Any exception here, including one from a
			// token that maps to no user, is reported the same way as a failed add.
			if (jwtTokenUtil.getUserByToken(token).getId().intValue() != 4) {
				jwtTokenUtil.addTokenToMap(token, "", jwtTokenUtil.getUserByToken(token));
			}
		} catch (Exception e) {
			LOG.warn("cannot create new user: " + user.getUsername());
			throw new NetasBadRequestException("cannot create new user: " + user.getUsername());
		}

		return new ResponseEntity<Response<User>>(new Response<User>(result), HttpStatus.OK);
	}

	// edit existing user
	@RequestMapping(value = "/{id}", method = RequestMethod.PUT)
	public ResponseEntity<Response<User>> updateUser(@PathVariable("id") long id, @RequestBody User user) {
		User result = null;

		if (!IPUtil.isValidIPv4(user.getStart_ipv4()) || !IPUtil.isValidIPv4(user.getEnd_ipv4())) {
			LOG.warn("user login IPv4 range invalid");
			throw new NetasBadRequestException("user login IPv4 range invalid");
		}

		if (StringUtil.isEmpty(user.getUsername())) {
			throw new NetasBadRequestException("user name is empty");
		}
		if (StringUtil.isEmpty(user.getPassword())) {
			throw new NetasBadRequestException("password is empty");
		}

		// A missing acPassword becomes "", because it is later copied onto the stored user.
		if (user.getAcPassword() == null) {
			user.setAcPassword("");
		}

		// initiate parameters that not set by UI
		user.setStart_ipv6("1:1:1:1:1:1:1:1");
		// Only the IPv6 range and RADIUS flag are forced here; session timeout and the ac
		// credentials come from the request and are copied below.
		user.setEnd_ipv6("FFFF:FFFF:FFFF:FFFF:FFFF:FFFF:FFFF:FFFF");
		user.setRadiusUser(false);

		// The whole user list is loaded and scanned linearly; the first user whose id equals the
		// path id is used.
		List<User> userList = getAllUser();
		User rawUser = null;

		for (User temp : userList) {
			if (temp.getId().longValue() == id) {
				rawUser = temp;
				break;
			}
		}

		if (rawUser == null) {
			LOG.warn("raw user not exist");
			throw new NetasBadRequestException("raw user not exist");
		}

		// if the password was modified, perform SHA encrypt on it
		if (rawUser.getPassword().equals(user.getPassword()) == false) {
			try {
				MessageDigest md = null;
				md = MessageDigest.getInstance("SHA");
				md.update(user.getPassword().getBytes("UTF-8"));
				byte[] raw = md.digest();
				user.setPassword(Base64.getEncoder().encodeToString(raw));
			} catch (NoSuchAlgorithmException e) {
				LOG.error("no encrypt algorithm ");
				throw new NetasInternalServerException("no encrypt algorithm ");
			} catch (UnsupportedEncodingException e) {
				LOG.error("no encrypt algorithm ");
				throw new NetasInternalServerException("no encrypt algorithm ");
			}
		}

		// update rawUser with parameters on UI -> rawUser will be stored into
		// database
		rawUser.setAcUsername(user.getAcUsername());
		rawUser.setAcPassword(user.getAcPassword());
		rawUser.setSessionTimeout(user.getSessionTimeout());

		try {
			ArenaEvent response = sendSynchronousEvent(new EditUserEvent(rawUser, user));
			if (response.getException() != null) {
				throw response.getException();
			}

		} catch (Exception e) {
			LOG.warn("cannot modify user: " + user.getUsername());
			throw new NetasBadRequestException("cannot modify user: " + user.getUsername());
		}

		// The response is the request object as changed above (forced IPv6 range and possibly
		// hashed password), not a record reloaded after the edit.
		result = user;

		return new ResponseEntity<Response<User>>(new Response<User>(result), HttpStatus.OK);
	}

	// a user changing its own password must supply the current password
	@RequestMapping(value = "/{id}/{oldPwd}", method = RequestMethod.PUT)
	public ResponseEntity<Response<User>> changeSelfPassword(@PathVariable("id") long id, @PathVariable("oldPwd") String oldPwd, @RequestBody User user) {
		User result = null;

		// The stored user is found the same way as in updateUser, and a missing id gives a bad
		// request.
		List<User> userList = getAllUser();
		User rawUser = null;

		for (User temp : userList) {
			if (temp.getId().longValue() == id) {
				rawUser = temp;
				break;
			}
		}

		if (rawUser == null) {
			LOG.warn("raw user not exist");
			throw new NetasBadRequestException("raw user not exist");
		}

		// from string to SHA
		try {
			// The supplied old password is hashed exactly like stored passwords, so the string
			// comparison below can match.
			MessageDigest md = null;
			md = MessageDigest.getInstance("SHA");
			md.update(oldPwd.getBytes("UTF-8"));
			byte[] raw = md.digest();
			oldPwd = Base64.getEncoder().encodeToString(raw);
		} catch (NoSuchAlgorithmException e) {
			LOG.error("no encrypt algorithm ");
			throw new NetasInternalServerException("no encrypt algorithm ");
		} catch (UnsupportedEncodingException e) {
			LOG.error("no encrypt algorithm ");
			throw new NetasInternalServerException("no encrypt algorithm ");
		}

		// A matching hash lets the change go on; a mismatch ends with a bad request carrying the
		// message "same password".
		if (rawUser.getPassword().equals(oldPwd)) {
			
		} else {
			throw new NetasBadRequestException("same password");
		}
		
		// perform SHA encrypt on the new password
        try {
            MessageDigest md = null;
            md = MessageDigest.getInstance("SHA");
            // The new password is always hashed, with no unchanged-value check as in updateUser. A
            // null password in the body raises a NullPointerException, which these catch clauses
            // do not handle.
            md.update(user.getPassword().getBytes("UTF-8"));
            byte[] raw = md.digest();
            user.setPassword(Base64.getEncoder().encodeToString(raw));
        } catch (NoSuchAlgorithmException e) {
            LOG.error("no encrypt algorithm ");
            throw new NetasInternalServerException("no encrypt algorithm ");
        } catch (UnsupportedEncodingException e) {
            LOG.error("no encrypt algorithm ");
            throw new NetasInternalServerException("no encrypt algorithm ");
        }

		try {
			// Here the stored user is passed to EditUserEvent unmodified, with the request object
			// carrying the new hashed password.
			ArenaEvent response = sendSynchronousEvent(new EditUserEvent(rawUser, user));
			if (response.getException() != null) {
				throw response.getException();
			}

		} catch (Exception e) {
			LOG.warn("cannot modify user: " + user.getUsername());
			throw new NetasBadRequestException("cannot modify user: " + user.getUsername());
		}

		result = user;

		return new ResponseEntity<Response<User>>(new Response<User>(result), HttpStatus.OK);
	}
	// delete user
	@RequestMapping(value = "/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteUser(@PathVariable("id") String idStr) {
		List<User> userList = getAllUser();
		if (userList == null) {
			throw new NetasBadRequestException("cannot get users");
		}

		List<User> deleteList = new ArrayList<User>();
		// Ids come as one path segment split on ";". Example: "3;7;9" skips 3, since ids up to 5
		// are kept, then looks up 7 and 9. A non-numeric part throws NumberFormatException outside
		// the try block.
		String[] idList = idStr.split(";");

		for (String idc : idList) {
			long id = Long.parseLong(idc);
			if (id <= 5) { // ids 1-5 are never deleted
				continue;
			}

			for (User user : userList) {
				// Ids with no matching user are skipped, and an id listed twice adds the same user
				// twice.
				if (user.getId().longValue() == id) {
					deleteList.add(user);
					break;
				}
			}
		}

		// If every id was protected or unmatched, nothing is sent and the request fails as a bad
		// request.
		if (deleteList.size() == 0) {
			LOG.warn("raw user not exist");
			throw new NetasBadRequestException("raw user not exist");
		}

		try {
			ArenaEvent response = sendSynchronousEvent(new DeleteUserEvent(deleteList));
			if (response.getException() != null) {
				throw response.getException();
			}
		} catch (Exception e) {
			LOG.error("cannot delete users");
			throw new NetasBadRequestException("cannot delete users");
		}

		// A successful delete answers 204 with no body.
		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
	}

	// list all users online
	@RequestMapping(value = "/onlineUser", method = RequestMethod.GET)
	public ResponseEntity<List<ConnectionDetails>> getOnlineUser() {
		List<ConnectionDetails> result = null;

		try {
			ArenaEvent response = sendSynchronousEvent(new GetOnlineUsersEvent());
			if (response.getException() != null) {
				throw response.getException();
			}

			// The list is returned bare, not wrapped in Response as the other GET handlers do.
			result = ((GetOnlineUsersEvent) response).getOnlineUsers();
		} catch (Exception e) {
			LOG.warn("cannot retrieve online user session", e);
			throw new NetasInternalServerException("cannot retrieve online user session");
		}

		return new ResponseEntity<List<ConnectionDetails>>(result, HttpStatus.OK);
	}

	// close user's session
	@RequestMapping(value = "/onlineUser", method = RequestMethod.PUT)
	public ResponseEntity<Void> closeSession(@RequestBody ConnectionDetails session) {
		// The close event takes a list, so the single session is wrapped in a one-element list.
		List<ConnectionDetails> sessions = new ArrayList<ConnectionDetails>(1);
		sessions.add(session);

		try {
			ArenaEvent response = sendSynchronousEvent(new CloseConnectionsDetailsEvents(sessions));
			if (response.getException() != null) {
				throw response.getException();
			}
		} catch (Exception e) {
			LOG.warn("cannot close user session: " + session.getUserName());
			throw new NetasInternalServerException("cannot close user session: " + session.getUserName());
		}

		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
	}

	// get user by name
	@RequestMapping(value = "/getUserByName/{name}", method = RequestMethod.GET)
	public ResponseEntity<Response<User>> getUserByName(@PathVariable("name") String name) {
		User result = null;

		try {
			GetUserByUsernameEvent event = new GetUserByUsernameEvent();
			// The username from the path is set on the event before it is sent; the user comes
			// from the event that returns.
			event.setUsername(name);

			ArenaEvent response = sendSynchronousEvent(event);
			if (response.getException() != null) {
				throw response.getException();
			}

			result = ((GetUserByUsernameEvent) response).getUser();
		} catch (Exception e) {
			LOG.warn("cannot get user information", e);
			throw new NetasBadRequestException("cannot get user information");
		}

		return new ResponseEntity<Response<User>>(new Response<User>(result), HttpStatus.OK);
	}
	
	// get roles page by ArenaEvent
		@RequestMapping(value = "/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
		public ResponseEntity<Response<Role>> getRolesByPagination(@PathVariable("queryTotalCountStr") String queryTotalCountStr,
				@PathVariable("page") int page, @PathVariable("rowCount") int rowCount,
				@PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy") String orderBy,
				@PathVariable("searchColumn") String searchColumn, @PathVariable("searchKeywords") String searchKeywords) {

			// check parameters
			String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.USER_MANAGER, orderBy,
					orderColumnName, searchColumn, searchKeywords);
			// checkParameters returns a message describing the first problem, or null when the
			// sort and search values are acceptable.
			if (verifyResult != null) {
				throw new NetasBadRequestException(verifyResult);
			}

			Response<Role> response = null;
			List<Role> list = null;

			try {
				// The segment has the form "flag_count". Example: "true_0" gives queryTotalCount
				// true and a cache of 0; "false_25" gives false and 25. A segment with no "_"
				// throws an index exception, which becomes a bad request.
				String[] condition = queryTotalCountStr.split("_");
				// Boolean.parseBoolean yields true only for "true" in any letter case; any other
				// text yields false.
				boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
				int totalCountCache = Integer.parseInt(condition[1]);

				GetRolesPaginationEvent event = new GetRolesPaginationEvent(queryTotalCount, totalCountCache, page,
						rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);

				// The list and the total count are both read from the event that comes back, not
				// from the one built above.
				event = (GetRolesPaginationEvent) sendSynchronousEvent(event);
				list = (List) event.getResult();

				response = new Response<Role>(list);
				Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy,
						searchColumn.equals("none") ? "" : searchColumn, searchKeywords, event.getTotalCountCache());
				response.setPagination(pagination);

			} catch (Exception e) {
				LOG.error("Cannot get notification information");
				throw new NetasBadRequestException("Cannot get notification information");
			}

			return new ResponseEntity<Response<Role>>(response, HttpStatus.OK);
		}

		// get roles page by ArenaEvent without search information
		@RequestMapping(value = "/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
		public ResponseEntity<Response<Role>> getRolesByPaginationWithoutSearch(@PathVariable("queryTotalCountStr") String queryTotalCountStr,
				@PathVariable("page") int page, @PathVariable("rowCount") int rowCount,
				@PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy") String orderBy) {

			// Serves the five-segment path by calling the full query with "none" as the search
			// column and an empty keyword, so the same parameter checks and parsing apply.
			return getRolesByPagination(queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
		}
	
}
