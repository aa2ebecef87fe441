/*
 * Serves the REST endpoints under /netas/file for configuration and firmware files: listing and
 * exporting files and their histories, storing uploaded files on the server, pulling files from
 * devices and pushing them to devices, managing scheduled upload tasks, and paginated queries.
 * Most handlers build an event object, pass it to sendSynchronousEvent (inherited from
 * FunctionController), then read getResult or getException from the event that comes back;
 * firmware download uses sendAsynchronousEvent instead. Failures mostly become
 * NetasBadRequestException. Storing an upload runs in a fixed order: create the CMFile, then its
 * CMFileHistory, then one or more CMFileData pieces, deleting the CMFile again if a later step
 * fails. The only shared state is the static chunk size and logger.
 */
package com.galretra.netas;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * This FileRestController class is for get device file which operator upload to
 * server, like upload device configuration file, save device configuration file,
 * upload device firmware.
 */
@RestController("netasFileRestController")
@RequestMapping("/netas/file")
public class FileRestController extends FunctionController 
{

    /**
     * Size limit and chunk size, in bytes, used by createCMFile: content shorter than this is
     * saved as one CMFileData, while content of this length or longer is split into pieces of at
     * most this many bytes.
     */
    private static int MAX_CONTENT = 3000000;
    private static Log LOG = LogFactory.getLog(FileRestController.class); 
    /**
     * Retrieve all files of a category
     */
    @RequestMapping(value = "/{id}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<Response<CMFileWithVersion>> retrieveFileChild(@PathVariable("id") long id) {
        // Loads the category by id through a synchronous Retrieve_ById event and wraps each of its
        // files in a CMFileWithVersion. Only files of type 6 or 7 get a version, taken from their
        // first history; every file, with or without a version, is returned in one Response with
        // status 200.
        LOG.info("Fetching file with category id " + id);
        List<CMFileWithVersion> children = new ArrayList<>();
        CMCategory element = new CMCategory();
        element.setId(id);
        ConfigCategoryEvent event = null;
        try {
            // A failure to send or process the event becomes a 400, so the cast and getResult
            // below only run on a returned event.
            event = (ConfigCategoryEvent)this.sendSynchronousEvent(new ConfigCategoryEvent(element, ConfigCRUD.Retrieve_ById));
        } catch (Exception e) {
            LOG.error("cannot load file history by file Id: " + id);
            throw new NetasBadRequestException("cannot load file history by file Id: " + id);
        }
        element = (CMCategory) event.getResult();
        // Files are added in the order the category's collection yields them; an empty category
        // gives an empty list, not an error.
        for (CMFile ele : element.getFiles()) {
            CMFileWithVersion file = new CMFileWithVersion(ele);
            // Type 6 and 7 files take their version from the first history the collection yields;
            // the break stops after one, so a file with no histories keeps no version.
            if(ele.getType().intValue()==6 
                    || ele.getType().intValue()==7){
                for(CMFileHistory history: ele.getHistories()){
                    file.setVersion(history.getVersion());
                    break;
                }
            }
            children.add(file);
        }
        return new ResponseEntity<Response<CMFileWithVersion>>(new Response<CMFileWithVersion>(children), HttpStatus.OK);
    }
    
    /**
     * get CMFile model by file id
     * 
     * @param id
     * @return CMFile
     */
    private CMFile getFileById(Long id){
        // Sends a Retrieve event for a CMFile stub that carries only the id. Any exception is
        // logged and turned into null, so callers must test for null rather than catch.
        CMFile element = new CMFile();
        element.setId(id);
        ConfigFileEvent event = null;
        try{
            event = (ConfigFileEvent)this.sendSynchronousEvent(new ConfigFileEvent(element, ConfigCRUD.Retrieve));
            element = (CMFile) event.getResult();
            return element;
        }catch(Exception e){
            LOG.error("cannot load file by Id:" + id);
            return null;
        }
    }
    
    /**
     * Retrieve file history of configuration file and firmware file
     * 
     * @param id: file id
     * @return
     */
    @RequestMapping(value = "/history/{id}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<Response<CMFileHistory>> retrieveFileHistory(@PathVariable("id") long id) {

        // Copies every history of the file into the response list; when getFileById returns null
        // the request ends with a 400 instead of an empty list.
        LOG.info("Fetching file history with file id " + id);
        List<CMFileHistory> children = new ArrayList<CMFileHistory>();
        CMFile element = this.getFileById(id);
        if(element!=null){
            for(CMFileHistory ele: element.getHistories()){
                children.add(ele);
            }
        }else{
            throw new NetasBadRequestException("error history");
        }
        return new ResponseEntity<Response<CMFileHistory>>(new Response<CMFileHistory>(children), HttpStatus.OK);
    }

    /**
     * Download device current configuration file and upload to server as a
     * configuration file
     * 
     * @param ip
     *            : device IP
     * @param args
     *            {"type":"","file":""}
     * @return ResponseEntity<Void>
     */
    @RequestMapping(value = "/configFile/download/{deviceIp:.+}", method = RequestMethod.PUT)
    public ResponseEntity<Void> downloadDeviceConfigFile(@PathVariable("deviceIp") String ip,
            @RequestBody Map<String, String> args) {

        // The IP check runs first, so a malformed address is rejected before the token or the
        // request body is read.
        if (!IPUtil.isValidIP(ip)) {
            LOG.warn("cannot download device configuration from device: " + ip + ", because ip invalid");
            throw new NetasBadRequestException(
                    "cannot download device configuration from device: " + ip + ", because ip invalid");
        }
        // the user info is contained in the header
        long userId = 0;
        try{
            // The token is read from the request field inherited from FunctionController; any
            // failure in this lookup falls into the catch below.
            userId = this.jwtTokenUtil.getUserByHeader(request).getId();
        }catch(Exception e){
            //if cannot get user info, then fall back to the default user id
            userId = 4;
        }
        // Both initial values are replaced on success. A missing "type" or "file" key passes null
        // to the parser, which throws NumberFormatException, so missing and non-numeric values
        // both give the same 400.
        int type = 3;
        long fileId = 0;
        try {
            type = Integer.parseInt(args.get("type"));
            fileId = Long.parseLong(args.get("file"));
        } catch (NumberFormatException e) {
            LOG.warn(
                    "cannot download device configuration from device: " + ip + ", because parameter error");
            throw new NetasBadRequestException(
                    "cannot download device configuration from device: " + ip + ", because parameter error");
        }
        // Only types 1, 2 and 3 are accepted; for example 0 or 4 is rejected with a 400 before any
        // event is sent.
        if(type>3 || type<1){
            LOG.warn("cannot download device configuration from device: " + ip + ", because file type error");
            throw new NetasBadRequestException(
                    "cannot download device configuration from device: " + ip + ", because file type error");
        }
        // The CMFile carries only the id from the body; the event handler is given that stub with
        // the device IP, type and user id.
        CMFile element = new CMFile(fileId);
        PullDeviceConfigEvent pullEvent = null;
        try{
            pullEvent = new PullDeviceConfigEvent(ip, element, type, userId);
            // Sent synchronously, so the request waits for the pull to be handled; the returned
            // event is not inspected, and only a thrown exception turns into a 400.
            pullEvent = (PullDeviceConfigEvent)this.sendSynchronousEvent(pullEvent);
        }catch(Exception e){
            LOG.error("cannot download device configuration from device: " + ip);
            throw new NetasBadRequestException("cannot download device configuration from device: " + ip);
        }
        return new ResponseEntity<Void>(HttpStatus.OK);
    }

