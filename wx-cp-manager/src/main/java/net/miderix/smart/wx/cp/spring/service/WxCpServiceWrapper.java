/*
 * Pairs one application's WxCpService client with its settings so they are handled together;
 * enabled reads the flag from those settings.
 */
package net.miderix.smart.wx.cp.spring.service;

import me.chanjar.weixin.cp.api.WxCpService;

import net.miderix.smart.wx.cp.spring.properties.WxCpAgentProperties;

/**
 * 一个应用的WxCpService及其配置
 *
 */
public class WxCpServiceWrapper {

	private final WxCpService service;

	private final WxCpAgentProperties properties;

	public WxCpServiceWrapper(WxCpService service, WxCpAgentProperties properties) {
		this.service = service;
		this.properties = properties;
	}

	public WxCpService getService() {
		return service;
	}

	public WxCpAgentProperties getProperties() {
		return properties;
	}

	public boolean enabled() {
		// Throws NullPointerException when the wrapper was built with null properties.
		return properties.isEnabled();
	}
}
