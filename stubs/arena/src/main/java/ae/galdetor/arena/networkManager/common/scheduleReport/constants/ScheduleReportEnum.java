// Part of the Arena stand-in: what a schedule report event does.
package ae.galdetor.arena.networkManager.common.scheduleReport.constants;

public enum ScheduleReportEnum {

	GET_ALL_SCHEDULE_REPORT, GET_DEVICES_OF_TASK, ADD_SCHEDULE_REPORT, MODIFY_SCHEDULE_REPORT, DELETE_SCHEDULE_REPORT
}
