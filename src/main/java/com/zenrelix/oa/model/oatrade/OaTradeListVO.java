/*
 * Carries one trade record to JSON for a list view, and Lombok @Data supplies accessors, equals,
 * hashCode and toString. Most keys are pinned by @JsonProperty, and an attached file list and a
 * flow state travel with the amounts.
 */
package com.zenrelix.oa.model.oatrade;

import com.zenrelix.oa.model.oa_trade.CrmFileListVO;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class OaTradeListVO{

    private String id;
    /**
     * Rendered as text in this pattern in the GMT+8 zone, not in the server's default zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creator_time")
    private Date creator_time;
    @JsonProperty("code")
    private String code;
    @JsonProperty("type")
    private String type;
    @JsonProperty("division")
    private String division;
    @JsonProperty("account_name")
    private String account_name;
    @JsonProperty("account_bank")
    private String account_bank;
    @JsonProperty("account_number")
    private String account_number;
    //创建人
    @JsonProperty("creator_user_id")
    private String creator_user_id;
    @JsonProperty("theme")
    private String theme;
    private String returnAmount;
    private String payAmount;
    private String reimburAmount;
    @JsonProperty("tradeId")
    private String tradeId;
    //内容
    @JsonProperty("matter")
    private String matter;
    @JsonProperty("loan_amount")
    private String loanAmount;

    @JsonProperty("crm_file")
    private CrmFileListVO crm_file;

    @JsonProperty("flowState")
    private Integer flowState;

}
