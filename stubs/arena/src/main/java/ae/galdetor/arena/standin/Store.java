// Part of the Arena stand-in: the in-memory store, fresh at each start, seeded from arena-seed.json.
package ae.galdetor.arena.standin;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.trap.node.TrapNode;
import ae.galdetor.arena.common.user.ConnectionDetails;
import ae.galdetor.arena.common.util.MACUtil;
import ae.galdetor.arena.db.model.NotificationScheduler;
import ae.galdetor.arena.configurationManager.db.model.CMCategory;
import ae.galdetor.arena.configurationManager.enterprise.deviceInfo.accessController.ManualAttackInfo;
import ae.galdetor.arena.configurationManager.enterprise.deviceInfo.accessController.RfScanAPInfo;
import ae.galdetor.arena.db.model.Role;
import ae.galdetor.arena.db.model.User;
import ae.galdetor.arena.db.model.UserAudit;
import ae.galdetor.arena.db.model.alerts.ArenaAlert;
import ae.galdetor.arena.db.model.alerts.TrapVarbinding;
import ae.galdetor.arena.networkManager.db.model.Ac;
import ae.galdetor.arena.networkManager.db.model.AcPeriodicCheck;
import ae.galdetor.arena.networkManager.db.model.AcGlobalThreshold;
import ae.galdetor.arena.networkManager.db.model.AcSubThreshold;
import ae.galdetor.arena.networkManager.db.model.AcThreshold;
import ae.galdetor.arena.networkManager.db.model.ActiveMonitor;
import ae.galdetor.arena.networkManager.db.model.ApClient;
import ae.galdetor.arena.networkManager.db.model.ApRadio;
import ae.galdetor.arena.networkManager.db.model.ApResource;
import ae.galdetor.arena.networkManager.db.model.Device;
import ae.galdetor.arena.networkManager.db.model.DeviceView;
import ae.galdetor.arena.networkManager.db.model.Edge;
import ae.galdetor.arena.networkManager.db.model.HMCategory;
import ae.galdetor.arena.networkManager.db.model.HMDevice;
import ae.galdetor.arena.networkManager.db.model.ISnmpInterface;
import ae.galdetor.arena.networkManager.db.model.ScheduleOperationDetail;
import ae.galdetor.arena.networkManager.db.model.ScheduleReportTask;
import ae.galdetor.arena.networkManager.db.model.ScheduleTask;
import ae.galdetor.arena.networkManager.db.model.SSIDCount;
import ae.galdetor.arena.networkManager.db.model.Fragment;
import ae.galdetor.arena.networkManager.db.model.ScheduleUploadTask;
import ae.galdetor.arena.networkManager.db.model.SnmpProfile;
import ae.galdetor.arena.networkManager.db.model.Subnet;
import ae.galdetor.arena.networkManager.db.model.Syslog;
import ae.galdetor.arena.networkManager.db.model.UsernamePasswordProfile;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.LinkedHashMap;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;

public class Store {

	public static final int SEVERITY_WARNING = 4;

	public static final int SEVERITY_INFO = 6;

	String productName;

	String version;

	String buildId;

	/** How many sessions may be open at once. */
	int maxSessions;

	List<Role> roles = new ArrayList<>();

	List<User> users = new ArrayList<>();

	List<UserAudit> audits = new ArrayList<>();

	List<ConnectionDetails> connections = new ArrayList<>();

	/** The SNMP profiles; profile 1 is the default one. */
	List<SnmpProfile> snmpProfiles = new ArrayList<>();

	/** The simulated network, all in 127.0.0.0/8: its subnets, devices and the links between them. */
	List<Subnet> subnets = new ArrayList<>();

	List<Device> devices = new ArrayList<>();

	List<Edge> edges = new ArrayList<>();

	/**
	 * The latest wireless samples. An access controller's managed, failed and client counts are
	 * counted from the devices and clients; an access point's radio figures (if1, if2) are those of
	 * its radios.
	 */
	List<Ac> acs = new ArrayList<>();

	List<ApResource> apResources = new ArrayList<>();

	List<ApRadio> radios = new ArrayList<>();

	List<ApClient> clients = new ArrayList<>();

	/** The scheduled config backups, reboots and reports, and what the backups and reboots did when they ran. */
	List<ScheduleTask> scheduleBackups = new ArrayList<>();

