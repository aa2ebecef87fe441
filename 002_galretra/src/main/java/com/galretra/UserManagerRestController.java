/*
 * Manages user accounts, roles and online sessions over REST. Each operation sends an event
 * through sendSynchronousEvent and rethrows any exception the answered event carries; it then
 * reads the event's payload, and failures become BadRequestException or InternalServerException.
 * Passwords are stored as the Base64 form of a SHA digest of their UTF-8 bytes, and create, update
 * and self-change each hash before sending. Update, self-change and delete find existing users by
 * fetching the full list through getAllUser and matching by id. Update also re-registers the
 * caller's token with JwtTokenUtil when callers edit their own account.
 */
package com.galretra;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.event.connection.CloseConnectionsDetailsEvents;
import ae.galdetor.arena.common.event.user.AddUserEvent;
import ae.galdetor.arena.common.event.user.DeleteUserEvent;
import ae.galdetor.arena.common.event.user.EditUserEvent;
import ae.galdetor.arena.common.event.user.GetAllRolesEvent;
import ae.galdetor.arena.common.event.user.GetAllUsersEvent;
import ae.galdetor.arena.common.event.user.GetOnlineUsersEvent;
import ae.galdetor.arena.common.event.user.GetUserByUsernameEvent;
import ae.galdetor.arena.common.user.ConnectionDetails;
import ae.galdetor.arena.common.util.IPUtil;
import ae.galdetor.arena.db.model.Role;
import ae.galdetor.arena.db.model.User;

import com.galretra.exception.BadRequestException;
import com.galretra.exception.InternalServerException;
import com.galretra.model.FunctionController;
import com.galretra.security.JwtTokenUtil;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

import java.util.Base64;

@RestController
@RequestMapping(value = "/data/userManager")
public class UserManagerRestController extends FunctionController {
	
	/**
	 * Used only in updateUser, to resolve the calling user from the request token and to
	 * re-register that token with the edited user.
	 */
	@Autowired  
	private JwtTokenUtil jwtTokenUtil;

	private static Log LOG = LogFactory.getLog(UserManagerRestController.class);

	@RequestMapping(method = RequestMethod.GET)
	public ResponseEntity<List<User>> queryAllUser() {
		List<User> userList = null;

		userList = getAllUser();
		// getAllUser throws rather than returning null on failure, so this check only fires if the
		// answered event holds a null list.
		if (userList == null) {
			throw new InternalServerException("cannot load all users");
		}
		// Iterator.remove avoids the ConcurrentModificationException a for-each removal would
		// raise. The continue stops a second remove on the same element, which would throw
		// IllegalStateException. Radius users and the accounts named "radius" and "nbi" are
		// dropped.
		Iterator<User> itr = userList.iterator();
		while(itr.hasNext()){
			User user = itr.next();
			if(user.isRadiusUser()){
				itr.remove();
				continue;
			}
			if(user.getUsername().equals("radius") || user.getUsername().equals("nbi")){
				itr.remove();
			}
		}
		
		return new ResponseEntity<List<User>>(userList, HttpStatus.OK);
	}

	/**
	 * Shared lookup for the list, update, self-change and delete handlers; any failure becomes
	 * BadRequestException, so those callers answer 400.
	 */
	private List<User> getAllUser() {
		List<User> userList = null;

		try {
			GetAllUsersEvent response = (GetAllUsersEvent) sendSynchronousEvent(new GetAllUsersEvent());
			// The event can come back carrying an exception instead of throwing; rethrowing it
			// sends the failure into the catch below.
			if (response.getException() != null)
				throw response.getException();
			userList = response.getUsers();
		} catch (Exception e) {
			LOG.warn("cannot load all user", e);
			throw new BadRequestException("cannot load all users");
		}

		return userList;
	}

