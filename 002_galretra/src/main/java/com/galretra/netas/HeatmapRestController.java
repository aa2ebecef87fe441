/*
 * Serves the heat-map REST endpoints under /netas/asset/heatmap: reading and updating map
 * categories, uploading a category background image, placing devices, and changing a radio's
 * channel and power through the access point's controller. Each backend operation goes through a
 * synchronous event, and failures are turned into Netas bad-request or internal-server exceptions.
 * Loading a category's devices also registers the caller's remote address for radio info on those
 * MACs. The MAC set is kept in CLIENT_REGISTER so the next load or a /stop call can send the
 * previous set with code 2. Radio data pushed into saveMonitorData is held for /monitor polls, and
 * a shared counter sends code 2 for every registered client once eleven deliveries arrive with no
 * poll in between.
 */
package com.galretra.netas;

import ae.galdetor.arena.common.util.MACUtil;
import ae.galdetor.arena.common.util.StringUtil;
import ae.galdetor.arena.networkManager.common.ConfigAction;
import ae.galdetor.arena.networkManager.common.RadioModel;
import ae.galdetor.arena.networkManager.common.event.configurationManager.ConfigureDeviceEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDeviceByMacaddressEvent;
import ae.galdetor.arena.networkManager.common.event.heatmap.ConfigHeatMapCategoryEvent;
import ae.galdetor.arena.networkManager.common.event.heatmap.ConfigHeatMapDeviceEvent;
import ae.galdetor.arena.networkManager.common.event.heatmap.RegisterForRadioInfoEvent;
import ae.galdetor.arena.networkManager.common.event.performanceMonitor.QueryACByAPMac;
import ae.galdetor.arena.networkManager.db.model.Device;
import ae.galdetor.arena.networkManager.db.model.HMCategory;
import ae.galdetor.arena.networkManager.db.model.HMDevice;

import com.galretra.eventManager.EventManager;
import com.galretra.exception.NetasBadRequestException;
import com.galretra.exception.NetasInternalServerException;
import com.galretra.model.FunctionController;
import com.galretra.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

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

@RestController(value = "netasHeatmapRestController")
@RequestMapping(value = "/netas/asset/heatmap")
public class HeatmapRestController extends FunctionController {
    private static Log LOG = LogFactory.getLog(HeatmapRestController.class);
    private static HeatmapRestController instance;
    /**
     * Keyed by client remote address; holds the MAC set last sent with code 1 for that client.
     * Entries are replaced on each device load and are not removed anywhere in this class.
     */
    private static Map<String, Set<String>> CLIENT_REGISTER;
    /**
     * Latest radio data from saveMonitorData, returned as-is by /monitor; null until the first
     * delivery. Volatile so polling threads see the newest map reference without locking.
     */
    private static volatile Map<String, List<RadioModel>> MONITOR_DATA;
    /**
     * Deliveries since the last /monitor poll; read and changed under the class lock, except in
     * the constructor.
     */
    private static Integer counter;

    /**
     * Creates the shared register only when none exists yet, but resets the counter on every
     * construction.
     */
    public HeatmapRestController() {
        if (CLIENT_REGISTER == null) {
            CLIENT_REGISTER = new ConcurrentHashMap<String, Set<String>>();
        }
        counter = 0;
    }

    /**
     * Lazily creates one instance on first call and returns it afterwards; it shares the static
     * register, monitor data and counter with any other instance.
     */
    public static HeatmapRestController getInstance() {
        if (instance == null) {
            instance = new HeatmapRestController();
        }
        return instance;
    }

