// Part of the Arena stand-in: the stand-in server's main class. It is a plain stand-in for the Arena
// management server, not a rebuild: an embedded ActiveMQ broker, one listener that hands each event
// to its handler, and an in-memory store seeded from arena-seed.json.
package ae.galdetor.arena.standin;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;

public class ArenaStandIn {

	/** The queue the web application sends its events to; the answers go to each message's reply-to. */
	public static final String REQUEST_QUEUE = "arena.requests";

	/** The topic on which the server pushes what it sends by itself. */
	public static final String NOTIFY_TOPIC = "arena.notifications";

	private final BrokerService broker = new BrokerService();

	private Connection connection;

	private Session notifySession;

	private MessageProducer notifyProducer;

	private final Store store;

	/** Runs what the server does by itself, such as periodic pushes; one thread, so tasks never overlap. */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(task -> {
		Thread thread = new Thread(task, "arena-standin-scheduler");
		thread.setDaemon(true);
		return thread;
	});

	public ArenaStandIn(Store store) {
		this.store = store;
	}

	/** Starts the stand-in with its broker on 127.0.0.1:port (property arena.port, default 61616). */
	public static void main(String[] args) throws Exception {
		int port = Integer.getInteger("arena.port", 61616);
		start(port);
		System.out.println("Arena stand-in listening on tcp://127.0.0.1:" + port);
		Thread.currentThread().join();
	}

	public static ArenaStandIn start(int port) throws Exception {
		ArenaStandIn server = new ArenaStandIn(Store.seeded());
		server.run(port);
		return server;
	}

	private void run(int port) throws Exception {
		broker.setBrokerName("arena-" + port);
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.setUseShutdownHook(true);
		broker.addConnector("tcp://127.0.0.1:" + port);
		broker.start();
		broker.waitUntilStarted();

		ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("vm://" + broker.getBrokerName() + "?create=false");
		factory.setTrustedPackages(Dispatcher.TRUSTED_PACKAGES);
		connection = factory.createConnection();
		notifySession = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		notifyProducer = notifySession.createProducer(notifySession.createTopic(NOTIFY_TOPIC));
		Session requestSession = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		Dispatcher dispatcher = new Dispatcher(requestSession, this);
		requestSession.createConsumer(requestSession.createQueue(REQUEST_QUEUE)).setMessageListener(dispatcher);
		connection.start();
	}

	public Store getStore() {
		return store;
	}

	/** Pushes a notification text to every connected web application. */
	public synchronized void notify(String text) {
		try {
			notifyProducer.send(notifySession.createTextMessage(text));
		} catch (JMSException e) {
			System.err.println("cannot push notification: " + e);
		}
	}

	/**
	 * Pushes a value to every connected web application; the message's "kind" property says what it
	 * is.
	 */
	public synchronized void push(String kind, Serializable value) {
		try {
			ObjectMessage message = notifySession.createObjectMessage(value);
			message.setStringProperty("kind", kind);
			notifyProducer.send(message);
		} catch (JMSException e) {
			System.err.println("cannot push " + kind + ": " + e);
		}
	}

	/** Tasks run here hold the store's lock (synchronized (getStore())) while they read or change it. */
	public ScheduledExecutorService getScheduler() {
		return scheduler;
	}

	public void stop() throws Exception {
		scheduler.shutdownNow();
		connection.close();
		broker.stop();
	}
}
