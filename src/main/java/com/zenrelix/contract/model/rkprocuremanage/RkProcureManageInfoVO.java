/*
 * Holds the details of one procurement record for display: its code, name, type, status and
 * amount, the applying user and department, the supplier's bank details, the stamp type, its
 * project and company, archive times, and the contracts linked to it. Lombok generates the
 * accessors, equality and text form.
 */
package com.zenrelix.contract.model.rkprocuremanage;

import com.zenrelix.contract.entity.RkContractEntity;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 采购详情
 */
@Data
public class RkProcureManageInfoVO {

    /** 主键 */
    private String id;
    private String procureCode;
    private String procureName;
    private String procureType;
    private String procureStatus;
    /**
     * The amount is a BigDecimal for exact decimal values, while procureAmountBig is a separate
     * text field that nothing here derives from it.
     */
    private BigDecimal procureAmount;
    private String procureAmountBig;
    private String managerType;
    private String managerApplyUser;
    private String applyId;
    private Date applyDate;
    private String applyDepartment;
    private String applyDepartmentTree;
    private String supplierName;
    private String supplierBank;
    private String supplierAccount;
    private String stampType;
    private String stampTypeName;
    private String projectId;
    private String companyId;
    private String enableMark;
    private Date archiveTime;
    private Date archivedTime;
    private String creatorUserId;
    private String applyDepartmentName;

    /** 关联合同 */
    private List<RkContractEntity> contractList;
}