	@RequestMapping(value = "/role", method = RequestMethod.GET)
	public ResponseEntity<List<Role>> queryAllRole() {
		List<Role> roleList = null;
		try {
			ArenaEvent response = sendSynchronousEvent(new GetAllRolesEvent());
			if (response.getException() != null)
				throw response.getException();
			roleList = ((GetAllRolesEvent) response).getRoles();
		} catch (Exception e) {
			LOG.warn("cannot load all user role", e);
			throw new InternalServerException("cannot load all roles");
		}
		return new ResponseEntity<List<Role>>(roleList, HttpStatus.OK);
	}

	@RequestMapping(method = RequestMethod.POST)
	public ResponseEntity<User> newUser(@RequestBody User user) {
		User result = null;

		// Both ends of the IPv4 range must be valid, or the request is refused before any field is
		// touched.
		if (!IPUtil.isValidIPv4(user.getStart_ipv4()) || !IPUtil.isValidIPv4(user.getEnd_ipv4())) {
			LOG.warn("user login IPv4 range invalid");
			throw new BadRequestException("user login IPv4 range invalid");
		}
		
		// Server-side defaults overwrite whatever the client sent for the IPv6 range, the radius
		// flag, the 600 session timeout and the ac credentials.
		user.setStart_ipv6("1:1:1:1:1:1:1:1");
		user.setEnd_ipv6("FFFF:FFFF:FFFF:FFFF:FFFF:FFFF:FFFF:FFFF");
		user.setRadiusUser(false);
		user.setRadiusUser(false);
		user.setSessionTimeout(600);
		user.setAcUsername("admin");
		user.setAcPassword("");
		
		// The same digest-and-Base64 steps appear in updateUser and changeSelfPassword; stored and
		// compared hashes match only while all three stay identical. A null password throws a
		// NullPointerException, which these catch clauses do not handle.
		try{
			MessageDigest md = null;
			md = MessageDigest.getInstance("SHA");
			md.update(user.getPassword().getBytes("UTF-8"));
			byte[] raw = md.digest();
			user.setPassword(Base64.getEncoder().encodeToString(raw));
		} catch (NoSuchAlgorithmException e) {
			LOG.error("no encrypt algorithm ");
			throw new InternalServerException("no encrypt algorithm ");
		}catch (UnsupportedEncodingException e) {
			LOG.error("no encrypt algorithm ");
			throw new InternalServerException("no encrypt algorithm ");
		}
		
		try {
			ArenaEvent response = sendSynchronousEvent(
					new AddUserEvent(user));
			if (response.getException() != null)
				throw response.getException();
			result = ((AddUserEvent) response).getUser();
		} catch (Exception e) {
			LOG.warn("cannot create new user: " + user.getUsername() );
			throw new BadRequestException("cannot create new user: " + user.getUsername());
		}
		return new ResponseEntity<User>(result, HttpStatus.OK);
	}
	
