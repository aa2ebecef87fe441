// Part of the Arena stand-in: what a heat map category or device event does with its element.
package ae.galdetor.arena.networkManager.common;

public enum ConfigAction {

	Retrieve_ById, Retrieve_ByName, Update
}
