/*
 * Serves REST endpoints under /netas/asset/group that read and change a tree of configuration
 * categories, where a node is either a plain group (type 1) or a device node (type 2) named by a
 * MAC address. Each operation builds a CMCategory, CMFile or history probe, passes it through the
 * inherited sendSynchronousEvent and reads the answer from the returned event. Device nodes are
 * matched to network devices by passing the category name to getDevice. The dump endpoint walks
 * the tree from id 1 into a GroupModel carrying startup and running config histories, and the
 * recovery endpoint replays such a model, reusing same-named children and creating missing ones
 * before importing their histories. Most failures become NetasBadRequestException, but the
 * device-list endpoints swallow errors and return whatever was collected.
 */
package com.galretra.netas;

import ae.galdetor.arena.common.exception.ArenaException;
import ae.galdetor.arena.common.util.IPUtil;
import ae.galdetor.arena.common.util.StringUtil;
import ae.galdetor.arena.configurationManager.core.IConfElement;
import ae.galdetor.arena.configurationManager.db.model.CMCategory;
import ae.galdetor.arena.configurationManager.db.model.CMFile;
import ae.galdetor.arena.configurationManager.db.model.CMFileData;
import ae.galdetor.arena.configurationManager.db.model.CMFileHistory;
import ae.galdetor.arena.configurationManager.event.element.ConfigCRUD;
import ae.galdetor.arena.configurationManager.event.element.ConfigCategoryEvent;
import ae.galdetor.arena.configurationManager.event.element.ConfigFileEvent;
import ae.galdetor.arena.configurationManager.event.element.ConfigFileHistoryEvent;
import ae.galdetor.arena.configurationManager.event.element.SaveContentPartEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDeviceByMacaddressEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDeviceInfoByIPEvent;
import ae.galdetor.arena.networkManager.db.model.Device;

import com.galretra.exception.NetasBadRequestException;
import com.galretra.model.FunctionController;
import com.galretra.model.GroupInfo;
import com.galretra.model.GroupModel;
import com.galretra.model.History;
import com.galretra.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Spring registers this controller under the bean name netasGroupRestController, and every mapping
 * below is relative to /netas/asset/group.
 */
@RestController("netasGroupRestController")
@RequestMapping("/netas/asset/group")
public class GroupRestController extends FunctionController {

	// Initialize the log
	private static Log LOG = LogFactory.getLog(GroupRestController.class);

	/**
	 * Lists the direct sub-categories of category id as GroupInfo and sorts them with groups first
	 * and then devices. The type must be 1 or 2. With type 2, device children whose Device is not
	 * an SNMP device are left out.
	 */
	@RequestMapping(value = "/{id}/{type}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<Response<GroupInfo>> retrieveChild(@PathVariable("id") long id, @PathVariable("type") Integer type) {
		
		if (type < 1 || type > 2) throw new NetasBadRequestException("wrong type");
		
		LOG.info("Fetching category with id " + id);

		List<GroupInfo> children = new ArrayList<GroupInfo>();
		
		CMCategory element = new CMCategory();
		element.setId(id);		
		
		ConfigCategoryEvent event = null;;
		
		try {
			// The category is loaded by id so that its sub-categories come from the stored object
			// rather than from the empty probe.
			event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(element, ConfigCRUD.Retrieve_ById));
		}
		catch (Exception e) {
			LOG.warn("cannot load category by Id:" + id);
			throw new NetasBadRequestException("cannot load category by Id:" + id);
		}
		
		element = (CMCategory) event.getResult();
		if (element == null) throw new NetasBadRequestException("cannot load category by Id:" + id);
		// Collects the IPs of Access Controller devices at this level, so the comparator below can
		// place them ahead of the other devices.
		List<String> acList = new ArrayList<String>();
		