	@RequestMapping(value = "/{id}", method = RequestMethod.PUT)
	public ResponseEntity<User> updateUser(@PathVariable("id") long id, @RequestBody User user) {
		User result = null;
		
		if (!IPUtil.isValidIPv4(user.getStart_ipv4()) || !IPUtil.isValidIPv4(user.getEnd_ipv4())) {
			LOG.warn("user login IPv4 range invalid");
			throw new BadRequestException("user login IPv4 range invalid");
		}
		
		// A missing ac password becomes the empty string, the same value newUser sets.
		if(user.getAcPassword()==null){
			user.setAcPassword("");
		}
		
		user.setStart_ipv6("1:1:1:1:1:1:1:1");
		user.setEnd_ipv6("FFFF:FFFF:FFFF:FFFF:FFFF:FFFF:FFFF:FFFF");
		user.setRadiusUser(false);
		
		// The existing record is found by id in the full user list; if no user has that id, the
		// request gets a 400.
		List<User> userList = getAllUser();
		User rawUser = null;
		for (User temp : userList) {
			if (temp.getId() == id) {
				rawUser = temp;
				break;
			}
		}

		if (rawUser == null) {
			LOG.warn("raw user not exist" );
			throw new BadRequestException("raw user not exist");
		}
		
		// Equal strings mean the client sent back the stored hash, which is kept as is; any other
		// value is hashed as a new password.
		if(!rawUser.getPassword().equals(user.getPassword())){
			try{
				MessageDigest md = null;
				md = MessageDigest.getInstance("SHA");
				md.update(user.getPassword().getBytes("UTF-8"));
				byte[] raw = md.digest();
				user.setPassword(Base64.getEncoder().encodeToString(raw));
			} catch (NoSuchAlgorithmException e) {
				LOG.error("no encrypt algorithm ");
				throw new InternalServerException("no encrypt algorithm ");
			}catch (UnsupportedEncodingException e) {
				LOG.error("no encrypt algorithm ");
				throw new InternalServerException("no encrypt algorithm ");
			}
		}
		
		// Only these three fields are copied onto the stored record; EditUserEvent receives that
		// record along with the submitted user.
		rawUser.setAcUsername(user.getAcUsername());
		rawUser.setAcPassword(user.getAcPassword());
		rawUser.setSessionTimeout(user.getSessionTimeout());

		try {
			ArenaEvent response = sendSynchronousEvent(
					new EditUserEvent(rawUser, user));
			if (response.getException() != null)
				throw response.getException();
			result = user;
			
			// request is inherited from FunctionController. A caller with user id 4 gets no token
			// refresh; callers who edit their own id have their token mapped to the updated user.
			// An exception here is reported as "cannot modify user" even though the edit event has
			// already been answered.
			String token = request.getHeader("Authenticat");
			if(jwtTokenUtil.getUserByToken(token).getId()==4){
				
			}else if(jwtTokenUtil.getUserByToken(token).getId()==id){
				jwtTokenUtil.addTokenToMap(token, "", user);
			}
		} catch (Exception e) {
			LOG.warn("cannot modify user: " + user.getUsername() );
			throw new BadRequestException("cannot modify user: " + user.getUsername());
		}
		return new ResponseEntity<User>(result, HttpStatus.OK);
	}
	
	/**
	 * oldPwd arrives in the path as plain text and is hashed like stored passwords. A mismatch
	 * returns 406 with no body before anything is changed.
	 */
	@RequestMapping(value = "/{id}/{oldPwd}", method = RequestMethod.PUT)
	public ResponseEntity<User> changeSelfPassword(@PathVariable("id") long id, @PathVariable("oldPwd") String oldPwd, @RequestBody User user) {
		User result = null;
		
		
		
		List<User> userList = getAllUser();
		User rawUser = null;
		for (User temp : userList) {
			if (temp.getId() == id) {
				rawUser = temp;
				break;
			}
		}

		if (rawUser == null) {
			LOG.warn("raw user not exist" );
			throw new BadRequestException("raw user not exist");
		}
		
		try{
			MessageDigest md = null;
			md = MessageDigest.getInstance("SHA");
			md.update(oldPwd.getBytes("UTF-8"));
			byte[] raw = md.digest();
			oldPwd = Base64.getEncoder().encodeToString(raw);
		} catch (NoSuchAlgorithmException e) {
			LOG.error("no encrypt algorithm ");
			throw new InternalServerException("no encrypt algorithm ");
		}catch (UnsupportedEncodingException e) {
			LOG.error("no encrypt algorithm ");
			throw new InternalServerException("no encrypt algorithm ");
		}
		if(!rawUser.getPassword().equals(oldPwd)){
			return new ResponseEntity<User>(HttpStatus.NOT_ACCEPTABLE);
		}

		// The new password from the body is hashed only after the old one matched.
		try{
			MessageDigest md = null;
			md = MessageDigest.getInstance("SHA");
			md.update(user.getPassword().getBytes("UTF-8"));
			byte[] raw = md.digest();
			user.setPassword(Base64.getEncoder().encodeToString(raw));
		} catch (NoSuchAlgorithmException e) {
			LOG.error("no encrypt algorithm ");
			throw new InternalServerException("no encrypt algorithm ");
		}catch (UnsupportedEncodingException e) {
			LOG.error("no encrypt algorithm ");
			throw new InternalServerException("no encrypt algorithm ");
		}
		
		try {
			ArenaEvent response = sendSynchronousEvent(
					new EditUserEvent(rawUser, user));
			if (response.getException() != null)
				throw response.getException();
		} catch (Exception e) {
			LOG.warn("cannot modify user: " + user.getUsername() );
			throw new BadRequestException("cannot modify user: " + user.getUsername());
		}
		result = user;
		return new ResponseEntity<User>(result, HttpStatus.OK);
	}
	
