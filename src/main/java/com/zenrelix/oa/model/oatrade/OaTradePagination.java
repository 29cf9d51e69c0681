/*
 * Holds the filter criteria for a paged trade query, added to the fields inherited from
 * Pagination.
 */
package com.zenrelix.oa.model.oatrade;

import com.zenrelix.common.base.Pagination;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaTradePagination extends Pagination {
    //事由
    private String code;
    //交易类型
    private String type;
    //交易性质
    private  String neType;
    //部门
    private String division;
    //借款金额
    @JsonProperty("loan_amount")
    private String loanAmount;
    //归还金额(还款)
    private String returnAmount;
    //支出金额(支出)
    private String payAmount;
    //报销金额(报销)
    private String reimburAmount;
    //申请单据
    @JsonProperty("tradeId")
    private String tradeId;
    //账户名称
    private String account_name;
    //开户行
    private String account_bank;
    //主题
    private String theme;

    /**
     * 菜单ID
     */
    private String menuId;

    /**
     * 创建人ID
     */
    private String creatorUserId;

}
