package com.health.health.data.remote.entity;

/**
 * Same fields as DoctorListEntity. state uses its STATE_ONLINE, STATE_LEAVE and STATE_STOP codes.
 */
public class ExpertDetailEntity {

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

}
