/*
 * Spring REST endpoints under /data/asset/heatmap that read and update heat-map categories and
 * devices by sending synchronous events and unwrapping their results. Loading a category's devices
 * also registers the calling client's address for radio info on those devices' MACs. That MAC set
 * is kept in a static map so the next load or a stop request can send the flag-2 event for the old
 * set. Pushed radio data lands in a static snapshot that clients poll. A shared counter, reset by
 * each poll and bumped by each push, sends the flag-2 event for every registered client after
 * eleven pushes with no poll in between.
 */
package com.galretra;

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
import com.galretra.exception.BadRequestException;
import com.galretra.exception.InternalServerException;
import com.galretra.model.FunctionController;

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

@RestController
@RequestMapping("/data/asset/heatmap")
public class HeatmapRestController extends FunctionController{
	/**
	 * All state below is static, so the Spring-managed bean and any instance made by getInstance
	 * share the same register, snapshot and counter.
	 */
	private static Log LOG = LogFactory.getLog(HeatmapRestController.class);
	private static HeatmapRestController instance = null;
	/**
	 * Maps a client's remote address to the MAC set last registered for it; entries are replaced
	 * on each load and never removed.
	 */
	private static Map<String, Set<String>> CLIENT_REGISTER = null;
	/**
	 * Volatile so the map swapped in by saveMonitorData is seen by request threads calling
	 * retrieveMonitorData without taking a lock.
	 */
	private static volatile Map<String,List<RadioModel>> MONITOR_DATA;
	/**
	 * Counts pushes since the last poll; reads and writes after construction happen under the
	 * class lock.
	 */
	private static Integer counter = null;
	
	/**
	 * The register is created only once, but the counter restarts at zero whenever any instance is
	 * built.
	 */
	public HeatmapRestController(){
		if (CLIENT_REGISTER == null){
			CLIENT_REGISTER = new ConcurrentHashMap<String, Set<String>>();
		}
		counter = 0;
	}
	
	/**
	 * Lazily creates one instance without locking, so two racing first calls can each construct
	 * one.
	 */
	public static HeatmapRestController getInstance(){
		if (instance == null){
			instance = new HeatmapRestController();
		}
		return instance;
	}
	/**
	 * Any failure, including a missing or failed event, is logged and returned as a 500 with no
	 * body.
	 */
	@RequestMapping(value="/category/{id}", method=RequestMethod.GET)
	public ResponseEntity<HMCategory> getHeatmapCategory(@PathVariable("id")Long id){
		HMCategory result = null;
		HMCategory element = new HMCategory(id);
		try {
			ConfigHeatMapCategoryEvent event =(ConfigHeatMapCategoryEvent) sendSynchronousEvent(new ConfigHeatMapCategoryEvent(element, ConfigAction.Retrieve_ById));
			result = (HMCategory) event.getResult();
		} catch (Exception e){
			LOG.warn("cannot load category by id" + id , e);
			return new ResponseEntity<HMCategory>(HttpStatus.INTERNAL_SERVER_ERROR);
		}
		return new ResponseEntity<HMCategory>(result,HttpStatus.OK);
	}
	/**
	 * Despite the path, returns the devices of category id, each enriched from the discovery data.
	 */
	@RequestMapping(value="/device/{id}", method=RequestMethod.GET)
	public ResponseEntity<List<HMDevice>> getHeatmapSubCategory(@PathVariable("id")Long id){
		List<HMDevice> result = new ArrayList<HMDevice>();
		HMCategory element = new HMCategory(id);
		boolean exception = false;
		try{
			ConfigHeatMapCategoryEvent event = (ConfigHeatMapCategoryEvent) sendSynchronousEvent(new ConfigHeatMapCategoryEvent( element, ConfigAction.Retrieve_ById));
			HMCategory cate = (HMCategory) event.getResult();
			Set<String> macs = new HashSet<String>();
			// Only sub-categories flagged as devices whose names parse as space-separated MACs are
			// looked up; others are skipped silently.
			for(HMCategory subCate : cate.getSubCategories()){
				if (subCate.isDevice() && MACUtil.isValidMacAddress(subCate.getName()," ")){
					HMDevice dev = new HMDevice();
					// The heat-map device is looked up by name, and the MAC text is placed in the
					// IP field because that is what the Retrieve_ByName query matches on.
					dev.setIpAddress(subCate.getName());
					try{
						ConfigHeatMapDeviceEvent deviceEvent =	(ConfigHeatMapDeviceEvent)sendSynchronousEvent(new ConfigHeatMapDeviceEvent(dev, ConfigAction.Retrieve_ByName));
						dev = (HMDevice) deviceEvent.getResult();
						if (dev != null){
							// If the discovery lookup fails, device is null: no type code is set
							// and the display name falls back to the MAC.
							Device device = getDevice(dev.getMacAddress());
							if (device != null) {
								if (device.getType().equals("Access Point")){
									dev.setDeviceType(1);
								} else if(device.getType().equals("Access Controller")){
								    dev.setDeviceType(2);
								} else if (device.getType().equals("Switch")){
								    dev.setDeviceType(3);
								} else {
									dev.setDeviceType(4);
								}
							} 
							if (device != null && !StringUtil.isEmpty(device.getName())){
								dev.setDisplayName(device.getName());
							} else {
								// Example: "00 1A 2B 3C 4D 5E" becomes "00:1A:2B:3C:4D:5E".
								dev.setDisplayName(dev.getMacAddress().replaceAll(" ", ":"));
							}
							macs.add(dev.getMacAddress());
							result.add(dev);
						} else {
							// Treats a missing heat-map device like a failed lookup, so it is
							// logged and flagged below instead of ending the loop.
							throw new Exception();
						}
					} catch (Exception e){
						LOG.error("cannot load heat map device by name "+ subCate.getName());
						exception = true;
					}
				}
			}
			// Registration runs even when some devices failed, so the client is still registered
			// for the MACs that did load.
			registerEvent(request.getRemoteAddr(),macs);
		}catch (Exception e){
			LOG.warn("cannot load sub category by id" + id); 
			// Also catches the InternalServerException from registerEvent and a null category,
			// reporting both as a load failure.
			throw new InternalServerException("cannot load sub category by id" + id);
		}
		// Per-device failures are reported only after the loop and registration, as a 400 that
		// discards the partial list.
		if (exception){
			throw new BadRequestException("cannot load heat map device by name ");
		}
		return new ResponseEntity<List<HMDevice>>(result, HttpStatus.OK);
	}
	
