// Part of the Arena stand-in: what a scheduled configuration backup event does.
package ae.galdetor.arena.configurationManager.event.device;

public enum ScheduleDownloadDeviceEnum {
	GET_ALL_SCHEDULE, ADD_SCHEDULE, MODIFY_SCHEDULE, DELETE_SCHEDULE, GET_ALL_OPERATION_DETAIL_BY_SCHEDULE_ID
}
