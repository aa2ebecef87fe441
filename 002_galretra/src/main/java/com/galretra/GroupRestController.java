/*
 * Serves REST endpoints under /data/asset/group for a tree of categories, where group categories
 * (type 1) hold other categories and device categories (type 2) are named by a device MAC address.
 * Each handler sends a configuration or discovery event through the inherited sendSynchronousEvent
 * and reads back getResult or getException. Device categories are resolved to Device records by
 * MAC so that IP address, name and device type can be shown, filtered and sorted. The dump and
 * recovery endpoints export the tree with startup and running config histories, and merge such an
 * export back under category 1.
 */
package com.galretra;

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

import com.galretra.exception.BadRequestException;
import com.galretra.model.FunctionController;
import com.galretra.model.GroupInfo;
import com.galretra.model.GroupModel;
import com.galretra.model.History;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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
 * The six handlers retrieveChild, createCategory, updateCategory, deleteCategory, recoveryCategory
 * and getCategoryByDeviceIP turn lookup failures into BadRequestException. The device-list and
 * dump handlers instead swallow errors and return whatever they have gathered.
 */
@RestController
@RequestMapping("/data/asset/group")
public class GroupRestController extends FunctionController {
	private static Log LOG = LogFactory.getLog(GroupRestController.class);

	/**
	 * Returns the direct sub-categories of category id as GroupInfo entries, with device entries
	 * relabelled by IP, sorted. Passing type 2 hides devices that are not SNMP devices.
	 */
	@RequestMapping(value = "/{id}/{type}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<List<GroupInfo>> retrieveChild(@PathVariable("id") long id, @PathVariable("type") Integer type) {
		LOG.info("Fetching category with id " + id);
		List<GroupInfo> children = new ArrayList<GroupInfo>();
		CMCategory element = new CMCategory();
		element.setId(id);
		ConfigCategoryEvent event = null;
		try {
			// The category is loaded with its sub-categories. A failed send and a null result both
			// become a 400.
			event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(element, ConfigCRUD.Retrieve_ById));
		} catch (Exception e) {
			LOG.warn("cannot load category by Id:" + id);
			throw new BadRequestException("cannot load category by Id:" + id);
		}
		element = (CMCategory) event.getResult();
		if (element == null)
			throw new BadRequestException("cannot load category by Id:" + id);
		// Collects the IPs of "Access Controller" devices seen in this listing so the comparator
		// can sort them ahead of other devices. It is final because the anonymous comparator reads
		// it.
		final List<String> acList = new ArrayList<String>();
		for (IConfElement ele : element.getSubCategories()) {
			CMCategory subCategory = (CMCategory) ele;
			GroupInfo groupInfo = new GroupInfo(subCategory);
			if (groupInfo.isDevice()) {
				Device dev;
				try {
					// A device category's name is a MAC, which is used for the lookup. When the
					// lookup yields null, the entry keeps the MAC as its name and is kept even for
					// type 2.
					dev = getDevice(groupInfo.getName());
					if (dev != null) {
						// Only type 2 filters, and only when the device was found.
						if (!dev.isSnmpDevice() && type == 2)
							continue;
						if (!StringUtil.isEmpty(dev.getName()))
							groupInfo.setName(dev.getIpaddress() + "(" + dev.getName() + ")");
						else
							groupInfo.setName(dev.getIpaddress());
						if ("Access Controller".equals(dev.getType())) {
							acList.add(dev.getIpaddress());
						}
					}
				} catch (Exception e) {
					LOG.error("cannot load device " + groupInfo.getName() + " information");
					throw new BadRequestException("cannot load device " + groupInfo.getName() + " information");
				}
			}
			// For group entries, ids below 5 are marked as having sub-groups without a query.
			// Other groups ask with Retrieve_Has_Sub_Group and cast the result to Boolean.
			if (groupInfo.getType() == 1) {
				if (groupInfo.getId() < 5) {
					groupInfo.setHasSubGroup(true);
				} else {
					try {
						event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(subCategory,
								ConfigCRUD.Retrieve_Has_Sub_Group));
					} catch (Exception e) {
						LOG.warn("cannot check category status by Id:" + id);
						throw new BadRequestException("cannot check category status by Id:" + id);
					}
					groupInfo.setHasSubGroup((Boolean) event.getResult());
				}
			}
			children.add(groupInfo);
		}
		// sort the ordering
		Collections.sort(children, new Comparator<GroupInfo>() {
			public int compare(GroupInfo cm1, GroupInfo cm2) {
				if (!cm1.isDevice() && !cm2.isDevice()) {
					String name1 = cm1.getName();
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
					if (int1 == null && int2 == null)
						return name1.compareTo(name2);
					else if (int1 == null)
						return 1;
					else if (int2 == null)
						return -1;
					else
						return int1.compareTo(int2);
				} else if (cm1.isDevice() && cm2.isDevice()) {
					// Splitting at "(" drops the "(name)" suffix. An entry that kept its MAC name
					// passes the whole name on, so deviceCompare treats it as a non-IP.
					String ip1 = cm1.getName().split("\\(")[0];
					String ip2 = cm2.getName().split("\\(")[0];
					if (acList.contains(ip1) && acList.contains(ip2))
						return deviceCompare(ip1, ip2);
					else if (acList.contains(ip1))
						return -1;
					else if (acList.contains(ip2))
						return 1;
					else
						return deviceCompare(ip1, ip2);
				} else {
					if (cm1.isDevice())
						return 1;
					else
						return -1;
				}
			}
		});
		return new ResponseEntity<List<GroupInfo>>(children, HttpStatus.OK);
	}
	
	/**
	 * Valid IPs compare numerically and sort before non-IP names, which compare lexically. Any
	 * parse error falls back to plain string comparison of both names.
	 */
	private int deviceCompare(String deviceName1, String deviceName2) {
		try {
			if (IPUtil.isValidIP(deviceName1) && IPUtil.isValidIP(deviceName2)) {
				String ipStr1[] = deviceName1.split("\\.");
				String ipStr2[] = deviceName2.split("\\.");
				String formatStr = "%03d";
				String formatIp1 = "";
				String formatIp2 = "";
				for (String ipStr : ipStr1) {
					formatIp1 = formatIp1 + String.format(formatStr, Integer.parseInt(ipStr));
				}
				for (String ipStr : ipStr2) {
					formatIp2 = formatIp2 + String.format(formatStr, Integer.parseInt(ipStr));
				}
				
				return Long.compare(Long.parseLong(formatIp1), Long.parseLong(formatIp2));
			}
			else if(!IPUtil.isValidIP(deviceName1) && IPUtil.isValidIP(deviceName2)) {
				return 1;
			}
			else if(IPUtil.isValidIP(deviceName1) && !IPUtil.isValidIP(deviceName2)) {
				return -1;
			}
			else {
				return deviceName1.compareTo(deviceName2);
			}
		} catch (Exception e) {
			return deviceName1.compareTo(deviceName2);
		}		
	}

	/**
	 * Looks a device up by MAC. Any failure, including a failed send, yields null, so callers
	 * treat lookup errors the same as an unknown device.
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

	/**
	 * If the body has "name", a group (type 1) is created. Otherwise, if it has "mac", a device
	 * category (type 2) named by that MAC is created. "name" wins when both are present, and
	 * neither gives a 400. "ip" is used only for logging.
	 */
	@RequestMapping(value = "/{id}", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<CMCategory> createCategory(@PathVariable("id") long id,@RequestBody Map<String, String> valueMap) {
		String categoryName = valueMap.get("name");
		String deviceMac = valueMap.get("mac");
		CMCategory element = new CMCategory();
		if (categoryName != null) {
			LOG.info("Creating Category " + categoryName + " under " + id);
			element.setName(categoryName);
			element.setType(1);
		} else if (deviceMac != null) {
			String ip = valueMap.get("ip");
			LOG.info("Creating device Category " + ip + " under " + id);
			element.setName(deviceMac);
			element.setType(2);
		} else {
			throw new BadRequestException("wrong argument");
		}

		CMCategory parent = new CMCategory();
		parent.setId(id);
		try {
			ConfigCategoryEvent event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(parent,
					ConfigCRUD.Retrieve_ById));
			if (event.getResult() != null) {
				parent = (CMCategory) event.getResult();
				element.setParent(parent);
				// The relation string is the parent's ancestor ids plus the parent id. A parent
				// with id 7 and relation "1,3" gives "1,3,7"; a parent with a null relation gives
				// "7".
				String relationStr = (parent.getRelationString() == null ? String.valueOf(parent.getId()) : parent
						.getRelationString() + "," + String.valueOf(parent.getId()));
				element.setRelationString(relationStr);
				event = new ConfigCategoryEvent(element, ConfigCRUD.Create);
				// Only device categories carry the MAC on the create event.
				if(element.isDevice())
					event.setMac(deviceMac);
				event = (ConfigCategoryEvent) sendSynchronousEvent(event);
				// Create reports failure through getException rather than by throwing, so the
				// exception is rethrown here to reach the catch below.
				if (event.getException() != null) throw event.getException();
				element = (CMCategory) event.getResult();
			} else {
				throw new BadRequestException("cannot load category by Id:" + id);
			}
		} catch (Exception e) {
			// Error code "777" is mapped to the same-name message. Every other failure, including
			// the BadRequestException thrown for a missing parent, is replaced by the generic
			// message.
			if (e instanceof ArenaException) {
				if (((ArenaException) e).getErrorCode().equals("777")) {
					LOG.warn("cannot add category with the same name in the current level");
					throw new BadRequestException("cannot add category with the same name in the current level");
				}

			}
			LOG.warn("cannot add category by device: " + deviceMac + " or name:" + categoryName);
			throw new BadRequestException("cannot add category by device: " + deviceMac + " or name:" + categoryName);
		}

		return new ResponseEntity<CMCategory>(element, HttpStatus.CREATED);
	}

    /**
     * Loads the category by the id inside the request body and renames it to the {name} path
     * segment. When no category is found, the response is 200 with an empty CMCategory.
     */
    @RequestMapping(value = "/{id}/{name}", method = RequestMethod.PUT)   
	public ResponseEntity<CMCategory> updateCategory(@PathVariable("id") String id, @PathVariable("name") String name, @RequestBody CMCategory category){
		CMCategory element = new CMCategory();
		try{
			ConfigCategoryEvent event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(category, ConfigCRUD.Retrieve_ById));
			if(event.getResult() != null){
				category = (CMCategory)event.getResult();
				category.setName(name);
				event = new ConfigCategoryEvent(category, ConfigCRUD.Update);
				event = (ConfigCategoryEvent) sendSynchronousEvent(event);
				if (event.getException() != null) throw event.getException();
				element = (CMCategory)event.getResult();
			}
		}catch(Exception e){
			if (e instanceof ArenaException) {
				if (((ArenaException) e).getErrorCode().equals("777")) {
					LOG.warn("cannot add category with the same name in the current level");
					throw new BadRequestException("cannot add category with the same name in the current level");
				}

			}
			LOG.warn("cannot update category with name: " + category.getName());
			throw new BadRequestException("cannot update category with name: " + category.getName());
		}

		return new ResponseEntity<CMCategory>(element, HttpStatus.OK);
	}
	
	/**
	 * The category is deleted only if it loads. An unknown id still gets 204, while a failed
	 * delete becomes a 400.
	 */
	@RequestMapping(value = "/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteCategory(@PathVariable("id") long id) {
		LOG.info("Deleting group with id " + id);
		CMCategory element = new CMCategory();
		element.setId(id);
		try {
			ConfigCategoryEvent event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(element,
					ConfigCRUD.Retrieve_ById));
			if (event.getResult() != null) {
				element = (CMCategory) event.getResult();
				event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(element, ConfigCRUD.Delete));
				if (event.getException() != null) throw event.getException();
			}
		} catch (Exception e) {
			LOG.error("cannot delete cateogry by Id: " + id);
			throw new BadRequestException("cannot delete cateogry by Id: " + id);
		}
		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
	}
	
	/**
	 * Returns the ids of devices under group id, filtered by type. Errors never fail the request;
	 * the list returned is whatever was collected.
	 */
	@RequestMapping(value = "/device/{id}/{type}", method = RequestMethod.GET)
	public ResponseEntity<List<Long>> retrieveAllDeviceIdByGroup(@PathVariable("id") long id, @PathVariable("type") Integer type) {
		List<Long> deviceIdList = new ArrayList<Long>();
		try {
			retrieveController(id, deviceIdList, type);
		} catch (Exception e) {
			
		}
		return new ResponseEntity<List<Long>>(deviceIdList, HttpStatus.OK);
	}
	
	/**
	 * Retrieve_ByPath yields a list of categories for the group, and each name is resolved as a
	 * MAC. Type 1 keeps "Access Controller" devices, type 2 keeps "Access Point" devices, and any
	 * other value keeps all devices. A failed send leaves the list empty, and an error on one
	 * element skips only that element.
	 */
	private void retrieveController(Long groupId, List<Long> deviceId, Integer type) {
		CMCategory element = new CMCategory();
		element.setId(groupId);
		ConfigCategoryEvent event = null;
		try {
			event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(element,
					ConfigCRUD.Retrieve_ByPath));
		} catch (Exception e) {
			return;
		}
		List<CMCategory> elements = (List<CMCategory>) event.getResult();
		for (CMCategory ele : elements) {
			try {
				Device dev = getDevice(ele.getName());
				if (dev == null)
					continue;
				switch (type) {
				case 1:
					if ("Access Controller".equals(dev.getType()))
						deviceId.add(dev.getId());
					break;
				case 2:
					if ("Access Point".equals(dev.getType()))
						deviceId.add(dev.getId());
					break;
				default:
					deviceId.add(dev.getId());
					break;
				}
			} catch (Exception e) {
			}

		}
	}
	
	/**
	 * Same as the device-id endpoint, but returns IP addresses.
	 */
	@RequestMapping(value = "/deviceIP/{id}/{type}", method = RequestMethod.GET)
	public ResponseEntity<List<String>> retrieveAllDeviceIPByGroup(@PathVariable("id") long id, @PathVariable("type") Integer type) {
		List<String> deviceIdList = new ArrayList<String>();
		try {
			retrieveDeviceIP(id, deviceIdList, type);
		} catch (Exception e) {
			
		}
		return new ResponseEntity<List<String>>(deviceIdList, HttpStatus.OK);
	}
	
	/**
	 * Mirrors retrieveController but collects IPs. Both switch on the same type codes, so a change
	 * to one needs the same change in the other.
	 */
	private void retrieveDeviceIP(Long groupId, List<String> deviceId, Integer type) {
		CMCategory element = new CMCategory();
		element.setId(groupId);
		ConfigCategoryEvent event = null;
		try {
			event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(element,
					ConfigCRUD.Retrieve_ByPath));
		} catch (Exception e) {
			return;
		}
		List<CMCategory> elements = (List<CMCategory>) event.getResult();
		for (CMCategory ele : elements) {
			try {
				Device dev = getDevice(ele.getName());
				if (dev == null)
					continue;
				switch (type) {
				case 1:
					if ("Access Controller".equals(dev.getType()))
						deviceId.add(dev.getIpaddress());
					break;
				case 2:
					if ("Access Point".equals(dev.getType()))
						deviceId.add(dev.getIpaddress());
					break;
				default:
					deviceId.add(dev.getIpaddress());
					break;
				}
			} catch (Exception e) {
			}

		}
	}
	
	/**
	 * Exports the whole tree, starting from category 1, as nested GroupModel objects carrying
	 * device config histories.
	 */
	@RequestMapping(value = "/dump", method = RequestMethod.GET)
	public ResponseEntity<GroupModel> dumpCategory() {
		GroupModel model = new GroupModel();
		model.setId(1l);
		retrieveDeviceIP(model);
		return new ResponseEntity<GroupModel>(model, HttpStatus.OK);
	}
	
	/**
	 * Walks the tree depth-first. For a device category, every history of a type 3 file is added
	 * as a startup config and every history of a type 4 file as a running config, each with its
	 * content. The walk then recurses into sub-categories. A group with no sub-categories returns
	 * early, and a failed load stops only this branch.
	 */
	private void retrieveDeviceIP(GroupModel model) {
		CMCategory element = new CMCategory();
		element.setId(model.getId());
		ConfigCategoryEvent event = null;
		try {
			event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(element,
					ConfigCRUD.Retrieve_ById));
		} catch (Exception e) {
			return;
		}
		element = (CMCategory) event.getResult();
		if (element.isDevice()) {
			for (CMFile ele : element.getFiles()) {
				if (ele.getType() == 3) {
					// The category's file entries are loaded again by id to obtain their
					// histories. A file that fails to load is skipped.
					CMFile tempfile = getFileById(ele.getId());
					if (tempfile == null)
						continue;
					for (CMFileHistory history : tempfile.getHistories()) {
						History newHistory = new History(history);
						newHistory.setContent(getHistoryContent(history));
						model.addStartupConfig(newHistory);
					}
				}
				else if (ele.getType() == 4) {
					CMFile tempfile = getFileById(ele.getId());
					if (tempfile == null)
						continue;
					for (CMFileHistory history : tempfile.getHistories()) {
						History newHistory = new History(history);
						newHistory.setContent(getHistoryContent(history));
						model.addRunnngConfig(newHistory);
					}
				}
			}
		}
		else {
			if(element.getSubCategories() == null || element.getSubCategories().size() == 0)
				return;
		}
		for (IConfElement ele : element.getSubCategories()) {
			CMCategory subCategory = (CMCategory) ele;
			GroupModel subModel = new GroupModel(subCategory);
			model.addChild(subModel);
			retrieveDeviceIP(subModel);
		}
	}
	
	/**
	 * Returns null when the send fails, after logging the id.
	 */
	private CMFile getFileById(Long id) {
		CMFile element = new CMFile();
		element.setId(id);
		ConfigFileEvent event = null;
		try {
			event = (ConfigFileEvent) sendSynchronousEvent(new ConfigFileEvent(element, ConfigCRUD.Retrieve));
			element = (CMFile) event.getResult();
		} catch (Exception e) {
			LOG.error("cannot load file by Id:" + id);
			return null;
		}
		return element;
	}
	
	/**
	 * Returns null when the event reports an exception or the send fails, so that History is
	 * exported with null content.
	 */
	private byte[] getHistoryContent(CMFileHistory element) {
		try {
			ConfigFileHistoryEvent response = (ConfigFileHistoryEvent) sendSynchronousEvent(new ConfigFileHistoryEvent(
					element, ConfigCRUD.Retrieve));
			if (response.getException() != null)
				throw new Exception();
			element = (CMFileHistory) response.getResult();
			return element.getContents();
		} catch (Exception ex) {
			LOG.error("cannot load file content by history Id: " + element.getId());
			return null;
		}
	}
	
	/**
	 * Merges an exported tree under category 1, matching children by name at each level. Only the
	 * model's children are used, not the root entry itself. The first failing child aborts the
	 * walk with a 400 that includes the cause, and categories created before it remain.
	 */
	@RequestMapping(value = "/recovery", method = RequestMethod.POST)
	public ResponseEntity<Void> recoveryCategory(@RequestBody GroupModel model) {
		CMCategory parent = new CMCategory();
		parent.setId(1L);
		try {
			ConfigCategoryEvent event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(parent,
					ConfigCRUD.Retrieve_ById));
			if (event.getResult() != null) {
				parent = (CMCategory) event.getResult();
				for(GroupModel sub: model.getChilds()) {
					recoveryChild(parent, sub);
				}
			}
		} catch (Exception e) {
			LOG.warn("cannot recovery root category");
			throw new BadRequestException("cannot recovery root category, "+e);
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}
	
	/**
	 * Finds the child among the parent's sub-categories by exact name, or creates it. It then
	 * reloads the child and either recurses into the group's children or appends config histories
	 * to the device's files.
	 */
	private void recoveryChild(CMCategory parent, GroupModel child) throws Exception {
		CMCategory newChild = null;
		ConfigCategoryEvent event = null;
		// check if exist
		for(CMCategory subCategory: parent.getSubCategories()) {
			if(subCategory.getName().equals(child.getName())) {
				newChild = subCategory;
				break;
			}
		}
		// create if not exist
		if(newChild == null) {
			newChild = new CMCategory();		
			newChild.setParent(parent);
			// Uses the same relation string rule as createCategory.
			newChild.setRelationString((parent.getRelationString() == null) ? String.valueOf(parent.getId()) : parent.getRelationString() + "," + String.valueOf(parent.getId()));
			newChild.setName(child.getName());
			event = new ConfigCategoryEvent(newChild, ConfigCRUD.Create);
			if(!child.isDevice()) {
				newChild.setType(1);
			}
			else {
				newChild.setType(2);
				// The child's name is looked up as a MAC to supply the event's MAC. If no device
				// is found, the create is sent without one.
				Device dev = getDevice(child.getName());
				if (dev != null) {
					event.setMac(dev.getMacaddress());
				}
			}
			try {			
				event = (ConfigCategoryEvent) sendSynchronousEvent(event);
				if (event.getException() != null) throw event.getException();
				newChild = (CMCategory) event.getResult();
			} catch (Exception e) {
				String logMsg = "cannot recovery node: " +newChild.getName()+", child also failed.";
				LOG.error(logMsg);
				throw new Exception(logMsg);
			}
		}	
		if(newChild == null)
			return;
		// get the initial one (with files set)
		try {
			// A failure here aborts the recovery with a message naming the node. A null result
			// keeps the object already held.
			event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(newChild, ConfigCRUD.Retrieve_ById));
			if(event.getResult() != null) {
				newChild = (CMCategory)event.getResult();
			}
		}catch(Exception e) {
			String logMsg = "cannot get new insert node: " +newChild.getName()+", recovery child failed.";
			LOG.error(logMsg);
			throw new Exception(logMsg);
		}
		if(newChild == null)
			return;
		// for group, recovery all under child
		if(newChild.getType() == 1) {
			for(GroupModel sub: child.getChilds()) {
				recoveryChild(newChild, sub);
			}
		}
		// for device, recovery file history
		else {
			CMFile startupFile = null;
			CMFile runningFile = null;
			// If several files share a type, the last one wins. Histories of a kind are skipped
			// when no file of that type exists.
			for(CMFile file: newChild.getFiles()) {
				if(file.getType() == 3)
					startupFile = file;
				if(file.getType() == 4)
					runningFile = file;
			}
			if(child.getStartupConfigs()!=null && !child.getStartupConfigs().isEmpty() && startupFile != null){
				for(History history: child.getStartupConfigs()) {
					addDeviceFileHistory(startupFile, history);					
				}
			}
			if(child.getRunningConfigs()!=null && !child.getRunningConfigs().isEmpty() && runningFile != null){
				for(History history: child.getRunningConfigs()) {
					addDeviceFileHistory(runningFile, history);					
				}
			}	
		}
	}
	
	/**
	 * Creates the history record first and then saves its content as CMFileData that points at the
	 * created history. The second step needs the result of the first, so the order cannot be
	 * swapped. Either failure is rethrown, which aborts the recovery.
	 */
	private void addDeviceFileHistory(CMFile file, History history) throws Exception {
		CMFileHistory cmHistory = history.translate();
		cmHistory.setFile(file);	
		ConfigFileHistoryEvent response = null;
		try {
			response = (ConfigFileHistoryEvent) sendSynchronousEvent(new ConfigFileHistoryEvent(cmHistory, ConfigCRUD.Create));
			cmHistory = (CMFileHistory) response.getResult();
		} catch (Exception e) {
			LOG.error("cannot import device file history");
			throw new Exception("cannot import device file history");
		}	
		CMFileData data = new CMFileData();
		data.setContent(history.getContent());
		data.setHistory(cmHistory);
		try {
			sendSynchronousEvent(new SaveContentPartEvent(data));
		}catch (Exception e) {
			LOG.error("cannot import device file history data");
			throw new Exception("cannot import device file history data");
		}	
	}
	
	/**
	 * The ".+" pattern keeps the whole dotted IP in the path variable. The handler resolves IP to
	 * device, then looks up the category named by that device's MAC. The returned category has its
	 * name replaced by the IP.
	 */
	@RequestMapping(value = "/deviceCategory/{ip:.+}", method = RequestMethod.GET)
	public ResponseEntity<CMCategory> getCategoryByDeviceIP(@PathVariable("ip")String deviceIP) {
		CMCategory element = new CMCategory();
		if(!IPUtil.isValidIP(deviceIP))
			throw new BadRequestException("IP invalid");
		Device device = null;
		try {
			GetDeviceInfoByIPEvent event = new GetDeviceInfoByIPEvent(deviceIP);
			event = (GetDeviceInfoByIPEvent) sendSynchronousEvent(event);
			device = (Device) event.getResult();
		} catch (Exception e) {
			LOG.warn("cannot get device by IP: " + deviceIP);
			throw new BadRequestException("cannot get device by IP: " + deviceIP);
		}
		if (device == null)
			throw new BadRequestException("no device");
		element.setName(device.getMacaddress());

		ConfigCategoryEvent event = null;
		try {
			event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(element,
					ConfigCRUD.Retrieve_ByName));
			element = (CMCategory) event.getResult();
		} catch (Exception e) {
			throw new BadRequestException("cannot query device");
		}
		if (element == null)
			throw new BadRequestException("no device");
		element.setName(deviceIP);
		return new ResponseEntity<CMCategory>(element, HttpStatus.OK);
	}

}
