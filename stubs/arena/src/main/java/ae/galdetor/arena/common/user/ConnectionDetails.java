// Part of the Arena stand-in: one open session of a user on the server.
package ae.galdetor.arena.common.user;

import java.io.Serializable;
import java.util.Date;

public class ConnectionDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	private String connectionId;

	private String userName;

	private String ipAddress;

	private Date loginTime;

	public String getConnectionId() {
		return connectionId;
	}

	public void setConnectionId(String connectionId) {
		this.connectionId = connectionId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public Date getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(Date loginTime) {
		this.loginTime = loginTime;
	}
}
