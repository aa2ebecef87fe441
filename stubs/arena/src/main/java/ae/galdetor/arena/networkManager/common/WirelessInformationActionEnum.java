// Part of the Arena stand-in: what a wireless information query returns: one page of rows or their count.
package ae.galdetor.arena.networkManager.common;

public enum WirelessInformationActionEnum {

	GET_AC_INFO_BY_PAGE, GET_AC_INFO_COUNT, GET_AP_INFO_BY_PAGE, GET_AP_INFO_COUNT, GET_AP_RADIO_BY_PAGE, GET_AP_RADIO_COUNT, GET_CLIENT_INFO_BY_PAGE, GET_CLIENT_INFO_COUNT
}
