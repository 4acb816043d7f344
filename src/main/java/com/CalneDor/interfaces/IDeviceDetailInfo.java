package com.CalneDor.interfaces;

/**
 * Contact details of a device ("DevUserInfo"); all "" when the query failed.
 */
public interface IDeviceDetailInfo {
	void DeviceDetailInfo(String devID, String atime, String locat, String contact, String address, String mobile,
			String tel, String email, String wechat, String remark);
}
