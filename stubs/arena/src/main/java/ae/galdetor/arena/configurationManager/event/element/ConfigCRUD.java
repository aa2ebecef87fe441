// Part of the Arena stand-in: what a configuration tree event does, and what its result then holds.
package ae.galdetor.arena.configurationManager.event.element;

public enum ConfigCRUD {
	/** Stores the new element; the result is the element as stored, with its id. */
	Create,
	/** A file or a file version by id, with its versions or its content; the result is that element. */
	Retrieve,
	/** Stores the changed element; the result is the element as stored. */
	Update,
	/** Deletes the element (or the list the event carries) and all it holds. */
	Delete,
	/** The category with the element's id, with its subcategories and files; null when there is none. */
	Retrieve_ById,
	/** Every device category under the category with the element's id, at any depth: a list. */
	Retrieve_ByPath,
	/** The category named as the element; null when there is none. */
	Retrieve_ByName,
	/** Whether the category with the element's id holds group subcategories: a Boolean. */
	Retrieve_Has_Sub_Group,
	/** The latest version of the file with the element's id, with its content. */
	Retrieve_Last_History
}
