/*
 * Spring REST controller that answers device, subnet, access point and controller queries under
 * /data/asset/device. Each handler builds an event, sends it through the inherited
 * sendSynchronousEvent, reads the result from the returned event and wraps it in a ResponseEntity.
 * Most failures become a BadRequestException, and the paged handlers use NetasBadRequestException
 * instead. Subnet handlers share querySubnet; add and update first normalize the address with
 * changeSubnetIP, then check for clashes with validSubnetExist, and only then save. Paged handlers
 * take a "flag_count" path segment and use underscores in place of dots in column names, and each
 * has a search-less route that delegates with "none" and "".
 */
package com.galretra;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.event.dashboard.GetAllDeviceModelCountByVendorEvent;
import ae.galdetor.arena.common.exception.ArenaException;
import ae.galdetor.arena.common.exception.persistence.UnavailableDataException;
import ae.galdetor.arena.common.paging.IPageIterator;
import ae.galdetor.arena.common.util.IPUtil;
import ae.galdetor.arena.common.util.IPv6Util;
import ae.galdetor.arena.networkManager.common.GetSubnetType;
import ae.galdetor.arena.networkManager.common.activeMonitor.performance.constants.PerformanceConstantsEnum;
import ae.galdetor.arena.networkManager.common.event.discovery.DeleteDeviceSyncEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetAPsByStatusByPageEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetAllAccessControllersEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDeviceByMacaddressEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDeviceEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDeviceInfoByIPEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDeviceInfoByIdEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDevicesByModelEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDevicesByStatusByPageEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDevicesByTypeByPageEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDevicesByVersionEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.SubnetDiscoveryEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.DeleteSubnetSyncEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.GetAllSubnetsEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.GetDeviceTypeBySubnetEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.GetDevicesBySubnetEvent;
import ae.galdetor.arena.networkManager.common.event.mapping.SaveSubnetEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetAddibleDeviceBySubnetPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetDeviceBySubnetPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetDeviceListPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetSubnetsPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.AccessPerformanceDetailsEvent;
import ae.galdetor.arena.networkManager.db.model.Device;
import ae.galdetor.arena.networkManager.db.model.Subnet;

import com.galretra.exception.BadRequestException;
import com.galretra.exception.NetasBadRequestException;
import com.galretra.model.FunctionController;
import com.galretra.model.Pagination;
import com.galretra.model.Response;
import com.galretra.util.ParameterEnum;
import com.galretra.util.ParameterVerifyUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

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
@RequestMapping("/data/asset/device")
public class DeviceRestController extends FunctionController {

	private static Log LOG = LogFactory.getLog(DeviceRestController.class);
	
	@RequestMapping(value="/{id}", method=RequestMethod.DELETE)
    public ResponseEntity<Void> deleteDevice(@PathVariable("id") String idStr){
    	// Only devices that the lookup actually returns are collected, so ids that match nothing
    	// are skipped without any error.
    	List<Device> devices = new ArrayList<Device>();
    	try {
    		// Ids are separated by semicolons, so "12;15" gives two lookups. A part that is not a
    		// number makes Long.parseLong throw, and the catch below then turns it into a
    		// BadRequestException before any delete event is sent, so nothing is deleted.
    		String[] idList = idStr.split(";");
    		for (String id: idList){
    			
    			GetDeviceEvent query = new GetDeviceEvent();
    			query.setDeviceId(Long.parseLong(id));
    			
    			// The same event object comes back with its result filled in, so the result is
    			// read from the returned event and not from the one that was sent.
    			query = (GetDeviceEvent) this.sendSynchronousEvent(query);
    			Device device = query.getResult();
    			if (device != null)
        		    devices.add(device);
    		}
    		
    		// All the devices that were found go out in a single delete event, and no event is
    		// sent when none were found.
    		if (devices.size() != 0)
    		    this.sendSynchronousEvent(new DeleteDeviceSyncEvent(devices));
    	}catch (Exception e){
    		LOG.error("cannot delete devices");
    		throw new BadRequestException("cannot delete devices");
    	}
    		
    	// The reply is 204 even when no id matched; a bad id or a failed event gives 400.
    	return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
    }
	
	/**
	 * Returns null when the event fails, so callers can tell a failed query from an empty list.
	 * listAllSubnet and deleteSubnet reject on null, while validSubnetExist treats null as "no
	 * clash".
	 */
	private List<Subnet> querySubnet(){
		List<Subnet> subnets = null;
		try {
			GetAllSubnetsEvent event = new GetAllSubnetsEvent();
		    event = (GetAllSubnetsEvent) this.sendSynchronousEvent(event);
		    subnets = event.getAllSubnets();
		}catch (Exception e){
			LOG.error("cannot query subnet");
		}
		
		return subnets;
	}
	
	@RequestMapping(value = "/subnet", method = RequestMethod.GET)
    public ResponseEntity<List<Subnet>> listAllSubnet() {
		
		// A null here means only that the query failed; an empty list is sorted and returned with
		// 200.
		List<Subnet> subnets = querySubnet();
		if (subnets == null)
    		throw new BadRequestException("cannot query subnet");
		
		// The list returned by the query is sorted in place by ipCompare, so the reply lists
		// subnets in address order.
		Collections.sort(subnets, new Comparator<Subnet>() {
			public int compare(Subnet subnet1, Subnet subnet2){
				String ip1 = subnet1.getIpAddress();
				String ip2 = subnet2.getIpAddress();
				return ipCompare(ip1, ip2);
			}
		});
		
		return new ResponseEntity<List<Subnet>>(subnets, HttpStatus.OK);
	}
	
