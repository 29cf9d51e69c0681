/*
 * Data holder that Jackson turns to and from JSON for a single trade record, with getters,
 * setters, equals, hashCode and toString generated by Lombok's @Data. Most keys are set by
 * @JsonProperty; the rest take their Java field names through the generated accessors. It nests a
 * CrmFileModel and a list of OaTradeDetailModel rows.
 */
package com.zenrelix.oa.model.oatrade;

import com.zenrelix.oa.model.oa_trade.CrmFileModel;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OaTradeInfoVO {
    @JsonProperty("id")
    private String id;
    /**
     * Serialized as text like "2024-01-05 09:30:00" in the GMT+8 zone, not as epoch millis, and
     * parsed back with the same pattern.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creator_time")
    private Date   creator_time;
    @JsonProperty("code")
    private String code;
    @JsonProperty("type")
    private String type;
    @JsonProperty("typeName")
    private String typeName;
    @JsonProperty("division")
    private String division;
    @JsonProperty("divisionName")
    private String divisionName;
    @JsonProperty("account_name")
    private String account_name;
    @JsonProperty("account_bank")
    private String account_bank;
    @JsonProperty("account_number")
    private String account_number;
    @JsonProperty("creator_user_id")
    private String creator_user_id;
    @JsonProperty("theme")
    private String theme;

    private String returnAmount;

    private String payAmount;

    private String reimburAmount;
    @JsonProperty("tradeId")
    private String  tradeId;
    @JsonProperty("matter")
    private String  matter;
    @JsonProperty("loanAmount")
    private String  loanAmount;
    @JsonProperty("crm_file")
    private CrmFileModel crm_file;
    /**
     * Separate from creator_user_id: the two are distinct JSON keys and are never synced here.
     */
    private String creatorUserId;
    private String creatorUserName;
    private String submitTheme;
    private String submitLoanAmount;




    @JsonProperty("loadList")
    private List<OaTradeDetailModel> loadList;
}
