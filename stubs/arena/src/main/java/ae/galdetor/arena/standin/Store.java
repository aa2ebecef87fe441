// Part of the Arena stand-in: the in-memory store, fresh at each start, seeded from arena-seed.json.
package ae.galdetor.arena.standin;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.user.ConnectionDetails;
import ae.galdetor.arena.configurationManager.db.model.CMCategory;
import ae.galdetor.arena.configurationManager.enterprise.deviceInfo.accessController.ManualAttackInfo;
import ae.galdetor.arena.configurationManager.enterprise.deviceInfo.accessController.RfScanAPInfo;
import ae.galdetor.arena.db.model.Role;
import ae.galdetor.arena.db.model.User;
import ae.galdetor.arena.db.model.UserAudit;
import ae.galdetor.arena.networkManager.db.model.Ac;
import ae.galdetor.arena.networkManager.db.model.ApClient;
import ae.galdetor.arena.networkManager.db.model.ApRadio;
import ae.galdetor.arena.networkManager.db.model.ApResource;
import ae.galdetor.arena.networkManager.db.model.Device;
import ae.galdetor.arena.networkManager.db.model.Edge;
import ae.galdetor.arena.networkManager.db.model.Fragment;
import ae.galdetor.arena.networkManager.db.model.ISnmpInterface;
import ae.galdetor.arena.networkManager.db.model.ScheduleOperationDetail;
import ae.galdetor.arena.networkManager.db.model.ScheduleUploadTask;
import ae.galdetor.arena.networkManager.db.model.SnmpProfile;
import ae.galdetor.arena.networkManager.db.model.Subnet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

	/** The configuration each simulated device holds, by device id. */
	Map<Long, String> runningConfigs = new HashMap<>();

	Map<Long, String> startupConfigs = new HashMap<>();

	/** The firmware image a device was last given, by device id; a device never given one reports its version. */
	Map<Long, byte[]> firmwareImages = new HashMap<>();

	/** What each access controller sees in its RF scan, and the stations it is told to attack, by device id. */
	Map<Long, List<RfScanAPInfo>> rfScans = new HashMap<>();

	Map<Long, List<ManualAttackInfo>> manualAttacks = new HashMap<>();

	/**
	 * The configuration tree, every category at any depth: the roots 1 (devices), 2 (templates),
	 * 3 (firmware) and 4 (scripts), then the categories under them.
	 */
	List<CMCategory> categories = new ArrayList<>();

	List<Fragment> fragments = new ArrayList<>();

	List<ScheduleUploadTask> uploadTasks = new ArrayList<>();

	/** What the scheduled uploads did, one entry per task and device. */
	List<ScheduleOperationDetail> uploadDetails = new ArrayList<>();

	private long lastId = 1000;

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
	}

	Subnet subnet(Integer id) {
		return subnets.stream().filter(s -> s.getId().equals(id)).findFirst().orElse(null);
	}

	Device device(Long id) {
		return devices.stream().filter(d -> d.getId().equals(id)).findFirst().orElse(null);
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
}