    /**
     * Looks a category up by id with Retrieve_ById; any failure becomes a 500, and a null result
     * is returned in the body as is.
     */
    @RequestMapping(value = "/category/{id}", method = RequestMethod.GET)
    public ResponseEntity<Response<HMCategory>> getHeatmapCategory(@PathVariable("id") Long id) {
        HMCategory result = null;
        HMCategory element = new HMCategory(id);
        try {
            ConfigHeatMapCategoryEvent event = (ConfigHeatMapCategoryEvent) sendSynchronousEvent(
                    new ConfigHeatMapCategoryEvent(element, ConfigAction.Retrieve_ById));
            result = (HMCategory) event.getResult();
        } catch (Exception e) {
            LOG.warn("cannot load category by id" + id, e);
            throw new NetasInternalServerException();
        }
        return new ResponseEntity(new Response<HMCategory>(result), HttpStatus.OK);
    }

    /**
     * Builds the device list for a category. Each sub-category flagged as a device whose name is a
     * space-separated MAC is looked up by name, given a type and display name, and its MAC
     * recorded for radio registration.
     */
    @RequestMapping(value = "/device/{id}", method = RequestMethod.GET)
    public ResponseEntity<Response<HMDevice>> getHeatmapSubCategory(@PathVariable("id") Long id) {
        List<HMDevice> result = new ArrayList<HMDevice>();
        HMCategory element = new HMCategory(id);
        boolean exception = false;
        try {
            ConfigHeatMapCategoryEvent event = (ConfigHeatMapCategoryEvent) sendSynchronousEvent(
                    new ConfigHeatMapCategoryEvent(element, ConfigAction.Retrieve_ById));
            HMCategory cate = (HMCategory) event.getResult();
            Set<String> macs = new HashSet<String>();
            for (HMCategory subCate : cate.getSubCategories()) {
                if (subCate.isDevice() && MACUtil.isValidMacAddress(subCate.getName(), " ")) {

                    HMDevice dev = new HMDevice();
                    // The name-based lookup reads the name from the ipAddress field, so the MAC
                    // name is placed there.
                    dev.setIpAddress(subCate.getName());

                    try {
                        ConfigHeatMapDeviceEvent deviceEvent = (ConfigHeatMapDeviceEvent) sendSynchronousEvent(new ConfigHeatMapDeviceEvent(dev, ConfigAction.Retrieve_ByName));
                        dev = (HMDevice) deviceEvent.getResult();
                        // A missing device is forced into the catch below so it is counted like
                        // any other lookup failure.
                        if (dev == null) {
                            throw new Exception();
                        } else {
                            Device device = getDevice(dev.getMacAddress());
                            if (device != null) {
                                // Type codes: Access Point 1, Access Controller 2, Switch 3,
                                // anything else 4; left unset when the device is unknown.
                                if (device.getType().equals("Access Point")) {
                                    dev.setDeviceType(1);
                                } else if (device.getType().equals("Access Controller")) {
                                    dev.setDeviceType(2);
                                } else if (device.getType().equals("Switch")) {
                                    dev.setDeviceType(3);
                                } else {
                                    dev.setDeviceType(4);
                                }
                            }
                            if (device != null && !StringUtil.isEmpty(device.getName())) {
                                dev.setDisplayName(device.getName());
                            } else {
                                // Without a stored name the MAC is shown colon-separated, e.g. "00
                                // 1A 2B" becomes "00:1A:2B".
                                dev.setDisplayName(dev.getMacAddress().replaceAll(" ", ":"));
                            }
                            macs.add(dev.getMacAddress());
                            result.add(dev);
                        }
                    } catch (Exception e) {
                        // A failure only sets the flag, so the loop continues and the remaining
                        // devices are still loaded and registered.
                        LOG.error("cannot load heat map device by name " + subCate.getName());
                        exception = true;
                    }
                }
            }
            // Registration runs with the MACs that did load, even if some failed, before the flag
            // is checked.
            registerEvent(request.getRemoteAddr(), macs);
        } catch (Exception e) {
            LOG.warn("cannot load sub category by id" + id);
            throw new NetasInternalServerException("cannot load sub category by id" + id);
        }
        // Thrown outside the try so it stays a 400 instead of being wrapped as a 500.
        if (exception) {
            throw new NetasBadRequestException("cannot load heat map device by name ");
        }
        return new ResponseEntity(new Response(result), HttpStatus.OK);
    }

