// Part of the Arena stand-in: the one listener that hands each event to its handler and answers it.
package ae.galdetor.arena.standin;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.exception.ArenaException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;

/**
 * Events are handled one at a time, in the order they arrive, holding the store's lock, so handlers
 * need no locking of their own. A handler's exception, or a missing handler, comes back as the
 * event's exception, an ArenaException with an error code.
 */
public class Dispatcher implements MessageListener {

	/** Packages whose objects may travel in a message. */
	public static final List<String> TRUSTED_PACKAGES = Arrays.asList("ae.galdetor.arena", "com.galretra", "java.util",
			"java.lang", "java.math", "java.sql", "org.hibernate");

	private final Map<Class<?>, Handler<?>> handlers = new HashMap<>();

	private final Session session;

	private final MessageProducer replies;

	private final Store store;

	public Dispatcher(Session session, ArenaStandIn server) throws JMSException {
		this.session = session;
		this.replies = session.createProducer(null);
		this.store = server.getStore();
		UserHandlers.register(this, server);
		LazyHandlers.register(this, server);
		ScheduleHandlers.register(this, server);
		AlertHandlers.register(this, server);
		PreferenceHandlers.register(this, server);
		DeviceHandlers.register(this, server);
		GroupHandlers.register(this, server);
		DashboardHandlers.register(this, server);
		MonitorHandlers.register(this, server);
		ConfigHandlers.register(this, server);
		FileHandlers.register(this, server);
	}

	public <E extends ArenaEvent> void on(Class<E> type, Handler<E> handler) {
		handlers.put(type, handler);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onMessage(Message message) {
		try {
			ArenaEvent event = (ArenaEvent) ((ObjectMessage) message).getObject();
			Handler<ArenaEvent> handler = (Handler<ArenaEvent>) handlers.get(event.getClass());
			try {
				if (handler == null) {
					throw new UnsupportedOperationException("no handler for " + event.getClass().getName());
				}
				synchronized (store) {
					handler.handle(event);
				}
			} catch (Exception e) {
				event.setException(e instanceof ArenaException ? e : new ArenaException(e.getMessage()));
			}
			if (message.getJMSReplyTo() != null) {
				ObjectMessage reply = session.createObjectMessage(event);
				reply.setJMSCorrelationID(message.getJMSCorrelationID());
				replies.send(message.getJMSReplyTo(), reply);
			}
		} catch (JMSException | RuntimeException e) {
			System.err.println("cannot handle message: " + e);
		}
	}
}
