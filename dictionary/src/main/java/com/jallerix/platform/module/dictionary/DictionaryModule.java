package com.jallerix.platform.module.dictionary;

import com.jallerix.framework.module.Module;
import com.jallerix.framework.view.nav.SidebarHeader;
import com.jallerix.framework.view.nav.SidebarService;

import org.springframework.core.annotation.Order;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;

@EnableWebSecurity
@Order(39)
public class DictionaryModule extends Module {

    /**
     * Used both as the role required by the security rule and as the privilege attached to the
     * sidebar link, so the link and the access check use the same name.
     */
    public static final String PRIVILEGE_DICTIONARY_MANAGEMENT = "字典管理权限";

    public static final String PRIVILEGE_DICTIONARY_MANAGEMENT_DESCRIPTION = "该权限可以对平台字典进行管理";

    @Override
    protected void configureHttpSecurity(HttpSecurity http) throws Exception {
        http
                .antMatcher("/dictionary/**")
                .authorizeRequests()
                .antMatchers("/dictionary/**")
                .hasRole(PRIVILEGE_DICTIONARY_MANAGEMENT)
                .anyRequest()
                .authenticated()
                .and()
                .formLogin()
                .loginPage("/login")
                .permitAll();
    }

    @Override
    public void configureSidebar(SidebarService sidebarService) {
        // Fetches the shared settings header by its title, so the dictionary link is grouped with
        // the other system settings entries.
        SidebarHeader sidebarHeader = sidebarService.get("系统设置", 90);

        // 字典管理侧边栏
        sidebarService.add(sidebarHeader, "字典管理", 36, "/dictionary", PRIVILEGE_DICTIONARY_MANAGEMENT);

    }
}
