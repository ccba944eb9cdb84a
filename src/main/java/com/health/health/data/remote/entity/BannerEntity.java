package com.health.health.data.remote.entity;

/**
 * One banner record. All times are kept as raw strings and are never parsed in this class.
 */
public class BannerEntity {
	public long id;//主键ID
	public String page_name;//页面名称
	public String activity_name;//活动名称
	public String activity_citys;//活动城市
	public String activity_start;//活动开始时间
	public String activity_end;//活动结束时间
	public String publish_time;//发布时间
	public String create_time;//创建时间
	public String update_time;//修改时间
	public int state;//	状态
	public int publish_channel;//	发布渠道
	public String image;//	广告地址
	public String location;//	位置
	public String activity_link;//	外链地址
	public long order_number;//	排序编号
}
