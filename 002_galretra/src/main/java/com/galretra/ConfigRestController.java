/*
 * Spring REST controller under /data/config that turns HTTP requests into synchronous events, sent
 * with the sendSynchronousEvent method inherited from FunctionController, to read or write device
 * configuration by IP address and to manage stored configuration fragments. Device reads go
 * through readDeviceInfo, which sends one integer key with an optional row value and gives back
 * null on any failure. Device writes send a map of integer keys to values, through saveData or
 * directly. Fragment list, page, create, update, delete and apply requests each send their own
 * event and map failures to HTTP errors. The three static name sets are built once at class load
 * and shared by every request.
 */
package com.galretra;

import ae.galdetor.arena.common.CRUD;
import ae.galdetor.arena.common.SeriesMemberHandler;
import ae.galdetor.arena.common.dde.AbstractDeviceInfo;
import ae.galdetor.arena.common.dde.DDEConstants;
import ae.galdetor.arena.common.util.MACUtil;
import ae.galdetor.arena.common.util.StringUtil;
import ae.galdetor.arena.configurationManager.core.ConfModelException;
import ae.galdetor.arena.configurationManager.db.model.CMCategory;
import ae.galdetor.arena.configurationManager.enterprise.deviceInfo.accessController.ManualAttackInfo;
import ae.galdetor.arena.configurationManager.enterprise.deviceInfo.accessController.RfScanAPInfo;
import ae.galdetor.arena.configurationManager.event.element.ConfigCRUD;
import ae.galdetor.arena.configurationManager.event.element.ConfigCategoryEvent;
import ae.galdetor.arena.configurationManager.event.template.AccessFragmentEvent;
import ae.galdetor.arena.configurationManager.event.template.ApplyFragmentEvent;
import ae.galdetor.arena.networkManager.common.configurationManager.DeviceConfigurationConstants;
import ae.galdetor.arena.networkManager.common.event.configurationManager.ConfigureDeviceEvent;
import ae.galdetor.arena.networkManager.common.event.configurationManager.GetConfiguredDetailsEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDeviceByMacaddressEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetFragmentPaginationEvent;
import ae.galdetor.arena.networkManager.db.model.Device;
import ae.galdetor.arena.networkManager.db.model.Fragment;
import ae.galdetor.arena.networkManager.db.model.FragmentAction;

import com.galretra.exception.BadRequestException;
import com.galretra.exception.InternalServerException;
import com.galretra.exception.NetasBadRequestException;
import com.galretra.model.FunctionController;
import com.galretra.model.Pagination;
import com.galretra.model.Response;
import com.galretra.util.ParameterEnum;
import com.galretra.util.ParameterVerifyUtil;

import java.util.ArrayList;
import java.util.Arrays;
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
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/data/config")
public class ConfigRestController extends FunctionController {

	/**
	 * Errors are logged here before being turned into HTTP exceptions, so the logged cause is not
	 * lost when the client only gets a short message.
	 */
	private static Log LOG = LogFactory.getLog(ConfigRestController.class);

	/**
	 * Allowed action names for fragments whose DDE name is "networkMgmtAction"; createFragment and
	 * updateFragment reject any action name not in this set with a bad request.
	 */
	private static Set<String> SSID_PARAMETER = new HashSet<String>(
			Arrays.asList("wsNetworkSSID", "wsNetworkDefaultVLANId",
					"wsNetworkHideSSIDMode", "wsNetworkDenyBcastMode",
					"wsNetworkMACAuthenticationMode",
					"wsNetworkRadiusAccountingMode", "wsNetworkSecurityMode",
					"wsNetworkWPAVersionsSupported", "wsNetworkWPACipherSuites",
					"wsNetworkWPAKey", "wsNetworkWPA2PreAuthenticationMode",
					"wsNetworkWPA2PreAuthenticationLimit",
					"wsNetworkWPA2RoambackKeyCacheHoldtime",
					"wsNetworkAuthRadiusServerName",
					"wsNetworkAcctRadiusServerName", "wsUseNetworkRadiusConfig",
					"wsNetworkBcastKeyRefreshRate",
					"wsNetworkSessionKeyRefreshRate", "wsNetworkMaxClients",
					"wsNetworkDhcpRelayServerMode", "wsNetworkDhcpRelayServerIP",
					"wsNetworkDhcpOptionEightyTwoMode",
					"wsNetworkDhcpRelayServerIP2nd", "wsNetworkBandSteerMode"));