    /**
     * Download device firmware as a firmware file
     * 
     * @param ip
     *            : device IP
     * @param args
     *            : {"file":""}
     * @return ResponseEntity<Void>
     */
    @RequestMapping(value = "/firmware/download/{deviceIp:.+}", method = RequestMethod.PUT)
    public ResponseEntity<Void> downloadDeviceFirmware(@PathVariable("deviceIp") String ip,
            @RequestBody Map<String, String> args) {

        // Validates input the same way as the configuration download, but the event is sent
        // asynchronously, so the 200 means the pull was dispatched, not that the firmware arrived.
        if (!IPUtil.isValidIP(ip)) {
            LOG.warn("cannot download device firmware from device: " + ip + ", because ip invalid");
            throw new NetasBadRequestException(
                    "cannot download device firmware from device: " + ip + ", because ip invalid");
        }
        
        // the user info is contained in the header
        long userId = 0;
        try{
            userId = this.jwtTokenUtil.getUserByHeader(request).getId();
        }catch(Exception e){
            //if cannot get user info, then fall back to the default user id
            userId = 4;
        }
        long fileId = 0;
        try {
            // As in the configuration download, a missing "file" key parses null and throws
            // NumberFormatException, which becomes a 400.
            fileId = Long.parseLong(args.get("file"));
        } catch (NumberFormatException e) {
            LOG.warn("cannot download device firmware from device: " + ip + ", because parameter error");
            throw new NetasBadRequestException(
                    "cannot download device firmware from device: " + ip + ", because parameter error");
        }

        CMFile element = new CMFile(fileId);
        try {
            // Only an exception thrown while dispatching reaches this catch; a failure during the
            // later pull is not reported in this response.
            this.sendAsynchronousEvent(new PullDeviceFirmwareEvent(ip, element, userId));
        }catch (Exception e) {
            LOG.error(
                    "cannot download device firmware from device: " + ip);
            throw new NetasBadRequestException(
                    "cannot download device firmware from device: " + ip);
        }
        return new ResponseEntity<Void>(HttpStatus.OK);
    }

    /**
     * get file content include configuration file and firmware file
     * 
     * @param id:
     *            file history id
     * @param httpResponse:
     * @return
     */
    @RequestMapping(value = "/export/{id}", method = RequestMethod.GET)
    public void getHistoryContent(@PathVariable("id") long id, HttpServletResponse httpResponse)
    {
        // Streams the raw bytes of one history, found by history id, as application/octet-stream
        // instead of a JSON Response.
        CMFileHistory element = new CMFileHistory(id);
        try {
            ConfigFileHistoryEvent response = (ConfigFileHistoryEvent)this.sendSynchronousEvent(new ConfigFileHistoryEvent(element, ConfigCRUD.Retrieve));
            // An exception attached to the returned event is turned into a throw so that it is
            // handled by the same catch as a failure to send.
            if(response.getException()!=null){
                throw new Exception();
            }else{
                element = (CMFileHistory) response.getResult();
            }
        } catch (Exception e) {
            try{
                // sendError writes the 400 itself; an IOException from it is ignored because no
                // other channel is left to report it, and the return stops the body from being
                // written.
                httpResponse.sendError(HttpStatus.BAD_REQUEST.value());
            }catch(IOException e1){
            }
            LOG.error("cannot load file content by history Id: " + id);
            return;
        }
        try {
            // The content type must be set before the output stream is written; flushBuffer then
            // commits status, headers and body to the client.
            httpResponse.setContentType(MediaType.APPLICATION_OCTET_STREAM_VALUE);
            InputStream is = new ByteArrayInputStream(element.getContents());
            IOUtils.copy(is, httpResponse.getOutputStream());
            httpResponse.flushBuffer();
        } catch (IOException e) {
            LOG.error("cannot write file content");
            // A write failure after the stream has been opened cannot become a clean 400 any more,
            // so it is rethrown unchecked.
            throw new RuntimeException("IOError writing file to output stream");
        }
    }
    
    /**
     * upload configuration file to device
     * 
     * @param ip
     * @param userId
     * @param fileId
     * @param fileType
     * @param fileName
     * @param reboot
     * @return
     */
    private boolean uploadDeviceConfigFile(String ip, Long userId, Long fileId, int fileType, String fileName, boolean reboot){
        // Returns a flag instead of throwing so that each caller chooses its own status for a
        // failed push (both current callers answer 503).
        PushDeviceConfigEvent pushEvent = null;
        try{
            // The id passed in is used as a CMFileHistory id, so the push refers to one stored
            // version rather than to a file.
            CMFileHistory element = new CMFileHistory(fileId);
            int options = fileType;
            // The reboot request is folded into the option bits: for example fileType 2 with
            // reboot true gives 2|4 = 6, and fileType 1 without reboot stays 1.
            options = reboot?options|4:options;
            pushEvent = new PushDeviceConfigEvent(ip, element, options, fileName);
            pushEvent.setUserId(userId);
            // The call is synchronous, so true means the event handler returned without throwing;
            // the returned event's own result is not read.
            pushEvent = (PushDeviceConfigEvent)this.sendSynchronousEvent(pushEvent);
            return true;
        }catch(Exception e){
            LOG.error("cannot upload device configuration to device: " + ip, e);
            return false;
        }
    }
    /**
     * upload running configuration file to device
     * 
     * @param ip
     * @param args
     * @return
     */
    @RequestMapping(value = "/runningConfig/upload/{deviceIp:.+}", method = RequestMethod.PUT)
    public ResponseEntity<Void> uploadDeviceRunningConfig(@PathVariable("deviceIp") String ip,
            @RequestBody Map<String, String> args) {

        // Pushes one stored version to the device with fileType 1, the fixed name "Running-config"
        // and no reboot, so the options value sent is 1.
        if (!IPUtil.isValidIP(ip)) {
            LOG.warn("cannot upload device running configuration to device: " + ip + ", because ip invalid");
            throw new NetasBadRequestException("cannot upload device running configuration to device: " + ip + ", because ip invalid");
        }
        
        // the user info is contained in the header
        long userId = 0;
        try{
            userId = this.jwtTokenUtil.getUserByHeader(request).getId();
        }catch(Exception e){
            //if cannot get user info, then fall back to the default user id
            userId = 4;
        }
        long fileId = 0;
        try {
            // A missing or non-numeric "file" value throws NumberFormatException, which is
            // answered with a 400 before any push is attempted.
            fileId = Long.parseLong(args.get("file"));
        } catch (NumberFormatException e) {
            LOG.warn("cannot upload device running configuration to device: " + ip + ", because parameter invalid");
            throw new NetasBadRequestException("cannot upload device running configuration to device: " + ip + ", because parameter invalid");
        }
        
        // A failed push is answered with 503 rather than the 400 used for bad input, which lets a
        // client tell the two apart.
        if(uploadDeviceConfigFile(ip, userId, fileId, 1, "Running-config", false)){
            return new ResponseEntity<Void>(HttpStatus.OK);
        }else{
            LOG.error("cannot upload device running configuration to device: " + ip);
            return new ResponseEntity<Void>(HttpStatus.SERVICE_UNAVAILABLE);
        }
    }
    
