// Part of the Arena stand-in: which devices of a subnet a query asks for, and for which part of the product.
package ae.galdetor.arena.networkManager.common;

/**
 * none: every device of the subnet; nonAdded: the devices not yet added to a group;
 * configurationManager: the query comes from configuration management.
 */
public enum GetSubnetType {

	none, nonAdded, configurationManager
}