	/**
	 * Allowed action names for fragments whose DDE name is "radiusAccountingConfigMgmt".
	 */
	private static Set<String> RADIUS_ACCOUNT_PARAMETER = new HashSet<String>(
			Arrays.asList("agentRadiusAccountingServerAddress",
					"agentRadiusAccountingPort", "agentRadiusAccountingSecret",
					"agentRadiusAccountingServerName"));
	
	/**
	 * Allowed action names for fragments whose DDE name is "controllerRadiusServerMgmt"; besides
	 * the agentRadiusServer names it also admits DDEConstants.IP.
	 */
	private static Set<String> RADIUS_AUTH_PARAMETER = new HashSet<String>(
			Arrays.asList("agentRadiusServerName",
					"agentRadiusServerPort", "agentRadiusServerSecret",
					"agentRadiusServerPrimaryMode", DDEConstants.IP));

	/**
	 * Reads one piece of configuration from the device at ipAddress by sending a single map entry
	 * from constant to property. getRfScan passes a null property to read a whole table and a row
	 * address to read one row. Any failure gives null rather than an exception: a failed send,
	 * null details, or details that are not an AbstractDeviceInfo. Callers must therefore check
	 * for null.
	 */
	@SuppressWarnings("unchecked")
	private AbstractDeviceInfo readDeviceInfo(Integer constant,
			String ipAddress, Object property)
			throws Exception {

		AbstractDeviceInfo abstractDeviceInfo = null;

		Object obj = null;
		Map<Integer, Object> keys = new HashMap<Integer, Object>();
		keys.put(constant, property);
		GetConfiguredDetailsEvent event = new GetConfiguredDetailsEvent(
				ipAddress, keys);
		// 3 * 60 * 1000 is 180000, the timeout handed to the event for this one read.
		event.setTimeout(3 * 60 * 1000);

		try {
			event = (GetConfiguredDetailsEvent) sendSynchronousEvent(event);
			// A NullPointerException from missing details or a ClassCastException from the wrong
			// type lands in the catch below, so both give null.
			obj = event.getConfigDetails().getDetails();
			abstractDeviceInfo = (AbstractDeviceInfo) obj;
		} catch (Exception e) {
			abstractDeviceInfo = null;
		}

		return abstractDeviceInfo;
	}

	/**
	 * Writes args to the device and reports success as a boolean. An exception carried on the
	 * response is rethrown so that it is logged and folded into false, the same way as a send
	 * failure. A null result also ends in false, because unboxing it throws inside the try.
	 */
	private boolean saveData(String ipAddress,
			Map<Integer, Object> args) {
		try {
			ConfigureDeviceEvent response = (ConfigureDeviceEvent) sendSynchronousEvent(new ConfigureDeviceEvent(
					ipAddress, args));
			if(response.getException()!=null){
				throw response.getException();
			}
			return (Boolean) response.getResult();
		}catch (ConfModelException confModelException){	
			LOG.error("Failed to set new values ", confModelException);
			return false;
		}
		catch (Exception e) {
			LOG.error("Failed to set new values ", e);
			return false;
		}
	}

	@RequestMapping(value = "/basic/{ip:.+}", method = RequestMethod.POST)
	public ResponseEntity<Void> setDeviceBasic(@PathVariable("ip") String ip,
			@RequestBody Map<String, String> args) {

		String name = args.get("name");
		String location = args.get("location");
		String contact = args.get("contact");

		Map<Integer, Object> propMap = new HashMap<>();
		propMap.put(1, name);
		propMap.put(2, location);
		propMap.put(3, contact);
		Map<Integer, Object> actionMap = new HashMap<>();
		actionMap.put(1, propMap);

		try {
			ConfigureDeviceEvent response = (ConfigureDeviceEvent) sendSynchronousEvent(new ConfigureDeviceEvent(
					ip, actionMap));
			// Unlike saveData, this ignores the result value and counts only a carried exception
			// or a send failure as an error; both become a bad request.
			if(response.getException()!=null){
				throw response.getException();
			}
		} catch (Exception e) {
			throw new BadRequestException("cannot config device basic information");
		}

		return new ResponseEntity<>(HttpStatus.OK);

	}

