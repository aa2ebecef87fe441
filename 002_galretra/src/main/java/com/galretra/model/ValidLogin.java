package com.galretra.model;

/**
 * The reply of login and verify: the token and role on success, the message on failure.
 */
public class ValidLogin {

	private String userName;
	private String token;
	private int role;
	private String message;

	public ValidLogin() {
	}

	public ValidLogin(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public int getRole() {
		return role;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