    /**
     * Replaces the client's registration. The previous MAC set is sent with code 2, ignoring
     * failure, then the new set with code 1. The register is updated only when that second send
     * succeeds, so a failure keeps the old entry.
     */
    private void registerEvent(String ip, Set<String> mac) {
        Set<String> oldMacs = CLIENT_REGISTER.get(ip);
        if (oldMacs != null) {
            try {
                sendSynchronousEvent(new RegisterForRadioInfoEvent(oldMacs, 2, ip));
            } catch (Exception e) {

            }
        }
        try {
            sendSynchronousEvent(new RegisterForRadioInfoEvent(mac, 1, ip));
        } catch (Exception e) {
            LOG.error("cannot register radio info for " + ip, e);
            throw new NetasInternalServerException("cannot register radio info for " + ip);
        }
        CLIENT_REGISTER.put(ip, mac);
    }

    /**
     * Stores an uploaded background image on a category along with its width and height; an empty
     * file gets a 400 with "no content" and changes nothing.
     */
    @RequestMapping(value = "/category/image", method = RequestMethod.POST)
    public ResponseEntity<Response<String>> uploadFile(@RequestParam("file") MultipartFile file, HttpServletRequest request) {
        if (!file.isEmpty()) {
            String id = request.getParameter("id");
            String widthStr = request.getParameter("width");
            String heightStr = request.getParameter("height");
            Long categoryId = 0L;
            Double width = 0.0;
            Double height = 0.0;
            try {
                // A missing id parameter reaches parseLong as null and fails with
                // NumberFormatException, giving a 400.
                categoryId = Long.parseLong(id);
            } catch (NumberFormatException e1) {
                LOG.error("cannot load heamap category by Id" + id);
                throw new NetasBadRequestException("cannot load heamap category by Id" + id);
            }
            try {
                // RuntimeException is caught because parseDouble throws NullPointerException for a
                // missing parameter and NumberFormatException for bad text.
                width = Double.parseDouble(widthStr);
            } catch (RuntimeException e) {
                LOG.error("cannot parse width");
                throw new NetasBadRequestException("cannot parse width");
            }
            try {
                height = Double.parseDouble(heightStr);
            } catch (RuntimeException e) {
                LOG.error("cannot parse height");
                throw new NetasBadRequestException("cannot parse height");
            }
            HMCategory element = new HMCategory(categoryId);
            // The stored category is loaded first so the update keeps its other fields; an
            // exception carried by the event is rethrown to reach the same 400.
            try {
                ConfigHeatMapCategoryEvent event = (ConfigHeatMapCategoryEvent) sendSynchronousEvent(
                        new ConfigHeatMapCategoryEvent(element, ConfigAction.Retrieve_ById));
                if (event.getException() != null) {
                    throw event.getException();
                }
                element = (HMCategory) event.getResult();
            } catch (Exception e1) {
                LOG.error("cannot lod heatmap category");
                throw new NetasBadRequestException("cannot load category by id");
            }
            // Any failure reading the file bytes or running the update is reported as a 400
            // carrying the underlying message.
            try {
                element.setHasMap(true);
                element.setBackground(file.getBytes());
                element.setWidth(width);
                element.setHeight(height);
                ConfigHeatMapCategoryEvent event = (ConfigHeatMapCategoryEvent) sendSynchronousEvent(
                        new ConfigHeatMapCategoryEvent(element, ConfigAction.Update));
                if (event.getException() != null) {
                    throw event.getException();
                }
                return new ResponseEntity(HttpStatus.OK);
            } catch (Exception e) {
                LOG.error("cannot save image " + file.getOriginalFilename());
                throw new NetasBadRequestException(e.getMessage());
            }
        } else {
            return new ResponseEntity(new Response<String>("no content"), HttpStatus.BAD_REQUEST);
        }
    }

