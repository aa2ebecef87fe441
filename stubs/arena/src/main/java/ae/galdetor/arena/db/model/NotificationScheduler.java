// Part of the Arena stand-in: a notification: rules that match events and the tasks run when they do.
package ae.galdetor.arena.db.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Rule descriptors and task descriptors are stored as the XML text the web application encodes.
 */
public class NotificationScheduler implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String name;

	private User user;

	private boolean taskEnabled;

	private List<NotificationSchedulerRule> notificationSchedulerRules = new ArrayList<>();

	private List<TaskDescriptor> taskDescriptors = new ArrayList<>();

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The user who owns the notification. */
	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public boolean isTaskEnabled() {
		return taskEnabled;
	}

	public void setTaskEnabled(boolean taskEnabled) {
		this.taskEnabled = taskEnabled;
	}

	public List<NotificationSchedulerRule> getNotificationSchedulerRules() {
		return notificationSchedulerRules;
	}

	public void setNotificationSchedulerRules(List<NotificationSchedulerRule> notificationSchedulerRules) {
		this.notificationSchedulerRules = notificationSchedulerRules;
	}

	public List<TaskDescriptor> getTaskDescriptors() {
		return taskDescriptors;
	}

	public void setTaskDescriptors(List<TaskDescriptor> taskDescriptors) {
		this.taskDescriptors = taskDescriptors;
	}
}
