/*
 * Exposes REST endpoints under /netas/config that turn HTTP requests into synchronous events, sent
 * through the inherited sendSynchronousEvent, and turn the replies or failures into HTTP responses
 * or Netas exceptions. Device reads go through readDeviceInfo and device writes through saveData,
 * and both return null or false instead of throwing. Fragments are created, read, updated and
 * deleted with AccessFragmentEvent, paged with GetFragmentPaginationEvent and applied to devices
 * or groups with ApplyFragmentEvent. Rebooting looks devices up by MAC through getDeviceByMAC,
 * sends access point reboots to the device's controller and builds the request for other devices
 * with generateRebootSelf. The only shared state is the logger and three static name sets that
 * limit which action names create and update accept.
 */
package com.galretra.netas;

import ae.galdetor.arena.common.CRUD;
import ae.galdetor.arena.common.SeriesMemberHandler;
import ae.galdetor.arena.common.dde.AbstractDeviceInfo;
import ae.galdetor.arena.common.dde.DDEConstants;
import ae.galdetor.arena.common.util.MACUtil;
import ae.galdetor.arena.common.util.StringUtil;
import ae.galdetor.arena.configurationManager.core.ConfModelException;
import ae.galdetor.arena.configurationManager.db.model.CMCategory;
import ae.galdetor.arena.configurationManager.enterprise.deviceInfo.accessController.ManualAttackInfo;
import ae.galdetor.arena.configurationManager.enterprise.deviceInfo.accessController.RfScanAPInfo;
import ae.galdetor.arena.configurationManager.event.element.ConfigCRUD;
import ae.galdetor.arena.configurationManager.event.element.ConfigCategoryEvent;
import ae.galdetor.arena.configurationManager.event.template.AccessFragmentEvent;
import ae.galdetor.arena.configurationManager.event.template.ApplyFragmentEvent;
import ae.galdetor.arena.networkManager.common.configurationManager.DeviceConfigurationConstants;
import ae.galdetor.arena.networkManager.common.event.configurationManager.ConfigureDeviceEvent;
import ae.galdetor.arena.networkManager.common.event.configurationManager.GetConfiguredDetailsEvent;
import ae.galdetor.arena.networkManager.common.event.discovery.GetDeviceByMacaddressEvent;
import ae.galdetor.arena.networkManager.common.event.pagination.GetFragmentPaginationEvent;
import ae.galdetor.arena.networkManager.db.model.Device;
import ae.galdetor.arena.networkManager.db.model.Fragment;
import ae.galdetor.arena.networkManager.db.model.FragmentAction;

import com.galretra.exception.NetasBadRequestException;
import com.galretra.exception.NetasInternalServerException;
import com.galretra.model.FunctionController;
import com.galretra.model.Pagination;
import com.galretra.model.Response;
import com.galretra.util.ParameterEnum;
import com.galretra.util.ParameterVerifyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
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
 * Stateless Spring controller: each handler builds its own maps and events per request, so
 * concurrent requests share nothing but the static sets and the logger.
 */
@RestController(value="netasConfigRestController")
@RequestMapping(value="/netas/config")
public class ConfigRestController extends FunctionController
{
    /**
     * Shared logger; several failure paths log only a message and drop the caught exception, so
     * the cause is not always in the log.
     */
    private static Log LOG = LogFactory.getLog(ConfigRestController.class);

    /**
     * Action names accepted when a fragment's ddeName is "networkMgmtAction"; createFragment and
     * updateFragment check each action name against this set by exact, case-sensitive match.
     */
    private static Set<String> SSID_PARAMETER = new HashSet<String>(
            Arrays.asList(
                    "wsNetworkSSID",
                    "wsNetworkDefaultVLANId",
                    "wsNetworkHideSSIDMode",
                    "wsNetworkDenyBcastMode",
                    "wsNetworkMACAuthenticationMode",
                    "wsNetworkRadiusAccountingMode",
                    "wsNetworkSecurityMode",
                    "wsNetworkWPAVersionsSupported",
                    "wsNetworkWPACipherSuites",
                    "wsNetworkWPAKey",
                    "wsNetworkWPA2PreAuthenticationMode",
                    "wsNetworkWPA2PreAuthenticationLimit",
                    "wsNetworkWPA2RoambackKeyCacheHoldtime",
                    "wsNetworkAuthRadiusServerName",
                    "wsNetworkAcctRadiusServerName",
                    "wsUseNetworkRadiusConfig",
                    "wsNetworkBcastKeyRefreshRate",
                    "wsNetworkSessionKeyRefreshRate",
                    "wsNetworkMaxClients",
                    "wsNetworkDhcpRelayServerMode",
                    "wsNetworkDhcpRelayServerIP",
                    "wsNetworkDhcpOptionEightyTwoMode",
                    "wsNetworkDhcpRelayServerIP2nd",
                    "wsNetworkBandSteerMode"));

