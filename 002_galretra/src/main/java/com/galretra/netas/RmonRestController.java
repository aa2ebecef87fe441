/*
 * Receives RMON monitor readings and serves them over REST, and starts and stops real-time
 * monitoring by sending events. saveMonitorData turns each incoming ActiveMonitorValue into a map
 * of RmonModel objects and swaps it into the shared static MONITOR_DATA. The GET /monitor handler
 * returns whatever map was stored last, so each save replaces the previous snapshot rather than
 * merging into it. The two PUT handlers only build a start or stop event tagged "RMON" and send it
 * asynchronously; none of the handlers reads or writes the stored readings.
 */
package com.galretra.netas;

import ae.galdetor.arena.networkManager.common.event.activeMonitor.RunRealTimeMonitorEvent;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.StopRealTimeMonitorEvent;
import ae.galdetor.arena.networkManager.db.ActiveMonitorValue;
import ae.galdetor.arena.networkManager.db.model.Device;
import ae.galdetor.arena.networkManager.db.model.RMONProperties;

import com.galretra.exception.NetasBadRequestException;
import com.galretra.model.FunctionController;
import com.galretra.model.RmonModel;
import com.galretra.util.RmonEnum;

import java.util.ArrayList;
import java.util.HashMap;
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

/**
 * handle HTTP request Mapping to"/netas/rmon/**"
 */
@RestController("netasRmonRestController")
@RequestMapping("/netas/rmon")
public class RmonRestController extends FunctionController {

	private static Log LOG = LogFactory.getLog(RmonRestController.class);
	
	private static RmonRestController instance = null;
	
	/**
	 * Holds the latest parsed snapshot shared by all callers; it stays null until the first
	 * saveMonitorData call, so GET /monitor before then answers 200 with a null body.
	 */
	private static volatile Map <String, RmonModel> MONITOR_DATA;
	
	public static RmonRestController getInstance(){
		if(instance == null){
			instance = new RmonRestController();
		}
		return instance;
	}
	
	public void saveMonitorData(ActiveMonitorValue activeMonitorValue){
		LOG.info("receive monitor data");
		Map <String, RmonModel> monitorData = parseMonitorData(activeMonitorValue);
		// The map is fully built before this single assignment, so a reader of MONITOR_DATA gets
		// either the old complete map or the new one, never a half-filled map.
		MONITOR_DATA = monitorData;
	}
	
	/**
	 * Builds one RmonModel per outer key, copying each inner entry into the matching setter as a
	 * float; for example an inner entry "DROPS" -> 12L calls setDrops(12.0f).
	 */
	private Map<String, RmonModel> parseMonitorData(ActiveMonitorValue activeMonitorValue){
		Map <String, RmonModel> monitorData = new HashMap<String, RmonModel>();
		Map<String, Map<String, Number>> values = activeMonitorValue.getValue();
		Set<String> set = values.keySet();
		for (Iterator<String> it = set.iterator(); it.hasNext(); ){
	        String key = it.next();
	        RmonModel rmon = new RmonModel();
	        Map<String, Number> rmonData = values.get(key);
	        Set<String> rmonKeySet = rmonData.keySet();
	        for (Iterator<String> rmonIt = rmonKeySet.iterator(); rmonIt.hasNext(); ){
	        	String dataKey = rmonIt.next();
	        	// A null inner value makes floatValue throw a NullPointerException, and the whole
	        	// parse stops there.
	        	float rmonValue = rmonData.get(dataKey).floatValue();
	        	// Inner keys must spell an RmonEnum constant exactly; any other key makes valueOf
	        	// throw IllegalArgumentException, so saveMonitorData fails and keeps the old
	        	// snapshot.
	        	RmonEnum rmonEnum = RmonEnum.valueOf(dataKey);
	        	switch(rmonEnum){
	        	case DROPS:
	        		rmon.setDrops(rmonValue);
	        		break;
	        	case PACKETS:
	        		rmon.setPackets(rmonValue);
	        		break;
	        	case BROADCAST:
	        		rmon.setBroadcast(rmonValue);
	        		break;
	        	case MULTICASTS:
	        		rmon.setMulticasts(rmonValue);
	        		break;
	        	case CRC_ALIGNS:
	        		rmon.setCrc_aligns(rmonValue);
	        		break;
	        	case UNDERSIZES:
	        		rmon.setUndersizes(rmonValue);
	        		break;
	        	case OVERSIZES:
	        		rmon.setOversizes(rmonValue);
	        		break;
	        	case FRAGMENTS:
	        		rmon.setFragments(rmonValue);
	        		break;
	        	case JABBERS:
	        		rmon.setJabbers(rmonValue);
	        		break;
	        	case COLLISIONS:
	        		rmon.setCollisions(rmonValue);
	        		break;
	        	case PCKT_64:
	        		rmon.setPckt_64(rmonValue);
	        		break;
	        	case PCKT_65_127:
	        		rmon.setPckt_65_127(rmonValue);
	        		break;
	        	case PCKT_128_255:
	        		rmon.setPckt_128_255(rmonValue);
	        		break;
	        	case PCKT_256_511:
	        		rmon.setPckt_256_511(rmonValue);
	        		break;
	        	case PCKT_512_1023:
	        		rmon.setPckt_512_1023(rmonValue);
	        		break;
	        	case PCKT_1024_1518:
	        		rmon.setPckt_1024_1518(rmonValue);
	        		break;
	        	case OF_PKTS_RATE:
	        		rmon.setOf_pkts_rate(rmonValue);
	        		break;
	        	case HC_PACKETS:
	        		rmon.setHc_packets(rmonValue);
	        		break;
	        	case OF_BYTE_RATE:
	        		rmon.setOf_byte_rate(rmonValue);
	        		break;
	        	case BW_UTIL:
	        		rmon.setBw_util(rmonValue);
	        		break;
	        	}
	        }
	        // Fields whose keys were absent from the inner map keep the defaults of a new
	        // RmonModel.
	        monitorData.put(key, rmon); 
		}
		
		return monitorData;
	}
	
