/*
 * Maps one seal-use application row of the table oa_cd_seal_application to a MyBatis-Plus entity
 * and carries no logic of its own. Each field is tied to its column by an explicit name, and the
 * names mix upper and lower case, so the mapping does not depend on camel-case conversion. The key
 * column ID uses @TableId, while every other column uses @TableField. Several codes are stored
 * next to a display name in a separate column, such as sealBase with sealBaseName and
 * anotherPerson with anotherPersonName. Nothing in this class keeps such pairs consistent, so
 * callers must set both fields. Yes/no flags are not uniform: enabledMark, isVerificationReport
 * and isBackFile are Integer, while isOut, isNeedCeo, isAnotherGet, isSendFile and isOutBorrow are
 * String.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("oa_cd_seal_application")
public class OacdsealapplicationEntity {
    /**
     * 最后修改用户
     */
    @TableField(value = "LAST_MODIFY_USER_ID")
    private String lastModifyUserId;
    /**
     * 最后修改时间
     */
    @TableField(value = "LAST_MODIFY_TIME")
    private Date lastModifyTime;
    /**
     * 创建用户
     */
    @TableField(value = "CREATOR_USER_ID")
    private String creatorUserId;
    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME")
    private Date creatorTime;
    /**
     * 有效标志
     */
    @TableField(value = "ENABLED_MARK")
    private Integer enabledMark;
    /**
     * 描述
     */
    @TableField(value = "DESCRIPTION")
    private String description;
    /**
     * 主键
     */
    @TableId(value = "ID")
    private String id;
    /**
     * 表单id
     */
    @TableField(value = "FORMID")
    private String formid;
    /**
     * 公司名称
     */
    @TableField(value = "COMPANY_NAME")
    private String companyName;
    /**
     * 公司名称名称
     */
    @TableField(value = "COMPANY_NAME_NAME")
    private String companyNameName;
    /**
     * 申请类型
     */
    @TableField(value = "APPLY_TYPE")
    private String applyType;
    /**
     * 服务部门
     */
    @TableField(value = "SERVICE_DEPT")
    private String serviceDept;
    /**
     * 申请单
     */
    @TableField(value = "APPLY_FORM")
    private String applyForm;
    /**
     * 销售ID
     */
    @TableField(value = "XS_ID")
    private String xsId;
    /**
     * 申请标题
     */
    @TableField(value = "APPLY_TITLE")
    private String applyTitle;
    /**
     * 申请事项
     */
    @TableField(value = "APPLY_REASON")
    private String applyReason;
    /**
     * 申请说明
     */
    @TableField(value = "APPLY_DETAIL")
    private String applyDetail;
    /**
     * 是否验证用印效力
     */
    @TableField(value = "IS_VERIFICATION_REPORT")
    private Integer isVerificationReport;
    /**
     * 需要收回原件
     */
    @TableField(value = "IS_BACK_FILE")
    private Integer isBackFile;
    /**
     * 销售经理
     */
    @TableField(value = "XS_MANAGER")
    private String xsManager;
    /**
     * 销售
     */
    @TableField(value = "XS_NAME")
    private String xsName;
    /**
     * 申请附件上传
     */
    @TableField(value = "apply_uploads")
    private String applyUploads;
    /**
     * 启用流程
     */
    @TableField(value = "ENABLED_FLOW")
    private String enabledFlow;
    /**
     * 所在部门
     */
    @TableField(value = "DEPT_ID")
    private String deptId;
    /**
     * 预计使用日期
     */
    @TableField(value = "ESTIMATE_USE_DATE")
    private Date estimateUseDate;
    /**
     * 实际使用日期
     */
    @TableField(value = "ACTUAL_USE_DATE")
    private Date actualUseDate;
    /**
     * 是否对外使用
     */
    @TableField(value = "IS_OUT")
    private String isOut;
    /**
     * 是否需要经过CEO
     */
    @TableField(value = "IS_NEED_CEO")
    private String isNeedCeo;
    /**
     * 关联项目ID
     */
    @TableField(value = "PROJECT_ID")
    private String projectId;
    /**
     * 售前信息ID
     */
    @TableField(value = "BEFORE_SALE_ID")
    private String beforeSaleId;
    /**
     * 用印次数
     */
    @TableField(value = "SEAL_EXECUTE_COUNT")
    private Integer sealExecuteCount;
    /**
     * 合同编号/知识产权受理通知书/公文编号
     */
    @TableField(value = "CONTRACT_CODE")
    private String contractCode;
    /**
     * 用印后结果上传
     */
    @TableField(value = "RESULT_UPLOAD")
    private String resultUpload;
    /**
     * 协议类型
     */
    @TableField(value = "PROTOCOL_TYPE")
    private String protocolType;
    /**
     * 销售部门
     */
    @TableField(value = "XS_DEPT")
    private String xsDept;
    /**
     * 印章基地
     */
    @TableField(value = "SEAL_BASE")
    private String sealBase;
    /**
     * 印章基地名称
     */
    @TableField(value = "SEAL_BASE_NAME")
    private String sealBaseName;
    /**
     * 印章用途类别
     */
    @TableField(value = "SEAL_USE_TYPE")
    private String sealUseType;
    /**
     * 用印事项名称
     */
    @TableField(value = "SEAL_USE_TYPE_NAME")
    private String sealUseTypeName;
    /**
     * 是否关系金额
     */
    @TableField(value = "IS_ABOUT_AMOUNT")
    private String isAboutAmount;
    /**
     * 用印数量
     */
    @TableField(value = "COPIES_COUNT")
    private Integer copiesCount;
    /**
     * 是否他人领用
     */
    @TableField(value = "IS_ANOTHER_GET")
    private String isAnotherGet;
    /**
     * 是否他人领用名称
     */
    @TableField(value = "IS_ANOTHER_GET_NAME")
    private String isAnotherGetName;
    /**
     * 他人领用
     */
    @TableField(value = "ANOTHER_PERSON")
    private String anotherPerson;
    /**
     * 他人领用名称
     */
    @TableField(value = "ANOTHER_PERSON_NAME")
    private String anotherPersonName;
    /**
     * 是否快递寄送
     */
    @TableField(value = "IS_SEND_FILE")
    private String isSendFile;
    /**
     * 是否外借用印
     */
    @TableField(value = "IS_OUT_BORROW")
    private String isOutBorrow;
    /**
     * 外借时间
     */
    @TableField(value = "OUT_BORROW_TIME")
    private String outBorrowTime;
    /**
     * 外借地点
     */
    @TableField(value = "OUT_BORROW_PLACE")
    private String outBorrowPlace;
    /**
     * 岗位id
     */
    @TableField(value = "POSITION_ID")
    private String positionId;
    /**
     * 岗位名称
     */
    @TableField(value = "POSITION_NAME")
    private String positionName;
    /**
     * 分公司
     */
    @TableField(value = "COMPANY_ID")
    private String companyId;
    /**
     * 关系金额
     */
    @TableField(value = "ABOUT_AMOUNT")
    private String aboutAmount;
    /**
     * 快递信息
     */
    @TableField(value = "EXPRESS_INFORMATION")
    private String expressInformation;
    /**
     * 资质信息
     */
    @TableField(value = "QUALIFICATION_INFO")
    private String qualificationInfo;
    /**
     * 服务类型名称
     */
    @TableField(value = "SERVICE_TYPE_NAME")
    private String serviceTypeName;
    /**
     * 申请类型名称
     */
    @TableField(value = "APPLY_TYPE_NAME")
    private String applyTypeName;
    /**
     * 资质信息名称
     */
    @TableField(value = "QUALIFICATION_INFO_NAME")
    private String qualificationInfoName;
    /**
     * 文件类型
     */
    @TableField(value = "file_type")
    private String fileType;
    /**
     * file_type_id
     */
    @TableField(value = "file_type_id")
    private String fileTypeId;
    /**
     * other_type_description
     */
    @TableField(value = "other_type_description")
    private String otherTypeDescription;
    /**
     * 客户所属大区负责人
     */
    @TableField(value = "dept_one")
    private String deptOne;
    /**
     * 客户所属大区负责人
     */
    @TableField(value = "dept_one_name")
    private String deptOneName;
    /**
     * 用印要求
     */
    @TableField(value = "stamp_requirement")
    private String stampRequirement;
    /**
     * 用印要求ID
     */
    @TableField(value = "stamp_requirement_id")
    private String stampRequirementId;
    /**
     * 销售(签订合同)
     */
    @TableField(value = "saler_id")
    private String salerId;
    /**
     * 关联商机名称
     */
    @TableField(value = "business_name")
    private String businessName;
    /**
     * 关联项目名称
     */
    @TableField(value = "project_name")
    private String projectName;
    /**
     * 客户所属部门销售经理
     */
    @TableField(value = "dept_last")
    private String deptLast;
    /**
     * 客户所属部门销售经理名称
     */
    @TableField(value = "dept_last_name")
    private String deptLastName;
    /**
     * 客户所属部门负责人
     */
    @TableField(value = "belong_dept")
    private String belongDept;
    /**
     * 客户所属部门负责人名称
     */
    @TableField(value = "belong_dept_name")
    private String belongDeptName;
    /**
     * 客户所属大区负责人
     */
    @TableField(value = "belong_area")
    private String belongArea;
    /**
     * 客户所属大区负责人名称
     */
    @TableField(value = "belong_area_name")
    private String belongAreaName;
    /**
     * 审批人(选择)
     */
    @TableField(value = "approver")
    private String approver;
    /**
     * 审批人
     */
    @TableField(value = "AFTER_APPROVER")
    private String afterApprover;
    /**
     * 涉密等级
     */
    @TableField(value = "encryption_level")
    private String encryptionLevel;
}
