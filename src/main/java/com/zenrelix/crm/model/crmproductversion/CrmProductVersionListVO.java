package com.zenrelix.crm.model.crmproductversion;

import lombok.Data;

/**
 * 产品版本列表
 */
@Data
public class CrmProductVersionListVO {
    /** 主键 */
    private String id;
    /** 产品id */
    private String productId;
    /** 版本号 */
    private String productVersion;
}