	/**
	 * Orders two address strings for the sorts in listAllSubnet and getallAcs. Two IPv4 values
	 * compare numerically. Any IPv4 value sorts after any IPv6 value. Other pairs compare by their
	 * decimal IPv6 value. Equal inputs return 0. A null address sorts last, and a pair that cannot
	 * be parsed compares as plain strings.
	 */
	private int ipCompare(String ip1, String ip2){
		
		if (ip1 == null || ip2 == null)
			return ip1 == null ? (ip2 == null ? 0 : 1) : -1;
		
		try {
			if (IPUtil.isValidIPv4(ip1) && IPUtil.isValidIPv4(ip2))
				return IPUtil.greater(ip1, ip2) ? 1 : (IPUtil.greater(ip2, ip1) ? -1 : 0);
			
			// These two checks run only when the pair is not two IPv4 values. A pair in which one
			// side is neither a valid IPv4 nor a valid IPv6 value goes on to the decimal step.
			if (IPUtil.isValidIPv4(ip1) && IPUtil.isValidIPv6(ip2))
				return 1;
			
			if (IPUtil.isValidIPv6(ip1) && IPUtil.isValidIPv4(ip2))
				return -1;
				
			// The decimal form of an IPv6 value can be too large for a long, so it is compared as
			// a BigInteger.
			BigInteger ip1L = new BigInteger(IPv6Util.toDecimal(ip1));
			// If either conversion or BigInteger parsing throws, the catch below falls back to a
			// string comparison.
			BigInteger ip2L = new BigInteger(IPv6Util.toDecimal(ip2));
			return ip1L.compareTo(ip2L);
			
		}catch (Exception e){
			return ip1.compareTo(ip2);
		}
	}
	
	@RequestMapping(value = "/subnet", method = RequestMethod.POST)
    public ResponseEntity<Subnet> addSubnet(@RequestBody Subnet subnet) {
        
		// The address is reduced to its network address before the clash check, so two inputs on
		// the same network compare as equal. The IPv6 branch parses the mask outside the try
		// below, so a bad mask escapes this handler as an uncaught exception.
		changeSubnetIP(subnet);
		Subnet result = null;
		
		// validSubnetExist returns false when it finds a clash, so a false result here rejects the
		// request before anything is saved.
		if (!validSubnetExist (subnet)){
			LOG.error("cannot add new subnet: " + subnet.getName() + " subnet IP:" + subnet.getIpAddress() + ", beacause same subnet already exist.");
			throw new BadRequestException("cannot add new subnet: " + subnet.getName() + " subnet IP:" + subnet.getIpAddress()+ ", beacause same subnet already exist.");
		}
		
		try {
			SaveSubnetEvent response = (SaveSubnetEvent)this.sendSynchronousEvent(new SaveSubnetEvent(subnet));
		    // A failure reported inside the returned event is rethrown so that the catch below
		    // handles it exactly like a send failure.
		    if (response.getException() != null){
		    	throw response.getException();
		    }else
		    	result = response.getSubnet();
			
		}catch (Exception e){
			LOG.error("cannot add new subnet: " + subnet.getName() + " subnet IP:" + subnet.getIpAddress());
			throw new BadRequestException("cannot add new subnet: " + subnet.getName() + " subnet IP:" + subnet.getIpAddress());
		}
		return new ResponseEntity<Subnet>(result, HttpStatus.CREATED);
	}
	
	@RequestMapping(value = "/subnet/{id}", method = RequestMethod.PUT)
    public ResponseEntity<Subnet> updateSubnet(@PathVariable("id") long id, @RequestBody Subnet subnet) {
        
		// The id in the path replaces any id in the body. It is cast to int, so the value must fit
		// in an int. Setting it before the clash check lets validSubnetExist skip the subnet's own
		// stored record.
		subnet.setId((int) id);
		changeSubnetIP(subnet);
		
		Subnet result = null;
		
		if (!validSubnetExist (subnet)){
			LOG.error("cannot add new subnet: " + subnet.getName() + " subnet IP:" + subnet.getIpAddress() + ", beacause same subnet already exist.");
			throw new BadRequestException("cannot add new subnet: " + subnet.getName() + " subnet IP:" + subnet.getIpAddress()+ ", beacause same subnet already exist.");
		}
		
		// The body's device group view is pointed back at this subnet before saving. A body
		// without a group view fails here, outside the try, and is not turned into a
		// BadRequestException.
		subnet.getDeviceGroupView().setSubnet(subnet);
		
		try {
			SaveSubnetEvent response = (SaveSubnetEvent)this.sendSynchronousEvent(new SaveSubnetEvent(subnet));
		    if (response.getException() != null){
		    	throw response.getException();
		    }else
		    	result = response.getSubnet();
			
		}catch (Exception e){
			LOG.warn("cannot save subnet: " + subnet.getName() + " change");
			throw new BadRequestException("cannot save subnet: " + subnet.getName() + " change");
		}
		
		return new ResponseEntity<Subnet>(result, HttpStatus.OK);
	}
	
	/**
	 * Rewrites the subnet's address in place to its network address. Any address that is not valid
	 * IPv4 takes the IPv6 path, where the mask string must parse as a byte prefix length such as
	 * "64".
	 */
	private void changeSubnetIP(Subnet subnet){
		
		// For IPv4 the mask is passed on as a string, in whatever form IPUtil.getSubnetForIP
		// accepts.
		if (IPUtil.isValidIPv4(subnet.getIpAddress())){
		    String newSubnetIP = IPUtil.getSubnetForIP(subnet.getIpAddress(),
				    subnet.getSubnetMask());
		    subnet.setIpAddress(newSubnetIP);
		}else {
			String newSubnetIP = IPv6Util.getSubnetForIP(subnet.getIpAddress(), Byte.parseByte(subnet.getSubnetMask()), false);
			subnet.setIpAddress(newSubnetIP);
		}
	}
	
