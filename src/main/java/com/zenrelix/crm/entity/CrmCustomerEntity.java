package com.zenrelix.crm.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 客户
 */
@Data
@TableName("crm_customer")
public class CrmCustomerEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 客户名称
     */
    @TableField("NAME")
    private String name;

    /**
     * 地址
     */
    @TableField("ADDRESS")
    private String address;

    /**
     * 客户分类
     */
    @TableField("CLASSIFICATION")
    private String classification;

    /**
     * 客户分类编码
     */
    @TableField("CLASSIFICATION_CODE")
    private String classificationCode;

    /**
     * 客户等级
     */
    @TableField("GRADE")
    private String grade;

    /**
     * 所属公司
     */
    @TableField("COMPANY_ID")
    private String companyId;

    /**
     * 原HIS厂家
     */
    @TableField("HIS_MANUFACTURER")
    private String hisManufacturer;

    /**
     * 原EMR厂家
     */
    @TableField("EMR_MANUFACTURER")
    private String emrManufacturer;

    /**
     * 手麻
     */
    @TableField("HAND_NUMBNESS")
    private String handNumbness;

    /**
     * ICU
     */
    @TableField("ICU")
    private String icu;

    /**
     * EMSS
     */
    @TableField("EMSS")
    private String emss;

    /**
     * 五大中心
     */
    @TableField("FIVE_CENTER")
    private String fiveCenter;

    /**
     * 门诊叫号
     */
    @TableField("OUTPATIENT_CALL")
    private String outpatientCall;

    /**
     * 医技对讲
     */
    @TableField("MEDICAL_INTERCOM")
    private String medicalIntercom;

    /**
     * 血透
     */
    @TableField("HEMODIALYSIS")
    private String hemodialysis;

    /**
     * MRIS
     */
    @TableField("MRIS")
    private String mris;

    /**
     * 无纸化系统
     */
    @TableField("PAPERLESS_SYSTEM")
    private String paperlessSystem;

    /**
     * DIP
     */
    @TableField("DIP")
    private String dip;

    /**
     * 病案首页质控
     */
    @TableField("HOME_QUALITY")
    private String homeQuality;

    /**
     * 不良事件
     */
    @TableField("ADVERSE_EVENT")
    private String adverseEvent;

    /**
     * 国考/绩考报告
     */
    @TableField("NATIONAL_EXAMINATION_REPORT")
    private String nationalExaminationReport;

    /**
     * 物流系统
     */
    @TableField("LOGISTICS_SYSTEM")
    private String logisticsSystem;

    /**
     * 急诊分诊系统
     */
    @TableField("EMERGENCY_TREATMENT")
    private String emergencyTreatment;

    /**
     * 创建人
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /**
     * 修改人
     */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.UPDATE)
    private String lastModifyUserId;

    /**
     * 修改时间
     */
    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.UPDATE)
    private Date lastModifyTime;
}