    /**
     * Action names accepted when a fragment's ddeName is "radiusAccountingConfigMgmt".
     */
    private static Set<String> RADIUS_ACCOUNT_PARAMETER = new HashSet<String>(
            Arrays.asList(
                    "agentRadiusAccountingServerAddress",
                    "agentRadiusAccountingPort",
                    "agentRadiusAccountingSecret",
                    "agentRadiusAccountingServerName"));

    /**
     * Action names accepted when a fragment's ddeName is "controllerRadiusServerMgmt"; the last
     * entry is whatever string DDEConstants.IP holds.
     */
    private static Set<String> RADIUS_AUTH_PARAMETER = new HashSet<String>(
            Arrays.asList(
                    "agentRadiusServerName",
                    "agentRadiusServerPort",
                    "agentRadiusServerSecret",
                    "agentRadiusServerPrimaryMode",
                    DDEConstants.IP));

    /**
     * Builds a one-entry key map {constant -> property}, sends it as a GetConfiguredDetailsEvent
     * to the device at ipAddress and casts the reply's details to AbstractDeviceInfo. Any
     * exception from the send, the reply or the cast is swallowed and turned into null, so callers
     * must treat null as a failed read; nothing is logged here.
     */
    private AbstractDeviceInfo readDeviceInfo(Integer constant, String ipAddress, Object property)
            throws Exception
    {
        Map<Integer, Object> keys = new HashMap<>();
        keys.put(constant, property);
        GetConfiguredDetailsEvent event = new GetConfiguredDetailsEvent(ipAddress, keys);
        // The timeout is set on the event before sending, so the synchronous call waits with this
        // value instead of the event's default.
        event.setTimeout(180000);
        try
        {
            // The reply event replaces the request, and the details are read from the reply.
            event = (GetConfiguredDetailsEvent)sendSynchronousEvent(event);
            Object obj = event.getConfigDetails().getDetails();
            return (AbstractDeviceInfo) obj;
        }
        catch (Exception e)
        {
            // The cause is discarded; callers cannot tell a failed send from a reply of the wrong
            // type.
            return null;
        }
    }

    /**
     * Sends args as a ConfigureDeviceEvent and returns the Boolean result of the reply. An
     * exception carried in the reply is rethrown so that it ends in the same logging path as a
     * thrown one. Every failure, including a null result (unboxing throws NullPointerException),
     * is logged and reported as false rather than thrown.
     */
    private boolean saveData(String ipAddress, Map<Integer, Object> args)
    {
        try
        {
            ConfigureDeviceEvent response =
                    (ConfigureDeviceEvent)sendSynchronousEvent(new ConfigureDeviceEvent(ipAddress, args));
            // The reply carries device-side errors as a field rather than by throwing, so it has
            // to be checked explicitly.
            if (response.getException() != null)
                throw response.getException();
            return ((Boolean)response.getResult()).booleanValue();
        }
        catch (ConfModelException confModelException)
        {
            // ConfModelException is handled the same way as any other exception: logged and
            // reported as false.
            LOG.error("Failed to set new values ", confModelException);
            return false;
        }
        catch (Exception e)
        {
            LOG.error("Failed to set new values ", e);
            return false;
        }
    }

    /**
     * Sets a device's name, location and contact from the request body in one
     * ConfigureDeviceEvent. Fields missing from the body are sent as null values. Unlike saveData,
     * the Boolean result of the reply is not checked; only an exception, thrown or carried in the
     * reply, fails the request, and it becomes a 400 without the cause being logged.
     */
    @RequestMapping(value="/basic/{ip:.+}", method=RequestMethod.POST)
    public ResponseEntity<Void> setDeviceBasic(@PathVariable("ip") String ip, @RequestBody Map<String, String> args)
    {
        String name = args.get("name");
        String location = args.get("location");
        String contact =  args.get("contact");
        Map<Integer, Object> propMap = new HashMap<>();
        // Property keys 1, 2 and 3 carry name, location and contact in that order.
        propMap.put(1, name);
        propMap.put(2, location);
        propMap.put(3, contact);
        Map<Integer, Object> actionMap = new HashMap<Integer, Object>();
        // The property map is nested under action key 1, the shape ConfigureDeviceEvent receives
        // here.
        actionMap.put(1, propMap);
        try
        {
            ConfigureDeviceEvent response =
                    (ConfigureDeviceEvent)sendSynchronousEvent(new ConfigureDeviceEvent(ip, actionMap));
            if (response.getException() != null)
            {
                throw response.getException();
            }
        }
        catch (Exception e)
        {
            throw new NetasBadRequestException("cannot config device basic information");
        }
        return new ResponseEntity<Void>(HttpStatus.OK);
    }

