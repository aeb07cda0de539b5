package com.quarador.longhuabmt.bean.account;

import java.io.Serializable;

/**
 * @组件名称：QQ/Weibo/WeChat返回的用户信息Bean类
 */
public class ThirdPlatformUserInfoBean implements Serializable {

	/**
	 * Kept fixed so a serialized bean still reads back after compatible field changes.
	 */
	private static final long serialVersionUID = 5213498311735290416L;
	/**
	 * The user's id on the platform the bean came from.
	 */
	private String openId;
	private String nickname;
	private String avatarUrl;

	public String getOpenId() {
		return openId;
	}

	public String getNickname() {
		return nickname;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}
}