	List<ScheduleTask> scheduleReboots = new ArrayList<>();

	List<ScheduleReportTask> scheduleReports = new ArrayList<>();

	List<ScheduleOperationDetail> scheduleDetails = new ArrayList<>();
	/**
	 * The preferences by group: "arena" and "networkManager" hold the server's and the network
	 * manager's settings by key; "mail" and "crashNotify" hold the properties of the mail settings
	 * and of the crash notification.
	 */
	Map<String, Map<String, String>> preferences = new HashMap<>();

	/** The traps the server knows: the generic SNMP traps and those the devices' MIBs define. */
	List<TrapNode> trapNodes = new ArrayList<>();

	/** The trap definition files added, by name, with the OIDs of the traps each defines. */
	Map<String, List<String>> trapFiles = new TreeMap<>();

	/** The names of the MIB modules loaded. */
	List<String> mibs = new ArrayList<>();

	List<UsernamePasswordProfile> usernamePasswordProfiles = new ArrayList<>();

	List<AcPeriodicCheck> periodicChecks = new ArrayList<>();

	/** Whether the automatic discovery runs. */
	boolean discoveryRunning;

	/** When the configuration of each access controller was last backed up, by device id. */
	Map<Long, Date> acBackups = new HashMap<>();
	/** Devices on the simulated network that discovery has not found yet. */
	List<Undiscovered> undiscovered = new ArrayList<>();

	/** Where devices sit on the maps of their subnets; made when a map is first shown. */
	List<DeviceView> deviceViews = new ArrayList<>();
	/**
	 * The categories of the configuration tree, flat, each with its files: the roots 1 (device groups),
	 * 2 (templates), 3 (firmware) and 4 (scripts), then the categories under them at any depth. A
	 * category's parent is the last id of its relation string.
	 */
	List<CMCategory> categories = new ArrayList<>();

	/** The heat maps of the device groups (a group's hmCategory); a heat map's name and entries are its group's. */
	List<HMCategory> heatmaps = new ArrayList<>();

	/** Where devices are placed on the heat maps, by MAC address. */
	List<HMDevice> heatmapDevices = new ArrayList<>();
	/**
	 * Per device id, the figures recorded for the devices that the wireless samples do not cover:
	 * "cpuUtilization" and "memoryUtil" in percent, "packets" a second. Recorded values vary
	 * around them.
	 */
	Map<Long, Map<String, Double>> deviceLoads = new HashMap<>();

	/** Per RMONProperties name, the RMON value as a share of the device's packets. */
	Map<String, Double> rmonShares = new LinkedHashMap<>();

	/** What the access controllers watch: their own figures, single APs or clients, and all of them. */
	List<AcThreshold> acThresholds = new ArrayList<>();

	List<AcSubThreshold> acSubThresholds = new ArrayList<>();

	List<AcGlobalThreshold> acGlobalThresholds = new ArrayList<>();

	List<ActiveMonitor> activeMonitors = new ArrayList<>();
	/** The configuration each simulated device holds, by device id. */
	Map<Long, String> runningConfigs = new HashMap<>();

	Map<Long, String> startupConfigs = new HashMap<>();

	/** The firmware image a device was last given, by device id; a device never given one reports its version. */
	Map<Long, byte[]> firmwareImages = new HashMap<>();

	/** What each access controller sees in its RF scan, and the stations it is told to attack, by device id. */
	Map<Long, List<RfScanAPInfo>> rfScans = new HashMap<>();

	Map<Long, List<ManualAttackInfo>> manualAttacks = new HashMap<>();

	List<Fragment> fragments = new ArrayList<>();

	List<ScheduleUploadTask> uploadTasks = new ArrayList<>();

	/** What the scheduled uploads did, one entry per task and device. */
	List<ScheduleOperationDetail> uploadDetails = new ArrayList<>();

	private long lastId = 1000;

	/** The events (alerts) the simulated devices sent, the bindings of the traps among them, and their syslog lines. */
	List<ArenaAlert> alerts = new ArrayList<>();

	List<TrapVarbinding> trapVarbindings = new ArrayList<>();

	List<Syslog> syslogs = new ArrayList<>();

	/** The notifications; their rules and tasks hold the XML text the web application encodes. */
	List<NotificationScheduler> notifications = new ArrayList<>();

