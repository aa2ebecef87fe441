/*
 * Registers Spring Security's filter chain with the servlet container through the inherited
 * initializer.
 */
package com.galretra.security;

import org.springframework.security.web.context.AbstractSecurityWebApplicationInitializer;

public class SpringSecurityInitializer extends AbstractSecurityWebApplicationInitializer {
}
