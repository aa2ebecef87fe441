/*
 * REST handlers under /data/file that manage stored configuration files, templates, scripts and
 * firmware, their histories, pulls from and pushes to devices, and scheduled upload tasks. Nearly
 * every handler turns HTTP input into an event object, sends it with sendSynchronousEvent and
 * casts the returned event's result; the firmware pull is the only path sent with
 * sendAsynchronousEvent. Paged queries pass a cached total count through the event and back into a
 * Pagination object. The acting user id comes from the inherited request and jwtTokenUtil, falling
 * back to 4 in most handlers. A multipart upload creates the file, then a history, then one or
 * more content parts, and deletes the file if a later step fails.
 */
package com.galretra;

import ae.galdetor.arena.common.util.IPUtil;
import ae.galdetor.arena.configurationManager.core.ConfModelException;
import ae.galdetor.arena.configurationManager.core.IConfElement;
import ae.galdetor.arena.configurationManager.db.model.CMCategory;
import ae.galdetor.arena.configurationManager.db.model.CMFile;
import ae.galdetor.arena.configurationManager.db.model.CMFileData;
import ae.galdetor.arena.configurationManager.db.model.CMFileHistory;
import ae.galdetor.arena.configurationManager.event.device.ScheduleUploadDeviceFileEnum;
import ae.galdetor.arena.configurationManager.event.device.ScheduleUploadDeviceFileEvent;
import ae.galdetor.arena.configurationManager.event.element.ConfigCRUD;
import ae.galdetor.arena.configurationManager.event.element.ConfigCategoryEvent;
import ae.galdetor.arena.configurationManager.event.element.ConfigFileEvent;
import ae.galdetor.arena.configurationManager.event.element.ConfigFileHistoryEvent;
import ae.galdetor.arena.configurationManager.event.element.PullDeviceConfigEvent;
import ae.galdetor.arena.configurationManager.event.element.PullDeviceFirmwareEvent;
import ae.galdetor.arena.configurationManager.event.element.PushDeviceConfigEvent;
import ae.galdetor.arena.configurationManager.event.element.SaveAsTemplateEvent;
import ae.galdetor.arena.configurationManager.event.element.SaveContentEvent;
import ae.galdetor.arena.configurationManager.event.element.SaveContentPartEvent;
import ae.galdetor.arena.networkManager.common.ConfigPaginationActionEnum;
import ae.galdetor.arena.networkManager.common.event.pagination.GetConfigInfoWithActionPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetFilesPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetScheduleFileTasksPaginationEvent;
import ae.galdetor.arena.networkManager.db.model.ScheduleOperationDetail;
import ae.galdetor.arena.networkManager.db.model.ScheduleTask;
import ae.galdetor.arena.networkManager.db.model.ScheduleUploadTask;

import com.galretra.exception.BadRequestException;
import com.galretra.exception.NetasBadRequestException;
import com.galretra.model.CMFileWithVersion;
import com.galretra.model.FunctionController;
import com.galretra.model.Pagination;
import com.galretra.model.Response;
import com.galretra.util.ParameterEnum;
import com.galretra.util.ParameterVerifyUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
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

/**
 * Failures are mostly reported by throwing BadRequestException or NetasBadRequestException; a few
 * handlers return a status code such as 503 or 500 instead. IP path variables use the {name:.+}
 * pattern so Spring keeps the dots of an address instead of cutting them off as a file extension.
 */
@RestController
@RequestMapping("/data/file")
public class FileRestController extends FunctionController 
{	
	/**
	 * the maximum content length 
	 */
	private static int MAX_CONTENT = 3000000;
	
	private static Log LOG = LogFactory.getLog(FileRestController.class);

