// Part of the Arena stand-in: adds, lists, changes or deletes scheduled device reboots, or reads their outcome.
package ae.galdetor.arena.configurationManager.event.element;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.ScheduleTask;

import java.util.List;

/**
 * The parameter is the task to add or change, or the id of the task asked for; the result is
 * the task, the list of tasks, or the set of ScheduleOperationDetail of a task.
 */
public class ScheduleRebootEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final ScheduleRebootEnum action;

	private final Object parameter;

	private final String clientTimeZone;

	private List<ScheduleTask> paraList;

	private Object result;

	/** clientTimeZone is the time zone the client gives task times in, or null. */
	public ScheduleRebootEvent(ScheduleRebootEnum action, Object parameter, String clientTimeZone) {
		this.action = action;
		this.parameter = parameter;
		this.clientTimeZone = clientTimeZone;
	}

	public ScheduleRebootEnum getAction() {
		return action;
	}

	public Object getParameter() {
		return parameter;
	}

	public String getClientTimeZone() {
		return clientTimeZone;
	}

	/** For DELETE_SCHEDULE: the tasks to delete. */
	public List<ScheduleTask> getParaList() {
		return paraList;
	}

	public void setParaList(List<ScheduleTask> paraList) {
		this.paraList = paraList;
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}
}
