/*
 * Shapes one asset-list row for JSON output: Jackson writes each field under the name in its
 * JsonProperty, reading it through the getters that Lombok's Data generates.
 */
package com.zenrelix.oa.model.mjoaassetslist;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * Only creatorTime is a Date, and it is written as yyyy-MM-dd HH:mm:ss in GMT+8, so an instant at
 * 16:00 UTC comes out as 00:00:00 on the following day; count, price and sort code stay Strings.
 */
@Data
public class MjOaAssetsListListVO {

	/**
	 * 主键id
	 */
	private String id;

	/**
	 * 创建用户
	 */
	@JsonProperty("creatorUserId")
	private String creatorUserId;

	/**
	 * 创建时间
	 */
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone="GMT+8")
	@JsonProperty("creatorTime")
	private Date creatorTime;

	/**
	 * 资产名称
	 */
	@JsonProperty("assetsName")
	private String assetsName;

	/**
	 * 描述
	 */
	@JsonProperty("description")
	private String description;

	/**
	 * 数量
	 */
	@JsonProperty("assetsCount")
	private String assetsCount;

	/**
	 * 单价
	 */
	@JsonProperty("assetsPrice")
	private String assetsPrice;

	/**
	 * 排序码
	 */
	@JsonProperty("sortCode")
	private String sortCode;

	/**
	 * 有效标志
	 */
	@JsonProperty("enabledMark")
	private String enabledMark;

	/**
	 * 资产编码
	 */
	@JsonProperty("assetsCode")
	private String assetsCode;



}
