// Part of the Arena stand-in: which configuration rows a paginated configuration query pages through.
package ae.galdetor.arena.networkManager.common;

public enum ConfigPaginationActionEnum {

	GET_AC_INFO, GET_AP_INFO, GET_RESOURCE_INFO, GET_CLIENT_INFO, GET_RF_SCAN, GET_EVENTS, GET_SSID_CLIENT, GET_THRESHOLD, GET_SPECIFIED_THRESHOLD, GET_UPLOAD_HISTORY
}
