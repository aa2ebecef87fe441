// Part of the Arena stand-in: what an access event does with the element it carries.
package ae.galdetor.arena.common;

public enum CRUD {
	Create, Retrieve, Update, Delete
}
