/*
 * Boots the Spring application and sets its web security so that any request needs an
 * authenticated user.
 */
package com.jallerix;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;

@SpringBootApplication
public class Application extends WebSecurityConfigurerAdapter {

    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }

    @Override
    protected void configure(HttpSecurity http) throws Exception {
        // Unauthenticated requests are redirected to the default form login page instead of being
        // refused outright.
        http.authorizeRequests().anyRequest().authenticated().and().formLogin();
    }
}
