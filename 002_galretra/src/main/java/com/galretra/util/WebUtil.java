/*
 * Exposes two GET endpoints that tell clients where this server can be reached, both answering 200
 * with a plain string. /reportPath builds a report-viewer location from the local host, the fixed
 * port 8080 and a workspace directory found under the working directory. /systemIP returns the
 * local IP from IPUtil.
 */
package com.galretra.util;

import ae.galdetor.arena.common.util.IPUtil;
import ae.galdetor.arena.common.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class WebUtil {

	private static Log LOG = LogFactory.getLog(WebUtil.class);

	@RequestMapping(value = "/reportPath", method = RequestMethod.GET)
	public ResponseEntity<String> getReportRoot(HttpServletRequest request) {
		StringBuilder path = new StringBuilder();

		String clientInfo = request.getHeader("User-Agent");
		if(!StringUtil.isEmpty(clientInfo)){
			clientInfo = clientInfo.toLowerCase();
		}
		
		// The agent string is lowercased first, so the match ignores case. Edge agents also
		// contain "chrome", hence the extra test. A missing header takes the IP branch.
		String host = "";
		//Chrome clients get the host name, other browsers the IP address
		if(clientInfo != null && clientInfo.contains("chrome") && !clientInfo.contains("edge")) {
			try {
				host = InetAddress.getLocalHost().getHostName();
	    	} catch (UnknownHostException e2) {
	    		host = IPUtil.getLocalHostIp();
	    	}
		}else{
			host = IPUtil.getLocalHostIp();
		}

		//report server port 8080
		path.append(host).append(":").append("8080");
		// The result has no scheme, for example
		// "host:8080/viewer/frameset?__report=/srv/app/workspace/administrator/Reports/". Without
		// a workspace folder, the report part starts at /administrator.
		path.append("/viewer/frameset?__report=").append(getPluginDir()).append("/administrator/Reports/");

		return new ResponseEntity<String>(path.toString(), HttpStatus.OK);
	}

    /**
     * Picks the first entry of the working directory whose name contains "workspace", in listFiles
     * order, which is unspecified. Returns "" if no entry matches or its canonical path cannot be
     * resolved.
     */
    private String getPluginDir() {
		final File pluginsDir = new File(System.getProperties().getProperty("user.dir"));
		File pluginFolder = null;
		final File[] fileArray = pluginsDir.listFiles();
		for (int counter = 0; counter < fileArray.length; counter++) {
			final String fileName = fileArray[counter].getName();
			if (fileName.contains("workspace")) {
				pluginFolder = fileArray[counter];
				break;
			}
		}

		if (pluginFolder == null) {
			return "";
		}

		try {
			return pluginFolder.getCanonicalPath().toString();
		} catch (IOException e) {
			LOG.error("cannot get plugin dir");
			e.printStackTrace();
		}

		return "";
	}


	@RequestMapping(value = "/systemIP", method = RequestMethod.GET)
	public ResponseEntity<String> getIP() {
		return new ResponseEntity<String>(IPUtil.getLocalHostIp(), HttpStatus.OK);
	}
}
