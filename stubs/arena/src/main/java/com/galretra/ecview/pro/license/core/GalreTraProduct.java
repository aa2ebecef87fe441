// Part of the Arena stand-in: the products a licence can be for.
package com.galretra.ecview.pro.license.core;

public class GalreTraProduct {

	public enum GalreTraProductX {
		ECViewPro
	}
}