	/**
	 * Builds a readable PHY label from three "0"/"1" flags, with a null n or ac counted as "0".
	 * Mode "1" starts with "a" and may add "/n" and "/ac". Any other mode gives "b/g" and may add
	 * only "/n", because ac is ignored. For example, n="1", ac="1", mode="1" gives "802.11
	 * a/n/ac", and n="1", ac=null, mode="2" gives "802.11 b/g/n". mode must not be null, since it
	 * is dereferenced.
	 */
	private String physicalModeAnalyzer(String n, String ac, String mode) {

		if (n == null) {
			n = "0";
		}
		if (ac == null) {
			ac = "0";
		}
		String result = "802.11 ";
		if (mode.equals("1")) {
			result += "a";
			if (n.equals("1")) {
				result += "/n";
			}
			if (ac.equals("1")) {
				result += "/ac";
			}
		} else {
			result += "b/g";
			if (n.equals("1")) {
				result += "/n";
			}
		}
		return result;
	}

	/**
	 * Lists access points seen in a device's RF scan in two steps. First it reads the table under
	 * key 1888 with no row. Then it reads each row's detail under key 1889, using the row's
	 * address. If the first read fails, the request is a bad request. A row whose detail read
	 * fails is dropped from the result without error.
	 */
	@RequestMapping(value = "/rfScan/{ipAddress:.+}", method = RequestMethod.GET)
	public ResponseEntity<List<RfScanAPInfo>> getRfScan(
			@PathVariable("ipAddress") String ipAddress) {

		List<RfScanAPInfo> list = new ArrayList<>();

		RfScanAPInfo rfScanAPInfo = null;

		try {

			rfScanAPInfo = (RfScanAPInfo) readDeviceInfo(
					1888, ipAddress,
					null);

			// Thrown inside the try, so the catch below logs it and replaces it with a
			// BadRequestException carrying the same message.
			if (rfScanAPInfo == null) {
				throw new BadRequestException("cannot get RF scan result");
			}

		} catch (Exception e) {
			LOG.error("cannot read rf scan information from Device " + ipAddress
					+ ".");
			throw new BadRequestException("cannot get RF scan result");
		}

		for (RfScanAPInfo info : rfScanAPInfo.getInstances()) {
			RfScanAPInfo info2 = null;
			try {
				info2 = (RfScanAPInfo) readDeviceInfo(
						1889,
						ipAddress, info.getAddress());
				if (info2 == null) {
					throw new Exception();
				}
			} catch (Exception e) {

			}
			if (info2 == null) {
				continue;
			}
			// The address comes from the table row, not from the detail, and is converted to hex
			// format before being returned.
			info2.setAddress(MACUtil.convertMacToHexFormat(info
					.getAddress()));

			// The raw mode flag is overwritten with the label from physicalModeAnalyzer, for
			// example "802.11 b/g/n".
			String mode = physicalModeAnalyzer(info2.getWsRFScanAPDot11nMode(),
					info2.getWsRFScanAPDot11acMode(),
					info2.getWsRFScanAPPhysicalMode());

			info2.setWsRFScanAPPhysicalMode(mode);

			// Rows whose raw status is "1" are left out of the returned list entirely.
			if ("1".equals(info2.getWsRFScanAPStatus())) {
				continue;
			}

			try {
				// Numeric statuses 2 to 6 are replaced by words; for example, "4" becomes "rogue".
				// Other numbers keep their raw value. A non-numeric or null status makes parseInt
				// throw NumberFormatException, which is swallowed, so the row is still added with
				// its raw status.
				int status = Integer.parseInt(info2.getWsRFScanAPStatus());
				switch (status) {
				case 1:
					info2.setWsRFScanAPStatus("managed");
					break;
				case 2:
					info2.setWsRFScanAPStatus("unknown");
					break;
				case 3:
					info2.setWsRFScanAPStatus("standalone");
					break;
				case 4:
					info2.setWsRFScanAPStatus("rogue");
					break;
				case 5:
					info2.setWsRFScanAPStatus("ignored rogue");
					break;
				case 6:
					info2.setWsRFScanAPStatus("manually attack");
					break;
				default:
					break;
				}

			} catch (Exception e) {

			}

			list.add(info2);

		}

		return new ResponseEntity<>(list, HttpStatus.OK);
	}

