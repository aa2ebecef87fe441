/*
 * Exposes read-only GET endpoints under /data/asset/wirelessInformation that turn URL path
 * segments into request events for AC, AP, AP radio and client data. Each endpoint hands its event
 * to sendSynchronousEvent from the FunctionController base and returns whatever the answered event
 * carries. Three families share this path: count endpoints that return one Long, by-page endpoints
 * that return a bare list, and pagination endpoints that first run
 * ParameterVerifyUtil.checkParameters and then wrap the list in a Response with a Pagination
 * block. The file variants render the same paginated data as comma-separated text lines, using the
 * private helpers at the bottom for byte counts, timestamps and link durations. Every endpoint
 * comes in a pair whose shorter path drops the trailing search value. No state is kept between
 * requests; the only field is the logger.
 */
package com.galretra;

import ae.galdetor.arena.networkManager.common.WirelessInformationActionEnum;
import ae.galdetor.arena.networkManager.common.event.discovery.GetWirelessInformationByPageEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetWirelessAcInformationPaginationEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetWirelessApResourcePaginationEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetWirelessClientInformationPaginationEvent;
import ae.galdetor.arena.networkManager.db.model.Ac;
import ae.galdetor.arena.networkManager.db.model.ApClient;
import ae.galdetor.arena.networkManager.db.model.ApPerformance;
import ae.galdetor.arena.networkManager.db.model.ApRadio;
import ae.galdetor.arena.networkManager.db.model.ApResource;

import com.galretra.exception.BadRequestException;
import com.galretra.exception.NetasBadRequestException;
import com.galretra.model.FunctionController;
import com.galretra.model.Pagination;
import com.galretra.model.Response;
import com.galretra.util.ParameterEnum;
import com.galretra.util.ParameterVerifyUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * All handlers are mapped under this base path and are GET only; they build a fresh event per
 * call, so requests share nothing but the static logger.
 */
@RestController
@RequestMapping(value = "/data/asset/wirelessInformation")
public class WirelessInformationRestController extends FunctionController{

	/**
	 * Shared by every handler; the catch blocks log only a fixed message, not the caught
	 * exception.
	 */
	private static Log LOG = LogFactory.getLog(WirelessInformationRestController.class);
	
	@RequestMapping(value = "/count/{type}/{sdate}/{edate}/{groupIdStr}/{deviceStatus}/{searchColumn}/{searchContent:.+}", method = RequestMethod.GET)
	public ResponseEntity<Long> getControllerMonitorDataSizeWithSearchContent(@PathVariable("type") String type,
																			  @PathVariable("sdate") long sDateLong, 
																			  @PathVariable("edate") long eDateLong,
																			  @PathVariable("groupIdStr") String groupIdStr,																		  
																			  @PathVariable("deviceStatus") String deviceStatus,
																			  @PathVariable("searchColumn") String searchColumn,
																			  @PathVariable("searchContent") String searchContent){
		
		// Stays null when type matches none of the four names, and the event is then sent with a
		// null action; the comparison is case-sensitive, so "AC" does not match "ac".
		WirelessInformationActionEnum action = null;
		
		// Each accepted type selects a count action, while the list handlers below select the
		// matching BY_PAGE action for the same data kind.
		if (type.equals("ac"))
			action = WirelessInformationActionEnum.GET_AC_INFO_COUNT;
		else if (type.equals("ap"))
			action = WirelessInformationActionEnum.GET_AP_INFO_COUNT;
		else if (type.equals("apRadio"))
			action = WirelessInformationActionEnum.GET_AP_RADIO_COUNT;
		else if (type.equals("client"))
			action = WirelessInformationActionEnum.GET_CLIENT_INFO_COUNT;
		
		// Only assigned inside the try, so any failure there leaves the method through the thrown
		// exception rather than returning null from this point.
		Long result = null;
		try {	
			// The Calendar only converts the epoch-millisecond path values into Date objects;
			// reusing one instance is fine because getTime returns a new Date each time, so sDate
			// is not changed by the second setTimeInMillis. For example, sdate 0 gives the start
			// of the epoch.
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(sDateLong);
			Date sDate = cal.getTime();
			cal.setTimeInMillis(eDateLong);
			Date eDate = cal.getTime();
			// The count request is built through setters rather than the long constructor used by
			// the list handlers, and it carries no page size, page number or sort settings.
			GetWirelessInformationByPageEvent event = new GetWirelessInformationByPageEvent();
			event.setAction(action);
			event.setStartDate(sDate);
			event.setEndDate(eDate);
			event.setGroupIdStr(groupIdStr);
			event.setDeviceStatus(deviceStatus);
			event.setSearchColumn(searchColumn);
			event.setSearchContent(searchContent);
			// The reply comes back as the returned event, so the reference is replaced and the
			// result is read from that object, not from the one built above.
			event = sendSynchronousEvent(event);
			// getWirelessData is untyped; for a count action it is cast to Long, and a different
			// type of answer raises a ClassCastException that the catch below turns into a
			// bad-request error.
			result = (Long) event.getWirelessData();		
			
		} catch (Exception e) {
			// Any exception inside the try, including a failed cast or a failure in the event
			// call, is mapped to BadRequestException with this fixed message.
			LOG.error("Cannot get count information");
            throw new BadRequestException("Cannot get count information");
		}
		// A null count from the event is passed through as the body unchanged.
		return new ResponseEntity<Long>(result, HttpStatus.OK);
	}
	
	/**
	 * Same as the handler above but for paths without a search value; searchContent is never set
	 * on the event here.
	 */
	@RequestMapping(value = "/count/{type}/{sdate}/{edate}/{groupIdStr}/{deviceStatus}/{searchColumn}", method = RequestMethod.GET)
	public ResponseEntity<Long> getControllerMonitorDataSizeWithoutSearchContent(@PathVariable("type") String type,
																				 @PathVariable("sdate") long sDateLong, 
																				 @PathVariable("edate") long eDateLong,																				  																					 
																				 @PathVariable("groupIdStr") String groupIdStr,																			 
																				 @PathVariable("deviceStatus") String deviceStatus,
																				 @PathVariable("searchColumn") String searchColumn){
		
		// Same type-to-action mapping as the variant with search content, with the same null
		// action for an unknown type.
		WirelessInformationActionEnum action = null;
		
		if (type.equals("ac"))
			action = WirelessInformationActionEnum.GET_AC_INFO_COUNT;
		else if (type.equals("ap"))
			action = WirelessInformationActionEnum.GET_AP_INFO_COUNT;
		else if (type.equals("apRadio"))
			action = WirelessInformationActionEnum.GET_AP_RADIO_COUNT;
		else if (type.equals("client"))
			action = WirelessInformationActionEnum.GET_CLIENT_INFO_COUNT;
		
		Long result = null;
		try {	
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(sDateLong);
			Date sDate = cal.getTime();
			cal.setTimeInMillis(eDateLong);
			Date eDate = cal.getTime();
			GetWirelessInformationByPageEvent event = new GetWirelessInformationByPageEvent();
			event.setAction(action);
			event.setStartDate(sDate);
			event.setEndDate(eDate);
			event.setGroupIdStr(groupIdStr);
			event.setDeviceStatus(deviceStatus);
			// Unlike the variant above, setSearchContent is not called, so the event keeps
			// whatever default that field has.
			event.setSearchColumn(searchColumn);			
			event = sendSynchronousEvent(event);
			result = (Long) event.getWirelessData();		
			
		} catch (Exception e) {
			LOG.error("Cannot get count information");
            throw new BadRequestException("Cannot get count information");
		}
		return new ResponseEntity<Long>(result, HttpStatus.OK);
	}
	
