package com.galretra.model;

import ae.galdetor.arena.configurationManager.db.model.CMFileHistory;

import java.io.Serializable;
import java.util.Date;

/**
 * One config file history with its content, as the group dump writes it and the recovery reads it.
 */
public class History implements Serializable {

	private static final long serialVersionUID = 1L;

	private String version;
	private Date date;
	private Long userId;
	private int flag;
	private int reversion;
	private boolean baseline;
	/**
	 * Null until set. The constructor does not read the content.
	 */
	private byte[] content;

	/**
	 * For JSON request bodies.
	 */
	public History() {
	}

	/**
	 * Copies the history's values, but neither its id nor its file.
	 */
	public History(CMFileHistory history) {
		this.version = history.getVersion();
		this.date = history.getDate();
		this.userId = history.getUserId();
		this.flag = history.getFlag();
		this.reversion = history.getReversion();
		this.baseline = history.isBaseline();
	}

	/**
	 * A new CMFileHistory with these values and no id or file; the caller sets the file.
	 */
	public CMFileHistory translate() {
		CMFileHistory history = new CMFileHistory();
		history.setVersion(version);
		history.setDate(date);
		history.setUserId(userId);
		history.setFlag(flag);
		history.setReversion(reversion);
		if (baseline) {
			history.setBaseline();
		}
		return history;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getReversion() {
		return reversion;
	}

	public void setReversion(int reversion) {
		this.reversion = reversion;
	}

	public boolean isBaseline() {
		return baseline;
	}

	public void setBaseline(boolean baseline) {
		this.baseline = baseline;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}

}
