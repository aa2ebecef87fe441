package com.galretra.ecview.pro.fragment;

import com.galretra.ecview.pro.model.core.ECObject;

/**
 * A representation of the model object '<em><b>Value Model</b></em>': an ECObject with a name,
 * the common supertype of the AP and function classes.
 *
 * @see FragmentPackage#getValueModel()
 */
public interface ValueModel extends ECObject {
}
