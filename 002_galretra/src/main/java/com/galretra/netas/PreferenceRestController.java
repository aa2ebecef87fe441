/*
 * Serves REST endpoints that read and write platform and network-manager settings, trap and MIB
 * definitions, the license, SMTP and crash-notification settings, SNMP and WMI profiles, discovery
 * start/stop, and paged listings of SNMP profiles and global thresholds. Each handler turns the
 * request into an event and passes it to sendSynchronousEvent or sendAsynchronousEvent from
 * FunctionController, and maps a failure to NetasBadRequestException or
 * NetasInternalServerException. Key-value settings travel as CommonReturn name/value lists. GET
 * handlers read each key of a fixed key set and encode the names with transforSplit. PUT handlers
 * decode the names and check them against the same set before writing. The acting user for most
 * events is taken from the JWT in the current request header.
 */
package com.galretra.netas;

import ae.galdetor.arena.common.dde.DDEConstants;
import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.event.device.BackupAllDeviceConfigEvent;
import ae.galdetor.arena.common.event.device.TriggerMonitorEvent;
import ae.galdetor.arena.common.event.eventViewer.AddTrapDefinitionListEvent;
import ae.galdetor.arena.common.event.eventViewer.DeleteTrapDefinitionEvent;
import ae.galdetor.arena.common.event.eventViewer.GetAllTrapDefinitionsEvent;
import ae.galdetor.arena.common.event.eventViewer.UpdateMibEvent;
import ae.galdetor.arena.common.event.license.AddNewLicenseEvent;
import ae.galdetor.arena.common.event.license.GetLicenseProductsInfo;
import ae.galdetor.arena.common.event.mail.CheckMailSettingsValidityEvent;
import ae.galdetor.arena.common.event.mail.GetSMTPSettingsEvent;
import ae.galdetor.arena.common.event.mail.GetSetCrashNotifyEvent;
import ae.galdetor.arena.common.event.mail.PutSMTPSettingsEvent;
import ae.galdetor.arena.common.event.preferences.GetArenaPreferenceEvent;
import ae.galdetor.arena.common.event.preferences.PutArenaPreferenceEvent;
import ae.galdetor.arena.common.event.trap.GetTrapNodesByTypeEvent;
import ae.galdetor.arena.common.event.trap.UpdateTrapSeverityEvent;
import ae.galdetor.arena.common.eventViewer.TrapDefinitionFileDetails;
import ae.galdetor.arena.common.exception.ArenaException;
import ae.galdetor.arena.common.mail.CrashNotify;
import ae.galdetor.arena.common.mail.SmtpSettings;
import ae.galdetor.arena.common.trap.node.TrapNode;
import ae.galdetor.arena.common.util.IPUtil;
import ae.galdetor.arena.common.util.StringUtil;
import ae.galdetor.arena.db.model.ArenaAlertSeverityLevel;
import ae.galdetor.arena.db.model.alerts.TrapSeverity;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDiscoveryStatusEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.StartDiscoveryEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.StopDiscoveryEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.DeleteUsernamePasswordProfileEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.GetAllProfilesEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.GetAllUsernamePasswordProfilesEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.SaveSnmpProfileEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.SaveUsernamePasswordProfileEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.SyncDeleteSnmpProfileEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetSnmpProfilesPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetThresholdsPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.preferences.GetNetworkmanagerPreferenceEvent;
import ae.galdetor.arena.networkManager.common.event.preferences.PutNetworkmanagerPreferenceEvent;
import ae.galdetor.arena.networkManager.db.model.AcGlobalThreshold;
import ae.galdetor.arena.networkManager.db.model.DeviceProfileType;
import ae.galdetor.arena.networkManager.db.model.SnmpProfile;
import ae.galdetor.arena.networkManager.db.model.UsernamePasswordProfile;
import ae.galdetor.arena.networkManager.db.model.WMIProfile;

import com.galretra.ecview.pro.license.core.GalreTraProduct;
import com.galretra.ecview.pro.license.core.ProductLicenseInfo;
import com.galretra.exception.NetasBadRequestException;
import com.galretra.exception.NetasInternalServerException;
import com.galretra.model.CommonReturn;
import com.galretra.model.FunctionController;
import com.galretra.model.Pagination;
import com.galretra.model.Response;
import com.galretra.util.ParameterEnum;
import com.galretra.util.ParameterVerifyUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController("netasPreferenceRestController")
@RequestMapping("/netas/system/preference")
public class PreferenceRestController extends FunctionController {
	/**
	 * Shared logger for the warnings and errors written just before a handler throws its short
	 * client-facing exception.
	 */
	private static Log LOG = LogFactory.getLog(PreferenceRestController.class);
	// Preference keys, grouped by settings section
	private static final Set<String> DATABASE_KEYSET = new HashSet<>(
			Arrays.asList("ae.galdetor.arena.preferences.db.backup.enabled",
					"ae.galdetor.arena.preferences.db.backup.scheduler.daily",
					"ae.galdetor.arena.preferences.db.backup.scheduler.weekly",
					"ae.galdetor.arena.preferences.db.backup.scheduler.monthly",
					"ae.galdetor.arena.preferences.db.backup.scheduler.monthly",
					"ae.galdetor.arena.preferences.db.backup.scheduler",
					"ae.galdetor.arena.preferences.db.purger"));
	/**
	 * Event-viewer history purge keys; GET /arena/event reads exactly these, and PUT /arena/event
	 * accepts only these names.
	 */
	private static final Set<String> EVENT_KEYSET = new HashSet<>(
			Arrays.asList("ae.galdetor.arena.platform.eventViewer.preferences.purgerHistoryOption",
					"ae.galdetor.arena.platform.eventViewer.preferences.maxHistoryRecords",
					"ae.galdetor.arena.platform.eventViewer.preferences.maxNoOfDays"));
	/**
	 * Keys come from DDEConstants, so their text is not shown here; setArenaPrefernce applies its
	 * integer check to them only if that text contains "port".
	 */
	private static final Set<String> TRAP_KEYSET = new HashSet<>(
			Arrays.asList(DDEConstants.PREFERENCE_SNMP_TRAP_PORT, DDEConstants.PREFERENCE_SNMP_COMMUNITY));
	/**
	 * RADIUS keys; authPort contains "port", so setArenaPrefernce requires an integer for it:
	 * "1812" is accepted and "abc" makes the whole PUT fail.
	 */
	private static final Set<String> RADIUS_KEYSET = new HashSet<>(
			Arrays.asList("ae.galdetor.arena.preferences.radius.serverEnable",
					"ae.galdetor.arena.preferences.radius.serverIp", "ae.galdetor.arena.preferences.radius.authPort",
					"ae.galdetor.arena.preferences.radius.shareKey"));
	/**
	 * Redundancy master and slave keys, read and written through the arena preference events.
	 */
	private static final Set<String> REDUNDANT_KEYSET = new HashSet<>(
			Arrays.asList("ae.galdetor.arena.redundant.master", "ae.galdetor.arena.redundant.slave"));
	/**
	 * Controller monitoring keys. On PUT, a body that carries monitorAC or acBackupAction also
	 * triggers a TriggerMonitorEvent after the save.
	 */
	private static final Set<String> CONTROLLER_KEYSET = new HashSet<>(
			Arrays.asList("ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.ApStatusPollingTime",
					"ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.ApNeighborPollingTime",
					"ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.ApClientPollingTime",
					"ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.monitorMaxTry",
					"ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.monitorAC",
					"ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.enableAlarm",
					"ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.purgerAPRecord",
					"ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.purgerClientRecord",
					"ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.acBackupAction",
					"ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.acBackupInterval"));
	/**
	 * Read only by GET /network/controller/account; the matching PUT writes the user and pwd keys
	 * directly and never consults this set.
	 */
	private static final Set<String> CONTROLLER_ACCOUNT_KEYSET = new HashSet<>(
			Arrays.asList("ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.user",
					"ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.pwd"));
	/**
	 * Discovery SNMP keys taken from DDEConstants, read and written through the network-manager
	 * preference events.
	 */
	private static final Set<String> SNMP_KEYSET = new HashSet<>(Arrays.asList(
			DDEConstants.PREFERENCE_DISCOVERY_SNMP_PORT_NO, DDEConstants.PREFERENCE_DISCOVERY_SNMP_MAX_RETRIES,
			DDEConstants.PREFERENCE_DISCOVERY_SNMP_TIMEOUT));
	/**
	 * Configuration-manager purge counts and script keywords.
	 */
	private static final Set<String> CONFIG_KEYSET = new HashSet<>(
			Arrays.asList("ae.galdetor.arena.networkManager.configurationManager.preferences.purge.noOfCofig",
					"ae.galdetor.arena.networkManager.configurationManager.preferences.purge.noOfFirwmare",
					"ae.galdetor.arena.networkManager.configurationManager.preferences.scriptKeywords"));
	/**
	 * Discovery keys. The portcheck key contains "port", and setNetworkPreference exempts
	 * "portcheck" from its integer check for that reason. seedDevice and excludeDevices get extra
	 * validation in setNetworkDiscoveryPreference.
	 */
	private static final Set<String> DISCOVERY_KEYSET = new HashSet<>(Arrays.asList(
			"ae.galdetor.arena.anm.server.discovery.engine.seedDevice", "ae.galdetor.arena.networkManager.mapping.snmp",
			"ae.galdetor.arena.anm.server.discovery.engine.devices.ignore",
			"ae.galdetor.arena.anm.server.discovery.engine.preferences.launchAtStartup",
			"ae.galdetor.arena.anm.server.discovery.engine.scheduleenable",
			"ae.galdetor.arena.anm.server.discovery.engine.schedule",
			"ae.galdetor.arena.networkManager.mapping.preferences.excludeDevices",
			"ae.galdetor.arena.anm.server.discovery.identification.preferences.protocol.portcheck",
			"ae.galdetor.arena.anm.server.discovery.identification.preferences.protocol.wmi",
			"ae.galdetor.arena.anm.server.discovery.topology.protocol.controller",
			"ae.galdetor.arena.anm.server.discovery.topology.preferences.protocol.lldp",
			"ae.galdetor.arena.anm.server.discovery.topology.preferences.protocol.fdp",
			"ae.galdetor.arena.anm.server.discovery.topology.preferences.protocol.cdp",
			"ae.galdetor.arena.anm.server.discovery.topology.preferences.protocol.sab",
			"ae.galdetor.arena.anm.server.discovery.topology.preferences.protocol.ndp",
			"ae.galdetor.arena.anm.server.discovery.topology.preferences.protocol.edp"));
	/**
	 * Status polling keys; on PUT every value except deviceDownNotify must parse as an integer.
	 */
	private static final Set<String> POLLING_KEYSET = new HashSet<>(
			Arrays.asList("ae.galdetor.arena.networkManager.mapping.cycleTime",
					"ae.galdetor.arena.networkManager.mapping.pollingGood",
					"ae.galdetor.arena.networkManager.mapping.pollingWarning",
					"ae.galdetor.arena.networkManager.mapping.pollingUnreachable",
					"ae.galdetor.arena.networkManager.mapping.pollingResponseTime",
					"ae.galdetor.arena.networkManager.mapping.purgeStatusData",
					"ae.galdetor.arena.networkManager.statuspolling.noofechos",
					"ae.galdetor.arena.networkManager.statuspolling.ttl",
					"ae.galdetor.arena.networkManager.statuspolling.timeout",
					"ae.galdetor.arena.networkManager.mapping.deviceDownNotify"));
	/**
	 * Subnet auto-add and auto-manage keys.
	 */
	private static final Set<String> SUBNET_KEYSET = new HashSet<>(
			Arrays.asList("ae.galdetor.arena.anm.server.discovery.engine.preferences.autoAddSubnet",
					"ae.galdetor.arena.anm.server.discovery.engine.preferences.autoManageSubnet"));
	/**
	 * Syslog history purge keys, built the same way as EVENT_KEYSET but stored as network-manager
	 * preferences.
	 */
	private static final Set<String> SYSLOG_KEYSET = new HashSet<>(
			Arrays.asList("ae.galdetor.arena.networkManager.platform.syslog.preferences.purgerHistoryOption",
					"ae.galdetor.arena.networkManager.platform.syslog.preferences.maxHistoryRecords",
					"ae.galdetor.arena.networkManager.platform.syslog.preferences.maxNoOfDays"));
	/**
	 * TFTP allowed IPs, thread pool size and overwrite flag.
	 */
	private static final Set<String> TFTP_KEYSET = new HashSet<>(
			Arrays.asList("ae.galdetor.arena.networkManager.tftp.allowedIPs",
					"ae.galdetor.arena.networkManager.tftp.threadPoolMaxSize",
					"ae.galdetor.arena.networkManager.tftp.overwriteFiles"));
	/**
	 * The one web key contains "port", so setNetworkPreference rejects a non-integer value for it
	 * with a 400.
	 */
	private static final Set<String> WEB_KEYSET = new HashSet<>(
			Arrays.asList("ae.galdetor.arena.networkManager.platform.http.preference.port"));
	/**
	 * The single dst key; getNetworkTimePreference reads it back under its encoded name.
	 */
	private static final Set<String> TIME_KEYSET = new HashSet<>(
			Arrays.asList("ae.galdetor.arena.networkManager.dst"));

