// Part of the Arena stand-in: adds, lists, changes or deletes scheduled file uploads to devices, or reads their outcome.
package ae.galdetor.arena.configurationManager.event.device;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.ScheduleUploadTask;

import java.util.List;

/**
 * The parameter is the task to add or change, or the id of the task asked for; the result is
 * the task, the list of tasks, or the set of ScheduleOperationDetail of a task.
 */
public class ScheduleUploadDeviceFileEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final ScheduleUploadDeviceFileEnum action;

	private final Object parameter;

	private List<ScheduleUploadTask> paraList;

	private Object result;

	public ScheduleUploadDeviceFileEvent(ScheduleUploadDeviceFileEnum action, Object parameter) {
		this.action = action;
		this.parameter = parameter;
	}

	public ScheduleUploadDeviceFileEnum getAction() {
		return action;
	}

	public Object getParameter() {
		return parameter;
	}

	/** For DELETE_SCHEDULE: the tasks to delete. */
	public List<ScheduleUploadTask> getParaList() {
		return paraList;
	}

	public void setParaList(List<ScheduleUploadTask> paraList) {
		this.paraList = paraList;
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}
}