    /**
     * upload start-up configuration file to device
     * 
     * @param ip
     * @param args
     * @return
     */
    @RequestMapping(value = "/startupConfig/upload/{deviceIp:.+}", method = RequestMethod.PUT)
    public ResponseEntity<Void> uploadDeviceStartupConfig(@PathVariable("deviceIp") String ip,
            @RequestBody Map<String, String> args) {

        // Pushes one stored version to the device with fileType 2, using the name and reboot
        // choice taken from the body.
        if (!IPUtil.isValidIP(ip)) {
            LOG.warn("cannot upload device start configuration to device: " + ip + ", because ip invalid");
            throw new NetasBadRequestException("cannot upload device start configuration to device: " + ip + ", because ip invalid");
        }
        
        // the user info is contained in the header
        long userId = 0;
        try{
            userId = this.jwtTokenUtil.getUserByHeader(request).getId();
        }catch(Exception e){
            //if cannot get user info, then fall back to the default user id
            userId = 4;
        }
        long fileId = 0;
        String fileName = "";
        // The initial true is always replaced: parseBoolean returns true only for the text "true"
        // in any case and false for everything else, including a missing key, so a body without
        // "reboot" means no reboot.
        boolean reboot = true;
        try {
            fileId = Long.parseLong(args.get("file"));
            // A missing "name" key leaves fileName null, which is passed on to the event as is.
            fileName = args.get("name");
            reboot = Boolean.parseBoolean(args.get("reboot"));
        } catch (NumberFormatException e) {
            LOG.warn("cannot upload device start configuration to device: " + ip + ", because parameter invalid");
            throw new NetasBadRequestException("cannot upload device start configuration to device: " + ip + ", because parameter invalid");
        }
       
        // The options value sent is 2, or 6 when a reboot was requested.
        if(uploadDeviceConfigFile(ip, userId, fileId, 2, fileName, reboot)){
            return new ResponseEntity<Void>(HttpStatus.OK);
        }else{
            LOG.error("cannot upload device start configuration to device: " + ip);
            return new ResponseEntity<Void>(HttpStatus.SERVICE_UNAVAILABLE);
        }
    }
    
    /**
     * upload configuration file or firmware image to server
     * 
     * @param file
     * @param request
     * @return
     */
    @RequestMapping(method = RequestMethod.POST)
    public ResponseEntity<Response<String>> uploadFile(@RequestParam("file") MultipartFile file, HttpServletRequest request) {
        // Stores an uploaded multipart file as a new CMFile. The form field "type" is a category
        // id, and it also chooses the stored file type: 2 gives 6, 4 gives 7, 3 gives 8.
        if (!file.isEmpty()) {
            String version = request.getParameter("version");
            String details = request.getParameter("details");
            String vendor = request.getParameter("vendor");
            Long rootId = 0l;
            Integer type = 0;
            try{
                rootId = Long.parseLong(request.getParameter("type"));
                if(rootId.longValue() == 2L){
                    type = 6;
                } else if(rootId.longValue() == 4L){
                    type = 7;
                } else if(rootId.longValue() == 3L){
                    type = 8;
                } else {
                    // Any other category id is treated like unparsable text, so both reach the
                    // same catch and give one 400 response.
                    throw new NumberFormatException();
                }
            }catch(NumberFormatException e){
                LOG.error("cannot load file " + file.getOriginalFilename() + ", because paramter error");
                throw new NetasBadRequestException("cannot load file " + file.getOriginalFilename() + ", because paramter error");
            }
            try{
                // getBytes loads the whole upload into memory before storage begins; the
                // CMCategory built from rootId becomes the parent of the new file.
                this.createCMFile(new CMCategory(rootId), file.getOriginalFilename(), type, version, details, vendor, file.getBytes());
                return new ResponseEntity<Response<String>>(HttpStatus.OK);
            } catch (Exception e) {
                LOG.error("cannot load file " + file.getOriginalFilename());
                // Every failure inside createCMFile, including the rollback cases, reaches the
                // client as a 400 carrying that exception's message.
                throw new NetasBadRequestException(e.getMessage());
            }
        } else { 
            // An empty upload is rejected before any parameter is read or any event is sent.
            throw new NetasBadRequestException("no content");
        }
    }
    
    /**
     * create CMFile model
     * 
     * @param parent
     * @param name
     * @param type
     * @param version
     * @param details
     * @param vendor
     * @param content
     * @throws Exception
     */
    private void createCMFile(IConfElement parent, String name, 
            Integer type, String version, String details, String vendor, byte[] content) throws Exception{
        // Builds the CMFile from the given fields and creates it through a synchronous Create
        // event, keeping the returned object because it is the one the history must point to.
        CMFile file = new CMFile();
        file.setName(name);
        file.setType(type);
        file.setDetails(details);
        file.setVendor(vendor);
        file.setParent(parent);
        try{
            ConfigFileEvent response = (ConfigFileEvent)this.sendSynchronousEvent(new ConfigFileEvent(file, ConfigCRUD.Create));
            // An exception attached to the response is rethrown so that the catch logs it and
            // replaces it with a new Exception, the only failure this step reports.
            if(response.getException()==null){
                file = (CMFile)response.getResult();
            }else{
                throw response.getException();
            }
        }catch(Exception e){
            LOG.error("cannot create CMFile '" + name + "'");
            throw new Exception();
        }
        // The history is created only after the file exists; if that fails, the newly created file
        // is deleted before giving up, so no file is left behind without a history.
        CMFileHistory newHistory = this.addCMFileHistory(file, version);
        if(newHistory==null){
            this.deleteFile(file);
            throw new Exception();
        }
        // Content strictly shorter than MAX_CONTENT goes in one CMFileData; content of exactly
        // 3,000,000 bytes takes the loop below with a single iteration.
        if(content.length<MAX_CONTENT){
            CMFileData data = new CMFileData();
            data.setHistory(newHistory);
            data.setContent(content);
            try{
                if(!this.saveFileContent(data)){
                    // A false result is turned into the same exception as a thrown failure, so
                    // both paths delete the file through one catch.
                    throw new ConfModelException("could not save file content");
                }
            }catch(ConfModelException e){
                this.deleteFile(file);
                LOG.error("cannot save file: '" + name + "' content");
                throw new Exception();
            }
        }else{
            // Counts the chunks by rounding up: 7,000,000 bytes gives 2 full chunks plus 1 for the
            // remainder, so 3; 6,000,000 bytes divides evenly and gives 2.
            int times = content.length/MAX_CONTENT;
            times = times + ((content.length%MAX_CONTENT==0)?0:1);
            ByteArrayInputStream bytes = new ByteArrayInputStream(content);
            try{
                for(int i=0; i<times; i++){
                    // Because the count is rounded up exactly, every call in the loop finds unread
                    // bytes; in the 7,000,000 byte example the pieces are 3,000,000, 3,000,000 and
                    // 1,000,000 bytes.
                    byte[] chunk = this.getNextContent(bytes, MAX_CONTENT);
                    CMFileData data = new CMFileData();
                    data.setContent(chunk);
                    // Every chunk is linked to the same history, so the pieces are stored as
                    // separate CMFileData rows under one version.
                    data.setHistory(newHistory);
                    // Chunks are saved one at a time in stream order; the first false result or
                    // exception stops the loop and leads to the rollback below.
                    if(!this.saveFileContent(data)){
                        throw new ConfModelException("could not save file content");
                    }
                    try{
                        // Pauses one second after each chunk, the last one included, so a 3-chunk
                        // upload keeps the request open for at least 3 seconds; an interrupt only
                        // shortens that pause.
                        Thread.sleep(1*1000);
                    }catch(InterruptedException e){
                    }
                }
            }catch(ConfModelException e){
                // The rollback deletes the CMFile; the history and any chunks already saved are
                // not removed by name here.
                this.deleteFile(file);
                LOG.error("cannot save file: '" + name + "' content");
                throw new Exception();
            }finally{
                if (bytes != null){
                    bytes.close();
                }
            }
        }
    }
    
