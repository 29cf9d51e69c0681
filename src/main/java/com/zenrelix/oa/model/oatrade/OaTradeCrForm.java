/*
 * Holds the fields of a trade approval request sent to the workflow engine, extending
 * FlowTaskRequest with applicant, bank-account, total-amount, attachment and line-item data;
 * Lombok @Data generates the accessors, and each @JsonProperty fixes the JSON key Jackson uses.
 */
package com.zenrelix.oa.model.oatrade;

import com.zenrelix.oa.model.oa_trade.CrmFileModel;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 商机信息
 */
@Data
public class OaTradeCrForm extends FlowTaskRequest {
    private Map<String, List<String>> candidateList;
    @JsonProperty("creator_time")
    private String creator_time;    //申请时间
    @JsonProperty("code")
    private String code;    //编号
    @JsonProperty("type")
    private String type ;	//申请类型
    @JsonProperty("division")
    private String division ;	//申请部门

    //合计金额
    private String returnAmount;
    private String payAmount;
    private String reimburAmount;

    @JsonProperty("tradeId")
    private String tradeId;           //交易记录id
    @JsonProperty("loan_amount")
    private String loan_amount;       //借款金额
    @JsonProperty("account_name")
    private String account_name;      //开户名
    @JsonProperty("account_bank")
    private String account_bank;      //开户行
    @JsonProperty("account_number")
    private String account_number;    //银行账号
    @JsonProperty("creator_user_id")
    private String creator_user_id;      //创建者id
    @JsonProperty("theme")
    private String theme;      //申请主题
    @JsonProperty("matter")
    private String matter;      //事由
    /**
     * Bound as one nested CrmFileModel object, not a list.
     */
    @JsonProperty("crm_file")
    private CrmFileModel crm_file;   //附件信息

    /**
     * Jackson maps each element of this array to an OaTradeDetailModel.
     */
    @JsonProperty("loadList")
    private List<OaTradeDetailModel> loadList;    //明细信息
}
