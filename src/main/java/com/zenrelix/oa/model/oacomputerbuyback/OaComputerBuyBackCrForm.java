/*
 * Request body for a computer buy-back workflow task. It extends FlowTaskRequest with the form's
 * fields, and each @JsonProperty pins the JSON key to the given name, such as propetyCode or
 * useMounth, so renaming a Java field leaves the wire format unchanged.
 */
package com.zenrelix.oa.model.oacomputerbuyback;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaComputerBuyBackCrForm extends FlowTaskRequest {
    private Map<String, List<String>> candidateList;
    /**
     * 日期
     */
    @JsonProperty("applyDate")
    private String applyDate;

    /**
     * 回购单号
     */
    @JsonProperty("buyBackCode")
    private String buyBackCode;

    /**
     * 资产类型编号
     */
    @JsonProperty("propetyCode")
    private String propetyCode;

    /**
     * 资产类型名称
     */
    @JsonProperty("propetyName")
    private String propetyName;

    /**
     * 借用人
     */
    @JsonProperty("applyId")
    private String applyId;

    /**
     * 预计回收日期
     */
    @JsonProperty("beginDate")
    private Long beginDate;

    /**
     * 资产金额
     */
    @JsonProperty("propetyAmount")
    private String propetyAmount;

    /**
     * 折旧年份
     */
    @JsonProperty("depreciationYear")
    private String depreciationYear;

    /**
     * 使用月份数
     */
    @JsonProperty("useMounth")
    private String useMounth;

    /**
     * 回购基数
     */
    @JsonProperty("buyBackBase")
    private String buyBackBase;

    /**
     * 回购比率
     */
    @JsonProperty("buyBackPro")
    private String buyBackPro;

    /**
     * 回购金额
     */
    @JsonProperty("buyBackAmount")
    private String buyBackAmount;
}