	/**
	 * Lists manual-attack entries read from the table under key 1879. Entries whose
	 * wsRogueManagementAuthAction is "2" are omitted. The MAC address of each remaining entry is
	 * converted to hex format. A failed or null read becomes a bad request.
	 */
	@RequestMapping(value = "/manualAttack/{ipAddress:.+}", method = RequestMethod.GET)
	public ResponseEntity<List<ManualAttackInfo>> getManualAttack(
			@PathVariable("ipAddress") String ipAddress) {

		List<ManualAttackInfo> list = new ArrayList<>();

		ManualAttackInfo attackInfo = null;

		try {

			attackInfo = (ManualAttackInfo) readDeviceInfo(
					1879,
					ipAddress, null);
			if (attackInfo == null) {
				throw new BadRequestException("cannot get manual attack result");
			}
		} catch (Exception e) {
			LOG.error("cannot read manual attack information from Device "
					+ ipAddress + ".");
			throw new BadRequestException("cannot get manual attack result");
		}

		for (ManualAttackInfo info : attackInfo.getInstances()) {

			if ("2".equals(info.getWsRogueManagementAuthAction())) {
				continue;
			}
			info.setMacAddress(MACUtil.convertMacToHexFormat(info
					.getMacAddress()));

			list.add(info);
		}

		return new ResponseEntity<>(list, HttpStatus.OK);
	}

	/**
	 * Turns each MAC key into rows that are all written under key 1879 in one saveData call. Every
	 * key gives a status row, with the MAC as a decimal under key 1111 and the status under
	 * STATUS. Status "4" also sets key 1 to "1". A name adds a second row for the same MAC. For
	 * example, "4,lab" yields two rows, and any text after a second comma is ignored. Every key
	 * must have a non-null value.
	 */
	@RequestMapping(value = "/manualAttack/{ipAddress:.+}", method = RequestMethod.POST)
	public ResponseEntity<Void> setManualAttack(
			@PathVariable("ipAddress") String ipAddress,
			@RequestBody Map<String, String> args) {

		Iterator<String> keyItr = args.keySet().iterator();
		List<Map<Integer, String>> values = new ArrayList<>();

		// each value is "status[,name]" keyed by the client MAC address
		while (keyItr.hasNext()) {
			String key = keyItr.next();
			String[] value = args.get(key).split(",");

			Map<Integer, String> valueSet = new HashMap<>();
			valueSet.put(1111,
					MACUtil.toDecimal(key));
			valueSet.put(DeviceConfigurationConstants.STATUS, value[0]);

			if ("4".equals(value[0])) {
				valueSet.put(1, "1");
			}

			values.add(valueSet);

			if (value.length > 1) {
				Map<Integer, String> nameValue = new HashMap<>();
				nameValue.put(1111,
						MACUtil.toDecimal(key));
				String name = value[1];
				// A name longer than 32 characters keeps only its first 32; a 40-character name
				// loses its last 8.
				if (name.length() > 32) {
					name = name.substring(0, 32);
				}

				nameValue.put(2, name);
				values.add(nameValue);
			}
		}

		Map<Integer, Object> actionMap = new HashMap<>(1);

		actionMap.put(1879, values);

		// A false result from saveData, whether from a send failure or a device-side exception,
		// reaches the client only as this bad request.
		if (saveData(ipAddress, actionMap)) {
			return new ResponseEntity<>(HttpStatus.OK);
		} else {
			throw new BadRequestException("cannot add manual attack");
		}

	}

