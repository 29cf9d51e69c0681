package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 合同复核
 */
@Data
@TableName("oa_contract_review")
public class OaContractReviewEntity {

    /** 主键 */
    @TableId("ID")
    private String id;

    /** 所属公司 */
    @TableField("COMPANY_ID")
    private String companyId;

    /** 明细 */
    @TableField("DETAIL_JSON")
    private String detailJson;

    /** 流程状态 */
    @TableField("ENABLED_MARK")
    private String enabledMark;

    /** 创建人 */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /** 创建时间 */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
}
