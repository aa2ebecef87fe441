// Part of the Arena stand-in: a notification rule that matches network events (alerts).
package ae.galdetor.arena.common.eventViewer;

import ae.galdetor.arena.common.scheduler.AbstractNotificationRule;

public class NetworkEventNotificationRule extends AbstractNotificationRule {

	private static final long serialVersionUID = 1L;
}
