/*
 * Keeps a per-user list of pending system notifications and serves it, together with product
 * version data, under /netas/system. A shared static map keyed by user name holds the lists:
 * addClient registers a user, addMessage overwrites the pending message of every registered user,
 * and the /news endpoint returns and empties the caller's list. The caller is found from the
 * request header through JwtTokenUtil. Every access to the map locks on the class object.
 */
package com.galretra.netas;

import ae.galdetor.arena.common.event.update.GetAboutProductInfo;
import ae.galdetor.arena.db.model.User;

import com.galretra.eventManager.EventManager;
import com.galretra.exception.NetasInternalServerException;
import com.galretra.model.Response;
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

@RestController("netasSystemNotifyRestController")
@RequestMapping("/netas/system")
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
		messageQueue = new HashMap<String, List<String>>();
	}
	
	public static synchronized SystemNotifyRestController getInstance() {
		if (instance == null) {
			instance = new SystemNotifyRestController();
		}
		return instance;
	}
	
	public void addClient(String name) {
		synchronized (SystemNotifyRestController.class) {
			// Registering a name that already exists replaces its list, discarding any pending
			// message; 50 is only the initial capacity.
			messageQueue.put(name, new ArrayList<String>(50));
		}
	}
	
	public void removeClient(String name) {
		synchronized (SystemNotifyRestController.class) {
			messageQueue.remove(name);
		}
	}
	
	/**
	 * Replace the pending message of every client with the given one
	 */
	public void addMessage(String message) {
		synchronized (SystemNotifyRestController.class) {
			// Only users registered at this moment get the message; a user added later does not
			// see it.
			Iterator<String> keyItr = messageQueue.keySet().iterator();
			List<String> msgList ;
			while (keyItr.hasNext()) {
				msgList = messageQueue.get(keyItr.next());
				msgList.clear();
				msgList.add(message);
			}
		}
	}

    /**
     * Get system notify message
     * @return List<String>
     */
    @RequestMapping(value = "/news", method = RequestMethod.GET)
    public ResponseEntity<Response<String>> updateNews() {
    	User user = this.jwtTokenUtil.getUserByHeader(this.request);
		// Requests without a user resolved from the header get 401 and no body.
		if (user == null) {
			return new ResponseEntity(HttpStatus.UNAUTHORIZED);
		}
    	List<String> result = null;
    	try {
			synchronized (SystemNotifyRestController.class) {
				// For a user never registered the lookup gives null, the copy throws, the catch
				// below logs it, and the response is 200 with a null result.
				List<String> msgList = messageQueue.get(user.getUsername());
				result = new ArrayList<String>(msgList);
				Collections.copy(result, msgList);
				// Reading and clearing under the same lock means a message added by addMessage
				// cannot slip in between and be lost.
				msgList.clear();
			}
    	} catch (Exception e) {
    		LOG.error("cannot get new system tray");
    	}
    	return new ResponseEntity(new Response(result), HttpStatus.OK);
    }
	
	/**
	 * Get system version information
	 * @return SystemInfo
	 */
	@RequestMapping(value = "/version", method = RequestMethod.GET)
    public ResponseEntity<Response<SystemInfo>> getSystemInfo() {
		SystemInfo result = new SystemInfo();
		try {
	    	// This class does not extend FunctionController, so it dispatches through the
	    	// EventManager singleton directly.
	    	GetAboutProductInfo response = ((GetAboutProductInfo) EventManager.getInstance().sendSynchronousEvent(new GetAboutProductInfo()));
	        result.setBuildId(response.getBuildId());
	        result.setProductName(response.getProductName());
	        result.setVersion(response.getVersion());
        } catch (Exception e) {
        	// Any failure becomes a 500 response with no message.
        	throw new NetasInternalServerException();
        }
        return new ResponseEntity(new Response(result), HttpStatus.OK);
    }

}
