package com.zenrelix.contract.model.rkprojectstartproduct;

import lombok.Data;

/**
 * 项目开工关联产品
 */
@Data
public class RkProjectStartProductRelationModel {

    /** 主键 */
    private String id;

    /** 开工主键 */
    private String projectStartId;

    /** 产品主键 */
    private String productId;

    /** 产品名称 */
    private String productName;
}