	/**
	 * Gets all fragments.
	 */
	@RequestMapping(value = "/fragment", method = RequestMethod.GET)
	public ResponseEntity<List<Fragment>> getAllFragments() {
		// The empty list is only a placeholder; it is replaced by the event's result, or the
		// method throws.
		List<Fragment> result = new ArrayList<Fragment>();
		AccessFragmentEvent event = new AccessFragmentEvent(CRUD.Retrieve);
		try {
			event = (AccessFragmentEvent) sendSynchronousEvent(event);
			if (event.getException() != null)
				throw event.getException();
			result = (List) event.getResult();
		} catch (Exception e) {
			LOG.error("cannot retrieve fragments", e);
			throw new InternalServerException("cannot retrieve fragments");
		}
		return new ResponseEntity(result, HttpStatus.OK);
	}


	/**
	 * Actions are checked against a name set only for the three DDE names below. For any other DDE
	 * name the actions pass unchecked and get no owning fragment set. Send failures become a
	 * server error.
	 */
	@RequestMapping(value = "/fragment", method = RequestMethod.POST)
	public ResponseEntity<Void> createFragment(
			@RequestBody Fragment fragment) {

		// Each accepted action is linked back to its fragment through setFragment. A null or empty
		// action list skips validation and is sent unchanged. The first rejected name aborts
		// before any event is sent.
		if (fragment.getActions() != null && !fragment.getActions().isEmpty()) {
			if ("networkMgmtAction".equals(fragment
					.getDdeName())) {
				for (FragmentAction action : fragment.getActions()) {
					if (!SSID_PARAMETER.contains(action.getName())) {
						throw new BadRequestException("wrong parameter: "
								+ action.getName());
					}
					action.setFragment(fragment);
				}
			} else if ("controllerRadiusServerMgmt"
					.equals(fragment.getDdeName())) {
				
				for (FragmentAction action : fragment.getActions()) {
					if (!RADIUS_AUTH_PARAMETER.contains(action.getName())) {
						throw new BadRequestException("wrong parameter: "
								+ action.getName());
					}
					action.setFragment(fragment);
				}
			} else if ("radiusAccountingConfigMgmt".equals(fragment
					.getDdeName())) {
				for (FragmentAction action : fragment.getActions()) {
					if (!RADIUS_ACCOUNT_PARAMETER.contains(action.getName())) {
						throw new BadRequestException("wrong parameter: "
								+ action.getName());
					}
					action.setFragment(fragment);
				}
			}
		}

		// Sent only after validation passes; a carried exception is rethrown so that it joins the
		// send-failure path and becomes a server error.
		AccessFragmentEvent event = new AccessFragmentEvent(fragment,
				CRUD.Create);
		try {
			event = (AccessFragmentEvent) sendSynchronousEvent(event);
			if (event.getException() != null)
				throw event.getException();
		} catch (Exception e) {
			LOG.error("cannot create fragment", e);
			throw new InternalServerException("cannot create fragment");
		}
		return new ResponseEntity(HttpStatus.OK);
	}


	/**
	 * Validates actions the same way as createFragment, then sends an Update event. The id from
	 * the path is set on the body first, so any id inside the body is overwritten. Failures are
	 * logged with the id and become a server error.
	 */
	@RequestMapping(value = "/fragment/{id}", method = RequestMethod.PUT)
	public ResponseEntity<Void> updateFragment(@PathVariable("id") Long id, @RequestBody Fragment fragment) {
	    fragment.setId(id);
	    if (fragment.getActions() != null && !fragment.getActions().isEmpty()) {
                    if ("networkMgmtAction".equals(fragment
                                    .getDdeName())) {
                            for (FragmentAction action : fragment.getActions()) {
                                    if (!SSID_PARAMETER.contains(action.getName())) {
                                            throw new BadRequestException("wrong parameter: "
                                                            + action.getName());
                                    }
                                    action.setFragment(fragment);
                            }
                    } else if ("controllerRadiusServerMgmt"
                                    .equals(fragment.getDdeName())) {
                            
                            for (FragmentAction action : fragment.getActions()) {
                                    if (!RADIUS_AUTH_PARAMETER.contains(action.getName())) {
                                            throw new BadRequestException("wrong parameter: "
                                                            + action.getName());
                                    }
                                    action.setFragment(fragment);
                            }
                    } else if ("radiusAccountingConfigMgmt".equals(fragment
                                    .getDdeName())) {
                            for (FragmentAction action : fragment.getActions()) {
                                    if (!RADIUS_ACCOUNT_PARAMETER.contains(action.getName())) {
                                            throw new BadRequestException("wrong parameter: "
                                                            + action.getName());
                                    }
                                    action.setFragment(fragment);
                            }
                    }
            }

    	AccessFragmentEvent event = new AccessFragmentEvent(fragment,
    			CRUD.Update);
    	try {
    		event = (AccessFragmentEvent) sendSynchronousEvent(event);
    		if (event.getException() != null)
    			throw event.getException();
    	} catch (Exception e) {
    		LOG.error("cannot update fragment: " + id, e);
    		throw new InternalServerException("cannot update fragment");
    	}
    	return new ResponseEntity(HttpStatus.OK);
    }

