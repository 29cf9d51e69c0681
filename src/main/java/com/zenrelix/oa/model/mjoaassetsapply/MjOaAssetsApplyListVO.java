/*
 * List row pairing an applicant with the flow state. Here creatorTime is a Date written as
 * yyyy-MM-dd in GMT+8, so output drops the time of day.
 */
package com.zenrelix.oa.model.mjoaassetsapply;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 资产申请
 */
@Data
public class MjOaAssetsApplyListVO {
  /**
   * With no JsonProperty, Jackson names this from its Lombok accessor, so the key is still id.
   */
  private String id;
  /**
   * 申请人员
   */
  @JsonProperty("creatorUserId")
  private String creatorUserId;
  /**
   * 所属部门
   */
  @JsonProperty("creatorDeptId")
  private String creatorDeptId;
  /**
   * 申请时间
   */
  @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
  @JsonProperty("creatorTime")
  private Date creatorTime;
  /**
   * 申请事由
   */
  @JsonProperty("description")
  private String description;
  /**
   * 流程状态
   */
  @JsonProperty("flowState")
  private Integer flowState;
}
