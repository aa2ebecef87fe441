// Part of the Arena stand-in: a rule of a notification: "<property> <criteria> <query>", as "Severity is Critical".
package ae.galdetor.arena.common.scheduler;

import java.io.Serializable;

/**
 * A Java bean, encoded as XML in the notification's rule descriptor.
 */
public abstract class AbstractNotificationRule implements Serializable {

	private static final long serialVersionUID = 1L;

	private String categoryId;

	private String categoryName;

	private String property;

	private String criteria;

	private String query;

	/** The kind of rule, by class name. */
	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public String getCriteria() {
		return criteria;
	}

	public void setCriteria(String criteria) {
		this.criteria = criteria;
	}

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}
}
