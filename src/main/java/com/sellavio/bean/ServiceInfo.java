package com.sellavio.bean;

/**
 * A server (dealer) address the user has used (table ServiceInfo).
 */
public class ServiceInfo {

	private String address;

	public ServiceInfo() {
	}

	public ServiceInfo(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