    /**
     * Builds a display label for a scanned AP's radio mode; null n or ac flags count as "0", and
     * mode must not be null. When mode is "1" the result is "802.11 a" plus "/n" and "/ac" for set
     * flags, for example n="1", ac="1" gives "802.11 a/n/ac". For any other mode it is "802.11
     * b/g" plus "/n", and ac is ignored, for example mode "2", n="1", ac="1" gives "802.11 b/g/n".
     */
    private String physicalModeAnalyzer(String n, String ac, String mode)
    {
        if(n == null)
            n = "0";
        if(ac == null)
            ac = "0";
        String result = "802.11 ";
        if(mode.equals("1")){
            result += "a";
            if(n.equals("1"))
                result += "/n";
            if(ac.equals("1"))
                result += "/ac";
        }
        else{
            result += "b/g";
            if(n.equals("1"))
                result += "/n";
        }
        return result;
    }
    /**
     * Reads RF scan results in two steps: key 1888 with no property returns the list of scanned
     * APs, then key 1889 with each AP's address reads that AP's details. Detail reads that fail
     * are skipped without a log entry. Each kept entry gets a hex-formatted address, a readable
     * physical-mode label and, where the status parses, a status word in place of its code.
     */
    @RequestMapping(value="/rfScan/{ipAddress:.+}", method=RequestMethod.GET)
    public ResponseEntity<Response<RfScanAPInfo>> getRfScan(@PathVariable("ipAddress") String ipAddress)
    {
        List<RfScanAPInfo> list = new ArrayList<>();
        RfScanAPInfo rfScanAPInfo = null;
        try
        {
            // The cast through Object lets an AbstractDeviceInfo be cast to RfScanAPInfo; a reply
            // of another type returns null from readDeviceInfo.
            rfScanAPInfo = (RfScanAPInfo)(Object)readDeviceInfo(1888, ipAddress, null);
            // This exception is thrown inside the try, so the catch below logs and rethrows for
            // both a null result and any other failure.
            if (rfScanAPInfo == null)
                throw new NetasBadRequestException("cannot get RF scan result");
        }
        catch (Exception e)
        {
            LOG.error("cannot read rf scan information from Device " + ipAddress + ".");
            throw new NetasBadRequestException("cannot get RF scan result");
        }
        // Iterates over the instances of the summary read; each entry's address is the key for its
        // detail read.
        for (RfScanAPInfo info : rfScanAPInfo.getInstances())
        {
            RfScanAPInfo detailInfo = null;
            try
            {
                // Passes the summary entry's raw address as the property for key 1889.
                detailInfo = (RfScanAPInfo)(Object)readDeviceInfo(1889, ipAddress, info.getAddress());
                if (detailInfo == null)
                    throw new Exception();
            }
            catch (Exception e)
            {
            }
            if (detailInfo == null)
                continue;
            // The address comes from the summary entry, not from the detail, and is converted to
            // hex format before it is returned.
            detailInfo.setAddress(MACUtil.convertMacToHexFormat(info.getAddress()));
            // Replaces the raw physical-mode code with the composed label, for example "802.11
            // a/n".
            String mode = physicalModeAnalyzer(detailInfo.getWsRFScanAPDot11nMode(),
                    detailInfo.getWsRFScanAPDot11acMode(), detailInfo.getWsRFScanAPPhysicalMode());
            detailInfo.setWsRFScanAPPhysicalMode(mode);
            // Entries whose status is "1" are left out of the result entirely.
            if ("1".equals(detailInfo.getWsRFScanAPStatus()))
                continue;
            try
            {
                // A status that is not a number throws NumberFormatException, and the empty catch
                // keeps the raw string; a number outside 1 to 6, for example "7", also stays as it
                // is. Either way the entry is still added.
                int status = Integer.parseInt(detailInfo.getWsRFScanAPStatus());
                switch (status)
                {
                case 1:
                    detailInfo.setWsRFScanAPStatus("managed");
                    break;
                case 2:
                    detailInfo.setWsRFScanAPStatus("unknown");
                    break;
                case 3:
                    detailInfo.setWsRFScanAPStatus("standalone");
                    break;
                case 4:
                    detailInfo.setWsRFScanAPStatus("rogue");
                    break;
                case 5:
                    detailInfo.setWsRFScanAPStatus("ignored rogue");
                    break;
                case 6:
                    detailInfo.setWsRFScanAPStatus("manually attack");
                    break;
                default:
                }
            }
            catch (Exception e)
            {
            }
            list.add(detailInfo);
        }
        // Raw types wrap the list in a Response; if every detail read failed, the list is empty
        // and the status is still 200.
        return new ResponseEntity(new Response(list), HttpStatus.OK);
    }

