/*
 * Base for feature modules that each add their own web security rules and sidebar entries;
 * configure passes the HttpSecurity straight to the subclass hook.
 */
package com.jallerix.framework.module;

import com.jallerix.framework.view.nav.SidebarService;

import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;

public abstract class Module extends WebSecurityConfigurerAdapter {

    @Override
    protected void configure(HttpSecurity http) throws Exception {
        configureHttpSecurity(http);
    }

    protected abstract void configureHttpSecurity(HttpSecurity http) throws Exception;

    /**
     * Called once for each module by the SidebarService constructor.
     */
    public abstract void configureSidebar(SidebarService sidebarService);
}