	/**
	 * Ids are ';'-separated: "3;7;12" deletes [3, 7, 12]. Any non-numeric or empty segment throws
	 * before the event is sent. Send failures become a server error.
	 */
	@RequestMapping(value = "/fragment/{ids}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteFragments(@PathVariable("ids") String ids) {
		// String.split drops trailing empty segments, so "3;7;" still yields [3, 7], while "3;;7"
		// throws. Duplicates are kept, so "3;3" sends [3, 3]. The NumberFormatException is not
		// caught here and escapes the method.
		String[] idStr = ids.split(";");
		List<Long> idList = new ArrayList<Long>();
		for (String id : idStr) {
			idList.add(Long.parseLong(id));
		}
		AccessFragmentEvent event = new AccessFragmentEvent(idList, CRUD.Delete);
		try {
			event = (AccessFragmentEvent) sendSynchronousEvent(event);
			if (event.getException() != null)
				throw event.getException();
		} catch (Exception e) {
			LOG.error("cannot delete fragments: " + ids, e);
			throw new InternalServerException("cannot delete fragments");
		}
		return new ResponseEntity(HttpStatus.OK);
	}

	/**
	 * Applies (action "1", sent as Create) or removes (action "0", sent as Delete) one fragment on
	 * a set of groups or devices. fragmentId must parse as a long. At least one of groupIds and
	 * deviceIds must be non-empty. Failures from the send become a server error carrying the
	 * cause's message.
	 */
	@RequestMapping(value = "/fragment/apply", method = RequestMethod.POST)
	public ResponseEntity<Void> ApplyFragment(
			@RequestBody Map<String, String> args) {
		String fragmentId = args.get("fragmentId");
		String action = args.get("action");
		String groupIds = args.get("groupIds");
		String deviceIds = args.get("deviceIds");

		if (StringUtil.isEmpty(fragmentId)) {
			throw new BadRequestException("fragment Id is empty");
		}

		try {
			Long.parseLong(fragmentId);
		} catch (NumberFormatException e) {
			throw new BadRequestException("fragment Id wrong");
		}

		if (StringUtil.isEmpty(action)) {
			throw new BadRequestException("action wrong");
		}

		if (!"1".equals(action) && !"0".equals(action)) {
			throw new BadRequestException("action value wrong");
		}

		if (StringUtil.isEmpty(groupIds) && StringUtil.isEmpty(deviceIds)) {
			throw new BadRequestException("apply to unknown devices");
		}

		ApplyFragmentEvent applyEvent = new ApplyFragmentEvent();
		applyEvent.setFragmentId(Long.parseLong(fragmentId));
		if ("1".equals(action)) {
			applyEvent.setAction(CRUD.Create);
		} else {
			applyEvent.setAction(CRUD.Delete);
		}
		Set<Long> idSet = new HashSet<Long>();
		// When deviceIds is present, groupIds is ignored, and only one of the two id sets is
		// filled. Segments that do not parse are skipped and duplicates collapse, so "5;x;9;5"
		// gives {5, 9}. If no segment parses, the event carries an empty set.
		if (StringUtil.isEmpty(deviceIds)) {
			String[] ids = groupIds.split(";");
			for (String id : ids) {
				try {
					idSet.add(Long.parseLong(id));
				} catch (NumberFormatException e) {
					continue;
				}
			}
			applyEvent.setGroupIds(idSet);
		} else {
			String[] ids = deviceIds.split(";");
			for (String id : ids) {
				try {
					idSet.add(Long.parseLong(id));
				} catch (NumberFormatException e) {
					continue;
				}
			}
			applyEvent.setDeviceIds(idSet);
		}

		try {
			applyEvent = (ApplyFragmentEvent) sendSynchronousEvent(applyEvent);
			if (applyEvent.getException() != null) {
				throw applyEvent.getException();
			}
		} catch (Exception e) {
			LOG.error("cannot apply fragment:" + fragmentId + " to devices", e);
			throw new InternalServerException(e.getMessage());
		}

		return new ResponseEntity<>(HttpStatus.OK);
	}

