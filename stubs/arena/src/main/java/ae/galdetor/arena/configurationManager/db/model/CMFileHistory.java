// Part of the Arena stand-in: one version of a file; its content is kept in parts (CMFileData).
package ae.galdetor.arena.configurationManager.db.model;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class CMFileHistory implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private CMFile file;

	private Long userId;

	private Date date;

	private String version;

	private int flag;

	private int reversion;

	private boolean baseline;

	private List<CMFileData> contentList = new ArrayList<>();

	public CMFileHistory() {
	}

	public CMFileHistory(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@JsonIgnore
	public CMFile getFile() {
		return file;
	}

	public void setFile(CMFile file) {
		this.file = file;
	}

	/** The name of the file this is a version of, or null. */
	public String getName() {
		return file == null ? null : file.getName();
	}

	/** The user who stored this version. */
	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	/** The number of this version among the file's versions, from 1. */
	public int getReversion() {
		return reversion;
	}

	public void setReversion(int reversion) {
		this.reversion = reversion;
	}

	/** Whether this version is the file's baseline, the one others are compared with. */
	public boolean isBaseline() {
		return baseline;
	}

	/** Marks this version as the baseline. */
	public void setBaseline() {
		this.baseline = true;
	}

	/** The parts of the content, in order. */
	@JsonIgnore
	public List<CMFileData> getContentList() {
		return contentList;
	}

	public void setContentList(List<CMFileData> contentList) {
		this.contentList = contentList;
	}

	/** The whole content: the parts joined in order. */
	@JsonIgnore
	public byte[] getContents() {
		ByteArrayOutputStream contents = new ByteArrayOutputStream();
		if (contentList != null) {
			for (CMFileData data : contentList) {
				if (data.getContent() != null) {
					contents.write(data.getContent(), 0, data.getContent().length);
				}
			}
		}
		return contents.toByteArray();
	}
}