	/**
	 * Returns false when a stored subnet clashes with the given one and true otherwise, including
	 * when the subnet list cannot be loaded.
	 */
	private boolean validSubnetExist (Subnet subnet){
		List<Subnet> subnetList = querySubnet();
		if (subnetList == null)
			return true;
		
		for (Subnet tmpSubnet : subnetList){
			try {
				// A new subnet has a null id, so when its name matches a stored one, intValue
				// throws and the inner catch rejects it. When the name matches and the ids are
				// equal, the record is the subnet itself and is skipped.
				if (tmpSubnet.getName().equals(subnet.getName())){
					try {
						if (tmpSubnet.getId().intValue() == subnet.getId().intValue())
							continue;
					}catch (Exception e){
						return false;
					}
				}
				
				// An equal address is always a clash for a new subnet. For an update it is a clash
				// only when the stored record has a different id.
				if (tmpSubnet.getIpAddress().equals(subnet.getIpAddress())){
					if (subnet.getId() != null)
						if (tmpSubnet.getId().longValue() == subnet.getId().longValue())
							continue;
						else 
							return false;
					else
						return false;
				}
			}catch (Exception e){}
		}
		
		return true;
	}
	
	@RequestMapping(value="/subnet/{id}", method=RequestMethod.DELETE)
    public ResponseEntity<Void> deleteSubnet(@PathVariable("id") String idStr){
		// The current subnet list is loaded first so that the path ids can be matched against real
		// records. A failed load rejects the request.
		List<Subnet> subnets = querySubnet();
		if (subnets == null)
			throw new BadRequestException("cannot query subnet");
		List<Subnet> target = new ArrayList<Subnet>();
		String[] idList = idStr.split(";");
		// Ids are compared as strings with String.valueOf of each subnet id. Each path id adds at
		// most one subnet because of the break, and ids that match nothing are ignored, so "3;99"
		// deletes only subnet 3 when 99 is not stored.
		for (String id: idList)
			for (Subnet subnet: subnets)
				if (String.valueOf(subnet.getId()).equals(id)){
					target.add(subnet);
					break;
				}
		
		// When no id matched, the request is rejected and no delete event is sent.
		if (target.size() == 0){
			throw new BadRequestException("subnet already empty");
		}
		
		try {
			this.sendSynchronousEvent(new DeleteSubnetSyncEvent(target));
		}catch (Exception e){
			LOG.error("cannot delete subnet");
			throw new BadRequestException("cannot delete subnet");
		}
		
		// Unlike deleteDevice, this reply is 200 rather than 204.
		return new ResponseEntity<Void>(HttpStatus.OK);
	}
	
	/** 
	 * 
	 * @param subnetIP
	 * @param type
	 *     1:All devices
	 *     2:None SNMP Devices
	 *     3:Computer
	 *     4:SNMP Devices
	 * @return
	 */
	@RequestMapping(value = "/subnet/{subnet:.+}/{type}", method = RequestMethod.GET)
    public ResponseEntity<List<Device>> filterByType(@PathVariable("subnet") String subnetIP, @PathVariable("type") int type) {
		List<Device> deviceList = new ArrayList<Device>();
		GetDevicesBySubnetEvent event = null;
		// Type 1 uses the constructor flag set to true and no further filters. Types 2 to 4 pass
		// false and then choose the set through the computer and SNMP flags. Type 3 sets only the
		// computer flag and leaves the SNMP flag at the event's default.
		switch (type){
		case 1:
			event = new GetDevicesBySubnetEvent(subnetIP, GetSubnetType.none, true);
			break;
		case 2:
			event = new GetDevicesBySubnetEvent(subnetIP, GetSubnetType.none, false);
			event.setGetComputer(false);
			event.setGetSnmpEnabled(false);
			break;
		case 3:
			event = new GetDevicesBySubnetEvent(subnetIP, GetSubnetType.none, false);
			event.setGetComputer(true);
			break;
		case 4:
			event = new GetDevicesBySubnetEvent(subnetIP, GetSubnetType.none, false);
			event.setGetComputer(false);
			event.setGetSnmpEnabled(true);
			break;
		// Any other type number is rejected before an event is sent.
		default:
			throw new BadRequestException("no this type");
		}
		
		try {
		    event = (GetDevicesBySubnetEvent) this.sendSynchronousEvent(event);
		    // If the event returns a null list, the loop below throws and the request is rejected
		    // with the load error.
		    deviceList = event.getResult();
		    for (Device device: deviceList){
		    	if ( device.getDeviceStatus() == null)
		    		device.setDeviceStatus(null);
		    }
		} catch (Exception e) {
			LOG.warn("cannot load device by subnet: " + subnetIP);
			throw new BadRequestException("cannot load device by subnet: " + subnetIP);
		}		
		
		return new ResponseEntity<List<Device>>(deviceList, HttpStatus.OK);		
	}
	
	/**
	 * Non-added devices of the subnet
	 * @param subnetIP
	 * @return
	 */
	@RequestMapping(value = "/group/nonAdd/{subnet:.+}", method = RequestMethod.GET)
    public ResponseEntity<List<Device>> getNonAddDeviceBySubnet(@PathVariable("subnet") String subnetIP) {
		// The list comes from the nonAdded filter with computers excluded, and the source is set
		// to configurationManager.
		List<Device> list = getDeviceByFeature(subnetIP, GetSubnetType.nonAdded, false, GetSubnetType.configurationManager);
		// A null list means either that the query failed or that it returned no list; an empty
		// list is still returned with 200.
		if (list == null)
			throw new BadRequestException("no devices");
		return new ResponseEntity<List<Device>>(list, HttpStatus.OK);
	}
	
	/**
	 * Builds a subnet query from the filter type, the computer flag and the source, and returns
	 * the event's result. Any failure is logged and turned into null, so callers decide how to
	 * reply.
	 */
	private List<Device> getDeviceByFeature(String subnetIP, GetSubnetType type, boolean needComputer, GetSubnetType source){
		try {
			GetDevicesBySubnetEvent event = new GetDevicesBySubnetEvent(subnetIP, type);
			event.setGetComputer(needComputer);
			event.setSource(source);
			ArenaEvent response = this.sendSynchronousEvent(event);
			return ((GetDevicesBySubnetEvent)response).getResult();
			
		}catch (Exception e){
			LOG.error("cannot get device by subnet: " + subnetIP + "filter" + type);
			return null;
		}
	}
	
