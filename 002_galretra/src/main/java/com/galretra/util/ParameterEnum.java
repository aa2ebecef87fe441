/*
 * Holds three comma-separated column-name lists for each list or query screen, which
 * ParameterVerifyUtil splits on commas to vet request parameters. The first list holds the columns
 * a result may be ordered by, the second the columns a search may target, and the third the
 * columns whose search keywords must be an operator and a number joined by an underscore. An empty
 * third list means no search on that screen gets the numeric check: splitting "" gives one empty
 * name, which no accepted search column equals. Each constant is a single shared instance, so the
 * setters change the lists for every later check.
 */
package com.galretra.util;

public enum ParameterEnum {

	// Event Alert
	EVENT("alertId,description,severity,source,dateReceived,statistics_count,statistics_lastDateReceived", "description,severity,source,statistics_count", "severity,statistics_count"),

	// Syslog
	SYSLOG("id,severity,recievedDate,source,message", "severity,source,message", ""),

	// Subnet
	SUBNET("id,ipAddress,subnetMask,deviceGroupView_name,deviceGroupView_description", "ipAddress,subnetMask,deviceGroupView_name,deviceGroupView_description", ""),

	// Device List
	DEVICE_LIST("id,ipaddress,macaddress,sysoid,name,type,location,contactperson,vendor,sysUpTime,model,swVersion,serialNumber,apVersion,iff_operationalStatus",
			"ipaddress,macaddress,sysoid,name,type,location,contactperson,vendor,sysUpTime,model,swVersion,serialNumber,apVersion,iff_status", ""),

	// Monitoring AC
	WIRELESS_AC_INFO(
			"id,cpu,memory,managedAP,rougeAP,unknownAP,connectFailedAP,client,wlanUtilization,transmit,receive,ac_name,ac_ipaddress,ac_macaddress,ac_deviceStatus_status,recordTime",
			"cpu,memory,managedAP,rougeAP,unknownAP,connectFailedAP,client,wlanUtilization,transmit,receive,ac_name,ac_ipaddress,ac_macaddress",
			"cpu,memory,managedAP,rougeAP,unknownAP,connectFailedAP,client,wlanUtilization,transmit,receive"),

	// Monitoring AP
	WIRELESS_AP_INFO(
			"id,cpu,memory,if1Channel,if1Power,if1Util,if1User,if1TXUsageRatio,if1RXUsageRatio,if2Channel,if2Power,if2Util,if2User,if2TXUsageRatio,if2RXUsageRatio,"
					+ "wlanReceiveBytes,wlanTransmitBytes,lastWlanReceiveBytes,lastWlanTransmitBytes,receiveBytes,transmitBytes,lastReceiveBytes,lastTransmitBytes,"
					+ "ap_name,ap_ipaddress,ap_macaddress,ap_deviceStatus_status,recordTime,ap_controller_name,ap_controller_ipaddress,ap_controller_macaddress,iff_operationalStatus",
			"cpu,memory,if1Channel,if1Power,if1Util,if1User,if1TXUsageRatio,if1RXUsageRatio,if2Channel,if2Power,if2Util,if2User,if2TXUsageRatio,if2RXUsageRatio,"
					+ "wlanReceiveBytes,wlanTransmitBytes,lastWlanReceiveBytes,lastWlanTransmitBytes,receiveBytes,transmitBytes,lastReceiveBytes,lastTransmitBytes,ap_name,ap_ipaddress,ap_macaddress,ap_deviceStatus_status,iff_operationalStatus",
			"cpu,memory,if1Channel,if1Power,if1Util,if1User,if1TXUsageRatio,if1RXUsageRatio,if2Channel,if2Power,if2Util,if2User,if2TXUsageRatio,if2RXUsageRatio,"
					+ "wlanReceiveBytes,wlanTransmitBytes,lastWlanReceiveBytes,lastWlanTransmitBytes,receiveBytes,transmitBytes,lastReceiveBytes,lastTransmitBytes"),

	// Monitoring Client
	WIRELESS_CLIENT_INFO(
			"id,clientMac,clientIP,clientIPv6,ssid,bssid,txDataRate,txUtil,rxUtil,linkTime,receiveBytes,transmitBytes,connectType,apMacAddress,status,associatingSwitch,"
					+ "switchMacAddress,switchIpAddress,dot11nCapable,stbcCapable,radioInterface,channel,netBiosName,authenticationType,lastReceiveBytes,lastTransmitBytes,"
					+ "ap_name,ap_ipaddress,ap_macaddress,recordTime,ap_controller_name,ap_controller_ipaddress,ap_controller_macaddress",
			"clientMac,clientIP,clientIPv6,ssid,bssid,txDataRate,txUtil,rxUtil,linkTime,receiveBytes,transmitBytes,connectType,apMacAddress,status,associatingSwitch,switchMacAddress,switchIpAddress,dot11nCapable,stbcCapable,radioInterface,channel,netBiosName,authenticationType,ap_name,ap_ipaddress,ap_macaddress",
			"txDataRate,txUtil,rxUtil,linkTime,receiveBytes,transmitBytes,channel"),

