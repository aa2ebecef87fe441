// Part of the Arena stand-in: lists, adds, changes or deletes configuration fragments.
package ae.galdetor.arena.configurationManager.event.template;

import ae.galdetor.arena.common.CRUD;
import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.networkManager.db.model.Fragment;

import java.util.List;

public class AccessFragmentEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final CRUD action;

	private final Fragment fragment;

	private final List<Long> ids;

	private List<Fragment> result;

	/** Retrieve: every fragment, as the result. */
	public AccessFragmentEvent(CRUD action) {
		this(null, null, action);
	}

	/** Create or Update: the fragment to store. */
	public AccessFragmentEvent(Fragment fragment, CRUD action) {
		this(fragment, null, action);
	}

	/** Delete: the ids of the fragments to delete. */
	public AccessFragmentEvent(List<Long> ids, CRUD action) {
		this(null, ids, action);
	}

	private AccessFragmentEvent(Fragment fragment, List<Long> ids, CRUD action) {
		this.fragment = fragment;
		this.ids = ids;
		this.action = action;
	}

	public CRUD getAction() {
		return action;
	}

	public Fragment getFragment() {
		return fragment;
	}

	public List<Long> getIds() {
		return ids;
	}

	public List<Fragment> getResult() {
		return result;
	}

	public void setResult(List<Fragment> result) {
		this.result = result;
	}
}