	/**
	 * Returns one page of AC rows for the date range; pageSize, pageNumber, column and method
	 * travel to the event unchanged and are not checked here.
	 */
	@RequestMapping(value = "/ac/{sdate}/{edate}/{pageSize}/{pageNumber}/{column}/{method}/{groupIdStr}/{deviceStatus}/{searchColumn}/{searchContent:.+}", method = RequestMethod.GET)
	public ResponseEntity<List<Ac>> getAcInformationByPageWithSearchContent(@PathVariable("sdate") long sDateLong, 
																			@PathVariable("edate") long eDateLong,
																			@PathVariable("pageSize") int pageSize,
																			@PathVariable("pageNumber") int pageNumber,
																			@PathVariable("column") String column,
																			@PathVariable("method") String method,
																			@PathVariable("groupIdStr") String groupIdStr,																		  
																			@PathVariable("deviceStatus") String deviceStatus,
																			@PathVariable("searchColumn") String searchColumn,
																			@PathVariable("searchContent") String searchContent){
		
		// Filled only from the event's answer; an empty list is returned as is.
		List<Ac> acList = null;		
		try {			
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(sDateLong);
			Date sDate = cal.getTime();
			cal.setTimeInMillis(eDateLong);
			Date eDate = cal.getTime();
			// The constructor takes arguments in the order action, start, end, page size, page
			// number, sort column, sort method, group, device status, search column, search
			// content, so reordering path variables must keep this order.
			GetWirelessInformationByPageEvent event = new GetWirelessInformationByPageEvent(WirelessInformationActionEnum.GET_AC_INFO_BY_PAGE, 
																							sDate, eDate, pageSize, pageNumber, column, 
																							method, groupIdStr, deviceStatus, searchColumn, searchContent);
			event = sendSynchronousEvent(event);
			// The unchecked cast to List<Ac> only checks that the answer is a List; the element
			// type is not verified at this point.
			acList = (List<Ac>) event.getWirelessData();				
			
		} catch (Exception e) {
			// Any exception here becomes BadRequestException with a fixed message.
			LOG.error("Cannot get AC information");
            throw new BadRequestException("Cannot get AC information");
		}
		return new ResponseEntity<List<Ac>>(acList, HttpStatus.OK);
	}
	
	/**
	 * Path without a search value; the only difference from the handler above is the null search
	 * content passed to the event.
	 */
	@RequestMapping(value = "/ac/{sdate}/{edate}/{pageSize}/{pageNumber}/{column}/{method}/{groupIdStr}/{deviceStatus}/{searchColumn}", method = RequestMethod.GET)
	public ResponseEntity<List<Ac>> getAcInformationByPageWithoutSearchContent(@PathVariable("sdate") long sDateLong, 
																			   @PathVariable("edate") long eDateLong,
																			   @PathVariable("pageSize") int pageSize,
																			   @PathVariable("pageNumber") int pageNumber,
																			   @PathVariable("column") String column,
																			   @PathVariable("method") String method,
																			   @PathVariable("groupIdStr") String groupIdStr,																		  
																			   @PathVariable("deviceStatus") String deviceStatus,
																			   @PathVariable("searchColumn") String searchColumn){
		
		List<Ac> acList = null;		
		try {			
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(sDateLong);
			Date sDate = cal.getTime();
			cal.setTimeInMillis(eDateLong);
			Date eDate = cal.getTime();
			// The final argument is null where the other variant passes searchContent.
			GetWirelessInformationByPageEvent event = new GetWirelessInformationByPageEvent(WirelessInformationActionEnum.GET_AC_INFO_BY_PAGE, 
																							sDate, eDate, pageSize, pageNumber, column, 
																							method, groupIdStr, deviceStatus, searchColumn, null);
			event = sendSynchronousEvent(event);
			acList = (List<Ac>) event.getWirelessData();				
			
		} catch (Exception e) {
			LOG.error("Cannot get AC information");
            throw new BadRequestException("Cannot get AC information");
		}
		return new ResponseEntity<List<Ac>>(acList, HttpStatus.OK);
	}
	
	/**
	 * AP counterpart of the AC by-page handler; the rows come back as ApPerformance records.
	 */
	@RequestMapping(value = "/ap/{sdate}/{edate}/{pageSize}/{pageNumber}/{column}/{method}/{groupIdStr}/{deviceStatus}/{searchColumn}/{searchContent:.+}", method = RequestMethod.GET)
	public ResponseEntity<List<ApPerformance>> getApInformationByPageWithSearchContent(@PathVariable("sdate") long sDateLong, 
																		  				@PathVariable("edate") long eDateLong,
																		  				@PathVariable("pageSize") int pageSize,
																		  				@PathVariable("pageNumber") int pageNumber,
																		  				@PathVariable("column") String column,
																		  				@PathVariable("method") String method,
																		  				@PathVariable("groupIdStr") String groupIdStr,																		  
																		  				@PathVariable("deviceStatus") String deviceStatus,
																		  				@PathVariable("searchColumn") String searchColumn,
																		  				@PathVariable("searchContent") String searchContent){
		
		List<ApPerformance> apList = null;		
		try {			
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(sDateLong);
			Date sDate = cal.getTime();
			cal.setTimeInMillis(eDateLong);
			Date eDate = cal.getTime();
			// Same argument order as the AC event, with the AP by-page action selecting the data
			// kind.
			GetWirelessInformationByPageEvent event = new GetWirelessInformationByPageEvent(WirelessInformationActionEnum.GET_AP_INFO_BY_PAGE, 
																							sDate, eDate, pageSize, pageNumber, column, 
																							method, groupIdStr, deviceStatus, searchColumn, searchContent);
			event = sendSynchronousEvent(event);
			// The element type is not checked by this cast, as with the other list handlers.
			apList = (List<ApPerformance>) event.getWirelessData();			
			
		} catch (Exception e) { 
			LOG.error("Cannot get AP information");
            throw new BadRequestException("Cannot get AP information");
		}
		return new ResponseEntity<List<ApPerformance>>(apList, HttpStatus.OK);
	}
	
