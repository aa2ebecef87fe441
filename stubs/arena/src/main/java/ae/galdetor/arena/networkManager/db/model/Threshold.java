// Part of the Arena stand-in: a limit of an active monitor and the notification sent past it.
package ae.galdetor.arena.networkManager.db.model;

import ae.galdetor.arena.db.model.NotificationScheduler;

import java.io.Serializable;

public class Threshold implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String property;

	private String operation;

	private Double value;

	private NotificationScheduler notification;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/** The value watched. */
	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public Double getValue() {
		return value;
	}

	public void setValue(Double value) {
		this.value = value;
	}

	public NotificationScheduler getNotification() {
		return notification;
	}

	public void setNotification(NotificationScheduler notification) {
		this.notification = notification;
	}
}
