/*
 * Spring REST controller under /netas/asset/map that turns HTTP requests into arena events. It
 * serves manual SNMP discovery (single IP, range or pasted list), device views per subnet,
 * listing, deleting and manually creating edges between device interfaces, and a device's SNMP
 * interfaces. Queries go through sendSynchronousEvent inherited from FunctionController, and the
 * returned event carries the result. Discovery and edge deletion use sendAsynchronousEvent, so
 * their HTTP status reports dispatch, not completion. The helpers queryAllEdge and queryDeviceById
 * are shared by several endpoints, and failures surface as NetasBadRequestException or
 * NetasInternalServerException.
 */
package com.galretra.netas;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.util.IPUtil;
import ae.galdetor.arena.common.util.IPv6Util;
import ae.galdetor.arena.networkManager.common.discovery.SnmpSettings;
import ae.galdetor.arena.networkManager.common.discovery.SnmpV3Settings;
import ae.galdetor.arena.networkManager.common.event.discovery.CreateManualEdgeEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.DeleteEdgeEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetAllEdgesEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDeviceEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.ManualDiscoveryEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.GetAllProfilesEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.GetDeviceViewsBySubnetEvent;
import ae.galdetor.arena.networkManager.db.model.Device;
import ae.galdetor.arena.networkManager.db.model.DeviceView;
import ae.galdetor.arena.networkManager.db.model.Edge;
import ae.galdetor.arena.networkManager.db.model.ISnmpInterface;
import ae.galdetor.arena.networkManager.db.model.SnmpProfile;
import ae.galdetor.arena.networkManager.db.model.Subnet;

import com.galretra.exception.NetasBadRequestException;
import com.galretra.exception.NetasInternalServerException;
import com.galretra.model.FunctionController;
import com.galretra.model.Response;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@SuppressWarnings("rawtypes")
@RestController("netasMappingRestController")
@RequestMapping(value = "/netas/asset/map")
public class MappingRestController extends FunctionController {

	private static Log LOG = LogFactory.getLog(MappingRestController.class);

