package com.zenrelix.contract.model.rkContractVerify;

import com.zenrelix.common.base.Pagination;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import lombok.Data;

/**
 * 合同查询
 */
@Data
public class RkContractVerifyPagination extends Pagination {

    /** 菜单主键 */
    private String menuId;

    /** 用户主键 */
    private String userId;

    /** 合同名称 */
    private String contractName;

    /** 合同编号 */
    private String contractCode;

    /** 合同类型 */
    private String contractType;

    /** 特殊类型 */
    private String specialType;

    /** 合同状态 */
    private List<String> enableMark;

    /** 签订日期 */
    private List<Date> signDate;

    /** 签订月份 */
    private String signMonth;

    /** 是否归档 */
    private Integer isArchived;

    /** 行业类型 */
    private String industryType;

    /** 是否需垫资 */
    private Integer isNeedPayAdvance;

    /** 是否盖章 */
    private Integer isStamp;

    /** 盖章类型 */
    private String isStampType;

    /** 是否有附件 */
    private Integer isHaveAttachment;

    /** 是否补充协议 */
    private Integer isSupplement;

    /** 业务员 */
    private String salerId;

    /** 角色查询范围 */
    private HashMap roleSearchMap;

    /** 所属公司 */
    private String companyId;

    /** 客户大区 */
    private List<List<String>> customerRegion;

    /** 客户大区集合 */
    private List<String> searchCustomerRegion;

    /** 产品主键 */
    private String productId;

    /** 客户等级 */
    private String grade;

    /** 客户创建日期 */
    private List<String> customerCreateDate;

    /** 客户主键 */
    private String customerId;

    /** 代理商创建日期 */
    private List<String> agentCreateDate;

    /** 代理商主键 */
    private String agentId;

    /** 是否逾期 */
    private Integer isOverdue;
}
