package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenrelix.oa.annotation.FieldMeta;
import lombok.Data;

import java.util.Date;

/**
 * 档案管理表
 */
@Data
@TableName("OA_RECORD")
public class OaRecordEntity {
    /**
     * 主键
     */
    @TableId("ID")
    private String id;
    /**
     * 公司
     */
    @FieldMeta(name = "公司")
    @TableField("COMPANY_ID")
    private String companyId;
    /**
     * 部门
     */
    @FieldMeta(name = "部门")
    @TableField("DEPARTMENT_ID")
    private String departmentId;
    /**
     * 归档类型
     */
    @FieldMeta(name = "归档类型")
    @TableField("CHOSE_TYPE")
    private String choseType;
    /**
     * 档案类型
     */
    @TableField("FILE_TYPE")
    private String fileType;
    /**
     * 归档编码
     */
    @FieldMeta(name = "归档编码")
    @TableField("FILE_CODE")
    private String fileCode;
    /**
     * 归档人
     */
    @FieldMeta(name = "归档人")
    @TableField("CHOSE_PERSON")
    private String chosePerson;
    /**
     * 归档名称
     */
    @FieldMeta(name = "归档名称")
    @TableField("FILE_NAME")
    private String fileName;
    /**
     * 档案盒编码及名称
     */
    @FieldMeta(name = "档案盒编码及名称")
    @TableField("RECORD_NAME")
    private String recordName;
    /**
     * 册数
     */
    @TableField("NUMBER")
    private Integer number;
    /**
     * 页数
     */
    @TableField("PAGES")
    private Integer pages;
    /**
     * 档案形态
     */
    @FieldMeta(name = "档案形态")
    @TableField("RECORD_PATTERN")
    private String recordPattern;
    /**
     * 档案状态
     */
    @FieldMeta(name = "档案状态")
    @TableField("RECORD_STATUS")
    private String recordStatus;
    /**
     * 保密级别
     */
    @FieldMeta(name = "保密级别")
    @TableField("SECRECY_LEVEL")
    private String secrecyLevel;
    /**
     * 档案位置
     */
    @FieldMeta(name = "档案位置")
    @TableField("RECORD_POSITION")
    private String recordPosition;
    /**
     * 关联关系类型
     */
    @TableField("RELATION_TYPE")
    private String relationType;
    /**
     * 借用人
     */
    @TableField("BORROW_PERSON")
    private String borrowPerson;
    /**
     * 智能档案号
     */
    @TableField("RECORD_CODE")
    private String recordCode;
    /**
     * 可编辑
     */
    @TableField("IS_EDIT")
    private Integer isEdit;
    /**
     * 备注
     */
    @FieldMeta(name = "备注")
    @TableField("REMARK")
    private String remark;
    /**
     * 文件附属状态
     */
    @TableField("FILE_SUBITEM_STATES")
    private Integer fileSubitemStates;
    /**
     * 修改者
     */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.UPDATE)
    private String lastModifyUserId;
    /**
     * 修改日期
     */
    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.UPDATE)
    private Date lastModifyTime;
    /**
     * 创建用户
     */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;
    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT)
    private Date creatorTime;
    /**
     * 有效标志
     */
    @TableField("ENABLE_MARK")
    private String enableMark;
    /**
     * 移交状态
     */
    @TableField("per_state")
    private String perState;
}
