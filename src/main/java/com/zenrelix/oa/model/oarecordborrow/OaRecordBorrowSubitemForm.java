/*
 * Carries one borrowed record subitem to and from JSON, with Lombok @Data supplying accessors;
 * every field maps to a JSON key of the same name.
 */
package com.zenrelix.oa.model.oarecordborrow;

import com.baomidou.mybatisplus.annotation.TableField;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@SuppressWarnings("ALL")
@Data
public class OaRecordBorrowSubitemForm {

    @JsonProperty("recordName")
    private String recordName;

    @JsonProperty("choseType")
    private String choseType;

    @JsonProperty("id")
    private String id;

    @JsonProperty("borrowId")
    private String borrowId;

    @JsonProperty("recordId")
    private String recordId;

    @TableField("subitemId")
    private String subitemId;

    @JsonProperty("recordSubitemName")
    private String recordSubitemName;

    @JsonProperty("subitemCode")
    private String subitemCode;

    @JsonProperty("subitemType")
    private String subitemType;

    @JsonProperty("recordPosition")
    private String recordPosition;

    @JsonProperty("procureCode")
    private String procureCode;

    @JsonProperty("number")
    private Integer number;

    @JsonProperty("borrowType")
    private String borrowType;

    /**
     * Written as a day in GMT+8, so time of day is dropped on output, and a parsed day becomes
     * midnight in that zone.
     */
    @JsonFormat(pattern =  "yyyy-MM-dd",timezone = "GMT+8")
    @JsonProperty("borrowDate")
    private Date borrowDate;

    @JsonProperty("oaSubitemType2")
    private List<String> oaSubitemType2;
}
