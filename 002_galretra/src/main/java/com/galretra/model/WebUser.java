/*
 * Adapts one stored user to Spring Security: the constructor fixes every field, getAuthorities
 * turns the role name into the single authority, and the four account checks return true
 * unconditionally, so this type never marks an account expired, locked, disabled or with expired
 * credentials.
 */
package com.galretra.model;

import java.util.Collection;
import java.util.Collections;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * A server user as Spring Security sees it. The password is the stored form, Base64 of its SHA
 * digest; the role name is its one authority.
 */
public class WebUser implements UserDetails {

	private static final long serialVersionUID = 1L;

	private final String username;
	private final String password;
	private final String roleName;
	private final Integer roleId;
	/**
	 * Not part of UserDetails, so Spring Security does not read it; it is read only through its
	 * own getter, alongside the role id.
	 */
	private final int sessionTimeout;

	public WebUser(String username, String password, String roleName, Integer roleId, int sessionTimeout) {
		this.username = username;
		this.password = password;
		this.roleName = roleName;
		this.roleId = roleId;
		this.sessionTimeout = sessionTimeout;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public int getSessionTimeout() {
		return sessionTimeout;
	}

	@Override
	public Collection<? extends GrantedAuthority> getAuthorities() {
		// A fresh list on each call, built from the role name given to the constructor.
		return Collections.singletonList(new SimpleGrantedAuthority(roleName));
	}

	@Override
	public String getPassword() {
		return password;
	}

	@Override
	public String getUsername() {
		return username;
	}

	@Override
	public boolean isAccountNonExpired() {
		return true;
	}

	@Override
	public boolean isAccountNonLocked() {
		return true;
	}

	@Override
	public boolean isCredentialsNonExpired() {
		return true;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}
}