    /**
     * delete file
     * 
     * @param file
     */
    private void deleteFile(CMFile file){
        // Deletes a single file through a synchronous Delete event. A failure is only logged, so
        // the callers' rollback paths still go on to throw their own exception.
        try {
            this.sendSynchronousEvent(new ConfigFileEvent(file, ConfigCRUD.Delete));
        } catch (Exception e) {
            LOG.error("cannot delete file: " + file.getName());
        }
    }
    
    /**
     * create new CMFileHistory model
     * 
     * @param parent
     * @param version
     * @return
     */
    private CMFileHistory addCMFileHistory(CMFile parent, String version){
        // Creates the first version record of a newly created file. The user id comes from the
        // token, with the same fallback user id used by the request handlers.
        CMFileHistory history = new CMFileHistory();
        try{
            history.setUserId(this.jwtTokenUtil.getUserByHeader(request).getId());
        }catch(Exception e){
            history.setUserId(4l);
        }
        history.setFile(parent);
        // Records the creation time together with the fixed flag, reversion and baseline values
        // that every new upload history receives here.
        history.setDate(Calendar.getInstance().getTime());
        history.setVersion(version);
        history.setFlag(65536);
        history.setReversion(1);
        history.setBaseline();
        ConfigFileHistoryEvent response = null;
        try{
            response = (ConfigFileHistoryEvent)this.sendSynchronousEvent(new ConfigFileHistoryEvent(history, ConfigCRUD.Create));
            // Returns the history object produced by the Create event, not the local one; null on
            // failure tells createCMFile to roll back the file.
            return (CMFileHistory) response.getResult();
        }catch(Exception e){
            LOG.error("cannot create file '" + parent.getName() + "' history");
            return null;
        }
    }
    
    /**
     * get next file content
     * 
     * @param bytes
     * @param maxContent
     * @return
     */
    private byte[] getNextContent(ByteArrayInputStream bytes, int maxContent){
        // Reads up to maxContent bytes from the stream. A full read returns the buffer as is; a
        // shorter read is copied into an array of exactly the bytes read, so the last piece
        // carries no zero padding (a 1,000,000 byte remainder gives a 1,000,000 byte array).
        byte[] result = new byte[maxContent];
        int length = bytes.read(result, 0, maxContent);
        if(length == maxContent){
            return result;
        }else{
            byte[] trimmed = new byte[length];
            System.arraycopy(result, 0, trimmed, 0, length );
            return trimmed;
        }
    }
    
    /**
     * save file content
     * 
     * @param data
     * @return
     * @throws ConfModelException
     */
    private boolean saveFileContent(CMFileData data) throws ConfModelException{
        try{
            // The event result is turned into text and then parsed, so only a result whose text is
            // "true" in any case gives true; a null result becomes "null" and so false.
            SaveContentPartEvent event = (SaveContentPartEvent)this.sendSynchronousEvent(new SaveContentPartEvent(data));
            return Boolean.valueOf(String.valueOf((Object) event.getResult()));
        }catch(Exception e){
             // Any failure is rethrown as ConfModelException with the cause's message appended,
             // which is the exception type createCMFile catches to start its rollback.
             throw new ConfModelException("could not upload firmware  contents to server." + e.getMessage());
        }
    }
    
    /**
     * Upload a file to device
     * schedule task
     * 
     * @param task
     * @return
     */
    @RequestMapping(value = "/scheduleUpload", method = RequestMethod.POST)
    public ResponseEntity<Void> uploadFileToDevice(@RequestBody ScheduleUploadTask task) {
        // A task needs at least one target device or group; when both lists are empty the request
        // is rejected with a 400 carrying no message.
        if(task.getScheduleDevices().isEmpty() && task.getScheduleGroups().isEmpty()){
            throw new NetasBadRequestException();
        }
        // The user id is taken from the token without a fallback, so an exception from this lookup
        // is not converted into a 400 by this handler.
        task.setUser(this.jwtTokenUtil.getUserByHeader(request).getId());
        try {
            // Adds the task through ADD_SCHEDULE; the returned event is not inspected, so only a
            // thrown exception reports failure.
            this.sendSynchronousEvent(new ScheduleUploadDeviceFileEvent(ScheduleUploadDeviceFileEnum.ADD_SCHEDULE, task));
        } catch (Exception e) {
            throw new NetasBadRequestException("server internal error");
        }
        return new ResponseEntity<Void>(HttpStatus.OK);
    }
    
    /**
     * save as CMFile model
     * 
     * @param historyId
     * @param args
     * @return
     */
    @RequestMapping(value = "/saveAsTemplate/{id}", method = RequestMethod.PUT)
    public ResponseEntity<Void> saveAsTemplate(@PathVariable("id") long historyId, @RequestBody Map<String, String> args){
        // Copies one stored version, found by history id, into a new template file. The history
        // must load first, since the SaveAsTemplateEvent receives the loaded object.
        CMFileHistory history = new CMFileHistory(historyId);
        try{
            ConfigFileHistoryEvent response = (ConfigFileHistoryEvent)this.sendSynchronousEvent(new ConfigFileHistoryEvent(history, ConfigCRUD.Retrieve));
            if(response.getException()!=null){
                throw response.getException();
            }else{
                history = (CMFileHistory) response.getResult(); 
            }
        }catch(Exception e){
            LOG.warn("cannot load file history by Id: " + historyId, e);
            throw new NetasBadRequestException("cannot load file history by Id: " + historyId);
        }
        // The new file takes its name from the body; a missing "name" key leaves it null.
        String name = args.get("name");
        CMFile file = new CMFile();
        file.setName(name);
        // The template is stored with type 6 under category 2, the same pair that uploadFile uses
        // for category id 2, with empty details and vendor.
        file.setType(6);
        file.setDetails("");
        file.setVendor("");
        file.setParent(new CMCategory(2L));
        try {
            // An exception attached to the response is rethrown so that both failure paths end in
            // the same 500 response.
            SaveAsTemplateEvent response = (SaveAsTemplateEvent)this.sendSynchronousEvent(new SaveAsTemplateEvent(file, history, 1L));
            if(response.getException()!=null){
                throw response.getException();
            }
        } catch (Exception e) {
            LOG.error("could not save as template" + name, e);
            return new ResponseEntity<Void>(HttpStatus.INTERNAL_SERVER_ERROR);
        }
        // Success is answered with 204 and no body.
        return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
    }
    
