/*
 * Carries one seal application record as a flat set of String fields. Lombok generates its
 * accessors, equals, hashCode and toString, and Jackson maps each field to a JSON key of the same
 * name.
 */
package com.zenrelix.oa.model.oafmsseal;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaFmsSealInfoVO {

    @JsonProperty("id")
    private String id;

    @JsonProperty("applicationTopic")
    private String applicationTopic;

    @JsonProperty("borrow")
    private String borrow;

    @JsonProperty("documentType")
    private String documentType;

    @JsonProperty("company")
    private String company;

    @JsonProperty("applicationType")
    private String applicationType;

    @JsonProperty("applicationProject")
    private String applicationProject;

    @JsonProperty("applicationReason")
    private String applicationReason;

    @JsonProperty("applicationDetail")
    private String applicationDetail;

    @JsonProperty("applyUploads")
    private String applyUploads;

    @JsonProperty("applicantName")
    private String applicantName;

    /**
     * Held as a single String here, whereas the list query takes date as a List of Strings; no
     * conversion between the two is shown.
     */
    @JsonProperty("date")
    private String date;

    @JsonProperty("applicantDept")
    private String applicantDept;

    @JsonProperty("belongDept")
    private String belongDept;

    @JsonProperty("belongDeptName")
    private String belongDeptName;

    @JsonProperty("belongArea")
    private String belongArea;

    @JsonProperty("belongAreaName")
    private String belongAreaName;

    @JsonProperty("fileType")
    private String fileType;

    @JsonProperty("fileTypeId")
    private String fileTypeId;

    @JsonProperty("applicationRemark")
    private String applicationRemark;

    /**
     * Also a plain String, so any list of approvers travels as text inside this one value.
     */
    @JsonProperty("approverList")
    private String approverList;

}