	@RequestMapping(value = "/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteUser(@PathVariable("id") String idStr) {
		List<User> userList = getAllUser();

		if (userList == null) {
			throw new BadRequestException("cannot get users");
		}
		
		List<User> deleteList = new ArrayList<User>();
		// Ids are separated by ";", e.g. "3;7;9" considers only 7 and 9, because ids up to 5 are
		// skipped. Unknown ids are ignored, "7;7" adds the same user twice, and a non-numeric id
		// throws NumberFormatException.
		String [] idList = idStr.split(";");
		
		loop:for(String idc : idList){
			long id = Long.parseLong(idc);
			if(id>5){
				for(User user : userList){
					if(user.getId()==id){
						deleteList.add(user);
						// The labelled continue moves on to the next id after the first match.
						continue loop;
					}
				}
			}
		}
		
		// If no deletable user remains, no event is sent.
		if(deleteList.size()==0){
			LOG.warn("raw user not exist" );
			throw new BadRequestException("raw user not exist");
		}
		
		try {
			ArenaEvent response = sendSynchronousEvent(
					new DeleteUserEvent(deleteList));
			if (response.getException() != null)
				throw response.getException();
		} catch (Exception e2) {
			LOG.error("cannot delete users");
			throw new BadRequestException("cannot delete users");
		}

		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
	}

	@RequestMapping(value = "/onlineUser", method = RequestMethod.GET)
	public ResponseEntity<List<ConnectionDetails>> getOnlineUser() {
		List<ConnectionDetails> result = null;
		try {
			ArenaEvent response = sendSynchronousEvent(
					new GetOnlineUsersEvent());
			if (response.getException() != null)
				throw response.getException();
			result = ((GetOnlineUsersEvent) response).getOnlineUsers();
		} catch (Exception e) {
			LOG.warn("cannot retrieve online user session", e);
			throw new InternalServerException("cannot retrieve online user session");
		}
		return new ResponseEntity<List<ConnectionDetails>>(result, HttpStatus.OK);
	}
	
	@RequestMapping(value = "/onlineUser", method = RequestMethod.PUT)
	public ResponseEntity<Void> closeSession(@RequestBody ConnectionDetails session) {
		// The event takes a list, so the single session is wrapped in one.
		List<ConnectionDetails> sessions = new ArrayList<ConnectionDetails>(1);
		sessions.add(session);
		
		try {
			ArenaEvent response = sendSynchronousEvent(
					new CloseConnectionsDetailsEvents(sessions));
			if (response.getException() != null)
				throw response.getException();
		} catch (Exception e2) {
			LOG.warn("cannot close user session: " + session.getUserName() );
			throw new InternalServerException("cannot close user session: " + session.getUserName());
		}

		
		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
		
	}

	@RequestMapping(value = "/getUserByName/{name}", method = RequestMethod.GET)
	public ResponseEntity<User> getUserByName(@PathVariable("name") String name) {
		User result = null;
		try {
			// The username is set on the event, and the found user is read back from the answered
			// event.
			GetUserByUsernameEvent event = new GetUserByUsernameEvent();
			event.setUsername(name);
			ArenaEvent response = sendSynchronousEvent(
					event);
			if (response.getException() != null)
				throw response.getException();
			result = ((GetUserByUsernameEvent) response).getUser();
		} catch (Exception e) {
			LOG.warn("cannot get user information", e);
			throw new BadRequestException("cannot get user information");
		}
		return new ResponseEntity<User>(result, HttpStatus.OK);
	}
}