	/**
	 * Builds the IP list according to type (1 single, 2 range, 3 line list), then requires a
	 * numeric "profile" matching an id from GetAllProfilesEvent. The ManualDiscoveryEvent is sent
	 * asynchronously, so 200 OK means it was dispatched.
	 */
	@RequestMapping(value = "/manualDiscovery/{type}", method = RequestMethod.PUT)
	public ResponseEntity<Void> manualDiscovery(@PathVariable("type") int type, @RequestBody Map<String, Object> args) {
		List<String> ipList = new ArrayList<String>();
		switch (type) {
		case 1: {
			// A missing key becomes the string "null" through String.valueOf, which then goes to
			// the same validity check.
			String ip = String.valueOf(args.get("ip"));
			if (IPUtil.isValidIP(ip) == false) {
				LOG.warn("manual discovery IP invalid");
				throw new NetasBadRequestException("manual discovery IP invalid");
			}
			ipList.add(ip);
			break;
		}
		case 2: {
			String startIp = String.valueOf(args.get("start"));
			if (IPUtil.isValidIP(startIp) == false) {
				LOG.warn("manual discovery IP invalid");
				throw new NetasBadRequestException("manual discovery IP invalid");
			}
			String endIp = String.valueOf(args.get("end"));
			if (IPUtil.isValidIP(endIp) == false) {
				LOG.warn("manual discovery IP invalid");
				throw new NetasBadRequestException("manual discovery IP invalid");
			}
			// The IPv4/IPv6 choice is taken from the start address only; an end address of the
			// other family normally yields a different prefix and is rejected below.
			boolean isIPv6 = IPv6Util.isValidIP(startIp);
			String prefix = getPrefix(startIp, isIPv6);
			if (!prefix.equalsIgnoreCase(getPrefix(endIp, isIPv6))) {
				LOG.warn("manual discovery IP range invalid");
				throw new NetasBadRequestException("manual discovery IP range invalid");
			}
			int start;
			int end;
			try {
				start = getRangeIndex(startIp, isIPv6);
				end = getRangeIndex(endIp, isIPv6);
			} catch (NumberFormatException e) {
				LOG.warn("manual discovery IP range invalid");
				throw new NetasBadRequestException("manual discovery IP range invalid");
			}
			// expand the range over the last IPv4 octet or IPv6 group, keeping the start address prefix
			for (int i = start; i <= end; i++) {
				// IPv6 groups are rebuilt in lowercase hex, e.g. prefix "fe80::" with index 10
				// gives "fe80::a".
				String newIp = prefix + (isIPv6 ? Integer.toHexString(i) : i);
				ipList.add(newIp);
			}
			break;
		}
		case 3: {
			// one IP per line; invalid lines are skipped
			String ipData = String.valueOf(args.get("file"));
			ByteArrayInputStream is = null;
			try {
				is = new ByteArrayInputStream(ipData.getBytes());
				Scanner scan = new Scanner(is);
				while (scan.hasNext()) {
					// Each whole line, including any surrounding spaces, is validated as it
					// stands, and lines that fail are dropped without error.
					String ipPara = scan.nextLine();
					if (IPUtil.isValidIP(ipPara) == true)
						ipList.add(ipPara);
				}
			} catch (Exception e) {
				LOG.error("cannot parser IP list");
				throw new NetasBadRequestException("cannot parser IP list");
			} finally {
				try {
					if (is != null)
						is.close();
				} catch (IOException e) {}
			}
			break;
		}
		default:
			LOG.warn("manual discovery type error");
			throw new NetasBadRequestException("manual discovery type error");
		}
		// Applies to all three types, so a range or file that produced nothing valid is a bad
		// request.
		if (ipList.size() == 0)
			throw new NetasBadRequestException("IP list is empty");
		ArenaEvent response;

		Long profileId = null;
		try {
			// A missing or non-numeric "profile" value fails to parse and is reported as a bad
			// request.
			profileId = Long.parseLong(String.valueOf(args.get("profile")));
		} catch (NumberFormatException e1) {
			LOG.error("cannot parse profile Id: " + args.get("profile"));
			throw new NetasBadRequestException("cannot parse profile Id: " + args.get("profile"));
		}

		List<SnmpProfile> profileList;
		try {
			// An exception stored on the returned event is rethrown, so transport and handler
			// failures share one 400 path.
			response = sendSynchronousEvent(new GetAllProfilesEvent());
			if (response.getException() != null)
				throw response.getException();
		} catch (Exception e1) {
			LOG.error("cannot load snmp profile");
			throw new NetasBadRequestException("cannot load snmp profile");
		}
		profileList = ((GetAllProfilesEvent) response).getAllProfiles();
		if (profileList == null) {
			LOG.error("cannot load snmp profile");
			throw new NetasBadRequestException("cannot load snmp profile");
		}
		SnmpProfile profile = null;
		for (SnmpProfile file : profileList) {
			// Both sides are Long objects, so equals compares values; the first matching profile
			// wins.
			if (file.getId().equals(profileId)) {
				profile = file;
				break;
			}
		}
		if (profile == null) {
			LOG.error("cannot find snmp profile");
			throw new NetasBadRequestException("cannot find snmp profile");
		}
		try {
			ManualDiscoveryEvent mde = new ManualDiscoveryEvent();
			mde.setIpList(ipList);
			// Only a version equal to "v1/v2C" ignoring case selects SnmpSettings; any other
			// string selects SnmpV3Settings, and a null version throws inside this try and becomes
			// a 400.
			mde.setSnmpSettings(profile.getVersion().equalsIgnoreCase("v1/v2C") ? new SnmpSettings(profile) : new SnmpV3Settings(profile));
			sendAsynchronousEvent(mde);
		} catch (Exception e) {
			LOG.error("execute manual discovery failed", e);
			throw new NetasBadRequestException("execute manual discovery failed");
		}
		return new ResponseEntity<>(HttpStatus.OK);
	}