		Iterator<? extends IConfElement> iterator = element.getSubCategories().iterator();
		while (iterator.hasNext()) {
			CMCategory subCategory = (CMCategory) iterator.next();
			
			GroupInfo groupInfo = new GroupInfo(subCategory);
			
			if (groupInfo.isDevice()) {
				try {
					Device dev = getDevice(groupInfo.getName());
					if (dev != null) {
						// Skips the child entirely, so it never reaches the children list.
						if (!dev.isSnmpDevice() && type == 2) continue;
						
						if (!StringUtil.isEmpty(dev.getName())) groupInfo.setName(dev.getIpaddress() + "(" + dev.getName() + ")");
						else groupInfo.setName(dev.getIpaddress());
						
						if ("Access Controller".equals(dev.getType())) {
							acList.add(dev.getIpaddress());
						}
					}
				}
				catch (Exception e) {
					// getDevice returns null instead of throwing when a lookup fails, so this
					// catch only sees exceptions raised inside the block above.
					LOG.error("cannot load device " + groupInfo.getName() + " information");
					throw new NetasBadRequestException("cannot load device " + groupInfo.getName() + " information");
				}
			}
			
			// For a group child, ids below 5 are marked as having sub-groups without a query. Any
			// other group asks the service with Retrieve_Has_Sub_Group, reusing the event
			// variable.
			if (groupInfo.getType() == 1) {
				if (groupInfo.getId() < 5) groupInfo.setHasSubGroup(true);
				else {
					try {
						event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(subCategory, ConfigCRUD.Retrieve_Has_Sub_Group));
					}
					catch (Exception e) {
						LOG.warn("cannot check category status by Id:" + id);
						throw new NetasBadRequestException("cannot check category status by Id:" + id);
					}
					groupInfo.setHasSubGroup((Boolean) event.getResult());
				}
			}
			
