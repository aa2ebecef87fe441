// Part of the Arena stand-in: a scheduled upload of a stored file to devices.
package ae.galdetor.arena.networkManager.db.model;

public class ScheduleUploadTask extends ScheduleTask {

	private static final long serialVersionUID = 1L;

	private Long user;

	private Long fileId;

	/** The id of the user who scheduled it. */
	public Long getUser() {
		return user;
	}

	public void setUser(Long user) {
		this.user = user;
	}

	public Long getFileId() {
		return fileId;
	}

	public void setFileId(Long fileId) {
		this.fileId = fileId;
	}
}
