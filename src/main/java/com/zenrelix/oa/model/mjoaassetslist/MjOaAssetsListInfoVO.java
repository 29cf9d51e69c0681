/*
 * Returns one asset list entry to the client. It has the create form's string fields plus an id,
 * and it holds the creation time as a Date.
 */
package com.zenrelix.oa.model.mjoaassetslist;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class MjOaAssetsListInfoVO {

    @JsonProperty("id")
    private String id;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * Written as year-month-day hours:minutes:seconds in GMT+8, so the time shown does not depend
     * on the server's default time zone.
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date creatorTime;

    @JsonProperty("assetsName")
    private String assetsName;

    @JsonProperty("description")
    private String description;

    @JsonProperty("assetsCount")
    private String assetsCount;

    @JsonProperty("assetsPrice")
    private String assetsPrice;

    @JsonProperty("sortCode")
    private String sortCode;

    @JsonProperty("enabledMark")
    private String enabledMark;

    @JsonProperty("assetsCode")
    private String assetsCode;

}
