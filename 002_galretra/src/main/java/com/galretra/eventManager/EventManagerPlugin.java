package com.galretra.eventManager;

import ae.galdetor.arena.common.user.ConnectionDetails;

import com.galretra.ecview.core.hibernate.lazy.LazyPropertyManager;

import java.util.Arrays;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Holds the main JMS connection to the Arena server's broker (setting arena.broker.url). The
 * instance Spring creates is the default one.
 */
@Component
public class EventManagerPlugin {

	private static Log LOG = LogFactory.getLog(EventManagerPlugin.class);

	private static EventManagerPlugin plugin;

	@Value("${arena.broker.url}")
	private String brokerUrl;

	private Connection mainConnection;

	private ConnectionDetails connectionDetails;

	public EventManagerPlugin() {
		plugin = this;
	}

	public static EventManagerPlugin getDefault() {
		return plugin;
	}

	/**
	 * Opens the main connection unless it is open, and subscribes to what the server pushes.
	 */
	public synchronized ConnectionDetails connect() throws Exception {
		if (mainConnection == null) {
			ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory(brokerUrl);
			factory.setTrustedPackages(Arrays.asList("ae.galdetor.arena", "com.galretra", "java.util", "java.lang",
					"java.math", "java.sql", "org.hibernate"));
			Connection connection = factory.createConnection();
			try {
				Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
				session.createConsumer(session.createTopic(EventManager.NOTIFY_TOPIC))
						.setMessageListener(EventManager.getInstance()::receive);
				connection.start();
			} catch (Exception e) {
				try {
					connection.close();
				} catch (JMSException closeError) {
					LOG.warn("cannot close the connection", closeError);
				}
				throw e;
			}

			connectionDetails = new ConnectionDetails();
			mainConnection = connection;
			// Lazy entities and collections from the server load through it.
			LazyPropertyManager.setManager(ANMRemoteLazyManager.getInstance());
			LOG.info("connected to " + brokerUrl);
		}
		return connectionDetails;
	}

	synchronized Connection getMainConnection() throws Exception {
		connect();
		return mainConnection;
	}

	/**
	 * Drops the main connection; the next call connects again.
	 */
	public synchronized void closeMainConnection() {
		if (mainConnection != null) {
			try {
				mainConnection.close();
			} catch (JMSException e) {
				LOG.warn("cannot close the main connection", e);
			}
			mainConnection = null;
		}
	}
}
