// Part of the Arena stand-in: a trap definition file to add to the server.
package ae.galdetor.arena.common.eventViewer;

import java.io.Serializable;

public class TrapDefinitionFileDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String fileName;

	private byte[] contents;

	public TrapDefinitionFileDetails(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	public byte[] getContents() {
		return contents;
	}

	public void setContents(byte[] contents) {
		this.contents = contents;
	}
}
