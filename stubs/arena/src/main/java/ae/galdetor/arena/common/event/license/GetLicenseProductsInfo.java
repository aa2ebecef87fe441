// Part of the Arena stand-in: the licences the server holds.
package ae.galdetor.arena.common.event.license;

import ae.galdetor.arena.common.event.ArenaEvent;
import com.galretra.ecview.pro.license.core.ProductLicenseInfo;

import java.util.List;

public class GetLicenseProductsInfo extends ArenaEvent {

	private static final long serialVersionUID = 1L;

	private List<ProductLicenseInfo> currentLicenses;

	public List<ProductLicenseInfo> getCurrentLicenses() {
		return currentLicenses;
	}

	public void setCurrentLicenses(List<ProductLicenseInfo> currentLicenses) {
		this.currentLicenses = currentLicenses;
	}
}
