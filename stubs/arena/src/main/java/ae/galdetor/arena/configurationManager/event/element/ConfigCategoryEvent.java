// Part of the Arena stand-in: creates, reads, changes or deletes a category of the configuration tree.
package ae.galdetor.arena.configurationManager.event.element;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.configurationManager.db.model.CMCategory;

/**
 * What the result holds depends on the action; see ConfigCRUD.
 */
public class ConfigCategoryEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final CMCategory element;

	private final ConfigCRUD action;

	private String mac;

	private Object result;

	public ConfigCategoryEvent(CMCategory element, ConfigCRUD action) {
		this.element = element;
		this.action = action;
	}

	public CMCategory getElement() {
		return element;
	}

	public ConfigCRUD getAction() {
		return action;
	}

	/** For a device category created: the MAC of the device. */
	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}
}
