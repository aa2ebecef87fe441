/*
 * Spring REST controller that reads and writes system preferences, trap and MIB definitions,
 * license, mail, crash-notify, SNMP/WMI profiles, discovery and periodic-check data by sending
 * events through the inherited sendSynchronousEvent and sendAsynchronousEvent calls and turning
 * their replies into HTTP responses. Preference endpoints come in GET/PUT pairs that share one of
 * the static key sets, which lists the preference keys that pair may touch. transforSplit links
 * them: GET results leave with dots turned into underscores, and PUT bodies must come back in that
 * form so they can be restored before the key-set check. Failures surface as BadRequestException,
 * InternalServerException or NetasInternalServerException.
 */
package com.galretra;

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
import ae.galdetor.arena.networkManager.common.event.preferences.AccessPeriodicCheckEvent;
import ae.galdetor.arena.networkManager.common.event.preferences.GetNetworkmanagerPreferenceEvent;
import ae.galdetor.arena.networkManager.common.event.preferences.PeriodicCheckEnum;
import ae.galdetor.arena.networkManager.common.event.preferences.PutNetworkmanagerPreferenceEvent;
import ae.galdetor.arena.networkManager.db.model.AcPeriodicCheck;
import ae.galdetor.arena.networkManager.db.model.DeviceProfileType;
import ae.galdetor.arena.networkManager.db.model.SnmpProfile;
import ae.galdetor.arena.networkManager.db.model.UsernamePasswordProfile;
import ae.galdetor.arena.networkManager.db.model.WMIProfile;

import com.galretra.ecview.pro.license.core.GalreTraProduct;
import com.galretra.ecview.pro.license.core.ProductLicenseInfo;
import com.galretra.exception.BadRequestException;
import com.galretra.exception.InternalServerException;
import com.galretra.exception.NetasInternalServerException;
import com.galretra.model.FunctionController;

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

@RestController
@RequestMapping("/data/system/preference")
public class PreferenceRestController extends FunctionController {
	private static Log LOG = LogFactory.getLog(PreferenceRestController.class);