	/**
	 * Rewrites every key between dotted preference form and an encoded form, leaving values
	 * untouched. With direction true, existing underscores first become "@" and then dots become
	 * underscores, so "a.b_c" gives "a.b@c" and then "a_b@c". With false the steps run in the
	 * opposite order: "_" becomes "." and then "@" becomes "_", so "a_b@c" returns to "a.b_c". The
	 * order matters, because replacing "@" first would turn the restored underscores into dots. A
	 * round trip assumes dotted keys contain no "@".
	 */
	private Map<String, String> transforSplit(Map<String, String> args, boolean direction) {
		Map<String, String> newArgs = new HashMap<>(args.size());
		for (Iterator<String> keyItr = args.keySet().iterator(); keyItr.hasNext();) {
			String key = keyItr.next();
			String value = args.get(key);
			if (direction) {
				key = key.replaceAll("_", "@");
				// replaceAll takes a regular expression, so the dot must be escaped; an unescaped
				// "." would match every character.
				key = key.replaceAll("\\.", "_");
				newArgs.put(key, value);
			} else {
				// Underscores must become dots before "@" is turned back into "_", or the original
				// underscores would be lost.
				key = key.replaceAll("_", ".");
				key = key.replaceAll("@", "_");
				newArgs.put(key, value);
			}
		}
		return newArgs;
	}

	/**
	 * Builds one CommonReturn per entry; the order follows HashMap iteration, not the key set, so
	 * clients must match entries by name.
	 */
	private List<CommonReturn> parseMapToList(Map<String, String> args) {
		List<CommonReturn> list = new ArrayList<>();
		for (String key : args.keySet()) {
			String value = args.get(key);
			list.add(new CommonReturn(key, value));
		}
		return list;
	}

	/**
	 * Inverse of parseMapToList; when two entries share a name, the later one wins.
	 */
	private Map<String, String> parseListToMap(List<CommonReturn> list) {
		Map<String, String> valueMap = new HashMap<>();
		for (CommonReturn value : list) {
			valueMap.put(value.getName(), value.getValue());
		}
		return valueMap;
	}

	/**
	 * Every section GET has the same shape: read each key of one set, encode the names, and wrap
	 * the pairs in a Response with status 200.
	 */
	@RequestMapping(value = "/arena/backupDB", method = RequestMethod.GET)
	public ResponseEntity<Response> getArenaDatabasePreference() {
		Map<String, String> valueMap = getArenaPreferenceValue(DATABASE_KEYSET);
		List<CommonReturn> result = parseMapToList(valueMap);
		return new ResponseEntity<Response>(new Response(result), HttpStatus.OK);
	}

	@RequestMapping(value = "/arena/event", method = RequestMethod.GET)
	public ResponseEntity<Response> getArenaEventPreference() {
		Map<String, String> valueMap = getArenaPreferenceValue(EVENT_KEYSET);
		List<CommonReturn> result = parseMapToList(valueMap);
		return new ResponseEntity<Response>(new Response(result), HttpStatus.OK);
	}

	/**
	 * Returns the set of trap definition file names. Any failure, including a null reply that
	 * causes a NullPointerException, becomes a 500.
	 */
	@RequestMapping(value = "/arena/customTrap", method = RequestMethod.GET)
	public ResponseEntity<Set<String>> getArenaCustomTrap() {
		Set<String> result = null;
		try {
			GetAllTrapDefinitionsEvent response = (GetAllTrapDefinitionsEvent) sendSynchronousEvent(
					new GetAllTrapDefinitionsEvent());
			result = response.getTrapDefFileNames();
		} catch (Exception e) {
			throw new NetasInternalServerException("cannot get custom trap");
		}

		return new ResponseEntity<Set<String>>(result, HttpStatus.OK);
	}

	@RequestMapping(value = "/arena/trapDefine/{type}", method = RequestMethod.GET)
	public ResponseEntity<List<TrapNode>> getTrapNodeByType(@PathVariable("type") String type) {
		List<TrapNode> result = null;
		if (!"generic".equals(type) && !"specific".equals(type)) {
			throw new NetasBadRequestException("cannot get trap define");
		}
		try {
			GetTrapNodesByTypeEvent response = (GetTrapNodesByTypeEvent) sendSynchronousEvent(
					new GetTrapNodesByTypeEvent("generic".equals(type)));
			// An exception carried back on the reply is rethrown, so it takes the same 400 path as
			// a failed send.
			if (response.getException() != null) {
				throw response.getException();
			}
			result = response.getTrapNodes();
		} catch (Exception e) {
			LOG.warn("cannot get trap define", e);
			throw new NetasBadRequestException("cannot get trap define");
		}
		return new ResponseEntity<List<TrapNode>>(result, HttpStatus.OK);
	}

