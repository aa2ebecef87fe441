// Part of the Arena stand-in: the server's product name, version and build.
package ae.galdetor.arena.common.event.update;

import ae.galdetor.arena.common.event.ArenaEvent;

public class GetAboutProductInfo extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private String productName;

	private String version;

	private String buildId;

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getBuildId() {
		return buildId;
	}

	public void setBuildId(String buildId) {
		this.buildId = buildId;
	}
}
