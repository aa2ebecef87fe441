// Part of the Arena stand-in: a managed device: switch, access controller, access point or computer.
package ae.galdetor.arena.networkManager.db.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(value = "status", allowGetters = true)
public class Device implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String name;

	private String ipaddress;

	private String macaddress;

	private String type;

	private String sysoid;

	private String osdescription;

	private String location;

	private String contactperson;

	private String vendor;

	private String model;

	private String swVersion;

	private String apVersion;

	private String serialNumber;

	private String sysUpTime;

	/** When the device last booted (milliseconds); null while its up time is the sysUpTime text it reported. */
	private Long bootTime;

	private boolean snmpDevice;

	private DeviceStatus deviceStatus;

	private Device controller;

	private Subnet subnet;

	private Set<ISnmpInterface> snmpInterfaces = new HashSet<>();

	public Device() {
	}

	public Device(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIpaddress() {
		return ipaddress;
	}

	public void setIpaddress(String ipaddress) {
		this.ipaddress = ipaddress;
	}

	/** Hex bytes separated by spaces, e.g. "00 1a 2b 3c 4d 5e". */
	public String getMacaddress() {
		return macaddress;
	}

	public void setMacaddress(String macaddress) {
		this.macaddress = macaddress;
	}

	/** "Switch", "Access Controller", "Access Point" or "Computer". */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSysoid() {
		return sysoid;
	}

	public void setSysoid(String sysoid) {
		this.sysoid = sysoid;
	}

	public String getOsdescription() {
		return osdescription;
	}

	public void setOsdescription(String osdescription) {
		this.osdescription = osdescription;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getContactperson() {
		return contactperson;
	}

	public void setContactperson(String contactperson) {
		this.contactperson = contactperson;
	}

	public String getVendor() {
		return vendor;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getSwVersion() {
		return swVersion;
	}

	public void setSwVersion(String swVersion) {
		this.swVersion = swVersion;
	}

	/** The firmware an access point runs, or null. */
	public String getApVersion() {
		return apVersion;
	}

	public void setApVersion(String apVersion) {
		this.apVersion = apVersion;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	/** How long the device has been up, as "41 days, 02:10:45": since its boot time when that is known. */
	public String getSysUpTime() {
		long up = bootTime == null ? 0 : (System.currentTimeMillis() - bootTime) / 1000;
		return bootTime == null ? sysUpTime : String.format("%d days, %02d:%02d:%02d", up / 86400, up / 3600 % 24, up / 60 % 60, up % 60);
	}

	public void setSysUpTime(String sysUpTime) {
		this.sysUpTime = sysUpTime;
	}

	public void setBootTime(Long bootTime) {
		this.bootTime = bootTime;
	}

	/** True when the device answers SNMP. */
	public boolean isSnmpDevice() {
		return snmpDevice;
	}

	public void setSnmpDevice(boolean snmpDevice) {
		this.snmpDevice = snmpDevice;
	}

	public DeviceStatus getDeviceStatus() {
		return deviceStatus;
	}

	public void setDeviceStatus(DeviceStatus deviceStatus) {
		this.deviceStatus = deviceStatus;
	}

	/** The access controller that manages this access point, or null. */
	public Device getController() {
		return controller;
	}

	public void setController(Device controller) {
		this.controller = controller;
	}

	public Subnet getSubnet() {
		return subnet;
	}

	public void setSubnet(Subnet subnet) {
		this.subnet = subnet;
	}

	public Set<ISnmpInterface> getSnmpInterfaces() {
		return snmpInterfaces;
	}

	public void setSnmpInterfaces(Set<ISnmpInterface> snmpInterfaces) {
		this.snmpInterfaces = snmpInterfaces;
	}

	/** The state of the last status poll. */
	public DeviceState getStatus() {
		return DeviceState.of(deviceStatus);
	}
}
