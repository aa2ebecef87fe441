// Part of the Arena stand-in: which dashboard panel a snapshot pushed by the server fills.
package ae.galdetor.arena.networkManager.common.util;

public enum DashboardEnum {

	DeviceType, DeviceStatus, ApStatus, EventCount, TopCPU, TopMemory, ApRadio, ApPerformance, ApClient
}