	/**
	 * Picks the first current license whose product is ECViewPro. When there is no match or no
	 * license list, the body is null and the status is still 200.
	 */
	@RequestMapping(value = "/arena/license", method = RequestMethod.GET)
	public ResponseEntity<ProductLicenseInfo> getLicense() {
		ProductLicenseInfo result = null;
		try {
			GetLicenseProductsInfo ev = (GetLicenseProductsInfo) sendSynchronousEvent(
					new GetLicenseProductsInfo());
			if (ev.getException() != null) {
				throw ev.getException();
			}
			if (ev.getCurrentLicenses() != null) {
				for (ProductLicenseInfo info : ev.getCurrentLicenses()) {
					// The comparison calls equals on the license's product, so a license entry
					// with a null product would throw and the request becomes a 400.
					if (info.getECProduct().equals(GalreTraProduct.GalreTraProductX.ECViewPro)) {
						result = info;
						break;
					}
				}
			}
		} catch (Exception e) {
			LOG.warn("cannot get license", e);
			throw new NetasBadRequestException("cannot get license");
		}
		return new ResponseEntity<ProductLicenseInfo>(result, HttpStatus.OK);
	}

	/**
	 * Reads SMTP settings on behalf of the user in the JWT header.
	 */
	@RequestMapping(value = "/arena/mail", method = RequestMethod.GET)
	public ResponseEntity<SmtpSettings> getArenaMailPreference() {
		GetSMTPSettingsEvent ev = new GetSMTPSettingsEvent();
		ev.setUser(jwtTokenUtil.getUserByHeader(request));
		try {
			// The reply event replaces ev, so getResult below reads the filled-in reply rather
			// than the request object.
			ev = (GetSMTPSettingsEvent) sendSynchronousEvent(ev);
			if (ev.getException() != null) {
				throw (ArenaException) ev.getException();
			}
		} catch (Exception e) {
			LOG.warn("cannot get smtp setting", e);
			throw new NetasBadRequestException("cannot get smtp setting");
		}
		return new ResponseEntity<SmtpSettings>(ev.getResult(), HttpStatus.OK);
	}

	/**
	 * Trap listener preferences, read key by key through getArenaPreferenceValue.
	 */
	@RequestMapping(value = "/arena/trap", method = RequestMethod.GET)
	public ResponseEntity<Response> getAreanTrapPreference() {
		Map<String, String> valueMap = getArenaPreferenceValue(TRAP_KEYSET);
		List<CommonReturn> result = parseMapToList(valueMap);
		return new ResponseEntity<Response>(new Response(result), HttpStatus.OK);
	}

	@RequestMapping(value = "/arena/radius", method = RequestMethod.GET)
	public ResponseEntity<Response> getArenaRadiusPreference() {
		Map<String, String> valueMap = getArenaPreferenceValue(RADIUS_KEYSET);
		List<CommonReturn> result = parseMapToList(valueMap);
		return new ResponseEntity<Response>(new Response(result), HttpStatus.OK);
	}

	@RequestMapping(value = "/arena/redundant", method = RequestMethod.GET)
	public ResponseEntity<Response> getArenaRedundantPreference() {
		Map<String, String> valueMap = getArenaPreferenceValue(REDUNDANT_KEYSET);
		List<CommonReturn> result = parseMapToList(valueMap);
		return new ResponseEntity<Response>(new Response(result), HttpStatus.OK);
	}

	/**
	 * One event type serves both read and write, selected by Operation; here it is get, and the
	 * reply's CrashNotify becomes the body.
	 */
	@RequestMapping(value = "/arena/crashNotify", method = RequestMethod.GET)
	public ResponseEntity<CrashNotify> getArenaNotifyPreference() {
		GetSetCrashNotifyEvent ev = new GetSetCrashNotifyEvent();
		ev.setUser(jwtTokenUtil.getUserByHeader(request));
		ev.setOper(GetSetCrashNotifyEvent.Operation.get);
		try {
			ev = (GetSetCrashNotifyEvent) sendSynchronousEvent(ev);
			if (ev.getException() != null) {
				throw (ArenaException) ev.getException();
			}
		} catch (Exception e) {
			LOG.warn("cannot get crash notify setting");
			throw new NetasBadRequestException("cannot get crash notify setting");
		}
		return new ResponseEntity<CrashNotify>(ev.getCrashNotify(), HttpStatus.OK);
	}

	/**
	 * Sends one GetArenaPreferenceEvent per key and stops at the first failure with a 400 naming
	 * that key, so one unreadable key fails the whole section. getNetworkPreference instead skips
	 * failing keys. A null value in a reply is stored as is. The names are encoded by
	 * transforSplit(true) before they are returned.
	 */
	private Map<String, String> getArenaPreferenceValue(Set<String> keySet) {
		Map<String, String> valueMap = new HashMap<>(1);
		for (String key : keySet) {
			try {
				GetArenaPreferenceEvent response = (GetArenaPreferenceEvent) sendSynchronousEvent(
						new GetArenaPreferenceEvent(key, jwtTokenUtil.getUserByHeader(request)));
				valueMap.put(key, response.getValue());
			} catch (Exception e) {
				LOG.warn("cannot get preference by key: " + key, e);
				throw new NetasBadRequestException("cannot get preference by key: " + key);
			}
		}
		return transforSplit(valueMap, true);
	}

