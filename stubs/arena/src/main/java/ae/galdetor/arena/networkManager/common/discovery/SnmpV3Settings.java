// Part of the Arena stand-in: the SNMP v3 credentials a discovery uses.
package ae.galdetor.arena.networkManager.common.discovery;

import ae.galdetor.arena.networkManager.db.model.SnmpProfile;

public class SnmpV3Settings extends SnmpSettings {

	private static final long serialVersionUID = 1L;

	private String username;

	private String authenticationProtocol;

	private String authenticationPassword;

	private String privacyProtocol;

	private String privacyPassword;

	public SnmpV3Settings(SnmpProfile profile) {
		super(profile);
		this.username = profile.getUsername();
		this.authenticationProtocol = profile.getAuthenticationProtocol();
		this.authenticationPassword = profile.getAuthenticationPassword();
		this.privacyProtocol = profile.getPrivacyProtocol();
		this.privacyPassword = profile.getPrivacyPassword();
	}

	public String getUsername() {
		return username;
	}

	public String getAuthenticationProtocol() {
		return authenticationProtocol;
	}

	public String getAuthenticationPassword() {
		return authenticationPassword;
	}

	public String getPrivacyProtocol() {
		return privacyProtocol;
	}

	public String getPrivacyPassword() {
		return privacyPassword;
	}
}