    /**
     * Sends the request body as the update with hasMap forced to true and echoes back the category
     * the event returns. Any failure, including one carried on the event, becomes a 500.
     */
    @RequestMapping(value = "/category/{id}", method = RequestMethod.PUT)
    public ResponseEntity<Response<HMCategory>> updateSize(@PathVariable("id") Long id, @RequestBody HMCategory category) {
        HMCategory result = null;
        category.setHasMap(true);
        try {
            ConfigHeatMapCategoryEvent event = (ConfigHeatMapCategoryEvent) sendSynchronousEvent(
                    new ConfigHeatMapCategoryEvent(category, ConfigAction.Update));
            if (event.getException() != null) {
                throw event.getException();
            }
            result = (HMCategory) event.getResult();
        } catch (Exception e) {
            LOG.warn("cannot upload heat map size by category: " + category.getName());
            throw new NetasInternalServerException("cannot upload heat map size by category: " + category.getName());
        }

        return new ResponseEntity(new Response<HMCategory>(result), HttpStatus.OK);
    }

    /**
     * Saves the body device through an Update event and answers 204; failures become a 500 naming
     * the device's ipAddress field.
     */
    @RequestMapping(value = "/device/{id}", method = RequestMethod.PUT)
    public ResponseEntity<Void> updateDeviceLocation(@PathVariable("id") Long id, @RequestBody HMDevice device) {
        try {
            ConfigHeatMapDeviceEvent event = (ConfigHeatMapDeviceEvent) sendSynchronousEvent(new ConfigHeatMapDeviceEvent(device, ConfigAction.Update));
            if (event.getException() != null) {
                throw event.getException();
            }
        } catch (Exception e) {
            LOG.warn("cannot update heat map device : " + device.getIpAddress() + " location.");
            throw new NetasInternalServerException("cannot update heat map device : " + device.getIpAddress() + " location.");
        }
        return new ResponseEntity(HttpStatus.NO_CONTENT);
    }

    /**
     * Changes a radio's channel and power. The MAC must be space-separated and the radio 1 or 2.
     * The controller for that access point is then found and sent a configure event at its IP
     * address. Channel and power are passed through as given, and every failure is a 400.
     */
    @RequestMapping(value = "/device", method = RequestMethod.POST)
    public ResponseEntity<Void> updateChannelPower(@RequestBody Map<String, String> args) {
        String mac = args.get("mac");
        String radioStr = args.get("radio");
        String channel = args.get("channel");
        String power = args.get("power");

        if (!MACUtil.isValidMacAddress(mac, " ")) {
            throw new NetasBadRequestException("Mac invalid");
        }
        try {
            int radio = Integer.parseInt(radioStr);
            if (radio < 1 || radio > 2) {
                // Out-of-range values reuse the NumberFormatException path so they share the same
                // error.
                throw (new NumberFormatException());
            }
        } catch (NumberFormatException e) {
            throw new NetasBadRequestException("radio invaild");
        }
        Device controller = null;
        try {
            QueryACByAPMac response = (QueryACByAPMac) sendSynchronousEvent(new QueryACByAPMac(mac));
            if (response.getException() != null) {
                throw response.getException();
            }
            controller = response.getDevice();
        } catch (Exception e) {
            throw new NetasBadRequestException("query controller failed");
        }
        // A successful query can still return no controller, which is rejected like a failed
        // query.
        if (controller == null) {
            throw new NetasBadRequestException("query controller failed");
        }

        // Keys 1, 2, 3 and 5 carry the dotted MAC, radio, channel and power, and the whole set is
        // wrapped under key 1844 in the action map.
        Map<Integer, Object> valueSet = new HashMap<Integer, Object>();
        valueSet.put(3, channel);
        valueSet.put(5, power);
        valueSet.put(2, radioStr);
        String macd = transformMac(mac);
        valueSet.put(1, macd);
        Map<Integer, Object> actionMap = new HashMap<Integer, Object>();
        actionMap.put(1844, valueSet);
        try {
            sendSynchronousEvent(new ConfigureDeviceEvent(controller.getIpaddress(), actionMap));
        } catch (Exception e) {
            throw new NetasBadRequestException("change channel or power failed");
        }
        return new ResponseEntity(HttpStatus.NO_CONTENT);
    }

