// Part of the Arena stand-in: reads or changes a heat map.
package ae.galdetor.arena.networkManager.common.event.heatmap;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.common.ConfigAction;
import ae.galdetor.arena.networkManager.db.model.HMCategory;

public class ConfigHeatMapCategoryEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private HMCategory element;

	private ConfigAction action;

	private Object result;

	public ConfigHeatMapCategoryEvent(HMCategory element, ConfigAction action) {
		this.element = element;
		this.action = action;
	}

	public HMCategory getElement() {
		return element;
	}

	public ConfigAction getAction() {
		return action;
	}

	/** The heat map read or saved. */
	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}
}
