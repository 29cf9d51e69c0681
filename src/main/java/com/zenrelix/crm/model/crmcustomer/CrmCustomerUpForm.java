package com.zenrelix.crm.model.crmcustomer;

import lombok.Data;

/**
 * 客户修改表单
 */
@Data
public class CrmCustomerUpForm {
    /** 主键 */
    private String id;
    /** 原HIS厂家 */
    private String hisManufacturer;
    /** 原EMR厂家 */
    private String emrManufacturer;
    /** 手麻 */
    private String handNumbness;
    /** ICU */
    private String icu;
    /** EMSS */
    private String emss;
    /** 五大中心 */
    private String fiveCenter;
    /** 门诊叫号 */
    private String outpatientCall;
    /** 医技对讲 */
    private String medicalIntercom;
    /** 血透 */
    private String hemodialysis;
    /** MRIS */
    private String mris;
    /** 无纸化系统 */
    private String paperlessSystem;
    /** DIP */
    private String dip;
    /** 病案首页质控 */
    private String homeQuality;
    /** 不良事件 */
    private String adverseEvent;
    /** 国考/绩考报告 */
    private String nationalExaminationReport;
    /** 物流系统 */
    private String logisticsSystem;
    /** 急诊分诊系统 */
    private String emergencyTreatment;
}