	/**
	 * Returns everything up to and including the last separator, or an empty string when the
	 * separator is absent.
	 */
	private String getPrefix(String ip, boolean isIPv6) {
		String token = isIPv6 ? ":" : ".";
		return ip.substring(0, ip.lastIndexOf(token) + 1);
	}

	/**
	 * Returns the text after the last separator parsed as decimal for IPv4 or hex for IPv6; an
	 * empty IPv6 group, as in an address ending with "::", counts as 0. A NumberFormatException
	 * propagates for the caller to map to 400.
	 */
	private int getRangeIndex(String ip, boolean isIPv6) {
		String token = isIPv6 ? ":" : ".";
		String index = ip.substring(ip.lastIndexOf(token) + 1);
		if (isIPv6 && index.isEmpty()) {
			return 0;
		}
		return isIPv6 ? Integer.parseInt(index, 16) : Integer.parseInt(index);
	}

	@RequestMapping(value = "/nodes/{id}", method = RequestMethod.GET)
	public ResponseEntity<Response<DeviceView>> getDeviceViewsBySubnet(@PathVariable("id") int id) {
		// The subnet is identified only by the path id; no other fields are set on it.
		Subnet subnet = new Subnet(id);
		List<DeviceView> result = null;
		ArenaEvent response;
		try {
			response = sendSynchronousEvent(new GetDeviceViewsBySubnetEvent(subnet));
			if (response.getException() != null)
				throw response.getException();
		} catch (Exception e) {
			LOG.warn("cannot load device view by subnet Id: " + id);
			throw new NetasBadRequestException("cannot query device by subnet");
		}
		result = ((GetDeviceViewsBySubnetEvent) response).getResult();
		return new ResponseEntity<Response<DeviceView>>(new Response<DeviceView>(result), HttpStatus.OK);
	}

	/**
	 * Shared by the edge list and delete endpoints; the list may be null if the event returns
	 * none, and each caller handles that differently.
	 */
	private List<Edge> queryAllEdge() {
		List<Edge> result = null;
		ArenaEvent response;
		try {
			response = sendSynchronousEvent(new GetAllEdgesEvent());
			if (response.getException() != null)
				throw response.getException();
		} catch (Exception e) {
			LOG.warn("cannot load all edge");
			throw new NetasBadRequestException("cannot load all edge");
		}
		result = ((GetAllEdgesEvent) response).getEdges();
		return result;
	}

	@RequestMapping(value = "/edges", method = RequestMethod.GET)
	public ResponseEntity<Response<Edge>> getDeviceLink() {
		// A null list from queryAllEdge is passed straight into the response.
		List<Edge> result = queryAllEdge();
		return new ResponseEntity<Response<Edge>>(new Response<Edge>(result), HttpStatus.OK);
	}

	@RequestMapping(value = "/edge/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteDeviceLink(@PathVariable("id") Long linkId) {
		List<Edge> result = queryAllEdge();
		Edge target = null;
		if (result == null) {
			throw new NetasInternalServerException("cannot query edges");
		}
		for (Edge edge : result) {
			if (edge.getId().equals(linkId)) {
				target = edge;
				break;
			}
		}
		if (target == null) {
			LOG.warn("cannot find delete edge by Id: " + linkId);
			return new ResponseEntity<>(HttpStatus.INTERNAL_SERVER_ERROR);
		}
		try {
			sendAsynchronousEvent(new DeleteEdgeEvent(target));
		} catch (Exception e) {
			LOG.error("cannot delete edge", e);
			throw new NetasBadRequestException("cannot delete edge");
		}
		return new ResponseEntity<>(HttpStatus.NO_CONTENT);
	}

