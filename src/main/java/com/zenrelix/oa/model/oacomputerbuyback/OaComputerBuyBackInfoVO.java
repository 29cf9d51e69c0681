/*
 * Carries one computer buy-back record out as JSON, with the application time written as
 * "yyyy-MM-dd HH:mm:ss" in GMT+8 whatever the server's zone is. Asset value, used years, used
 * months, base, ratio and price are all strings, so Jackson writes them unchanged and does no
 * number formatting. The JSON names, spellings included, follow the annotations exactly.
 */
package com.zenrelix.oa.model.oacomputerbuyback;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates the accessors Jackson uses. The start date here is a Long with no format, so it
 * goes out as a bare number rather than a date string.
 */
@Data
public class OaComputerBuyBackInfoVO {
    /**
     * 主键
     */
    @JsonProperty("id")
    private String id;

    /**
     * 申请时间
     */
    @JsonProperty("applyDate")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date applyDate;

    /**
     * 回购单编码
     */
    @JsonProperty("buyBackCode")
    private String buyBackCode;

    /**
     * 资产编码
     */
    @JsonProperty("propetyCode")
    private String propetyCode;

    /**
     * 资产名称
     */
    @JsonProperty("propetyName")
    private String propetyName;

    /**
     * 申请人
     */
    @JsonProperty("applyId")
    private String applyId;

    /**
     * 启用日期
     */
    @JsonProperty("beginDate")
    private Long beginDate;

    /**
     * 资产价值
     */
    @JsonProperty("propetyAmount")
    private String propetyAmount;

    /**
     * 已使用年限
     */
    @JsonProperty("depreciationYear")
    private String depreciationYear;

    /**
     * 已使用月数
     */
    @JsonProperty("useMounth")
    private String useMounth;

    /**
     * 回购基准
     */
    @JsonProperty("buyBackBase")
    private String buyBackBase;

    /**
     * 回购基准比例（%）
     */
    @JsonProperty("buyBackPro")
    private String buyBackPro;

    /**
     * 预计回购价格
     */
    @JsonProperty("buyBackAmount")
    private String buyBackAmount;

}
