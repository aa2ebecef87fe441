/*
 * Base class for controllers that send events through the EventManager singleton, tagging each
 * event with the user resolved from the request's token header and with the client's remote
 * address.
 */
package com.galretra.model;

import ae.galdetor.arena.common.event.ArenaEvent;

import com.galretra.eventManager.EventManager;
import com.galretra.security.JwtTokenUtil;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

public class FunctionController {

    @Autowired(required = true)
    protected HttpServletRequest request;

    @Autowired
    protected JwtTokenUtil jwtTokenUtil;

    protected void sendAsynchronousEvent(ArenaEvent event) throws Exception {
        EventManager.getInstance().sendAsynchronousEvent(event, jwtTokenUtil.getUserByHeader(request), request.getRemoteAddr());
    }

    /**
     * The unchecked cast assumes the reply has the same type as the event sent; any other type
     * fails with ClassCastException where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    protected <T extends ArenaEvent> T sendSynchronousEvent(T event) throws Exception {
        return (T) EventManager.getInstance().sendSynchronousEvent(event, jwtTokenUtil.getUserByHeader(request), request.getRemoteAddr());
    }
}