	/**
	 * start the real time performance of monitor,include few properties about classRMON
	 * if the device sysObject-ID is 6.20 then start one monitor for BW
	 * @param id
	 * @param interval
	 * @param device
	 * @return
	 */
	@RequestMapping(value = "/start/{id}/{interval}", method = RequestMethod.PUT)
	public ResponseEntity<Void> startRmonMonitor(@PathVariable("id") long id, @PathVariable("interval") int interval, @RequestBody Device device){
		
		// Rejects zero and negative intervals before any event is built, for example an interval
		// of 0 gives a bad request.
		if (interval < 1){
			throw new NetasBadRequestException("wrong interval value");
		}
		
		RunRealTimeMonitorEvent event = new RunRealTimeMonitorEvent();
		event.setDevice(device);
		event.setInterval(interval);
		String sysOid = device.getSysoid();
		List <String> properties = new ArrayList<String>();
		// Only a sysoid equal to this exact string requests BW_UTIL alone; any other value, null
		// included, requests every RMONProperties constant in declaration order.
		if(".1.3.6.1.4.1.259.6.20".equals(sysOid)){
			properties.add(RMONProperties.BW_UTIL.name());
		} else {
			for (RMONProperties prop: RMONProperties.values()){
				properties.add(prop.name());
			}
		}
		event.setProperties(properties);
		event.setMonitorExId("RMON");
		
		try {
			sendAsynchronousEvent(event);
		} catch (Exception e) {
			LOG.error("Coudn't start the real time monitor with device IP: " + device.getIpaddress());
			throw new NetasBadRequestException("Coudn't start the real time monitor with device IP: " + device.getIpaddress());
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}
	
	@RequestMapping(value = "/stop/{id}", method = RequestMethod.PUT)
	public ResponseEntity<Void> startRmonMonitor(@PathVariable("id") long id, @RequestBody Device device){
		
		// Stopping identifies the monitor by device IP and the "RMON" id only; the path id and the
		// other device fields are not copied into the event.
		StopRealTimeMonitorEvent event = new StopRealTimeMonitorEvent();
		event.setIpAddress(device.getIpaddress());
		event.setMonitorExId("RMON");
		try {
			sendAsynchronousEvent(event);
		} catch (Exception e) {
			LOG.error("Coudn't stop the real time monitor with device IP: " + device.getIpaddress());
			throw new NetasBadRequestException("Coudn't stop the real time monitor with device IP: " + device.getIpaddress());
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}
	
	@RequestMapping(value = "/monitor", method = RequestMethod.GET)
	public ResponseEntity<Map <String, RmonModel>> retrieveMonitorData(){
		return new ResponseEntity<Map <String, RmonModel>>(MONITOR_DATA, HttpStatus.OK);
	}
}