	/**
	 * AP by-page without a search value; search content is sent as null.
	 */
	@RequestMapping(value = "/ap/{sdate}/{edate}/{pageSize}/{pageNumber}/{column}/{method}/{groupIdStr}/{deviceStatus}/{searchColumn}", method = RequestMethod.GET)
	public ResponseEntity<List<ApPerformance>> getApInformationByPageWithoutSearchContent(@PathVariable("sdate") long sDateLong, 
																				   	  			@PathVariable("edate") long eDateLong,
																				   	  			@PathVariable("pageSize") int pageSize,
																				   	  			@PathVariable("pageNumber") int pageNumber,
																				   	  			@PathVariable("column") String column,
																				   	  			@PathVariable("method") String method,
																				   	  			@PathVariable("groupIdStr") String groupIdStr,																		  
																				   	  			@PathVariable("deviceStatus") String deviceStatus,
																				   	  			@PathVariable("searchColumn") String searchColumn){
		
		List<ApPerformance> apList = null;		
		try {			
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(sDateLong);
			Date sDate = cal.getTime();
			cal.setTimeInMillis(eDateLong);
			Date eDate = cal.getTime();
			// Null in the last position stands for the missing search content.
			GetWirelessInformationByPageEvent event = new GetWirelessInformationByPageEvent(WirelessInformationActionEnum.GET_AP_INFO_BY_PAGE, 
																							sDate, eDate, pageSize, pageNumber, column, 
																							method, groupIdStr, deviceStatus, searchColumn, null);
			event = sendSynchronousEvent(event);
			apList = (List<ApPerformance>) event.getWirelessData();			
			
		} catch (Exception e) { 
			LOG.error("Cannot get AP information");
            throw new BadRequestException("Cannot get AP information");
		}
		return new ResponseEntity<List<ApPerformance>>(apList, HttpStatus.OK);
	}
	
	/**
	 * Radio-level counterpart of the AP handler, returning ApRadio rows for the date range.
	 */
	@RequestMapping(value = "/apRadio/{sdate}/{edate}/{pageSize}/{pageNumber}/{column}/{method}/{groupIdStr}/{deviceStatus}/{searchColumn}/{searchContent:.+}", method = RequestMethod.GET)
	public ResponseEntity<List<ApRadio>> getApRadioInformationByPageWithSearchContent(@PathVariable("sdate") long sDateLong, 
																		  				@PathVariable("edate") long eDateLong,
																		  				@PathVariable("pageSize") int pageSize,
																		  				@PathVariable("pageNumber") int pageNumber,
																		  				@PathVariable("column") String column,
																		  				@PathVariable("method") String method,
																		  				@PathVariable("groupIdStr") String groupIdStr,																		  
																		  				@PathVariable("deviceStatus") String deviceStatus,
																		  				@PathVariable("searchColumn") String searchColumn,
																		  				@PathVariable("searchContent") String searchContent){
		
		List<ApRadio> apRadioList = null;		
		try {			
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(sDateLong);
			Date sDate = cal.getTime();
			cal.setTimeInMillis(eDateLong);
			Date eDate = cal.getTime();
			// The AP radio by-page action is the only thing that separates this request from the
			// AP one above.
			GetWirelessInformationByPageEvent event = new GetWirelessInformationByPageEvent(WirelessInformationActionEnum.GET_AP_RADIO_BY_PAGE, 
																							sDate, eDate, pageSize, pageNumber, column, 
																							method, groupIdStr, deviceStatus, searchColumn, searchContent);
			event = sendSynchronousEvent(event);
			apRadioList = (List<ApRadio>) event.getWirelessData();			
			
		} catch (Exception e) { 
			LOG.error("Cannot get AP radio information");
            throw new BadRequestException("Cannot get AP radio information");
		}
		return new ResponseEntity<List<ApRadio>>(apRadioList, HttpStatus.OK);
	}
	
	/**
	 * AP radio by-page without a search value; search content is sent as null.
	 */
	@RequestMapping(value = "/apRadio/{sdate}/{edate}/{pageSize}/{pageNumber}/{column}/{method}/{groupIdStr}/{deviceStatus}/{searchColumn}", method = RequestMethod.GET)
	public ResponseEntity<List<ApRadio>> getApRadioInformationByPageWithoutSearchContent(@PathVariable("sdate") long sDateLong, 
																				   	  			@PathVariable("edate") long eDateLong,
																				   	  			@PathVariable("pageSize") int pageSize,
																				   	  			@PathVariable("pageNumber") int pageNumber,
																				   	  			@PathVariable("column") String column,
																				   	  			@PathVariable("method") String method,
																				   	  			@PathVariable("groupIdStr") String groupIdStr,																		  
																				   	  			@PathVariable("deviceStatus") String deviceStatus,
																				   	  			@PathVariable("searchColumn") String searchColumn){
		
		List<ApRadio> apRadioList = null;		
		try {			
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(sDateLong);
			Date sDate = cal.getTime();
			cal.setTimeInMillis(eDateLong);
			Date eDate = cal.getTime();
			// Null in the last position stands for the missing search content.
			GetWirelessInformationByPageEvent event = new GetWirelessInformationByPageEvent(WirelessInformationActionEnum.GET_AP_RADIO_BY_PAGE, 
																							sDate, eDate, pageSize, pageNumber, column, 
																							method, groupIdStr, deviceStatus, searchColumn, null);
			event = sendSynchronousEvent(event);
			apRadioList = (List<ApRadio>) event.getWirelessData();			
			
		} catch (Exception e) { 
			LOG.error("Cannot get AP radio information");
            throw new BadRequestException("Cannot get AP radio information");
		}
		return new ResponseEntity<List<ApRadio>>(apRadioList, HttpStatus.OK);
	}
	