	/**
	 * get files by category ID
	 * @param id the category id
	 * @return files in this category
	 */
	@RequestMapping(value = "/{id}", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<List<CMFileWithVersion>> retrieveFileChild(@PathVariable("id") long id) 
	{
		LOG.info("Fetching file with category id " + id);
		
		// The response list is filled from the category's files, so a category with no files
		// yields an empty JSON array with status 200.
		List<CMFileWithVersion> children = new ArrayList<CMFileWithVersion>();
		CMCategory element = new CMCategory();
		element.setId(id);
		ConfigCategoryEvent event = null;
		try
		{
			// Any exception from the event call, including a bad category id, is turned into a
			// BadRequestException, so the caller sees a client error and the cause is not logged.
			event = (ConfigCategoryEvent) sendSynchronousEvent(new ConfigCategoryEvent(element, ConfigCRUD.Retrieve_ById));
		}
		catch (Exception e)
		{
			LOG.error("cannot load file history by file Id: " + id); 
			throw new BadRequestException("cannot load file history by file Id: " + id);
		}
		
		// The category returned by the event carries its file set; the request object built above
		// only held the id.
		element = (CMCategory) event.getResult();
		
		for (CMFile ele : element.getFiles())
		{
			// Every file is wrapped first; only types 6 and 7 get a version set below, so other
			// types keep whatever the single-argument constructor gives them.
			CMFileWithVersion file = new CMFileWithVersion(ele);
			
			// templates (6) and scripts (7) carry the version of their first history
			if (ele.getType().intValue() == 6 || ele.getType().intValue() == 7)
			{ 
				// Only the first history in the collection's iteration order is read, so which
				// version appears depends on how that collection is ordered; a file with no
				// histories is still listed, just without a version.
				Iterator<CMFileHistory> historyIterator = ele.getHistories().iterator();
				if (historyIterator.hasNext())
				{ 
					CMFileHistory history = (CMFileHistory) historyIterator.next();
					file.setVersion(history.getVersion());
				}
			}
			children.add(file);
		}
		return new ResponseEntity<List<CMFileWithVersion>>(children, HttpStatus.OK);
	}
	
	/**
	 * Returns null instead of throwing on any failure, so each caller must check:
	 * retrieveFileHistory turns null into a 400, and the multi-id delete handler simply skips that
	 * id.
	 */
	private CMFile getFileById(Long id)
	{
		CMFile element = new CMFile();
		element.setId(id);
		ConfigFileEvent event = null;
		try
		{
			event = (ConfigFileEvent) sendSynchronousEvent(new ConfigFileEvent(element, ConfigCRUD.Retrieve));
			element = (CMFile) event.getResult();
			return element;
		}
		catch (Exception e)
		{
			LOG.error("cannot load file by Id:" + id);
			return null;
		}
	}
	
	/**
	 * get file histories by file id
	 * @param id : the file id
	 * @return the histories belongs to the file
	 */
	@RequestMapping(value = "/history/{id}", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<List<CMFileHistory>> retrieveFileHistory(@PathVariable("id") long id) 
	{
		LOG.info("Fetching file history with file id " + id);
		List<CMFileHistory> children = new ArrayList<CMFileHistory>();
		// getFileById already logged the failure; this handler only maps a null result to a 400.
		CMFile element = getFileById(id);
		
		if (element == null)
		{
			throw new BadRequestException("error history");
		}
		
		// Histories are copied into a new list so the response body is a plain list and not the
		// file's own collection.
		for (CMFileHistory ele : element.getHistories())
		{
			children.add(ele);
		}
		return new ResponseEntity<List<CMFileHistory>>(children, HttpStatus.OK);
	}
	
	/**
	 * Asks the device at the given IP to send one of its configurations into the stored file whose
	 * id is in the body. The body needs "type" and "file"; the request blocks until the event
	 * returns.
	 */
	@RequestMapping(value = "/configFile/download/{deviceIp:.+}", method = RequestMethod.PUT)
	public ResponseEntity<Void> downloadDeviceConfigFile(@PathVariable("deviceIp")String ip, @RequestBody Map<String, String> args)
	{
		if (!IPUtil.isValidIP(ip))
		{
			LOG.warn("cannot download device configuration from device: "+ ip + ", because ip invalid");
			throw new BadRequestException("cannot download device configuration from device: "+ ip + ", because ip invalid");
		}
		
		// The user id comes from the JWT in the request header; any failure, such as a missing or
		// bad token, falls back to user id 4 and the request still goes on.
		long userId = 0;
		try
		{
			userId = jwtTokenUtil.getUserByHeader(request).getId();
		}
		catch (Exception e)
		{
			userId = 4L;
		}
		int type = 0;
		long fileId = 0; 
		try
		{
			// A missing key gives null, and Integer.parseInt or Long.parseLong on null throws
			// NumberFormatException, so absent and non-numeric values both end in the same 400.
			type = Integer.parseInt(args.get("type"));
			fileId = Long.parseLong(args.get("file"));
		}
		catch (NumberFormatException e)
		{
			LOG.warn("cannot download device configuration from device: "+ ip + ", because parameter error");
			throw new BadRequestException("cannot download device configuration from device: "+ ip + ", because parameter error");
		}
		// Only types 1 to 3 pass; for example type 0 or 4 is rejected before any event is sent.
		if (type > 3 || type < 1)
		{
			LOG.warn("cannot download device configuration from device: "+ ip + ", because file type error");
			throw new BadRequestException("cannot download device configuration from device: "+ ip + ", because file type error");
		}
		
		CMFile element = new CMFile(fileId);
		try
		{
			PullDeviceConfigEvent pullEvent = new PullDeviceConfigEvent(ip, element, type, userId);
			// The returned event is not inspected, so only an exception thrown by the call counts
			// as a failure here.
			pullEvent = (PullDeviceConfigEvent) sendSynchronousEvent(pullEvent);
		}
		catch (Exception e)
		{
			LOG.error("cannot download device configuration from device: " + ip);
			throw new BadRequestException("cannot download device configuration from device: " + ip);
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}
	
	
	/**
	 * Same checks as the configuration pull, but only "file" is read from the body and no type is
	 * checked.
	 */
	@RequestMapping(value = "/firmware/download/{deviceIp:.+}", method = RequestMethod.PUT)
	public ResponseEntity<Void> downloadDeviceFirmware(@PathVariable("deviceIp") String ip, @RequestBody Map<String, String> args)
	{
		if (!IPUtil.isValidIP(ip))
		{
			LOG.warn("cannot download device firmware from device: "+ ip + ", because ip invalid");
			throw new BadRequestException("cannot download device firmware from device: "+ ip + ", because ip invalid");
		}
		
		long userId = 0;
		try
		{
			userId = jwtTokenUtil.getUserByHeader(request).getId();
		}
		catch (Exception e)
		{
			userId = 4L;
		} 
		
		long fileId = 0;
		try
		{
			fileId = Long.parseLong(args.get("file"));
		}
		catch (NumberFormatException e)
		{
			LOG.warn("cannot download device firmware from device: "+ ip + ", because parameter error");
			throw new BadRequestException("cannot download device firmware from device: "+ ip + ", because parameter error");
		}
		
		CMFile element = new CMFile(fileId);
		try
		{
			// Sent asynchronously, so a 200 means the event was handed off, not that the firmware
			// transfer finished; only an exception while sending gives a 400.
			sendAsynchronousEvent(new PullDeviceFirmwareEvent(ip, element, userId));
		}
		catch (Exception e)
		{
			LOG.error("cannot download device firmware from device: " + ip);
			throw new BadRequestException("cannot download device firmware from device: " + ip);
		}
		return new ResponseEntity<Void>(HttpStatus.OK);
	}
	
	/**
	 * Streams the stored bytes of one history, by history id, as application/octet-stream. Errors
	 * before writing are sent with sendError rather than thrown, because the method writes the
	 * response itself.
	 */
	@RequestMapping(value = "/export/{id}", method = RequestMethod.GET)
	public void getHistoryContent(@PathVariable("id") long id, HttpServletResponse httpResponse)
	{
		CMFileHistory element = new CMFileHistory(id);
		
		try
		{
			ConfigFileHistoryEvent response = (ConfigFileHistoryEvent) sendSynchronousEvent(new ConfigFileHistoryEvent(element, ConfigCRUD.Retrieve));
			if (response.getException() != null)
			{
				// An exception carried inside the response event is handled the same way as one
				// thrown by the call.
				throw new Exception();
			}
			element = (CMFileHistory) response.getResult();
		}
		catch (Exception e)
		{
			try
			{
				// An IOException from sendError is ignored because no other reply can be sent at
				// that point.
				httpResponse.sendError(HttpStatus.BAD_REQUEST.value());
			}
			catch(java.io.IOException ioe){}
			
			LOG.error("cannot load file content by history Id: " + id);
			return;
		} 
		
		try
		{
			// The whole content is already in memory; flushBuffer commits the response after the
			// copy.
			InputStream is = new ByteArrayInputStream(element.getContents());
			httpResponse.setContentType("application/octet-stream");
			IOUtils.copy(is, httpResponse.getOutputStream());
			httpResponse.flushBuffer();
		}
		catch (IOException e)
		{
			LOG.error("cannot write file content");
			// A write failure is rethrown unchecked, since the response may already be partly
			// committed.
			throw new RuntimeException("IOError writing file to output stream");
		}
	}
	
	/**
	 * Pushes a stored history to a device and reports the outcome as a boolean; both public
	 * callers map false to 503. The fileId argument is used as a CMFileHistory id, not a CMFile
	 * id.
	 */
	private boolean uploadDeviceConfigFile(String ip, Long userId, Long fileId, int fileType, String fileName, boolean reboot)
	{
		try
		{
			CMFileHistory element = new CMFileHistory(fileId);
			// The options value starts as the file type; for example a startup push (type 2) with
			// reboot becomes 2 | 4 = 6, while a running push (type 1) stays 1.
			int options = fileType;
			if (reboot)
			{
				// option bit 4 requests a reboot after upload
				options = options | 4;
			}
			PushDeviceConfigEvent pushEvent = new PushDeviceConfigEvent(ip, element, options, fileName);
			pushEvent.setUserId(userId);
			// Success means no exception was thrown; the returned event is not read.
			pushEvent = (PushDeviceConfigEvent) sendSynchronousEvent(pushEvent);
			
		}
		catch (Exception e)
		{
			LOG.error("cannot upload device configuration to device: " + ip, e);
			return false;
		}
		return true;
	}
	
	/**
	 * Running-config pushes always use type 1, the fixed name "Running-config" and no reboot; only
	 * "file" is read from the body.
	 */
	@RequestMapping(value = "/runningConfig/upload/{deviceIp:.+}", method = RequestMethod.PUT)
	public ResponseEntity<Void> uploadDeviceRunningConfig(@PathVariable("deviceIp") String ip, @RequestBody Map<String, String> args)
	{
		if (!IPUtil.isValidIP(ip))
		{
			LOG.warn("cannot upload device running configuration to device: "+ ip + ", because ip invalid");
			throw new BadRequestException("cannot upload device running configuration to device: "+ ip + ", because ip invalid");
		}
		long userId = 0;
		try
		{
			userId = jwtTokenUtil.getUserByHeader(request).getId();
		}
		catch (Exception e)
		{
			userId = 4L;
		}
		long fileId = 0;
		try
		{
			fileId = Long.parseLong(args.get("file"));
		}
		catch (NumberFormatException e)
		{
			LOG.warn("cannot upload device running configuration to device: "+ ip + ", because parameter invalid");
			throw new BadRequestException("cannot upload device running configuration to device: "+ ip + ", because parameter invalid");
		}
		
		// A failed push returns 503 rather than throwing, because uploadDeviceConfigFile has
		// already logged the cause.
		if (uploadDeviceConfigFile(ip, userId, fileId, 1, "Running-config", false))
		{
			return new ResponseEntity<Void>(HttpStatus.OK);
		}
		
		LOG.error("cannot upload device running configuration to device: " + ip);
		return new ResponseEntity<Void>(HttpStatus.SERVICE_UNAVAILABLE);
	}
	
	/**
	 * Startup-config pushes use type 2 and take the name and reboot flag from the body along with
	 * the history id in "file".
	 */
	@RequestMapping(value = "/startupConfig/upload/{deviceIp:.+}", method = RequestMethod.PUT)
	public ResponseEntity<Void> uploadDeviceStartupConfig(@PathVariable("deviceIp") String ip, @RequestBody Map<String, String> args)
	{
		if (!IPUtil.isValidIP(ip))
		{
			LOG.warn("cannot upload device start configuration to device: "+ ip + ", because ip invalid");
			throw new BadRequestException("cannot upload device start configuration to device: "+ ip + ", because ip invalid");
		}
		
		long userId = 0;
		try
		{
			userId = jwtTokenUtil.getUserByHeader(request).getId();
		}
		catch (Exception e)
		{
			userId = 4L;
		}
		long fileId = 0;
		String fileName = null;
		boolean reboot = false;
		try
		{
			fileId = Long.parseLong(args.get("file"));
			// "name" may be absent and is then passed on as null.
			fileName = args.get("name");
			// Boolean.parseBoolean never throws: only "true" in any letter case enables reboot,
			// and null or any other text means no reboot, so only the file id can cause the 400
			// below.
			reboot = Boolean.parseBoolean(args.get("reboot"));
		}
		catch (NumberFormatException e)
		{
			LOG.warn("cannot upload device start configuration to device: "+ ip + ", because parameter invalid");
			throw new BadRequestException("cannot upload device start configuration to device: "+ ip + ", because parameter invalid");
		}
		
		if (uploadDeviceConfigFile(ip, userId, fileId, 2, fileName, reboot))
		{
			return new ResponseEntity<Void>(HttpStatus.OK);
		}
		
		LOG.error("cannot upload device start configuration to device: " + ip);
		return new ResponseEntity<Void>(HttpStatus.SERVICE_UNAVAILABLE);
	}
	
	/**
	 * Stores an uploaded multipart file under a category. The "type" parameter is the parent
	 * category id and also picks the file type; version, details and vendor are optional request
	 * parameters passed on as given.
	 */
	@RequestMapping(method = RequestMethod.POST)
	public ResponseEntity<String> uploadFile(@RequestParam("file") MultipartFile file, HttpServletRequest request)
	{
		if (!file.isEmpty())
		{
			String version = request.getParameter("version");
			String details = request.getParameter("details");
			String vendor = request.getParameter("vendor");
			Long rootId = 0L;
			Integer type = 0;
			try
			{
				// Category to file type mapping: 2 gives 6, 4 gives 7, 3 gives 8. For example
				// type=4 creates a type-7 file under category 4. Any other number is forced into
				// the same NumberFormatException path as a non-numeric value.
				rootId = Long.parseLong(request.getParameter("type"));
				if (rootId == 2)
				{
					type = 6;
				} 
				else if (rootId == 4)
				{ 
					type = 7;
				}
				else if (rootId == 3)
				{
					type = 8;
				} 
				else
				{
					throw new NumberFormatException();
				}
			}
			catch (NumberFormatException e)
			{
				LOG.error("cannot load file " + file.getOriginalFilename() + ", because paramter error");
				throw new BadRequestException("cannot load file " + file.getOriginalFilename() + ", because paramter error");
			} 
			
			try
			{
				// The whole upload is read into memory with getBytes before being split into
				// parts.
				createCMFile(new CMCategory(rootId), file.getOriginalFilename(), type, version, details, vendor, file.getBytes());
				return new ResponseEntity<String>(HttpStatus.OK);
			}
			catch (Exception e)
			{
				LOG.error("cannot load file " + file.getOriginalFilename());
				throw new BadRequestException(e.getMessage());
			}
		}
		else
		{
			// An empty multipart file is rejected before any parameter is read.
			throw new BadRequestException("no content");
		}
	}

	/**
	 * create CMFile[firmware, template or script] from parent
	 * @param parent : the parent category or file
	 * @param name : file name 
	 * @param type : file type
	 * @param version : file history version 
	 * @param details : the file detail
	 * @param vendor : the file vendor
	 * @param content : file contents
	 * @throws Exception 
	 */
	private void createCMFile(IConfElement parent, String name, Integer type, 
			String version, String details, 
			String vendor, byte[] content) throws Exception 
	{
		// The new file record holds only metadata; its content is stored later as CMFileData parts
		// linked to the first history.
		CMFile file = new CMFile();
		file.setName(name);
		file.setType(type);
		file.setDetails(details);
		file.setVendor(vendor);
		file.setParent(parent);
		
		try
		{
			// An exception inside the response event is rethrown so it goes through the same
			// log-and-fail path as one thrown by the call.
			ConfigFileEvent response = (ConfigFileEvent) sendSynchronousEvent(new ConfigFileEvent(file, ConfigCRUD.Create));
			
			if (response.getException() != null)
			{ 
				throw response.getException();
			}
			file = (CMFile) response.getResult();
		}
		catch (Exception e)
		{
			LOG.error("cannot create CMFile '" + name + "'");
			throw new Exception();
		}

		// The history must be created after the file because it references the file returned by
		// the create event. If it fails, the file is deleted so no file is left without a history.
		final CMFileHistory newHistory = addCMFileHistory(file, version);
		if (newHistory == null)
		{
			deleteFile(file);
			LOG.error("cannot create file: '"+ name +"' history");
			throw new Exception();
		}

		// Divide the content to contents.
		if (content.length < MAX_CONTENT)
		{ 
			CMFileData data = new CMFileData();
			data.setHistory(newHistory);
			data.setContent(content);
			try
			{
				// A false result and a ConfModelException from saveFileContent both lead to
				// deleting the file and failing.
				if (!saveFileContent(data))
					throw new ConfModelException("could not save file content");
			}
			catch (ConfModelException e)
			{ 
				deleteFile(file);
				LOG.error("cannot save file: '"+ name +"' content");
				throw new Exception();
			}
		} 
		else
		{ 
			// Part count is the length divided by MAX_CONTENT, rounded up; for example 7,000,000
			// bytes gives 2 + 1 = 3 parts of 3,000,000, 3,000,000 and 1,000,000 bytes.
			int times = content.length / MAX_CONTENT;
			times += content.length % MAX_CONTENT == 0 ? 0 : 1;

			ByteArrayInputStream bytes = new ByteArrayInputStream(content);
			try 
			{
				for (int i = 0; i < times; i++) 
				{ 
					// Each call takes the next slice of the shared stream, so the parts are saved
					// in content order and all point to the same history.
					final byte[] content1 = getNextContent(bytes, MAX_CONTENT);
					final CMFileData data = new CMFileData();
					data.setContent(content1); 
					data.setHistory(newHistory); 
					if (!saveFileContent(data))
						throw new ConfModelException("could not save file content");
					try
					{
						// Each saved part is followed by a one-second pause, so a three-part
						// upload takes at least three seconds; an interrupt is swallowed and the
						// loop goes on.
						Thread.sleep(1000);
					}
					catch (InterruptedException e){}
					
				} 
			} 
			catch (ConfModelException e) 
			{
				// Deleting the file on a failed part also happens after earlier parts were saved;
				// any cleanup of those parts depends on how the delete event handles them.
				deleteFile(file);
				
				LOG.error("cannot save file: '"+ name +"' content");
				throw new Exception();
			} 
			finally 
			{ 
				if (bytes != null)
				{
					bytes.close();
				}
			} 
		}
	}
	
	/**
	 * Private helper used to undo a partial upload; a failed delete is only logged, so the
	 * rollback is best effort and the caller's own exception still wins.
	 */
	private void deleteFile(CMFile file)
	{
		try
		{
			sendSynchronousEvent(new ConfigFileEvent(file, ConfigCRUD.Delete));
		}
		catch (Exception e) 
		{
			LOG.error("cannot delete file: " + file.getName());
		}
	}
	
	/**
	 * Creates the first history of a newly created file and returns the stored object, or null on
	 * any failure, which createCMFile treats as a signal to roll back.
	 */
	private CMFileHistory addCMFileHistory(CMFile parent, String version)
	{
		CMFileHistory history = new CMFileHistory();
		try
		{
			// Same JWT lookup with fallback to user id 4 as the request handlers.
			history.setUserId(jwtTokenUtil.getUserByHeader(this.request).getId());
		} 
		catch (Exception e) 
		{
			history.setUserId(4L);
		}
		history.setFile(parent); 
		history.setDate(Calendar.getInstance().getTime());
		history.setVersion(version); 
		// Flag, reversion number and baseline marker are fixed for every history created through
		// this upload path.
		history.setFlag(65536);
		history.setReversion(1);
		history.setBaseline();
		ConfigFileHistoryEvent response = null;
		try 
		{
			response = (ConfigFileHistoryEvent) sendSynchronousEvent(new ConfigFileHistoryEvent(history, ConfigCRUD.Create));
			return (CMFileHistory) response.getResult();
		}
		catch (Exception e) 
		{
			LOG.error("cannot create file '"+ parent.getName() + "' history"); 
			return null;
		}
	}
	
	/**
	 * Reads up to maxContent2 bytes. A full read returns the buffer as is; a shorter read, as for
	 * the last part, is copied into an exact-length array. For example, 1,000,000 remaining bytes
	 * give a 1,000,000-byte array. createCMFile calls it only as many times as there are parts, so
	 * data remains on every call.
	 */
	private byte[] getNextContent(ByteArrayInputStream bytes, int maxContent2)
	{
		byte[] result = new byte[maxContent2];
		int length = bytes.read(result, 0, maxContent2);
		if (length == maxContent2)
		{
			return result;
		} 
		else
		{
			final byte[] result2 = new byte[length];
			System.arraycopy(result, 0, result2, 0, length);
			return result2;
		} 
	}
	
	private boolean saveFileContent(CMFileData data) throws ConfModelException 
	{
		try
		{
			final SaveContentPartEvent event = (SaveContentPartEvent) sendSynchronousEvent(new SaveContentPartEvent(data));
			// The result goes through String.valueOf and Boolean.valueOf, so only a result whose
			// text is "true" in any letter case counts as success; a null result becomes "null"
			// and thus false.
			return Boolean.valueOf(String.valueOf(event.getResult()));
		} 
		catch (Exception e)
		{ 
			// Any exception from the event call is wrapped in a ConfModelException with the
			// original message appended.
			throw new ConfModelException("could not upload firmware  contents to server." + e.getMessage());
		} 
	}
	
	/**
	 * Creates a scheduled upload task; it must target at least one device or one group, else 400
	 * before anything is sent.
	 */
	@RequestMapping(value = "/scheduleUpload", method = RequestMethod.POST)
	public ResponseEntity<ScheduleUploadTask> uploadFileToDevice(@RequestBody ScheduleUploadTask task)
	{
		if (task.getScheduleDevices().isEmpty() && task.getScheduleGroups().isEmpty())
		{
			throw new BadRequestException();
		}
		ScheduleUploadTask result = null;
		// Unlike most handlers there is no fallback user id here: an exception from the token
		// lookup is not caught in this method.
		task.setUser(this.jwtTokenUtil.getUserByHeader(this.request).getId());
		
		try
		{
			// The returned task is the stored version produced by the event, not the request body.
			ScheduleUploadDeviceFileEvent response = (ScheduleUploadDeviceFileEvent) sendSynchronousEvent(new ScheduleUploadDeviceFileEvent(ScheduleUploadDeviceFileEnum.ADD_SCHEDULE, task));
			result = (ScheduleUploadTask) response.getResult();
		}
		catch (Exception e)
		{
			throw new BadRequestException("server internal error");
		}
		
		return new ResponseEntity<ScheduleUploadTask>(result, HttpStatus.OK);
	}
	
	/**
	 * Copies an existing history into a new template file. The body supplies "name"; the new file
	 * gets type 6, empty details and vendor, and parent category 2.
	 */
	@RequestMapping(value = "/saveAsTemplate/{id}", method = RequestMethod.PUT)
	public ResponseEntity<Void> saveAsTemplate(@PathVariable("id") long historyId, @RequestBody Map<String, String> args)
	{
		CMFileHistory history = new CMFileHistory(historyId);
		
		try
		{
			// The history is loaded first so the template event gets the full stored history
			// instead of an id-only object.
			ConfigFileHistoryEvent response = (ConfigFileHistoryEvent) sendSynchronousEvent(new ConfigFileHistoryEvent(history, ConfigCRUD.Retrieve));
			if (response.getException() != null)
			{
				throw response.getException();
			}
			history = (CMFileHistory) response.getResult();
		}
		catch (Exception e)
		{
			LOG.warn("cannot load file history by Id: " + historyId, e);
			throw new BadRequestException("cannot load file history by Id: " + historyId);
		}
		
		String name = args.get("name");
		CMFile file = new CMFile();
		file.setName(name);
		file.setType(6);
		file.setDetails("");
		file.setVendor("");
		file.setParent(new CMCategory(2L));
		
		try
		{
			SaveAsTemplateEvent response = (SaveAsTemplateEvent) sendSynchronousEvent(new SaveAsTemplateEvent(file, history, 1L));
			if (response.getException() != null)
			{
				throw response.getException();
			}
		} 
		catch (Exception e)
		{
			LOG.error("could not save as template" + name, e); 
			// A failed save returns 500 rather than throwing; success gives 204 with no body.
			return new ResponseEntity<Void>(HttpStatus.INTERNAL_SERVER_ERROR);
		}
		
		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
	}
	
	
	/**
	 * Deletes several files in one event. The path holds ids separated by semicolons, for example
	 * "5;9;12". Ids whose lookup fails are skipped; a non-numeric id throws NumberFormatException
	 * from Long.parseLong here, which is not caught in this method.
	 */
	@RequestMapping(value = "/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteFile(@PathVariable("id") String idStr)
	{
		String[] idList = idStr.split(";");
		List<CMFile> fileList = new ArrayList<CMFile>();
		for (String id : idList)
		{
			CMFile element = getFileById(Long.parseLong(id));
			if (element != null)
			{
				fileList.add(element);
			}
		}
		
		// The event carries no single element; the file list set below is what it acts on.
		ConfigFileEvent event = new ConfigFileEvent(null, ConfigCRUD.Delete);
		
		// If none of the ids resolved to a file, the request fails with a 400 and an empty message
		// before anything is deleted.
		if (fileList.size() == 0)
		{
			throw new BadRequestException("");
		}
		
		event.setFileList(fileList);
		try
		{
			ConfigFileEvent response = (ConfigFileEvent) sendSynchronousEvent(event);
			if (response.getException() != null)
			{
				throw response.getException();
			}
		}
		catch (Exception e)
		{
			LOG.error("cannot delete files", e);
			throw new BadRequestException("cannot delete files");
		}
		
		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
	}
	
	/**
	 * Unlike file deletion, history ids are not looked up first: each id is wrapped in an id-only
	 * CMFileHistory and all of them go to the backend in one event.
	 */
	@RequestMapping(value = "/history/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteHistory(@PathVariable("id")String idStr)
	{
		String[] idList = idStr.split(";");
		ConfigFileHistoryEvent event = new ConfigFileHistoryEvent(null, ConfigCRUD.Delete);
		List<CMFileHistory> historyList = new ArrayList<CMFileHistory>();
		for (String id : idList)
		{
			CMFileHistory element = new CMFileHistory(Long.parseLong(id));
			historyList.add(element);
		}
		event.setHistoryList(historyList);
		try
		{
			ConfigFileHistoryEvent response = (ConfigFileHistoryEvent) sendSynchronousEvent(event);
			
			if (response.getException() != null)
			{
				throw response.getException();
			}
		}
		catch(Exception e)
		{
			LOG.error("cannot delete file histories");
			throw new BadRequestException("cannot delete file histories");
		}
		return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
	}
	
	/**
	 * Loads every scheduled upload task; on failure it returns an empty list, so callers see "task
	 * not found" instead of a server error.
	 */
	private List<ScheduleUploadTask> getAllEntries()
	{
		List<ScheduleUploadTask> list = null;
		try
		{
			ScheduleUploadDeviceFileEvent response = (ScheduleUploadDeviceFileEvent) sendSynchronousEvent(new ScheduleUploadDeviceFileEvent(ScheduleUploadDeviceFileEnum.GET_ALL_SCHEDULE, null));
			list = (List<ScheduleUploadTask>) response.getResult();
		}
		catch (Exception e)
		{
			LOG.warn("cannot load all schedule upload task");
			list = new ArrayList<ScheduleUploadTask>(1);
		}
		return list;
	}
	
	@RequestMapping(value = "/scheduleUpload", method = RequestMethod.GET)
	public ResponseEntity<List<ScheduleUploadTask>> queryScheduleUploadTasks()
	{
		List<ScheduleUploadTask> list = getAllEntries();
		return new ResponseEntity<List<ScheduleUploadTask>>(list, HttpStatus.OK);
	}
	
	/**
	 * Replaces a scheduled upload task. Existence is checked by a linear scan of all tasks; the id
	 * from the path then overwrites any id in the body.
	 */
	@RequestMapping(value = "/scheduleUpload/{id}", method = RequestMethod.PUT)
	public ResponseEntity<ScheduleUploadTask> modifyScheduleUploadTask(@PathVariable("id") long id, @RequestBody ScheduleUploadTask task)
	{
		ScheduleUploadTask result = null;
		boolean exist = false;
		List<ScheduleUploadTask> list = getAllEntries();
		for (ScheduleUploadTask tmpTask : list)
		{
			if (tmpTask.getId() == id)
			{
				exist = true;
				break;
			}
		}
		
		if (!exist)
		{
			LOG.warn("cannot get raw schedule upload task");
			throw new BadRequestException("cannot get raw schedule upload task");
		}
		// Setting the id from the path ensures the modify event targets the task that was checked
		// above.
		task.setId(id);
		try
		{
			ScheduleUploadDeviceFileEvent response = (ScheduleUploadDeviceFileEvent) sendSynchronousEvent(new ScheduleUploadDeviceFileEvent(ScheduleUploadDeviceFileEnum.MODIFY_SCHEDULE, task));
			if (response.getException() != null)
			{
				throw response.getException();
			}
			result = (ScheduleUploadTask) response.getResult();
		}
		catch (Exception e)
		{
			LOG.warn("cannot change schedule upload task: " + task.getName());
			throw new BadRequestException("cannot change schedule upload task: " + task.getName());
		}

		return new ResponseEntity<ScheduleUploadTask>(result, HttpStatus.OK);
	}
	
	/**
	 * Deletes scheduled upload tasks by semicolon-separated ids. Each id is matched against the
	 * full task list and the first match is taken; unknown ids are skipped and only matched tasks
	 * are sent.
	 */
	@RequestMapping(value = "/scheduleUpload/{id}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> deleteScheduleUploadTask(@PathVariable("id") String idStr)
	{
		List<ScheduleUploadTask> list = getAllEntries();
		String[] idList = idStr.split(";");
		
		List<ScheduleUploadTask> taskList = new ArrayList<ScheduleUploadTask>();
		ScheduleUploadDeviceFileEvent event = new ScheduleUploadDeviceFileEvent(ScheduleUploadDeviceFileEnum.DELETE_SCHEDULE, null);
		for (String id : idList)
		{
			for (ScheduleUploadTask task : list)
			{
				if (task.getId() == Long.parseLong(id))
				{
					taskList.add(task);
					break;
				}
			}
		}
		
		// If no id matched an existing task, nothing is sent and the request fails with 400.
		if (taskList.size() == 0)
		{
			LOG.warn("raw schedule upload not exist");
			throw new BadRequestException("raw schedule upload not exist");
		}
		
		event.setParaList(taskList);
		try
		{
			ScheduleUploadDeviceFileEvent response = (ScheduleUploadDeviceFileEvent) sendSynchronousEvent(event);
			if (response.getException() != null)
			{
				throw response.getException();
			}
		}
		catch (Exception e)
		{
			LOG.warn("cannot delete shedule upload tasks");
			throw new BadRequestException("cannot delete shedule upload tasks");
		} 
		
		return new ResponseEntity<Void>(HttpStatus.OK);
	}
	
	/**
	 * get the task information by the task id
	 * @param id task id
	 * @return the task information
	 */
	@RequestMapping(value = "/scheduleUpload/task/{id}", method = RequestMethod.GET)
	public ResponseEntity<ScheduleTask> queryTaskByTaskId(@PathVariable("id") Long id)
	{
		ScheduleTask result = null;
		try
		{
			// The task id itself is the payload of the GET_TASK_BY_ID event.
			ScheduleUploadDeviceFileEvent response = (ScheduleUploadDeviceFileEvent) sendSynchronousEvent(new ScheduleUploadDeviceFileEvent(ScheduleUploadDeviceFileEnum.GET_TASK_BY_ID, id));
			if (response.getException() != null)
			{
				throw response.getException();
			}
			result = (ScheduleTask) response.getResult();
		}
		catch (Exception e)
		{
			LOG.warn("cannot load schedule task by id");
			throw new BadRequestException("cannot load schedule task by id");
		}
		return new ResponseEntity<ScheduleTask>(result, HttpStatus.OK);
	}
	
	/**
	 * Returns the per-operation details of one scheduled task, sorted by id.
	 */
	@RequestMapping(value = "/scheduleUpload/task/status/{id}", method = RequestMethod.GET)
	public ResponseEntity<List<ScheduleOperationDetail>> queryStatusByTaskId(@PathVariable("id") Long taskId)
	{
		List<ScheduleOperationDetail> result = new ArrayList<ScheduleOperationDetail>();
		try
		{
			ScheduleUploadDeviceFileEvent response = (ScheduleUploadDeviceFileEvent) sendSynchronousEvent(new ScheduleUploadDeviceFileEvent(ScheduleUploadDeviceFileEnum.GET_ALL_OPERATION_DETAIL_BY_SCHEDULE_ID, taskId));
			if (response.getException() != null)
			{
				throw response.getException();
			}
			// The event yields a Set, which has no order; it is copied into a list so it can be
			// sorted below.
			Set<ScheduleOperationDetail> set = (Set<ScheduleOperationDetail>) response.getResult();
			result.addAll(set);
		}
		catch (Exception e)
		{
			LOG.warn("cannot load all operation detail by task id");
			throw new BadRequestException("cannot load all operation detail by task id");
		}
		
		// Sorts ascending by detail id; for example ids 7 and 3 compare as 7 - 3 = 4, so 3 comes
		// first.
		Collections.sort(result, new Comparator<ScheduleOperationDetail>()
		{
			@Override
			public int compare(ScheduleOperationDetail detail1,
					ScheduleOperationDetail detail2)
			{
				Long id1 = detail1.getId();
				Long id2 = detail2.getId();
				
				return (int) (id1-id2);
			}
		});
		
		return new ResponseEntity<List<ScheduleOperationDetail>>(result, HttpStatus.OK);
	}
	
	/**
	 * Saves new text content for a stored history; the path value, named fileId, is used as a
	 * CMFileHistory id. The text comes from the "content" key of the JSON body.
	 */
	@RequestMapping(value = "/update/{fileId:.+}", method = RequestMethod.PUT)
	public ResponseEntity<Void> uploadDeviceRunningConfig(@PathVariable("fileId") Long fileId, @RequestBody Map<String, String> argsMap)
	{
		long userId = 0;
		try
		{
			userId = jwtTokenUtil.getUserByHeader(request).getId();
		}
		catch (Exception e)
		{
			userId = 4L;
		}
		String contentStr = argsMap.get("content");
		// String.getBytes() without a charset uses the platform default encoding, so non-ASCII
		// text is stored in that encoding.
		byte[] content = contentStr == null ? null : contentStr.getBytes();
		if (content == null)
		{
			throw new BadRequestException("content null");
		}
		CMFileHistory element = new CMFileHistory(fileId);
		
		try
		{
			// The history is loaded before saving so the save event gets the full stored object.
			ConfigFileHistoryEvent response = (ConfigFileHistoryEvent) sendSynchronousEvent(new ConfigFileHistoryEvent(element, ConfigCRUD.Retrieve));
			if (response.getException() != null)
			{
				throw new Exception();
			}
			element = (CMFileHistory) response.getResult();
		}
		catch (Exception e)
		{
			LOG.error("cannot load file content by history Id: " + fileId);
			throw new BadRequestException("cannot load file content by history Id: " + fileId);
		}
		
		try
		{
			// The returned event is not read; only a thrown exception counts as a failure.
			sendSynchronousEvent(new SaveContentEvent(element, userId, content, 0));
			return new ResponseEntity<Void>(HttpStatus.OK);
		}
		catch (Exception e)
		{
			LOG.error("could not save " + element.getName() + " file content", e);
			throw new BadRequestException("could not save " + element.getName() + " file content");
		}
	}
	
	/**
	 * Same streaming as the export by history id, but takes a file id and sends its newest history
	 * via Retrieve_Last_History.
	 */
	@RequestMapping(value = "/export/latest/{id}", method = RequestMethod.GET)
	public void getLatestHistoryContent(@PathVariable("id") long id, HttpServletResponse httpResponse)
	{
		CMFile element =  new CMFile(id);
		CMFileHistory history = null;
		
		try
		{
			ConfigFileEvent response = (ConfigFileEvent) sendSynchronousEvent(new ConfigFileEvent(element, ConfigCRUD.Retrieve_Last_History));
			if (response.getException() != null)
			{
				throw new Exception();
			}
			history = (CMFileHistory) response.getResult();
		}
		catch (Exception e)
		{
			try
			{
				httpResponse.sendError(HttpStatus.BAD_REQUEST.value());
			}
			catch(java.io.IOException ioe){}
			
			LOG.error("cannot load file content by history Id: " + id);
			return;
		} 
		
		try
		{
			InputStream is = new ByteArrayInputStream(history.getContents());
			httpResponse.setContentType("application/octet-stream");
			IOUtils.copy(is, httpResponse.getOutputStream());
			httpResponse.flushBuffer();
		}
		catch (IOException e)
		{
			LOG.error("cannot write file content");
			throw new RuntimeException("IOError writing file to output stream");
		}
	}
	
	/**
	 * Overwrites, in place, the content of the newest history of a file; no new history is
	 * created. Only the first content part is replaced, so other parts of a multi-part history
	 * stay as they were.
	 */
	@RequestMapping(value = "/update/script/{fileId:.+}", method = RequestMethod.PUT)
	public ResponseEntity<Void> uploadScript(@PathVariable("fileId") Long fileId, @RequestBody Map<String, String> argsMap)
	{
		String contentStr = argsMap.get("content");
		byte[] content = contentStr == null ? null : contentStr.getBytes();
		if (content == null)
		{
			throw new BadRequestException("content null");
		}
		CMFile element = new CMFile(fileId);
		CMFileHistory history = null;
		
		try
		{
			ConfigFileEvent response = (ConfigFileEvent) sendSynchronousEvent(new ConfigFileEvent(element, ConfigCRUD.Retrieve_Last_History));
			if (response.getException() != null)
			{
				throw new Exception();
			}
			history = (CMFileHistory) response.getResult();
		}
		catch (Exception e)
		{
			LOG.error("cannot load file content by history Id: " + fileId);
			throw new BadRequestException("cannot load file content by history Id: " + fileId);
		}
		
		// iterator() is called twice, and each call starts a new iterator, so both calls refer to
		// the first element. A history with no content parts gives null and a 400.
		CMFileData fileData = history.getContentList().iterator().hasNext() ? history.getContentList().iterator().next() : null;
		if (fileData == null)
		{
			throw new BadRequestException("no content");
		}
		fileData.setContent(content);
		
		try
		{
			// The save result is not checked; only an exception counts as failure.
			sendSynchronousEvent(new SaveContentPartEvent(fileData));
			return new ResponseEntity<Void>(HttpStatus.OK);
		}
		catch (Exception e)
		{
			LOG.error("could not save " + element.getName() + " file content", e);
			throw new BadRequestException("could not save " + element.getName() + " file content");
		}
	}

	/**
	 * Paged, sorted and searchable list of files of one type: "firmware", "script" or "template".
	 * Sort and search parameters are validated before the type is checked.
	 */
	@RequestMapping(value = "/{type}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<CMFileWithVersion>> getFilesByPagination(@PathVariable("type") String type, @PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("page") int page, @PathVariable("rowCount") int rowCount,
			@PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy") String orderBy, @PathVariable("searchColumn") String searchColumn, @PathVariable("searchKeywords") String searchKeywords)
	{
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.FILE, orderBy, orderColumnName, searchColumn, searchKeywords);
		if (verifyResult != null)
		{
			throw new NetasBadRequestException(verifyResult);
		}
		if (!type.equals("firmware") && !type.equals("script") && !type.equals("template"))
		{
			throw new NetasBadRequestException("wrong file type");
		}
		
		Response<CMFileWithVersion> response = null;
		List<CMFileWithVersion> list = new ArrayList<CMFileWithVersion>();
		
		try
		{
			// queryTotalCountStr has the form "<flag>_<count>"; for example "true_0" asks for a
			// fresh total, and "false_42" reuses a cached total of 42. A value without "_" fails
			// with an index error and gives the generic 400 below.
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
			
			GetFilesPaginationEvent event = new GetFilesPaginationEvent(queryTotalCount, totalCountCache, type, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
			event = (GetFilesPaginationEvent) sendSynchronousEvent(event);
			// Each row is an Object[] whose first element is the CMFile and whose second is its
			// version, or null.
			List<Object> templist = (List<Object>) event.getResult();
			
			for (Object o : templist)
			{
				Object[] objectArray = (Object[])o;
				CMFile cmfile = (CMFile) objectArray[0];
				String version = objectArray[1] != null ? objectArray[1].toString() : null;
				CMFileWithVersion fileInfo = new CMFileWithVersion(cmfile, version);
				list.add(fileInfo);
			}
			
			response = new Response<CMFileWithVersion>(list);
			// The total in the reply comes from the event, so it may be the newly counted value or
			// the cached one passed in; the "none" placeholder is reported as an empty search
			// column.
			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy, searchColumn.equals("none") ? "" : searchColumn, searchKeywords, event.getTotalCountCache());
			response.setPagination(pagination);
		}
		catch (Exception e)
		{
			LOG.error("Cannot get file information");
			throw new NetasBadRequestException("Cannot get file information");
		}
		
		return new ResponseEntity<Response<CMFileWithVersion>>(response, HttpStatus.OK);
	}
	
	@RequestMapping(value = "/{type}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<CMFileWithVersion>> getFilesByPaginationWithoutSearch(@PathVariable("type") String type, @PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("page") int page, @PathVariable("rowCount") int rowCount,
			@PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy") String orderBy)
	{
		// Calls the searchable variant with the "none" placeholder column and an empty keyword.
		return getFilesByPagination(type, queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
	}
	
	/**
	 * Paged, sorted and searchable list of scheduled upload tasks, using the same "<flag>_<count>"
	 * total-count format as the file listing.
	 */
	@RequestMapping(value = "/schedule/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<ScheduleUploadTask>> getScheduleFileTasksByPagination(@PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("page") int page, @PathVariable("rowCount") int rowCount,
			@PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy") String orderBy, @PathVariable("searchColumn") String searchColumn, @PathVariable("searchKeywords") String searchKeywords)
	{
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.SCHEDULE_FILE_UPLOAD, orderBy, orderColumnName, searchColumn, searchKeywords);
		if (verifyResult != null)
		{
			throw new NetasBadRequestException(verifyResult);
		}
		
		Response<ScheduleUploadTask> response = null;
		List<ScheduleUploadTask> list = null;
		
		try
		{
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
			// Validation above sees the underscore form; here each "_" becomes "." before the
			// event is built, so for example "a_b" is sent as "a.b". The Pagination in the reply
			// echoes the dotted form.
			orderColumnName = orderColumnName.replace("_", ".");
			searchColumn = searchColumn.replace("_", ".");
			
			GetScheduleFileTasksPaginationEvent event = new GetScheduleFileTasksPaginationEvent(queryTotalCount, totalCountCache, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
			event = (GetScheduleFileTasksPaginationEvent) sendSynchronousEvent(event);
			list = (List<ScheduleUploadTask>) event.getResult();
			
			response = new Response<ScheduleUploadTask>(list);
			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy, searchColumn.equals("none") ? "" : searchColumn, searchKeywords, event.getTotalCountCache());
			response.setPagination(pagination);
		}
		catch (Exception e)
		{
			LOG.error("Cannot get schedule file task information");
			throw new NetasBadRequestException("Cannot get schedule file task information");
		}
		
		return new ResponseEntity<Response<ScheduleUploadTask>>(response, HttpStatus.OK);
	}

	@RequestMapping(value = "/schedule/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<ScheduleUploadTask>> getScheduleFileTasksByPaginationWithoutSearch(@PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("page") int page, @PathVariable("rowCount") int rowCount,
			@PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy") String orderBy)
	{
		// Calls the searchable variant with the "none" placeholder column and an empty keyword.
		return getScheduleFileTasksByPagination(queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
	}
	
	/**
	 * Paged history of configuration uploads for one device, filtered by history type.
	 */
	@RequestMapping(value = "/history/{deviceId}/{type}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<CMFileHistory>> getFileHistoryByPagination(@PathVariable("deviceId") long deviceId, @PathVariable("type") String type, @PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("page") int page, @PathVariable("rowCount") int rowCount,
			@PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy") String orderBy, @PathVariable("searchColumn") String searchColumn, @PathVariable("searchKeywords") String searchKeywords)
	{
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.CONFIG_UPLOAD_HISTORY, orderBy, orderColumnName, searchColumn, searchKeywords);
		if (verifyResult != null)
		{
			throw new NetasBadRequestException(verifyResult);
		}
		int historyType = 0;
		// Type mapping: "startup" is 3, "running" is 4, "firmware" is 5, "apimage" is 9; any other
		// value is rejected before the event is built.
		if (type.equals("startup"))
		{
			historyType = 3;
		}
		else if (type.equals("running"))
		{
			historyType = 4;
		}
		else if (type.equals("firmware"))
		{
			historyType = 5;
		}
		else if (type.equals("apimage"))
		{
			historyType = 9;
		}
		else
		{
			throw new NetasBadRequestException("wrong history type");
		}
		
		Response<CMFileHistory> response = null;
		List<CMFileHistory> list = null;
		
		try
		{
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
			// As in the schedule listing, underscores in the order and search column names become
			// dots after validation.
			orderColumnName = orderColumnName.replace("_", ".");
			searchColumn = searchColumn.replace("_", ".");
			
			ConfigPaginationActionEnum action = ConfigPaginationActionEnum.GET_UPLOAD_HISTORY;
			// The two nulls are left empty for this action; the device id and mapped history type
			// select the rows.
			GetConfigInfoWithActionPaginationEvent event = new GetConfigInfoWithActionPaginationEvent(action, queryTotalCount, totalCountCache, null, null, deviceId, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords, historyType);
			
			event = (GetConfigInfoWithActionPaginationEvent) sendSynchronousEvent(event);
			list = (List<CMFileHistory>) event.getResult();
			response = new Response<CMFileHistory>(list);
			Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy, searchColumn.equals("none") ? "" : searchColumn, searchKeywords, event.getTotalCountCache());
			response.setPagination(pagination);
		}
		catch (Exception e)
		{
			LOG.error("Cannot get file history information");
			throw new NetasBadRequestException("Cannot get file history information");
		}
		
		return new ResponseEntity<Response<CMFileHistory>>(response, HttpStatus.OK);
	}
	
	@RequestMapping(value = "/history/{deviceId}/{type}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<CMFileHistory>> getFileHistoryByPaginationWithoutSearch(@PathVariable("deviceId") long deviceId, @PathVariable("type") String type, @PathVariable("queryTotalCountStr") String queryTotalCountStr, @PathVariable("page") int page, @PathVariable("rowCount") int rowCount,
			@PathVariable("orderColumnName") String orderColumnName, @PathVariable("orderBy") String orderBy)
	{
		// Calls the searchable variant with the "none" placeholder column and an empty keyword.
		return getFileHistoryByPagination(deviceId, type, queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
	}
}
