// Part of the Arena stand-in: one value a fragment sets.
package ae.galdetor.arena.networkManager.db.model;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class FragmentAction implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String name;

	private String value;

	private Fragment fragment;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/** The owning fragment; left out of JSON. */
	@JsonIgnore
	public Fragment getFragment() {
		return fragment;
	}

	public void setFragment(Fragment fragment) {
		this.fragment = fragment;
	}
}
