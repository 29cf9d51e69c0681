package com.zenrelix.oa.model.oatrade;

import lombok.Data;

/**
 * 商机交易申请明细
 */
@Data
public class OaTradeDetailModel {

    /** 主键 */
    private String id;
    /** 申请id */
    private String parentId;
}
