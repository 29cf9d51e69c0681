/*
 * Maps one row of the OA_RECORD_SUBITEM table to a MyBatis-Plus entity, with every Java field
 * bound to the column named in its annotation. The row ties a sub-item to an archive record
 * through recordId, and carries business identifiers, counts, state, attachment and remark text.
 * Four audit columns are not set by callers on save: the creator pair is filled on insert and the
 * last-modify pair on update, by whatever MetaObjectHandler the application registers.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("OA_RECORD_SUBITEM")
public class OaRecordSubitemEntity {
    /**
     * 主键
     */
    @TableId(value = "ID")
    private String id;

    /**
     * The column comes from the annotation value, not the Java name, so renaming the field leaves
     * the SQL unchanged.
     */
    @TableField(value = "no_remark")
    private String noRemark;

    /**
     * 档案ID
     */
    @TableField(value = "RECORD_ID")
    private String recordId;

    /**
     * 业务ID
     */
    @TableField(value = "business_id")
    private String businessId;

    /**
     * 业务编号
     */
    @TableField(value = "procure_code")
    private String procureCode;

    /**
     * 子项目编号
     */
    @TableField(value = "subitem_code")
    private String subitemCode;

    /**
     * 类型
     */
    @TableField(value = "business_type")
    private String businessType;

    /**
     * 档案名称
     */
    @TableField(value = "RECORD_SUBITEM_NAME")
    private String recordSubitemName;

    /**
     * 子项目类型
     */
    @TableField(value = "SUBITEM_TYPE")
    private String subitemType;

    /**
     * 数量
     */
    @TableField(value = "NUMBER")
    private Integer number;

    /**
     * 变更次数
     */
    @TableField(value = "alter_number")
    private Integer alterNumber;

    /**
     * 页数
     */
    @TableField(value = "PAGES")
    private Integer pages;

    /**
     * 子项目状态
     */
    @TableField(value = "SUBITEM_STATES")
    private String subitemStates;

    /**
     * 附件
     */
    @TableField(value = "ACCESSORY")
    private String accessory;

    /**
     * 备注
     */
    @TableField(value = "remark")
    private String remark;

    /**
     * 最后修改用户
     */
    @TableField(value ="LAST_MODIFY_USER_ID",fill= FieldFill.UPDATE)
    private String lastModifyUserId;

    /**
     * 最后修改时间
     */
    @TableField(value ="LAST_MODIFY_TIME",fill= FieldFill.UPDATE)
    private Date lastModifyTime;

    /**
     * 创建用户
     */
    @TableField(value ="CREATOR_USER_ID",fill= FieldFill.INSERT)
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField(value ="CREATOR_TIME",fill= FieldFill.INSERT)
    private Date creatorTime;

    /**
     * 业务公司ID
     */
    @TableField(value = "business_company_Id")
    private String businessCompanyId;

}
