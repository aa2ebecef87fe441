// Part of the Arena stand-in: what a controller periodic check event does.
package ae.galdetor.arena.networkManager.common.event.preferences;

public enum PeriodicCheckEnum {

	GET, ADD, MODIFY, DELETE
}
