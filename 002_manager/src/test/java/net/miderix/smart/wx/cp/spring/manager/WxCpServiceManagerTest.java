package net.miderix.smart.wx.cp.spring.manager;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import me.chanjar.weixin.cp.api.impl.WxCpServiceImpl;

import net.miderix.smart.wx.cp.spring.properties.WxCpAgentProperties;
import net.miderix.smart.wx.cp.spring.service.WxCpServiceWrapper;

import org.junit.jupiter.api.Test;

class WxCpServiceManagerTest {

	private final WxCpServiceManager manager = new WxCpServiceManager();

	private static WxCpServiceWrapper wrapper(Integer agentId, boolean enabled) {
		WxCpAgentProperties properties = new WxCpAgentProperties();
		properties.setAgentId(agentId);
		properties.setEnabled(enabled);
		return new WxCpServiceWrapper(new WxCpServiceImpl(), properties);
	}

	@Test
	void addGetAndRemove() {
		WxCpServiceWrapper wrapper = wrapper(1, true);
		manager.add(wrapper);
		assertSame(wrapper.getService(), manager.getWxCpService(1));
		assertNull(manager.getWxCpService(2));
		manager.remove(1);
		assertNull(manager.getWxCpService(1));
	}

	@Test
	void disabledWrapperGivesNull() {
		manager.add(wrapper(1, false));
		assertNull(manager.getWxCpService(1));
	}

	@Test
	void incompleteWrapperIsDroppedAndSameAgentIdReplaces() {
		WxCpServiceWrapper first = wrapper(1, true);
		manager.add(first);
		manager.add(new WxCpServiceWrapper(null, first.getProperties()));
		manager.add(new WxCpServiceWrapper(new WxCpServiceImpl(), null));
		assertSame(first.getService(), manager.getWxCpService(1));
		WxCpServiceWrapper second = wrapper(1, true);
		manager.add(second);
		assertSame(second.getService(), manager.getWxCpService(1));
	}
}
