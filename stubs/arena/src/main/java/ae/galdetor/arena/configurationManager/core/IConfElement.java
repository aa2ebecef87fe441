// Part of the Arena stand-in: an element of the configuration tree: a category or a file.
package ae.galdetor.arena.configurationManager.core;

public interface IConfElement {

	Long getId();

	String getName();
}