    /**
     * Reads the manual attack table with key 1879, drops entries whose wsRogueManagementAuthAction
     * is "2", converts each remaining MAC to hex format and returns them. A failed or null read
     * becomes a 400 after logging.
     */
    @RequestMapping(value="/manualAttack/{ipAddress:.+}", method=RequestMethod.GET)
    public ResponseEntity<Response<ManualAttackInfo>> getManualAttack(@PathVariable("ipAddress") String ipAddress)
    {
        List<ManualAttackInfo> list = new ArrayList<>();
        ManualAttackInfo attackInfo = null;
        try
        {
            attackInfo = (ManualAttackInfo)(Object)readDeviceInfo(1879, ipAddress, null);
            if (attackInfo == null)
                throw new NetasBadRequestException("cannot get manual attack result");
        }
        catch (Exception e)
        {
            LOG.error("cannot read manual attack information from Device " + ipAddress + ".");
            throw new NetasBadRequestException("cannot get manual attack result");
        }
        for (ManualAttackInfo info : attackInfo.getInstances())
        {
            // Entries with auth action "2" are excluded from the response.
            if ("2".equals(info.getWsRogueManagementAuthAction()))
                continue;
            // The info objects from the read are changed in place and then returned.
            info.setMacAddress(MACUtil.convertMacToHexFormat(info.getMacAddress()));
            list.add(info);
        }
        return new ResponseEntity(new Response(list), HttpStatus.OK);
    }

    /**
     * The body maps each MAC to "status" or "status,name". Per MAC it builds a status map {1111:
     * decimal MAC, STATUS: status}, adding key 1 with "1" when the status is "4". If a name part
     * is present, it builds a second map {1111: decimal MAC, 2: name}. For example, MAC m with
     * value "4,lobby" yields {1111: m, STATUS: "4", 1: "1"} and {1111: m, 2: "lobby"}. All maps go
     * to the device together in one saveData call under key 1879.
     */
    @RequestMapping(value="/manualAttack/{ipAddress:.+}", method=RequestMethod.POST)
    public ResponseEntity<Void> setManualAttack(@PathVariable("ipAddress") String ipAddress,
            @RequestBody Map<String, String> args)
    {
        Iterator<String> keyItr = args.keySet().iterator();
        List<Map<Integer, String>> values = new ArrayList<>();
        while (keyItr.hasNext())
        {
            String key = keyItr.next();
            // Only the first two comma-separated parts are used; a value with no comma gives a
            // one-element array and so no name map.
            String[] value = args.get(key).split(",");
            Map<Integer, String> valueSet = new HashMap<>();
            valueSet.put(1111, MACUtil.toDecimal(key));
            valueSet.put(DeviceConfigurationConstants.STATUS, value[0]);
            if ("4".equals(value[0]))
                valueSet.put(1, "1");
            values.add(valueSet);
            if (value.length > 1)
            {
                Map<Integer, String> nameValue = new HashMap<>();
                nameValue.put(1111, MACUtil.toDecimal(key));
                String name = value[1];
                // Names are cut to 32 characters, so a 40-character name keeps its first 32.
                if (name.length() > 32)
                    name = name.substring(0, 32);
                nameValue.put(2, name);
                values.add(nameValue);
            }
        }
        // All status and name maps for every MAC share this single action key, so one write sends
        // the whole list.
        Map<Integer, Object> actionMap = new HashMap<>(1);
        actionMap.put(1879, values);
        // saveData has already logged any failure; false becomes a 400 here.
        if (saveData(ipAddress, actionMap))
            return new ResponseEntity<Void>(HttpStatus.OK);

        throw new NetasBadRequestException("cannot add manual attack");
    }

    /**
     * Retrieves all fragments with a Retrieve AccessFragmentEvent. An exception carried in the
     * reply is rethrown, and every failure becomes a 500 after logging.
     */
    @RequestMapping(value="/fragment", method=RequestMethod.GET)
    public ResponseEntity<Response<Fragment>> getAllFragments()
    {
        List<Fragment> result = new ArrayList<>();
        AccessFragmentEvent event = new AccessFragmentEvent(CRUD.Retrieve);
        try
        {
            event = (AccessFragmentEvent)sendSynchronousEvent(event);
            if (event.getException() != null)
                throw event.getException();
            // Raw cast of the reply's result; the element types are not checked here.
            result = (List)event.getResult();
        }
        catch (Exception e)
        {
            LOG.error("cannot retrieve fragments", e);
            throw new NetasInternalServerException("cannot retrieve fragments");
        }
        return new ResponseEntity(new Response(result), HttpStatus.OK);
    }

