/*
 * Holds a record's fields and a list of subitem forms bound from a JSON body, with Jackson mapping
 * each key to a field and Lombok's @Data generating accessors, equals, hashCode and toString.
 */
package com.zenrelix.oa.model.oaRecord;

import com.zenrelix.oa.model.oaRecordSubitem.OaRecordSubitemForm;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
public class OaRecordUpForm {
    private String id;
    @JsonProperty("recordName")
    private String recordName ;
    @JsonProperty("choseType")
    private  String choseType ;
    @JsonProperty("fileCode")
    private  String fileCode ;
    @JsonProperty("fileName")
    private  String  fileName  ;
    @JsonProperty("secrecyLevel")
    private  String secrecyLevel ;
    @JsonProperty("recordStatus")
    private  String  recordStatus  ;
    @JsonProperty("recordPosition")
    private String  recordPosition ;
    @JsonProperty("companyId")
    private  String  companyId  ;
    @JsonProperty("departmentId")
    private  String  departmentId  ;
    @JsonProperty("remark")
    private String  remark  ;
    /**
     * Each array element becomes an OaRecordSubitemForm; an absent key leaves this null.
     */
    @JsonProperty("oaRecordItemList")
    private List<OaRecordSubitemForm> oaRecordItemList ;
    @JsonProperty("perState")
    private String perState;
}
