package com.zenrelix.crm.model.crmcustomermy;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 客户池新增表单
 */
@Data
@AllArgsConstructor
public class CrmCustomerMyCrForm {
    /** 客户id */
    private String customerId;
    /** 所属人 */
    private String userId;
    /** 客户类型 */
    private String type;
    /** 是否主负责人 */
    private Integer isMain;
    /** 有效标志 */
    private Integer enabledMark;
    /** 来源 */
    private String source;
}
