// Part of the Arena stand-in: creates, reads or deletes a file of the configuration tree.
package ae.galdetor.arena.configurationManager.event.element;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.configurationManager.db.model.CMFile;

import java.util.List;

/**
 * What the result holds depends on the action; see ConfigCRUD.
 */
public class ConfigFileEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final CMFile element;

	private final ConfigCRUD action;

	private List<CMFile> fileList;

	private Object result;

	public ConfigFileEvent(CMFile element, ConfigCRUD action) {
		this.element = element;
		this.action = action;
	}

	public CMFile getElement() {
		return element;
	}

	public ConfigCRUD getAction() {
		return action;
	}

	/** For Delete: the files to delete. */
	public List<CMFile> getFileList() {
		return fileList;
	}

	public void setFileList(List<CMFile> fileList) {
		this.fileList = fileList;
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}
}
