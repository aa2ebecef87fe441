// Part of the Arena stand-in: how often an event was received, and when last.
package ae.galdetor.arena.db.model.alerts;

import java.io.Serializable;
import java.util.Date;

public class AlertStatistics implements Serializable {

	private static final long serialVersionUID = 1L;

	private int count;

	private Date lastDateReceived;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public Date getLastDateReceived() {
		return lastDateReceived;
	}

	public void setLastDateReceived(Date lastDateReceived) {
		this.lastDateReceived = lastDateReceived;
	}
}