	/**
	 * Sends flag 2 for the client's previous MAC set, ignoring its errors, then flag 1 for the new
	 * set. The register is updated only if the second send succeeds, so a failed registration
	 * leaves the old entry in place.
	 */
	private void registerEvent(String ip, Set<String> mac){
		Set<String> oldMacs = CLIENT_REGISTER.get(ip);
		if (oldMacs != null){
			try{
				sendSynchronousEvent(new RegisterForRadioInfoEvent(oldMacs, 2, ip));
			} catch (Exception e){}
		}
		try{
			sendSynchronousEvent(new RegisterForRadioInfoEvent(mac, 1, ip));
		} catch (Exception e){
			LOG.error("cannot register radio info for " + ip, e);
			throw new InternalServerException("cannot register radio info for " + ip);
		}
		
		CLIENT_REGISTER.put(ip, mac);
	}
	
	@RequestMapping(value="/category/image", method=RequestMethod.POST)
    public  ResponseEntity<String> uploadFile(@RequestParam("file")  MultipartFile file, HttpServletRequest request) {
		// An empty upload gets a 400 with a body and never touches the category.
		if (!file.isEmpty()) {
            String id = request.getParameter("id");
            String widthStr = request.getParameter("width");
            String heightStr = request.getParameter("height");
            // Long.parseLong on a missing id throws NumberFormatException, which is why that catch
            // suffices here.
            Long categoryId = 0l;
            Double width = 0d;
            Double height = 0d;
            try{
            	categoryId = Long.parseLong(id);
            } catch (NumberFormatException e1){
            	LOG.error("cannot load heamap category by Id" + id);
                throw new BadRequestException("cannot load heamap category by Id" + id);
            }
            try{
            	// Double.parseDouble throws NullPointerException on a missing parameter and
            	// NumberFormatException on bad text, hence the wider RuntimeException catch.
            	width = Double.parseDouble(widthStr);
            } catch (RuntimeException e){
            	LOG.error("cannot parse width");
            	throw new BadRequestException("cannot parse width");
            }
            try{
            	height = Double.parseDouble(heightStr);
            } catch (RuntimeException e){
            	LOG.error("cannot parse height");
            	throw new BadRequestException("cannot parse height");
            }
            
            HMCategory element = new HMCategory(categoryId);
            try{
            	ConfigHeatMapCategoryEvent event = (ConfigHeatMapCategoryEvent) sendSynchronousEvent(new ConfigHeatMapCategoryEvent(element, ConfigAction.Retrieve_ById));
            	// Errors carried inside the event are rethrown so they reach the catch below and
            	// become a 400.
            	if (event.getException() != null){
            		throw event.getException();
            	}
            	// The stored category is loaded first so the update below keeps its existing
            	// fields and changes only the image and size.
            	element = (HMCategory) event.getResult();
            } catch (Exception e1){
            	LOG.error("cannot lod heatmap category");
                throw new BadRequestException("cannot load category by id");
            }
            try {
            	element.setHasMap(true);
            	element.setBackground(file.getBytes());
            	element.setWidth(width);
            	element.setHeight(height);
            	ConfigHeatMapCategoryEvent event = (ConfigHeatMapCategoryEvent) sendSynchronousEvent(new ConfigHeatMapCategoryEvent(element, ConfigAction.Update));
            	if (event.getException() != null){
            		throw event.getException();
            	}
            	return new ResponseEntity<String>(HttpStatus.OK);
            } catch (Exception e) {
            	LOG.error("cannot save image "  + file.getOriginalFilename());
            	throw new BadRequestException(e.getMessage());
            }
            
        } else {
            return new ResponseEntity<String>("no content", HttpStatus.BAD_REQUEST);
        }
    }
	/**
	 * Sends the request-body category as an update with the map flag forced on; the category id
	 * comes from the body.
	 */
	@RequestMapping(value="/category/{id}", method=RequestMethod.PUT)
	public ResponseEntity<HMCategory> updateSize(@PathVariable("id") Long id, @RequestBody HMCategory category){
		HMCategory result = null;
		category.setHasMap(true);
		try {
			ConfigHeatMapCategoryEvent event = (ConfigHeatMapCategoryEvent) sendSynchronousEvent(new ConfigHeatMapCategoryEvent(category, ConfigAction.Update));
            if (event.getException() != null){
            	throw event.getException();
            }
			result = (HMCategory) event.getResult();
		} catch (Exception e){
			LOG.warn("cannot upload heat map size by category: "+ category.getName());
			throw new InternalServerException("cannot upload heat map size by category: "+ category.getName());
		}
		return new ResponseEntity<HMCategory>(result, HttpStatus.OK);
	}
	
