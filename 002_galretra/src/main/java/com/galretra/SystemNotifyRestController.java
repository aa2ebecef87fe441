/*
 * Keeps a message list for each user, keyed by user name, and serves it to polling clients; login
 * and logout fill and empty it through the getInstance object. Every method that reads or changes
 * the map's contents first locks the class object. addMessage replaces each user's pending list
 * with the one new message, and /news returns and clears the caller's list, so a poll sees at most
 * the latest message, and only once.
 */
package com.galretra;

import ae.galdetor.arena.common.event.update.GetAboutProductInfo;
import ae.galdetor.arena.db.model.User;

import com.galretra.eventManager.EventManager;
import com.galretra.model.SystemInfo;
import com.galretra.security.JwtTokenUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/data/system")
public class SystemNotifyRestController {

	@Autowired(required = true)
	protected HttpServletRequest request;

	@Autowired(required = true)
	protected HttpServletResponse response;

	@Autowired
	protected JwtTokenUtil jwtTokenUtil;

	private static Log LOG = LogFactory.getLog(SystemNotifyRestController.class);

	private static SystemNotifyRestController instance;

	private static Map<String, List<String>> messageQueue;

	public SystemNotifyRestController() {
		messageQueue = new HashMap<>();
	}

	/**
	 * Creates on first use the object that SessionRestController calls. This object is separate
	 * from the controller that Spring creates, but the map they use is a static field shared by
	 * both.
	 */
	public static synchronized SystemNotifyRestController getInstance() {
		if (instance == null) {
			instance = new SystemNotifyRestController();
		}
		return instance;
	}

	public void addClient(String name) {
		synchronized (SystemNotifyRestController.class) {
			// A repeated login for the same name replaces the user's list and drops any unread
			// message.
			messageQueue.put(name, new ArrayList<String>(50));
		}
	}

	public void removeClient(String name) {
		synchronized (SystemNotifyRestController.class) {
			messageQueue.remove(name);
		}
	}

	public void addMessage(String message) {
		synchronized (SystemNotifyRestController.class) {
			Iterator<String> keyItr = messageQueue.keySet().iterator();
			while (keyItr.hasNext()) {

				List<String> msgList = messageQueue.get(keyItr.next());
				msgList.clear();
				msgList.add(message);
			}
		}
	}

	@RequestMapping(value = "/news", method = RequestMethod.GET)
	public ResponseEntity<List<String>> updateNews() {

		// The caller is resolved from the request's token; a token with no user answers 401.
		User user = jwtTokenUtil.getUserByHeader(request);

		if (user == null) {
			return new ResponseEntity<>(HttpStatus.UNAUTHORIZED);
		}

		List<String> result = null;

		try {
			synchronized (SystemNotifyRestController.class) {
				List<String> msgList = messageQueue.get(user.getUsername());
				// Copying and clearing under the same lock keeps addMessage from adding a message
				// in between, so each message is returned only once.
				result = new ArrayList<>(msgList);
				Collections.copy(result, msgList);

				msgList.clear();
			}
		} catch (Exception e) {
			LOG.error("cannot get new system tray");
		}

		return new ResponseEntity<List<String>>(result, HttpStatus.OK);
	}

	@RequestMapping(value = "/version", method = RequestMethod.GET)
	public ResponseEntity<SystemInfo> getSystemInfo() {
		SystemInfo result = new SystemInfo();
		try {
			GetAboutProductInfo reponse = (GetAboutProductInfo) EventManager.getInstance()
					.sendSynchronousEvent(new GetAboutProductInfo());
			result.setBuildId(reponse.getBuildId());
			result.setProductName(reponse.getProductName());
			result.setVersion(reponse.getVersion());
		} catch (Exception e) {
			// On failure the empty SystemInfo is still sent, with status 500.
			return new ResponseEntity<>(result, HttpStatus.INTERNAL_SERVER_ERROR);
		}

		return new ResponseEntity<>(result, HttpStatus.OK);
	}

}
