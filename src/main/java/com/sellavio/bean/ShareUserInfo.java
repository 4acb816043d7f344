package com.sellavio.bean;

/**
 * One account that joined through this user's shares, with the text of when it joined.
 */
public class ShareUserInfo {

	private String username;
	private String sharetime;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getSharetime() {
		return sharetime;
	}

	public void setSharetime(String sharetime) {
		this.sharetime = sharetime;
	}
}
