// Part of the Arena stand-in: adds a licence file. The stand-in holds no licence and refuses every new one.
package ae.galdetor.arena.common.event.license;

import ae.galdetor.arena.common.event.ArenaEvent;

public class AddNewLicenseEvent extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private final String fileName;

	private byte[] fileData;

	private boolean startup;

	public AddNewLicenseEvent(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileData(byte[] fileData) {
		this.fileData = fileData;
	}

	public void setStartup(boolean startup) {
		this.startup = startup;
	}
}
