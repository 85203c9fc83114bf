/*
 * Exercises the service manager's add, lookup by agent id, replacement, removal and handling of
 * disabled wrappers.
 */
package net.miderix.smart.wx.cp.spring.manager;

import static org.junit.jupiter.api.Assertions.*;

import me.chanjar.weixin.cp.api.impl.WxCpServiceImpl;

import net.miderix.smart.wx.cp.spring.properties.WxCpAgentProperties;
import net.miderix.smart.wx.cp.spring.service.WxCpServiceWrapper;

import org.junit.jupiter.api.Test;

class WxCpServiceManagerTest {

	@Test
	void addGetReplaceRemoveAndDisable() {
		WxCpServiceManager manager = new WxCpServiceManager();
		WxCpAgentProperties properties = new WxCpAgentProperties();
		properties.setAgentId(1);
		WxCpServiceWrapper first = new WxCpServiceWrapper(new WxCpServiceImpl(), properties);
		manager.add(first);
		// The assertion below expects the first service to remain, so neither the null-service nor
		// the null-properties wrapper replaces it.
		manager.add(new WxCpServiceWrapper(null, properties));
		manager.add(new WxCpServiceWrapper(new WxCpServiceImpl(), null));
		assertSame(first.getService(), manager.getWxCpService(1));
		assertNull(manager.getWxCpService(2));
		WxCpServiceWrapper second = new WxCpServiceWrapper(new WxCpServiceImpl(), properties);
		// Adding another wrapper with the same agent id replaces the earlier one.
		manager.add(second);
		assertSame(second.getService(), manager.getWxCpService(1));
		manager.remove(1);
		assertNull(manager.getWxCpService(1));
		// The properties object is shared, so second becomes disabled too, and adding it again
		// leaves agent 1 unresolved.
		properties.setEnabled(false);
		manager.add(second);
		assertNull(manager.getWxCpService(1));
	}
}
