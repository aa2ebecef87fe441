// Part of the Arena stand-in: adds trap definition files; the answer lists what could not be added.
package ae.galdetor.arena.common.event.eventViewer;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.eventViewer.TrapDefinitionFileDetails;

import java.util.List;

public class AddTrapDefinitionListEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final List<TrapDefinitionFileDetails> trapDefinitions;

	private List<String> errMsgList;

	public AddTrapDefinitionListEvent(List<TrapDefinitionFileDetails> trapDefinitions) {
		this.trapDefinitions = trapDefinitions;
	}

	public List<TrapDefinitionFileDetails> getTrapDefinitions() {
		return trapDefinitions;
	}

	/** One message a file that failed; empty when all were added. */
	public List<String> getErrMsgList() {
		return errMsgList;
	}

	public void setErrMsgList(List<String> errMsgList) {
		this.errMsgList = errMsgList;
	}
}