	/**
	 * Any error, including one carried in the event, becomes a 500; success returns 204 with no
	 * body.
	 */
	@RequestMapping(value="/device/{id}", method=RequestMethod.PUT)
	public ResponseEntity<Void> updateDeviceLocation(@PathVariable("id") Long id, @RequestBody HMDevice device){
		try {
			ConfigHeatMapDeviceEvent event = (ConfigHeatMapDeviceEvent) sendSynchronousEvent(new ConfigHeatMapDeviceEvent(device, ConfigAction.Update));
			if (event.getException() != null)
				throw event.getException();
		} catch (Exception e){
			LOG.warn("cannot update heat map device : " + device.getIpAddress() + " location." );
			throw new InternalServerException("cannot update heat map device : " + device.getIpAddress() + " location." );
		}
		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
	}
	
	/**
	 * Validates the MAC and radio, finds the controller of that access point, then sends it a
	 * configuration action built from the channel, power, radio and MAC.
	 */
	@RequestMapping(value="/device", method=RequestMethod.POST)
    public ResponseEntity<Void> updateChannelPower(@RequestBody Map<String,String> args){
		String mac = args.get("mac");
		String radioStr = args.get("radio");
		String channel = args.get("channel");
		String power = args.get("power");
		if (!MACUtil.isValidMacAddress(mac, " ")){
			throw new BadRequestException("Mac invalid");
		}
		try {
			int radio = Integer.parseInt(radioStr);
			// Only radios 1 and 2 are accepted; for example "3" or "x" both yield the same 400.
			if (radio <1 || radio > 2 ){
				throw new NumberFormatException();
			}
		} catch (NumberFormatException e){
			throw new BadRequestException("radio invaild");
		}
		
		Device controller = null;
		try{
			QueryACByAPMac response = (QueryACByAPMac) sendSynchronousEvent(new QueryACByAPMac(mac));
			if (response.getException() != null){
				throw response.getException();
			}
			controller = response.getDevice();
		} catch (Exception e){
			throw new BadRequestException("query controller failed");
		}
		
		// A query that succeeds but finds no controller is reported like a failed query.
		if (controller == null){
			throw new BadRequestException("query controller failed");
		}
		Map<Integer, Object> valueSet = new HashMap<Integer, Object>();
		valueSet.put(3, channel);
		valueSet.put(5, power);
		valueSet.put(2, radioStr);
		// The numeric action keys are passed through unchanged to the configure event.
		String macd = transformMac(mac);
		valueSet.put(1, macd);
		Map<Integer, Object> actionMap = new HashMap<Integer, Object>();
		actionMap.put(1844,valueSet);
		try {
			 sendSynchronousEvent(new ConfigureDeviceEvent(controller.getIpaddress(), actionMap));
		} catch (Exception e) {
			throw new BadRequestException("change channel or power failed");
		}
		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
	}
	// Converts a space-separated hex MAC into dotted decimal form
	private String transformMac(String macAddress){
		// Example: "0A 1B FF" splits into three parts and becomes "10.27.255"; the substring drops
		// the trailing dot.
		String[] parts = macAddress.split(" ");
		String result = "";
		for (String part : parts) {
			result += String.valueOf(Integer.parseInt(part, 16)) + ".";
		}
		return result.substring(0, result.length() - 1);
	}
	