	// Configuration - Non-added Device
	CONFIG_NONADDED_DEVICE("id,ipaddress,macaddress,sysoid,name,osdescription,type,location,contactperson,vendor,sysUpTime,model,swVersion,serialNumber",
			"ipaddress,macaddress,sysoid,name,osdescription,type,location,contactperson,vendor,sysUpTime,model,swVersion,serialNumber", ""),

	// Configuration - AC
	CONFIG_AC_INFO(
			"id,cpu,memory,managedAP,rougeAP,unknownAP,connectFailedAP,client,wlanUtilization,recordTime,transmit,receive,ac_ipaddress,ac_macaddress,ac_name",
			"cpu,memory,managedAP,rougeAP,unknownAP,connectFailedAP,client,wlanUtilization,transmit,receive,ac_ipaddress,ac_macaddress,ac_name",
			"cpu,memory,managedAP,rougeAP,unknownAP,connectFailedAP,client,wlanUtilization,transmit,receive"),

	// Configuration - AP
	CONFIG_AP_INFO("id,ipaddress,macaddress,sysoid,name,osdescription,type,location,contactperson,vendor,sysUpTime,model,swVersion,serialNumber",
			"ipaddress,macaddress,sysoid,name,osdescription,type,location,contactperson,vendor,sysUpTime,model,swVersion,serialNumber", ""),

	// Configuration - AP Resource
	CONFIG_AP_RESOURCE(
			"id,recordTime,cpu,memory,if1Channel,if1Power,if1Util,if1User,if1TXUsageRatio,if1RXUsageRatio,if2Channel,if2Power,if2Util,if2User,if2TXUsageRatio,if2RXUsageRatio,"
					+ "wlanReceiveBytes,wlanTransmitBytes,lastWlanReceiveBytes,lastWlanTransmitBytes,receiveBytes,transmitBytes,lastReceiveBytes,lastTransmitBytes,ap_name,ap_ipaddress,ap_macaddress",
			"cpu,memory,if1Channel,if1Power,if1Util,if1User,if1TXUsageRatio,if1RXUsageRatio,if2Channel,if2Power,if2Util,if2User,if2TXUsageRatio,if2RXUsageRatio,"
					+ "wlanReceiveBytes,wlanTransmitBytes,lastWlanReceiveBytes,lastWlanTransmitBytes,receiveBytes,transmitBytes,lastReceiveBytes,lastTransmitBytes,ap_name,ap_ipaddress,ap_macaddress",
			"cpu,memory,if1Channel,if1Power,if1Util,if1User,if1TXUsageRatio,if1RXUsageRatio,if2Channel,if2Power,if2Util,if2User,if2TXUsageRatio,if2RXUsageRatio,"
					+ "wlanReceiveBytes,wlanTransmitBytes,lastWlanReceiveBytes,lastWlanTransmitBytes,receiveBytes,transmitBytes,lastReceiveBytes,lastTransmitBytes"),

	// Configuration - Client
	CONFIG_CLIENT_INFO("id,recordTime,clientMac,clientIP,clientIPv6,ssid,bssid,txDataRate,txUtil,rxUtil,linkTime,receiveBytes,transmitBytes,connectType,apMacAddress,status,associatingSwitch,"
			+ "switchMacAddress,switchIpAddress,dot11nCapable,stbcCapable,radioInterface,channel,netBiosName,authenticationType,lastReceiveBytes,lastTransmitBytes,"
			+ "ap_name,ap_ipaddress,ap_macaddress",
			"clientMac,clientIP,clientIPv6,ssid,bssid,txDataRate,txUtil,rxUtil,linkTime,receiveBytes,transmitBytes,connectType,apMacAddress,status,associatingSwitch,switchMacAddress,switchIpAddress,dot11nCapable,stbcCapable,radioInterface,channel,netBiosName,authenticationType,ap_name,ap_ipaddress,ap_macaddress",
			"txDataRate,txUtil,rxUtil,linkTime,receiveBytes,transmitBytes,channel"),

	// Configuration - RF Scan
	CONFIG_RF_SCAN(
			"id,ssid,bssid,physicalMode,channel,status,securityMode,highestRate,adHoc,discoveredAge,recordTime,ac_ipaddress,ac_macaddress,ac_name",
			"ssid,bssid,physicalMode,channel,status,securityMode,highestRate,adHoc,discoveredAge,ac_ipaddress,ac_macaddress,ac_name",
			"channel,highestRate,adHoc,discoveredAge"),

	// Configuration - Threshold
	CONFIG_THRESHOLD("id,type,operation,threshold,severity,ac_ipaddress,ac_macaddress,ac_name", "type,operation,threshold,severity,ac_ipaddress,ac_macaddress,ac_name", "threshold,severity"),