	/**
	 * Key set for the arena database backup and purger preferences, shared by the /arena/backupDB
	 * GET and PUT handlers; setArenaPrefernce refuses any PUT key not listed here.
	 */
	private static final Set<String> DATABASE_KEYSET = new HashSet<String>(
			Arrays.asList("ae.galdetor.arena.preferences.db.backup.enabled",
					"ae.galdetor.arena.preferences.db.backup.scheduler.daily",
					"ae.galdetor.arena.preferences.db.backup.scheduler.weekly",
					"ae.galdetor.arena.preferences.db.backup.scheduler.monthly",
					"ae.galdetor.arena.preferences.db.backup.scheduler.monthly",
					"ae.galdetor.arena.preferences.db.backup.scheduler", "ae.galdetor.arena.preferences.db.purger"));
	/**
	 * Key set for event viewer history purging; getArenaPreferenceValue fetches each key with its
	 * own synchronous event, so the GET costs one round trip per entry.
	 */
	private static final Set<String> EVENT_KEYSET = new HashSet<String>(
			Arrays.asList("ae.galdetor.arena.platform.eventViewer.preferences.purgerHistoryOption",
					"ae.galdetor.arena.platform.eventViewer.preferences.maxHistoryRecords",
					"ae.galdetor.arena.platform.eventViewer.preferences.maxNoOfDays"));
	/**
	 * Key set built from DDEConstants entries rather than literals; any key whose lowercase text
	 * contains "port" must also parse as an integer when written through setArenaPrefernce.
	 */
	private static final Set<String> TRAP_KEYSET = new HashSet<String>(
			Arrays.asList(DDEConstants.PREFERENCE_SNMP_TRAP_PORT, DDEConstants.PREFERENCE_SNMP_COMMUNITY));
	/**
	 * RADIUS keys; authPort contains "port" once lowercased, so a PUT value such as "1812" passes
	 * the integer check while "abc" makes setArenaPrefernce return false.
	 */
	private static final Set<String> RADIUS_KEYSET = new HashSet<String>(
			Arrays.asList("ae.galdetor.arena.preferences.radius.serverEnable",
					"ae.galdetor.arena.preferences.radius.serverIp", "ae.galdetor.arena.preferences.radius.authPort",
					"ae.galdetor.arena.preferences.radius.shareKey"));
	private static final Set<String> REDUNDANT_KEYSET = new HashSet<String>(
			Arrays.asList("ae.galdetor.arena.redundant.master", "ae.galdetor.arena.redundant.slave"));
	/**
	 * Controller monitoring keys; after a successful PUT, the monitorAC and acBackupAction values
	 * also trigger TriggerMonitorEvent in setNetworkControllerPreference.
	 */
	private static final Set<String> CONTROLLER_KEYSET = new HashSet<String>(Arrays.asList(
			"ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.ApStatusPollingTime",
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
	 * Read by the controller account GET only; the matching PUT writes the user and pwd keys
	 * directly by name instead of consulting this set.
	 */
	private static final Set<String> CONTROLLER_ACCOUNT_KEYSET = new HashSet<String>(
			Arrays.asList("ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.user",
					"ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.pwd"));
	private static final Set<String> SNMP_KEYSET = new HashSet<String>(
			Arrays.asList(DDEConstants.PREFERENCE_DISCOVERY_SNMP_PORT_NO,
					DDEConstants.PREFERENCE_DISCOVERY_SNMP_MAX_RETRIES,
					DDEConstants.PREFERENCE_DISCOVERY_SNMP_TIMEOUT));
	/**
	 * Configuration manager purge and script-keyword keys, read and written through the
	 * network-manager preference events.
	 */
	private static final Set<String> CONFIG_KEYSET = new HashSet<String>(Arrays.asList(
			"ae.galdetor.arena.networkManager.configurationManager.preferences.purge.noOfCofig",
			"ae.galdetor.arena.networkManager.configurationManager.preferences.purge.noOfFirwmare",
			"ae.galdetor.arena.networkManager.configurationManager.preferences.scriptKeywords"));
	/**
	 * Discovery keys; the identification portcheck entry contains "port" but is not a number,
	 * which is why setNetworkPreference exempts keys containing "portcheck" from its integer
	 * parse.
	 */
	private static final Set<String> DISCOVERY_KEYSET = new HashSet<String>(
			Arrays.asList("ae.galdetor.arena.anm.server.discovery.engine.seedDevice",
					"ae.galdetor.arena.networkManager.mapping.snmp",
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
	 * Polling keys; the PUT handler requires every value except deviceDownNotify to parse as an
	 * integer before anything is written.
	 */
	private static final Set<String> POLLING_KEYSET = new HashSet<String>(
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
	private static final Set<String> SUBNET_KEYSET = new HashSet<String>(
			Arrays.asList("ae.galdetor.arena.anm.server.discovery.engine.preferences.autoAddSubnet",
					"ae.galdetor.arena.anm.server.discovery.engine.preferences.autoManageSubnet"));
	private static final Set<String> SYSLOG_KEYSET = new HashSet<String>(
			Arrays.asList("ae.galdetor.arena.networkManager.platform.syslog.preferences.purgerHistoryOption",
					"ae.galdetor.arena.networkManager.platform.syslog.preferences.maxHistoryRecords",
					"ae.galdetor.arena.networkManager.platform.syslog.preferences.maxNoOfDays"));
	private static final Set<String> TFTP_KEYSET = new HashSet<String>(
			Arrays.asList("ae.galdetor.arena.networkManager.tftp.allowedIPs",
					"ae.galdetor.arena.networkManager.tftp.threadPoolMaxSize",
					"ae.galdetor.arena.networkManager.tftp.overwriteFiles"));
	private static final Set<String> WEB_KEYSET = new HashSet<String>(
			Arrays.asList("ae.galdetor.arena.networkManager.platform.http.preference.port"));
	private static final Set<String> TIME_KEYSET = new HashSet<String>(
			Arrays.asList("ae.galdetor.arena.networkManager.dst"));
	/**
	 * Periodic-check keys; acPeriodicAction is also forwarded to TriggerMonitorEvent after a
	 * successful PUT.
	 */
	private static final Set<String> PERIODIC_CHECK_KEYSET = new HashSet<String>(
			Arrays.asList("ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.acPeriodicAction",
					"ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.acPeriodicCheckInterval",
					"ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.acIntensivePeriodicCheckInterval",
					"ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.acPeriodicCheckCount",
					"ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.acPeriodicCheckThreshold"));

	/**
	 * Renames every key of args into a new map, leaving values untouched. With direction true, "_"
	 * first becomes "@" and then each "." becomes "_", so "a.b_c" turns into "a.b@c" and then
	 * "a_b@c". With direction false the steps run in reverse order: "a_b@c" becomes "a.b@c" and
	 * then "a.b_c". The round trip restores a key only when the original contains no "@", because
	 * a literal "@" would come back as "_".
	 */
	private Map<String, String> transforSplit(Map<String, String> args, boolean direction) {
		Map<String, String> newArgs = new HashMap<String, String>(args.size());
		Iterator<String> keyItr = args.keySet().iterator();
		while (keyItr.hasNext()) {
			String key = keyItr.next();
			String value = args.get(key);

			if (direction) {
				key = key.replaceAll("_", "@");
				// The dot is escaped because replaceAll takes a regular expression, where an
				// unescaped "." would match every character.
				key = key.replaceAll("\\.", "_");
				newArgs.put(key, value);
			} else {
				key = key.replaceAll("_", ".");
				key = key.replaceAll("@", "_");
				newArgs.put(key, value);
			}
		}

		return newArgs;

	}

	@RequestMapping(value = "/arena/backupDB", method = RequestMethod.GET)
	public ResponseEntity<Map<String, String>> getArenaDatabasePreference() {
		Map<String, String> valueMap = getArenaPreferenceValue(DATABASE_KEYSET);
		return new ResponseEntity<Map<String, String>>(valueMap, HttpStatus.OK);
	}

	@RequestMapping(value = "/arena/event", method = RequestMethod.GET)
	public ResponseEntity<Map<String, String>> getArenaEventPreference() {
		Map<String, String> valueMap = getArenaPreferenceValue(EVENT_KEYSET);
		return new ResponseEntity<Map<String, String>>(valueMap, HttpStatus.OK);
	}

	/**
	 * Returns the names of the uploaded trap definition files. Any failure, including the cast of
	 * the reply, becomes an InternalServerException with a fixed message.
	 */
	@RequestMapping(value = "/arena/customTrap", method = RequestMethod.GET)
	public ResponseEntity<Set<String>> getArenaCustomTrap() {
		Set<String> result = null;
		try {
			GetAllTrapDefinitionsEvent response = (GetAllTrapDefinitionsEvent) sendSynchronousEvent(
					new GetAllTrapDefinitionsEvent());

			result = response.getTrapDefFileNames();
		} catch (Exception e) {

			throw new InternalServerException("cannot get custom trap");
		}

		return new ResponseEntity<Set<String>>(result, HttpStatus.OK);
	}

	@RequestMapping(value = "/arena/trapDefine/{type}", method = RequestMethod.GET)
	public ResponseEntity<List<TrapNode>> getTrapNodeByType(@PathVariable("type") String type) {
		List<TrapNode> result = null;

		// Only "generic" and "specific" are accepted. This check sits outside the try, so its
		// BadRequestException reaches the client without being wrapped again.
		if (!"generic".equals(type) && !"specific".equals(type)) {
			throw new BadRequestException("cannot get trap define");

		}

		try {
			// The event takes a boolean: true for "generic", false for "specific".
			GetTrapNodesByTypeEvent response = (GetTrapNodesByTypeEvent) sendSynchronousEvent(
					new GetTrapNodesByTypeEvent("generic".equals(type)));
			if (response.getException() != null) {
				// An exception carried in the reply is rethrown so the catch below logs it and
				// replaces it with the fixed bad-request message.
				throw response.getException();
			}
			result = response.getTrapNodes();
		} catch (Exception e) {
			LOG.warn("cannot get trap define", e);
			throw new BadRequestException("cannot get trap define");

		}

		return new ResponseEntity<List<TrapNode>>(result, HttpStatus.OK);
	}

	@RequestMapping(value = "/arena/license", method = RequestMethod.GET)
	public ResponseEntity<ProductLicenseInfo> getLicense() {
		ProductLicenseInfo result = null;
		try {
			GetLicenseProductsInfo ev = (GetLicenseProductsInfo) sendSynchronousEvent(new GetLicenseProductsInfo());
			if (ev.getException() != null) {
				throw ev.getException();

			}
			// Picks the first current license whose product is ECViewPro. If the list is null or
			// holds no such entry, result stays null and the body is empty with status OK.
			if (ev.getCurrentLicenses() != null) {

				for (ProductLicenseInfo info : ev.getCurrentLicenses()) {
					if (info.getECProduct().equals(GalreTraProduct.GalreTraProductX.ECViewPro)) {
						result = info;
						break;
					}
				}

			}

		} catch (Exception e) {
			LOG.warn("cannot get license", e);
			throw new BadRequestException("cannot get license");
		}

		return new ResponseEntity<ProductLicenseInfo>(result, HttpStatus.OK);

	}

	@RequestMapping(value = "/arena/mail", method = RequestMethod.GET)
	public ResponseEntity<SmtpSettings> getArenaMailPreference() {
		GetSMTPSettingsEvent ev = new GetSMTPSettingsEvent();
		// The acting user is taken from the JWT in the current request header, using the
		// jwtTokenUtil and request fields inherited from FunctionController.
		ev.setUser(jwtTokenUtil.getUserByHeader(request));

		try {
			ev = (GetSMTPSettingsEvent) sendSynchronousEvent(ev);
			if (ev.getException() != null) {
				// The cast assumes the carried exception is an ArenaException; a different type
				// raises ClassCastException, which the same catch turns into the same bad-request
				// response.
				throw (ArenaException) ev.getException();
			}

		} catch (Exception e) {
			LOG.warn("cannot get smtp setting", e);
			throw new BadRequestException("cannot get smtp setting");
		}

		return new ResponseEntity<SmtpSettings>((SmtpSettings) ev.getResult(), HttpStatus.OK);

	}

	@RequestMapping(value = "/arena/trap", method = RequestMethod.GET)
	public ResponseEntity<Map<String, String>> getAreanTrapPreference() {
		Map<String, String> valueMap = getArenaPreferenceValue(TRAP_KEYSET);
		return new ResponseEntity<Map<String, String>>(valueMap, HttpStatus.OK);
	}

	@RequestMapping(value = "/arena/radius", method = RequestMethod.GET)
	public ResponseEntity<Map<String, String>> getArenaRadiusPreference() {
		Map<String, String> valueMap = getArenaPreferenceValue(RADIUS_KEYSET);
		return new ResponseEntity<Map<String, String>>(valueMap, HttpStatus.OK);
	}

	@RequestMapping(value = "/arena/redundant", method = RequestMethod.GET)
	public ResponseEntity<Map<String, String>> getArenaRedundantPreference() {
		Map<String, String> valueMap = getArenaPreferenceValue(REDUNDANT_KEYSET);
		return new ResponseEntity<Map<String, String>>(valueMap, HttpStatus.OK);
	}

	@RequestMapping(value = "/arena/crashNotify", method = RequestMethod.GET)
	public ResponseEntity<CrashNotify> getArenaNotifyPreference() {
		// One event type serves both reading and writing crash-notify settings; the operation set
		// here selects the read, and the filled event comes back with the settings.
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
			throw new BadRequestException("cannot get crash notify setting");
		}
		return new ResponseEntity<CrashNotify>(ev.getCrashNotify(), HttpStatus.OK);

	}

	/**
	 * Fetches each key in keySet with its own synchronous GetArenaPreferenceEvent and returns the
	 * values under underscore-style keys. The first failing key aborts the whole request with a
	 * BadRequestException naming that key, unlike getNetworkPreference, which logs and drops
	 * failing keys. The map is created with capacity 1 and grows as keys are added.
	 */
	private Map<String, String> getArenaPreferenceValue(Set<String> keySet) {

		Map<String, String> valueMap = new HashMap<String, String>(1);

		for (String key : keySet) {
			try {
				GetArenaPreferenceEvent response = (GetArenaPreferenceEvent) sendSynchronousEvent(
						new GetArenaPreferenceEvent(key, jwtTokenUtil.getUserByHeader(request)));
				valueMap.put(key, response.getValue());
			} catch (Exception e) {
				LOG.warn("cannot get preference by key: " + key, e);
				throw new BadRequestException("cannot get preference by key: " + key);
			}

		}

		// Converts the dotted keys to the underscore form the client sees, for example
		// "ae.galdetor.arena.redundant.master" to "ae_galdetor_arena_redundant_master".
		return transforSplit(valueMap, true);
	}

	@RequestMapping(value = "/arena/backupDB", method = RequestMethod.PUT)
	public ResponseEntity<Void> setArenaDatabasePreference(@RequestBody Map<String, String> valueMap) {
		// The client sends keys in the underscore form it received, so they are converted back to
		// dotted keys before the whitelist in setArenaPrefernce can match them.
		valueMap = transforSplit(valueMap, false);
		if (!setArenaPrefernce(valueMap, DATABASE_KEYSET)) {
			throw new BadRequestException("backup DB preferences key error");

		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/arena/event", method = RequestMethod.PUT)
	public ResponseEntity<Void> setEventPreference(@RequestBody Map<String, String> valueMap) {
		valueMap = transforSplit(valueMap, false);
		if (!setArenaPrefernce(valueMap, EVENT_KEYSET)) {
			throw new BadRequestException("event preference key error");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * Accepts one multipart part named "file" and registers it as a trap definition under its
	 * original file name. Error messages from the reply are joined with no separator. Any joined
	 * text becomes the bad-request message; otherwise the response is OK with an empty string
	 * body.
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
				throw new BadRequestException("cannot read file content");
			}

			// The add event takes a list, so the single upload is wrapped in a one-element list.
			List<TrapDefinitionFileDetails> addList = new ArrayList<TrapDefinitionFileDetails>(1);
			addList.add(detail);

			try {
				AddTrapDefinitionListEvent event = new AddTrapDefinitionListEvent(addList);
				event = (AddTrapDefinitionListEvent) sendSynchronousEvent(event);

				List<String> msgList = event.getErrMsgList();
				if (msgList.size() > 0) {
					for (String str : msgList) {
						result += str;
					}
				}
			} catch (Exception e2) {
				LOG.error("cannot add trap", e2);

				// The exception's own message becomes the client-facing text, so its content
				// reaches the caller.
				throw new BadRequestException(e2.getMessage());
			}

			if (StringUtil.isEmpty(result)) {
				return new ResponseEntity<String>(result, HttpStatus.OK);
			} else {
				throw new BadRequestException(result);

			}

		} else {
			throw new BadRequestException("file is empty");
		}

	}

	/**
	 * Sends the raw bytes of the uploaded MIB in an UpdateMibEvent and reports its concatenated
	 * error messages the same way addTrap does: empty means OK, anything else means bad request.
	 */
	@RequestMapping(value = "/arena/mib", method = RequestMethod.POST)
	public ResponseEntity<String> addMib(@RequestParam("file") MultipartFile file) {

		String result = "";
		if (!file.isEmpty()) {
			byte[] bytes = null;
			try {
				bytes = file.getBytes();
			} catch (IOException e) {
				throw new BadRequestException("cannot read file content");
			}

			try {

				UpdateMibEvent event = new UpdateMibEvent(bytes, true);
				event = (UpdateMibEvent) sendSynchronousEvent(event);
				for (String str : event.getErrMsgList()) {
					result += str;
				}
			} catch (Exception e2) {
				LOG.error("cannot add mib", e2);
				throw new BadRequestException(e2.getMessage());
			}

			if (StringUtil.isEmpty(result)) {
				return new ResponseEntity<String>(result, HttpStatus.OK);
			} else {
				throw new BadRequestException(result);

			}

		} else {
			throw new BadRequestException("file is empty");
		}

	}

	/**
	 * Deletes trap definition files named in the body's "name" field, separated by semicolons, so
	 * "a.trap;b.trap" becomes a two-element list. This is a PUT rather than a DELETE and answers
	 * 204 No Content.
	 */
	@RequestMapping(value = "/arena/customTrap", method = RequestMethod.PUT)
	public ResponseEntity<Void> deleteCustomTrap(@RequestBody Map<String, String> valueMap) {

		String nameStr = valueMap.get("name");

		// A missing or empty name, as judged by StringUtil.isEmpty, is rejected before any event
		// is sent.
		if (StringUtil.isEmpty(nameStr)) {
			throw new BadRequestException("trap file name is empty");
		}

		String[] nameList = nameStr.split(";");
		try {
			sendSynchronousEvent(new DeleteTrapDefinitionEvent(new ArrayList<String>(Arrays.asList(nameList))));
		} catch (Exception e) {
			throw new BadRequestException("update trap file failed");
		}

		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);

	}

	/**
	 * The body maps each trap OID to a severity name. Every entry is validated and converted
	 * before anything is sent, so one unknown severity rejects the whole request with nothing
	 * applied. The update then goes out as a single UpdateTrapSeverityEvent.
	 */
	@RequestMapping(value = "/arena/trapDefine", method = RequestMethod.PUT)
	public ResponseEntity<Void> setTrapNodeSeverity(@RequestBody Map<String, String> nodes) {

		if (nodes == null || nodes.size() == 0) {
			throw new BadRequestException("template trap is empty");
		}

		List<TrapSeverity> severites = new ArrayList<TrapSeverity>(nodes.size());
		Iterator<String> keyItr = nodes.keySet().iterator();
		while (keyItr.hasNext()) {

			String key = keyItr.next();
			String value = nodes.get(key);

			// containSeverity returns the matching level or null; the stored severity is that
			// level's numeric getValue(), not the name text.
			ArenaAlertSeverityLevel severityLevel = ArenaAlertSeverityLevel.containSeverity(value);
			if (severityLevel == null) {
				LOG.warn("trap severity error");
				throw new BadRequestException("trap severity error");
			} else {
				ArenaAlertSeverityLevel.getSeverityByName(value);
			}
			TrapSeverity severity = new TrapSeverity();
			severity.setOid(key);
			severity.setSeverity(severityLevel.getValue());

			severites.add(severity);
		}

		try {
			ArenaEvent response = sendSynchronousEvent(new UpdateTrapSeverityEvent(severites));
			if (response.getException() != null) {
				throw response.getException();
			}
		} catch (Exception e) {
			LOG.warn("cannot set trap define", e);
			throw new BadRequestException("cannot set trap define");
		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * Uploads a license file into an AddNewLicenseEvent carrying the file bytes with startup set.
	 * Because the outer catch takes every Exception, the BadRequestException thrown by the inner
	 * catch is caught again there, so the client receives "cannot read license file" for both read
	 * and upgrade failures.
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

				} catch (Exception e2) {
					LOG.error("cannot upgrade license", e2);

					throw new BadRequestException("cannot upgrade license");
				}

				return new ResponseEntity<String>(HttpStatus.OK);
			} catch (Exception e) {
				LOG.warn("cannot read license file", e);
				throw new BadRequestException("cannot read license file");
			}

		} else {
			// An empty upload never reaches the event and answers "no content" as a bad request.
			throw new BadRequestException("no content");
		}
	}

	@RequestMapping(value = "/arena/mail", method = RequestMethod.PUT)
	public ResponseEntity<Void> setArenaMailPreference(@RequestBody SmtpSettings setting) {

		// Saves SMTP settings tagged with the requesting user; an exception carried in the reply
		// or thrown while sending becomes a generic bad request, and the cause is not logged.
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
			throw new BadRequestException("cannot set smtp setting");
		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/arena/mail/test", method = RequestMethod.PUT)
	public ResponseEntity<Void> testArenaMailPreference(@RequestBody SmtpSettings setting) {

		// Asks the backend to validate the given SMTP settings without saving them here; success
		// answers OK, and any carried exception turns into a bad request.
		CheckMailSettingsValidityEvent ev = new CheckMailSettingsValidityEvent(setting);

		try {
			ev = (CheckMailSettingsValidityEvent) sendSynchronousEvent(ev);
			if (ev.getException() != null) {
				throw (ArenaException) ev.getException();
			}

		} catch (Exception e) {
			LOG.warn("smtp setting tast failed");
			throw new BadRequestException("smtp setting tast failed");
		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/arena/trap", method = RequestMethod.PUT)
	public ResponseEntity<Void> setArenaTrapPreference(@RequestBody Map<String, String> valueMap) {
		valueMap = transforSplit(valueMap, false);
		if (!setArenaPrefernce(valueMap, TRAP_KEYSET)) {
			throw new BadRequestException("set trap preference failed");
		}

		return new ResponseEntity<Void>(HttpStatus.OK);

	}

	@RequestMapping(value = "/arena/radius", method = RequestMethod.PUT)
	public ResponseEntity<Void> setArenaRadiusPreference(@RequestBody Map<String, String> valueMap) {
		valueMap = transforSplit(valueMap, false);

		if (!setArenaPrefernce(valueMap, RADIUS_KEYSET)) {
			throw new BadRequestException("set radius preference failed");
		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/arena/redundant", method = RequestMethod.PUT)
	public ResponseEntity<Void> setArenaRedundantPreference(@RequestBody Map<String, String> valueMap) {
		valueMap = transforSplit(valueMap, false);
		if (!setArenaPrefernce(valueMap, REDUNDANT_KEYSET)) {
			throw new BadRequestException("set redundant preference failed");
		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/arena/crashNotify", method = RequestMethod.PUT)
	public ResponseEntity<Void> setArenaCrashNotifyPreference(@RequestBody CrashNotify notify) {
		// Writes crash-notify settings through the same event type as the GET, with the operation
		// switched to set and the new settings attached.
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
			throw new BadRequestException("set crash notify preference failed");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * Writes each entry through PutArenaPreferenceEvent and returns false on the first empty
	 * value, non-integer value for a key containing "port", key missing from keySet, or send
	 * failure. Keys are handled in HashMap order, which is unspecified, and writes are not rolled
	 * back, so keys visited before a failure stay written. An empty map returns true and writes
	 * nothing.
	 */
	private boolean setArenaPrefernce(Map<String, String> valueMap, Set<String> keySet) {
		Iterator<String> keyItr = valueMap.keySet().iterator();
		while (keyItr.hasNext()) {
			String key = keyItr.next();
			String value = valueMap.get(key);
			if (StringUtil.isEmpty(value)) {
				return false;
			}
			// The match is on lowercase key text, so "authPort" qualifies; the value is only
			// parsed to prove it is an integer, and the original string is what gets stored.
			if (key.toLowerCase().contains("port")) {
				try {
					Integer.parseInt(value);
				} catch (NumberFormatException e) {
					LOG.warn("cannot parse preference value");
					return false;
				}
			}

			if (!keySet.contains(key)) {
				return false;
			}

			try {
				sendSynchronousEvent(new PutArenaPreferenceEvent(key, value, jwtTokenUtil.getUserByHeader(request)));

			} catch (Exception e) {
				LOG.warn("cannot set preference value");
				return false;
			}
		}
		return true;
	}

	@RequestMapping(value = "/network/controller", method = RequestMethod.GET)
	public ResponseEntity<Map<String, String>> getNetworkControllerPreference() {
		Map<String, String> valueMap = getNetworkPreference(CONTROLLER_KEYSET);
		return new ResponseEntity<Map<String, String>>(valueMap, HttpStatus.OK);
	}

	@RequestMapping(value = "/network/controller/account", method = RequestMethod.GET)
	public ResponseEntity<Map<String, String>> getNetworkControllerAccountPreference() {
		Map<String, String> valueMap = getNetworkPreference(CONTROLLER_ACCOUNT_KEYSET);
		return new ResponseEntity<Map<String, String>>(valueMap, HttpStatus.OK);
	}

	/**
	 * A GET that starts a device configuration backup. The path value "new" restricts the backup
	 * to new items, and any other value runs it unrestricted. Being asynchronous, OK means the
	 * event was queued, not that the backup finished.
	 */
	@RequestMapping(value = "/network/controller/backup/{type}", method = RequestMethod.GET)
	public ResponseEntity<Void> runControllerBackup(@PathVariable("type") String type) {
		BackupAllDeviceConfigEvent event = new BackupAllDeviceConfigEvent();
		if ("new".equals(type)) {
			event.setOnlyNew(true);
		}
		try {
			sendAsynchronousEvent(event);
		} catch (Exception ex) {
			LOG.warn("cannot get controller backup setting");
			throw new BadRequestException("cannot get controller backup setting");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/network/profile/snmp/common", method = RequestMethod.GET)
	public ResponseEntity<Map<String, String>> getNetworkSnmpCommonPreference() {
		Map<String, String> valueMap = getNetworkPreference(SNMP_KEYSET);
		return new ResponseEntity<Map<String, String>>(valueMap, HttpStatus.OK);
	}

	/**
	 * Loads every SNMP profile. A failure, including one carried in the reply, becomes an
	 * InternalServerException, so the callers below need no error check of their own.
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

			throw new InternalServerException("cannot get snmp profile");
		}

		return ((GetAllProfilesEvent) response).getAllProfiles();
	}

	@RequestMapping(value = "/network/profile/snmp", method = RequestMethod.GET)
	public ResponseEntity<List<SnmpProfile>> getNetworkSnmpProfile() {
		List<SnmpProfile> allProfiles = getSnmpProfile();
		return new ResponseEntity<List<SnmpProfile>>(allProfiles, HttpStatus.OK);
	}

	/**
	 * Saves the profile asynchronously, so 201 Created only confirms the event was dispatched;
	 * save errors raised later do not reach this response.
	 */
	@RequestMapping(value = "/network/profile/snmp", method = RequestMethod.POST)
	public ResponseEntity<Void> addNetworkSnmpProfile(@RequestBody SnmpProfile profile) {
		try {
			sendAsynchronousEvent(new SaveSnmpProfileEvent(profile));
		} catch (Exception e) {
			LOG.warn("cannot add snmp profile " + profile.getProfileName());
			throw new BadRequestException("cannot add snmp profile " + profile.getProfileName());
		}
		return new ResponseEntity<Void>(HttpStatus.CREATED);
	}

	/**
	 * Uses the same asynchronous save event as the POST, passing the request body as the profile
	 * to store.
	 */
	@RequestMapping(value = "/network/profile/snmp/{id}", method = RequestMethod.PUT)
	public ResponseEntity<Void> modifyNetworkSnmpProfile(@PathVariable("id") long id,
			@RequestBody SnmpProfile profile) {
		try {
			sendAsynchronousEvent(new SaveSnmpProfileEvent(profile));
		} catch (Exception e) {
			LOG.warn("cannot modify snmp profile " + profile.getProfileName());

			throw new BadRequestException("cannot modify snmp profile " + profile.getProfileName());
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * The path holds semicolon-separated ids, for example "1;5;9". Each id is matched against the
	 * loaded profiles, and the labelled continue moves to the next id as soon as one matches. Id
	 * "1" is skipped outright, so with profiles 1 and 5 present only profile 5 is deleted, and the
	 * unknown 9 is ignored. If nothing matches, the request fails before any delete is sent.
	 */
	@RequestMapping(value = "/network/profile/snmp/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteNetworkSnmpProfile(@PathVariable("id") String idStr) {
		List<SnmpProfile> list = this.getSnmpProfile();

		List<SnmpProfile> profileList = new ArrayList<SnmpProfile>();

		String[] idList = idStr.split(";");
		L1: for (String id : idList) {
			if (id.equals("1")) {
				continue L1;
			}
			Iterator<SnmpProfile> profileIterator = list.iterator();
			SnmpProfile profile = null;
			while (profileIterator.hasNext()) {
				profile = profileIterator.next();
				// Long.parseLong runs inside the loop with no local catch, so a non-numeric id
				// throws NumberFormatException out of this method instead of producing one of the
				// messages here.
				if (profile.getId().longValue() == Long.parseLong(id)) {
					profileList.add(profile);
					continue L1;
				}
			}
		}
		if (profileList.size() == 0) {
			LOG.warn("raw snmp profiles not exist");
			throw new BadRequestException("raw snmp profiles not exist");
		}
		SyncDeleteSnmpProfileEvent ev = new SyncDeleteSnmpProfileEvent();
		ev.setSnmpProfiles(profileList);
		try {
			ArenaEvent response = sendSynchronousEvent(ev);
			if (response.getException() != null) {
				throw response.getException();
			}
		} catch (Exception e) {
			LOG.warn("cannot delete snmp profiles");
			throw new BadRequestException("cannot delete snmp profiles");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	/**
	 * Loads all username/password profiles and keeps only those typed WMI_PROFILE, casting each to
	 * WMIProfile. A null or empty reply yields an empty list rather than null.
	 */
	private List<WMIProfile> getWMIProfile() {
		ArenaEvent response = null;
		try {
			response = sendSynchronousEvent(new GetAllUsernamePasswordProfilesEvent());
			if (response.getException() != null) {
				throw response.getException();
			}

		} catch (Exception e) {
			LOG.warn("cannot load WMI Profile");
			throw new InternalServerException("cannot load WMI Profile");
		}
		List<WMIProfile> allUserPwdProfiles = new ArrayList<WMIProfile>();
		List<UsernamePasswordProfile> allUsernamePasswordProfiles = ((GetAllUsernamePasswordProfilesEvent) response)
				.getAllUsernamePasswordProfiles();
		if ((allUsernamePasswordProfiles != null) && (!allUsernamePasswordProfiles.isEmpty())) {
			for (UsernamePasswordProfile usernamePasswordProfile : allUsernamePasswordProfiles) {
				if (DeviceProfileType.WMI_PROFILE.equals(usernamePasswordProfile.getProfileType())) {

					allUserPwdProfiles.add((WMIProfile) usernamePasswordProfile);
				}
			}

			return allUserPwdProfiles;
		}
		return allUserPwdProfiles;
	}

	@RequestMapping(value = "/network/profile/wmi", method = RequestMethod.GET)
	public ResponseEntity<List<WMIProfile>> getNetworkWMIProfile() {
		List<WMIProfile> allUserPwdProfiles = getWMIProfile();
		if (allUserPwdProfiles == null) {
			throw new BadRequestException("cannot get all WMI profile");
		}
		return new ResponseEntity<List<WMIProfile>>(allUserPwdProfiles, HttpStatus.OK);
	}

	@RequestMapping(value = "/network/profile/wmi", method = RequestMethod.POST)
	public ResponseEntity<WMIProfile> addNetworkWMIProfile(@RequestBody WMIProfile profile) {
		// Saved synchronously so the stored profile from the reply, possibly with server-assigned
		// fields, can be returned with 201 Created.
		SaveUsernamePasswordProfileEvent saveUsernamePasswordProfileEvent = new SaveUsernamePasswordProfileEvent(
				profile);
		SaveUsernamePasswordProfileEvent response = null;
		WMIProfile result = null;
		try {
			response = (SaveUsernamePasswordProfileEvent) sendSynchronousEvent(saveUsernamePasswordProfileEvent);
			if (response.getException() != null) {
				throw response.getException();
			}
			result = (WMIProfile) response.getUsernamePasswordProfile();
		} catch (Exception e) {
			LOG.warn("cannot add WMI profile " + profile.getProfileName());

			throw new BadRequestException("cannot add WMI profile " + profile.getProfileName());

		}
		return new ResponseEntity<WMIProfile>(result, HttpStatus.CREATED);
	}

	@RequestMapping(value = "/network/profile/wmi/{id}", method = RequestMethod.PUT)
	public ResponseEntity<WMIProfile> updateNetworkWMIProfile(@PathVariable("id") long id,
			@RequestBody WMIProfile profile) {
		// Uses the same synchronous save event as the POST and returns the stored profile from the
		// reply, with status 201 Created.
		SaveUsernamePasswordProfileEvent saveUsernamePasswordProfileEvent = new SaveUsernamePasswordProfileEvent(
				profile);
		SaveUsernamePasswordProfileEvent response = null;
		WMIProfile result = null;
		try {
			response = (SaveUsernamePasswordProfileEvent) sendSynchronousEvent(saveUsernamePasswordProfileEvent);
			if (response.getException() != null) {
				throw response.getException();
			}
			result = (WMIProfile) response.getUsernamePasswordProfile();
		} catch (Exception e) {
			LOG.warn("cannot modify wmi profile " + profile.getProfileName());
			throw new BadRequestException("cannot modify wmi profile " + profile.getProfileName());
		}
		return new ResponseEntity<WMIProfile>(result, HttpStatus.CREATED);
	}

	@RequestMapping(value = "/network/profile/wmi/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteNetworkWMIProfile(@PathVariable("id") String idStr) {
		List<WMIProfile> lists = getWMIProfile();
		List<UsernamePasswordProfile> profileList = new ArrayList<UsernamePasswordProfile>();
		String[] idList = idStr.split(";");
		for (String id : idList) {
			for (WMIProfile profile : lists) {
				if (profile.getId().longValue() == Long.parseLong(id)) {
					profileList.add(profile);
					break;
				}
			}
		}
		if (profileList.size() == 0) {
			LOG.warn("raw WMI profiles not exist");
			throw new BadRequestException("raw WMI profiles not exist");
		}

		try {
			ArenaEvent response = sendSynchronousEvent(new DeleteUsernamePasswordProfileEvent(profileList));
			if (response.getException() != null) {
				throw response.getException();
			}
		} catch (Exception e) {
			LOG.warn("cannot delelte WMI profiles");
			throw new BadRequestException("cannot delte WMI profile");
		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/network/config", method = RequestMethod.GET)
	public ResponseEntity<Map<String, String>> getNetworkConfigPreference() {
		Map<String, String> valueMap = getNetworkPreference(CONFIG_KEYSET);
		return new ResponseEntity<Map<String, String>>(valueMap, HttpStatus.OK);
	}

	/**
	 * Returns the discovery preferences plus an extra "autoDiscovery" entry holding "true" or
	 * "false" from the current discovery status. Preference keys that fail are silently absent,
	 * but a failed status lookup fails the whole request.
	 */
	@RequestMapping(value = "/network/discovery", method = RequestMethod.GET)
	public ResponseEntity<Map<String, String>> getNetworkDiscoveryPreference() {
		Map<String, String> valueMap = getNetworkPreference(DISCOVERY_KEYSET);
		try {
			GetDiscoveryStatusEvent gdse = (GetDiscoveryStatusEvent) sendSynchronousEvent(
					new GetDiscoveryStatusEvent());
			// "autoDiscovery" has no dots, so it is unaffected by transforSplit; if a client sends
			// it back in a PUT, setNetworkPreference skips it because it is not in
			// DISCOVERY_KEYSET.
			valueMap.put("autoDiscovery", Boolean.toString(gdse.isDiscoveryRunning()));
		} catch (Exception e) {
			LOG.warn("cannot get auto discovery status");
			throw new BadRequestException("cannot get auto discovery value");
		}
		return new ResponseEntity<Map<String, String>>(valueMap, HttpStatus.OK);
	}

	@RequestMapping(value = "/network/discovery/runOrStop", method = RequestMethod.POST)
	public ResponseEntity<Void> runDiscovery(@RequestBody Map<String, String> valueMap) {
		String rawValue = valueMap.get("act");
		if (StringUtil.isEmpty(rawValue)) {
			throw new BadRequestException("cannot trigger auto discovery");
		}
		// Boolean.parseBoolean returns true only for "true" in any letter case, so "TRUE" starts
		// discovery while any other non-empty text such as "yes" or "1" stops it.
		boolean action = Boolean.parseBoolean(rawValue);
		if (action) {
			try {
				sendAsynchronousEvent(new StartDiscoveryEvent());
			} catch (Exception e) {
				LOG.warn("cannot start disocvery");
				throw new BadRequestException("cannot start disocvery");
			}

		} else {
			try {
				sendAsynchronousEvent(new StopDiscoveryEvent());
			} catch (Exception e) {
				LOG.warn("cannot stop disocvery");
				throw new BadRequestException("cannot stop disocvery");
			}
		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "network/discovery/polling", method = RequestMethod.GET)
	public ResponseEntity<Map<String, String>> getNetworkDiscoveryPollingPreference() {
		Map<String, String> valueMap = getNetworkPreference(POLLING_KEYSET);
		return new ResponseEntity<Map<String, String>>(valueMap, HttpStatus.OK);
	}

	@RequestMapping(value = "network/discovery/subnet", method = RequestMethod.GET)
	public ResponseEntity<Map<String, String>> getNetworkSubnetPreference() {
		Map<String, String> valueMap = getNetworkPreference(SUBNET_KEYSET);
		return new ResponseEntity<Map<String, String>>(valueMap, HttpStatus.OK);
	}

	@RequestMapping(value = "/network/syslog", method = RequestMethod.GET)
	public ResponseEntity<Map<String, String>> getNetworkSyslogPreference() {
		Map<String, String> valueMap = getNetworkPreference(SYSLOG_KEYSET);
		return new ResponseEntity<Map<String, String>>(valueMap, HttpStatus.OK);
	}

	@RequestMapping(value = "/network/tftp", method = RequestMethod.GET)
	public ResponseEntity<Map<String, String>> getNetworkTFTPPreference() {
		Map<String, String> valueMap = getNetworkPreference(TFTP_KEYSET);
		return new ResponseEntity<Map<String, String>>(valueMap, HttpStatus.OK);
	}

	@RequestMapping(value = "/network/web", method = RequestMethod.GET)
	public ResponseEntity<Map<String, String>> getNetworkWebPreference() {
		Map<String, String> valueMap = getNetworkPreference(WEB_KEYSET);
		return new ResponseEntity<Map<String, String>>(valueMap, HttpStatus.OK);
	}

	/**
	 * Returns the dst preference plus a "time" entry: the server's current time shifted by the
	 * stored number of hours, formatted as yyyy-MM-dd HH:mm:ss. For example, a stored "2" read at
	 * 10:00 yields 12:00 the same day.
	 */
	@RequestMapping(value = "/network/time", method = RequestMethod.GET)
	public ResponseEntity<Map<String, String>> getNetworkTimePreference() {
		Map<String, String> valueMap = getNetworkPreference(TIME_KEYSET);
		Calendar cal = Calendar.getInstance();
		// The lookup uses the underscore form because getNetworkPreference has already passed the
		// keys through transforSplit.
		String delay = valueMap.get("ae_galdetor_arena_networkManager_dst");
		try {
			// A missing or non-numeric value throws here and the catch leaves the calendar at the
			// current time.
			Integer delayInt = Integer.parseInt(delay);

			cal.add(Calendar.HOUR_OF_DAY, delayInt);
		} catch (Exception ex) {
			// no valid offset: keep the current time
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		valueMap.put("time", format.format(cal.getTime()));
		return new ResponseEntity<Map<String, String>>(valueMap, HttpStatus.OK);
	}

	/**
	 * Reads each key with its own GetNetworkmanagerPreferenceEvent. Unlike
	 * getArenaPreferenceValue, a failing key is only logged and omitted, so the result can hold
	 * fewer entries than keySet, even none. Keys are returned in underscore form.
	 */
	private Map<String, String> getNetworkPreference(Set<String> keySet) {

		Map<String, String> valueMap = new HashMap<String, String>(1);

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
	 * Writes the controller preferences first and only then sends TriggerMonitorEvent for
	 * monitorAC and acBackupAction if present in the body, as two separate events. A trigger
	 * failure therefore reports an error even though the preferences are already stored.
	 */
	@RequestMapping(value = "/network/controller", method = RequestMethod.PUT)
	public ResponseEntity<Void> setNetworkControllerPreference(@RequestBody Map<String, String> valueMap) {
		valueMap = transforSplit(valueMap, false);
		if (!setNetworkPreference(valueMap, CONTROLLER_KEYSET)) {
			throw new BadRequestException("controller preference key error");
		}

		String monitorValue = valueMap
				.get("ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.monitorAC");

		if (monitorValue != null) {
			try {
				TriggerMonitorEvent event = new TriggerMonitorEvent();
				event.setACMonitor(monitorValue);
				sendAsynchronousEvent(event);
			} catch (Exception e) {
				LOG.warn("cannot trigger controller montior");
				throw new InternalServerException("cannot trigger controller montior");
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
				throw new InternalServerException("cannot trigger controller backup");
			}
		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/network/controller/account", method = RequestMethod.PUT)
	public ResponseEntity<Void> setNetworkControllerAccountPreference(@RequestBody Map<String, String> valueMap) {

		// Both user and pwd must be present, but only nullness is checked. They are written one
		// after the other, so a failure on the password leaves the new user already stored.
		valueMap = transforSplit(valueMap, false);
		String user = valueMap.get("ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.user");
		String pwd = valueMap.get("ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.pwd");

		if ((user != null) && (pwd != null)) {
			try {
				sendSynchronousEvent(new PutNetworkmanagerPreferenceEvent(
						"ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.user", user,
						jwtTokenUtil.getUserByHeader(request)));
			} catch (Exception e) {
				throw new BadRequestException("cannot update controller account");
			}

			try {
				sendSynchronousEvent(new PutNetworkmanagerPreferenceEvent(
						"ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.pwd", pwd,
						jwtTokenUtil.getUserByHeader(request)));
			} catch (Exception e) {

				throw new BadRequestException("cannot update controller password");
			}

		} else {
			throw new BadRequestException("controller account or password is emtpy");

		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/network/profile/snmp/common", method = RequestMethod.PUT)
	public ResponseEntity<Void> setNetworkProfileSnmpCommonPreference(@RequestBody Map<String, String> valueMap) {
		valueMap = transforSplit(valueMap, false);
		if (!setNetworkPreference(valueMap, SNMP_KEYSET)) {
			throw new BadRequestException("SNMP common preference error");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/network/config", method = RequestMethod.PUT)
	public ResponseEntity<Void> setNetworkConfigPreference(@RequestBody Map<String, String> valueMap) {
		valueMap = transforSplit(valueMap, false);
		if (!setNetworkPreference(valueMap, CONFIG_KEYSET)) {
			throw new BadRequestException("config preference error");
		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/network/discovery", method = RequestMethod.PUT)
	public ResponseEntity<Void> setNetworkDiscoveryPreference(@RequestBody Map<String, String> valueMap) {
		valueMap = transforSplit(valueMap, false);
		if (valueMap.containsKey("ae.galdetor.arena.anm.server.discovery.engine.seedDevice")) {
			String value = valueMap.get("ae.galdetor.arena.anm.server.discovery.engine.seedDevice");

			if (!StringUtil.isEmpty(value) && !IPUtil.isValidIP(value)) {
				LOG.warn("seed device is not valid");
				throw new BadRequestException("seed device is not valid");
			}
		}

		if (valueMap.containsKey("ae.galdetor.arena.networkManager.mapping.preferences.excludeDevices")) {
			String value = valueMap.get("ae.galdetor.arena.networkManager.mapping.preferences.excludeDevices");
			if (StringUtil.isEmpty(value)) {
				throw new BadRequestException("exlucde devices is empty");
			}

			String[] valuePart = value.split("#");
			if (Boolean.parseBoolean(valuePart[0])) {
				// With a true flag and no "#" part, as in "true", there is no IP list to check, so
				// the value is rejected.
				if (valuePart.length < 2) {
					throw new BadRequestException("eclucde device is invalid");
				}
				String[] ipPart = valuePart[1].split(",");
				for (String ip : ipPart) {
					if (!IPUtil.isValidIP(ip)) {
						throw new BadRequestException("eclucde device is invalid");
					}
				}
			}
		}

		if (!setNetworkPreference(valueMap, DISCOVERY_KEYSET)) {
			throw new BadRequestException("update discovery preference error");
		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/network/discovery/polling", method = RequestMethod.PUT)
	public ResponseEntity<Void> setNetworkDiscoveryPollingPreference(@RequestBody Map<String, String> valueMap) {
		// Every value except deviceDownNotify must parse as an integer, and this check runs before
		// the whitelist filter, so even keys outside POLLING_KEYSET reject the request if they are
		// non-numeric. Integer.parseInt also throws NumberFormatException on null, so a null value
		// is rejected here as well.
		valueMap = transforSplit(valueMap, false);
		for (String key : valueMap.keySet()) {
			if ("ae.galdetor.arena.networkManager.mapping.deviceDownNotify".equals(key)) {
				continue;
			}
			String value = valueMap.get(key);

			try {
				Integer.parseInt(value);
			} catch (NumberFormatException e) {
				LOG.warn("cannot parse polling value");
				throw new BadRequestException("cannot parse polling value");
			}
		}

		// An empty deviceDownNotify is dropped rather than sent, so the stored value stays
		// unchanged; otherwise the empty-value check in setNetworkPreference would fail the whole
		// update.
		if (StringUtil.isEmpty(valueMap.get("ae.galdetor.arena.networkManager.mapping.deviceDownNotify"))) {
			valueMap.remove("ae.galdetor.arena.networkManager.mapping.deviceDownNotify");
		}

		if (!setNetworkPreference(valueMap, POLLING_KEYSET)) {
			throw new BadRequestException("cannot update polling preference");
		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/network/discovery/subnet", method = RequestMethod.PUT)
	public ResponseEntity<Void> setNetworkDiscoverySubnetPreference(@RequestBody Map<String, String> valueMap) {
		valueMap = transforSplit(valueMap, false);
		if (!setNetworkPreference(valueMap, SUBNET_KEYSET)) {
			throw new BadRequestException("cannot update subnet preference");
		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/network/syslog", method = RequestMethod.PUT)
	public ResponseEntity<Void> setNetworkSyslogPreference(@RequestBody Map<String, String> valueMap) {
		valueMap = transforSplit(valueMap, false);
		if (!setNetworkPreference(valueMap, SYSLOG_KEYSET)) {
			throw new BadRequestException("cannot update syslog preference");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/network/tftp", method = RequestMethod.PUT)
	public ResponseEntity<Void> setNetworkTftpPreference(@RequestBody Map<String, String> valueMap) {
		valueMap = transforSplit(valueMap, false);
		if (!setNetworkPreference(valueMap, TFTP_KEYSET)) {
			throw new BadRequestException("cannot update tftp preference");
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/network/web", method = RequestMethod.PUT)
	public ResponseEntity<Void> setNetworkWebPreference(@RequestBody Map<String, String> valueMap) {
		valueMap = transforSplit(valueMap, false);
		if (!setNetworkPreference(valueMap, WEB_KEYSET)) {
			throw new BadRequestException("cannot update web preference");
		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/network/time", method = RequestMethod.PUT)
	public ResponseEntity<Void> setNetworkTimePreference(@RequestBody Map<String, String> valueMap) {

		valueMap = transforSplit(valueMap, false);

		if (!setNetworkPreference(valueMap, TIME_KEYSET)) {
			throw new BadRequestException("cannot update time preference");
		}

		return new ResponseEntity<Void>(HttpStatus.OK);

	}

	/**
	 * Writes each entry whose key is in keySet through PutNetworkmanagerPreferenceEvent. Keys
	 * outside the set are skipped silently, not rejected. An empty value returns false, while a
	 * bad port number or a send failure throws BadRequestException directly. Entries written
	 * before a failure stay written, and the order follows the HashMap.
	 */
	private boolean setNetworkPreference(Map<String, String> valueMap, Set<String> keySet) {
		Iterator<String> keyItr = valueMap.keySet().iterator();
		while (keyItr.hasNext()) {
			String key = keyItr.next();
			String value = valueMap.get(key);
			if (StringUtil.isEmpty(value)) {
				return false;
			}
			// Keys containing "port" must hold integers, such as the web port key, where "8080"
			// passes and "80a" throws. Keys containing "portcheck" hold a protocol switch instead
			// and are exempt.
			if (key.toLowerCase().contains("port")) {
				if (key.toLowerCase().contains("portcheck")) {
					// port check setting is not a port number
				} else {
					try {
						Integer.parseInt(value);
					} catch (NumberFormatException e) {
						LOG.warn("parse preference value failed");
						throw new BadRequestException("parse preference value failed");
					}
				}
			}

			if (keySet.contains(key)) {
				try {
					sendSynchronousEvent(
							new PutNetworkmanagerPreferenceEvent(key, value, jwtTokenUtil.getUserByHeader(request)));

				} catch (Exception e) {
					LOG.warn("cannot set network preference " + key);
					throw new BadRequestException("cannot set network preference " + key);

				}
			}
		}
		return true;
	}

	@RequestMapping(value = "/network/periodicCheck/common", method = RequestMethod.GET)
	public ResponseEntity<Map<String, String>> getPeriodicCheckCommonPreference() {
		Map<String, String> valueMap = getNetworkPreference(PERIODIC_CHECK_KEYSET);
		return new ResponseEntity<Map<String, String>>(valueMap, HttpStatus.OK);
	}

	/**
	 * Same pattern as the controller PUT: the preferences are written first, then a present
	 * acPeriodicAction is forwarded in a TriggerMonitorEvent. A trigger failure raises
	 * NetasInternalServerException after the values are stored.
	 */
	@RequestMapping(value = "/network/periodicCheck/common", method = RequestMethod.PUT)
	public ResponseEntity<Void> setPeriodicCheckCommonPreference(@RequestBody Map<String, String> valueMap) {
		valueMap = transforSplit(valueMap, false);
		if (!setNetworkPreference(valueMap, PERIODIC_CHECK_KEYSET)) {
			throw new BadRequestException("Periodic check common preference error");
		}

		String checkValue = valueMap
				.get("ae.galdetor.arena.networkManager.platform.activeMonitor.preferences.acPeriodicAction");

		if (checkValue != null) {
			try {
				TriggerMonitorEvent event = new TriggerMonitorEvent();
				event.setACPeriodicCheck(checkValue);
				sendAsynchronousEvent(event);
			} catch (Exception e) {
				LOG.warn("cannot trigger controller montior");
				throw new NetasInternalServerException("cannot trigger controller montior");
			}
		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/network/periodicCheck", method = RequestMethod.GET)
	public ResponseEntity<List<AcPeriodicCheck>> getPeriodicCheck() {
		List<AcPeriodicCheck> data = null;
		ArenaEvent response = null;
		try {
			// A single AccessPeriodicCheckEvent type handles reads, adds, modifies and deletes;
			// the action enum chooses which, and a GET reply carries the stored checks.
			AccessPeriodicCheckEvent event = new AccessPeriodicCheckEvent();
			event.setAction(PeriodicCheckEnum.GET);
			response = sendSynchronousEvent(event);
			if (response.getException() != null) {
				throw response.getException();
			}
			data = ((AccessPeriodicCheckEvent) response).getPeriodicCheck();
		} catch (Exception e) {
			LOG.warn("cannot get periodic check");
			throw new InternalServerException("cannot get periodic check");
		}
		return new ResponseEntity<List<AcPeriodicCheck>>(data, HttpStatus.OK);
	}

	@RequestMapping(value = "/network/periodicCheck", method = RequestMethod.POST)
	public ResponseEntity<Void> addPeriodicCheck(@RequestBody AcPeriodicCheck periodicCheck) {
		try {
			AccessPeriodicCheckEvent event = new AccessPeriodicCheckEvent();
			List<AcPeriodicCheck> list = new ArrayList<AcPeriodicCheck>();
			list.add(periodicCheck);
			event.setPeriodicCheck(list);
			event.setAction(PeriodicCheckEnum.ADD);
			ArenaEvent response = sendSynchronousEvent(event);
			if (response.getException() != null) {
				throw response.getException();
			}
		} catch (Exception e) {
			LOG.warn("cannot add periodic check");
			throw new BadRequestException("cannot add periodic check");
		}

		return new ResponseEntity<Void>(HttpStatus.CREATED);

	}

	@RequestMapping(value = "/network/periodicCheck/{id}", method = RequestMethod.PUT)
	public ResponseEntity<Void> modifyPeriodicCheck(@PathVariable("id") long id,
			@RequestBody AcPeriodicCheck periodicCheck) {
		try {
			AccessPeriodicCheckEvent event = new AccessPeriodicCheckEvent();
			List<AcPeriodicCheck> list = new ArrayList<AcPeriodicCheck>();
			list.add(periodicCheck);
			event.setPeriodicCheck(list);
			event.setAction(PeriodicCheckEnum.MODIFY);
			sendSynchronousEvent(event);
		} catch (Exception e) {
			LOG.warn("cannot modify periodic check");
			throw new BadRequestException("cannot modify periodic check");
		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/network/periodicCheck/{id}", method = RequestMethod.DELETE)

	public ResponseEntity<Void> deletePeriodicCheck(@PathVariable("id") String idStr) {
		try {
			String[] idList = idStr.split(";");
			AccessPeriodicCheckEvent event = new AccessPeriodicCheckEvent();
			List<Long> list = new ArrayList<Long>();
			for (String id : idList) {
				list.add(Long.parseLong(id));
			}
			event.setIdList(list);
			event.setAction(PeriodicCheckEnum.DELETE);
			sendSynchronousEvent(event);
		} catch (Exception e) {
			LOG.warn("cannot delete periodic check");
			throw new BadRequestException("cannot delete periodic check");
		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

}