	/**
	 * Reboots devices named either by a ';'-separated list of MAC addresses or by a group id; the
	 * device list wins if both are given. In the device path, an unknown MAC is a bad request. In
	 * the group path, each category element's name is looked up as a MAC, and names that do not
	 * resolve are skipped. Access points without a controller are skipped in both paths. A
	 * non-numeric group makes parseLong throw before any event is sent.
	 */
	@RequestMapping(value = "/rebootDevice", method = RequestMethod.POST)
	public ResponseEntity<Void> resetDevice(@RequestBody Map<String, String> args) {

		String device = args.get("device");
		String group = args.get("group");
		
		List<Device> apList=new ArrayList<>();
		List<Device> deviceList=new ArrayList<Device>();
		
		if(!StringUtil.isEmpty(device)){
			String[] deviceStr=device.split(";");
			for(String devMac:deviceStr){
				Device dev=getDeviceByMAC(devMac);
				if(dev==null){
					throw new BadRequestException("cannot find device: "+devMac);
				}
				// The type must equal "Access Point" exactly to be rebooted through a controller;
				// any other type is rebooted directly.
				if("Access Point".equals(dev.getType())){
					Device controller=dev.getController();
					if(controller!=null){
						apList.add(dev);
					}
				}else{
					deviceList.add(dev);
				}
			}
			
		}else if(!StringUtil.isEmpty(group)){
			CMCategory element=new CMCategory();
			element.setId(Long.parseLong(group));
			ConfigCategoryEvent event=null;
			try{
				// Retrieve_ByPath on a category holding only the id; the result is read as the
				// list of elements whose names are MAC addresses.
				event=(ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(element, ConfigCRUD.Retrieve_ByPath));
			}catch(Exception e){
				throw new BadRequestException("unkown group");
			}
			List<CMCategory> elements=(List) event.getResult();
			for(CMCategory ele:elements){
				Device dev=getDeviceByMAC(ele.getName());
				if(dev!=null){
					if(!"Access Point".equals(dev.getType())){
						deviceList.add(dev);
					}else{
						Device controller=dev.getController();
						if(controller!=null){
							apList.add(dev);
						}
					}
				}				
			}						
		}else{
			throw new BadRequestException("unknonw reboot by device or group");
		}
		
		// Access points are all handled before the other devices. Each one is a write to its
		// controller's IP, with the AP's MAC as a decimal under key 930 and 1 under key 1, placed
		// under action 1744. The first failure stops the loop with a bad request, but reboots
		// already sent are not undone.
		for(Device ap:apList){
			// access points are rebooted through their controller
			Device controller=ap.getController();
			if(controller==null){
				throw new BadRequestException("cannot find controller");
			}
			Map<Integer, Object> propMap = new HashMap<>();
			propMap.put(930, MACUtil.toDecimal(ap.getMacaddress()));
			propMap.put(1, 1);
			Map<Integer, Object> actionMap = new HashMap<>(1);
			actionMap.put(1744, propMap);
			if(!saveData(controller.getIpaddress(), actionMap)){
				throw new BadRequestException("cannot reboot AP: "+ap.getIpaddress()+" by controller");
			}
		}
		
		// Each remaining device gets the map from generateRebootSelf under action 1650, written to
		// its own IP. As with access points, the first failure stops the rest.
		for(Device dev:deviceList){
			Map<Integer, Object> propMap =generateRebootSelf(dev);	
			Map<Integer, Object> actionMap = new HashMap<>(1);
			actionMap.put(1650, propMap);	
			if(!saveData(dev.getIpaddress(), actionMap)){
				throw new BadRequestException("cannot reboot device: "+dev.getIpaddress());
			}
		}
		
		return new ResponseEntity<>(HttpStatus.OK);

	}

