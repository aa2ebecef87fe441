// Part of the Arena stand-in: what a scheduled reboot event does.
package ae.galdetor.arena.configurationManager.event.element;

public enum ScheduleRebootEnum {
	GET_ALL_SCHEDULE, ADD_SCHEDULE, MODIFY_SCHEDULE, DELETE_SCHEDULE, GET_TASK_BY_ID, GET_ALL_OPERATION_DETAIL_BY_SCHEDULE_ID
}
