package com.zenrelix.contract.model.rkcontractprocure;

import lombok.Data;

/**
 * 配套档案
 */
@Data
public class OaRecordSubitemCrCrmForm {

    /** 业务主键 */
    private String businessId;

    /** 业务类型 */
    private String businessType;

    /** 业务公司 */
    private String businessCompanyId;

    /** 采购单编号 */
    private String procureCode;

    /** 配套附件名称 */
    private String recordSubitemName;

    /** 类别 */
    private String subitemType;

    /** 数量 */
    private Integer number;

    /** 页数 */
    private Integer pages;

    /** 附件 */
    private String accessory;

    /** 备注 */
    private String remark;

    /** 创建用户 */
    private String creatorUserId;
}
