// Part of the Arena stand-in: a user account; the password is stored as Base64 of its SHA digest.
package ae.galdetor.arena.db.model;

import java.io.Serializable;

public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String username;

	private String password;

	private Role role;

	private boolean radiusUser;

	private String start_ipv4;

	private String end_ipv4;

	private String start_ipv6;

	private String end_ipv6;

	private int sessionTimeout;

	private String acUsername;

	private String acPassword;

	public User() {
	}

	public User(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Role getRole() {
		return role;
	}

	public void setRole(Role role) {
		this.role = role;
	}

	public boolean isRadiusUser() {
		return radiusUser;
	}

	public void setRadiusUser(boolean radiusUser) {
		this.radiusUser = radiusUser;
	}

	public String getStart_ipv4() {
		return start_ipv4;
	}

	public void setStart_ipv4(String start_ipv4) {
		this.start_ipv4 = start_ipv4;
	}

	public String getEnd_ipv4() {
		return end_ipv4;
	}

	public void setEnd_ipv4(String end_ipv4) {
		this.end_ipv4 = end_ipv4;
	}

	public String getStart_ipv6() {
		return start_ipv6;
	}

	public void setStart_ipv6(String start_ipv6) {
		this.start_ipv6 = start_ipv6;
	}

	public String getEnd_ipv6() {
		return end_ipv6;
	}

	public void setEnd_ipv6(String end_ipv6) {
		this.end_ipv6 = end_ipv6;
	}

	public int getSessionTimeout() {
		return sessionTimeout;
	}

	public void setSessionTimeout(int sessionTimeout) {
		this.sessionTimeout = sessionTimeout;
	}

	public String getAcUsername() {
		return acUsername;
	}

	public void setAcUsername(String acUsername) {
		this.acUsername = acUsername;
	}

	public String getAcPassword() {
		return acPassword;
	}

	public void setAcPassword(String acPassword) {
		this.acPassword = acPassword;
	}
}
