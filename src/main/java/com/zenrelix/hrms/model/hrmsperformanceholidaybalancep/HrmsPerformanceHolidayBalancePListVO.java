/*
 * Carries one row of a per-person leave balance list to and from JSON, with every value held as a
 * String, so no number is parsed or checked here. Each leave kind has four fields: opening
 * balance, amount added, amount deducted and closing balance. Nothing in this class computes or
 * enforces how these four relate, so their consistency depends on whoever fills the row.
 */
package com.zenrelix.hrms.model.hrmsperformanceholidaybalancep;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode, toString and, since no field is final, a
 * no-argument constructor, which lets Jackson create the object and fill it through the setters.
 */
@Data
public class HrmsPerformanceHolidayBalancePListVO {
    /**
     * Unlike the other fields it has no JsonProperty annotation, so Jackson uses the name taken
     * from the generated getter, which is also id.
     */
    private String id;
    /**
     * 创建时间
     */

    @JsonProperty("cdate")
    private String cdate;

    /**
     * 人员id
     */

    @JsonProperty("userid")
    private String userid;

    /**
     * 姓名
     */

    @JsonProperty("name")
    private String name;

    /**
     * 属性值
     */

    @JsonProperty("attrsValue")
    private String attrsValue;

    /**
     * 年假-期初
     */

    @JsonProperty("njPeriodBegin")
    private String njPeriodBegin;

    /**
     * 年假-增加
     */

    @JsonProperty("njPeriodAdd")
    private String njPeriodAdd;

    /**
     * 年假-扣减
     */

    @JsonProperty("njPeriodReduce")
    private String njPeriodReduce;

    /**
     * 年假-期末
     */

    @JsonProperty("njPeriodEnd")
    private String njPeriodEnd;

    /**
     * 调休假-期初
     */

    @JsonProperty("txjPeriodBegin")
    private String txjPeriodBegin;

    /**
     * 调休假-增加
     */

    @JsonProperty("txjPeriodAdd")
    private String txjPeriodAdd;

    /**
     * 调休假-扣减
     */

    @JsonProperty("txjPeriodReduce")
    private String txjPeriodReduce;

    /**
     * 调休假-期末
     */

    @JsonProperty("txjPeriodEnd")
    private String txjPeriodEnd;

    /**
     * 探亲假-期初
     */

    @JsonProperty("tqjPeriodBegin")
    private String tqjPeriodBegin;

    /**
     * 探亲假-增加
     */

    @JsonProperty("tqjPeriodAdd")
    private String tqjPeriodAdd;

    /**
     * 探亲假-扣减
     */

    @JsonProperty("tqjPeriodReduce")
    private String tqjPeriodReduce;

    /**
     * 探亲假-期末
     */

    @JsonProperty("tqjPeriodEnd")
    private String tqjPeriodEnd;

    /**
     * 期初
     */

    @JsonProperty("yejPeriodBegin")
    private String yejPeriodBegin;

    /**
     * 增加
     */

    @JsonProperty("yejPeriodAdd")
    private String yejPeriodAdd;

    /**
     * 扣减
     */

    @JsonProperty("yejPeriodReduce")
    private String yejPeriodReduce;

    /**
     * 期末
     */

    @JsonProperty("yejPeriodEnd")
    private String yejPeriodEnd;

    /**
     * 期初
     */

    @JsonProperty("qtPeriodBegin")
    private String qtPeriodBegin;

    /**
     * 增加
     */

    @JsonProperty("qtPeriodAdd")
    private String qtPeriodAdd;

    /**
     * 扣减
     */

    @JsonProperty("qtPeriodReduce")
    private String qtPeriodReduce;

    /**
     * 期末
     */

    @JsonProperty("qtPeriodEnd")
    private String qtPeriodEnd;

}
