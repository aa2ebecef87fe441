/*
 * Exposes HTTP endpoints under /data/asset/map and turns each request into an event sent through
 * sendSynchronousEvent or sendAsynchronousEvent, both inherited from FunctionController. A
 * synchronous send returns an event that carries either results or an exception. That exception is
 * rethrown so one catch block turns transport failures and failed events alike into a
 * BadRequestException or an error status. Manual discovery builds an IP list from one of three
 * input forms, resolves the chosen SNMP profile, then dispatches discovery without waiting. Link
 * endpoints load devices, interfaces or edges before creating or deleting an edge, and the device
 * view endpoints save or reset positions.
 */
package com.galretra;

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
import ae.galdetor.arena.networkManager.common.event.mapping.ResetDeviceViewsBySubnetIdEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.SaveDeviceViewByIdEvent;
import ae.galdetor.arena.networkManager.db.model.Device;
import ae.galdetor.arena.networkManager.db.model.DeviceView;
import ae.galdetor.arena.networkManager.db.model.Edge;
import ae.galdetor.arena.networkManager.db.model.ISnmpInterface;
import ae.galdetor.arena.networkManager.db.model.SnmpProfile;
import ae.galdetor.arena.networkManager.db.model.Subnet;

import com.galretra.exception.BadRequestException;
import com.galretra.exception.InternalServerException;
import com.galretra.model.FunctionController;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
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
@RequestMapping(value = "/data/asset/map")
public class MappingRestController extends FunctionController {
	private static Log LOG = LogFactory.getLog(MappingRestController.class);