	@RequestMapping(value = "/IP/{ip:.+}", method = RequestMethod.GET)
    public ResponseEntity<Device> getDeviceByIP(@PathVariable("ip") String deviceIP) {
        
		// The address is checked before any event is sent, so a malformed IP never reaches the
		// lookup.
		if (!IPUtil.isValidIP(deviceIP))
			throw new BadRequestException("IP invalid");
		
		
		Device device = null;
		try {
			GetDeviceInfoByIPEvent event = new GetDeviceInfoByIPEvent(deviceIP);
			event = (GetDeviceInfoByIPEvent)this.sendSynchronousEvent(event);
			// A device that is not found arrives as null and is returned with 200 and no body.
			device = (Device)event.getResult();
		}catch (Exception e){
			LOG.warn("cannot get device by IP: " + deviceIP);
			throw new BadRequestException("cannot get device by IP: " + deviceIP);
		}
		
		return new ResponseEntity<Device>(device, HttpStatus.OK);
	}
	
	@RequestMapping(value = "/getAPs/{ip:.+}", method = RequestMethod.GET)
    public ResponseEntity<List<Device>> getAPsByACIP(@PathVariable("ip") String deviceIP) {
        
		if (!IPUtil.isValidIP(deviceIP))
			throw new BadRequestException("IP invalid");
		
		
		List<Device> apList = null;
		try {
			// This takes two steps: the controller is first resolved by IP, and its id is then
			// used to query the APs it manages.
			GetDeviceInfoByIPEvent event = new GetDeviceInfoByIPEvent(deviceIP);
			event = (GetDeviceInfoByIPEvent)this.sendSynchronousEvent(event);
			Device device = (Device)event.getResult();
			// If no device has this IP, device.getId() throws here and the catch turns that into a
			// BadRequestException.
			AccessPerformanceDetailsEvent event2 = new AccessPerformanceDetailsEvent(PerformanceConstantsEnum.GET_MANAGED_APS_BY_DEVICE, device.getId(), false);
			AccessPerformanceDetailsEvent response = (AccessPerformanceDetailsEvent)this.sendSynchronousEvent(event2);
			// A reply that reports an exception or carries no result leaves apList null, so the
			// request still succeeds with 200 and no body.
			if ((response != null) && (response.getException() == null) && (response.getResult() != null))
				apList = (List<Device>)response.getResult();
		}catch (Exception e){
			LOG.error("cannot load managed APs by controller IP: " + deviceIP);
			throw new BadRequestException("cannot load managed APs by controller IP: " + deviceIP);
		}
		
		return new ResponseEntity<List<Device>>(apList, HttpStatus.OK);
	}
	
	@RequestMapping(value = "/subnet/discovery", method = RequestMethod.POST)
    public ResponseEntity<Void> subnetDiscovery(@RequestBody Map<String, String> params) {
		
		// A body without an "ids" entry makes the split below throw a NullPointerException, which
		// escapes this handler.
		String idStr = params.get("ids");
		List<Integer> subnetIds = new ArrayList<Integer>();
		String[] idList = idStr.split(";");
		// Parts that are not numbers are dropped silently, so "1;x;3" starts discovery for subnets
		// 1 and 3 only.
		for (String id : idList){
			try {
				subnetIds.add(Integer.parseInt(id));
			} catch (NumberFormatException e){}
		}
			
		try {
			SubnetDiscoveryEvent event = new SubnetDiscoveryEvent(subnetIds);
			event = (SubnetDiscoveryEvent)this.sendSynchronousEvent(event);
			// The result is turned into a string and read with Boolean.valueOf, so only a value
			// whose text is "true" in any letter case counts as success. A null result becomes
			// "null" and therefore counts as a failure.
			if (!Boolean.valueOf(String.valueOf((Object) event.getResult())))
				throw new Exception();
		} catch (Exception e) {
			LOG.error("execute subnet discovery failed", e);
			throw new BadRequestException("execute subnet discovery failed");
		}		
		
		return new ResponseEntity<Void>(HttpStatus.OK);
		
	}
	
	@RequestMapping(value = "/subnet/{subnet:.+}/type/{type}", method = RequestMethod.GET)
    public ResponseEntity<List<Device>> getDeviceTypeBySubnet(@PathVariable("subnet") String subnetIP, @PathVariable("type") String type) {
		
		List<Device> deviceList = new ArrayList<Device>();
		GetDeviceTypeBySubnetEvent event = new GetDeviceTypeBySubnetEvent(subnetIP, type);
		
		try {
			event = (GetDeviceTypeBySubnetEvent) this.sendSynchronousEvent(event);
		    // A null result makes the loop below throw, and the catch reports it as a load
		    // failure.
		    deviceList = event.getResult();
		    for (Device device: deviceList){
		    	if (device.getDeviceStatus() == null)
		    		device.setDeviceStatus(null);
		    }
		} catch (Exception e) {
			LOG.warn("cannot load device type by subnet: " + subnetIP);
			throw new BadRequestException("cannot load device type by subnet: " + subnetIP);
		}
		return new ResponseEntity<List<Device>>(deviceList, HttpStatus.OK);
	}
	
	@RequestMapping(value = "/model", method = RequestMethod.GET)
    public ResponseEntity<Map<String, Number>> getDeviceModel(){
		
		GetAllDeviceModelCountByVendorEvent event = null;
		try {
			// The flag and the vendor string are fixed, so this route always returns the model
			// counts for that one vendor.
			event = (GetAllDeviceModelCountByVendorEvent) this.sendSynchronousEvent(new GetAllDeviceModelCountByVendorEvent(true, "Edge-Core"));
		} catch (Exception e) {
			LOG.error("cannot get device model count");
			throw new BadRequestException("cannot get device model count");
		}
		// The map is read only after a successful send. A send failure has already been turned
		// into a BadRequestException, so event is not null here.
		return new ResponseEntity<Map<String,Number>>(event.getModels(), HttpStatus.OK);
		
	}
	
