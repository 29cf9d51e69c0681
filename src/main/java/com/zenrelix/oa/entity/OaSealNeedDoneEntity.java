/*
 * Maps one row of the oa_seal_need_done table to a Java object through MyBatis-Plus, with Lombok's
 * @Data generating getters, setters, equals, hashCode and toString. The ID column is the primary
 * key through @TableId, and every other field is tied to its column by an explicit @TableField
 * name. Because of this, renaming a Java field does not change the column it reads or writes. Most
 * flags and codes are held as String. Only isBackFile and copiesCount are Integer, and creatorTime
 * is the only Date; the borrow time is kept as plain text.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 非用印申请办理
 *
 */
@Data
@TableName("oa_seal_need_done")
public class OaSealNeedDoneEntity {
    /**
     * ID
     */
    @TableId("ID")
    private String id;

    /**
     * FORM_ID
     */
    @TableField("FORM_ID")
    private String formId;

    /**
     * 公司名称
     */
    @TableField("COMPANY_NAME")
    private String companyName;

    /**
     * 申请类型
     */
    @TableField("APPLY_TYPE")
    private String applyType;

    /**
     * 使用文件或印鉴
     */
    @TableField("APPLY_FORM")
    private String applyForm;

    /**
     * 文件标题
     */
    @TableField("APPLY_TITLE")
    private String applyTitle;

    /**
     * 事由及使用部门
     */
    @TableField("APPLY_DETAIL")
    private String applyDetail;

    /**
     * 是否需要归档
     */
    @TableField("IS_BACK_FILE")
    private Integer isBackFile;

    /**
     * 附件
     */
    @TableField("APPLY_UPLOADS")
    private String applyUploads;

    /**
     * 创建人id
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /**
     * 创建人
     */
    @TableField("CREATOR_USER_NAME")
    private String creatorUserName;

    /**
     * 发起人部门id
     */
    @TableField("DEPT_ID")
    private String deptId;

    /**
     * 发起人部门
     */
    @TableField("DEPT_NAME")
    private String deptName;

    /**
     * 发起人职务id
     */
    @TableField("PARENT_ID")
    private String parentId;

    /**
     * 发起人职务
     */
    @TableField("PARENT_TYPE")
    private String parentType;

    /**
     * Holds the APPLY_TYPE_NAME column next to the applyType code. It follows the same
     * code-plus-name pairing used by sealBase/sealBaseName, sealUseType/sealUseTypeName and
     * serviceDept/serviceDeptName. Nothing in this class keeps the two values in step, so code
     * that sets one must set the other itself.
     */
    @TableField("APPLY_TYPE_NAME")
    private String applyTypeName;

    /**
     * 所属公司ID
     */
    @TableField("COMPANY_ID")
    private String companyId;

    /**
     * Mapped to its own COMPANY_NAME_NAME column, separate from the COMPANY_NAME column behind
     * companyName and from COMPANY_ID. The three company columns are independent fields here, and
     * no check ties their values together.
     */
    @TableField("COMPANY_NAME_NAME")
    private String companyNameName;

    /**
     * 是否外借
     */
    @TableField("IS_OUT")
    private String isOut;

    /**
     * 是否启用
     */
    @TableField("USE_ENABLED_MARK")
    private String useEnabledMark;

    /**
     * 是否启用
     */
    @TableField("CHECK_ENABLED_MARK")
    private String checkEnabledMark;

    /**
     * 申请人职务id
     */
    @TableField("POSITION_ID")
    private String positionId;

    /**
     * 申请人职务name
     */
    @TableField("POSITION_NAME")
    private String positionName;

    /**
     * 印鉴保管地公司
     */
    @TableField("SEAL_BASE")
    private String sealBase;

    /**
     * 印鉴保管地name
     */
    @TableField("SEAL_BASE_NAME")
    private String sealBaseName;

    /**
     * 用印方式
     */
    @TableField("SEAL_USE_TYPE")
    private String sealUseType;

    /**
     * 用印方式name
     */
    @TableField("SEAL_USE_TYPE_NAME")
    private String sealUseTypeName;

    /**
     * 承办部门
     */
    @TableField("SERVICE_DEPT")
    private String serviceDept;

    /**
     * 承办部门name
     */
    @TableField("SERVICE_DEPT_NAME")
    private String serviceDeptName;

    /**
     * 份数
     */
    @TableField("COPIES_COUNT")
    private Integer copiesCount;

    /**
     * 是否启用
     */
    @TableField("ENABLED_MARK")
    private String enabledMark;

    /**
     * 是否他人领回
     */
    @TableField("IS_ANOTHER_GET")
    private String isAnotherGet;

    /**
     * 他人领回人
     */
    @TableField("ANOTHER_PERSON")
    private String anotherPerson;

    /**
     * 他人领回人
     */
    @TableField("ANOTHER_PERSON_NAME")
    private String anotherPersonName;

    /**
     * 是否邮寄
     */
    @TableField("IS_SEND_FILE")
    private String isSendFile;

    /**
     * 外借时间
     */
    @TableField("OUT_BORROW_TIME")
    private String outBorrowTime;

    /**
     * 外借地址
     */
    @TableField("OUT_BORROW_PLACE")
    private String outBorrowPlace;

}
