package com.zenrelix.oa.model.mjoaassetsapply;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

/**
 * 资产申请
 */
@Data
public class MjOaAssetsApplyInfoVO {
  /**
   * 表单主键
   */
  @JsonProperty("id")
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
  @JsonProperty("creatorTime")
  private Long creatorTime;
  /**
   * 申请事由
   */
  @JsonProperty("description")
  private String description;
  /**
   * 列表
   */
  @JsonProperty("mjoaassetsapplyList")
  private List<MjOaAssetsApplyDetailModel> mjOaAssetsApplyList;
}
