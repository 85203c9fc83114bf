/*
 * Settings for one enterprise WeChat application: its agent id and an enabled flag that is true
 * unless set otherwise.
 */
package net.miderix.smart.wx.cp.spring.properties;

/**
 * 企业微信应用配置
 *
 */
public class WxCpAgentProperties {

	private Integer agentId;

	private boolean enabled = true;

	public Integer getAgentId() {
		return agentId;
	}

	public void setAgentId(Integer agentId) {
		this.agentId = agentId;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