    /**
     * Before sending a Create AccessFragmentEvent, checks each action name against the set for the
     * fragment's ddeName and gives each checked action a reference back to its fragment. The first
     * unknown name stops the request with a 400 before any event is sent. Fragments with no
     * actions, or with a ddeName other than the three listed, skip this check, and their actions
     * get no back-reference here.
     */
    @RequestMapping(value="/fragment", method=RequestMethod.POST)
    public ResponseEntity<Void> createFragment(@RequestBody Fragment fragment)
    {
        // The if has no braces, so the whole else-if chain that follows belongs to it and runs
        // only when actions exist.
        if (fragment.getActions() != null && !fragment.getActions().isEmpty())
            if ("networkMgmtAction".equals(fragment.getDdeName()))
            {
                for (FragmentAction action : fragment.getActions())
                {
                    if (!SSID_PARAMETER.contains(action.getName()))
                        throw new NetasBadRequestException("wrong parameter: " + action.getName());
                    action.setFragment(fragment);
                }
            }
            else if
                ("controllerRadiusServerMgmt".equals(fragment.getDdeName()))
                {
                for (FragmentAction action : fragment.getActions())
                {
                    if (!RADIUS_AUTH_PARAMETER.contains(action.getName()))
                        throw new NetasBadRequestException("wrong parameter: " + action.getName());
                    action.setFragment(fragment);
                }
                }
            else if("radiusAccountingConfigMgmt".equals(
                    fragment.getDdeName()))
            {
                for (FragmentAction action : fragment.getActions())
                {
                    if (!RADIUS_ACCOUNT_PARAMETER.contains(
                            action.getName()))
                        throw new NetasBadRequestException(
                                "wrong parameter: "
                                        + action.getName());
                    action.setFragment(fragment);
                }
            }
        // The fragment, with any back-references set above, is sent for creation; errors from the
        // reply or the send become a 500.
        AccessFragmentEvent event = new AccessFragmentEvent(fragment,
                CRUD.Create);
        try
        {
            event = (AccessFragmentEvent)sendSynchronousEvent(event);
            if (event.getException() != null)
                throw event.getException();
        }
        catch (Exception e)
        {
            LOG.error("cannot create fragment", e);
            throw new NetasInternalServerException("cannot create fragment");
        }
        return new ResponseEntity<Void>(HttpStatus.OK);
    }

    /**
     * Same name check and back-reference step as createFragment, then an Update
     * AccessFragmentEvent.
     */
    @RequestMapping(value="/fragment/{id}", method=RequestMethod.PUT)
    public ResponseEntity<Void> updateFragment(@PathVariable("id") Long id,
            @RequestBody Fragment fragment)
    {
        // The id from the path overrides any id in the body, so the path decides which fragment is
        // updated.
        fragment.setId(id);
        if (fragment.getActions() != null && !fragment.getActions().isEmpty())
            if ("networkMgmtAction".equals(fragment.getDdeName()))
            {
                for (FragmentAction action : fragment.getActions())
                {
                    if (!SSID_PARAMETER.contains(action.getName()))
                        throw new NetasBadRequestException("wrong parameter: " + action.getName());
                    action.setFragment(fragment);
                }
            }
            else if
                ("controllerRadiusServerMgmt".equals(fragment.getDdeName()))
                {
                for (FragmentAction action : fragment.getActions())
                {
                    if (!RADIUS_AUTH_PARAMETER.contains(action.getName()))
                        throw new NetasBadRequestException("wrong parameter: " + action.getName());
                    action.setFragment(fragment);
                }
                }
            else if("radiusAccountingConfigMgmt".equals(
                    fragment.getDdeName()))
            {
                for (FragmentAction action : fragment.getActions())
                {
                    if (!RADIUS_ACCOUNT_PARAMETER.contains(
                            action.getName()))
                        throw new NetasBadRequestException(
                                "wrong parameter: "
                                        + action.getName());
                    action.setFragment(fragment);
                }
            }

        // Errors from the reply or the send become a 500, and the id appears in the log.
        AccessFragmentEvent event = new AccessFragmentEvent(fragment,
                CRUD.Update);
        try
        {
            event = (AccessFragmentEvent)sendSynchronousEvent(event);
            if (event.getException() != null)
                throw event.getException();
        }
        catch (Exception e)
        {
            LOG.error("cannot update fragment: " + id, e);
            throw new NetasInternalServerException("cannot update fragment");
        }
        return new ResponseEntity<Void>(HttpStatus.OK);
    }

