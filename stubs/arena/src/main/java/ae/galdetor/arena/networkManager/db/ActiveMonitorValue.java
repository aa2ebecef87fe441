// Part of the Arena stand-in: the values a real-time monitor read, pushed by the server.
package ae.galdetor.arena.networkManager.db;

import java.io.Serializable;
import java.util.Map;

public class ActiveMonitorValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map<String, Map<String, Number>> value;

	/** Device address to RMONProperties name to value. */
	public Map<String, Map<String, Number>> getValue() {
		return value;
	}

	public void setValue(Map<String, Map<String, Number>> value) {
		this.value = value;
	}
}
