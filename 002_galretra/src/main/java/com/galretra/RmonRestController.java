/*
 * Turns incoming active-monitor values into a snapshot of RMON counters and serves it over REST
 * under /data/rmon. saveMonitorData builds a new map from each value and then swaps it into the
 * shared static MONITOR_DATA in one step. The start and stop endpoints only send asynchronous
 * events tagged "RMON" and never touch the snapshot. The GET endpoint returns whatever map was
 * stored last.
 */
package com.galretra;

import ae.galdetor.arena.networkManager.common.event.activeMonitor.RunRealTimeMonitorEvent;
import ae.galdetor.arena.networkManager.common.event.activeMonitor.StopRealTimeMonitorEvent;
import ae.galdetor.arena.networkManager.db.ActiveMonitorValue;
import ae.galdetor.arena.networkManager.db.model.Device;
import ae.galdetor.arena.networkManager.db.model.RMONProperties;

import com.galretra.exception.BadRequestException;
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

@RestController
@RequestMapping("/data/rmon")
public class RmonRestController extends FunctionController {

	private static Log LOG = LogFactory.getLog(RmonRestController.class);
	
	/**
	 * Lazily created on the first getInstance call. Spring builds its own bean for this
	 * controller, but both objects see the same snapshot because MONITOR_DATA is static.
	 */
	private static RmonRestController instance;
	
	/**
	 * Null until saveMonitorData first runs, so the GET endpoint returns a null body before that.
	 * Readers see either the whole old map or the whole new one, because each map is fully built
	 * before it is assigned to this volatile field.
	 */
	private static volatile Map<String, RmonModel> MONITOR_DATA;
	
	public static RmonRestController getInstance(){
		if(instance == null){
			instance = new RmonRestController();
		}
		return instance;
	}
	
	public void saveMonitorData(ActiveMonitorValue activeMonitorValue){
		LOG.info("receive monitor data");
		Map<String, RmonModel> monitorData = parseMonitorData(activeMonitorValue);
		// The assignment happens only after parsing succeeds, so if parsing throws, the previous
		// snapshot is kept.
		MONITOR_DATA = monitorData;
	}
	
	/**
	 * Each outer key maps to one RmonModel, and each inner entry sets one field of it. For
	 * example, {"p1": {"DROPS": 3, "BW_UTIL": 12.5}} gives "p1" with drops 3.0 and bw_util 12.5.
	 */
	private Map<String, RmonModel> parseMonitorData(ActiveMonitorValue activeMonitorValue) {
		
		Map<String, RmonModel> monitorData = new HashMap<String, RmonModel>();
		Map<String, Map<String, Number>> values = activeMonitorValue.getValue();

		Set<String> set = values.keySet();
		Iterator<String> it = set.iterator();
		while(it.hasNext()){
			String key = it.next();
			
			RmonModel rmon = new RmonModel();
			
			Map<String, Number> rmonData = values.get(key);
			Set<String> rmonKeySet = rmonData.keySet();
			Iterator<String> rmonIt = rmonKeySet.iterator();
			while(rmonIt.hasNext()){
				String dataKey = rmonIt.next();
				// A null value here throws NullPointerException and aborts the whole parse. Large
				// counters are rounded to float precision, so 16777217 becomes 16777216.0.
				float rmonValue = rmonData.get(dataKey).floatValue();
				
				// valueOf needs an exact, case-sensitive constant name. An unknown name throws
				// IllegalArgumentException, which leaves the method.
				RmonEnum rmonEnum = RmonEnum.valueOf(dataKey);
				
				switch(rmonEnum){
				
					case MULTICASTS:
						rmon.setMulticasts(rmonValue);
						break;
						
					case BROADCAST:
						rmon.setBroadcast(rmonValue);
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
					case PACKETS:
						rmon.setPackets(rmonValue);
						break;
					case DROPS:
						rmon.setDrops(rmonValue);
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
					// Any RmonEnum constant without its own case above is ignored.
					default: break;
				}
				
			}
			
			monitorData.put(key, rmon);
		}
		
		return monitorData;
	}
	
	@RequestMapping(value = "/start/{id}/{interval}", method = RequestMethod.PUT)
	public ResponseEntity<Void> startRmonMonitor(@PathVariable("id") long id, @PathVariable("interval") int interval, @RequestBody Device device) {
		
		RunRealTimeMonitorEvent event = new RunRealTimeMonitorEvent();
		event.setDevice(device);
		event.setInterval(interval);
		
		String sysOid = device.getSysoid();
		List<String> properties = new ArrayList<String>();
		// this device model only reports bandwidth utilisation
		if(".1.3.6.1.4.1.259.6.20".equals(sysOid)){
			properties.add(RMONProperties.BW_UTIL.name());
		}else{
			// Every RMONProperties constant is requested, by name, in declaration order.
			for(RMONProperties prop : RMONProperties.values()){
				properties.add(prop.name());
			}
		}
		
		event.setProperties(properties);
		event.setMonitorExId("RMON");
		
		// Any failure while sending becomes a BadRequestException, and the cause is not attached
		// to it.
		try {
			sendAsynchronousEvent(event);
		} catch (Exception e) {
			LOG.error("Coudn't start the real time monitor with device IP: " + device.getIpaddress());
			throw new BadRequestException("Coudn't start the real time monitor with device IP: " + device.getIpaddress());
		}
		
		return new ResponseEntity<Void>(HttpStatus.OK);
	}
	
	@RequestMapping(value = "/stop/{id}", method = RequestMethod.PUT)
	public ResponseEntity<Void> startRmonMonitor(@PathVariable("id") long id, @RequestBody Device device) {
		// The stop event names the monitor only by the device IP address and the same "RMON" id
		// used when starting.
		StopRealTimeMonitorEvent event = new StopRealTimeMonitorEvent();
		event.setIpAddress(device.getIpaddress());
		event.setMonitorExId("RMON");
		
		try {
			sendAsynchronousEvent(event);
		} catch (Exception e) {
			LOG.error("Coudn't stop the real time monitor with device IP: " + device.getIpaddress());
			throw new BadRequestException("Coudn't stop the real time monitor with device IP: " + device.getIpaddress());
		}
		
		return new ResponseEntity<Void>(HttpStatus.OK);
	}
	
	@RequestMapping(value = "/monitor", method = RequestMethod.GET)
	public ResponseEntity<Map<String, RmonModel>> retrieveMonitorData() {
		return new ResponseEntity<Map<String, RmonModel>>(MONITOR_DATA, HttpStatus.OK);
	}
}