	@RequestMapping(value = "/model/{model:.+}", method = RequestMethod.GET)
    public ResponseEntity<List<Device>> getDeviceByModel(@PathVariable("model") String model){
		
		List<Device> devices = null;
		GetDevicesByModelEvent event = null;
		try {
			event = (GetDevicesByModelEvent) this.sendSynchronousEvent(new GetDevicesByModelEvent(model));
			// An error reported inside the event is rethrown so that it gets the same reply as a
			// failed send; no log line is written on this path.
			if (event.getException() != null)
				throw event.getException();
			else devices = event.getResult();
			
		} catch (Exception e) {
			throw new BadRequestException("query failed");
		}
		
		return new ResponseEntity<List<Device>>(devices, HttpStatus.OK);
		
	}
	
	@RequestMapping(value = "/version/{equal}/{self}/{version:.+}", method = RequestMethod.GET)
    public ResponseEntity<List<Device>> getDeviceByVersion(@PathVariable("equal") Boolean equal, @PathVariable("self") Boolean self, 
    		@PathVariable("version") String version){
		
		List<Device> devices = null;
		// Both path booleans are copied onto the event unchanged; how they shape the version match
		// is decided by the event's handler.
		GetDevicesByVersionEvent event = new GetDevicesByVersionEvent(version);
		event.setSelfSoftware(self);
		event.setEqual(equal);
		
		try {
			event = (GetDevicesByVersionEvent)this.sendSynchronousEvent(event);
			if (event.getException() != null)
				throw event.getException();
			else devices = event.getResult();
			
		} catch (Exception e) {
			throw new BadRequestException("query failed");
		}
		
		return new ResponseEntity<List<Device>>(devices, HttpStatus.OK);
		
	}
	
	@RequestMapping(value = "/MAC/{macaddress}", method = RequestMethod.GET)
    public ResponseEntity<Device> getDeviceByMacaddress(@PathVariable("macaddress") String macaddress){
		
		GetDeviceByMacaddressEvent event = null;
		Device result = null;
		try {
			// Every failure, including a failed send, is swallowed, so a lookup error and an
			// unknown address both give 200 with no body.
			event = (GetDeviceByMacaddressEvent) this.sendSynchronousEvent(new GetDeviceByMacaddressEvent(macaddress));
			result = event.getDevice();
			
		} catch (Exception e) {
		}
		return new ResponseEntity<Device>(result, HttpStatus.OK);
		
	}
	
	@RequestMapping(value = "/ApOwner/{id}", method = RequestMethod.GET)
    public ResponseEntity<Device> getApOwner(@PathVariable("id") Long id){
		
		AccessPerformanceDetailsEvent event = new AccessPerformanceDetailsEvent(PerformanceConstantsEnum.GET_AP_OWNER, id, false);
		try {
			AccessPerformanceDetailsEvent response = (AccessPerformanceDetailsEvent)this.sendSynchronousEvent(event);
			// The BadRequestException thrown here is caught by the catch below, which logs a
			// warning and throws a new one with the same message. Every failure path therefore
			// ends in the same reply.
			if ((response == null) || (response.getException() != null) || (response.getResult() == null)) 
				throw new BadRequestException("cannot find controller");
			Device device = (Device)response.getResult();
			return new ResponseEntity<Device>(device, HttpStatus.OK);
		} catch (Exception e) {
			
			LOG.warn("cannot load the owner of AP with ID: " + id);
			throw new BadRequestException("cannot find controller");
		}
	}
	
	@RequestMapping(value = "/getSubnetByDeviceId/{id}", method = RequestMethod.GET)
    public ResponseEntity<Subnet> getSubnetIP(@PathVariable("id") Long id) {
		
        try {
        	GetDeviceInfoByIdEvent response = (GetDeviceInfoByIdEvent)this.sendSynchronousEvent(new GetDeviceInfoByIdEvent(id));
        	// A missing reply, a reported exception and a null device are all treated alike, and
        	// after the catch they give the same message.
        	if ((response == null) || (response.getException() != null) || (response.getResult() == null))
    			throw new BadRequestException("cannot load subnet by device Id");
    		
    		Device device = (Device)response.getResult();
    		// The reply is the subnet stored on the device, so the address is not worked out again
    		// here.
    		return new ResponseEntity<Subnet>(device.getSubnet(), HttpStatus.OK);
		}catch (Exception e){
			LOG.warn("cannot load subnet by device id: " + id);
			throw new BadRequestException("cannot load subnet by device Id");
		}
		
	}
	
	@RequestMapping(value = "/type/{type:.+}", method = RequestMethod.GET)
    public ResponseEntity<List<Device>> getDeviceByType(@PathVariable("type") String type) {
		
		List<Device> devList = new ArrayList<Device>();
		
		// The single type is wrapped in a list because the event takes a list of required types.
		List<String> typeList = new ArrayList<String>(1);
		typeList.add(type);
		
		GetDevicesByTypeByPageEvent event = new GetDevicesByTypeByPageEvent();
		event.setRequiredTypes(typeList);
		// The page number and page size are fixed here, and the result comes back as a page
		// iterator rather than as a list.
		event.setPageNumber(-1);
		event.setPageSize(200);
		// Only a failed send is rejected. Errors while reading pages below are only logged.
		try {
			event = (GetDevicesByTypeByPageEvent)this.sendSynchronousEvent(event);
		}catch (Exception e){
			throw new BadRequestException("cannot get device by page");
		}
		
		try {
			IPageIterator iterator = event.getResult();
			try {
				// Pages are read one after another until none remain or at least 800 devices are
				// collected. The check runs after a whole page is added, so if each page holds 200
				// rows, the fourth page brings the count to 800 and the loop stops.
				while (iterator.hasNextPage()){
					iterator.next();
					List list = iterator.list();
					for (Object object : list)
						devList.add((Device)object);
					if (devList.size() >= 800)
						break;
				}
			} finally {
				// The iterator is closed on every exit from the loop, whether it ends normally,
				// through the break or through an exception.
				iterator.close();
			}
		} catch (UnavailableDataException e) {
			LOG.error("cannot get device by type",e);
		} catch (ArenaException e) {
			LOG.error("cannot get device by type",e);
		} catch (Exception e) {
			LOG.error("cannot get device by type",e);
		}		
		
		return new ResponseEntity<List<Device>>(devList, HttpStatus.OK);
	}
	