	// Configuration - Specified Threshold
	CONFIG_SPECIFIED_THRESHOLD("id,mac,targetType,thresholdType,operation,threshold,severity,ac_ipaddress,ac_macaddress,ac_name",
			"mac,targetType,thresholdType,operation,threshold,severity,ac_ipaddress,ac_macaddress,ac_name", "threshold,severity"),

	// Configuration - Device Events Alert
	CONFIG_DEVICE_EVENT("alertId,description,severity,source,dateReceived,statistics_count,statistics_lastDateReceived", "description,severity,source,severity", "severity,statistics_count"),

	// Configuration - Upload History
	CONFIG_UPLOAD_HISTORY("id,flag,date,reversion,version,userId", "flag,reversion,version", "flag,reversion"),

	// Configuration - SSID Clients
	CONFIG_SSID_CLIENT("id,ssid,count,recordTime", "ssid", "count"),

	//File
	FILE("id,name,details,vendor,version", "name,details,vendor,version", ""),

	//Fragment
	FRAGMENT("id,name,type,ddeName", "name,type,ddeName", "type"),

	//General Query
	DEVICE_BY_SUBNET("id,ipaddress,macaddress,sysoid,name,osdescription,type,location,contactperson,vendor,sysUpTime,model,swVersion,serialNumber",
			"ipaddress,macaddress,sysoid,name,osdescription,type,location,contactperson,vendor,sysUpTime,model,swVersion,serialNumber", ""),

	//Active Monitor
	ACTIVE_MONITOR("id,name,description", "name,description", ""),

	//Schedules
	SCHEDULE_REPORT("id,name", "name", ""),
	/**
	 * These schedule kinds reuse SCHEDULE_REPORT's lists: ordering by id or name, searching only
	 * by name, and no numeric columns. Any keyword on name therefore passes with no format check.
	 */
	SCHEDULE_REBOOT("id,name", "name", ""),
	SCHEDULE_CONFIG_BACKUP("id,name", "name", ""),
	SCHEDULE_FILE_UPLOAD("id,name", "name", ""),

	//SNMP Profile
	SNMP_PROFILE("id,profileName,version","profileName,version",""),

	//Global Threshold
	GLOBAL_THRESHOLD("id,type,operation,threshold,severity", "type,operation,threshold,severity", "threshold,severity"),

	//Notification
	NOTIFICATION("id,name", "name", ""),

	//User Management
	USER_MANAGER("id,name", "name", ""),

	//User Audit
	USER_AUDIT("id,shortDescription,fullDescription,severity,username,actionTime,sourceIP",
			"shortDescription,fullDescription,severity,username,sourceIP", "severity");

	/**
	 * Holds the names a requested sort column must equal exactly, case included. Names here need
	 * not be searchable; for example, EVENT allows ordering by alertId and dateReceived but not
	 * searching on them.
	 */
	private String orderByColunms;
	/**
	 * Holds the names a search column must equal. The value "none" bypasses this list in
	 * ParameterVerifyUtil, so it is never listed here. A name repeated in a list is harmless,
	 * because matching stops at its first occurrence.
	 */
	private String searchColumns;
	/**
	 * Holds the names whose keywords get the operator_number check; for example, EVENT lists
	 * severity, so a severity search must look like more_3. The check runs only after the search
	 * column has passed, so a name listed here but missing from the search list is refused first.
	 * CONFIG_SSID_CLIENT's count is one such name.
	 */
	private String digitalColumns;

	/**
	 * The constructor stores the raw strings without splitting them, so each verification call
	 * splits them again.
	 */
	ParameterEnum(String orderByColunms, String searchColumns, String digitalColumns) {
		this.orderByColunms = orderByColunms;
		this.searchColumns = searchColumns;
		this.digitalColumns = digitalColumns;
	}

	/**
	 * Returns the order list exactly as stored, as one comma-joined string that callers must
	 * split.
	 */
	public String getOrderByColunms() {
		return orderByColunms;
	}

	/**
	 * Replaces the order list on the constant itself. Because an enum constant is one instance per
	 * JVM, every later check for that screen, in any thread, sees the new list until it is set
	 * again.
	 */
	public void setOrderByColunms(String orderByColunms) {
		this.orderByColunms = orderByColunms;
	}

	/**
	 * Returns the search list unsplit. It does not include the "none" sentinel, which the verifier
	 * handles itself.
	 */
	public String getSearchColumns() {
		return searchColumns;
	}

	/**
	 * Replaces the shared search list. A column dropped here makes searches on it fail with a
	 * wrong-search-column message, even if it is still listed as numeric.
	 */
	public void setSearchColumns(String searchColumns) {
		this.searchColumns = searchColumns;
	}

	/**
	 * Returns the numeric list unsplit. It may be "", which means no numeric columns.
	 */
	public String getDigitalColumns() {
		return digitalColumns;
	}

	/**
	 * Replaces the shared numeric list. Setting it to "" turns off keyword format checks for this
	 * screen; adding a column makes its keywords need the operator_number form.
	 */
	public void setDigitalColumns(String digitalColumns) {
		this.digitalColumns = digitalColumns;
	}
}
