// Part of the Arena stand-in: a client an access controller is told to treat as rogue, or not.
package ae.galdetor.arena.configurationManager.enterprise.deviceInfo.accessController;

import ae.galdetor.arena.common.dde.AbstractDeviceInfo;

import java.util.List;

public class ManualAttackInfo extends AbstractDeviceInfo {

	private static final long serialVersionUID = 1L;

	private List<ManualAttackInfo> instances;

	private String macAddress;

	private String name;

	private String wsRogueManagementAuthAction;

	public List<ManualAttackInfo> getInstances() {
		return instances;
	}

	public void setInstances(List<ManualAttackInfo> instances) {
		this.instances = instances;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The action taken: "2" means none. */
	public String getWsRogueManagementAuthAction() {
		return wsRogueManagementAuthAction;
	}

	public void setWsRogueManagementAuthAction(String wsRogueManagementAuthAction) {
		this.wsRogueManagementAuthAction = wsRogueManagementAuthAction;
	}
}
