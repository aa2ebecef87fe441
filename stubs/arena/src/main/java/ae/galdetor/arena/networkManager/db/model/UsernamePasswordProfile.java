// Part of the Arena stand-in: a user name and password a device is reached with.
package ae.galdetor.arena.networkManager.db.model;

import java.io.Serializable;

public class UsernamePasswordProfile implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String profileName;

	private String username;

	private String password;

	private DeviceProfileType profileType;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getProfileName() {
		return profileName;
	}

	public void setProfileName(String profileName) {
		this.profileName = profileName;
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

	public DeviceProfileType getProfileType() {
		return profileType;
	}

	public void setProfileType(DeviceProfileType profileType) {
		this.profileType = profileType;
	}
}
