/*
 * Exposes REST endpoints under /netas/asset/device that manage subnets and look up devices, access
 * controllers and access points. Each handler checks its path or body input, builds a request
 * event and sends it with the inherited sendSynchronousEvent. It then casts the reply back to the
 * same event type and wraps the result in a Response inside a ResponseEntity, turning failures
 * into NetasBadRequestException. Subnet add and update run a fixed sequence: validSubnet, then
 * changeSubnetIP to normalise the address, then validSubnetExist against the list from
 * querySubnet, then a save event. The unpaged type and status lookups read 200-row pages, stop
 * once 800 or more rows are collected and close their iterator in a finally block.
 */
package com.galretra.netas;

import ae.galdetor.arena.common.event.ArenaEvent;
import ae.galdetor.arena.common.event.dashboard.GetAllDeviceModelCountByVendorEvent;
import ae.galdetor.arena.common.exception.ArenaException;
import ae.galdetor.arena.common.exception.persistence.UnavailableDataException;
import ae.galdetor.arena.common.paging.IPageIterator;
import ae.galdetor.arena.common.util.IPUtil;
import ae.galdetor.arena.common.util.IPv6Util;
import ae.galdetor.arena.common.util.MACUtil;
import ae.galdetor.arena.common.util.StringUtil;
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

/**
 * Registered under an explicit bean name; every mapping below is relative to /netas/asset/device.
 */
@RestController(value = "netasDeviceRestController")
@RequestMapping(value = "/netas/asset/device")
public class DeviceRestController extends FunctionController {

    /**
     * Error paths log a short message here before throwing; only some of them pass the exception
     * itself to the log.
     */
    private static Log LOG = LogFactory.getLog(DeviceRestController.class);

    /**
     * Accepts one or more numeric ids joined by semicolons, for example "12;15;40". Each id is
     * looked up with its own GetDeviceEvent, and ids that resolve to no device are skipped without
     * error. The devices found are then removed together by a single DeleteDeviceSyncEvent. The
     * answer is 204 even when no id matched.
     */
    @RequestMapping(value = "/{id}", method = RequestMethod.DELETE)
    public ResponseEntity<Void> deleteDevice(@PathVariable(value = "id") String idStr) {
        List<Device> devices = new ArrayList<Device>();
        try {
            String[] idList = idStr.split(";");
            for (String id : idList) {
                GetDeviceEvent query = new GetDeviceEvent();
                // Long.parseLong throws NumberFormatException for a non-numeric or empty segment,
                // which the first catch maps to the invalid-id message. For example "1;;2" splits
                // into "1", "" and "2" and fails here, while a trailing ";" is dropped by split
                // and does no harm.
                query.setDeviceId(Long.parseLong(id));
                query = (GetDeviceEvent) sendSynchronousEvent(query);
                Device device = query.getResult();
                if (device != null) {
                    devices.add(device);
                }
            }
            // No delete event is sent when nothing matched, so a list of unknown ids is a no-op
            // rather than an error.
            if (devices.size() != 0) {
                sendSynchronousEvent(new DeleteDeviceSyncEvent(devices));
            }
        } catch (NumberFormatException e) {
            throw new NetasBadRequestException("device id is invalid");
        } catch (Exception e) {
            LOG.error("cannot delete devices");
            throw new NetasBadRequestException("cannot delete devices");
        }
        return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
    }

    /**
     * Fetches every subnet in one event and returns null instead of throwing when the event fails.
     * Callers decide what null means: the list and delete endpoints reject the request, while
     * validSubnetExist treats it as no conflict.
     */
    private List<Subnet> querySubnet() {
        List<Subnet> subnets = null;
        try {
            // The reply is cast back to the request's own event type, the pattern most handlers
            // here follow to read results.
            GetAllSubnetsEvent event = (GetAllSubnetsEvent) sendSynchronousEvent(new GetAllSubnetsEvent());
            subnets = event.getAllSubnets();
        } catch (Exception e) {
            LOG.error("cannot query subnet");
        }
        return subnets;
    }

    @RequestMapping(value = "/subnet", method = RequestMethod.GET)
    public ResponseEntity<Response<Subnet>> listAllSubnet() {
        // Unlike validSubnetExist, this endpoint treats a null list from querySubnet as an error.
        List<Subnet> subnets = querySubnet();
        if (subnets == null) {
            throw new NetasBadRequestException("cannot query subnet");
        }
        // Sorts the fetched list in place with ipCompare, so IPv6 subnets come before IPv4 ones
        // and each family is in ascending address order.
        Collections.sort(subnets, new Comparator<Subnet>() {
            @Override
            public int compare(Subnet subnet1, Subnet subnet2) {
                String ip1 = subnet1.getIpAddress();
                String ip2 = subnet2.getIpAddress();
                return ipCompare(ip1, ip2);
            }
        });
        return new ResponseEntity<Response<Subnet>>(new Response<Subnet>(subnets), HttpStatus.OK);
    }

