// Part of the Arena stand-in: an action a notification runs when its rules match.
package ae.galdetor.arena.common.scheduler;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * A Java bean, encoded as XML in a task descriptor. Its JSON form names its class in "@class",
 * so the kind of action can be told from the text.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS)
public abstract class AbstractActionDetails implements Serializable {

	private static final long serialVersionUID = 1L;
}
