// Part of the Arena stand-in: what a device reports when its configured details are read.
package ae.galdetor.arena.common.dde;

import java.io.Serializable;

public abstract class AbstractDeviceInfo implements Serializable {

	private static final long serialVersionUID = 1L;
}