    /**
     * Deletes every fragment whose id is in the ";"-separated path segment, all in one Delete
     * event. For example "3;7;12" gives [3, 7, 12], and "3;7;" also gives [3, 7] because split
     * drops trailing empty strings. An empty or non-numeric segment such as "3;;7" throws
     * NumberFormatException before the try, so it is not mapped to a Netas exception here.
     * Duplicate ids are kept.
     */
    @RequestMapping(value="/fragment/{ids}", method=RequestMethod.DELETE)
    public ResponseEntity<Void> deleteFragments(@PathVariable("ids") String ids)
    {
        String[] idStr = ids.split(";");
        List<Long> idList = new ArrayList<>();
        for (String id : idStr)
            idList.add(Long.valueOf(Long.parseLong(id)));
        AccessFragmentEvent event = new AccessFragmentEvent(idList,
                CRUD.Delete);
        try
        {
            event = (AccessFragmentEvent)sendSynchronousEvent(event);
            if (event.getException() != null)
                throw event.getException();
        }
        catch (Exception e)
        {
            LOG.error("cannot delete fragments: " + ids, e);
            throw new NetasInternalServerException("cannot delete fragments");
        }
        return new ResponseEntity<Void>(HttpStatus.OK);
    }

    /**
     * Applies fragment fragmentId (action "1") or removes it (action "0") for a set of devices or
     * groups. Checks run in order: id present, id numeric, action present, action "1" or "0", then
     * at least one of deviceIds or groupIds present. When deviceIds is non-empty it is used and
     * groupIds is ignored.
     */
    @RequestMapping(value="/fragment/apply", method=RequestMethod.POST)
    public ResponseEntity<Void> ApplyFragment(@RequestBody Map<String, String> args)
    {
        String fragmentId = args.get("fragmentId");
        String action = args.get("action");
        String groupIds = args.get("groupIds");
        String deviceIds = args.get("deviceIds");
        if (StringUtil.isEmpty(fragmentId))
            throw new NetasBadRequestException("fragment Id is empty");
        try
        {
            // Parsed only to validate it; the value is parsed again when it is set on the event.
            Long.parseLong(fragmentId);
        }
        catch (NumberFormatException e)
        {
            throw new NetasBadRequestException("fragment Id wrong");
        }
        if (StringUtil.isEmpty(action))
            throw new NetasBadRequestException("action wrong");
        if (!"1".equals(action) && !"0".equals(action))
            throw new NetasBadRequestException("action value wrong");
        if (StringUtil.isEmpty(groupIds) && StringUtil.isEmpty(deviceIds))
            throw new NetasBadRequestException("apply to unknown devices");
        ApplyFragmentEvent applyEvent = new ApplyFragmentEvent();
        applyEvent.setFragmentId(Long.parseLong(fragmentId));
        if ("1".equals(action))
            applyEvent.setAction(CRUD.Create);
        else
        {
            applyEvent.setAction(CRUD.Delete);
        }
        // Ids are split on ";", non-numeric ones are skipped silently and the set drops
        // duplicates, so "5;x;5;9" gives {5, 9}. If every id is invalid, the set is empty and is
        // still sent.
        Set<Long> idSet = new HashSet();
        // groupIds is used only when deviceIds is empty; the check above guarantees groupIds is
        // then non-empty.
        if (StringUtil.isEmpty(deviceIds))
        {
            String[] ids = groupIds.split(";");
            for (String id : ids)
            {
                try
                {
                    idSet.add(Long.valueOf(Long.parseLong(id)));
                }
                catch (NumberFormatException e)
                {
                }
            }
            applyEvent.setGroupIds(idSet);
        }
        else
        {
            String[] ids = deviceIds.split(";");
            for (String id : ids)
            {
                try
                {
                    idSet.add(Long.valueOf(Long.parseLong(id)));
                }
                catch (NumberFormatException e)
                {
                }
            }
            applyEvent.setDeviceIds(idSet);
        }
        try
        {
            applyEvent = (ApplyFragmentEvent)sendSynchronousEvent(applyEvent);
            if (applyEvent.getException() != null)
                throw applyEvent.getException();
        }
        catch (Exception e)
        {
            LOG.error("cannot apply fragment:" + fragmentId + " to devices", e);
            // The message of the underlying exception becomes the message of the 500 response.
            throw new NetasInternalServerException(e.getMessage());
        }
        return new ResponseEntity<Void>(HttpStatus.OK);
    }