	/**
	 * The client paths have no deviceStatus segment, so this handler takes one fewer path variable
	 * than the AC, AP and radio ones.
	 */
	@RequestMapping(value = "/client/{sdate}/{edate}/{pageSize}/{pageNumber}/{column}/{method}/{groupIdStr}/{searchColumn}/{searchContent:.+}", method = RequestMethod.GET)
	public ResponseEntity<List<ApClient>> getClientInformationByPageWithSearchContent(@PathVariable("sdate") long sDateLong, 
																		  				@PathVariable("edate") long eDateLong,
																		  				@PathVariable("pageSize") int pageSize,
																		  				@PathVariable("pageNumber") int pageNumber,
																		  				@PathVariable("column") String column,
																		  				@PathVariable("method") String method,
																		  				@PathVariable("groupIdStr") String groupIdStr,																		  																					 
																		  				@PathVariable("searchColumn") String searchColumn,
																		  				@PathVariable("searchContent") String searchContent){
		
		List<ApClient> clientList = null;		
		try {			
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(sDateLong);
			Date sDate = cal.getTime();
			cal.setTimeInMillis(eDateLong);
			Date eDate = cal.getTime();
			// Device status is always null for client queries, and the search content from the
			// path is passed through.
			GetWirelessInformationByPageEvent event = new GetWirelessInformationByPageEvent(WirelessInformationActionEnum.GET_CLIENT_INFO_BY_PAGE, 
																							sDate, eDate, pageSize, pageNumber, column, 
																							method, groupIdStr, null, searchColumn, searchContent);
			event = sendSynchronousEvent(event);
			clientList = (List<ApClient>) event.getWirelessData();			
			
		} catch (Exception e) { 
			LOG.error("Cannot get client information");
            throw new BadRequestException("Cannot get client information");
		}
		return new ResponseEntity<List<ApClient>>(clientList, HttpStatus.OK);
	}
	
	/**
	 * Client by-page without a search value; both device status and search content are sent as
	 * null.
	 */
	@RequestMapping(value = "/client/{sdate}/{edate}/{pageSize}/{pageNumber}/{column}/{method}/{groupIdStr}/{searchColumn}", method = RequestMethod.GET)
	public ResponseEntity<List<ApClient>> getClientInformationByPage(@PathVariable("sdate") long sDateLong, 
																	  			@PathVariable("edate") long eDateLong,
																	  			@PathVariable("pageSize") int pageSize,
																	  			@PathVariable("pageNumber") int pageNumber,
																	  			@PathVariable("column") String column,
																	  			@PathVariable("method") String method,
																	  			@PathVariable("groupIdStr") String groupIdStr,																		  																					 
																	  			@PathVariable("searchColumn") String searchColumn){
		
		List<ApClient> clientList = null;		
		try {			
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(sDateLong);
			Date sDate = cal.getTime();
			cal.setTimeInMillis(eDateLong);
			Date eDate = cal.getTime();
			// Both nulls fill the device status and search content positions of the shared event
			// constructor.
			GetWirelessInformationByPageEvent event = new GetWirelessInformationByPageEvent(WirelessInformationActionEnum.GET_CLIENT_INFO_BY_PAGE, 
																							sDate, eDate, pageSize, pageNumber, column, 
																							method, groupIdStr, null, searchColumn, null);
			event = sendSynchronousEvent(event);
			clientList = (List<ApClient>) event.getWirelessData();			
			
		} catch (Exception e) { 
			LOG.error("Cannot get client information");
            throw new BadRequestException("Cannot get client information");
		}
		return new ResponseEntity<List<ApClient>>(clientList, HttpStatus.OK);
	}
	
	
	/**
	 * Paginated AC listing; queryTotalCountStr packs two values joined by an underscore, for
	 * example "true_120", and the searchKeywords segment keeps dots through the ":.+" pattern.
	 */
	@RequestMapping(value = "/acInfo/{groupIdStr}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<Ac>> getAcInformationByPagination(@PathVariable("groupIdStr") String groupIdStr,
																	 @PathVariable("queryTotalCountStr") String queryTotalCountStr,
																	 @PathVariable("page") int page, 
																	 @PathVariable("rowCount") int rowCount, 
																	 @PathVariable("orderColumnName") String orderColumnName,
																	 @PathVariable("orderBy") String orderBy, 
																	 @PathVariable("searchColumn") String searchColumn,
																	 @PathVariable("searchKeywords") String searchKeywords){

		// Validation runs on the raw path values, before underscores in the column names are
		// turned into dots, and a non-null result is sent back as the error message.
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.WIRELESS_AC_INFO, orderBy, orderColumnName, searchColumn, searchKeywords);
		if (verifyResult != null)
			throw new NetasBadRequestException(verifyResult);

		Response<Ac> response = null;
		List<Ac> list = null;
		try {
			// "true_120" splits into ["true", "120"]; a value with no underscore leaves no second
			// element, so reading condition[1] throws and the catch turns that into the fixed
			// error.
			String[] condition = queryTotalCountStr.split("_");
			// Boolean.parseBoolean yields true only for "true" in any letter case, so any other
			// text quietly means false rather than failing.
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			// Must be a whole number in int range; "abc" or "3000000000" throws
			// NumberFormatException, which the catch reports as the fixed error.
			int totalCountCache = Integer.parseInt(condition[1]);
			// Path segments use underscores in place of dots, so a column written as "ac_name"
			// becomes "ac.name" before it reaches the event and the Pagination block.
			orderColumnName = orderColumnName.replace("_", ".");
			searchColumn = searchColumn.replace("_", ".");
			// Page and row count come straight from the path, together with the decoded count flag
			// and the count value carried by the request.
			GetWirelessAcInformationPaginationEvent event = new GetWirelessAcInformationPaginationEvent(queryTotalCount,
																							   	totalCountCache,																
																								groupIdStr, 
																								page, rowCount,
																								orderColumnName, orderBy,
																								searchColumn, searchKeywords);
			// The answered event carries both the page of rows and the total count used below.
			event = sendSynchronousEvent(event);
			list = event.getResult();
			response = new Response<Ac>(list);
			// The Pagination echoes the request values with dotted column names; the "none"
			// placeholder used by the no-search variant is turned back into an empty search
			// column, and the total comes from the answered event rather than the request.
			Pagination pagination = new Pagination(page, rowCount,
					orderColumnName, orderBy, searchColumn.equals("none") ? ""
							: searchColumn, searchKeywords,
					event.getTotalCountCache());
			response.setPagination(pagination);
		} catch (Exception e) {
			// Any exception in the block, including the split and parse failures above, becomes
			// NetasBadRequestException with this fixed message.
			LOG.error("Cannot get AC information");
			throw new NetasBadRequestException("Cannot get AC information");
		}