    /**
     * delete CMFiles by file ids
     * 
     * @param idStr
     * @return
     */
    @RequestMapping(value = "/{id}", method = RequestMethod.DELETE)
    public ResponseEntity<Void> deleteFile(@PathVariable("id") String idStr) {
        // Deletes one or more files given as ids separated by ";", for example "12;15". Each id is
        // looked up first; ids whose lookup fails are skipped, and if none are found the request
        // ends with a 400 carrying an empty message.
        String []idList = idStr.split(";");
        List<CMFile> fileList = new ArrayList<CMFile>();
        CMFile element = null;
        for(String id: idList){
            // A piece that is not a number makes parseLong throw NumberFormatException, which is
            // not caught by this handler.
            element = this.getFileById(Long.parseLong(id));
            if(element!=null){
                fileList.add(element);
            }
        }
        // The event carries no single element; the files to delete travel in the list attached
        // below, and all of them are deleted through one event.
        ConfigFileEvent event = new ConfigFileEvent(null, ConfigCRUD.Delete);
        if(fileList.size()==0){
            throw new NetasBadRequestException("");
        }
        event.setFileList(fileList);
        ConfigFileEvent response;
        try {
            response = (ConfigFileEvent)this.sendSynchronousEvent(event);
            if(response.getException()!=null){
                throw response.getException();
            }
        } catch (Exception e) {
            LOG.error("cannot delete files", e);
            throw new NetasBadRequestException("cannot delete files");
        }
        return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
    }
    
    /**
     * delete CMFile histories by history ids
     * 
     * @param idStr
     * @return
     */
    @RequestMapping(value = "/history/{id}", method = RequestMethod.DELETE)
    public ResponseEntity<Void> deleteHistory(@PathVariable("id") String idStr) {
        // Deletes histories given as ids separated by ";". Unlike file deletion, no lookup happens
        // first: each id becomes a stub, and whether an unknown id fails is up to the event
        // handler's reported exception.
        String []idList = idStr.split(";");
        ConfigFileHistoryEvent event = new ConfigFileHistoryEvent(null, ConfigCRUD.Delete);
        List<CMFileHistory> historyList = new ArrayList<CMFileHistory>();
        CMFileHistory element = null;
        for(String id: idList){
            element = new CMFileHistory(Long.parseLong(id));
            historyList.add(element);
        }
        event.setHistoryList(historyList);
        ConfigFileHistoryEvent response;
        try {
            response = (ConfigFileHistoryEvent)this.sendSynchronousEvent(event);
            if(response.getException()!=null){
                throw response.getException();
            }
        } catch (Exception e) {
            LOG.error("cannot delete file histories");
            throw new NetasBadRequestException("cannot delete file histories");
        }
        return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
    }
    
    /**
     * get all schedule upload tasks
     * 
     * @return
     */
    @SuppressWarnings("unchecked")
    private List<ScheduleUploadTask> getAllEntries(){
        // Loads every scheduled upload task through GET_ALL_SCHEDULE. On any failure it returns an
        // empty list, so callers treat an unreachable store the same as having no tasks.
        List<ScheduleUploadTask> list = null;
        try{
            ScheduleUploadDeviceFileEvent response = (ScheduleUploadDeviceFileEvent)this.sendSynchronousEvent(
                    new ScheduleUploadDeviceFileEvent(ScheduleUploadDeviceFileEnum.GET_ALL_SCHEDULE, null));
            list = (List<ScheduleUploadTask>) response.getResult();
        }catch(Exception e){
            LOG.warn("cannot load all schedule upload task");
            list = new ArrayList<ScheduleUploadTask>(1);
        }
        return list;
    }
    
    /**
     * get all schedule upload tasks
     * 
     * @return
     */
    @RequestMapping(value = "/scheduleUpload", method = RequestMethod.GET)
    public ResponseEntity<Response<ScheduleUploadTask>> queryScheduleUploadTasks() {
        // Returns all tasks in one Response with no paging or filtering; a failed load yields an
        // empty list with status 200.
        List<ScheduleUploadTask> list = this.getAllEntries();
        return new ResponseEntity<Response<ScheduleUploadTask>>(new Response<ScheduleUploadTask>(list), HttpStatus.OK);
    }
    
    /**
     * modify schedule upload task content
     * 
     * @param id
     * @param task
     * @return
     */
    @RequestMapping(value = "/scheduleUpload/{id}", method = RequestMethod.PUT)
    public ResponseEntity<Void> modifyScheduleUploadTask(@PathVariable("id") long id, @RequestBody ScheduleUploadTask task){
        // Checks that the task exists by scanning all loaded tasks for the id; if the list cannot
        // be loaded it is empty, and the request ends with a 400.
        boolean exist = false;
        List<ScheduleUploadTask> list = this.getAllEntries();
        for(ScheduleUploadTask tmpTask: list){
            if(tmpTask.getId().longValue()==id){
                exist = true;
                break;
            }
        }
        if(!exist){
            LOG.warn("cannot get raw schedule upload task");
            throw new NetasBadRequestException("cannot get raw schedule upload task");
        }
        // The id from the path overwrites any id in the body, so the body cannot direct the change
        // at a different task.
        task.setId(id);
        try{
            // Sends MODIFY_SCHEDULE; an exception reported in the returned event is rethrown so
            // that it produces the same 400 as a failure to send.
            ScheduleUploadDeviceFileEvent response = (ScheduleUploadDeviceFileEvent)this.sendSynchronousEvent(
                    new ScheduleUploadDeviceFileEvent(ScheduleUploadDeviceFileEnum.MODIFY_SCHEDULE, task));
            if(response.getException()!=null){
                throw response.getException();
            }
        }catch(Exception e){
            LOG.warn("cannot change schedule upload task: " + task.getName());
            throw new NetasBadRequestException("cannot change schedule upload task: " + task.getName());
        }
        return new ResponseEntity<Void>(HttpStatus.OK);
    }
    
    /**
     * delete schedule upload task content
     * 
     * @param idStr
     * @return
     */
    @RequestMapping(value = "/scheduleUpload/{id}", method = RequestMethod.DELETE)
    public ResponseEntity<Void> deleteScheduleUploadTask(@PathVariable("id") String idStr) {
        // Deletes the tasks whose ids appear in the ";"-separated list. Each id is matched against
        // all loaded tasks; ids with no match are dropped, and if nothing matches the request ends
        // with a 400.
        List<ScheduleUploadTask> list = this.getAllEntries();
        String []idList = idStr.split(";");
        List<ScheduleUploadTask> taskList = new ArrayList<ScheduleUploadTask>();
        ScheduleUploadDeviceFileEvent event = new ScheduleUploadDeviceFileEvent(ScheduleUploadDeviceFileEnum.DELETE_SCHEDULE, null);
        for(String id: idList){
            for(ScheduleUploadTask task: list){
                // An id listed twice matches the same task twice: "5;5" puts task 5 in the list
                // two times.
                if(task.getId().longValue()==Long.parseLong(id)){
                    taskList.add(task);
                    break;
                }
            }
        }
        if(taskList.size()==0){
            LOG.warn("raw schedule upload not exist");
            throw new NetasBadRequestException("raw schedule upload not exist");
        }
        // All matched tasks go to the handler in one DELETE_SCHEDULE event rather than one event
        // per id.
        event.setParaList(taskList);
        try{
            ScheduleUploadDeviceFileEvent response = (ScheduleUploadDeviceFileEvent)this.sendSynchronousEvent(event);
            if(response.getException()!=null){
                throw response.getException();
            }
        }catch(Exception e){
            LOG.warn("cannot delete shedule upload tasks");
            throw new NetasBadRequestException("cannot delete shedule upload tasks");
        }
        return new ResponseEntity<Void>(HttpStatus.OK);
    }
    