	/**
	 * The type path value picks the input form: 1 reads one address from "ip", 2 expands a range
	 * from "start" to "end", and 3 reads newline-separated addresses from "file". Values go
	 * through String.valueOf, so a missing key becomes the text "null" instead of a null
	 * reference.
	 */
	@RequestMapping(value = "/manualDiscovery/{type}", method = RequestMethod.PUT)
	public ResponseEntity<Void> manualDiscovery(@PathVariable(value = "type") int type,
	        @RequestBody Map<String, Object> args) {
		List<String> ipList = new ArrayList<String>();

		switch (type) {
			case 1: {
				String ip = String.valueOf(args.get("ip"));
				if (!IPUtil.isValidIP(ip)) {
					LOG.warn("manual discovery IP invalid");
					throw new BadRequestException("manual discovery IP invalid");
				}
				ipList.add(ip);
				break;
			}
			case 2: {
				String startIp = String.valueOf(args.get("start"));
				if (!IPUtil.isValidIP(startIp)) {
					LOG.warn("manual discovery IP invalid");
					throw new BadRequestException("manual discovery IP invalid");
				}
				String endIp = String.valueOf(args.get("end"));
				if (!IPUtil.isValidIP(endIp)) {
					LOG.warn("manual discovery IP invalid");
					throw new BadRequestException("manual discovery IP invalid");
				}

				// the range varies only the last segment; the prefix comes from the start address
				boolean isIPv6 = IPv6Util.isValidIP(startIp);
				String prefix = getPrefix(startIp, isIPv6);
				if (!prefix.equalsIgnoreCase(getPrefix(endIp, isIPv6))) {
					LOG.warn("manual discovery IP range invalid");
					throw new BadRequestException("manual discovery IP range invalid");
				}
				int start;
				int end;
				// getRangeIndex throws NumberFormatException when the last segment is not a number
				// in the expected base, and that failure is reported as a range error.
				try {
					start = getRangeIndex(startIp, isIPv6);
					end = getRangeIndex(endIp, isIPv6);
				} catch (NumberFormatException e) {
					LOG.warn("manual discovery IP range invalid");
					throw new BadRequestException("manual discovery IP range invalid");
				}
				for (int i = start; i <= end; i++) {
					String newIp = prefix + (isIPv6 ? Integer.toHexString(i) : Integer.valueOf(i));
					ipList.add(newIp);
				}
				break;
			}
			// Each line is validated on its own, and invalid lines are skipped silently, so a file
			// with some bad entries still discovers the good ones.
			case 3: {
				String ipData = String.valueOf(args.get("file"));
				ByteArrayInputStream is = null;
				try {
					is = new ByteArrayInputStream(ipData.getBytes());

					Scanner scan = new Scanner(is);
					while (scan.hasNext()) {
						String ipPara = scan.nextLine();
						if (IPUtil.isValidIP(ipPara)) {
							ipList.add(ipPara);
						}
					}
				} catch (Exception parseException) {
					LOG.error("cannot parser IP list");
					throw new BadRequestException("cannot parser IP list");
				} finally {
					// The stream is closed in finally so it is released on both the success and
					// the error paths; a failure on close is ignored.
					try {
						if (is != null) {
							is.close();
						}
					} catch (IOException e) {
					}
				}
				break;
			}
			default:
				LOG.warn("manual discovery type error");
				throw new BadRequestException("manual discovery type error");
		}

		// Reached with an empty list when a range runs backwards or a file contained no valid
		// line.
		if (ipList.size() == 0) {
			throw new BadRequestException("IP list is empty");
		}

		Long profileId = null;
		try {
			// The profile is parsed only after the IP list is built, so address errors are
			// reported before profile errors; a missing "profile" key becomes "null" and fails to
			// parse.
			profileId = Long.parseLong(String.valueOf(args.get("profile")));
		} catch (NumberFormatException numberException) {
			LOG.error("cannot parse profile Id: " + profileId);
			throw new BadRequestException("cannot parse profile Id: " + profileId);
		}

		ArenaEvent response = null;
		try {
			// Profiles are fetched fresh on each request, and the requested one is found by a
			// linear search on its Long id below.
			response = sendSynchronousEvent(new GetAllProfilesEvent());
			if (response.getException() != null) {
				throw response.getException();
			}
		} catch (Exception e) {
			LOG.error("cannot load snmp profile");
			throw new BadRequestException("cannot load snmp profile");
		}

		List<SnmpProfile> profileList = ((GetAllProfilesEvent)response).getAllProfiles();
		if (profileList == null) {
			LOG.error("cannot load snmp profile");
			throw new BadRequestException("cannot load snmp profile");
		}

		SnmpProfile profile = null;
		for (SnmpProfile candidate : profileList) {
			if (candidate.getId().equals(profileId)) {
				profile = candidate;
				break;
			}
		}
		if (profile == null) {
			LOG.error("cannot find snmp profile");
			throw new BadRequestException("cannot find snmp profile");
		}

		try {
			ManualDiscoveryEvent mde = new ManualDiscoveryEvent();
			mde.setIpList(ipList);
			// A version of "v1/v2C", in any letter case, selects SnmpSettings; any other version
			// builds SnmpV3Settings, which is cast to SnmpSettings to fit the setter.
			mde.setSnmpSettings(profile.getVersion().equalsIgnoreCase("v1/v2C") ? new SnmpSettings(profile)
				: (SnmpSettings)new SnmpV3Settings(profile));
			// The send is asynchronous, so the 200 returned below means the discovery was
			// dispatched, not that it finished.
			sendAsynchronousEvent(mde);
		} catch (Exception e) {
			LOG.error("execute manual discovery failed", e);
			throw new BadRequestException("execute manual discovery failed");
		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	private String getPrefix(String ip, boolean isIPv6) {
		String token = isIPv6 ? ":" : ".";
		return ip.substring(0, ip.lastIndexOf(token) + 1);
	}

	/**
	 * Parses the text after the last separator as hex for IPv6 and decimal for IPv4. An IPv6
	 * address ending in "::" has an empty tail, which counts as 0; "fe80::1f" gives 31.
	 */
	private int getRangeIndex(String ip, boolean isIPv6) {
		String token = isIPv6 ? ":" : ".";
		String index = ip.substring(ip.lastIndexOf(token) + 1);
		if (isIPv6 && index.isEmpty()) {
			return 0;
		}
		return (isIPv6) ? Integer.parseInt(index, 16) : Integer.parseInt(index);
	}

	@RequestMapping(value = "/nodes/{id}", method = RequestMethod.GET)
	public ResponseEntity<List<DeviceView>> getDeviceViewsBySubnet(@PathVariable(value = "id") int id) {
		// Only the id is known here, so it is wrapped in a Subnet to build the query event.
		Subnet subnet = new Subnet(id);

		List<DeviceView> result = null;
		ArenaEvent response = null;
		try {
			response = sendSynchronousEvent(new GetDeviceViewsBySubnetEvent(subnet));
			if (response.getException() != null) {
				throw response.getException();
			}
		} catch (Exception e) {
			LOG.warn("cannot load device view by subnet Id: " + id);
			throw new BadRequestException("cannot query device by subnet");
		}

		result = ((GetDeviceViewsBySubnetEvent)response).getResult();
		return new ResponseEntity<List<DeviceView>>(result, HttpStatus.OK);
	}

	/**
	 * Returns the edge list carried by the event, which may be null; deleteDeviceLink checks for
	 * that, but getDeviceLink returns it as the body.
	 */
	private List<Edge> queryAllEdge() {
		List<Edge> result = null;
		ArenaEvent response = null;
		try {
			response = sendSynchronousEvent(new GetAllEdgesEvent());
			if (response.getException() != null) {
				throw response.getException();
			}
		} catch (Exception e) {
			LOG.warn("cannot load all edge");
			throw new BadRequestException("cannot load all edge");
		}

		result = ((GetAllEdgesEvent)response).getEdges();
		return result;
	}

	@RequestMapping(value = "/edges", method = RequestMethod.GET)
	public ResponseEntity<List<Edge>> getDeviceLink() {
		List<Edge> result = queryAllEdge();
		return new ResponseEntity<List<Edge>>(result, HttpStatus.OK);
	}

	@RequestMapping(value = "/edge/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteDeviceLink(@PathVariable(value = "id") Long linkId) {
		// All edges are loaded and matched by id because DeleteEdgeEvent needs the Edge object
		// itself, not just its id.
		List<Edge> result = queryAllEdge();
		Edge target = null;

		if (result == null) {
			throw new InternalServerException("cannot query edges");
		}

		for (Edge edge : result) {
			if (edge.getId().equals(linkId)) {
				target = edge;
				break;
			}
		}

		if (target == null) {
			LOG.warn("cannot find delete edge by Id: " + linkId);
			// An unknown id gets a 500 status directly instead of an exception.
			return new ResponseEntity<Void>(HttpStatus.INTERNAL_SERVER_ERROR);
		}

		try {
			// Deletion is dispatched without waiting, so 204 means the event was sent.
			sendAsynchronousEvent(new DeleteEdgeEvent(target));
		} catch (Exception e) {
			LOG.error("cannot delete edge", e);
			throw new BadRequestException("cannot delete edge");
		}

		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
	}

	/**
	 * Any send failure or exception carried by the event becomes a BadRequestException; a null
	 * device is returned to the caller, which decides how to report it.
	 */
	private Device queryDeviceById(Long deviceId) {
		GetDeviceEvent query = new GetDeviceEvent();
		query.setDeviceId(deviceId);
		try {
			query = (GetDeviceEvent)sendSynchronousEvent(query);
			if (query.getException() != null) {
				throw query.getException();
			}
			Device device = query.getResult();
			return device;
		} catch (Exception e) {
			LOG.warn("cannot get device by Id: " + deviceId);
			throw new BadRequestException("cannot get device by Id: " + deviceId);
		}
	}

	@RequestMapping(value = "/device/interface/{id}", method = RequestMethod.GET)
	public ResponseEntity<Set<ISnmpInterface>> querySnmpInterfaceByDeviceId(@PathVariable(value = "id") Long deviceId) {
		Device device = queryDeviceById(deviceId);
		if (device == null) {
			throw new BadRequestException("cannot load interface by device");
		}

		// The device's SNMP interfaces are returned as loaded, with no filtering.
		return new ResponseEntity<Set<ISnmpInterface>>(device.getSnmpInterfaces(), HttpStatus.OK);
	}

	@RequestMapping(value = "/link", method = RequestMethod.POST)
	public ResponseEntity<Edge> createDeviceLink(@RequestBody Map<String, String> args) {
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
			throw new BadRequestException("create link paremeter invalid");
		}

		Device sourceDevice = queryDeviceById(sourceDeviceId);
		if (sourceDevice == null) {
			throw new BadRequestException("source device is empty");
		}

		ISnmpInterface sourceIf = null;
		// The interface id must belong to the named device, so an interface id taken from another
		// device is rejected even if it exists.
		for (ISnmpInterface snmpInterface : sourceDevice.getSnmpInterfaces()) {
			if (snmpInterface.getId().equals(sourceIfId)) {
				sourceIf = snmpInterface;
				break;
			}
		}
		if (sourceIf == null) {
			LOG.warn("cannot find source device interface");
			throw new BadRequestException("cannot find source device interface");
		}

		Device targetDevice = queryDeviceById(targetDeviceId);
		if (targetDevice == null) {
			throw new BadRequestException("target device is empty");
		}

		ISnmpInterface targetIf = null;
		for (ISnmpInterface snmpInterface : targetDevice.getSnmpInterfaces()) {
			if (snmpInterface.getId().equals(targetIfId)) {
				targetIf = snmpInterface;
				break;
			}
		}
		if (targetIf == null) {
			LOG.warn("cannot find target device interface");
			throw new BadRequestException("cannot find target device interface");
		}

		CreateManualEdgeEvent event = new CreateManualEdgeEvent();
		event.setSourceDevice(sourceDevice);
		event.setDestinationDevice(targetDevice);
		event.setSourceInterface(sourceIf);
		event.setDestinationInterface(targetIf);
		event.setTimeout(20000);

		Edge result = null;
		try {
			// Failures here return a 500 with an empty body instead of throwing, and the log names
			// both device addresses.
			event = (CreateManualEdgeEvent)sendSynchronousEvent(event);
			if (event.getException() != null) {
				throw event.getException();
			}

			result = event.getCreatedEdge();
		} catch (Exception e) {
			LOG.warn("cannot create edge between " + sourceDevice.getIpaddress() + " " + targetDevice.getIpaddress(), e);
			return new ResponseEntity<Edge>(HttpStatus.INTERNAL_SERVER_ERROR);
		}

		return new ResponseEntity<Edge>(result, HttpStatus.OK);
	}

	@RequestMapping(value = "/deviceView/{id}", method = RequestMethod.PUT)
	public ResponseEntity<Void> updateDeviceView(@PathVariable(value = "id") long id,
	        @RequestBody Map<String, String> args) {
		// Non-numeric x or y values return 400 directly, without an exception.
		Double x = 0.0;
		Double y = 0.0;
		try {
			x = Double.parseDouble(args.get("x"));
			y = Double.parseDouble(args.get("y"));
		} catch (NumberFormatException numberException) {
			return new ResponseEntity<Void>(HttpStatus.BAD_REQUEST);
		}

		try {
			// The path id and both coordinates travel in a single SaveDeviceViewByIdEvent, and a
			// failed save also answers 400.
			SaveDeviceViewByIdEvent event = (SaveDeviceViewByIdEvent)sendSynchronousEvent(new SaveDeviceViewByIdEvent(id, x,
			        y));
			if (event.getException() != null) {
				throw event.getException();
			}
		} catch (Exception e) {
			LOG.warn("cannot save device view by " + id, e);
			return new ResponseEntity<Void>(HttpStatus.BAD_REQUEST);
		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

	@RequestMapping(value = "/deviceView/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> clearDeviceView(@PathVariable(value = "id") long id) {
		try {
			// The path id is passed to ResetDeviceViewsBySubnetIdEvent as it stands, and any
			// failure, including an exception carried by the event, answers 400.
			ResetDeviceViewsBySubnetIdEvent event = (ResetDeviceViewsBySubnetIdEvent)sendSynchronousEvent(new ResetDeviceViewsBySubnetIdEvent(
			        id));
			if (event.getException() != null) {
				throw event.getException();
			}
		} catch (Exception e) {
			LOG.warn("cannot reset device view by subnet" + id, e);
			return new ResponseEntity<Void>(HttpStatus.BAD_REQUEST);
		}

		return new ResponseEntity<Void>(HttpStatus.OK);
	}

}