		return new ResponseEntity<Response<Ac>>(response, HttpStatus.OK);
	}
	
	/**
	 * Delegates to the search variant, so it follows the same validation and parsing rules.
	 */
	@RequestMapping(value = "/acInfo/{groupIdStr}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<Ac>> getAcInformationByPaginationWithoutSearch(@PathVariable("groupIdStr") String groupIdStr,
																				  @PathVariable("queryTotalCountStr") String queryTotalCountStr,
																				  @PathVariable("page") int page, 
																				  @PathVariable("rowCount") int rowCount, 
																				  @PathVariable("orderColumnName") String orderColumnName,
																				  @PathVariable("orderBy") String orderBy){
				
		// "none" and "" stand for no search; "none" survives the underscore replacement unchanged
		// and is turned into an empty string in the Pagination block.
		return getAcInformationByPagination(groupIdStr, queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
	}
	
	/**
	 * Builds AC data as CSV text lines instead of a paged object; there are no page or row count
	 * segments in this path.
	 */
	@RequestMapping(value = "/acInfoFile/{groupIdStr}/{queryTotalCountStr}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<String>> getAcInformationFileContent(@PathVariable("groupIdStr") String groupIdStr,
																		@PathVariable("queryTotalCountStr") String queryTotalCountStr,
																		@PathVariable("orderColumnName") String orderColumnName,
																		@PathVariable("orderBy") String orderBy, 
																		@PathVariable("searchColumn") String searchColumn,
																		@PathVariable("searchKeywords") String searchKeywords){

		// Same validation as the paginated AC endpoint, with the same raw underscore-form values.
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.WIRELESS_AC_INFO, orderBy, orderColumnName, searchColumn, searchKeywords);
		if (verifyResult != null)
			throw new NetasBadRequestException(verifyResult);

		List<Ac> list = null;
		List<String> content = new ArrayList<>();
		try {
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
			orderColumnName = orderColumnName.replace("_", ".");
			searchColumn = searchColumn.replace("_", ".");
			// Page and row count are sent as 0 and 0 instead of request values, and every row in
			// the returned list is written out.
			GetWirelessAcInformationPaginationEvent event = new GetWirelessAcInformationPaginationEvent(queryTotalCount,
																							   	totalCountCache,																
																								groupIdStr, 
																								0, 0,
																								orderColumnName, orderBy,
																								searchColumn, searchKeywords);
			event = sendSynchronousEvent(event);
			list = event.getResult();
			// The header has eleven columns and each row below appends the same eleven values in
			// this order, so a new column must be added in both places at the same position.
			String title = "Name"
					+","+"IP address"
					+","+"MAC address"
					+","+"AC Status"
					+","+"System up time"
					+","+"Managed AP"
					+","+"Conn failed AP"
					+","+"Rogue AP"
					+","+"Client count"
					+","+"Transmitted (MB)"
					+","+"Received (MB)";			
			content.add(title);
			// A null list from the event would throw here and be reported as the fixed error; an
			// empty list produces a file with only the header.
			for(Ac ac : list){
				StringBuilder acData = new StringBuilder();
				// Each field writes an empty string for null and then a comma, except the last
				// one; ac.getAc() itself is not null-checked, so a null there throws and ends in
				// the fixed error.
				acData.append(ac.getAc().getName()==null?"":ac.getAc().getName()).append(",");
				acData.append(ac.getAc().getIpaddress()==null?"":ac.getAc().getIpaddress()).append(",");
				// Spaces in the MAC address are replaced with colons, so "00 1A 2B 3C 4D 5E"
				// becomes "00:1A:2B:3C:4D:5E".
				acData.append(ac.getAc().getMacaddress()==null?"":ac.getAc().getMacaddress().replace(" ", ":")).append(",");
				// The status enum is written by its constant name.
				acData.append(ac.getAc().getStatus()==null?"":ac.getAc().getStatus().name()).append(",");
				acData.append(ac.getAc().getSysUpTime()==null?"":ac.getAc().getSysUpTime()).append(",");					
				acData.append(ac.getManagedAP()==null?"":ac.getManagedAP()).append(",");
				acData.append(ac.getConnectFailedAP()==null?"":ac.getConnectFailedAP()).append(",");
				acData.append(ac.getRougeAP()==null?"":ac.getRougeAP()).append(",");
				acData.append(ac.getClient()==null?"":ac.getClient()).append(",");
				// Byte totals are written as megabytes with five decimals through
				// bytesToMegabytes, which unboxes the value after the null check.
				acData.append(ac.getTransmit()==null?"":bytesToMegabytes(ac.getTransmit())).append(",");
				// The last field has no trailing comma, which keeps each row at exactly eleven
				// fields.
				acData.append(ac.getReceive()==null?"":bytesToMegabytes(ac.getReceive()));
				content.add(acData.toString());
			}			
		} catch (Exception e) {
			// Any failure, including a null nested object, gives this fixed message and no partial
			// file.
			LOG.error("Cannot get AC information");
			throw new NetasBadRequestException("Cannot get AC information");
		}
		
		// The body is the header plus one line per AC, wrapped in a Response.
		return new ResponseEntity<Response<String>>(new Response<String>(content), HttpStatus.OK);
	}
	
	/**
	 * Delegates to the search variant with "none" and an empty search value.
	 */
	@RequestMapping(value = "/acInfoFile/{groupIdStr}/{queryTotalCountStr}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<String>> getAcInformationFileContentWithoutSearch(@PathVariable("groupIdStr") String groupIdStr,
																					 @PathVariable("queryTotalCountStr") String queryTotalCountStr,
																					 @PathVariable("orderColumnName") String orderColumnName,
																					 @PathVariable("orderBy") String orderBy){
		
		// Uses the same placeholders as the paginated no-search handlers.
		return getAcInformationFileContent(groupIdStr, queryTotalCountStr, orderColumnName, orderBy, "none", "");
	}
	
	/**
	 * Paginated AP listing built on ApResource rows, with the same queryTotalCountStr format as
	 * the AC endpoint, such as "false_40".
	 */
	@RequestMapping(value = "/apInfo/{groupIdStr}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<ApResource>> getApInformationByPagination(@PathVariable("groupIdStr") String groupIdStr,
																	 	 	 @PathVariable("queryTotalCountStr") String queryTotalCountStr,
																	 	 	 @PathVariable("page") int page, 
																	 	 	 @PathVariable("rowCount") int rowCount, 
																	 	 	 @PathVariable("orderColumnName") String orderColumnName,
																	 	 	 @PathVariable("orderBy") String orderBy, 
																	 	 	 @PathVariable("searchColumn") String searchColumn,
																	 	 	 @PathVariable("searchKeywords") String searchKeywords){
		
		// Uses the AP parameter set for validation; a non-null result is the error message sent
		// back.
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.WIRELESS_AP_INFO, orderBy, orderColumnName, searchColumn, searchKeywords);
		if (verifyResult != null)
			throw new NetasBadRequestException(verifyResult);
		
		Response<ApResource> response = null;
		List<ApResource> list = null;
		try {
			// Same split, parse and underscore-to-dot steps as the AC endpoint, with the same
			// failure cases.
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
			orderColumnName = orderColumnName.replace("_", ".");
			searchColumn = searchColumn.replace("_", ".");
			// Same argument layout as the AC pagination event, with an AP resource event type.
			GetWirelessApResourcePaginationEvent event = new GetWirelessApResourcePaginationEvent(queryTotalCount,
																							   	totalCountCache,																
																								groupIdStr, 
																								page, rowCount,
																								orderColumnName, orderBy,
																								searchColumn, searchKeywords);
			event = sendSynchronousEvent(event);
			list = event.getResult();
			response = new Response<ApResource>(list);
			// The Pagination reports the dotted column names, an empty search column for "none",
			// and the total from the answered event.
			Pagination pagination = new Pagination(page, rowCount,
					orderColumnName, orderBy, searchColumn.equals("none") ? ""
							: searchColumn, searchKeywords,
					event.getTotalCountCache());
			response.setPagination(pagination);
		} catch (Exception e) {
			LOG.error("Cannot get AP information");
			throw new NetasBadRequestException("Cannot get AP information");
		}

		return new ResponseEntity<Response<ApResource>>(response, HttpStatus.OK);
	}	
	
	/**
	 * Delegates to the search variant with "none" and an empty search value.
	 */
	@RequestMapping(value = "/apInfo/{groupIdStr}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<ApResource>> getApInformationByPaginationWithoutSearch(@PathVariable("groupIdStr") String groupIdStr,
																				  		  @PathVariable("queryTotalCountStr") String queryTotalCountStr,
																				  		  @PathVariable("page") int page, 
																				  		  @PathVariable("rowCount") int rowCount, 
																				  		  @PathVariable("orderColumnName") String orderColumnName,
																				  		  @PathVariable("orderBy") String orderBy){
				
		// The placeholders pass through the same validation as a real search column and keyword.
		return getApInformationByPagination(groupIdStr, queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
	}
	
	/**
	 * CSV export of AP resources, with the same request flow as the AC export.
	 */
	@RequestMapping(value = "/apInfoFile/{groupIdStr}/{queryTotalCountStr}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<String>> getApInformationFileContent(@PathVariable("groupIdStr") String groupIdStr,
																		@PathVariable("queryTotalCountStr") String queryTotalCountStr,
																		@PathVariable("orderColumnName") String orderColumnName,
																		@PathVariable("orderBy") String orderBy, 
																		@PathVariable("searchColumn") String searchColumn,
																		@PathVariable("searchKeywords") String searchKeywords){

		// Same AP parameter set as the paginated AP endpoint.
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.WIRELESS_AP_INFO, orderBy, orderColumnName, searchColumn, searchKeywords);
		if (verifyResult != null)
			throw new NetasBadRequestException(verifyResult);

		List<ApResource> list = null;
		List<String> content = new ArrayList<>();
		try {
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
			orderColumnName = orderColumnName.replace("_", ".");
			searchColumn = searchColumn.replace("_", ".");
			// Page and row count are sent as 0 and 0; the whole returned list is written out.
			GetWirelessApResourcePaginationEvent event = new GetWirelessApResourcePaginationEvent(queryTotalCount,
																							   	totalCountCache,																
																								groupIdStr, 
																								0, 0,
																								orderColumnName, orderBy,
																								searchColumn, searchKeywords);
			event = sendSynchronousEvent(event);
			list = event.getResult();
			// Twenty-four columns: device fields, CPU and memory, traffic, two blocks of six radio
			// fields for radio 1 and radio 2, then the managing AC; the row builder below must
			// follow the same order.
			String title = "Name"
					+","+"IP address"
					+","+"MAC address"
					+","+"AP Status"
					+","+"System up time"
					+","+"CPU (%)"
					+","+"Memory (%)"
					+","+"Transmitted (MB)"
					+","+"Received (MB)"
					+","+"Radio 1 - User count"
					+","+"Radio 1 - Channel"
					+","+"Radio 1 - Power"
					+","+"Radio 1 - Utilization"
					+","+"Radio 1 - Tx usage ratio"
					+","+"Radio 1 - Rx usage ratio"
					+","+"Radio 2 - User count"
					+","+"Radio 2 - Channel"
					+","+"Radio 2 - Power"
					+","+"Radio 2 - Utilization"
					+","+"Radio 2 - Tx usage ratio"
					+","+"Radio 2 - Rx usage ratio"
					+","+"AC Name"
					+","+"AC IP"
					+","+"AC MAC";
			content.add(title);
			// An empty result gives a file with only the header; a null list throws and ends in
			// the fixed error.
			for(ApResource resource : list){
				StringBuilder resourceData = new StringBuilder();
				// resource.getAp() is not null-checked; only the values read from it are.
				resourceData.append(resource.getAp().getName()==null?"":resource.getAp().getName()).append(",");
				resourceData.append(resource.getAp().getIpaddress()==null?"":resource.getAp().getIpaddress()).append(",");
				// Spaces in the MAC address become colons, as in the AC export.
				resourceData.append(resource.getAp().getMacaddress()==null?"":resource.getAp().getMacaddress().replace(" ", ":")).append(",");
				resourceData.append(resource.getAp().getStatus()==null?"":resource.getAp().getStatus().name()).append(",");
				resourceData.append(resource.getAp().getSysUpTime()==null ?"":resource.getAp().getSysUpTime()).append(",");
				resourceData.append(resource.getCpu()==null?"":resource.getCpu()).append(",");
				resourceData.append(resource.getMemory()==null?"":resource.getMemory()).append(",");
				// Last transmit and receive byte counts become megabytes with five decimals.
				resourceData.append(resource.getLastWlanTransmitBytes()==null?"":bytesToMegabytes(resource.getLastWlanTransmitBytes())).append(",");
				resourceData.append(resource.getLastWlanReceiveBytes()==null?"":bytesToMegabytes(resource.getLastWlanReceiveBytes())).append(",");
				// Fields prefixed If1 fill the six Radio 1 columns and If2 the six Radio 2
				// columns, in user, channel, power, utilization, Tx ratio, Rx ratio order.
				resourceData.append(resource.getIf1User()==null?"":resource.getIf1User()).append(",");					
				resourceData.append(resource.getIf1Channel()==null?"":resource.getIf1Channel()).append(",");
				resourceData.append(resource.getIf1Power()==null?"":resource.getIf1Power()).append(",");
				resourceData.append(resource.getIf1Util()==null?"":resource.getIf1Util()).append(",");
				resourceData.append(resource.getIf1TXUsageRatio()==null?"":resource.getIf1TXUsageRatio()).append(",");
				resourceData.append(resource.getIf1RXUsageRatio()==null?"":resource.getIf1RXUsageRatio()).append(",");
				resourceData.append(resource.getIf2User()==null?"":resource.getIf2User()).append(",");
				resourceData.append(resource.getIf2Channel()==null?"":resource.getIf2Channel()).append(",");
				resourceData.append(resource.getIf2Power()==null?"":resource.getIf2Power()).append(",");
				resourceData.append(resource.getIf2Util()==null?"":resource.getIf2Util()).append(",");
				resourceData.append(resource.getIf2TXUsageRatio()==null?"":resource.getIf2TXUsageRatio()).append(",");
				resourceData.append(resource.getIf2RXUsageRatio()==null?"":resource.getIf2RXUsageRatio()).append(",");
				// The controller name, IP and MAC fill the three AC columns at the end of the row.
				resourceData.append(resource.getControllerName()==null?"":resource.getControllerName()).append(",");
				resourceData.append(resource.getControllerIP()==null?"":resource.getControllerIP()).append(",");
				// The final field has no trailing comma; its MAC also has spaces replaced with
				// colons.
				resourceData.append(resource.getControllerMac()==null?"":resource.getControllerMac().replace(" ", ":"));
				content.add(resourceData.toString());
			}			
		} catch (Exception e) {
			LOG.error("Cannot get AP information");
			throw new NetasBadRequestException("Cannot get AP information");
		}
		
		return new ResponseEntity<Response<String>>(new Response<String>(content), HttpStatus.OK);
	}
	
	/**
	 * Delegates to the search variant with "none" and an empty search value.
	 */
	@RequestMapping(value = "/apInfoFile/{groupIdStr}/{queryTotalCountStr}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<String>> getApInformationFileContentWithoutSearch(@PathVariable("groupIdStr") String groupIdStr,
																					 @PathVariable("queryTotalCountStr") String queryTotalCountStr,
																					 @PathVariable("orderColumnName") String orderColumnName,
																					 @PathVariable("orderBy") String orderBy){
		
		// The same placeholders as the other no-search handlers.
		return getApInformationFileContent(groupIdStr, queryTotalCountStr, orderColumnName, orderBy, "none", "");
	}
	
	/**
	 * Paginated client listing; same queryTotalCountStr format and column-name decoding as the AC
	 * and AP endpoints.
	 */
	@RequestMapping(value = "/clientInfo/{groupIdStr}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<ApClient>> getClientInformationByPagination(@PathVariable("groupIdStr") String groupIdStr,
																			   @PathVariable("queryTotalCountStr") String queryTotalCountStr,
																			   @PathVariable("page") int page, 
																			   @PathVariable("rowCount") int rowCount, 
																			   @PathVariable("orderColumnName") String orderColumnName,
																			   @PathVariable("orderBy") String orderBy, 
																			   @PathVariable("searchColumn") String searchColumn,
																			   @PathVariable("searchKeywords") String searchKeywords){
		
		// Uses the client parameter set for validation.
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.WIRELESS_CLIENT_INFO, orderBy, orderColumnName, searchColumn, searchKeywords);
		if (verifyResult != null)
			throw new NetasBadRequestException(verifyResult);
		
		Response<ApClient> response = null;
		List<ApClient> list = null;
		try {
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
			orderColumnName = orderColumnName.replace("_", ".");
			searchColumn = searchColumn.replace("_", ".");
			// Same argument layout as the other pagination events, with a client event type.
			GetWirelessClientInformationPaginationEvent event = new GetWirelessClientInformationPaginationEvent(queryTotalCount,
																							   	totalCountCache,																
																								groupIdStr, 
																								page, rowCount,
																								orderColumnName, orderBy,
																								searchColumn, searchKeywords);
			event = sendSynchronousEvent(event);
			list = event.getResult();
			response = new Response<ApClient>(list);
			// Built the same way as the AC and AP Pagination blocks, with the total from the
			// answered event.
			Pagination pagination = new Pagination(page, rowCount,
					orderColumnName, orderBy, searchColumn.equals("none") ? ""
							: searchColumn, searchKeywords,
					event.getTotalCountCache());
			response.setPagination(pagination);
		} catch (Exception e) {
			LOG.error("Cannot get client information");
			throw new NetasBadRequestException("Cannot get client information");
		}

		return new ResponseEntity<Response<ApClient>>(response, HttpStatus.OK);
	}
	
	/**
	 * Delegates to the search variant with "none" and an empty search value.
	 */
	@RequestMapping(value = "/clientInfo/{groupIdStr}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<ApClient>> getClientInformationByPaginationWithoutSearch(@PathVariable("groupIdStr") String groupIdStr,
																					 		@PathVariable("queryTotalCountStr") String queryTotalCountStr,
																					 		@PathVariable("page") int page, 
																					 		@PathVariable("rowCount") int rowCount, 
																					 		@PathVariable("orderColumnName") String orderColumnName,
																					 		@PathVariable("orderBy") String orderBy){
				
		// The placeholders go through validation like a real search.
		return getClientInformationByPagination(groupIdStr, queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
	}
	
	/**
	 * CSV export of clients, with the same request flow as the AC and AP exports.
	 */
	@RequestMapping(value = "/clientInfoFile/{groupIdStr}/{queryTotalCountStr}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method = RequestMethod.GET)
	public ResponseEntity<Response<String>> getClientInformationFileContent(@PathVariable("groupIdStr") String groupIdStr,
																			@PathVariable("queryTotalCountStr") String queryTotalCountStr,
																			@PathVariable("orderColumnName") String orderColumnName,
																			@PathVariable("orderBy") String orderBy, 
																			@PathVariable("searchColumn") String searchColumn,
																			@PathVariable("searchKeywords") String searchKeywords){
		
		// Same client parameter set as the paginated client endpoint.
		String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.WIRELESS_CLIENT_INFO, orderBy, orderColumnName, searchColumn, searchKeywords);
		if (verifyResult != null)
			throw new NetasBadRequestException(verifyResult);
		
		List<ApClient> list = null;
		List<String> content = new ArrayList<>();
		try {
			String[] condition = queryTotalCountStr.split("_");
			boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
			int totalCountCache = Integer.parseInt(condition[1]);
			orderColumnName = orderColumnName.replace("_", ".");
			searchColumn = searchColumn.replace("_", ".");
			// Page and row count are sent as 0 and 0; every returned client is written out.
			GetWirelessClientInformationPaginationEvent event = new GetWirelessClientInformationPaginationEvent(queryTotalCount,
																							   	totalCountCache,																
																								groupIdStr, 
																								0, 0,
																								orderColumnName, orderBy,
																								searchColumn, searchKeywords);
			event = sendSynchronousEvent(event);
			list = event.getResult();
			// Twenty columns: client identity, connection, timing, usage and traffic fields, then
			// the AP and the AC it is attached to; the row builder follows this order.
			String title = "Client MAC"
					+","+"Client IP"
					+","+"Client IPv6"
					+","+"SSID"
					+","+"Connection type"
					+","+"Radio"
					+","+"Start time"
					+","+"Link time"
					+","+"Tx utilization"
					+","+"Rx utilization"
					+","+"Transmitted (MB)"
					+","+"Received (MB)"
					+","+"Tx data rate(Mbps)"
					+","+"Authentication type"
					+","+"AP MAC"
					+","+"AP IP"
					+","+"AP Name"
					+","+"AC MAC"
					+","+"AC IP"
					+","+"AC Name";
			content.add(title);
			// An empty result gives only the header line.
			for(ApClient client : list){
				StringBuilder clientData = new StringBuilder();
				// Spaces in the client MAC become colons, as in the device exports.
				clientData.append(client.getClientMac()==null?"":client.getClientMac().replace(" ", ":")).append(",");
				clientData.append(client.getClientIP()==null?"":client.getClientIP()).append(",");
				clientData.append(client.getClientIPv6()==null?"":client.getClientIPv6()).append(",");
				clientData.append(client.getSsid()==null?"":client.getSsid()).append(",");					
				clientData.append(client.getConnectType()==null?"":client.getConnectType()).append(",");
				clientData.append(client.getRadioInterface()==null?"":client.getRadioInterface()).append(",");
				// The record time is written as "yyyy-MM-dd HH:mm:ss" through timeFormat, in the
				// server's default time zone.
				clientData.append(client.getRecordTime()==null?"":timeFormat(client.getRecordTime())).append(",");
				// The link time is written as a day, hour, minute and second breakdown through
				// formatLinkTime.
				clientData.append(client.getLinkTime()==null?"":formatLinkTime(client.getLinkTime())).append(",");
				clientData.append(client.getTxUtil()==null?"":client.getTxUtil()).append(",");
				clientData.append(client.getRxUtil()==null?"":client.getRxUtil()).append(",");					
				// Client byte counts become megabytes with five decimals.
				clientData.append(client.getTransmitBytes()==null?"":bytesToMegabytes(client.getTransmitBytes())).append(",");
				clientData.append(client.getReceiveBytes()==null?"":bytesToMegabytes(client.getReceiveBytes())).append(",");
				clientData.append(client.getTxDataRate()==null?"":client.getTxDataRate()).append(",");
				clientData.append(client.getAuthenticationType()==null?"":client.getAuthenticationType()).append(",");
				// client.getAp() is not null-checked, so a client without an AP throws and the
				// whole export ends in the fixed error.
				clientData.append(client.getAp().getMacaddress()==null?"":client.getAp().getMacaddress().replace(" ", ":")).append(",");
				clientData.append(client.getAp().getIpaddress()==null?"":client.getAp().getIpaddress()).append(",");
				clientData.append(client.getAp().getName()==null?"":client.getAp().getName()).append(",");					
				// The AC columns come from fields on the client record, not from a nested object.
				clientData.append(client.getControllerMac()==null? "":client.getControllerMac().replace(" ", ":")).append(",");					
				clientData.append(client.getControllerIP()==null?"":client.getControllerIP()).append(",");
				clientData.append(client.getControllerName()==null?"":client.getControllerName());
				content.add(clientData.toString());
			}			
		} catch (Exception e) {
			LOG.error("Cannot get client information");
			throw new NetasBadRequestException("Cannot get client information");
		}
		
		return new ResponseEntity<Response<String>>(new Response<String>(content), HttpStatus.OK);
	}
	
	/**
	 * Delegates to the search variant with "none" and an empty search value.
	 */
	@RequestMapping(value = "/clientInfoFile/{groupIdStr}/{queryTotalCountStr}/{orderColumnName}/{orderBy}", method = RequestMethod.GET)
	public ResponseEntity<Response<String>> getClientInformationFileContentWithoutSearch(@PathVariable("groupIdStr") String groupIdStr,
																						 @PathVariable("queryTotalCountStr") String queryTotalCountStr,
																						 @PathVariable("orderColumnName") String orderColumnName,
																						 @PathVariable("orderBy") String orderBy){
		
		// The same placeholders as the other no-search handlers.
		return getClientInformationFileContent(groupIdStr, queryTotalCountStr, orderColumnName, orderBy, "none", "");
	}
	
	/**
	 * Converts a byte count to binary megabytes as text; the boxed values from the callers are
	 * unboxed on the way in.
	 */
	private String bytesToMegabytes(long bytes){
		// "##.00000" always shows five decimals and no forced integer digit, so values under one
		// megabyte print without a leading zero; the default rounding is half-even.
		DecimalFormat df = new DecimalFormat("##.00000");
		// 1048576 is 1024 × 1024, so 1572864 bytes gives 1.5 and prints "1.50000", and 524288
		// bytes prints ".50000".
		return df.format(bytes / 1048576.0);
	}
	
	/**
	 * Formats a timestamp for the client export.
	 */
	private String timeFormat(Date date){		
		// A new SimpleDateFormat is made on every call, and it uses the JVM default time zone; a
		// date at 14:05:09 local time prints as "... 14:05:09".
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(date);
	}
	
	/**
	 * Breaks a duration in seconds into days, hours, minutes and seconds, skipping units that come
	 * out as zero.
	 */
	private String formatLinkTime(long time){
		String result = "";
        // The unit sizes are counted in seconds: 1, 60, 3600 and 86400.
        int second = 1;
        int minute = 60 * second;
        int hour = 60 * minute;
        int day = 24 * hour;
        // The unit array and label array line up by index, largest unit first, so each step takes
        // as many whole units as fit in what is left.
        int[] unitArray = {day, hour, minute, second};
        String[] timeArray = {" days ", " hours ", " minutes ", " seconds "};
        // For 90061: 1 day leaves 3661, 1 hour leaves 61, 1 minute leaves 1, then 1 second, giving
        // "1 days 1 hours 1 minutes 1 seconds " with a trailing space.
        for(int i=0; i<=3; i++){
        	// time / unitArray[i] is already long integer division, so Math.floor changes nothing
        	// and the result is cast to int.
        	int value = (int) Math.floor(time/unitArray[i]);
        	// Zero units are left out, so 3600 gives "1 hours " alone; a negative input never
        	// passes this test.
        	if(value > 0){
        		// Subtracts the whole units just counted, so the next, smaller unit only sees the
        		// remainder.
        		time -= value * unitArray[i];
        		result += value + timeArray[i];
        	}        		
        }
        // An input of 0, a negative value or anything below one second yields "0 second",
        // singular, unlike the plural unit labels above.
        if(result.equals(""))
        	result = "0 second";
        return result;
	}
}
