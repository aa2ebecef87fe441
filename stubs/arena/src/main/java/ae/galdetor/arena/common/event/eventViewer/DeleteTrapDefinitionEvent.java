// Part of the Arena stand-in: deletes trap definition files by name.
package ae.galdetor.arena.common.event.eventViewer;

import ae.galdetor.arena.common.event.ArenaEvent;

import java.util.List;

public class DeleteTrapDefinitionEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final List<String> fileNames;

	public DeleteTrapDefinitionEvent(List<String> fileNames) {
		this.fileNames = fileNames;
	}

	public List<String> getFileNames() {
		return fileNames;
	}
}
