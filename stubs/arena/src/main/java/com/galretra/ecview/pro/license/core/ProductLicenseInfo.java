// Part of the Arena stand-in: what a licence the server holds grants: the product, its expiry and size.
package com.galretra.ecview.pro.license.core;

import java.io.Serializable;
import java.util.Date;

public class ProductLicenseInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private GalreTraProduct.GalreTraProductX ecProduct;

	private Date expiryDate;

	private int maxDevices;

	public GalreTraProduct.GalreTraProductX getECProduct() {
		return ecProduct;
	}

	/** The day the licence ends, or null for none. */
	public Date getExpiryDate() {
		return expiryDate;
	}

	/** How many devices may be managed. */
	public int getMaxDevices() {
		return maxDevices;
	}
}
