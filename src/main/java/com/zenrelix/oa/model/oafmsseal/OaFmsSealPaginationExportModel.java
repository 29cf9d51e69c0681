package com.zenrelix.oa.model.oafmsseal;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * @Description 入参实体
 */
@Data
public class OaFmsSealPaginationExportModel extends Pagination {
    /**
    *列表关键字
    */
   private String selectKey;
    /**
    *列表配置信息、排序信息
    */
   private String json;
    /**
    *我的申请、待处理、已处理、已结束
    */
   private String dataType;
    /**
    *申请主题
    */
   private String applicationTopic;
    /**
    *借用人
    */
   private String borrow;
    /**
    *档案类型
    */
   private String documentType;
    /**
    *所属公司
    */
   private String company;
    /**
    *申请类型
    */
   private String applicationType;
    /**
    *申请项目
    */
   private String applicationProject;
    /**
    *申请原因
    */
   private String applicationReason;
    /**
    *档案 详情
    */
   private String applicationDetail;
    /**
    *申请人
    */
   private String applicantName;
    /**
    *申请日期
    */
   private List<String> date;
    /**
    *申请人部门
    */
   private String applicantDept;
}