	/**
	 * PUT handlers decode the names back to dotted keys before setArenaPrefernce, because the key
	 * sets hold dotted keys; a name that is not decoded never matches, and the request fails.
	 */
	@RequestMapping(value = "/arena/backupDB", method = RequestMethod.PUT)
	public ResponseEntity<Void> setArenaDatabasePreference(@RequestBody List<CommonReturn> list) {
		Map<String, String> valueMap = parseListToMap(list);
		valueMap = transforSplit(valueMap, false);
		if (!setArenaPrefernce(valueMap, DATABASE_KEYSET)) {
			throw new NetasBadRequestException("backup DB preferences key error");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/arena/event", method = RequestMethod.PUT)
	public ResponseEntity<Void> setEventPreference(@RequestBody List<CommonReturn> list) {
		Map<String, String> valueMap = parseListToMap(list);
		valueMap = transforSplit(valueMap, false);
		if (!setArenaPrefernce(valueMap, EVENT_KEYSET)) {
			throw new NetasBadRequestException("event preference key error");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * Uploads one trap definition file under its original file name, wrapped in a one-element list
	 * for AddTrapDefinitionListEvent.
	 */
	@RequestMapping(value = "/arena/trap", method = RequestMethod.POST)
	public ResponseEntity<String> addTrap(@RequestParam("file") MultipartFile file) {
		String result = "";
		if (!file.isEmpty()) {
			String fileName = file.getOriginalFilename();
			TrapDefinitionFileDetails detail = new TrapDefinitionFileDetails(fileName);
			try {
				detail.setContents(file.getBytes());
			} catch (IOException e) {
				throw new NetasBadRequestException("cannot read file content");
			}
			List<TrapDefinitionFileDetails> addList = new ArrayList<>(1);
			addList.add(detail);
			try {
				AddTrapDefinitionListEvent event = new AddTrapDefinitionListEvent(addList);
				event = (AddTrapDefinitionListEvent) sendSynchronousEvent(event);
				// Error messages from the reply are joined without separators; any message turns
				// the request into a 400 carrying that text.
				List<String> msgList = event.getErrMsgList();
				if (msgList.size() > 0) {
					for (String str : msgList) {
						result += str;
					}
				}
			} catch (Exception e) {
				LOG.error("cannot add trap", e);
				throw new NetasBadRequestException(e.getMessage());
			}
			// This exception is thrown outside the try above, so the catch never rewraps it; only
			// an empty result gives 200 with an empty body.
			if (StringUtil.isEmpty(result)) {
				return new ResponseEntity<String>(result, HttpStatus.OK);
			} else {
				throw new NetasBadRequestException(result);
			}
		} else {
			throw new NetasBadRequestException("file is empty");
		}
	}

	/**
	 * MIB upload with the same error handling as addTrap, except that the raw bytes go to
	 * UpdateMibEvent without a file name.
	 */
	@RequestMapping(value = "/arena/mib", method = RequestMethod.POST)
	public ResponseEntity<String> addMib(@RequestParam("file") MultipartFile file) {
		String result = "";
		if (!file.isEmpty()) {
			byte[] bytes = null;
			try {
				bytes = file.getBytes();
			} catch (IOException e) {
				throw new NetasBadRequestException("cannot read file content");
			}
			try {
				UpdateMibEvent event = new UpdateMibEvent(bytes, true);
				event = (UpdateMibEvent) sendSynchronousEvent(event);
				// getErrMsgList is iterated without a null check, so a null list ends in the catch
				// and becomes a 400 with the exception's message.
				for (String str : event.getErrMsgList()) {
					result += str;
				}
			} catch (Exception e) {
				LOG.error("cannot add mib", e);
				throw new NetasBadRequestException(e.getMessage());
			}
			if (StringUtil.isEmpty(result)) {
				return new ResponseEntity<String>(result, HttpStatus.OK);
			} else {
				throw new NetasBadRequestException(result);
			}
		} else {
			throw new NetasBadRequestException("file is empty");
		}
	}

	/**
	 * Deletes trap files even though the verb is PUT. "name" holds ";"-separated file names, so
	 * "a.txt;b.txt" deletes two files. Success returns 204.
	 */
	@RequestMapping(value = "/arena/customTrap", method = RequestMethod.PUT)
	public ResponseEntity<Void> deleteCustomTrap(@RequestBody Map<String, String> valueMap) {
		String nameStr = valueMap.get("name");
		if (StringUtil.isEmpty(nameStr)) {
			throw new NetasBadRequestException("trap file name is empty");
		}
		// split with ";" drops trailing empty strings, so "a.txt;" yields a single name.
		String[] nameList = nameStr.split(";");
		try {
			sendSynchronousEvent(new DeleteTrapDefinitionEvent(new ArrayList<>(Arrays.asList(nameList))));
		} catch (Exception e) {
			throw new NetasBadRequestException("update trap file failed");
		}
		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
	}

	/**
	 * The body maps each trap OID to a severity name.
	 */
	@RequestMapping(value = "/arena/trapDefine", method = RequestMethod.PUT)
	public ResponseEntity<Void> setTrapNodeSeverity(@RequestBody Map<String, String> nodes) {
		if (nodes == null || nodes.size() == 0) {
			throw new NetasBadRequestException("template trap is empty");
		}
		List<TrapSeverity> severites = new ArrayList<>(nodes.size());
		for (Iterator<String> keyItr = nodes.keySet().iterator(); keyItr.hasNext();) {
			String key = keyItr.next();
			String value = nodes.get(key);
			// containSeverity returns null for an unknown name, and one bad entry rejects the
			// whole request before any event is sent.
			ArenaAlertSeverityLevel severityLevel = ArenaAlertSeverityLevel.containSeverity(value);
			if (severityLevel == null) {
				LOG.warn("trap severity error");
				throw new NetasBadRequestException("trap severity error");
			}
			ArenaAlertSeverityLevel.getSeverityByName(value);
			TrapSeverity severity = new TrapSeverity();
			severity.setOid(key);
			// The stored severity is the numeric value of the resolved level, not the name the
			// client sent.
			severity.setSeverity(severityLevel.getValue());
			severites.add(severity);
		}

		try {
			ArenaEvent response = sendSynchronousEvent(new UpdateTrapSeverityEvent(severites));
			// The reply's own exception is rethrown so that a rejected update also reaches the 400
			// path.
			if (response.getException() != null) {
				throw response.getException();
			}
		} catch (Exception e) {
			LOG.warn("cannot set trap define", e);
			throw new NetasBadRequestException("cannot set trap define");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * License upload. The inner try covers the send and any exception on the reply. The outer
	 * catch(Exception) also catches the NetasBadRequestException thrown by the inner catch, so
	 * read failures and processing failures both reach the client as "cannot read license file",
	 * while each is logged.
	 */
	@RequestMapping(value = "/arena/license", method = RequestMethod.POST)
	public ResponseEntity<String> uploadLicense(@RequestParam("file") MultipartFile file) {
		if (!file.isEmpty()) {
			try {
				byte[] bytes = file.getBytes();
				try {
					AddNewLicenseEvent event = new AddNewLicenseEvent(null);
					event.setStartup(true);
					event.setFileData(bytes);
					event = sendSynchronousEvent(event);
					if (event.getException() != null) {
						throw event.getException();
					}
				} catch (Exception e) {
					LOG.error("cannot upgrade license", e);
					throw new NetasBadRequestException("cannot upgrade license");
				}
				return new ResponseEntity<String>(HttpStatus.OK);
			} catch (Exception e) {
				LOG.warn("cannot read license file", e);
				throw new NetasBadRequestException("cannot read license file");
			}
		} else {
			throw new NetasBadRequestException("no content");
		}
	}

	/**
	 * Saves the SMTP settings from the body under the requesting user.
	 */
	@RequestMapping(value = "/arena/mail", method = RequestMethod.PUT)
	public ResponseEntity<Void> setArenaMailPreference(@RequestBody SmtpSettings setting) {
		PutSMTPSettingsEvent ev = new PutSMTPSettingsEvent();
		ev.setUser(jwtTokenUtil.getUserByHeader(request));
		ev.setSmtpSettings(setting);
		try {
			ev = (PutSMTPSettingsEvent) sendSynchronousEvent(ev);
			if (ev.getException() != null) {
				throw (ArenaException) ev.getException();
			}
		} catch (Exception e) {
			LOG.warn("cannot set smtp setting");
			throw new NetasBadRequestException("cannot set smtp setting");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * Checks the settings without saving them; unlike the get and put mail handlers, this event
	 * carries no user.
	 */
	@RequestMapping(value = "/arena/mail/test", method = RequestMethod.PUT)
	public ResponseEntity<Void> testArenaMailPreference(@RequestBody SmtpSettings setting) {
		CheckMailSettingsValidityEvent ev = new CheckMailSettingsValidityEvent(setting);
		try {
			ev = (CheckMailSettingsValidityEvent) sendSynchronousEvent(ev);
			if (ev.getException() != null) {
				throw (ArenaException) ev.getException();
			}

		} catch (Exception e) {
			LOG.warn("smtp setting tast failed");
			throw new NetasBadRequestException("smtp setting tast failed");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * The trap preference PUT goes through the same decode, whitelist and write path as the other
	 * arena sections.
	 */
	@RequestMapping(value = "/arena/trap", method = RequestMethod.PUT)
	public ResponseEntity<Void> setArenaTrapPreference(@RequestBody List<CommonReturn> list) {
		Map<String, String> valueMap = parseListToMap(list);
		valueMap = transforSplit(valueMap, false);
		if (!setArenaPrefernce(valueMap, TRAP_KEYSET)) {
			throw new NetasBadRequestException("set trap preference failed");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/arena/radius", method = RequestMethod.PUT)
	public ResponseEntity<Void> setArenaRadiusPreference(@RequestBody List<CommonReturn> list) {
		Map<String, String> valueMap = parseListToMap(list);
		valueMap = transforSplit(valueMap, false);
		if (!setArenaPrefernce(valueMap, RADIUS_KEYSET)) {
			throw new NetasBadRequestException("set radius preference failed");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/arena/redundant", method = RequestMethod.PUT)
	public ResponseEntity<Void> setArenaRedundantPreference(@RequestBody List<CommonReturn> list) {
		Map<String, String> valueMap = parseListToMap(list);
		valueMap = transforSplit(valueMap, false);
		if (!setArenaPrefernce(valueMap, REDUNDANT_KEYSET)) {
			throw new NetasBadRequestException("set redundant preference failed");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * Writes the crash-notification settings through the shared get/set event with Operation set.
	 */
	@RequestMapping(value = "/arena/crashNotify", method = RequestMethod.PUT)
	public ResponseEntity<Void> setArenaCrashNotifyPreference(@RequestBody CrashNotify notify) {
		GetSetCrashNotifyEvent ev = new GetSetCrashNotifyEvent();
		ev.setUser(jwtTokenUtil.getUserByHeader(request));
		ev.setOper(GetSetCrashNotifyEvent.Operation.set);
		ev.setCrashNotify(notify);
		try {
			ev = (GetSetCrashNotifyEvent) sendSynchronousEvent(ev);
			if (ev.getException() != null) {
				throw (ArenaException) ev.getException();
			}
		} catch (Exception e) {
			LOG.warn("cannot set crash notify setting");
			throw new NetasBadRequestException("set crash notify preference failed");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	private boolean setArenaPrefernce(Map<String, String> valueMap, Set<String> keySet) {
		for (Iterator<String> keyItr = valueMap.keySet().iterator(); keyItr.hasNext();) {
			String key = keyItr.next();
			String value = valueMap.get(key);
			if (StringUtil.isEmpty(value)) {
				return false;
			}
			// Lowercasing makes the check match "Port" as well as "port"; only parseability is
			// tested, not the numeric range.
			if (key.toLowerCase().contains("port")) {
				try {
					Integer.parseInt(value);
				} catch (NumberFormatException e) {
					LOG.warn("cannot parse preference value");
					return false;
				}
			}
			// The whitelist check comes after the value checks, so a key outside the set is
			// rejected only if its value passed them.
			if (!keySet.contains(key)) {
				return false;
			}
			try {
				sendSynchronousEvent(
						new PutArenaPreferenceEvent(key, value, jwtTokenUtil.getUserByHeader(request)));
			} catch (Exception e) {
				LOG.warn("cannot set preference value");
				return false;
			}
		}
		return true;
	}

	/**
	 * Controller monitoring preferences, read through getNetworkPreference, which skips keys that
	 * fail.
	 */
	@RequestMapping(value = "/network/controller", method = RequestMethod.GET)
	public ResponseEntity<Response> getNetworkControllerPreference() {
		Map<String, String> valueMap = getNetworkPreference(CONTROLLER_KEYSET);
		List<CommonReturn> result = parseMapToList(valueMap);
		return new ResponseEntity<Response>(new Response(result), HttpStatus.OK);
	}

	@RequestMapping(value = "/network/controller/account", method = RequestMethod.GET)
	public ResponseEntity<Response> getNetworkControllerAccountPreference() {
		Map<String, String> valueMap = getNetworkPreference(CONTROLLER_ACCOUNT_KEYSET);
		List<CommonReturn> result = parseMapToList(valueMap);
		return new ResponseEntity<Response>(new Response(result), HttpStatus.OK);
	}

	/**
	 * Starts a configuration backup even though the verb is GET. "new" sets onlyNew, and any other
	 * type backs up all devices.
	 */
	@RequestMapping(value = "/network/controller/backup/{type}", method = RequestMethod.GET)
	public ResponseEntity<Void> runControllerBackup(@PathVariable("type") String type) {
		BackupAllDeviceConfigEvent event = new BackupAllDeviceConfigEvent();
		if ("new".equals(type)) {
			event.setOnlyNew(true);
		}
		try {
			// The event is sent asynchronously, so 200 means only that it was handed off, not that
			// the backup finished.
			sendAsynchronousEvent(event);
		} catch (Exception ex) {
			LOG.warn("cannot get controller backup setting");
			throw new NetasBadRequestException("cannot get controller backup setting");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/network/profile/snmp/common", method = RequestMethod.GET)
	public ResponseEntity<Response> getNetworkSnmpCommonPreference() {
		Map<String, String> valueMap = getNetworkPreference(SNMP_KEYSET);
		List<CommonReturn> result = parseMapToList(valueMap);
		return new ResponseEntity<Response>(new Response(result), HttpStatus.OK);
	}

	/**
	 * Loads all SNMP profiles for the GET list and for the id lookup in deleteNetworkSnmpProfile.
	 * A failed send or an exception on the reply gives a 500.
	 */
	private List<SnmpProfile> getSnmpProfile() {
		ArenaEvent response = null;
		try {
			response = sendSynchronousEvent(new GetAllProfilesEvent());
			if (response.getException() != null) {
				throw response.getException();
			}
		} catch (Exception e) {
			LOG.warn("cannot get snmp profile");
			throw new NetasInternalServerException("cannot get snmp profile");
		}
		return ((GetAllProfilesEvent) response).getAllProfiles();
	}

	@RequestMapping(value = "/network/profile/snmp", method = RequestMethod.GET)
	public ResponseEntity<List<SnmpProfile>> getNetworkSnmpProfile() {
		List<SnmpProfile> allProfiles = getSnmpProfile();
		return new ResponseEntity<List<SnmpProfile>>(allProfiles, HttpStatus.OK);
	}

	/**
	 * Versions "v1", "v2" and "v1/v2" need both read and write community names. "v3" needs the
	 * user name, privacy protocol, privacy password, authentication protocol and authentication
	 * password. Any other version, null included, is rejected. Checks stop at the first empty
	 * field, and the message names that field.
	 */
	private void validSnmpProfile(SnmpProfile profile) {
		if ("v1".equals(profile.getVersion()) || "v1/v2".equals(profile.getVersion())
				|| "v2".equals(profile.getVersion())) {
			if (StringUtil.isEmpty(profile.getReadCommunityName())) {
				throw new NetasBadRequestException("read community is empty");
			}
			if (StringUtil.isEmpty(profile.getWriteCommunityName())) {
				throw new NetasBadRequestException("write community is empty");
			}
		} else {
			if ("v3".equals(profile.getVersion())) {
				if (StringUtil.isEmpty(profile.getUsername())) {
					throw new NetasBadRequestException("user name is empty");
				}
				if (StringUtil.isEmpty(profile.getPrivacyProtocol())) {
					throw new NetasBadRequestException("privacy protocol is empty");
				}
				if (StringUtil.isEmpty(profile.getPrivacyPassword())) {
					throw new NetasBadRequestException("privacy password is empty");
				}
				if (StringUtil.isEmpty(profile.getAuthenticationProtocol())) {
					throw new NetasBadRequestException("authentication protocol is empty");
				}
				if (StringUtil.isEmpty(profile.getAuthenticationPassword())) {
					throw new NetasBadRequestException("authentication password is empty");
				}
			} else {
				throw new NetasBadRequestException("wrong snmp version");
			}
		}
	}

	/**
	 * Validation runs before the event, so a profile that fails it never reaches the save. The
	 * save is asynchronous, so 201 does not confirm that the profile was stored.
	 */
	@RequestMapping(value = "/network/profile/snmp", method = RequestMethod.POST)
	public ResponseEntity<Void> addNetworkSnmpProfile(@RequestBody SnmpProfile profile) {
		validSnmpProfile(profile);
		try {
			sendAsynchronousEvent(new SaveSnmpProfileEvent(profile));
		} catch (Exception e) {
			LOG.warn("cannot add snmp profile " + profile.getProfileName());
			throw new NetasBadRequestException("cannot add snmp profile " + profile.getProfileName());
		}
		return new ResponseEntity<Void>(HttpStatus.CREATED);
	}

	/**
	 * Uses the same validation and asynchronous save as the add handler; the profile body is
	 * passed to SaveSnmpProfileEvent as received.
	 */
	@RequestMapping(value = "/network/profile/snmp/{id}", method = RequestMethod.PUT)
	public ResponseEntity<Void> modifyNetworkSnmpProfile(@PathVariable("id") long id,
			@RequestBody SnmpProfile profile) {
		validSnmpProfile(profile);
		try {
			sendAsynchronousEvent(new SaveSnmpProfileEvent(profile));
		} catch (Exception e) {
			LOG.warn("cannot modify snmp profile " + profile.getProfileName());
			throw new NetasBadRequestException("cannot modify snmp profile " + profile.getProfileName());
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * The path segment holds ";"-separated ids, and each is matched against the loaded profiles.
	 * Id "1" is always skipped, so profile 1 is never deleted here, and ids with no profile are
	 * ignored. "1;5;9" with only 5 existing deletes profile 5 alone; "1" by itself leaves the list
	 * empty and gives a 400.
	 */
	@RequestMapping(value = "/network/profile/snmp/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteNetworkSnmpProfile(@PathVariable("id") String idStr) {
		List<SnmpProfile> list = getSnmpProfile();
		List<SnmpProfile> profileList = new ArrayList<>();
		String[] idList = idStr.split(";");
		for (String id : idList) {
			if (id.equals("1")) {
				continue;
			}
			for (SnmpProfile profile : list) {
				// The id is parsed on every comparison; the inner loop stops at the first profile
				// with that id.
				if (profile.getId() == Long.parseLong(id)) {
					profileList.add(profile);
					break;
				}
			}
		}
		if (profileList.size() == 0) {
			LOG.warn("raw snmp profiles not exist");
			throw new NetasBadRequestException("raw snmp profiles not exist");
		}
		SyncDeleteSnmpProfileEvent ev = new SyncDeleteSnmpProfileEvent();
		ev.setSnmpProfiles(profileList);
		try {
			// Deletion is synchronous here, unlike the asynchronous save, so an exception on the
			// reply can be reported as a 400.
			ArenaEvent response = sendSynchronousEvent(ev);
			if (response.getException() != null) {
				throw response.getException();
			}
		} catch (Exception e) {
			LOG.warn("cannot delete snmp profiles");
			throw new NetasBadRequestException("cannot delete snmp profiles");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * Loads all username/password profiles and keeps only those typed WMI_PROFILE, casting each to
	 * WMIProfile. A null or empty reply list gives an empty list; a failed load gives a 500.
	 */
	private List<WMIProfile> getWMIProfile() {
		ArenaEvent response;
		try {
			response = sendSynchronousEvent(new GetAllUsernamePasswordProfilesEvent());
			if (response.getException() != null) {
				throw response.getException();
			}
		} catch (Exception e) {
			LOG.warn("cannot load WMI Profile");
			throw new NetasInternalServerException("cannot load WMI Profile");
		}
		List<WMIProfile> allUserPwdProfiles = new ArrayList<WMIProfile>();
		List<UsernamePasswordProfile> allUsernamePasswordProfiles = ((GetAllUsernamePasswordProfilesEvent) response)
				.getAllUsernamePasswordProfiles();
		if (allUsernamePasswordProfiles != null && !allUsernamePasswordProfiles.isEmpty()) {
			for (UsernamePasswordProfile usernamePasswordProfile : allUsernamePasswordProfiles) {
				if (DeviceProfileType.WMI_PROFILE.equals(usernamePasswordProfile.getProfileType())) {
					allUserPwdProfiles.add((WMIProfile) usernamePasswordProfile);
				}
			}
		}
		return allUserPwdProfiles;
	}

	/**
	 * Returns the WMI profiles filtered by getWMIProfile.
	 */
	@RequestMapping(value = "/network/profile/wmi", method = RequestMethod.GET)
	public ResponseEntity<List<WMIProfile>> getNetworkWMIProfile() {
		List<WMIProfile> allUserPwdProfiles = getWMIProfile();
		if (allUserPwdProfiles == null) {
			throw new NetasBadRequestException("cannot get all WMI profile");
		}
		return new ResponseEntity<List<WMIProfile>>(allUserPwdProfiles, HttpStatus.OK);
	}

	/**
	 * Saves synchronously and returns the saved profile taken from the reply, with status 201.
	 */
	@RequestMapping(value = "/network/profile/wmi", method = RequestMethod.POST)
	public ResponseEntity<WMIProfile> addNetworkWMIProfile(@RequestBody WMIProfile profile) {
		SaveUsernamePasswordProfileEvent saveUsernamePasswordProfileEvent = new SaveUsernamePasswordProfileEvent(
				profile);
		WMIProfile result = null;
		try {
			SaveUsernamePasswordProfileEvent response = (SaveUsernamePasswordProfileEvent) sendSynchronousEvent(
					saveUsernamePasswordProfileEvent);
			if (response.getException() != null) {
				throw response.getException();
			}
			// The reply's profile is cast to WMIProfile; a different subtype would throw
			// ClassCastException and end in the 400 below.
			result = (WMIProfile) response.getUsernamePasswordProfile();
		} catch (Exception e) {
			LOG.warn("cannot add WMI profile " + profile.getProfileName());
			throw new NetasBadRequestException("cannot add WMI profile " + profile.getProfileName());
		}
		return new ResponseEntity<WMIProfile>(result, HttpStatus.CREATED);
	}

	/**
	 * Follows the same save path as the add handler and also answers 201 with the saved profile.
	 */
	@RequestMapping(value = "/network/profile/wmi/{id}", method = RequestMethod.PUT)
	public ResponseEntity<WMIProfile> updateNetworkWMIProfile(@PathVariable("id") long id,
			@RequestBody WMIProfile profile) {
		SaveUsernamePasswordProfileEvent saveUsernamePasswordProfileEvent = new SaveUsernamePasswordProfileEvent(
				profile);
		WMIProfile result = null;
		try {
			SaveUsernamePasswordProfileEvent response = (SaveUsernamePasswordProfileEvent) sendSynchronousEvent(
					saveUsernamePasswordProfileEvent);
			if (response.getException() != null) {
				throw response.getException();
			}
			result = (WMIProfile) response.getUsernamePasswordProfile();
		} catch (Exception e) {
			LOG.warn("cannot modify wmi profile " + profile.getProfileName());
			throw new NetasBadRequestException("cannot modify wmi profile " + profile.getProfileName());
		}
		return new ResponseEntity<WMIProfile>(result, HttpStatus.CREATED);
	}

	/**
	 * Same ";"-separated id matching as the SNMP delete, except that no id is skipped.
	 */
	@RequestMapping(value = "/network/profile/wmi/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteNetworkWMIProfile(@PathVariable("id") String idStr) {
		List<WMIProfile> lists = getWMIProfile();
		List<UsernamePasswordProfile> profileList = new ArrayList<>();
		String[] idList = idStr.split(";");
		for (String id : idList) {
			for (WMIProfile profile : lists) {
				if (profile.getId() == Long.parseLong(id)) {
					profileList.add(profile);
					break;
				}
			}
		}
		if (profileList.size() == 0) {
			LOG.warn("raw WMI profiles not exist");
			throw new NetasBadRequestException("raw WMI profiles not exist");
		}
		try {
			ArenaEvent response = sendSynchronousEvent(new DeleteUsernamePasswordProfileEvent(profileList));
			if (response.getException() != null) {
				throw response.getException();
			}
		} catch (Exception e) {
			LOG.warn("cannot delelte WMI profiles");
			throw new NetasBadRequestException("cannot delte WMI profile");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * Configuration-manager preferences, read through getNetworkPreference.
	 */
	@RequestMapping(value = "/network/config", method = RequestMethod.GET)
	public ResponseEntity<Response> getNetworkConfigPreference() {
		Map<String, String> valueMap = getNetworkPreference(CONFIG_KEYSET);
		List<CommonReturn> result = parseMapToList(valueMap);
		return new ResponseEntity<Response>(new Response(result), HttpStatus.OK);
	}

	/**
	 * After the encoded preferences, adds an "autoDiscovery" entry set to "true" or "false" from
	 * the discovery status. That name has no dots and is not encoded. If the status call fails,
	 * the whole request fails even though the preferences were read.
	 */
	@RequestMapping(value = "/network/discovery", method = RequestMethod.GET)
	public ResponseEntity<Response> getNetworkDiscoveryPreference() {
		Map<String, String> valueMap = getNetworkPreference(DISCOVERY_KEYSET);
		List<CommonReturn> result = parseMapToList(valueMap);
		try {
			GetDiscoveryStatusEvent gdse = (GetDiscoveryStatusEvent) sendSynchronousEvent(
					new GetDiscoveryStatusEvent());
			result.add(new CommonReturn("autoDiscovery", Boolean.toString(gdse.isDiscoveryRunning())));
		} catch (Exception e) {
			LOG.warn("cannot get auto discovery status");
			throw new NetasBadRequestException("cannot get auto discovery value");
		}
		return new ResponseEntity<Response>(new Response(result), HttpStatus.OK);
	}

	/**
	 * Empty or missing "act" gives a 400. Boolean.parseBoolean is true only for "true" in any
	 * case, so "TRUE" starts discovery, while "yes" or "1" stops it. Both events are asynchronous.
	 */
	@RequestMapping(value = "/network/discovery/runOrStop", method = RequestMethod.POST)
	public ResponseEntity<Void> runDiscovery(@RequestBody Map<String, String> valueMap) {
		String rawValue = valueMap.get("act");
		if (StringUtil.isEmpty(rawValue)) {
			throw new NetasBadRequestException("cannot trigger auto discovery");
		}
		boolean action = Boolean.parseBoolean(rawValue);
		if (action) {
			try {
				sendAsynchronousEvent(new StartDiscoveryEvent());
			} catch (Exception e) {
				LOG.warn("cannot start disocvery");
				throw new NetasBadRequestException("cannot start disocvery");
			}
		} else {
			try {
				sendAsynchronousEvent(new StopDiscoveryEvent());
			} catch (Exception e) {
				LOG.warn("cannot stop disocvery");
				throw new NetasBadRequestException("cannot stop disocvery");
			}
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * Status polling preferences, encoded for the client like every other section.
	 */
	@RequestMapping(value = "/network/discovery/polling", method = RequestMethod.GET)
	public ResponseEntity<Response> getNetworkDiscoveryPollingPreference() {
		Map<String, String> valueMap = getNetworkPreference(POLLING_KEYSET);
		List<CommonReturn> result = parseMapToList(valueMap);
		return new ResponseEntity<Response>(new Response(result), HttpStatus.OK);
	}

	@RequestMapping(value = "/network/discovery/subnet", method = RequestMethod.GET)
	public ResponseEntity<Response> getNetworkSubnetPreference() {
		Map<String, String> valueMap = getNetworkPreference(SUBNET_KEYSET);
		List<CommonReturn> result = parseMapToList(valueMap);
		return new ResponseEntity<Response>(new Response(result), HttpStatus.OK);
	}

	@RequestMapping(value = "/network/syslog", method = RequestMethod.GET)
	public ResponseEntity<Response> getNetworkSyslogPreference() {
		Map<String, String> valueMap = getNetworkPreference(SYSLOG_KEYSET);
		List<CommonReturn> result = parseMapToList(valueMap);
		return new ResponseEntity<Response>(new Response(result), HttpStatus.OK);
	}

	@RequestMapping(value = "/network/tftp", method = RequestMethod.GET)
	public ResponseEntity<Response> getNetworkTFTPPreference() {
		Map<String, String> valueMap = getNetworkPreference(TFTP_KEYSET);
		List<CommonReturn> result = parseMapToList(valueMap);
		return new ResponseEntity<Response>(new Response(result), HttpStatus.OK);
	}

	@RequestMapping(value = "/network/web", method = RequestMethod.GET)
	public ResponseEntity<Response> getNetworkWebPreference() {
		Map<String, String> valueMap = getNetworkPreference(WEB_KEYSET);
		List<CommonReturn> result = parseMapToList(valueMap);
		return new ResponseEntity<Response>(new Response(result), HttpStatus.OK);
	}

	/**
	 * Adds the integer dst value to the current hour of a Calendar and returns the result,
	 * formatted as "yyyy-MM-dd HH:mm:ss", under "time" next to the encoded dst entry. The default
	 * lenient Calendar carries overflow into the next day: 22:10 plus 3 becomes 01:10 on the
	 * following date.
	 */
	@RequestMapping(value = "/network/time", method = RequestMethod.GET)
	public ResponseEntity<Response> getNetworkTimePreference() {
		Map<String, String> valueMap = getNetworkPreference(TIME_KEYSET);
		Calendar cal = Calendar.getInstance();
		// getNetworkPreference returns encoded names, so the dst key has to be looked up in its
		// underscore form.
		String delay = valueMap.get("ae_galdetor_arena_networkManager_dst");
		try {
			// A missing value makes parseInt(null) throw, and a non-integer value throws too; both
			// are swallowed, so the current time is returned unchanged.
			Integer delayInt = Integer.parseInt(delay);
			cal.set(Calendar.HOUR_OF_DAY, cal.getTime().getHours() + delayInt.intValue());
		} catch (Exception e) {
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		valueMap.put("time", format.format(cal.getTime()));
		List<CommonReturn> result = parseMapToList(valueMap);
		return new ResponseEntity<Response>(new Response(result), HttpStatus.OK);
	}

	/**
	 * Sends one GetNetworkmanagerPreferenceEvent per key. Unlike getArenaPreferenceValue, a
	 * failing key is only logged and left out, so the response can hold fewer entries than the key
	 * set.
	 */
	private Map<String, String> getNetworkPreference(Set<String> keySet) {
		Map<String, String> valueMap = new HashMap<>(1);
		for (String key : keySet) {
			try {
				GetNetworkmanagerPreferenceEvent response = (GetNetworkmanagerPreferenceEvent) sendSynchronousEvent(
						new GetNetworkmanagerPreferenceEvent(key, jwtTokenUtil.getUserByHeader(request)));
				valueMap.put(key, response.getValue());
			} catch (Exception e) {
				LOG.warn("cannot get network preference by key" + key);
			}
		}
		return transforSplit(valueMap, true);
	}

	/**
	 * Saves the controller keys first. Then, for monitorAC and for acBackupAction when each is
	 * present in the body, it sends a separate asynchronous TriggerMonitorEvent. A trigger failure
	 * gives a 500 after the preferences were already saved.
	 */
	@RequestMapping(value = "/network/controller", method = RequestMethod.PUT)
	public ResponseEntity<Void> setNetworkControllerPreference(@RequestBody List<CommonReturn> list) {
		Map<String, String> valueMap = parseListToMap(list);
		valueMap = transforSplit(valueMap, false);
		if (!setNetworkPreference(valueMap, CONTROLLER_KEYSET)) {
			throw new NetasBadRequestException("controller preference key error");
		}
		// The lookup uses the dotted key because valueMap was decoded above.
		String monitorValue = valueMap
				.get("ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.monitorAC");
		if (monitorValue != null) {
			try {
				TriggerMonitorEvent event = new TriggerMonitorEvent();
				event.setACMonitor(monitorValue);
				sendAsynchronousEvent(event);
			} catch (Exception e) {
				LOG.warn("cannot trigger controller montior");
				throw new NetasInternalServerException("cannot trigger controller montior");
			}
		}
		String backupValue = valueMap
				.get("ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.acBackupAction");
		if (backupValue != null) {
			try {
				TriggerMonitorEvent event = new TriggerMonitorEvent();
				event.setACBackup(backupValue);
				sendAsynchronousEvent(event);
			} catch (Exception e) {
				LOG.warn("cannot trigger controller backup");
				throw new NetasInternalServerException("cannot trigger controller backup");
			}
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * Both entries must be present. Only null is rejected here, so an empty string passes this
	 * check.
	 */
	@RequestMapping(value = "/network/controller/account", method = RequestMethod.PUT)
	public ResponseEntity<Void> setNetworkControllerAccountPreference(@RequestBody List<CommonReturn> list) {
		Map<String, String> valueMap = parseListToMap(list);
		valueMap = transforSplit(valueMap, false);
		String user = valueMap.get("ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.user");
		String pwd = valueMap.get("ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.pwd");
		if (user == null || pwd == null) {
			throw new NetasBadRequestException("controller account or password is emtpy");
		}
		// The user is written before the password, so if the second write fails, the new user name
		// stays saved.
		try {
			sendSynchronousEvent(new PutNetworkmanagerPreferenceEvent(
					"ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.user", user,
					jwtTokenUtil.getUserByHeader(request)));
		} catch (Exception e) {
			throw new NetasBadRequestException("cannot update controller account");
		}
		try {
			sendSynchronousEvent(new PutNetworkmanagerPreferenceEvent(
					"ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.pwd", pwd,
					jwtTokenUtil.getUserByHeader(request)));
		} catch (Exception e) {
			throw new NetasBadRequestException("cannot update controller password");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * SNMP discovery defaults go through setNetworkPreference; a key containing "port" must hold
	 * an integer.
	 */
	@RequestMapping(value = "/network/profile/snmp/common", method = RequestMethod.PUT)
	public ResponseEntity<Void> setNetworkProfileSnmpCommonPreference(@RequestBody List<CommonReturn> list) {
		Map<String, String> valueMap = parseListToMap(list);
		valueMap = transforSplit(valueMap, false);
		if (!setNetworkPreference(valueMap, SNMP_KEYSET)) {
			throw new NetasBadRequestException("SNMP common preference error");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/network/config", method = RequestMethod.PUT)
	public ResponseEntity<Void> setNetworkConfigPreference(@RequestBody List<CommonReturn> list) {
		Map<String, String> valueMap = parseListToMap(list);
		valueMap = transforSplit(valueMap, false);
		if (!setNetworkPreference(valueMap, CONFIG_KEYSET)) {
			throw new NetasBadRequestException("config preference error");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * seedDevice may be empty, but otherwise it must be a valid IP. Both extra checks run before
	 * anything is written.
	 */
	@RequestMapping(value = "/network/discovery", method = RequestMethod.PUT)
	public ResponseEntity<Void> setNetworkDiscoveryPreference(@RequestBody List<CommonReturn> list) {
		Map<String, String> valueMap = parseListToMap(list);
		valueMap = transforSplit(valueMap, false);
		if (valueMap.containsKey("ae.galdetor.arena.anm.server.discovery.engine.seedDevice")) {
			String value = valueMap.get("ae.galdetor.arena.anm.server.discovery.engine.seedDevice");
			if (!StringUtil.isEmpty(value) && !IPUtil.isValidIP(value)) {
				LOG.warn("seed device is not valid");
				throw new NetasBadRequestException("seed device is not valid");
			}
		}
		if (valueMap.containsKey("ae.galdetor.arena.networkManager.mapping.preferences.excludeDevices")) {
			String value = valueMap.get("ae.galdetor.arena.networkManager.mapping.preferences.excludeDevices");
			if (StringUtil.isEmpty(value)) {
				throw new NetasBadRequestException("exlucde devices is empty");
			}
			String[] valuePart = value.split("#");
			if (Boolean.parseBoolean(valuePart[0])) {
				// With a true flag and no "#" part there is no index 1, so the value is rejected.
				if (valuePart.length < 2) {
					throw new NetasBadRequestException("eclucde device is invalid");
				}
				String[] ipPart = valuePart[1].split(",");
				for (String ip : ipPart) {
					if (!IPUtil.isValidIP(ip)) {
						throw new NetasBadRequestException("eclucde device is invalid");
					}
				}
			}
		}
		// Keys outside DISCOVERY_KEYSET are skipped silently by setNetworkPreference rather than
		// failing the request.
		if (!setNetworkPreference(valueMap, DISCOVERY_KEYSET)) {
			throw new NetasBadRequestException("update discovery preference error");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * Every value except deviceDownNotify must parse as an integer; a null or empty value fails
	 * with a 400 before anything is written.
	 */
	@RequestMapping(value = "/network/discovery/polling", method = RequestMethod.PUT)
	public ResponseEntity<Void> setNetworkDiscoveryPollingPreference(@RequestBody List<CommonReturn> list) {
		Map<String, String> valueMap = parseListToMap(list);
		valueMap = transforSplit(valueMap, false);
		for (Iterator<String> keyItr = valueMap.keySet().iterator(); keyItr.hasNext();) {
			String key = keyItr.next();
			if ("ae.galdetor.arena.networkManager.mapping.deviceDownNotify".equals(key)) {
				continue;
			}
			String value = valueMap.get(key);
			try {
				Integer.parseInt(value);
			} catch (NumberFormatException e) {
				LOG.warn("cannot parse polling value");
				throw new NetasBadRequestException("cannot parse polling value");
			}
		}
		// An empty deviceDownNotify is removed because setNetworkPreference returns false on any
		// empty value. A blank notify field therefore leaves the stored value unchanged instead of
		// failing the request.
		if (StringUtil
				.isEmpty(valueMap.get("ae.galdetor.arena.networkManager.mapping.deviceDownNotify"))) {
			valueMap.remove("ae.galdetor.arena.networkManager.mapping.deviceDownNotify");
		}
		if (!setNetworkPreference(valueMap, POLLING_KEYSET)) {
			throw new NetasBadRequestException("cannot update polling preference");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * Subnet preferences go through the shared network write path with SUBNET_KEYSET as the
	 * whitelist.
	 */
	@RequestMapping(value = "/network/discovery/subnet", method = RequestMethod.PUT)
	public ResponseEntity<Void> setNetworkDiscoverySubnetPreference(@RequestBody List<CommonReturn> list) {
		Map<String, String> valueMap = parseListToMap(list);
		valueMap = transforSplit(valueMap, false);
		if (!setNetworkPreference(valueMap, SUBNET_KEYSET)) {
			throw new NetasBadRequestException("cannot update subnet preference");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/network/syslog", method = RequestMethod.PUT)
	public ResponseEntity<Void> setNetworkSyslogPreference(@RequestBody List<CommonReturn> list) {
		Map<String, String> valueMap = parseListToMap(list);
		valueMap = transforSplit(valueMap, false);
		if (!setNetworkPreference(valueMap, SYSLOG_KEYSET)) {
			throw new NetasBadRequestException("cannot update syslog preference");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/network/tftp", method = RequestMethod.PUT)
	public ResponseEntity<Void> setNetworkTftpPreference(@RequestBody List<CommonReturn> list) {
		Map<String, String> valueMap = parseListToMap(list);
		valueMap = transforSplit(valueMap, false);
		if (!setNetworkPreference(valueMap, TFTP_KEYSET)) {
			throw new NetasBadRequestException("cannot update tftp preference");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/network/web", method = RequestMethod.PUT)
	public ResponseEntity<Void> setNetworkWebPreference(@RequestBody List<CommonReturn> list) {
		Map<String, String> valueMap = parseListToMap(list);
		valueMap = transforSplit(valueMap, false);
		if (!setNetworkPreference(valueMap, WEB_KEYSET)) {
			throw new NetasBadRequestException("cannot update web preference");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/network/time", method = RequestMethod.PUT)
	public ResponseEntity<Void> setNetworkTimePreference(@RequestBody List<CommonReturn> list) {
		Map<String, String> valueMap = parseListToMap(list);
		valueMap = transforSplit(valueMap, false);
		if (!setNetworkPreference(valueMap, TIME_KEYSET)) {
			throw new NetasBadRequestException("cannot update time preference");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * Differs from setArenaPrefernce. Keys outside keySet are skipped rather than failing, a
	 * non-integer "port" value or a failed send throws a 400 directly, and false is returned only
	 * for an empty value. Keys containing "portcheck" are exempt from the integer check. Entries
	 * written before a failure stay written.
	 */
	private boolean setNetworkPreference(Map<String, String> valueMap, Set<String> keySet) {
		for (Iterator<String> keyItr = valueMap.keySet().iterator(); keyItr.hasNext();) {
			String key = keyItr.next();
			String value = valueMap.get(key);
			if (StringUtil.isEmpty(value)) {
				return false;
			}
			if (key.toLowerCase().contains("port") && !key.toLowerCase().contains("portcheck")) {
				try {
					Integer.parseInt(value);
				} catch (NumberFormatException e) {
					LOG.warn("parse preference value failed");
					throw new NetasBadRequestException("parse preference value failed");
				}
			}
			if (keySet.contains(key)) {
				try {
					sendSynchronousEvent(new PutNetworkmanagerPreferenceEvent(key, value,
							jwtTokenUtil.getUserByHeader(request)));
				} catch (Exception e) {
					LOG.warn("cannot set network preference " + key);
					throw new NetasBadRequestException("cannot set network preference " + key);
				}
			}
		}
		return true;
	}

	/**
	 * The {searchKeywords:.+} pattern keeps dots in a keyword, such as an IP address, which
	 * Spring's suffix matching would otherwise cut off as a file extension.
	 */
	@RequestMapping(value = "/pagination/snmp/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<SnmpProfile>> getSnmpProfilesByPagination(
			@PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("page") int page,
			@PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy, @PathVariable("searchColumn") String searchColumn,
			@PathVariable("searchKeywords") String searchKeywords) {
		// Check parameters are valid or not
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.SNMP_PROFILE, orderBy, orderColumnName,
				searchColumn, searchKeywords);
		// ParameterVerifyUtil returns null when the parameters are acceptable, and otherwise a
		// message that becomes the 400 text.
		if (verifyResult != null) {
			throw new NetasBadRequestException(verifyResult);
		}
		Response<SnmpProfile> response = null;
		List<SnmpProfile> list = null;
		try {
			// queryTotalCountStr has the form "flag_count". "true_0" asks for a fresh total, and
			// "false_120" passes 120 as the cached total. A string without "_" fails on
			// condition[1] and becomes the generic 400.
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
			GetSnmpProfilesPaginationEvent event = new GetSnmpProfilesPaginationEvent(queryTotalCount, totalCountCache,
					page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
			event = (GetSnmpProfilesPaginationEvent) sendSynchronousEvent(event);
			list = (List) event.getResult();
			response = new Response<>(list);
			// The Pagination echoes the inputs, blanks the "none" search column, and carries the
			// total the event reports, which the client can send back as the cached count.
			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy,
					searchColumn.equals("none") ? "" : searchColumn, searchKeywords, event.getTotalCountCache());
			response.setPagination(pagination);
		} catch (Exception e) {
			LOG.error("Cannot get SNMP profile information");
			throw new NetasBadRequestException("Cannot get SNMP profile information");
		}
		return new ResponseEntity<>(response, HttpStatus.OK);
	}

	@RequestMapping(value = "/pagination/snmp/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<SnmpProfile>> getSnmpProfilesByPaginationWithoutSearch(
			@PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("page") int page,
			@PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy) {
		// Delegates with search column "none" and empty keywords; the Pagination then reports an
		// empty search column.
		return getSnmpProfilesByPagination(queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
	}

	@RequestMapping(value = "/pagination/globalThreshold/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<AcGlobalThreshold>> getGlobalThresholdByPagination(
			@PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("page") int page,
			@PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy, @PathVariable("searchColumn") String searchColumn,
			@PathVariable("searchKeywords") String searchKeywords) {
		// Check parameters are valid or not
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.GLOBAL_THRESHOLD, orderBy,
				orderColumnName, searchColumn, searchKeywords);
		if (verifyResult != null) {
			throw new NetasBadRequestException(verifyResult);
		}
		Response<AcGlobalThreshold> response = null;
		// For a severity search the keywords take "op_value". The second "_"-separated part is
		// parsed as a double and truncated, so "x_3.7" yields 3 and passes, while "x_7" or "x_-1"
		// fails. The check only validates; the keywords go to the event unchanged.
		if (searchColumn.equals("severity")) {
			String[] searchItem = searchKeywords.split("_");
			int severity = 0;
			try {
				severity = (int) Double.parseDouble(searchItem[1]);
				// The exception thrown here is caught by the catch below and rethrown with the
				// same message, so a missing "_" or a non-numeric value gives the same 400.
				if (severity < 0 || severity > 6) {
					throw new NetasBadRequestException("severity value must between 0 and 6");
				}
			} catch (Exception e) {
				throw new NetasBadRequestException("severity value must between 0 and 6");
			}
		}
		List<AcGlobalThreshold> list = null;
		try {
			// Uses the same "flag_count" parsing as the SNMP listing, with the same 400 when the
			// "_" is missing.
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
			GetThresholdsPaginationEvent event = new GetThresholdsPaginationEvent(queryTotalCount, totalCountCache,
					page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
			event = (GetThresholdsPaginationEvent) sendSynchronousEvent(event);
			list = (List) event.getResult();
			response = new Response<>(list);
			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy,
					searchColumn.equals("none") ? "" : searchColumn, searchKeywords, event.getTotalCountCache());
			response.setPagination(pagination);
		} catch (Exception e) {
			LOG.error("Cannot get AC global threshold information");
			throw new NetasBadRequestException("Cannot get AC global threshold information");
		}
		return new ResponseEntity<>(response, HttpStatus.OK);
	}

	@RequestMapping(value = "/pagination/globalThreshold/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<AcGlobalThreshold>> getGlobalThresholdByPaginationWithoutSearch(
			@PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("page") int page,
			@PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy) {
		// Delegates with search column "none" and empty keywords, so the severity check is never
		// reached.
		return getGlobalThresholdByPagination(queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
	}
}
