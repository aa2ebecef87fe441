package com.galretra.eventManager;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.db.model.User;
import ae.galdetor.arena.networkManager.common.RadioModel;
import ae.galdetor.arena.networkManager.common.util.DashboardEnum;
import ae.galdetor.arena.networkManager.db.ActiveMonitorValue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.TemporaryQueue;
import javax.jms.TextMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Sends events to the Arena server over the main connection, and hands on what the server pushes.
 */
public class EventManager {

	public static final String REQUEST_QUEUE = "arena.requests";

	public static final String NOTIFY_TOPIC = "arena.notifications";

	/** How long a synchronous event waits for its answer, unless the event sets its own timeout. */
	private static final long TIMEOUT = 30000;

	private static Log LOG = LogFactory.getLog(EventManager.class);

	private static EventManager instance;

	/** The kinds of the dashboard snapshots the server pushes: the names of DashboardEnum. */
	private static final Set<String> DASHBOARD_KINDS = Arrays.stream(DashboardEnum.values()).map(Enum::name).collect(Collectors.toSet());

	public static synchronized EventManager getInstance() {
		if (instance == null) {
			instance = new EventManager();
		}
		return instance;
	}

	/**
	 * Sends the event and returns the event the server answers with.
	 */
	public ArenaEvent sendSynchronousEvent(ArenaEvent event) throws Exception {
		Session session = EventManagerPlugin.getDefault().getMainConnection().createSession(false, Session.AUTO_ACKNOWLEDGE);
		try {
			TemporaryQueue replyQueue = session.createTemporaryQueue();
			MessageConsumer consumer = session.createConsumer(replyQueue);
			ObjectMessage request = session.createObjectMessage(event);
			request.setJMSReplyTo(replyQueue);
			session.createProducer(session.createQueue(REQUEST_QUEUE)).send(request);

			Message reply = consumer.receive(event.getTimeout() > 0 ? event.getTimeout() : TIMEOUT);
			consumer.close();
			replyQueue.delete();
			if (reply == null) {
				throw new JMSException("no answer from the Arena server for " + event.getClass().getSimpleName());
			}
			return (ArenaEvent) ((ObjectMessage) reply).getObject();
		} finally {
			session.close();
		}
	}

	/**
	 * Tags the event with the user and address it comes from, then sends it and returns the answer.
	 */
	public ArenaEvent sendSynchronousEvent(ArenaEvent event, User user, String ip) throws Exception {
		event.setSourceUser(user);
		event.setSourceIP(ip);
		return sendSynchronousEvent(event);
	}

	/**
	 * Tags the event like sendSynchronousEvent, sends it and does not wait for an answer.
	 */
	public void sendAsynchronousEvent(ArenaEvent event, User user, String ip) throws Exception {
		event.setSourceUser(user);
		event.setSourceIP(ip);
		Session session = EventManagerPlugin.getDefault().getMainConnection().createSession(false, Session.AUTO_ACKNOWLEDGE);
		try {
			session.createProducer(session.createQueue(REQUEST_QUEUE)).send(session.createObjectMessage(event));
		} finally {
			session.close();
		}
	}

	/**
	 * What the server pushes: a notification text goes to the system notify controllers, radio data
	 * (kind "radio") to the heat map controllers, a dashboard snapshot to the dashboard controllers,
	 * the values of a real-time monitor (kind "rmon") to the RMON controllers.
	 */
	@SuppressWarnings("unchecked")
	void receive(Message message) {
		try {
			if (message instanceof TextMessage) {
				String text = ((TextMessage) message).getText();
				com.galretra.SystemNotifyRestController.getInstance().addMessage(text);
				com.galretra.netas.SystemNotifyRestController.getInstance().addMessage(text);
			} else if (message instanceof ObjectMessage && "radio".equals(message.getStringProperty("kind"))) {
				Map<String, List<RadioModel>> radios = (Map<String, List<RadioModel>>) ((ObjectMessage) message).getObject();
				com.galretra.HeatmapRestController.getInstance().saveMonitorData(radios);
				com.galretra.netas.HeatmapRestController.getInstance().saveMonitorData(radios);
			} else if (message instanceof ObjectMessage && DASHBOARD_KINDS.contains(message.getStringProperty("kind"))) {
				DashboardEnum kind = DashboardEnum.valueOf(message.getStringProperty("kind"));
				Object value = ((ObjectMessage) message).getObject();
				com.galretra.DashboardRestController.getInstance().saveDashboardData(value, kind);
				com.galretra.netas.DashboardRestController.getInstance().saveDashboardData(value, kind);
			} else if ("rmon".equals(message.getStringProperty("kind"))) {
				ActiveMonitorValue value = (ActiveMonitorValue) ((ObjectMessage) message).getObject();
				com.galretra.RmonRestController.getInstance().saveMonitorData(value);
				com.galretra.netas.RmonRestController.getInstance().saveMonitorData(value);
			}
		} catch (JMSException e) {
			LOG.error("cannot read a message from the server", e);
		}
	}
}