	/**
	 * Unlike the other queries, this does not inspect the event's stored exception; only
	 * exceptions thrown by the send or the cast become a 400, and a null device is left to callers
	 * to check.
	 */
	private Device queryDeviceById(Long deviceId) {
		GetDeviceEvent query = new GetDeviceEvent();
		query.setDeviceId(deviceId);
		try {
				query = (GetDeviceEvent) sendSynchronousEvent(query);
				Device device = query.getResult();
				return device;
		} catch (Exception e) {
			LOG.warn("cannot get device by Id: " + deviceId);
			throw new NetasBadRequestException("cannot get device by Id: " + deviceId);
		}
	}

	@RequestMapping(value = "/device/interface/{id}", method = RequestMethod.GET)
	public ResponseEntity<Response<ISnmpInterface>> querySnmpInterfaceByDeviceId(@PathVariable("id") Long deviceId) {
		Device device = queryDeviceById(deviceId);
		if (device == null) {
			throw new NetasBadRequestException("cannot load interface by device");
		}
		// Copies the device's interfaces into a new list for the response body.
		List<ISnmpInterface> result = new ArrayList<ISnmpInterface>(device.getSnmpInterfaces());
		return new ResponseEntity<Response<ISnmpInterface>>(new Response<ISnmpInterface>(result), HttpStatus.OK);
	}

	@RequestMapping(value = "/link", method = RequestMethod.POST)
	public ResponseEntity<Response<Edge>> createDeviceLink(@RequestBody Map<String, String> args) {
		Long sourceDeviceId = null;
		Long targetDeviceId = null;
		Long sourceIfId = null;
		Long targetIfId = null;
		try {
			sourceDeviceId = Long.parseLong(args.get("source"));
			targetDeviceId = Long.parseLong(args.get("target"));
			sourceIfId = Long.parseLong(args.get("sourceIf"));
			targetIfId = Long.parseLong(args.get("targetIf"));
		} catch (Exception e) {
			LOG.warn("create link paremeter invalid");
			throw new NetasBadRequestException("create link paremeter invalid");
		}
		Device sourceDevice = queryDeviceById(sourceDeviceId);
		if (sourceDevice == null) {
			throw new NetasBadRequestException("source device is empty");
		}
		ISnmpInterface sourceIf = null;
		for (ISnmpInterface iff : sourceDevice.getSnmpInterfaces()) {
			if (iff.getId().equals(sourceIfId)) {
				sourceIf = iff;
				break;
			}
		}
		if (sourceIf == null) {
			LOG.warn("cannot find source device interface");
			throw new NetasBadRequestException("cannot find source device interface");
		}
		Device targetDevice = queryDeviceById(targetDeviceId);
		if (targetDevice == null) {
			throw new NetasBadRequestException("target device is empty");
		}
		ISnmpInterface targetIf = null;
		for (ISnmpInterface iff : targetDevice.getSnmpInterfaces()) {
			if (iff.getId().equals(targetIfId)) {
				targetIf = iff;
				break;
			}
		}
		if (targetIf == null) {
			LOG.warn("cannot find target device interface");
			throw new NetasBadRequestException("cannot find target device interface");
		}

		CreateManualEdgeEvent event = new CreateManualEdgeEvent();
		event.setSourceDevice(sourceDevice);
		event.setDestinationDevice(targetDevice);
		event.setSourceInterface(sourceIf);
		event.setDestinationInterface(targetIf);
		// Unlike the other synchronous calls here, this one sets an explicit timeout on the event
		// before sending it.
		event.setTimeout(20000);
		Edge result = null;
		try {
			// The reply event replaces the request; its stored exception is rethrown so any
			// failure becomes a 500 with no message.
			event = (CreateManualEdgeEvent) sendSynchronousEvent(event);
			if (event.getException() != null)
				throw event.getException();
			result = event.getCreatedEdge();
		} catch (Exception e) {
			LOG.warn("cannot create edge between " + sourceDevice.getIpaddress() + " " + targetDevice.getIpaddress(), e);
			throw new NetasInternalServerException();
		}
		return new ResponseEntity<Response<Edge>>(new Response<Edge>(result), HttpStatus.OK);
	}

}
