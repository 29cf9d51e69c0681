package com.zenrelix.oa.model.projectstartproduct;

import lombok.Data;

/**
 * 项目启动产品
 */
@Data
public class OaProjectStartProductRelationModel {

    /** 主键 */
    private String id;
    /** 产品id */
    private String productId;
    /** 产品名称 */
    private String productName;
}
