// Part of the Arena stand-in: lists, adds, changes or deletes scheduled reports.
package ae.galdetor.arena.networkManager.common.event.scheduleReport;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.common.scheduleReport.constants.ScheduleReportEnum;
import ae.galdetor.arena.networkManager.db.model.ScheduleReportTask;

import java.util.List;

public class AccessScheduleReportEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private ScheduleReportEnum action;

	private Object parameter;

	private List<ScheduleReportTask> paraList;

	private Object result;

	public AccessScheduleReportEvent(ScheduleReportEnum action, Object parameter, String timeZone) {
		this.action = action;
		this.parameter = parameter;
	}

	public ScheduleReportEnum getAction() {
		return action;
	}

	/** The task to add or change, or the id of the task whose devices are read. */
	public Object getParameter() {
		return parameter;
	}

	/** The tasks to delete. */
	public List<ScheduleReportTask> getParaList() {
		return paraList;
	}

	public void setParaList(List<ScheduleReportTask> paraList) {
		this.paraList = paraList;
	}

	/** The tasks, or the devices of a task. */
	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}
}
