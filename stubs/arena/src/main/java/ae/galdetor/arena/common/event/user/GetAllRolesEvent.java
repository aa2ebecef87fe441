// Part of the Arena stand-in: lists every role.
package ae.galdetor.arena.common.event.user;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.db.model.Role;

import java.util.List;

public class GetAllRolesEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<Role> roles;

	public List<Role> getRoles() {
		return roles;
	}

	public void setRoles(List<Role> roles) {
		this.roles = roles;
	}
}
