/*
 * Filter and paging values for a list lookup: text filters, a flow flag, a menu id, a date range
 * and a list of company ids, on top of the inherited Pagination settings.
 */
package com.zenrelix.oa.model.oacdsealapplication;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * Beyond the list query's fields, adds enabledFlow, applyType, formId, contractName and
 * companyIdList; enabledFlow is kept as a String, not a boolean.
 */
@Data
public class OacdsealapplicationPagination extends Pagination {
     /**
     * 申请标题
     */
     private String applyTitle;
     /**
     * 签名公司名称
     */
     private String companyName;
     /**
     * 是否流程发起
     */
     private String enabledFlow;
     /**
     * 用印类别
     */
     private String applyType;
     /**
     * 服务部门
     */
     private String serviceDept;
     /**
     * 申请人员
     */
     private String creatorUserId;
     /**
     * 关联合同
     */
     private String formId;
     /**
     * 签约公司
     */
     private String companyId;
     /**
     * 合同名称
     */
     private String contractName;
     /**
     * 加密等级
     */
     private String encryptionLevel;

     /**
     * 菜单id
     **/
     private String menuId;

     /**
     * 查询时间段
     **/
     private List<String> queryDate;
     /**
      * 简报归属id
      */
     private List<String> companyIdList;

}
