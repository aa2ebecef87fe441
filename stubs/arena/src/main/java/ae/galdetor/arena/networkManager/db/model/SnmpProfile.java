// Part of the Arena stand-in: the SNMP credentials discovery uses.
package ae.galdetor.arena.networkManager.db.model;

import java.io.Serializable;

public class SnmpProfile implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String profileName;

	private String version;

	private String readCommunityName;

	private String writeCommunityName;

	private String username;

	private String authenticationProtocol;

	private String authenticationPassword;

	private String privacyProtocol;

	private String privacyPassword;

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

	/** "v1", "v2", "v1/v2", "v1/v2C" or "v3". */
	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getReadCommunityName() {
		return readCommunityName;
	}

	public void setReadCommunityName(String readCommunityName) {
		this.readCommunityName = readCommunityName;
	}

	public String getWriteCommunityName() {
		return writeCommunityName;
	}

	public void setWriteCommunityName(String writeCommunityName) {
		this.writeCommunityName = writeCommunityName;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getAuthenticationProtocol() {
		return authenticationProtocol;
	}

	public void setAuthenticationProtocol(String authenticationProtocol) {
		this.authenticationProtocol = authenticationProtocol;
	}

	public String getAuthenticationPassword() {
		return authenticationPassword;
	}

	public void setAuthenticationPassword(String authenticationPassword) {
		this.authenticationPassword = authenticationPassword;
	}

	public String getPrivacyProtocol() {
		return privacyProtocol;
	}

	public void setPrivacyProtocol(String privacyProtocol) {
		this.privacyProtocol = privacyProtocol;
	}

	public String getPrivacyPassword() {
		return privacyPassword;
	}

	public void setPrivacyPassword(String privacyPassword) {
		this.privacyPassword = privacyPassword;
	}
}