	@RequestMapping(value = "/status/{status}", method = RequestMethod.GET)
    public ResponseEntity<List<Device>> getDeviceByStatus(@PathVariable("status") Long status) {
		
		List<Device> devList = new ArrayList<Device>();
		// This uses the same paged read as getDeviceByType, except that the filter is the status
		// number from the path.
		GetDevicesByStatusByPageEvent event = new GetDevicesByStatusByPageEvent();
		event.setStatus(status);
		event.setPageNumber(-1);
		event.setPageSize(200);
		try {
			event = (GetDevicesByStatusByPageEvent)this.sendSynchronousEvent(event);
		}catch (Exception e){
			throw new BadRequestException("cannot get device by status");
		}
		
		
		try {
			IPageIterator iterator = event.getResult();
			try {
				while (iterator.hasNextPage()){
					iterator.next();
					List list = iterator.list();
					for (Object object : list)
						devList.add((Device)object);
					// Same stop rule as in getDeviceByType: at least 800 devices, checked after
					// each full page.
					if (devList.size() >= 800)
						break;
				}
			} finally {
				iterator.close();
			}
		} catch (UnavailableDataException e) {
			LOG.error("cannot get device by status",e);
		} catch (ArenaException e) {
			LOG.error("cannot get device by status",e);
		} catch (Exception e) {
			LOG.error("cannot get device by status",e);
		}		
		
		return new ResponseEntity<List<Device>>(devList, HttpStatus.OK);
	}
	
	@RequestMapping(value = "/AP/status/{status}", method = RequestMethod.GET)
    public ResponseEntity<List<Device>> getApByStatus(@PathVariable("status") Long status) {
		
		List<Device> devList = new ArrayList<Device>();
		// This uses the same paged read as getDeviceByStatus, but asks only for access points with
		// the given status.
		GetAPsByStatusByPageEvent event = new GetAPsByStatusByPageEvent();
		event.setStatus(status);
		event.setPageNumber(-1);
		event.setPageSize(200);
		try {
			event = (GetAPsByStatusByPageEvent)this.sendSynchronousEvent(event);
		}catch (Exception e){
			throw new BadRequestException("cannot get AP by status");
		}
		
		
		try {
			IPageIterator iterator = event.getResult();
			try {
				while (iterator.hasNextPage()){
					iterator.next();
					List list = iterator.list();
					for (Object object : list)
						devList.add((Device)object);
					if (devList.size() >= 800)
						break;
				}
			} finally {
				// The iterator is closed on every exit from the read loop.
				iterator.close();
			}
		} catch (UnavailableDataException e) {
			LOG.error("cannot get device by status",e);
		} catch (ArenaException e) {
			LOG.error("cannot get device by status",e);
		} catch (Exception e) {
			LOG.error("cannot get device by status",e);
		}		
		
		return new ResponseEntity<List<Device>>(devList, HttpStatus.OK);
		
	}
	
	@RequestMapping(value = "/allAc", method = RequestMethod.GET)
    public ResponseEntity<List<Device>> getallAcs(){
		
		List<Device> acList = queryAcs();
		// A null list means the controller query failed; an empty list is returned with 200.
		if (acList == null)
    		throw new BadRequestException("cannot get All controller");
		
		// Controllers are sorted by IP address with the same ipCompare rules as subnets, so a
		// controller without an address comes last.
		Collections.sort(acList, new Comparator<Device>() {
			public int compare(Device ac1, Device ac2){
				String ip1 = ac1.getIpaddress();
				String ip2 = ac2.getIpaddress();
				return ipCompare(ip1, ip2);
			}
		});
		
		return new ResponseEntity<List<Device>>(acList, HttpStatus.OK);
	}
	
	/**
	 * Returns null when the event fails, so getallAcs can reject that case.
	 */
	private List<Device> queryAcs(){
		List<Device> acList = null;
		try {
			GetAllAccessControllersEvent event = (GetAllAccessControllersEvent)this.sendSynchronousEvent(new GetAllAccessControllersEvent());
		    acList = event.getAcList();
		}catch (Exception e){
			LOG.error("cannot query subnet");
		}
		
		return acList;
	}
	
	@RequestMapping(value = "/subnet/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response> getSubnetsByPagination(@PathVariable("queryTotalCountStr") String queryTotalCountStr, 
			@PathVariable("page") int page, @PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy, @PathVariable("searchColumn") String searchColumn, @PathVariable("searchKeywords") String searchKeywords){
		
		// Validation runs on the raw path values before the underscores are turned into dots. A
		// non-null result is the error message sent back to the client.
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.SUBNET, orderBy, orderColumnName, searchColumn, searchKeywords);
		if (verifyResult != null)
			throw new NetasBadRequestException(verifyResult);
		
		Response response = null;
		List<Subnet> list = null;
		