	/**
	 * The snapshot is replaced before the counter check, so the latest data is still served after
	 * polling stops.
	 */
	public void saveMonitorData(Map<String, List<RadioModel>> value){
		LOG.info("receive monitor data");
		MONITOR_DATA = value;
		boolean stop = false;
		synchronized (HeatmapRestController.class){
			counter++;
			// Counter values 1 to 10 pass; the eleventh push without a poll resets it to 0 and
			// triggers the stop.
			if (counter >10){
				counter = 0;
				stop = true;
			}
		}
		if (stop){
			LOG.warn("stop all polling heatmap job");
			// The flag-2 event is sent for every registered client, but entries stay in the
			// register, so a later load sends flag 2 for them again first.
			Iterator<String> keyItr = CLIENT_REGISTER.keySet().iterator();
			while (keyItr.hasNext()){
				String key = keyItr.next();
				try{
					EventManager.getInstance().sendSynchronousEvent(new RegisterForRadioInfoEvent(CLIENT_REGISTER.get(key), 2, key));
				} catch (Exception e){}
			}
		}
	}
	
	@RequestMapping(value="/stop", method=RequestMethod.GET)
	public void stopMonitor(){
		// Uses the caller's remote address, so a client can send the flag-2 event only for its own
		// registered set; errors are ignored.
		Set<String> oldMacs = CLIENT_REGISTER.get(request.getRemoteAddr());
		LOG.warn("receive stop signal");
		if (oldMacs != null){
			try{
				sendSynchronousEvent(new RegisterForRadioInfoEvent(oldMacs, 2, request.getRemoteAddr()));
			} catch (Exception e){}
		}
	}
	@RequestMapping(value="/monitor", method=RequestMethod.GET)
	public ResponseEntity<Map<String,List<RadioModel>>> retrieveMonitorData(){
		// Each poll resets the counter, so a client polling at least once per ten pushes keeps
		// pushes flowing.
		synchronized (HeatmapRestController.class){
			counter = 0;
		}
		// Before the first push the snapshot is null, so the body is empty.
		return new ResponseEntity<Map<String,List<RadioModel>>>(MONITOR_DATA, HttpStatus.OK);
	}
	
	/**
	 * Returns null on any failure, so callers cannot tell an unknown MAC from a failed lookup.
	 */
	private Device getDevice(String macAddress){
		GetDeviceByMacaddressEvent event = null;
		Device result = null;
		try{
			event = (GetDeviceByMacaddressEvent) sendSynchronousEvent(new GetDeviceByMacaddressEvent(macAddress));
			result = event.getDevice();
		} catch (Exception e){
			// do nothing
		}
		return result;
	}
}