    /**
     * Ordering used to sort subnets and controllers. IPv4 sorts after IPv6. Two IPv4 addresses are
     * ordered by IPUtil.greater. Any other pair is compared by the decimal value from IPv6Util,
     * parsed as a BigInteger. Any exception, such as a null address, makes the first argument sort
     * after the second.
     */
    private int ipCompare(String ip1, String ip2) {
        try {
            if (IPUtil.isValidIPv4(ip1) && IPUtil.isValidIPv4(ip2)) {
                // IPUtil.greater is asked in both directions so that two equal addresses yield 0
                // instead of -1.
                return IPUtil.greater(ip1, ip2) ? 1 : (IPUtil.greater(ip2, ip1) ? -1 : 0);
            } else if (IPUtil.isValidIPv4(ip1) && IPUtil.isValidIPv6(ip2)) {
                return 1;
            } else if (IPUtil.isValidIPv6(ip1) && IPUtil.isValidIPv4(ip2)) {
                return -1;
            } else {
                // Reached for two IPv6 addresses or when either side is in neither family.
                // toDecimal's output is parsed as a decimal string, so BigInteger compares the
                // full 128-bit value without overflowing a long.
                BigInteger ip1L = new BigInteger(IPv6Util.toDecimal(ip1));
                BigInteger ip2L = new BigInteger(IPv6Util.toDecimal(ip2));
                return ip1L.compareTo(ip2L);
            }
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Creates a subnet from the JSON body and answers 201 with the entity the save event returns.
     * validSubnet must run first: it rejects missing fields and bad masks, and changeSubnetIP
     * parses the mask and would throw on such input. changeSubnetIP then rewrites the address from
     * address and mask, so the duplicate check compares normalised values.
     */
    @RequestMapping(value = "/subnet", method = RequestMethod.POST)
    public ResponseEntity<Response<Subnet>> addSubnet(@RequestBody Subnet subnet) {
        Subnet result = null;
        validSubnet(subnet);
        changeSubnetIP(subnet);
        // validSubnetExist returns false on a clash, so the negation means a conflicting subnet is
        // already stored.
        if (!validSubnetExist(subnet)) {
            LOG.error("cannot add new subnet: " + subnet.getName() + " subnet IP:" + subnet.getIpAddress()
                    + ", beacause same subnet already exist.");
            throw new NetasBadRequestException("cannot add new subnet: " + subnet.getName() + " subnet IP:"
                    + subnet.getIpAddress() + ", beacause same subnet already exist.");
        }
        try {
            SaveSubnetEvent response = (SaveSubnetEvent) sendSynchronousEvent(new SaveSubnetEvent(subnet));
            // The save event reports failure through its exception field instead of throwing, so
            // that exception is rethrown here to reach the shared catch block and its error
            // message.
            if (response.getException() != null) {
                throw response.getException();
            }
            result = response.getSubnet();
        } catch (Exception e) {
            LOG.error("cannot add new subnet: " + subnet.getName() + " subnet IP:" + subnet.getIpAddress());
            throw new NetasBadRequestException("cannot add new subnet: " + subnet.getName() + " subnet IP:"
                    + subnet.getIpAddress());
        }
        return new ResponseEntity<Response<Subnet>>(new Response<Subnet>(result), HttpStatus.CREATED);
    }

    /**
     * Checks that name, address and mask are non-empty, in that order, then validates the mask by
     * address family. An IPv4 address needs a mask IPUtil accepts as a subnet mask, an IPv6
     * address needs a decimal prefix length, and any other address is rejected. Only the first
     * failing check is reported.
     */
    private void validSubnet(Subnet subnet) throws NetasBadRequestException {
        if (StringUtil.isEmpty(subnet.getName())) {
            throw new NetasBadRequestException("name should not be null");
        } else if (StringUtil.isEmpty(subnet.getIpAddress())) {
            throw new NetasBadRequestException("subnet IP should not be null");
        } else if (StringUtil.isEmpty(subnet.getSubnetMask())) {
            throw new NetasBadRequestException("subnet mask should not be null");
        } else if (IPUtil.isValidIPv4(subnet.getIpAddress())) {
            if (!IPUtil.isValidSubnetMask(subnet.getSubnetMask())) {
                throw new NetasBadRequestException("subnet mask is invalid");
            }
        } else if (IPv6Util.isValidIP(subnet.getIpAddress())) {
            int maskValue = 0;
            try {
                maskValue = Integer.parseInt(subnet.getSubnetMask());
            } catch (NumberFormatException e) {
                throw new NetasBadRequestException("subnet mask is invalid");
            }
            // Byte.MAX_VALUE is 127, so prefixes 1 to 127 pass and 0, 128 or negative values are
            // rejected. Keeping the value within a byte is also what lets changeSubnetIP parse it
            // with Byte.parseByte.
            if (!(maskValue >= 1 && maskValue <= Byte.MAX_VALUE)) {
                throw new NetasBadRequestException("subnet mask is invalid");
            }
        } else {
            throw new NetasBadRequestException("subnet IP is invalid");
        }
    }

    /**
     * Replaces the subnet with the given path id using the body's fields and answers 200 with the
     * saved entity.
     */
    @RequestMapping(value = "/subnet/{id}", method = RequestMethod.PUT)
    public ResponseEntity<Response<Subnet>> updateSubnet(@PathVariable(value = "id") long id,
            @RequestBody Subnet subnet) {
        Subnet result = null;
        validSubnet(subnet);
        // Same order as for an add. The path id is set on the body, so validSubnetExist compares
        // it and the save uses it.
        subnet.setId((int) id);
        changeSubnetIP(subnet);
        if (!validSubnetExist(subnet)) {
            LOG.error("cannot add new subnet: " + subnet.getName() + " subnet IP:" + subnet.getIpAddress()
                    + ", beacause same subnet already exist.");
            throw new NetasBadRequestException("cannot add new subnet: " + subnet.getName() + " subnet IP:"
                    + subnet.getIpAddress() + ", beacause same subnet already exist.");
        }
        // The body must carry a device group view: a null one throws here, before and outside the
        // save's try block. The view is pointed back at this subnet object so both are saved
        // together.
        subnet.getDeviceGroupView().setSubnet(subnet);
        try {
            SaveSubnetEvent response = (SaveSubnetEvent) sendSynchronousEvent(new SaveSubnetEvent(subnet));
            if (response.getException() != null) {
                throw response.getException();
            }
            result = response.getSubnet();
        } catch (Exception e) {
            LOG.warn("cannot save subnet: " + subnet.getName() + " change");
            throw new NetasBadRequestException("cannot save subnet: " + subnet.getName() + " change");
        }
        return new ResponseEntity<Response<Subnet>>(new Response<Subnet>(result), HttpStatus.OK);
    }

    /**
     * Overwrites the caller's subnet address with the getSubnetForIP result for its family. An
     * IPv4 address uses the dotted mask string. Any other address is handled as IPv6, and its mask
     * is parsed as a prefix length with Byte.parseByte, which relies on validSubnet having already
     * limited it to 1 to 127.
     */
    private void changeSubnetIP(Subnet subnet) {
        if (IPUtil.isValidIPv4(subnet.getIpAddress())) {
            String newSubnetIP = IPUtil.getSubnetForIP(subnet.getIpAddress(), subnet.getSubnetMask());
            subnet.setIpAddress(newSubnetIP);
        } else {
            String newSubnetIP = IPv6Util.getSubnetForIP(subnet.getIpAddress(), Byte.parseByte(subnet.getSubnetMask()),
                    false);
            subnet.setIpAddress(newSubnetIP);
        }
    }

    /**
     * Returns true when the subnet may be saved. For a new subnet, which has a null id, a stored
     * subnet with the same name or the same normalised address is a clash. For an existing id,
     * only a stored subnet with the same address and a different id is a clash. A shared name with
     * a different id is not rejected by itself. If the subnet list cannot be loaded, the check
     * passes.
     */
    private boolean validSubnetExist(Subnet subnet) {
        List<Subnet> subnetList = querySubnet();
        if (subnetList == null) {
            return true;
        }
        for (Subnet tmpSubnet : subnetList) {
            // A stored entry whose name, address or id is null throws inside this try and is
            // skipped by the empty catch, so it never blocks a save.
            try {
                // Same name: for a new subnet, calling intValue on its null id throws and the
                // inner catch reports a clash. When the ids match, the stored row is the one being
                // updated and is skipped.
                if (tmpSubnet.getName().equals(subnet.getName())) {
                    try {
                        if (tmpSubnet.getId().intValue() == subnet.getId().intValue()) {
                            continue; // update
                        }
                    } catch (Exception e) {
                        return false; // add
                    }
                }
                if (tmpSubnet.getIpAddress().equals(subnet.getIpAddress())) {
                    if (subnet.getId() != null) {
                        if (tmpSubnet.getId().longValue() == subnet.getId().longValue()) {
                            continue; // update
                        } else {
                            return false;
                        }
                    } else {
                        return false; // add
                    }
                }
            } catch (Exception e) {

            }
        }
        return true;
    }

    /**
     * Deletes subnets named by semicolon-separated ids, such as "3;8". Ids are matched as text
     * against String.valueOf of each stored id, so "03" or a non-number matches nothing instead of
     * failing. Unmatched ids are dropped, the rest are deleted by one DeleteSubnetSyncEvent, and
     * the request is rejected only when no id matched at all.
     */
    @RequestMapping(value = "/subnet/{id}", method = RequestMethod.DELETE)
    public ResponseEntity<Void> deleteSubnet(@PathVariable(value = "id") String idStr) {
        List<Subnet> subnets = querySubnet();
        if (subnets == null) {
            throw new NetasBadRequestException("cannot query subnet");
        }
        List<Subnet> target = new ArrayList<Subnet>();
        String[] idList = idStr.split(";");
        for (String id : idList) {
            for (Subnet subnet : subnets) {
                if (String.valueOf(subnet.getId()).equals(id)) {
                    target.add(subnet);
                    break;
                }
            }
        }
        if (target.size() == 0) {
            throw new NetasBadRequestException("subnet already empty");
        }
        try {
            sendSynchronousEvent(new DeleteSubnetSyncEvent(target));
        } catch (Exception e) {
            LOG.error("cannot delete subnet");
            throw new NetasBadRequestException("cannot delete subnet");
        }
        return new ResponseEntity<Void>(HttpStatus.OK);
    }

    /**
     * type 1: all devices of the subnet.
     * type 2: non-computer devices without SNMP enabled.
     * type 3: computer devices.
     * type 4: non-computer devices with SNMP enabled.
     */
    @RequestMapping(value = "/subnet/{subnet:.+}/{type}", method = RequestMethod.GET)
    public ResponseEntity<Response<Device>> filterByType(@PathVariable(value = "subnet") String subnetIP,
            @PathVariable(value = "type") int type) {
        // The path value is checked before use; the ":.+" pattern in the mapping keeps the dots of
        // an address inside the variable.
        if (!IPUtil.isValidIP(subnetIP)) {
            throw new NetasBadRequestException("subnet IP is invalid");
        }
        List<Device> deviceList = new ArrayList<Device>();
        GetDevicesBySubnetEvent event = null;
        switch (type) {
        case 1:
            // Type 1 uses the three-argument constructor with true and sets no filters. Types 2 to
            // 4 pass false and then set the computer and SNMP flags. Type 3 leaves the SNMP flag
            // at the event's own default.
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
        // Any other number, such as 0 or 5, is rejected before an event is sent.
        default:
            throw new NetasBadRequestException("no this type");
        }
        try {
            event = (GetDevicesBySubnetEvent) sendSynchronousEvent(event);
            // A null result makes the loop below throw, which the catch reports as a load failure
            // for this subnet.
            deviceList = event.getResult();
            for (Device device : deviceList) {
                if (device.getDeviceStatus() == null) {
                    device.setDeviceStatus(null);
                }
            }
        } catch (Exception e) {
            LOG.warn("cannot load device by subnet: " + subnetIP);
            throw new NetasBadRequestException("cannot load device by subnet: " + subnetIP);
        }
        return new ResponseEntity<Response<Device>>(new Response<Device>(deviceList), HttpStatus.OK);
    }

    /**
     * Lists devices of the subnet chosen by the nonAdded filter, with the computer flag off and
     * configurationManager as source. getDeviceByFeature returns null on any failure, which
     * becomes the "no devices" error. An empty list is still returned normally with 200.
     */
    @RequestMapping(value = "/group/nonAdd/{subnet:.+}", method = RequestMethod.GET)
    public ResponseEntity<Response<Device>> getNonAddDeviceBySubnet(
            @PathVariable(value = "subnet") String subnetIP) {
        if (!IPUtil.isValidIP(subnetIP)) {
            throw new NetasBadRequestException("subnet IP is invalid");
        }
        List<Device> list = getDeviceByFeature(subnetIP, GetSubnetType.nonAdded, false,
                GetSubnetType.configurationManager);
        if (list == null) {
            throw new NetasBadRequestException("no devices");
        }
        return new ResponseEntity<Response<Device>>(new Response<Device>(list), HttpStatus.OK);
    }

    /**
     * Uses the two-argument GetDevicesBySubnetEvent constructor, unlike filterByType, and sets the
     * computer flag and source before sending. Failures are logged and turned into null so the
     * caller picks the error message.
     */
    private List<Device> getDeviceByFeature(String subnetIP, GetSubnetType type, boolean needComputer,
            GetSubnetType source) {
        try {
            GetDevicesBySubnetEvent event = new GetDevicesBySubnetEvent(subnetIP, type);
            event.setGetComputer(needComputer);
            event.setSource(source);
            ArenaEvent response = sendSynchronousEvent(event);
            return ((GetDevicesBySubnetEvent) response).getResult();
        } catch (Exception e) {
            LOG.error("cannot get device by subnet: " + subnetIP + "filter" + type);
            return null;
        }
    }

    /**
     * Returns the device for the address. A lookup that finds nothing still answers 200 with
     * whatever result the event carries; only an exception from the send becomes a bad request.
     */
    @RequestMapping(value = "/IP/{ip:.+}", method = RequestMethod.GET)
    public ResponseEntity<Response<Device>> getDeviceByIP(@PathVariable(value = "ip") String deviceIP) {
        if (!IPUtil.isValidIP(deviceIP)) {
            throw new NetasBadRequestException("IP invalid");
        }
        Device device = null;
        try {
            GetDeviceInfoByIPEvent event = new GetDeviceInfoByIPEvent(deviceIP);
            event = (GetDeviceInfoByIPEvent) sendSynchronousEvent(event);
            device = (Device) event.getResult();
        } catch (Exception e) {
            LOG.warn("cannot get device by IP: " + deviceIP);
            throw new NetasBadRequestException("cannot get device by IP: " + deviceIP);
        }
        return new ResponseEntity<Response<Device>>(new Response<Device>(device), HttpStatus.OK);
    }

    /**
     * Works in two steps: it resolves the controller by address, then asks the performance module
     * for the access points managed by the controller's id. An unknown address leaves device null,
     * so device.getId() throws and the managed-APs error is returned. A reply with an exception or
     * no result is not an error: apList stays null and the body holds null.
     */
    @RequestMapping(value = "/getAPs/{ip:.+}", method = RequestMethod.GET)
    public ResponseEntity<Response<Device>> getAPsByACIP(@PathVariable(value = "ip") String deviceIP) {
        if (!IPUtil.isValidIP(deviceIP)) {
            throw new NetasBadRequestException("IP invalid");
        }
        List<Device> apList = null;
        try {
            GetDeviceInfoByIPEvent event = new GetDeviceInfoByIPEvent(deviceIP);
            event = (GetDeviceInfoByIPEvent) sendSynchronousEvent(event);
            Device device = (Device) event.getResult();
            AccessPerformanceDetailsEvent event2 = new AccessPerformanceDetailsEvent(
                    PerformanceConstantsEnum.GET_MANAGED_APS_BY_DEVICE, device.getId(), false);
            AccessPerformanceDetailsEvent response = (AccessPerformanceDetailsEvent) sendSynchronousEvent(event2);
            if (response != null && response.getException() == null && response.getResult() != null) {
                apList = (List<Device>) response.getResult();
            }
        } catch (Exception e) {
            LOG.error("cannot load managed APs by controller IP: " + deviceIP);
            throw new NetasBadRequestException("cannot load managed APs by controller IP: " + deviceIP);
        }
        return new ResponseEntity<Response<Device>>(new Response<Device>(apList), HttpStatus.OK);
    }

    /**
     * Starts discovery on the subnets whose ids arrive as a semicolon-joined "ids" value in the
     * JSON body, for example {"ids":"1;4"}. Segments that are not integers are dropped without
     * error, so "1;x;4" runs on 1 and 4. A missing "ids" key makes split throw here, outside any
     * try block.
     */
    @RequestMapping(value = "/subnet/discovery", method = RequestMethod.POST)
    public ResponseEntity<Void> subnetDiscovery(@RequestBody Map<String, String> params) {
        String idStr = params.get("ids");
        List<Integer> subnetIds = new ArrayList<Integer>();
        String[] idList = idStr.split(";");
        for (String id : idList) {
            try {
                subnetIds.add(Integer.parseInt(id));
            } catch (NumberFormatException e) {

            }
        }
        try {
            SubnetDiscoveryEvent event = new SubnetDiscoveryEvent(subnetIds);
            event = (SubnetDiscoveryEvent) sendSynchronousEvent(event);
            // The result is turned into a string and parsed, so only a result whose text is
            // "true", in any letter case, counts as success. A null result becomes "null", and it,
            // false or any other value takes the failure path.
            if (Boolean.valueOf(String.valueOf((Object) event.getResult())) != true) {
                throw new Exception();
            }
        } catch (Exception e) {
            LOG.error("execute subnet discovery failed", e);
            throw new NetasBadRequestException("execute subnet discovery failed");
        }
        return new ResponseEntity<Void>(HttpStatus.OK);
    }

    /**
     * Has the same shape as filterByType, but the type segment is passed to
     * GetDeviceTypeBySubnetEvent as free text without being checked here.
     */
    @RequestMapping(value = "/subnet/{subnet:.+}/type/{type}", method = RequestMethod.GET)
    public ResponseEntity<Response<Device>> getDeviceTypeBySubnet(@PathVariable(value = "subnet") String subnetIP,
            @PathVariable(value = "type") String type) {
        if (!IPUtil.isValidIP(subnetIP)) {
            throw new NetasBadRequestException("subnet IP is invalid");
        }
        List<Device> deviceList = new ArrayList<Device>();
        GetDeviceTypeBySubnetEvent event = new GetDeviceTypeBySubnetEvent(subnetIP, type);
        try {
            event = (GetDeviceTypeBySubnetEvent) sendSynchronousEvent(event);
            deviceList = event.getResult();
            for (Device device : deviceList) {
                if (device.getDeviceStatus() == null) {
                    device.setDeviceStatus(null);
                }
            }
        } catch (Exception e) {
            LOG.warn("cannot load device type by subnet: " + subnetIP);
            throw new NetasBadRequestException("cannot load device type by subnet: " + subnetIP);
        }
        return new ResponseEntity<Response<Device>>(new Response<Device>(deviceList), HttpStatus.OK);
    }

    /**
     * Returns per-model device counts from GetAllDeviceModelCountByVendorEvent, built with true
     * and a fixed vendor string. The map from getModels becomes the response body.
     */
    @RequestMapping(value = "/model", method = RequestMethod.GET)
    public ResponseEntity<Response<Map<String, Number>>> getDeviceModel() {
        GetAllDeviceModelCountByVendorEvent event = null;
        try {
            event = (GetAllDeviceModelCountByVendorEvent) sendSynchronousEvent(
                    new GetAllDeviceModelCountByVendorEvent(true, "Edge-Core"));
        } catch (Exception e) {
            // A failed send is reported without logging, and the models map is read only after a
            // successful reply.
            throw new NetasBadRequestException("cannot get device model");
        }
        return new ResponseEntity<Response<Map<String, Number>>>(new Response<Map<String, Number>>(event.getModels()),
                HttpStatus.OK);
    }

    /**
     * The event signals failure through getException, which is rethrown so that it and a send
     * failure both give "query failed".
     */
    @RequestMapping(value = "/model/{model:.+}", method = RequestMethod.GET)
    public ResponseEntity<Response<Device>> getDeviceByModel(@PathVariable(value = "model") String model) {
        List<Device> devices = null;
        GetDevicesByModelEvent event = null;
        try {
            event = (GetDevicesByModelEvent) sendSynchronousEvent(new GetDevicesByModelEvent(model));
            if (event.getException() != null) {
                throw event.getException();
            }
            devices = event.getResult();
        } catch (Exception e) {
            throw new NetasBadRequestException("query failed");
        }
        return new ResponseEntity<Response<Device>>(new Response<Device>(devices), HttpStatus.OK);
    }

    /**
     * Spring binds the two boolean segments from text such as "true" or "false". Both flags and
     * the version are copied onto the event before it is sent.
     */
    @RequestMapping(value = "/version/{equal}/{self}/{version:.+}", method = RequestMethod.GET)
    public ResponseEntity<Response<Device>> getDeviceByVersion(@PathVariable(value = "equal") Boolean equal,
            @PathVariable(value = "self") Boolean self, @PathVariable(value = "version") String version) {
        List<Device> devices = null;
        GetDevicesByVersionEvent event = new GetDevicesByVersionEvent(version);
        event.setSelfSoftware(self);
        event.setEqual(equal);
        try {
            event = (GetDevicesByVersionEvent) sendSynchronousEvent(event);
            if (event.getException() != null) {
                throw event.getException();
            }
            devices = event.getResult();
        } catch (Exception e) {
            throw new NetasBadRequestException("query failed");
        }
        return new ResponseEntity<Response<Device>>(new Response<Device>(devices), HttpStatus.OK);
    }

    @RequestMapping(value = "/MAC/{macaddress}", method = RequestMethod.GET)
    public ResponseEntity<Response<Device>> getDeviceByMacaddress(@PathVariable(value = "macaddress") String macaddress) {
        // The MAC is validated with " " passed as the separator argument to
        // MACUtil.isValidMacAddress.
        if (!MACUtil.isValidMacAddress(macaddress, " ")) {
            throw new NetasBadRequestException("mac is invalid");
        }
        GetDeviceByMacaddressEvent event = null;
        Device result = null;
        try {
            // A failed event is ignored here, so the answer is 200 with a null device both on
            // error and when no device has this MAC.
            event = (GetDeviceByMacaddressEvent) sendSynchronousEvent(new GetDeviceByMacaddressEvent(macaddress));
            result = event.getDevice();
        } catch (Exception e) {

        }
        return new ResponseEntity<Response<Device>>(new Response<Device>(result), HttpStatus.OK);
    }

    @RequestMapping(value = "/ApOwner/{id}", method = RequestMethod.GET)
    public ResponseEntity<Response<Device>> getApOwner(@PathVariable(value = "id") Long id) {
        // Asks the performance module for the controller that owns the access point with this id.
        AccessPerformanceDetailsEvent event = new AccessPerformanceDetailsEvent(
                PerformanceConstantsEnum.GET_AP_OWNER, id, false);
        try {
            AccessPerformanceDetailsEvent response = (AccessPerformanceDetailsEvent) sendSynchronousEvent(event);
            // A null reply, an exception in the reply or a null result throws inside the try. The
            // catch then logs a warning and throws an equal exception, so every failure cause
            // looks the same to the client.
            if (response == null || response.getException() != null || response.getResult() == null) {
                throw new NetasBadRequestException("cannot find controller");
            }
            Device device = (Device) response.getResult();
            return new ResponseEntity<Response<Device>>(new Response<Device>(device), HttpStatus.OK);
        } catch (Exception e) {
            LOG.warn("cannot load the owner of AP with ID: " + id);
            throw new NetasBadRequestException("cannot find controller");
        }
    }

    @RequestMapping(value = "/getSubnetByDeviceId/{id}", method = RequestMethod.GET)
    public ResponseEntity<Response<Subnet>> getSubnetIP(@PathVariable(value = "id") Long id) {
        try {
            // Loads the device by id and returns whatever device.getSubnet() yields, without a
            // null check on the subnet. Empty or failed replies follow the same catch-and-rethrow
            // path as getApOwner.
            GetDeviceInfoByIdEvent response = (GetDeviceInfoByIdEvent) sendSynchronousEvent(new GetDeviceInfoByIdEvent(
                    id));
            if (response == null || response.getException() != null || response.getResult() == null) {
                throw new NetasBadRequestException("cannot load subnet by device Id");
            }
            Device device = (Device) response.getResult();
            return new ResponseEntity<Response<Subnet>>(new Response<Subnet>(device.getSubnet()), HttpStatus.OK);
        } catch (Exception e) {
            LOG.warn("cannot load subnet by device id: " + id);
            throw new NetasBadRequestException("cannot load subnet by device Id");
        }
    }

    /**
     * Collects devices of one type from a page iterator returned by GetDevicesByTypeByPageEvent,
     * requesting 200-row pages with page number -1. Only a failure to send the event becomes a bad
     * request. Errors while paging are logged, and whatever was gathered so far is returned with
     * 200.
     */
    @RequestMapping(value = "/type/{type:.+}", method = RequestMethod.GET)
    public ResponseEntity<Response<Device>> getDeviceByType(@PathVariable(value = "type") String type) {
        List<Device> devList = new ArrayList<Device>();
        List<String> typeList = new ArrayList<String>(1);
        typeList.add(type);
        GetDevicesByTypeByPageEvent event = new GetDevicesByTypeByPageEvent();
        event.setRequiredTypes(typeList);
        event.setPageNumber(-1);
        event.setPageSize(200);
        try {
            event = (GetDevicesByTypeByPageEvent) sendSynchronousEvent(event);
        } catch (Exception e) {
            throw new NetasBadRequestException("cannot get device by page");
        }
        IPageIterator iterator = null;
        try {
            iterator = event.getResult();
            // list() is read only after next() has moved to the next page, and the loop ends when
            // hasNextPage is false.
            while (iterator.hasNextPage()) {
                iterator.next();
                List list = (List) iterator.list();
                for (Object object : list) {
                    devList.add((Device) object);
                }
                // The limit is checked only after a whole page is appended, so the list can exceed
                // 800 when pages are larger than the requested 200. With 200-row pages it stops
                // after four pages, at exactly 800 devices.
                if (devList.size() >= 800) {
                    break;
                }
            }
        } catch (UnavailableDataException e) {
            LOG.error("cannot get device by type", e);
        } catch (ArenaException e) {
            LOG.error("cannot get device by type", e);
        } catch (Exception e) {
            LOG.error("cannot get device by type", e);
        } finally {
            // Closed in finally whether paging finished, hit the limit or failed. closeIterator
            // accepts null for the case where getResult itself threw.
            closeIterator(iterator);
        }
        return new ResponseEntity<Response<Device>>(new Response<Device>(devList), HttpStatus.OK);
    }

    @RequestMapping(value = "/status/{status}", method = RequestMethod.GET)
    public ResponseEntity<Response<Device>> getDeviceByStatus(@PathVariable(value = "status") Long status) {
        // Only 0, 1 and 2 are accepted; any other value, such as 3, is rejected before an event is
        // sent. Apart from the status filter, paging, the 800-row limit and error handling match
        // getDeviceByType.
        if ((status >= 0 && status <= 2)) {
            List<Device> devList = new ArrayList<Device>();
            GetDevicesByStatusByPageEvent event = new GetDevicesByStatusByPageEvent();
            event.setStatus(status);
            event.setPageNumber(-1);
            event.setPageSize(200);
            try {
                event = (GetDevicesByStatusByPageEvent) sendSynchronousEvent(event);
            } catch (Exception e) {
                throw new NetasBadRequestException("cannot get device by status");
            }
            IPageIterator iterator = null;
            try {
                iterator = event.getResult();
                while (iterator.hasNextPage()) {
                    iterator.next();
                    List list = (List) iterator.list();
                    for (Object object : list) {
                        devList.add((Device) object);
                    }
                    if (devList.size() >= 800) {
                        break;
                    }
                }
            } catch (UnavailableDataException e) {
                LOG.error("cannot get device by status", e);
            } catch (ArenaException e) {
                LOG.error("cannot get device by status", e);
            } catch (Exception e) {
                LOG.error("cannot get device by status", e);
            } finally {
                closeIterator(iterator);
            }
            return new ResponseEntity<Response<Device>>(new Response<Device>(devList), HttpStatus.OK);
        } else {
            throw new NetasBadRequestException("wrong status");
        }
    }

    @RequestMapping(value = "/AP/status/{status}", method = RequestMethod.GET)
    public ResponseEntity<Response<Device>> getApByStatus(@PathVariable(value = "status") Long status) {
        // Access-point version of getDeviceByStatus, with the same 0 to 2 range, 200-row pages and
        // 800-row limit. Its log messages reuse the device wording.
        if ((status >= 0 && status <= 2)) {
            List<Device> devList = new ArrayList<Device>();
            GetAPsByStatusByPageEvent event = new GetAPsByStatusByPageEvent();
            event.setStatus(status);
            event.setPageNumber(-1);
            event.setPageSize(200);
            try {
                event = (GetAPsByStatusByPageEvent) sendSynchronousEvent(event);
            } catch (Exception e) {
                throw new NetasBadRequestException("cannot get AP by status");
            }
            IPageIterator iterator = null;
            try {
                iterator = event.getResult();
                while (iterator.hasNextPage()) {
                    iterator.next();
                    List list = (List) iterator.list();
                    for (Object object : list) {
                        devList.add((Device) object);
                    }
                    if (devList.size() >= 800) {
                        break;
                    }
                }
            } catch (UnavailableDataException e) {
                LOG.error("cannot get device by status", e);
            } catch (ArenaException e) {
                LOG.error("cannot get device by status", e);
            } catch (Exception e) {
                LOG.error("cannot get device by status", e);
            } finally {
                closeIterator(iterator);
            }
            return new ResponseEntity<Response<Device>>(new Response<Device>(devList), HttpStatus.OK);
        } else {
            throw new NetasBadRequestException("wrong status");
        }
    }
    
    @RequestMapping(value = "/allAc", method = RequestMethod.GET)
    public ResponseEntity<Response<Device>> getallAcs() {
        // A null list from queryAcs means the event failed. Otherwise the controllers are sorted
        // in place by ipaddress with ipCompare, IPv6 before IPv4.
        List<Device> acList = queryAcs();
        if (acList == null) {
            throw new NetasBadRequestException("cannot get All controller");
        }
        Collections.sort(acList, new Comparator<Device>() {
            @Override
            public int compare(Device ac1, Device ac2) {
                String ip1 = ac1.getIpaddress();
                String ip2 = ac2.getIpaddress();
                return ipCompare(ip1, ip2);
            }
        });
        return new ResponseEntity<Response<Device>>(new Response<Device>(acList), HttpStatus.OK);
    }
    
    /**
     * Returns null instead of throwing when the event fails, leaving the error response to
     * getallAcs.
     */
    private List<Device> queryAcs() {
        List<Device> acList = null;
        try {
            GetAllAccessControllersEvent event = (GetAllAccessControllersEvent) sendSynchronousEvent(new GetAllAccessControllersEvent());
            acList = event.getAcList();
        } catch (Exception e) {
            LOG.error("cannot query subnet");
        }
        return acList;
    }

    /**
     * Used from finally blocks. A failure to close is logged and swallowed, so it cannot turn a
     * completed read into an error.
     */
    private void closeIterator(IPageIterator iterator) {
        if (iterator == null) {
            return;
        }
        try {
            iterator.close();
        } catch (Exception e) {
            LOG.error("cannot close page iterator", e);
        }
    }

    /**
     * Returns one page of subnets. queryTotalCountStr packs two values as flag_count: "false_57"
     * gives queryTotalCount false and totalCountCache 57, both passed to the event. A segment
     * without an underscore makes condition[1] throw, which is reported as the generic failure.
     * The pagination block carries the total the event returns, not the one sent.
     */
    @RequestMapping(value = "/subnet/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
    public ResponseEntity<Response> getSubnetsByPagination(
            @PathVariable(value = "queryTotalCountStr") String queryTotalCountStr,
            @PathVariable("page") int page,
            @PathVariable(value = "rowCount") int rowCount,
            @PathVariable(value = "orderColumnName") String orderColumnName,
            @PathVariable(value = "orderBy") String orderBy,
            @PathVariable(value = "searchColumn") String searchColumn,
            @PathVariable(value = "searchKeywords") String searchKeywords) {
        // checkParameters returns a message when the order, sort column, search column or keywords
        // are unacceptable for the SUBNET set, and null when they pass. It runs before the
        // underscore replacement below, so it sees the names as they arrived.
        String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.SUBNET,
                orderBy, orderColumnName, searchColumn, searchKeywords);
        if (verifyResult != null) {
            throw new NetasBadRequestException(verifyResult);
        }
        Response response = null;
        List<Subnet> list = null;
        try {
            String[] condition = queryTotalCountStr.split("_");
            boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
            int totalCountCache = Integer.parseInt(condition[1]);
            // Underscores in column names become dots before the query, so "a_b" is sent as "a.b",
            // and the dotted names also appear in the pagination block. Only this endpoint
            // converts them; the device page endpoints below pass column names unchanged.
            orderColumnName = orderColumnName.replace("_", ".");
            searchColumn = searchColumn.replace("_", ".");
            GetSubnetsPaginationEvent event = new GetSubnetsPaginationEvent(queryTotalCount, totalCountCache,
                    page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
            event = (GetSubnetsPaginationEvent) sendSynchronousEvent(event);
            list = (List<Subnet>) event.getResult();
            response = new Response<Subnet>(list);
            // A search column of "none", which the no-search variant passes, is reported as an
            // empty string in the pagination block.
            Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy, searchColumn.equals("none") ? "" : searchColumn,
                    searchKeywords, event.getTotalCountCache());
            response.setPagination(pagination);
        } catch (Exception e) {
            LOG.error("Cannot get subnet information");
            throw new NetasBadRequestException("Cannot get subnet information");
        }
        return new ResponseEntity<Response>(response, HttpStatus.OK);
    }

    @RequestMapping(value = "/subnet/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
    public ResponseEntity<Response> getSubnetsByPaginationWithoutSearch(
            @PathVariable(value = "queryTotalCountStr") String queryTotalCountStr,
            @PathVariable("page") int page,
            @PathVariable(value = "rowCount") int rowCount,
            @PathVariable(value = "orderColumnName") String orderColumnName,
            @PathVariable(value = "orderBy") String orderBy) {
        // Delegates with search column "none" and empty keywords, which go through the same
        // checkParameters call as a real search.
        return getSubnetsByPagination(queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
    }

    /**
     * Pages through the devices of one subnet that GetAddibleDeviceBySubnetPaginationEvent
     * selects, validating against the CONFIG_NONADDED_DEVICE set. queryTotalCountStr is decoded
     * exactly as in the subnet list, and the returned total fills the pagination block.
     */
    @RequestMapping(value = "/group/nonadd/{subnetId}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
    public ResponseEntity<Response> getNonAddedDeviceBasedOnSubnetIdByPagination(
            @PathVariable(value = "subnetId") long subnetId,
            @PathVariable(value = "queryTotalCountStr") String queryTotalCountStr,
            @PathVariable("page") int page,
            @PathVariable(value = "rowCount") int rowCount,
            @PathVariable(value = "orderColumnName") String orderColumnName,
            @PathVariable(value = "orderBy") String orderBy,
            @PathVariable(value = "searchColumn") String searchColumn,
            @PathVariable(value = "searchKeywords") String searchKeywords) {
        String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.CONFIG_NONADDED_DEVICE,
                orderBy, orderColumnName, searchColumn, searchKeywords);
        if (verifyResult != null) {
            throw new NetasBadRequestException(verifyResult);
        }
        Response response = null;
        List<Device> list = null;
        try {
            String[] condition = queryTotalCountStr.split("_");
            boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
            int totalCountCache = Integer.parseInt(condition[1]);
            GetAddibleDeviceBySubnetPaginationEvent event = new GetAddibleDeviceBySubnetPaginationEvent(queryTotalCount,
                    totalCountCache, subnetId, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
            event = (GetAddibleDeviceBySubnetPaginationEvent) sendSynchronousEvent(event);
            list = (List<Device>) event.getResult();
            response = new Response<Device>(list);
            Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy, searchColumn.equals("none") ? "" : searchColumn,
                    searchKeywords, event.getTotalCountCache());
            response.setPagination(pagination);
        } catch (Exception e) {
            LOG.error("Cannot get non-added device information by subnet ID");
            throw new NetasBadRequestException("Cannot get non-added device information by subnet ID");
        }
        return new ResponseEntity<Response>(response, HttpStatus.OK);
    }

    @RequestMapping(value = "/group/nonadd/{subnetId}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
    public ResponseEntity<Response> getNonAddedDeviceBasedOnSubnetIdByPaginationWithoutSearch(
            @PathVariable(value = "subnetId") long subnetId,
            @PathVariable(value = "queryTotalCountStr") String queryTotalCountStr,
            @PathVariable("page") int page,
            @PathVariable(value = "rowCount") int rowCount,
            @PathVariable(value = "orderColumnName") String orderColumnName,
            @PathVariable(value = "orderBy") String orderBy) {
        // Delegates with search column "none" and empty keywords.
        return getNonAddedDeviceBasedOnSubnetIdByPagination(subnetId, queryTotalCountStr, page, rowCount,
                orderColumnName, orderBy, "none", "");
    }
    
    /**
     * Same flow as the non-added endpoint, but the devices of the subnet come from
     * GetDeviceBySubnetPaginationEvent and validation uses the DEVICE_BY_SUBNET set.
     */
    @RequestMapping(value = "/schedule/{subnetId}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
    public ResponseEntity<Response<Device>> getDeviceBasedOnSubnetIdByPagination(
            @PathVariable(value = "subnetId") long subnetId,
            @PathVariable(value = "queryTotalCountStr") String queryTotalCountStr,
            @PathVariable("page") int page,
            @PathVariable(value = "rowCount") int rowCount,
            @PathVariable(value = "orderColumnName") String orderColumnName,
            @PathVariable(value = "orderBy") String orderBy,
            @PathVariable(value = "searchColumn") String searchColumn,
            @PathVariable(value = "searchKeywords") String searchKeywords) {
        String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.DEVICE_BY_SUBNET,
                orderBy, orderColumnName, searchColumn, searchKeywords);
        if (verifyResult != null) {
            throw new NetasBadRequestException(verifyResult);
        }        
        Response<Device> response = null;
        List<Device> list = null;
        try {
            String[] condition = queryTotalCountStr.split("_");
            boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
            int totalCountCache = Integer.parseInt(condition[1]);
            GetDeviceBySubnetPaginationEvent event = new GetDeviceBySubnetPaginationEvent(queryTotalCount,
                    totalCountCache, subnetId, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
            event = (GetDeviceBySubnetPaginationEvent) sendSynchronousEvent(event);
            list = (List<Device>) event.getResult();
            response = new Response<Device>(list);
            Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy, searchColumn.equals("none") ? "" : searchColumn,
                    searchKeywords, event.getTotalCountCache());
            response.setPagination(pagination);
        } catch (Exception e) {
            LOG.error("Cannot get device information by subnet ID");
            throw new NetasBadRequestException("Cannot get device information by subnet ID");
        }
        return new ResponseEntity<Response<Device>>(response, HttpStatus.OK);
    }
    
    @RequestMapping(value = "/schedule/{subnetId}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
    public ResponseEntity<Response<Device>> getDeviceBasedOnSubnetIdByPaginationWithoutSearch(
            @PathVariable(value = "subnetId") long subnetId,
            @PathVariable(value = "queryTotalCountStr") String queryTotalCountStr,
            @PathVariable("page") int page,
            @PathVariable(value = "rowCount") int rowCount,
            @PathVariable(value = "orderColumnName") String orderColumnName,
            @PathVariable(value = "orderBy") String orderBy) {
        // Delegates with search column "none" and empty keywords.
        return getDeviceBasedOnSubnetIdByPagination(subnetId, queryTotalCountStr, page, rowCount,
                orderColumnName, orderBy, "none", "");
    }
    
    /**
     * Pages through the device list filtered by a type word and a status word. Both words are
     * mapped to the values the event takes, and rejected if unknown, before the count segment is
     * parsed.
     */
    @RequestMapping(value = "/condition/{type}/{status}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
    public ResponseEntity<Response<Device>> getAllDevicesWithConditionByPagination(
            @PathVariable(value = "type") String type,
            @PathVariable(value = "status") String status,
            @PathVariable(value = "queryTotalCountStr") String queryTotalCountStr,
            @PathVariable("page") int page,
            @PathVariable(value = "rowCount") int rowCount,
            @PathVariable(value = "orderColumnName") String orderColumnName,
            @PathVariable(value = "orderBy") String orderBy,
            @PathVariable(value = "searchColumn") String searchColumn,
            @PathVariable(value = "searchKeywords") String searchKeywords) {
        //check parameters for DEVICE_LIST
        String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.DEVICE_LIST,
                orderBy, orderColumnName, searchColumn, searchKeywords);
        if (verifyResult != null) {
            throw new NetasBadRequestException(verifyResult);
        }
        String typeStr = "";
        // Only four type words are accepted. Each one except "all" becomes the label passed to the
        // event; for example "ap" becomes "Access Point".
        if (type.equals("all")) {
            typeStr = "all";
        } else if (type.equals("ac")) {
            typeStr = "Access Controller";
        } else if (type.equals("ap")) {
            typeStr = "Access Point";
        } else if (type.equals("switch")) {
            typeStr = "Switch";
        } else {
            throw new NetasBadRequestException("wrong device type");
        }
        // 3 = all, 0 = good, 1 = warning, 2 = unreachable
        int deviceStatus = -1;
        // Every branch either reassigns deviceStatus or rejects the request, so the initial -1
        // never reaches the event.
        if (status.equals("all")) {
            deviceStatus = 3;
        } else if (status.equals("good")) {
            deviceStatus = 0;
        } else if (status.equals("warning")) {
            deviceStatus = 1;
        } else if (status.equals("unreachable")) {
            deviceStatus = 2;
        } else {
            throw new NetasBadRequestException("wrong device status");
        }
        Response<Device> response = null;
        List<Device> list = null;
        try {
            String[] condition = queryTotalCountStr.split("_");
            boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
            int totalCountCache = Integer.parseInt(condition[1]);
            // The first constructor argument is passed as null here; the remaining arguments
            // follow the order of the path segments.
            GetDeviceListPaginationEvent event = new GetDeviceListPaginationEvent(null, queryTotalCount,
                    totalCountCache, typeStr, deviceStatus, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
            event = (GetDeviceListPaginationEvent) sendSynchronousEvent(event);
            list = (List<Device>) event.getResult();
            response = new Response<Device>(list);
            Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy, searchColumn.equals("none") ? "" : searchColumn,
                    searchKeywords, event.getTotalCountCache());
            response.setPagination(pagination);
        } catch (Exception e) {
            LOG.error("Cannot get device information");
            throw new NetasBadRequestException("Cannot get device information");
        }
        return new ResponseEntity<Response<Device>>(response, HttpStatus.OK);
    }
    
    @RequestMapping(value = "/condition/{type}/{status}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
    public ResponseEntity<Response<Device>> getAllDeviceWithConditionByPaginationWithoutSearch(
            @PathVariable(value = "type") String type,
            @PathVariable(value = "status") String status,
            @PathVariable(value = "queryTotalCountStr") String queryTotalCountStr,
            @PathVariable("page") int page,
            @PathVariable(value = "rowCount") int rowCount,
            @PathVariable(value = "orderColumnName") String orderColumnName,
            @PathVariable(value = "orderBy") String orderBy) {
        // Delegates with search column "none" and empty keywords, keeping the type and status
        // filters.
        return getAllDevicesWithConditionByPagination(type, status, queryTotalCountStr, page, rowCount, orderColumnName,
                orderBy, "none", "");
    }
}
