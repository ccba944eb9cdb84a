/*
 * Holds one doctor entry from the server and maps its numeric state to a display label.
 */
package com.health.health.data.remote.entity;

public class DoctorListEntity {

	/**
	 * 在线
	 */
	public static final int STATE_ONLINE = 1;
	/**
	 * 离开
	 */
	public static final int STATE_LEAVE = 2;
	/**
	 * 停岗
	 */
	public static final int STATE_STOP = 3;

	public long id;//	主键ID
	public String img_url;//	专家头像地址
	public String name;//	专家名称
	public String create_time;//	创建时间
	public String mobile;//	手机号码
	public String specialty;//	专业特长
	public String intro;//	工作介绍
	public long organization_id;//	所属医院ID
	public String organization;//	所属医院名称(term:所属单位)
	public int state;//	状态：1=在线、2=离开、3=停岗


	/**
	 * Only 1 and 2 get their own labels; every other value, STATE_STOP (3) included, falls through
	 * to the paused label.
	 */
	public String getStateShow() {
		if (state == STATE_ONLINE) {
			return "在线";
		} else if (state == STATE_LEAVE) {
			return "离开";
		}
		return "暂停";
	}

}
