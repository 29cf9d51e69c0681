package com.zenrelix.oa.model.oaBeforeSaleBidReview;

import com.zenrelix.visit.model.beforesalebid.BeforeSaleBidInfoVO;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 *
 * OaBeforeSaleBidReview 销售前招投前评审
 *
 */
@Data
public class OaBeforeSaleBidReviewInfoVO {
    /**
     * id
     */
    @JsonProperty("id")
    private String id;

    /**
     * 售前操作id
     */
    @JsonProperty("beforeSaleId")
    private String beforeSaleId;

    /**
     * 描述说明
     */
    @JsonProperty("description")
    private String description;

    /**
     * 丢标原因
     */
    @JsonProperty("loseDescription")
    private String loseDescription;

    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建用户
     */
    @JsonProperty("creatorUser")
    private String creatorUser;

    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date creatorTime;

    /**
     * 售前创建人员
     */
    @JsonProperty("beforeSaleCreatorUserId")
    private String beforeSaleCreatorUserId;

    /**
     * 售前任务
     */
    @JsonProperty("beforeSaleBid")
    private BeforeSaleBidInfoVO beforeSaleBid;
}
