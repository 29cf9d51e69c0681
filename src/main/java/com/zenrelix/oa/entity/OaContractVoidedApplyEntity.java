package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * @description 合同作废
 */
@Data
@TableName("oa_contract_voided_apply")
public class OaContractVoidedApplyEntity {
    /**
     * 主键
     */
    @TableId("ID")
    private String id;
    /**
     * 合同主键
     */
    @TableField("CONTRACT_ID")
    private String contractId;
    /**
     * 删除人
     */
    @TableField("DELETE_USER_ID")
    private String deleteUserId;
    /**
     * 删除时间
     */
    @TableField("DELETE_TIME")
    private Date deleteTime;
    /**
     * 删除标志
     */
    @TableField("DELETE_MARK")
    private Integer deleteMark;
    /**
     * 最后修改人
     */
    @TableField(value = "LAST_MODIFY_USER_ID",fill = FieldFill.UPDATE)
    private String lastModifyUserId;
    /**
     * 最后修改时间
     */
    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.UPDATE)
    private Date lastModifyTime;
    /**
     * 创建人
     */
    @TableField(value = "CREATOR_USER_ID",fill = FieldFill.INSERT)
    private String creatorUserId;
    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME",fill = FieldFill.INSERT)
    private Date creatorTime;

    /**
     * 说明
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 作废申请 申请说明
     */
    @TableField("VOIDED_REMARK")
    private String voidedRemark;
}