    /**
     * get task by task id
     * 
     * @param id
     * @return
     */
    @RequestMapping(value = "/scheduleUpload/task/{id}", method = RequestMethod.GET)
    public ResponseEntity<Response<ScheduleTask>> queryTaskByTaskId(@PathVariable("id") Long id){
        ScheduleTask result = null;
        try{
            // Loads one task by id through GET_TASK_BY_ID; a reported exception and a failure to
            // send both end in the same 400.
            ScheduleUploadDeviceFileEvent response = (ScheduleUploadDeviceFileEvent)this.sendSynchronousEvent(
                    new ScheduleUploadDeviceFileEvent(ScheduleUploadDeviceFileEnum.GET_TASK_BY_ID, id));
            if(response.getException()!=null){
                throw response.getException();
            }
            result = (ScheduleTask)response.getResult();
        }catch(Exception e){
            LOG.warn("cannot load schedule task by id");
            throw new NetasBadRequestException("cannot load schedule task by id");
        }
        return new ResponseEntity<Response<ScheduleTask>>(new Response<ScheduleTask>(result), HttpStatus.OK);
    }
    
    /**
     * get all operation detail by task id
     * 
     * @param taskId
     * @return
     */
    @RequestMapping(value = "/scheduleUpload/task/status/{id}", method = RequestMethod.GET)
    public ResponseEntity<Response<ScheduleOperationDetail>> queryStatusByTaskId(@PathVariable("id") Long taskId){
        // Loads the operation details of one task as a Set, copies them into a list and sorts them
        // by id, since the Set gives no defined order.
        List<ScheduleOperationDetail> result = new ArrayList<ScheduleOperationDetail>();
        try{
            ScheduleUploadDeviceFileEvent response = (ScheduleUploadDeviceFileEvent)this.sendSynchronousEvent(
                    new ScheduleUploadDeviceFileEvent(ScheduleUploadDeviceFileEnum.GET_ALL_OPERATION_DETAIL_BY_SCHEDULE_ID, taskId));
            if(response.getException()!=null){
                throw response.getException();
            }
            @SuppressWarnings("unchecked")
            Set<ScheduleOperationDetail> set = (Set<ScheduleOperationDetail>)response.getResult();
            result.addAll(set);
        }catch(Exception e){
            LOG.warn("cannot load all operation detail by task id");
            throw new NetasBadRequestException("cannot load all operation detail by task id");
        }
        // Orders details by ascending id: for ids 7 and 3 the comparator returns 4, so the detail
        // with id 3 comes first.
        Collections.sort(result, new Comparator<ScheduleOperationDetail>() {
            @Override
            public int compare(ScheduleOperationDetail detail1, ScheduleOperationDetail detail2)
            {
                Long id1 = detail1.getId();
                Long id2 = detail2.getId();
                return (int)(id1-id2);
            }
        });
        return new ResponseEntity<Response<ScheduleOperationDetail>>(new Response<ScheduleOperationDetail>(result), HttpStatus.OK);
    }
    
    /**
     * Replaces the stored content of one version. The path value is used as a CMFileHistory id,
     * and the text under "content" in the body is turned into bytes with the platform default
     * charset.
     */
    @RequestMapping(value = "/update/{fileId:.+}", method = RequestMethod.PUT)
    public ResponseEntity<Void> uploadDeviceRunningConfig(@PathVariable("fileId") Long fileId,
            @RequestBody Map<String, String> argsMap) {
        // the user info is contained in the header
        long userId = 0;
        try{
            userId = this.jwtTokenUtil.getUserByHeader(request).getId();
        }catch(Exception e){
            //if cannot get user info, then fall back to the default user id
            userId = 4;
        }
        
        String  contentStr = argsMap.get("content");
        // A missing "content" key is rejected below, while an empty string is accepted and gives a
        // zero-length array.
        byte[] content = contentStr != null ? contentStr.getBytes() : null;
        
        if(content == null){
            throw new NetasBadRequestException("content null");
        }
       
        CMFileHistory element = new CMFileHistory(fileId);
        try{
            // The history is loaded first so that SaveContentEvent receives the full stored object
            // rather than an id-only stub; a failed load ends the request with a 400.
            ConfigFileHistoryEvent response = (ConfigFileHistoryEvent)this.sendSynchronousEvent(new ConfigFileHistoryEvent(element, ConfigCRUD.Retrieve));
            if(response.getException()!=null){
                throw new Exception();
            }else{
                element = (CMFileHistory) response.getResult();
            }
        }catch(Exception e){
            LOG.error("cannot load file content by history Id: " + fileId);
            throw new NetasBadRequestException("cannot load file content by history Id: " + fileId);
        }
       
        try {
            // The loaded history, the resolved user id and the new bytes are handed to the save
            // event together, and only an exception from it is reported as a failure.
            this.sendSynchronousEvent(new SaveContentEvent(element, userId, content, 0));
            return new ResponseEntity<Void>(HttpStatus.OK);
        } catch (Exception e) {
            LOG.error("could not save " + element.getName() + " file content", e);
            throw new NetasBadRequestException("could not save " + element.getName() + " file content");
        }
    }
    
    
    /**
     * Streams the bytes of the newest version of a file, found by file id through
     * Retrieve_Last_History, using the same error and write handling as the export by history id.
     */
    @RequestMapping(value = "/export/latest/{id}", method = RequestMethod.GET)
    public void getLatestHistoryContent(@PathVariable("id") long id, HttpServletResponse httpResponse){
        CMFile element = new CMFile(id);
        CMFileHistory history = null;
        try {
            ConfigFileEvent response = (ConfigFileEvent)this.sendSynchronousEvent(new ConfigFileEvent(element, ConfigCRUD.Retrieve_Last_History));
            if(response.getException()!=null){
                throw new Exception();
            }else{
                history = (CMFileHistory) response.getResult();
            }
        } catch (Exception e) {
            try{
                httpResponse.sendError(HttpStatus.BAD_REQUEST.value());
            }catch(IOException e1){
            }
            LOG.error("cannot load file content by history Id: " + id);
            return;
        }
        try {
            httpResponse.setContentType(MediaType.APPLICATION_OCTET_STREAM_VALUE);
            InputStream is = new ByteArrayInputStream(history.getContents());
            IOUtils.copy(is, httpResponse.getOutputStream());
            httpResponse.flushBuffer();
        } catch (IOException e) {
            LOG.error("cannot write file content");
            throw new RuntimeException("IOError writing file to output stream");
        }
    }
    
