/*
 * Carries one bid review row for JSON list output. Lombok @Data generates getters, setters,
 * equals, hashCode and toString, and Jackson writes each field under its @JsonProperty name. The
 * review time is written as text in the GMT+8 zone using the pattern yyyy-MM-dd HH:mm:ss.
 */
package com.zenrelix.oa.model.oaBeforeSaleBidReview;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class OaBeforeSaleBidReviewListVO {

    private String id;

    /**
     * 售前要求招标ID
     */
    @JsonProperty("beforeSaleId")
    private String beforeSaleId;

    /**
     * 描述
     */
    @JsonProperty("description")
    private String description;

    /**
     * 丢标原因说明
     */
    @JsonProperty("loseDescription")
    private String loseDescription;

    /**
     * 评审人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 评审时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

    /**
     * 提报人
     */
    @JsonProperty("beforeSaleCreatorUserId")
    private String beforeSaleCreatorUserId;

    @JsonProperty("flowState")
    private Integer flowState;


}
