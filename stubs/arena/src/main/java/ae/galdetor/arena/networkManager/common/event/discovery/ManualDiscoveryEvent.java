// Part of the Arena stand-in: discovers the devices at the given addresses with one set of SNMP credentials.
package ae.galdetor.arena.networkManager.common.event.discovery;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.common.discovery.SnmpSettings;

import java.util.List;

public class ManualDiscoveryEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<String> ipList;

	private SnmpSettings snmpSettings;

	public List<String> getIpList() {
		return ipList;
	}

	public void setIpList(List<String> ipList) {
		this.ipList = ipList;
	}

	public SnmpSettings getSnmpSettings() {
		return snmpSettings;
	}

	public void setSnmpSettings(SnmpSettings snmpSettings) {
		this.snmpSettings = snmpSettings;
	}
}