	/**
	 * Resolves a MAC address to a Device. A send failure is swallowed and gives null, and the
	 * event may also hold no device. resetDevice treats null as an error for explicit MACs but
	 * skips it for group members.
	 */
	private Device getDeviceByMAC(String macAddress){
		GetDeviceByMacaddressEvent event=null;
		Device result=null;
		try{
			event=(GetDeviceByMacaddressEvent) sendSynchronousEvent(new GetDeviceByMacaddressEvent(macAddress));
			result = event.getDevice();
		}catch(Exception e){
			//do nothing
		}
		return result;
	}
	
	/**
	 * Picks the reboot property from the device's sysoid series. The alfa check runs before the
	 * access controller check. Exactly one entry is put in every branch: key 2, or key 1450 with 1
	 * or 2.
	 */
	private Map<Integer, Object> generateRebootSelf(Device dev) {
		Map<Integer, Object> propMap = new HashMap<>(1);
		if (SeriesMemberHandler.isAlfaApSeries(dev.getSysoid())) {
			//alfa series
			propMap.put(2, 1);
		} else if (SeriesMemberHandler.isAccessControllerSeries(dev
				.getSysoid())) {
			// access controller series
			propMap.put(1450, 1);
		} else {
			// other devices
			propMap.put(1450, 2);
		}

		return propMap;
	}

	/**
	 * Pages through fragments. The parameters are checked first, and a non-null message from the
	 * check is a bad request. queryTotalCountStr is "<boolean>_<int>"; for example, "true_120"
	 * gives queryTotalCount true and totalCountCache 120. Boolean.parseBoolean reads anything but
	 * a case-insensitive "true" as false. A value with no "_" throws inside the try and becomes a
	 * bad request.
	 */
	@RequestMapping(value = "/fragment/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
        public ResponseEntity<Response<Fragment>> getFragmentsByPagination(
                        @PathVariable("queryTotalCountStr") String queryTotalCountStr,
                        @PathVariable("page") int page,
                        @PathVariable("rowCount") int rowCount,
                        @PathVariable("orderColumnName") String orderColumnName,
                        @PathVariable("orderBy") String orderBy,
                        @PathVariable("searchColumn") String searchColumn,
                        @PathVariable("searchKeywords") String searchKeywords) {
                String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.FRAGMENT,
                                orderBy, orderColumnName, searchColumn, searchKeywords);
                if (verifyResult != null) {
                        throw new NetasBadRequestException(verifyResult);
                }
                Response<Fragment> response = null;
                List<Fragment> list = null;
                try {
                        String[] condition = queryTotalCountStr.split("_");
                        boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
                        int totalCountCache = Integer.parseInt(condition[1]);
                        
                        GetFragmentPaginationEvent event = new GetFragmentPaginationEvent(queryTotalCount, totalCountCache, page,
                                        rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
                        event = (GetFragmentPaginationEvent) sendSynchronousEvent(event);
                        list = (List) event.getResult();
                        response = new Response<>(list);
                        // A search column of "none" is reported as an empty string. The total
                        // count comes back from the event's totalCountCache, not from the request.
                        Pagination pagination = new Pagination(page, rowCount, orderColumnName,
                                        orderBy, searchColumn.equals("none") ? "" : searchColumn, searchKeywords, event.getTotalCountCache());
                        response.setPagination(pagination);
                } catch (Exception e) {
                        LOG.error("Cannot get fragment information");
                        throw new NetasBadRequestException("Cannot get fragment information");
                }
                return new ResponseEntity<>(response, HttpStatus.OK);
        }

        /**
         * Route for requests without search segments. It delegates with search column "none" and
         * empty keywords, so the response reports an empty search column.
         */
        @RequestMapping(value = "/fragment/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
        public ResponseEntity<Response<Fragment>> getFragmentsByPaginationWithoutSearch(
                        @PathVariable("queryTotalCountStr") String queryTotalCountStr,
                        @PathVariable("page") int page,
                        @PathVariable("rowCount") int rowCount,
                        @PathVariable("orderColumnName") String orderColumnName,
                        @PathVariable("orderBy") String orderBy) {
                return getFragmentsByPagination(queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
        }
}