    /**
     * Converts space-separated hex octets to dotted decimal, e.g. "0A 1B FF" gives "10.27.255".
     * The last character is cut to drop the trailing dot. A part that is not hex makes parseInt
     * throw, so callers pass a MAC that has already been checked.
     */
    private String transformMac(String macAddress) {
        String[] data = macAddress.split(" ");
        String result = "";
        for (String str : data) {
            result = result + String.valueOf(Integer.parseInt(str, 16)) + ".";
        }
        return result.substring(0, result.length() - 1);
    }

    /**
     * Stores the newest radio data and counts deliveries. When the counter goes past 10, on the
     * eleventh delivery since /monitor last reset it, the counter restarts and every registered
     * client's MAC set is sent with code 2, ignoring failures. Register entries stay in place.
     */
    public void saveMonitorData(Map<String, List<RadioModel>> value) {
        LOG.info("receive monitor data");
        MONITOR_DATA = value;
        boolean stop = false;
        // The lock keeps the increment and reset together, since counter is a boxed Integer and
        // each ++ replaces the object.
        synchronized (HeatmapRestController.class) {
            counter++;
            if (counter > 10) {
                counter = 0;
                stop = true;
            }
        }
        if (stop) {
            LOG.warn("stop all polling heatmap job");
            Iterator<String> keyItr = CLIENT_REGISTER.keySet().iterator();
            while (keyItr.hasNext()) {
                String key = keyItr.next();
                try {
                    // Uses the EventManager singleton directly, unlike the other sends in this
                    // class.
                    EventManager.getInstance().sendSynchronousEvent(new RegisterForRadioInfoEvent(CLIENT_REGISTER.get(key), 2, key));
                } catch (Exception e) {
                }
            }
        }
    }

    @RequestMapping(value = "/stop", method = RequestMethod.GET)
    public void stopMonitor() {
        // Sends the caller's registered MAC set with code 2, ignoring failures. The register entry
        // is kept, so a later device load sends it with code 2 again.
        Set<String> oldMacs = CLIENT_REGISTER.get(request.getRemoteAddr());
        LOG.warn("receive stop signal");
        if (oldMacs != null) {
            try {
                sendSynchronousEvent(new RegisterForRadioInfoEvent(oldMacs, 2, request.getRemoteAddr()));
            } catch (Exception e) {

            }
        }
    }

    @RequestMapping(value = "/monitor", method = RequestMethod.GET)
    public ResponseEntity<Response<Map<String, List<RadioModel>>>> retrieveMonitorData() {
        // Each poll resets the counter, so saveMonitorData only stops clients after eleven
        // deliveries with no poll in between.
        synchronized (HeatmapRestController.class) {
            counter = 0;
        }
        // The body holds null if no monitor data has been delivered yet.
        return new ResponseEntity(new Response(MONITOR_DATA), HttpStatus.OK);
    }

    /**
     * Returns null on any lookup failure, which the device loader treats the same as an unknown
     * device.
     */
    private Device getDevice(String macAddress) {
        GetDeviceByMacaddressEvent event = null;
        Device result = null;
        try {
            event = (GetDeviceByMacaddressEvent) sendSynchronousEvent(new GetDeviceByMacaddressEvent(macAddress));
            result = event.getDevice();
        } catch (Exception e) {
        }
        return result;
    }
}
