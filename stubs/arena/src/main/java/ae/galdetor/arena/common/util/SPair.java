// Part of the Arena stand-in: a pair of values that travels in an event.
package ae.galdetor.arena.common.util;

import java.io.Serializable;

public class SPair<F, S> implements Serializable {

	private static final long serialVersionUID = 1L;

	private F first;

	private S second;

	public SPair(F first, S second) {
		this.first = first;
		this.second = second;
	}

	public F getFirst() {
		return first;
	}

	public S getSecond() {
		return second;
	}
}
