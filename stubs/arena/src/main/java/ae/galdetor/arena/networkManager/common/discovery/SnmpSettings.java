// Part of the Arena stand-in: the SNMP v1/v2c credentials a discovery uses.
package ae.galdetor.arena.networkManager.common.discovery;

import ae.galdetor.arena.networkManager.db.model.SnmpProfile;

import java.io.Serializable;

public class SnmpSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	private String version;

	private String readCommunity;

	private String writeCommunity;

	public SnmpSettings(SnmpProfile profile) {
		this.version = profile.getVersion();
		this.readCommunity = profile.getReadCommunityName();
		this.writeCommunity = profile.getWriteCommunityName();
	}

	public String getVersion() {
		return version;
	}

	public String getReadCommunity() {
		return readCommunity;
	}

	public String getWriteCommunity() {
		return writeCommunity;
	}
}
