/*
 * Carries an export request (the inherited paging fields, selectKey, json and dataType) together
 * with the columns of one exported row. Each @JsonProperty repeats the Java field name, so JSON
 * keys match the field names exactly. userid and companyId have no annotation and take Jackson's
 * default names from their Lombok getters. As in the query class, @Data's equals and hashCode
 * cover only the fields declared here, not the inherited ones.
 */
package com.zenrelix.hrms.model.hrmsperformanceapcbtxjsal;

import com.zenrelix.common.base.Pagination;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class HrmsPerformanceApCbTxjSalPaginationExportModel extends Pagination{
    private String selectKey;
    private String json;
    private String dataType;

    /**期间**/
    @JsonProperty("period")
    private String period;
    /**日期**/
    @JsonProperty("cdate")
    private String cdate;
    /**申请人ID**/
    @JsonProperty("applyUserId")
    private String applyUserId;
    /**部门**/
    @JsonProperty("orgName")
    private String orgName;
    /**单号**/
    @JsonProperty("spNum")
    private String spNum;
    /**
     * The time columns here are Integer, while the query class holds time0A as a String, so a
     * non-numeric JSON string for any of them fails to bind.
     */
    @JsonProperty("time0A")
    private Integer time0A;
    @JsonProperty("time9")
    private Integer time9;
    @JsonProperty("time12")
    private Integer time12;
    @JsonProperty("time1730")
    private Integer time1730;
    @JsonProperty("time20")
    private Integer time20;
    @JsonProperty("time22")
    private Integer time22;
    @JsonProperty("time0B")
    private Integer time0B;
    @JsonProperty("time")
    private Integer time;
    /**调休次**/
    @JsonProperty("txjCnt")
    private String txjCnt;
    /**薪酬(次)**/
    @JsonProperty("salCnt")
    private String salCnt;
    /**抄送**/
    @JsonProperty("isCc")
    private String isCc;
    /**名称**/
    @JsonProperty("name")
    private String name;
    /**属性**/
    @JsonProperty("attrsValue")
    private String attrsValue;
    /**开始时间**/
    @JsonProperty("adBeginTime")
    private Date adBeginTime;
    /**开始时间类型**/
    @JsonProperty("dflagBegin")
    private String dflagBegin;
    /**结束时间**/
    @JsonProperty("adEndTime")
    private Date adEndTime;
    /**结束时间类型**/
    @JsonProperty("dflagEnd")
    private String dflagEnd;
    @JsonProperty("adJbsy")
    private String adJbsy;
    /**申请人**/
    @JsonProperty("applyUserName")
    private String applyUserName;
    private String userid;
    private String companyId;
}