    /**
     * Reboots the devices listed by MAC in "device" (separated by ";") or, when that is empty,
     * every member of the category whose id is in "group". An access point is rebooted through its
     * controller: key 930 holds the AP's decimal MAC and key 1 holds 1, both under action 1744,
     * sent to the controller's IP. Any other device gets generateRebootSelf under action 1650,
     * sent to its own IP. Requests go out one by one, so a failure stops the loop after earlier
     * devices have already been sent their reboot.
     */
    @RequestMapping(value="/rebootDevice", method=RequestMethod.POST)
    public ResponseEntity<Void> resetDevice(@RequestBody Map<String, String> args)
    {
        String device = args.get("device");
        String group = args.get("group");
        if (!StringUtil.isEmpty(device))
        {
            String[] deviceStr = device.split(";");
            for (String devMac : deviceStr)
            {
                // In the device list, an unknown MAC fails the whole request with a 400, unlike
                // the group branch below.
                Device dev = getDeviceByMAC(devMac);
                if (dev == null)
                    throw new NetasBadRequestException("cannot find device: " + devMac);
                // The type string decides the route: exactly "Access Point" goes through the
                // controller, anything else is rebooted directly.
                if ("Access Point".equals(dev.getType()))
                {
                    Device controller = dev.getController();
                    if (controller == null)
                        throw new NetasBadRequestException("cannot find controller");
                    Map<Integer, Object> propMap = new HashMap<>();
                    propMap.put(930, MACUtil.toDecimal(dev.getMacaddress()));
                    propMap.put(1, Integer.valueOf(1));
                    Map<Integer, Object> actionMap = new HashMap<Integer, Object>(1);
                    actionMap.put(1744, propMap);
                    if (!saveData(controller.getIpaddress(), actionMap))
                        throw new NetasBadRequestException("cannot reboot AP: " + dev.getIpaddress() + " by controller");
                }
                else
                {
                    Map<Integer, Object> propMap = generateRebootSelf(dev);
                    Map<Integer, Object> actionMap = new HashMap<Integer, Object>(1);
                    actionMap.put(1650, propMap);
                    if (!saveData(dev.getIpaddress(), actionMap))
                        throw new NetasBadRequestException("cannot reboot device: " + dev.getIpaddress());
                }
            }
        }
        else if (!StringUtil.isEmpty(group))
        {
            CMCategory element = new CMCategory();
            // A non-numeric group id throws NumberFormatException here, outside the try, so it is
            // not mapped to a Netas exception here.
            element.setId(Long.parseLong(group));
            ConfigCategoryEvent event = null;
            try
            {
                event = (ConfigCategoryEvent)sendSynchronousEvent(
                        new ConfigCategoryEvent(element,
                                ConfigCRUD.Retrieve_ByPath));
            }
            catch (Exception e)
            {
                throw new NetasBadRequestException("unkown group");
            }
            // The Retrieve_ByPath reply's result is treated as the group's member categories.
            @SuppressWarnings ("unchecked")
            List<CMCategory> elements = (List<CMCategory>)event.getResult();
            for (CMCategory ele : elements)
            {
                // Each member category's name is used as a MAC address; names that match no device
                // are skipped without error.
                Device dev = getDeviceByMAC(ele.getName());
                if (dev == null)
                    continue;
                // Devices other than APs are rebooted directly, and a failure stops the loop with
                // a 400.
                if (!"Access Point".equals(dev.getType()))
                {
                    Map<Integer, Object> propMap = generateRebootSelf(dev);
                    Map<Integer, Object> actionMap = new HashMap<Integer, Object>(1);
                    actionMap.put(1650, propMap);
                    if (!saveData(dev.getIpaddress(), actionMap))
                        throw new NetasBadRequestException("cannot reboot devices: " + dev.getIpaddress());
                    continue;
                }
                // In the group branch, an AP without a controller is skipped, whereas the device
                // branch rejects it.
                Device controller = dev.getController();
                if (controller == null)
                    continue;
                Map<Integer, Object> propMap = new HashMap<>();
                propMap.put(930, MACUtil.toDecimal(dev.getMacaddress()));
                propMap.put(1, Integer.valueOf(1));
                Map<Integer, Object> actionMap = new HashMap<Integer, Object>(1);
                actionMap.put(1744, propMap);
                if (!saveData(controller.getIpaddress(), actionMap))
                    throw new NetasBadRequestException("cannot reboot AP: " + dev.getIpaddress() + "by controller");
            }
        }
        else{
            // Neither device nor group was given, so there is nothing to reboot.
            throw new NetasBadRequestException("unknonw reboot by device or group");
        }
        return new ResponseEntity<Void>(HttpStatus.OK);
    }

    /**
     * Looks a device up by MAC with a GetDeviceByMacaddressEvent. Any exception is swallowed, so
     * null means either not found or lookup failed, and callers cannot tell the two apart.
     */
    private Device getDeviceByMAC(String macAddress)
    {
        GetDeviceByMacaddressEvent event = null;
        Device result = null;
        try
        {
            event = (GetDeviceByMacaddressEvent)sendSynchronousEvent(new GetDeviceByMacaddressEvent(
                    macAddress));
            result = event.getDevice();
        }
        catch (Exception e)
        {
        }
        return result;
    }

