// Part of the Arena stand-in: one part of the content of a file version.
package ae.galdetor.arena.configurationManager.db.model;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class CMFileData implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private byte[] content;

	private CMFileHistory history;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}

	/** The version this part belongs to. */
	@JsonIgnore
	public CMFileHistory getHistory() {
		return history;
	}

	public void setHistory(CMFileHistory history) {
		this.history = history;
	}
}
