package com.zenrelix.oa.model.oapropetyreturn;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * Both dates are written as day-only strings. realityDate and applyDate are both formatted in
 * GMT+8, so they give the same day for the same instant.
 */
@Data
public class OaPropetyReturnListVO {
    /**
     * 主键
     */
    private String id ;

    /**
     * 申请人
     */
    @JsonProperty("applyId")
    private String applyId;

    /**
     * 申请部门
     */
    @JsonProperty("applyDepartment")
    private String applyDepartment;

    /**
     * 申请时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd ", timezone = "GMT+8")
    @JsonProperty("applyDate")
    private Date applyDate;

    /**
     * 退货单号
     */
    @JsonProperty("returnCode")
    private String returnCode;

    /**
     * 实际到货时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("realityDate")
    private Date realityDate;

    /**
     * 退货类别
     */
    @JsonProperty("returnCategory")
    private String returnCategory;

    /**
     * 退货类型
     */
    @JsonProperty("returnType")
    private String returnType;


    /**
     * 单据状态
     */
    @JsonProperty("flowState")
    private Integer flowState;
}
