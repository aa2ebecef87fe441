// Part of the Arena stand-in: a notification rule of an active monitor threshold.
package ae.galdetor.arena.common.scheduler;

public class ActiveMonitorRule extends AbstractNotificationRule {

	private static final long serialVersionUID = 1L;
}
