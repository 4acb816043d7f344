package com.sellavio.bean;

/**
 * A remembered login (table LoginInfo): account, password, server and country code.
 */
public class LoginPSWInfo {

	private String project;
	private String loginname;
	private String password;
	private String serverAddress;
	private String country;

	public void setProject(String project) {
		this.project = project;
	}

	public String getLoginname() {
		return loginname;
	}

	public void setLoginname(String loginname) {
		this.loginname = loginname;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getServerAddress() {
		return serverAddress;
	}

	public void setServerAddress(String serverAddress) {
		this.serverAddress = serverAddress;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}
}
