/*
 * Maps one row of the oa_entertain_application table to a Java object through MyBatis-Plus
 * annotations, each field naming its column explicitly. The record holds the applicant and their
 * department, the entertainment itself (date, place, type, guests, companions, amount), the owning
 * business unit with its center and area, project and sales links, and audit columns for who
 * created or last changed the row and when. Many values come in pairs, an id column beside a
 * display-name column, so both must be set together when written. The class has no behaviour of
 * its own; callers fill it and hand it to the persistence layer.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("oa_entertain_application")
public class OaEntertainApplicationEntity {
    /** 主键 **/
    @TableId("ID")
    private String id;
    /** 备注 **/
    @TableField("DESCRIPTION")
    private String description;
    /** 创建时间 **/
    @TableField("CREATOR_TIME")
    private Date creatorTime;
    /** 创建用户 **/
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;
    /** 修改时间 **/
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;
    /** 修改用户 **/
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;
    /** 公司主键 **/
    @TableField("COMPANY_ID")
    private String companyId;
    /** 申请人姓名 **/
    @TableField("CREATOR_USER")
    private String creatorUser;
    /** 申请人部门 **/
    @TableField("CREATOR_DEPT")
    private String creatorDept;
    /** 申请人部门id **/
    @TableField("CREATOR_DEPT_ID")
    private String creatorDeptId;
    /** 招待日期 **/
    @TableField("ENTERTAIN_DATE")
    private Date entertainDate;
    /** 招待金额 **/
    @TableField("ENTERTAIN_AMOUNT")
    private BigDecimal entertainAmount;
    /** 被招待单位-人员 **/
    @TableField("ENTERTAIN_ENTITY")
    private String entertainEntity;
    /** 陪同人员 id **/
    @TableField("ACCOMPANYING_PERSON")
    private String accompanyingPerson;
    /** 陪同人员 名字 **/
    @TableField("ACCOMPANYING_PERSON_NAME")
    private String accompanyingPersonName;
    /** 招待类型 **/
    @TableField("ENTERTAIN_TYPE")
    private String entertainType;
    /** 招待类型名字 **/
    @TableField("ENTERTAIN_TYPE_NAME")
    private String entertainTypeName;
    /** 招待地点 **/
    @TableField("ENTERTAIN_ADDRESS")
    private String entertainAddress;
    /** 下级审核人 **/
    @TableField("FLOW_USER_ID")
    private String flowUserId;
    /** 0:不是买方买单 ，1:是买方买单 **/
    @TableField("IS_BUYER_BUY")
    private String isBuyerBuy;
    /** 申请标题 **/
    @TableField("APPLY_TITLE")
    private String applyTitle;
    /** 所属单位id **/
    @TableField("BUSINESS_ID")
    private String businessId;
    /** 所属单位名称 **/
    @TableField("BUSINESS_NAME")
    private String businessName;
    /** 所属单位-中心id **/
    @TableField("BUSINESS_CENTER_ID")
    private String businessCenterId;
    /** 所属单位-中心 **/
    @TableField("BUSINESS_CENTER")
    private String businessCenter;
    /** 所属单位-区域id **/
    @TableField("BUSINESS_AREA_ID")
    private String businessAreaId;
    /** 所属单位-区域 **/
    @TableField("BUSINESS_AREA")
    private String businessArea;
    /** 详细进展 **/
    @TableField("DETAIL_PROGRESS")
    private String detailProgress;
    /** 招待详情 **/
    @TableField("SALE_ENTERTAIN_DETAIL")
    private String saleEntertainDetail;
    /** 项目名 **/
    @TableField("PROJECT_NAME")
    private String projectName;
    /** 项目名id **/
    @TableField("PROJECT_ID")
    private String projectId;
    /** 图片附件 多个用 ‘|’  隔开 **/
    @TableField("PIC_ATTACHMENTS")
    private String picAttachments;
    /** 本次费用总计 **/
    @TableField("COST_TOTAL")
    private BigDecimal costTotal;
    /** 销售姓名 id**/
    @TableField("SALER_ID")
    private String salerId;
    /** 工程师负责区域 **/
    @TableField("ENGINEERING_AREA")
    private String engineeringArea;
    /** 工程师负责区域 id**/
    @TableField("ENGINEERING_AREA_ID")
    private String engineeringAreaId;
    /** 销售区域负责人 id**/
    @TableField("area_manager")
    private String areaManager;
    /** 销售中心领导 id 中心总为领导，区域经理为组长**/
    @TableField("IS_LEADER")
    private String isLeader;



}