			children.add(groupInfo);
		}
		
		// Order: groups before devices. Two groups are compared by numeric or lexical name, and
		// two devices by IP with access controllers first.
		Collections.sort(children, new Comparator<GroupInfo>(){

		    public int compare(GroupInfo cm1, GroupInfo cm2) {
		    	// Names that parse as integers sort numerically and ahead of the other names,
		    	// which sort as strings. For example, "10", "abc" and "2" end up in the order 2,
		    	// 10, abc.
		    	if (!cm1.isDevice() && !cm2.isDevice()) {
			    	String name1 =  cm1.getName();
			    	String name2 = cm2.getName();
			    	Integer int1 = null, int2 = null;
			    	
			    	try {
			    		int1 = Integer.parseInt(name1);
			    	} catch (Exception e) {
			    		int1 = null;
			    	}
			    	
			    	try {
			    		int2 = Integer.parseInt(name2);
			    	} catch (Exception e) {
			    		int2 = null;
			    	}
			    	
			    	if (int1 == null && int2 == null) {
			    		return name1.compareTo(name2);
			    	}
			    	else if (int1 == null) {
			    		return 1;
			    	}
			    	else if (int2 == null) {
			    		return -1;
			    	}
			    	else {
			    		return int1.compareTo(int2);
			    	}
		    	}
		    	else if (cm1.isDevice() && cm2.isDevice()) {
		    		// Takes the text before "(" to recover the IP from the display name. A name
		    		// left as a MAC has no "(", so it is used whole.
		    		String ip1 = cm1.getName().split("\\(")[0];
		    		String ip2 = cm2.getName().split("\\(")[0];
		    		if (acList.contains(ip1) && acList.contains(ip2)) return deviceCompare(ip1, ip2);
		    		else if (acList.contains(ip1)) return -1;
		    		else if (acList.contains(ip2)) return 1;
		    		else return deviceCompare(ip1, ip2);
		    	}
		    	else {
		    		// Mixed pair: the group sorts before the device.
		    		return cm1.isDevice() ? 1 : -1;
		    	}
		    }
		});
		
		return new ResponseEntity<Response<GroupInfo>>(new Response<GroupInfo>(children), HttpStatus.OK);
	}
	
	private int deviceCompare(String deviceName1, String deviceName2) {
		try {
			if (IPUtil.isValidIP(deviceName1) && IPUtil.isValidIP(deviceName2)) {
				String[] ipStr1 = deviceName1.split("\\.");
				String[] ipStr2 = deviceName2.split("\\.");
				String formatStr = "%03d";
				String formatIp1 = "";
				String formatIp2 = "";
				for (String ipStr : ipStr1) {
					formatIp1 += String.format(formatStr, Integer.parseInt(ipStr)); 
				}
				for (String ipStr : ipStr2) {
					formatIp2 += String.format(formatStr, Integer.parseInt(ipStr)); 
				}
				
				return Long.compare(Long.parseLong(formatIp1), Long.parseLong(formatIp2));
			}
			else if (!IPUtil.isValidIP(deviceName1) && IPUtil.isValidIP(deviceName2)) {
				return 1;
			}
			else if (IPUtil.isValidIP(deviceName1) && !IPUtil.isValidIP(deviceName2)) {
				return -1;
			}
			else {
				return deviceName1.compareTo(deviceName2);
			}
		}
		catch (Exception e) {
			// A parse failure on any octet falls back to a plain string comparison.
			return deviceName1.compareTo(deviceName2);
		}
	}
	
	/**
	 * Looks up a Device by MAC. It returns null on any exception, so callers cannot tell a failed
	 * lookup from an unknown MAC.
	 */
	private Device getDevice(String macAddress) {
		
		Device result = null;
		GetDeviceByMacaddressEvent event = null;
		try {
			event = (GetDeviceByMacaddressEvent) sendSynchronousEvent(new GetDeviceByMacaddressEvent(macAddress));
			result = event.getDevice();
		}
		catch (Exception e) {		
		}
		return result;
	}

	/**
	 * A body with "name" creates a group (type 1) under category id, and "name" wins if "mac" is
	 * also present. Without "name", "mac" is required and creates a device node named by that MAC
	 * (type 2). "ip" is only logged.
	 */
	@RequestMapping(value = "/{id}", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<Response<CMCategory>> createCategory(@PathVariable("id") long id, @RequestBody Map<String, String> valueMap) {

		String categoryName = valueMap.get("name");
		String deviceMac = valueMap.get("mac");

		
		CMCategory element = new CMCategory();
		
		if (categoryName != null) {
			
			LOG.info("Creating Category " + categoryName + " under " + id);
		
			element.setName(categoryName);
			element.setType(1);
		}
		else {
			
			if (deviceMac == null) throw new NetasBadRequestException("wrong argument");
				
			String ip = valueMap.get("ip");
			
			LOG.info("Creating device Category " + ip + " under " + id);
		
			element.setName(deviceMac);
			element.setType(2);
		}
		
		CMCategory parent = new CMCategory();
		parent.setId(id);
		
		try {
			// The parent is loaded first so the new node can be linked to the stored parent and
			// its path derived from it.
			ConfigCategoryEvent event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(parent, ConfigCRUD.Retrieve_ById));
			
			if (event.getResult() != null) {
				parent = (CMCategory) event.getResult();
				element.setParent(parent);
				
				// The path is the parent's relation string plus the parent id. For example, parent
				// 7 with relation "1,3" gives "1,3,7", and a parent with a null relation gives
				// "7".
				String relationStr = (parent.getRelationString() == null) ? String.valueOf(parent.getId()) : parent.getRelationString() + "," + String.valueOf(parent.getId());
				element.setRelationString(relationStr);
				
				event = new ConfigCategoryEvent(element, ConfigCRUD.Create);
				// For a device node, the MAC is also passed on the create event.
				if (element.isDevice()) event.setMac(deviceMac);
				
				event = (ConfigCategoryEvent) sendSynchronousEvent(event);
				// A failure reported on the event is rethrown so it reaches the shared catch and
				// its error-code check.
				if (event.getException() != null) throw event.getException();
				element = (CMCategory) event.getResult();
			}
		}
		catch (Exception e) {	    	
			// An ArenaException with error code "777" is reported as a same-name conflict at this
			// level. Any other failure gets a generic message naming the MAC and name.
			if (e instanceof ArenaException && ((ArenaException) e).getErrorCode().equals("777")) {
				LOG.warn("cannot add category with the same name in the current level");
				throw new NetasBadRequestException("cannot add category with the same name in the current level");
			}
			else {
				LOG.warn("cannot add category by device: " + deviceMac + " or name:" + categoryName);
				throw new NetasBadRequestException("cannot add category by device: " + deviceMac + " or name:" + categoryName);
			}
		}
		return new ResponseEntity<Response<CMCategory>>(new Response<CMCategory>(element), HttpStatus.CREATED);	
	}
	
	/**
	 * Renames the category identified by the request body to the name path segment. The stored
	 * category is loaded, its name replaced, and the result sent as an Update.
	 */
	@RequestMapping(value = "/{id}/{name}", method = RequestMethod.PUT)
	public ResponseEntity<Response<CMCategory>> updateCategory(@PathVariable("id") String id, @PathVariable("name") String name, @RequestBody CMCategory category) {
		
		CMCategory element = new CMCategory();
		
		try {
			ConfigCategoryEvent event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(category, ConfigCRUD.Retrieve_ById));
 			
			if (event.getResult() != null) {
				category = (CMCategory) event.getResult();
				category.setName(name);
				
				event = new ConfigCategoryEvent(category, ConfigCRUD.Update);
				event = (ConfigCategoryEvent) sendSynchronousEvent(event);
				// Failures reported on the event are rethrown so the "777" check below sees them.
				if (event.getException() != null) throw event.getException();
				element = (CMCategory) event.getResult();
			}
		}
		catch (Exception e) {
 			
			// Maps error code "777" to the same-name message used by createCategory.
			if (e instanceof ArenaException && ((ArenaException) e).getErrorCode().equals("777")) {
				LOG.warn("cannot add category with the same name in the current level");
				throw new NetasBadRequestException("cannot add category with the same name in the current level");
			}
			else {
				LOG.warn("cannot update category with name: " + category.getName());
				throw new NetasBadRequestException("cannot update category with name: " + category.getName());
			}
 		}
		return new ResponseEntity<Response<CMCategory>>(new Response<CMCategory>(element), HttpStatus.OK);
	}

	/**
	 * Loads the category by id and then deletes the stored object. If the id is not found, nothing
	 * is deleted and 204 is still returned.
	 */
	@RequestMapping(value = "/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteCategory(@PathVariable("id") long id) {
		
		LOG.info("Deleting group with id " + id);

		CMCategory element = new CMCategory();
		element.setId(id);
		
		try {
			ConfigCategoryEvent event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(element, ConfigCRUD.Retrieve_ById));
			if (event.getResult() != null) {
				element = (CMCategory) event.getResult();
				
				event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(element, ConfigCRUD.Delete));
				// A delete failure reported on the event is rethrown and becomes a bad request.
				if (event.getException() != null) throw event.getException();
			}
		}
		catch (Exception e) {
			LOG.error("cannot delete cateogry by Id: " + id);
			throw new NetasBadRequestException("cannot delete cateogry by Id: " + id);
		}
		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
	}
	
	/**
	 * Returns device ids found under a group. Type 1 keeps Access Controllers, type 2 keeps Access
	 * Points, and 0 keeps all. Any failure is swallowed, so the response holds whatever was
	 * collected, possibly an empty list.
	 */
	@RequestMapping(value = "/device/{id}/{type}", method = RequestMethod.GET)
	public ResponseEntity<Response<Long>> retrieveAllDeviceIdByGroup(@PathVariable("id") long id, @PathVariable("type") Integer type) {
		
		if (type < 0 || type > 2) throw new NetasBadRequestException("wrong type");
		
		List<Long> deviceIdList = new ArrayList<Long>();
		
		try {
			retrieveController(id, deviceIdList, type);
		}
		catch (Exception e) {
		}
		
		return new ResponseEntity<Response<Long>>(new Response<Long>(deviceIdList), HttpStatus.OK);
	}
	
	/**
	 * Runs a Retrieve_ByPath query on the group and treats each returned category name as a MAC.
	 * Matching devices are filtered by type and their ids appended to the caller's list.
	 */
	private void retrieveController(Long groupId, List<Long> deviceId, Integer type) {
		CMCategory element = new CMCategory();
		element.setId(groupId);		
		
		ConfigCategoryEvent event = null;;
		
		try {
			// If the query itself fails, the method returns and leaves the list unchanged.
			event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(element, ConfigCRUD.Retrieve_ByPath));
		}
		catch (Exception e) {
			return;
		}
			
		List<CMCategory> elements = (List<CMCategory>) event.getResult();
		for (CMCategory ele : elements) {
			// An error on one element skips only that element, so the other devices are still
			// collected.
			try {
				Device dev = getDevice(ele.getName());
				if (dev != null) {
					switch (type) {
					case 1:
						if ("Access Controller".equals(dev.getType())) deviceId.add(dev.getId());
						break;
						
					case 2:
						if ("Access Point".equals(dev.getType())) deviceId.add(dev.getId());
						break;
						
					default:
						deviceId.add(dev.getId());
						break;
					}					
				}
			}
			catch (Exception e) {
			}
		}
	}

	/**
	 * Same filtering as the device-id endpoint but returns IP addresses, with type 0 again meaning
	 * every device.
	 */
	@RequestMapping(value = "/deviceIP/{id}/{type}", method = RequestMethod.GET)
	public ResponseEntity<Response<String>> retrieveAllDeviceIPByGroup(@PathVariable("id") long id, @PathVariable("type") Integer type) {
		
		if (type < 0 || type > 2) throw new NetasBadRequestException("wrong type");
		
		List<String> deviceIdList = new ArrayList<String>();
		
		try {
			retrieveDeviceIP(id, deviceIdList, type);
		}
		catch (Exception e) {
		}
		
		return new ResponseEntity<Response<String>>(new Response<String>(deviceIdList), HttpStatus.OK);
	}
	
	/**
	 * Mirror of retrieveController that appends each matching device's IP instead of its id.
	 */
	private void retrieveDeviceIP(Long groupId, List<String> deviceId, Integer type) {
		CMCategory element = new CMCategory();
		element.setId(groupId);		
		
		ConfigCategoryEvent event = null;;
		
		try {
			event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(element, ConfigCRUD.Retrieve_ByPath));
		}
		catch (Exception e) {
			return;
		}
			
		List<CMCategory> elements = (List<CMCategory>) event.getResult();
		for (CMCategory ele : elements) {
			try {
				Device dev = getDevice(ele.getName());
				if (dev != null) {
					switch (type) {
					case 1:
						if ("Access Controller".equals(dev.getType())) deviceId.add(dev.getIpaddress());
						break;
						
					case 2:
						if ("Access Point".equals(dev.getType())) deviceId.add(dev.getIpaddress());
						break;
						
					default:
						deviceId.add(dev.getIpaddress());
						break;
					}					
				}
			}
			catch (Exception e) {
			}
		}
	}

	/**
	 * Exports the whole tree starting at category id 1 as a nested GroupModel with config
	 * histories. The recovery endpoint accepts this model.
	 */
	@RequestMapping(value = "/dump", method = RequestMethod.GET)
	public ResponseEntity<GroupModel> dumpCategory() {
		
		GroupModel model = new GroupModel();
		model.setId(1L);
		
		retrieveDeviceIP(model);

		return new ResponseEntity<GroupModel>(model, HttpStatus.OK);
	}
	
	/**
	 * Fills model depth-first. A device node gets its type 3 file histories as startup configs and
	 * its type 4 histories as running configs. Sub-categories are then added as child models and
	 * filled recursively. A failed load leaves the model without files or children.
	 */
	private void retrieveDeviceIP(GroupModel model) {
		CMCategory element = new CMCategory();
		element.setId(model.getId());		
		
		ConfigCategoryEvent event = null;;
		
		try {
			event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(element, ConfigCRUD.Retrieve_ById));
		}
		catch (Exception e) {
			return;
		}
		
		element = (CMCategory) event.getResult();
		
		// A device node gets its histories and then still falls through to the sub-category loop.
		// A group with no sub-categories stops here.
		if (element.isDevice()) {
			for (CMFile ele : element.getFiles()) {
				if (ele.getType() == 3) {
					// Each file is fetched again by id and its histories read from that copy. A
					// null fetch skips the file.
					CMFile tempfile = this.getFileById(ele.getId());
					if (tempfile == null) continue;
					for (CMFileHistory history : tempfile.getHistories()) {
						History newHistory = new History(history);
						// Each history's content is loaded separately and is null if that load
						// fails.
						newHistory.setContent(getHistoryContent(history));
						model.addStartupConfig(newHistory);
					}
				}
				else if (ele.getType() == 4) {
					CMFile tempfile = this.getFileById(ele.getId());
					if (tempfile == null) continue;
					for (CMFileHistory history : tempfile.getHistories()) {
						History newHistory = new History(history);
						newHistory.setContent(getHistoryContent(history));
						model.addRunnngConfig(newHistory);
					}
				}
			}
		}
		else if (element.getSubCategories() != null && element.getSubCategories().size() != 0) {
			
		}
		else {
			return;
		}
		
		Iterator<? extends IConfElement> iterator = element.getSubCategories().iterator();
		while (iterator.hasNext()) {
			CMCategory subCategory = (CMCategory) iterator.next();
			
			// Each child model is attached before recursion, so a child whose load fails still
			// appears, just unfilled.
			GroupModel subModel = new GroupModel(subCategory);
			model.addChild(subModel);
			retrieveDeviceIP(subModel);
		}
	}
	
	/**
	 * Loads a file by id and returns null after logging if the event call fails.
	 */
	private CMFile getFileById(Long id) {
		CMFile element = new CMFile();
		element.setId(id);		
		
		ConfigFileEvent event = null;;
		
		try {
			event = (ConfigFileEvent) sendSynchronousEvent(new ConfigFileEvent(element, ConfigCRUD.Retrieve));
			element = (CMFile) event.getResult();
			return element;
		}
		catch (Exception e) {
			LOG.error("cannot load file by Id:" + id);
			return null;
		}
	}
	
	private byte[] getHistoryContent(CMFileHistory element) {
		try {
			ConfigFileHistoryEvent response = (ConfigFileHistoryEvent) sendSynchronousEvent(new ConfigFileHistoryEvent(element, ConfigCRUD.Retrieve));
			// A failure reported on the event is turned into a throw, so the single catch logs it
			// and returns null content.
			if (response.getException() != null) throw new Exception();
			 
			element = (CMFileHistory) response.getResult();
			
			return element.getContents();
		}
		catch (Exception e) {
			LOG.error("cannot load file content by history Id: " + element.getId());
			return null;
		}
	}
	
	/**
	 * Replays a dumped model under root category 1, one top-level child at a time. The first
	 * failure aborts with a bad request that includes the exception, and children already created
	 * are left in place.
	 */
	@RequestMapping(value = "/recovery", method = RequestMethod.POST)
	public ResponseEntity<Void> recoveryCategory(@RequestBody GroupModel model) {
		
		CMCategory parent = new CMCategory();
		parent.setId(1L);
		
		try {
			ConfigCategoryEvent event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(parent, ConfigCRUD.Retrieve_ById));
			
			if (event.getResult() != null) {
				parent = (CMCategory) event.getResult();
				
				for (GroupModel sub : model.getChilds()) {
					recoveryChild(parent, sub);
				}
			}
		}
		catch (Exception e) {
			LOG.warn("cannot recovery root category");
			throw new NetasBadRequestException("cannot recovery root category, " + e);
		}
		
		return new ResponseEntity<Void>(HttpStatus.OK);
	}
	
	/**
	 * Finds a sub-category of parent with exactly the model's name (first match) or creates one.
	 * It then reloads that node, recurses into group children, or imports startup and running
	 * histories for a device.
	 */
	private void recoveryChild(CMCategory parent, GroupModel child) throws Exception {
		CMCategory newChild = null;
		ConfigCategoryEvent event = null;
		
		for (CMCategory subCategory : parent.getSubCategories()) {
			if (subCategory.getName().equals(child.getName())) {
				newChild = subCategory;
				break;
			}
		}
		
		if (newChild == null) {
			newChild = new CMCategory();
			newChild.setParent(parent);
			// Same relation-string rule as createCategory: the parent's path followed by the
			// parent id.
			newChild.setRelationString((parent.getRelationString() == null) ? String.valueOf(parent.getId()) : parent.getRelationString() + "," + String.valueOf(parent.getId()));
			newChild.setName(child.getName());
			event = new ConfigCategoryEvent(newChild, ConfigCRUD.Create);
			if (!child.isDevice()) {
				newChild.setType(1);
			}
			else {
				newChild.setType(2);
				// The model name is used as the MAC for the lookup. If no device is found, the
				// create event carries no MAC.
				Device dev = getDevice(child.getName());
				if (dev != null) {
					event.setMac(dev.getMacaddress());
				}
			}
			
			try {
				event = (ConfigCategoryEvent) sendSynchronousEvent(event);
				if (event.getException() != null) throw event.getException();
				newChild = (CMCategory) event.getResult();
			}
			catch(Exception e) {
				String logMsg = "cannot recovery node: " + newChild.getName() + ", child also failed.";
				LOG.error(logMsg);
				throw new Exception(logMsg);
			}
		}
		if (newChild == null) return;
		
		try {
			// Reloads the node so that the type, files and sub-categories used below come from the
			// stored node, including one just created.
			event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(newChild, ConfigCRUD.Retrieve_ById));
			
			if (event.getResult() != null) {
				newChild = (CMCategory) event.getResult();
			}
		}
		catch(Exception e) {
			String logMsg = "cannot get new insert node: " + newChild.getName() + ", recovery child failed.";
			LOG.error(logMsg);
			throw new Exception(logMsg);
		}
		
		if (newChild == null) return;
		
		// Type 1 nodes recurse into the model's children. Every other type is handled as a device.
		if (newChild.getType() == 1) {
			for (GroupModel sub : child.getChilds()) {
				recoveryChild(newChild, sub);
			}
		}
		else {
			CMFile startupFile = null;
			CMFile runningFile = null;
			// If several files share a type, the last one seen is used.
			for (CMFile file : newChild.getFiles()) {
				if (file.getType() == 3) {
					startupFile = file;
				}
				if (file.getType() == 4) {
					runningFile = file;
				}
			}
			
			// Histories are imported only when the model has some and the node has a matching
			// file. Otherwise they are silently skipped.
			if (child.getStartupConfigs() != null && !child.getStartupConfigs().isEmpty() && startupFile != null) {
				for (History history : child.getStartupConfigs()) {
					addDeviceFileHistory(startupFile, history);
				}
			}
			
			if (child.getRunningConfigs() != null && !child.getRunningConfigs().isEmpty() && runningFile != null) {
				for (History history : child.getRunningConfigs()) {
					addDeviceFileHistory(runningFile, history);
				}
			}
		}
	}
	
	/**
	 * Imports one history in two steps. The history record is first created and linked to the
	 * file, then its content is saved against the created record. The content step needs the
	 * record returned by the first step, and either failure aborts the recovery.
	 */
	private void addDeviceFileHistory(CMFile file, History history) throws Exception {
		CMFileHistory cmHistory = history.translate();
		cmHistory.setFile(file);
		
		ConfigFileHistoryEvent response = null;
		try {
			response = (ConfigFileHistoryEvent) sendSynchronousEvent(new ConfigFileHistoryEvent(cmHistory, ConfigCRUD.Create));
			cmHistory = (CMFileHistory)response.getResult();
		}
		catch (Exception e) {
			LOG.error("cannot import device file history");
			throw new Exception("cannot import device file history");
		}
		
		CMFileData data = new CMFileData();
		data.setContent(history.getContent());
		data.setHistory(cmHistory);
		
		try {
			sendSynchronousEvent(new SaveContentPartEvent(data));
		}
		catch (Exception e) {
			LOG.error("cannot import device file history data");
			throw new Exception("cannot import device file history data");
		}
	}
	
	@RequestMapping(value = "/deviceCategory/{ip:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<CMCategory>> getCategoryByDeviceIP(@PathVariable("ip") String deviceIP) {
		
		// The pattern "{ip:.+}" keeps the whole address, dots included, in the path variable.
		
		if (!IPUtil.isValidIP(deviceIP)) {
			throw new NetasBadRequestException("IP invalid");
		}
		
		CMCategory element = new CMCategory();
		Device device = null;
		try {
			// Resolves the IP to a device, whose MAC is the name of its device category.
			GetDeviceInfoByIPEvent event = new GetDeviceInfoByIPEvent(deviceIP);
			event = (GetDeviceInfoByIPEvent) sendSynchronousEvent(event);
			device = (Device) event.getResult();
		}
		catch (Exception e) {
			LOG.warn("cannot get device by IP: " + deviceIP);
			throw new NetasBadRequestException("cannot get device by IP: " + deviceIP);
		}
		
		element.setName(device.getMacaddress());
		
		ConfigCategoryEvent event = null;		
		try {
			// Finds the device category by that MAC name with Retrieve_ByName. A null result means
			// no category exists for the device.
			event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(element, ConfigCRUD.Retrieve_ByName));
			element = (CMCategory) event.getResult();			
		}
		catch (Exception e) {
			throw new NetasBadRequestException("cannot query device");
		}
		if (element == null) {
			throw new NetasBadRequestException("no device");
		}
		
		// Replaces the MAC with the IP on the returned object only. No update event is sent, so
		// the stored name is unchanged.
		element.setName(deviceIP);
		
		return new ResponseEntity<Response<CMCategory>>(new Response<CMCategory>(element), HttpStatus.OK);
	}
}
