/*
 * Receives the JSON body for creating a record, binding each top-level value to a String property.
 * Lombok @Data supplies the accessors. Sub-items arrive together with their parent, as a nested
 * list of OaRecordSubitemForm objects.
 */
package com.zenrelix.oa.model.oaRecord;

import com.zenrelix.oa.model.oaRecordSubitem.OaRecordSubitemForm;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
public class OaRecordCrForm {
    @JsonProperty("recordName")
    private String recordName;

    @JsonProperty("choseType")
    private String choseType;

    @JsonProperty("fileCode")
    private String fileCode;

    @JsonProperty("fileName")
    private String fileName;

    @JsonProperty("secrecyLevel")
    private String secrecyLevel;

    @JsonProperty("recordStatus")
    private String recordStatus;

    @JsonProperty("recordPosition")
    private String recordPosition;

    @JsonProperty("companyId")
    private String companyId;

    @JsonProperty("departmentId")
    private String departmentId;

    @JsonProperty("remark")
    private String remark;

    /**
     * Left null if the JSON omits this key, so callers must check before iterating.
     */
    @JsonProperty("oaRecordItemList")
    private List<OaRecordSubitemForm> oaRecordItemList;

    @JsonProperty("perState")
    private String perState;
}
