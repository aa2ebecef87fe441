// Part of the Arena stand-in: adds a MIB file; the answer lists what could not be loaded.
package ae.galdetor.arena.common.event.eventViewer;

import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.List;

public class UpdateMibEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final byte[] contents;

	private final boolean overwrite;

	private List<String> errMsgList;

	/** With overwrite, a module already loaded under the same name is replaced. */
	public UpdateMibEvent(byte[] contents, boolean overwrite) {
		this.contents = contents;
		this.overwrite = overwrite;
	}

	public byte[] getContents() {
		return contents;
	}

	public boolean isOverwrite() {
		return overwrite;
	}

	/** The problems found; empty when the MIB was loaded. */
	public List<String> getErrMsgList() {
		return errMsgList;
	}

	public void setErrMsgList(List<String> errMsgList) {
		this.errMsgList = errMsgList;
	}
}