    /**
     * Chooses the self-reboot property from the device's sysoid, checking the series in this
     * order: isAlfaApSeries gives {2: 1}, otherwise isAccessControllerSeries gives {1450: 1}, and
     * anything else gives {1450: 2}. The first match wins.
     */
    private Map<Integer, Object> generateRebootSelf(Device dev)
    {
        Map<Integer, Object> propMap = new HashMap<>(1);
        if (SeriesMemberHandler.isAlfaApSeries(dev.getSysoid())) {
            propMap.put(2,
                    Integer.valueOf(1));
        } else {
            if (SeriesMemberHandler.isAccessControllerSeries(dev.getSysoid())) {
                propMap.put(1450, Integer.valueOf(1));
                } else {
                propMap.put(1450, Integer.valueOf(2));
            }
        }
        return propMap;
    }
    /**
     * Returns one page of fragments. Parameters are first checked by ParameterVerifyUtil, whose
     * non-null result is an error message sent back as a 400. queryTotalCountStr has the form
     * "<boolean>_<int>": "true_0" asks for a fresh total count, and "false_25" reuses a cached
     * total of 25. Boolean.parseBoolean yields true only for "true" in any case. A missing "_" or
     * a non-integer count throws inside the try, so it becomes a 400 like any other failure.
     */
    @RequestMapping(value="/fragment/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}/{searchColumn}/{searchKeywords:.+}", method=RequestMethod.GET)
    public ResponseEntity<Response<Fragment>> getFragmentsByPagination (
            @PathVariable("queryTotalCountStr") String queryTotalCountStr,
            @PathVariable("page") int page,
            @PathVariable("rowCount") int rowCount,
            @PathVariable("orderColumnName") String orderColumnName,
            @PathVariable("orderBy") String orderBy,
            @PathVariable("searchColumn") String searchColumn,
            @PathVariable("searchKeywords") String searchKeywords)
    {
        // check parameters
        String verifyResult = ParameterVerifyUtil.checkParameters(
                ParameterEnum.FRAGMENT, orderBy, orderColumnName,
                searchColumn, searchKeywords);

        if(verifyResult != null){
            throw new NetasBadRequestException(verifyResult);
        }

        Response<Fragment> response = null;
        List<Fragment> list = null;

        try
        {
            // Without an "_" there is no condition[1], so the next-but-one line throws and the
            // request gets a 400.
            String[] condition = queryTotalCountStr.split("_");
            boolean queryTotalCount = Boolean.parseBoolean(condition[0]);
            int totalCountCache = Integer.parseInt(condition[1]);

            GetFragmentPaginationEvent event = new GetFragmentPaginationEvent(
                    queryTotalCount, totalCountCache, page, rowCount,
                    orderColumnName, orderBy, searchColumn, searchKeywords);

            event = (GetFragmentPaginationEvent) sendSynchronousEvent(event);

            // Raw cast of the page's fragments; the element types are not checked.
            list = (List) event.getResult();
            response = new Response<Fragment>(list);
            // The "none" search column from the no-search endpoint is reported as an empty string,
            // and the total count comes from the reply, not from the request's cached value.
            Pagination pagination = new Pagination(page, rowCount, orderColumnName,
                    orderBy, (searchColumn.equals("none")) ? "" : searchColumn,
                            searchKeywords, event.getTotalCountCache());
            response.setPagination(pagination);
        }
        catch (Exception e)
        {
            // The caught exception is not passed to the log, so the cause of the failure is lost.
            LOG.error("Cannot get fragment information");
            throw new NetasBadRequestException(
                    "Cannot get fragment information");
        }
        return new ResponseEntity<Response<Fragment>>(response, HttpStatus.OK);
    }

    /**
     * The no-search variant delegates with searchColumn "none" and empty keywords, so those values
     * also pass through ParameterVerifyUtil.
     */
    @RequestMapping(value="/fragment/{queryTotalCountStr}/{page}/{rowCount}/{orderColumnName}/{orderBy}", method=RequestMethod.GET)
    public ResponseEntity<Response<Fragment>> getFragmentsByPaginationWithoutSearch(
            @PathVariable("queryTotalCountStr") String queryTotalCountStr,
            @PathVariable("page") int page,
            @PathVariable("rowCount") int rowCount,
            @PathVariable("orderColumnName") String orderColumnName,
            @PathVariable("orderBy") String orderBy)
    {
        return getFragmentsByPagination(queryTotalCountStr, page, rowCount, orderColumnName, orderBy, "none", "");
    }
}
