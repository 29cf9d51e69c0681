/*
 * Holds one list row for JSON output; Lombok @Data generates the accessors, equals, hashCode and
 * toString, and Jackson writes each field under its @JsonProperty key.
 */
package com.zenrelix.hrms.model.mjhrmssigninspection;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * creatorTime is written as text in GMT+8 to the second, not as epoch milliseconds; flowState is a
 * boxed Integer and may be null.
 */
@Data
public class MjHrmsSignInspectionListVO {
	/**
	 * id
	 */
	private String id;

	/**
	 * 申请标题
	 */
	@JsonProperty("applyTitle")
	private String applyTitle;


	/**
	 * 是否为c端人员
	 */
	@JsonProperty("isCeo")
	private String isCeo;
	/**
	 * 收件人
	 */
	@JsonProperty("receiverUser")
	private String receiverUser;
	/**
	 * 申请说明
	 */
	@JsonProperty("description")
	private String description;
	/**
	 * 附件
	 */
	@JsonProperty("attachments")
	private String attachments;
	/**
	 * 创建用户
	 */
	@JsonProperty("creatorUserId")
	private String creatorUserId;
	/**
	 * 创建时间
	 */
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	@JsonProperty("creatorTime")
	private Date creatorTime;
	/**
	 * 流程状态
	 */
	@JsonProperty("flowState")
	private Integer flowState;
}
