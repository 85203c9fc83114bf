/*
 * Keeps a thread-safe registry of service wrappers keyed by agent id; add registers them, remove
 * drops them, and lookups hand out only the service of an enabled wrapper.
 */
package net.miderix.smart.wx.cp.spring.manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.chanjar.weixin.cp.api.WxCpService;

import net.miderix.smart.wx.cp.spring.service.WxCpServiceWrapper;

/**
 * WxCpService管理
 *
 */
public class WxCpServiceManager {

	/**
	 * wrapper集合
	 */
	private final Map<Integer, WxCpServiceWrapper> wrapperMap = new ConcurrentHashMap<>();

	/**
	 * 查询对应的WxCpService
	 *
	 * @param agentId
	 *            agentId
	 * @return WxCpService
	 */
	public WxCpService getWxCpService(Integer agentId) {
		WxCpServiceWrapper wrapper = wrapperMap.get(agentId);
		// An unknown agent id and a disabled wrapper both yield null, so callers cannot tell the
		// two apart.
		return wrapper != null && wrapper.enabled() ? wrapper.getService() : null;
	}

	/**
	 * 添加WxCpServiceWrapper
	 *
	 * @param wrapper
	 *            wrapper
	 */
	public void add(WxCpServiceWrapper wrapper) {
		// Incomplete wrappers are ignored silently rather than rejected.
		if (wrapper == null || wrapper.getService() == null || wrapper.getProperties() == null) {
			return;
		}

		// A second wrapper with the same agent id replaces the first.
		wrapperMap.put(wrapper.getProperties().getAgentId(), wrapper);
	}

	/**
	 * 删除WxCpServiceWrapper
	 *
	 * @param agentId
	 *            agentId
	 */
	public void remove(Integer agentId) {
		// An absent id is a no-op; a null id throws, as ConcurrentHashMap rejects null keys.
		wrapperMap.remove(agentId);
	}
}