    /**
     * Overwrites the content of the newest version of a file, found by file id, with the text
     * under "content". No user id is resolved for this change.
     */
    @RequestMapping(value = "/update/script/{fileId:.+}", method = RequestMethod.PUT)
    public ResponseEntity<Void> uploadScript(@PathVariable("fileId") Long fileId,
            @RequestBody Map<String, String> argsMap) {
        String  contentStr = argsMap.get("content");
        byte[] content = contentStr != null ? contentStr.getBytes() : null;
        
        if(content == null){
            throw new NetasBadRequestException("content null");
        }
       
        CMFile element = new CMFile(fileId);
        CMFileHistory history = null;
        try{
            ConfigFileEvent response = (ConfigFileEvent)this.sendSynchronousEvent(new ConfigFileEvent(element, ConfigCRUD.Retrieve_Last_History));
            if(response.getException()!=null){
                throw new Exception();
            }else{
                history = (CMFileHistory) response.getResult();
            }
        }catch(Exception e){
            LOG.error("cannot load file content by history Id: " + fileId);
            throw new NetasBadRequestException("cannot load file content by history Id: " + fileId);
        }
       
        // A latest version with no stored content pieces is rejected, since there is no CMFileData
        // to overwrite.
        if(!history.getContentList().iterator().hasNext()){
            LOG.error("no file content in latest history of file Id: " + fileId);
            throw new NetasBadRequestException("no file content in latest history of file Id: " + fileId);
        }
        // Only the first piece the content list yields is replaced; any further pieces of the same
        // version are left as they were.
        CMFileData fileData = history.getContentList().iterator().next();
        if (null != fileData) {
            fileData.setContent(content);
        }
       
        try {
            // Saves the changed piece through the same SaveContentPartEvent used when uploads are
            // stored in chunks.
            this.sendSynchronousEvent(new SaveContentPartEvent(fileData));
            return new ResponseEntity<Void>(HttpStatus.OK);
        } catch (Exception e) {
            LOG.error("could not save " + element.getName() + " file content", e);
            // This path answers with BadRequestException, not the NetasBadRequestException used by
            // the other handlers.
            throw new BadRequestException("could not save " + element.getName() + " file content");
        }
    }
    
    
    /**
     * get files information which include firmware, template, script by pagination
     * @param type
     * @param queryTotalCountStr  
     * @param page
     * @param rowCount
     * @param orderColumnName
     * @param orderBy
     * @param searchColumn
     * @param searchKeywords
     * @return
     */
    @RequestMapping(value = "/{type}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}",
            method = RequestMethod.GET)
    public ResponseEntity<Response<CMFileWithVersion>> getFilesByPagination(
            @PathVariable("type") String type,
            @PathVariable("queryTotalCountStr") String queryTotalCountStr,
            @PathVariable("page") int page,
            @PathVariable("rowCount") int rowCount,
            @PathVariable("orderColumnName") String orderColumnName,
            @PathVariable("orderBy") String orderBy,
            @PathVariable("searchColumn") String searchColumn,
            @PathVariable("searchKeywords") String searchKeywords){
        // Checks the sort and search arguments against the FILE rules; a non-null result is an
        // error message and is returned to the client as a 400.
        String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.FILE, orderBy, orderColumnName, searchColumn, searchKeywords);
        if(verifyResult!=null){
            throw new NetasBadRequestException(verifyResult);
        }
        // Only the three file kinds are accepted; any other text, including other letter case, is
        // rejected before querying.
        if(!type.equals("firmware") && !type.equals("script") && !type.equals("template")){
            throw new NetasBadRequestException("wrong file type");
        }
        Response<CMFileWithVersion> response = null;
        List<CMFileWithVersion> list = new ArrayList<CMFileWithVersion>();
        try {
            // The segment has the form "<boolean>_<int>", for example "true_120" gives
            // queryTotalCount true and a cached count of 120; a value without "_" or with a
            // non-numeric count throws and ends in the 400 below.
            String[] condition = queryTotalCountStr.split("_");
            boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
            int totalCountCache = Integer.parseInt(condition[1]);
            
            GetFilesPaginationEvent event = new GetFilesPaginationEvent(queryTotalCount, totalCountCache, type, 
                    page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
            event = (GetFilesPaginationEvent) this.sendSynchronousEvent(event);
            @SuppressWarnings("unchecked")
            List<Object> templist = (List<Object>) event.getResult();
            
            // Each result row is an Object[] holding the CMFile at index 0 and its version at
            // index 1; a null version stays null in the wrapper.
            for (Object o : templist) {
                Object[] objectArray = (Object[]) o;
                CMFile cmfile = (CMFile) objectArray[0];
                
                String version = (objectArray[1]) != null ? objectArray[1].toString() : null;
                
                CMFileWithVersion fileInfo = new CMFileWithVersion(cmfile, version);
                list.add(fileInfo);
            }
            response = new Response<CMFileWithVersion>(list);
            // The sentinel search column "none" is reported as an empty string, and the total
            // count in the pagination block is the one the event returns, not the one sent in.
            Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy, searchColumn.equals("none")?"":searchColumn, searchKeywords,
                                                    event.getTotalCountCache());
            response.setPagination(pagination);
        } catch (Exception e) {
            LOG.error("Cannot get file information");
            throw new NetasBadRequestException("Cannot get file information");
        }
        return new ResponseEntity<Response<CMFileWithVersion>>(response, HttpStatus.OK);
    }
    
    /**
     * get files information which include firmware, template, script by pagination when search column or search keywords is empty
     * @param type
     * @param queryTotalCountStr
     * @param page
     * @param rowCount
     * @param orderColumnName
     * @param orderBy
     * @return
     */
    @RequestMapping(value = "/{type}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", 
            method = RequestMethod.GET)
    public ResponseEntity<Response<CMFileWithVersion>> getFilesByPaginationWithoutSearch(
            @PathVariable("type") String type,
            @PathVariable("queryTotalCountStr") String queryTotalCountStr,
            @PathVariable("page") int page,
            @PathVariable("rowCount") int rowCount,
            @PathVariable("orderColumnName") String orderColumnName,
            @PathVariable("orderBy") String orderBy){
        // Serves the same query without search arguments by passing "none" as the search column
        // and an empty keyword.
        return this.getFilesByPagination(type, queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
    }
    
    /**
     * get schedule tasks information which upload file to device by pagination
     * @param queryTotalCountStr
     * @param page
     * @param rowCount
     * @param orderColumnName
     * @param orderBy
     * @param searchColumn
     * @param searchKeywords
     * @return
     */
    @RequestMapping(value = "/schedule/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}",
            method = RequestMethod.GET)
    public ResponseEntity<Response<ScheduleUploadTask>> getScheduleFileTasksByPagination(
            @PathVariable("queryTotalCountStr") String queryTotalCountStr,
            @PathVariable("page") int page,
            @PathVariable("rowCount") int rowCount,
            @PathVariable("orderColumnName") String orderColumnName,
            @PathVariable("orderBy") String orderBy,
            @PathVariable("searchColumn") String searchColumn,
            @PathVariable("searchKeywords") String searchKeywords){
        // Checks the sort and search arguments against the SCHEDULE_FILE_UPLOAD rules before any
        // parsing; a non-null result becomes the 400 message.
        String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.SCHEDULE_FILE_UPLOAD, orderBy, orderColumnName, searchColumn, searchKeywords);
        if(verifyResult!=null){
            throw new NetasBadRequestException(verifyResult);
        }
       
        Response<ScheduleUploadTask> response = null;
        List<ScheduleUploadTask> list = null;
        try {
            // Parses the "<boolean>_<int>" total count segment in the same way as the file query;
            // a malformed value ends in the 400 below.
            String[] condition = queryTotalCountStr.split("_");
            boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
            int totalCountCache = Integer.parseInt(condition[1]);
            // Underscores are turned into dots after validation, so "task_name" becomes
            // "task.name"; the query and the pagination block both receive the dotted names.
            orderColumnName = orderColumnName.replace("_", ".");
            searchColumn = searchColumn.replace("_", ".");
            
            GetScheduleFileTasksPaginationEvent event = new GetScheduleFileTasksPaginationEvent(queryTotalCount, 
                    totalCountCache, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords);
            event = (GetScheduleFileTasksPaginationEvent) this.sendSynchronousEvent(event);
            
            // The event result is cast to the task list type without a check, so rows of another
            // type would only fail when they are read later.
            list = (List<ScheduleUploadTask>) event.getResult();
           
            response = new Response<ScheduleUploadTask>(list);
            Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy, searchColumn.equals("none")?"":searchColumn, searchKeywords,
                                                    event.getTotalCountCache());
            response.setPagination(pagination);
        } catch (Exception e) {
            LOG.error("Cannot get schedule file task information");
            throw new NetasBadRequestException("Cannot get schedule file task information");
        }
        return new ResponseEntity<Response<ScheduleUploadTask>>(response, HttpStatus.OK);
    }
    
    /**
     * get schedule tasks information which upload file to device by pagination,
     * when search column or search keywords is empty
     * @param queryTotalCountStr
     * @param page
     * @param rowCount
     * @param orderColumnName
     * @param orderBy
     * @return
     */
    @RequestMapping(value = "/schedule/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}",
            method = RequestMethod.GET)
    public ResponseEntity<Response<ScheduleUploadTask>> getScheduleFileTasksByPaginationWithoutSearch(
            @PathVariable("queryTotalCountStr") String queryTotalCountStr,
            @PathVariable("page") int page,
            @PathVariable("rowCount") int rowCount,
            @PathVariable("orderColumnName") String orderColumnName,
            @PathVariable("orderBy") String orderBy){
        // Serves the schedule query without search arguments by passing "none" and an empty
        // keyword.
        return this.getScheduleFileTasksByPagination(queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
    }
    
    /**
     * get file history by pagination which including history info and upload status
     * @param deviceId
     * @param type
     * @param queryTotalCountStr
     * @param page
     * @param rowCount
     * @param orderColumnName
     * @param orderBy
     * @param searchColumn
     * @param searchKeywords
     * @return
     */
    @RequestMapping(value = "/history/{deviceId}/{type}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}",
            method = RequestMethod.GET)
    public ResponseEntity<Response<CMFileHistory>> getFileHistoryByPagination(
            @PathVariable("deviceId") long deviceId,
            @PathVariable("type") String type,
            @PathVariable("queryTotalCountStr") String queryTotalCountStr,
            @PathVariable("page") int page,
            @PathVariable("rowCount") int rowCount,
            @PathVariable("orderColumnName") String orderColumnName,
            @PathVariable("orderBy") String orderBy,
            @PathVariable("searchColumn") String searchColumn,
            @PathVariable("searchKeywords") String searchKeywords){
        // Validates against the CONFIG_UPLOAD_HISTORY rules first, then maps the type text to a
        // history type: startup gives 3, running 4, firmware 5, apimage 9, and anything else is a
        // 400.
        String verifyResult = ParameterVerifyUtil.checkParameters(ParameterEnum.CONFIG_UPLOAD_HISTORY, orderBy, orderColumnName, searchColumn, searchKeywords);
        if(verifyResult!=null){
            throw new NetasBadRequestException(verifyResult);
        }   
        int historyType = 0;
        if(type.equals("startup")){
            historyType = 3;
        }else if(type.equals("running")){
            historyType = 4;
        }else if(type.equals("firmware")){
            historyType = 5;
        }else if(type.equals("apimage")){
            historyType = 9;
        }else{
            throw new NetasBadRequestException("wrong history type");
        }
        
        Response<CMFileHistory> response = null;
        List<CMFileHistory> list = null;
        try {
            // Uses the same "<boolean>_<int>" count segment and underscore-to-dot rewriting as the
            // schedule query, for example "file_name" becomes "file.name".
            String[] condition = queryTotalCountStr.split("_");
            boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
            int totalCountCache = Integer.parseInt(condition[1]);
            orderColumnName = orderColumnName.replace("_", ".");
            searchColumn = searchColumn.replace("_", ".");
            
            ConfigPaginationActionEnum action = ConfigPaginationActionEnum.GET_UPLOAD_HISTORY;
            // Sends GET_UPLOAD_HISTORY with the device id and mapped history type; the two null
            // arguments are passed as they are.
            GetConfigInfoWithActionPaginationEvent event = new GetConfigInfoWithActionPaginationEvent(action, queryTotalCount, 
                    totalCountCache, null, null, deviceId, page, rowCount, orderColumnName, orderBy, searchColumn, searchKeywords, historyType);
            event = (GetConfigInfoWithActionPaginationEvent) this.sendSynchronousEvent(event);
            
            list = (List<CMFileHistory>) event.getResult();
           
            response = new Response<CMFileHistory>(list);
            Pagination pagination = new Pagination(page, rowCount, orderColumnName, orderBy, searchColumn.equals("none")?"":searchColumn, searchKeywords,
                                                    event.getTotalCountCache());
            // The pagination block reports the dotted column names, with "none" shown as an empty
            // search column.
            response.setPagination(pagination);
        } catch (Exception e) {
            LOG.error("Cannot get file history information");
            throw new NetasBadRequestException("Cannot get file history information");
        }
        return new ResponseEntity<Response<CMFileHistory>>(response, HttpStatus.OK);
    }
    
    /**
     * get file history by pagination which including history info and upload status,
     * when search column or search keywords is empty
     * @param deviceId
     * @param type
     * @param queryTotalCountStr
     * @param page
     * @param rowCount
     * @param orderColumnName
     * @param orderBy
     * @return
     */
    @RequestMapping(value = "/history/{deviceId}/{type}/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}",
            method = RequestMethod.GET)
    public ResponseEntity<Response<CMFileHistory>> getFileHistoryByPaginationWithoutSearch(
            @PathVariable("deviceId") long deviceId,
            @PathVariable("type") String type,
            @PathVariable("queryTotalCountStr") String queryTotalCountStr,
            @PathVariable("page") int page,
            @PathVariable("rowCount") int rowCount,
            @PathVariable("orderColumnName") String orderColumnName,
            @PathVariable("orderBy") String orderBy){
        // Serves the history query without search arguments by passing "none" and an empty keyword
        // to the full handler.
        return this.getFileHistoryByPagination(deviceId, type, queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
    }
}