		try {
			// The segment has the form "flag_count", so "true_0" gives queryTotalCount true and
			// totalCountCache 0. A segment without an underscore makes condition[1] throw, and a
			// count that is not a number makes parseInt throw; both are reported as a failure to
			// get subnet information.
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
			// Dots cannot be used directly in these path segments, so "a_b" stands for the column
			// "a.b". In this handler the search column is converted as well as the order column.
			orderColumnName = orderColumnName.replace("_", ".");
			searchColumn = searchColumn.replace("_", ".");
			
			GetSubnetsPaginationEvent event = new GetSubnetsPaginationEvent(queryTotalCount, totalCountCache, page, rowCount, orderColumnName, 
					orderBy, searchColumn, searchKeywords);
			event= (GetSubnetsPaginationEvent)this.sendSynchronousEvent(event);
			list = (List<Subnet>)event.getResult();
			response = new Response(list);
			// The returned pagination holds the dotted column name and the count returned by the
			// event. A search column of "none" is echoed back as an empty string.
			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy, searchColumn.equals("none")?"":searchColumn, searchKeywords, event.getTotalCountCache());
			response.setPagination(pagination);
			
		}catch (Exception e){
			LOG.error("Cannot get subnet information");
			throw new NetasBadRequestException("Cannot get subnet information");
		}	
		
		return new ResponseEntity<Response>(response, HttpStatus.OK);
	}
	
	@RequestMapping(value = "/subnet/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response> getSubnetsByPaginationWithoutSearch(@PathVariable("queryTotalCountStr") String queryTotalCountStr, 
			@PathVariable("page") int page, @PathVariable("rowCount") int rowCount,@PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy){
		// The search-less route reuses the full handler with the search column "none" and empty
		// keywords.
		return getSubnetsByPagination(queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
	}
	
	@RequestMapping(value = "/group/nonadd/{subnetId}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response> getNonAddedDeviceBasedOnSubnetIdByPagination(@PathVariable("subnetId") long subnetId, @PathVariable("queryTotalCountStr") String queryTotalCountStr, 
			@PathVariable("page") int page, @PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy, @PathVariable("searchColumn") String searchColumn, @PathVariable("searchKeywords") String searchKeywords){
		
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.CONFIG_NONADDED_DEVICE, orderBy, orderColumnName, searchColumn, searchKeywords);
		if (verifyResult != null)
			throw new NetasBadRequestException(verifyResult);
		
		Response response = null;
		List<Device> list = null;
			
		try {
			// The segment is parsed in the same "flag_count" form as for subnets. Here only the
			// order column has its underscores turned into dots, and the search column is passed
			// on unchanged.
			String[] condition = queryTotalCountStr.split("_");
			orderColumnName = orderColumnName.replace("_", ".");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
				
			// The subnet id from the path limits the results to devices of that subnet that can
			// still be added.
			GetAddibleDeviceBySubnetPaginationEvent event = new GetAddibleDeviceBySubnetPaginationEvent(queryTotalCount, totalCountCache, subnetId, page, rowCount, orderColumnName, 
					orderBy, searchColumn, searchKeywords);
			event= (GetAddibleDeviceBySubnetPaginationEvent)this.sendSynchronousEvent(event);
			list = (List<Device>)event.getResult();
			response = new Response(list);
			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy, searchColumn.equals("none")?"":searchColumn, searchKeywords, event.getTotalCountCache());
			response.setPagination(pagination);
				
		}catch (Exception e){
			LOG.error("Cannot get non-added device information by subnet ID");
			throw new NetasBadRequestException("Cannot get non-added device information by subnet ID");
		}		
		
		return new ResponseEntity<Response>(response, HttpStatus.OK);
	}
	
	@RequestMapping(value = "/group/nonadd/{subnetId}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response> getNonAddedDeviceBasedOnSubnetIdByPaginationWithoutSearch(@PathVariable("subnetId") long subnetId, @PathVariable("queryTotalCountStr") String queryTotalCountStr, 
			@PathVariable("page") int page, @PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy){
		// Delegates with the search column "none" and empty keywords, so it shares the validation
		// and parsing above.
		return getNonAddedDeviceBasedOnSubnetIdByPagination(subnetId, queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
	}
	
	@RequestMapping(value = "/schedule/{subnetId}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<Device>> getDeviceBasedOnSubnetIdByPagination(@PathVariable("subnetId") long subnetId, @PathVariable("queryTotalCountStr") String queryTotalCountStr, 
			@PathVariable("page") int page, @PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy, @PathVariable("searchColumn") String searchColumn, @PathVariable("searchKeywords") String searchKeywords){
		
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.DEVICE_BY_SUBNET, orderBy, orderColumnName, searchColumn, searchKeywords);
		if (verifyResult != null)
			throw new NetasBadRequestException(verifyResult);
		
		Response<Device> response = null;
		List<Device> list = null;
			
		try {
			// The same "flag_count" parsing applies here. A malformed segment fails inside the try
			// and gives the device-by-subnet error message.
			String[] condition = queryTotalCountStr.split("_");
			orderColumnName = orderColumnName.replace("_", ".");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
				
			// The event takes the same arguments as the non-added query, but it returns every
			// device in the subnet.
			GetDeviceBySubnetPaginationEvent event = new GetDeviceBySubnetPaginationEvent(queryTotalCount, totalCountCache, subnetId, page, rowCount, orderColumnName, 
					orderBy, searchColumn, searchKeywords);
			event= (GetDeviceBySubnetPaginationEvent)this.sendSynchronousEvent(event);
			list = (List<Device>)event.getResult();
			response = new Response<Device>(list);
			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy, searchColumn.equals("none")?"":searchColumn, searchKeywords, event.getTotalCountCache());
			response.setPagination(pagination);
			
		}catch (Exception e){
			LOG.error("Cannot get device information by subnet ID");
			throw new NetasBadRequestException("Cannot get device information by subnet ID");
		}		
		
		return new ResponseEntity<Response<Device>>(response, HttpStatus.OK);
	}
	
	@RequestMapping(value = "/schedule/{subnetId}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<Device>> getDeviceBasedOnSubnetIdByPaginationWithoutSearch(@PathVariable("subnetId") long subnetId, @PathVariable("queryTotalCountStr") String queryTotalCountStr, 
			@PathVariable("page") int page, @PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy){
		// Delegates with no search, which becomes "none" and "".
		return getDeviceBasedOnSubnetIdByPagination(subnetId, queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
	}
	
	@RequestMapping(value = "/condition/{type}/{status}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<Device>> getAllDevicesWithConditionByPagination(@PathVariable("type") String type, @PathVariable("status") String status,
			@PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("page") int page, @PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy, @PathVariable("searchColumn") String searchColumn, @PathVariable("searchKeywords") String searchKeywords){
		
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.DEVICE_LIST, orderBy, orderColumnName, searchColumn, searchKeywords);
		if (verifyResult != null)
			throw new NetasBadRequestException(verifyResult);
		
		String typeStr = "";
		// Path words map to fixed type strings: "ac" becomes "Access Controller" and "node"
		// becomes "Node". Any other word is rejected here, before the try, with its own message.
		if (type.equals("all"))
			typeStr = "all";
		else if (type.equals("ac"))
			typeStr = "Access Controller";
		else if (type.equals("ap"))
			typeStr = "Access Point";
		else if (type.equals("switch"))
			typeStr = "Switch";
		else if ("node".equals(type))
			typeStr = "Node";
		else throw new NetasBadRequestException("wrong device type");
		
		int deviceStatus = -1;
		// Status words map to numbers: "all" is 3, "good" 0, "warning" 1 and "unreachable" 2. Any
		// other word is rejected, so deviceStatus is never sent as -1.
		if (status.equals("all"))
			deviceStatus = 3;
		else if (status.equals("good"))
			deviceStatus = 0;
		else if (status.equals("warning"))
			deviceStatus = 1;
		else if (status.equals("unreachable"))
			deviceStatus = 2;
		else throw new NetasBadRequestException("wrong device status");
		
		Response<Device> response = null;
		List<Device> list = null;
			
		try {
			String[] condition = queryTotalCountStr.split("_");
			orderColumnName = orderColumnName.replace("_", ".");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
				
			// A null subnet id means this list is not limited to one subnet; the subnet-scoped
			// route below passes its path id here instead.
			GetDeviceListPaginationEvent event = new GetDeviceListPaginationEvent(null, queryTotalCount, totalCountCache, typeStr, deviceStatus, page, rowCount,
					orderColumnName, orderBy, searchColumn, searchKeywords);
			event= (GetDeviceListPaginationEvent)this.sendSynchronousEvent(event);
			list = (List<Device>)event.getResult();
			response = new Response<Device>(list);
			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy, searchColumn.equals("none")?"":searchColumn, searchKeywords, event.getTotalCountCache());
			response.setPagination(pagination);
			
		}catch (Exception e){
			LOG.error("Cannot get device information");
			throw new NetasBadRequestException("Cannot get device information");
		}		
		
		return new ResponseEntity<Response<Device>>(response, HttpStatus.OK);
	}
	
	@RequestMapping(value = "/condition/{type}/{status}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<Device>> getAllDeviceWithConditionByPaginationWithoutSearch(@PathVariable("type") String type, @PathVariable("status") String status,
			@PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("page") int page, @PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy){
		// Delegates with no search, so the type and status words are still checked by the full
		// handler.
		return getAllDevicesWithConditionByPagination(type, status, queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
	}
	
	@RequestMapping(value = "/condition/{subnetId}/{type}/{status}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<Device>> getAllDevicesWithSubnetIdAndConditionByPagination(@PathVariable("subnetId") long subnetId,  @PathVariable("type") String type, @PathVariable("status") String status,
			@PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("page") int page, @PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy, @PathVariable("searchColumn") String searchColumn, @PathVariable("searchKeywords") String searchKeywords){
		
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.DEVICE_LIST, orderBy, orderColumnName, searchColumn, searchKeywords);
		if (verifyResult != null)
			throw new NetasBadRequestException(verifyResult);
		
		String typeStr = "";
		// Uses the same type words and mapping as the route without a subnet id.
		if (type.equals("all"))
			typeStr = "all";
		else if (type.equals("ac"))
			typeStr = "Access Controller";
		else if (type.equals("ap"))
			typeStr = "Access Point";
		else if (type.equals("switch"))
			typeStr = "Switch";
		else if ("node".equals(type))
			typeStr = "Node";
		else throw new NetasBadRequestException("wrong device type");
		
		int deviceStatus = -1;
		// Uses the same status numbers as the route without a subnet id: all 3, good 0, warning 1,
		// unreachable 2.
		if (status.equals("all"))
			deviceStatus = 3;
		else if (status.equals("good"))
			deviceStatus = 0;
		else if (status.equals("warning"))
			deviceStatus = 1;
		else if (status.equals("unreachable"))
			deviceStatus = 2;
		else throw new NetasBadRequestException("wrong device status");
		
		Response<Device> response = null;
		List<Device> list = null;
			
		try {
			String[] condition = queryTotalCountStr.split("_");
			orderColumnName = orderColumnName.replace("_", ".");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
				
			// Differs from the route without a subnet only in passing the subnet id, so results
			// are limited to that subnet.
			GetDeviceListPaginationEvent event = new GetDeviceListPaginationEvent(subnetId, queryTotalCount, totalCountCache, typeStr, deviceStatus, page, rowCount,
					orderColumnName, orderBy, searchColumn, searchKeywords);
			event= (GetDeviceListPaginationEvent)this.sendSynchronousEvent(event);
			list = (List<Device>)event.getResult();
			response = new Response<Device>(list);
			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy, searchColumn.equals("none")?"":searchColumn, searchKeywords, event.getTotalCountCache());
			response.setPagination(pagination);
			
		}catch (Exception e){
			LOG.error("Cannot get device information");
			throw new NetasBadRequestException("Cannot get device information");
		}		
		
		return new ResponseEntity<Response<Device>>(response, HttpStatus.OK);
	}
	
	@RequestMapping(value = "/condition/{subnetId}/{type}/{status}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<Device>> getAllDeviceWithSubnetIdAndConditionByPaginationWithoutSearch(@PathVariable("subnetId") long subnetId, @PathVariable("type") String type, @PathVariable("status") String status,
			@PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("page") int page, @PathVariable("rowCount") int rowCount, @PathVariable("orderColumnName") String orderColumnName,
			@PathVariable("orderBy") String orderBy){
		// Delegates with the search column "none" and empty keywords, keeping the subnet id.
		return getAllDevicesWithSubnetIdAndConditionByPagination(subnetId, type, status, queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
	}
	
}