	/** The clients of each SSID at each wireless sample, oldest first; recorded by the server, not seeded. */
	List<SSIDCount> ssidCounts = new ArrayList<>();

	public static Store seeded() throws IOException {
		ObjectMapper mapper = new ObjectMapper().setVisibility(PropertyAccessor.FIELD, Visibility.ANY);
		try (InputStream seed = Store.class.getResourceAsStream("/arena-seed.json")) {
			Store store = mapper.readValue(seed, Store.class);
			store.link();
			return store;
		}
	}

	/** Points the seed's references, written as {"id": n}, at the stored subnets, devices and interfaces. */
	private void link() {
		subnets.forEach(subnet -> subnet.getDeviceGroupView().setSubnet(subnet));
		for (Device device : devices) {
			device.setSubnet(device.getSubnet() == null ? null : subnet(device.getSubnet().getId()));
			device.setController(device(device.getController()));
		}
		for (Edge edge : edges) {
			edge.setSource(device(edge.getSource()));
			edge.setTarget(device(edge.getTarget()));
			edge.setSourceInterface(snmpInterface(edge.getSource(), edge.getSourceInterface()));
			edge.setTargetInterface(snmpInterface(edge.getTarget(), edge.getTargetInterface()));
		}
		acs.forEach(ac -> ac.setAc(device(ac.getAc())));
		apResources.forEach(resource -> resource.setAp(device(resource.getAp())));
		radios.forEach(radio -> radio.setAp(device(radio.getAp())));
		clients.forEach(client -> client.setAp(device(client.getAp())));
		notifications.forEach(n -> n.setUser(n.getUser() == null ? null : user(n.getUser().getUsername())));
		acThresholds.forEach(threshold -> threshold.setAc(device(threshold.getAc())));
		acSubThresholds.forEach(threshold -> threshold.setAc(device(threshold.getAc())));
	}

	Subnet subnet(Integer id) {
		return subnets.stream().filter(s -> s.getId().equals(id)).findFirst().orElse(null);
	}

	Device device(Long id) {
		return devices.stream().filter(d -> d.getId().equals(id)).findFirst().orElse(null);
	}

	/** The device of that address, or null. */
	Device deviceByIp(String ip) {
		return devices.stream().filter(d -> Objects.equals(ip, d.getIpaddress())).findFirst().orElse(null);
	}

	/** The device whose MAC is the one given, in any form MACUtil reads; null when there is none. */
	Device deviceByMac(String mac) {
		return devices.stream().filter(d -> sameMac(d.getMacaddress(), mac)).findFirst().orElse(null);
	}

	/** Whether two MAC addresses, each in any form MACUtil reads, are the same; false for what is not a MAC. */
	static boolean sameMac(String a, String b) {
		try {
			return MACUtil.toDecimal(a).equals(MACUtil.toDecimal(b));
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	CMCategory category(Long id) {
		return categories.stream().filter(c -> c.getId().equals(id)).findFirst().orElse(null);
	}

	private Device device(Device reference) {
		return reference == null ? null : device(reference.getId());
	}

	private static ISnmpInterface snmpInterface(Device device, ISnmpInterface reference) {
		return device.getSnmpInterfaces().stream().filter(i -> i.getId().equals(reference.getId())).findFirst().orElse(null);
	}

	/** A new id, above every seeded one. */
	long nextId() {
		return ++lastId;
	}

	User user(String username) {
		return users.stream().filter(u -> u.getUsername().equals(username)).findFirst().orElse(null);
	}

	/** Records a user action of the event's sender and returns its entry. */
	UserAudit audit(ArenaEvent event, String username, int severity, String shortDescription, String fullDescription) {
		UserAudit audit = new UserAudit();
		audit.setId(nextId());
		audit.setUsername(username != null ? username : event.getSourceUser() != null ? event.getSourceUser().getUsername() : null);
		audit.setSourceIP(event.getSourceIP());
		audit.setSeverity(severity);
		audit.setShortDescription(shortDescription);
		audit.setFullDescription(fullDescription);
		audit.setActionTime(new Date());
		audits.add(audit);
		return audit;
	}

	/** A device that discovery finds only with the credentials it answers. */
	static class Undiscovered {

		/** The SNMP v1/v2c read community, or the SNMP v3 user name, the device answers to. */
		String community;

		Device device;
	}
}
