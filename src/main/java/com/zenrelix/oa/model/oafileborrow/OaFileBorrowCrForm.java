/*
 * A request body that adds borrow-application data to what FlowTaskRequest already carries: a map
 * of candidate lists, the applicant id, department and date as plain strings, a description,
 * detail rows of OaFileBorrowRelationModel and a list of strings. Jackson fills it from JSON
 * through the setters. Equality, hashing and the text form cover these seven fields only and
 * ignore inherited state.
 */
package com.zenrelix.oa.model.oafileborrow;

import com.zenrelix.oa.model.oa_file_borrow.OaFileBorrowRelationModel;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

/**
 * 档案借阅申请
 */
public class OaFileBorrowCrForm extends FlowTaskRequest {
    /**
     * 候选人
     */
    private Map<String, List<String>> candidateList;

    /**
     * 申请人员
     */
    @JsonProperty("applyId")
    private String applyId;

    /**
     * 申请部门
     */
    @JsonProperty("applyDepartment")
    private String applyDepartment;
    /**
     * 申请日期
     */
    @JsonProperty("applyDate")
    private String applyDate;
    /**
     * 描述
     */
    @JsonProperty("description")
    private String description;
    /**
     * 借阅明细
     */
    @JsonProperty("oaFileBorrowList")
    private List<OaFileBorrowRelationModel> oaFileBorrowList;
    /**
     * 借阅列表
     */
    private List<String> borrowList;

    /**
     * Returns the stored map itself, so any change made through it also changes this form and its
     * hash code.
     */
    public Map<String, List<String>> getCandidateList() {
        return candidateList;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getApplyDepartment() {
        return applyDepartment;
    }

    /**
     * The date stays a raw string; no format is checked or parsed here.
     */
    public String getApplyDate() {
        return applyDate;
    }

    public String getDescription() {
        return description;
    }

    public List<OaFileBorrowRelationModel> getOaFileBorrowList() {
        return oaFileBorrowList;
    }

    public List<String> getBorrowList() {
        return borrowList;
    }

    /**
     * Keeps the caller's map reference as given, so the caller and this form share one map; a null
     * is stored too and is then equal only to another null.
     */
    public void setCandidateList(Map<String, List<String>> candidateList) {
        this.candidateList = candidateList;
    }

    /**
     * Each annotated setter repeats its field's JSON key, so binding keeps that key even if the
     * Java name changes; candidateList and borrowList rely on default property naming.
     */
    @JsonProperty("applyId")
    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    @JsonProperty("applyDepartment")
    public void setApplyDepartment(String applyDepartment) {
        this.applyDepartment = applyDepartment;
    }

    @JsonProperty("applyDate")
    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The list is stored as given, and an empty list differs from null: an empty list contributes
     * 1 to the hash where null contributes 43.
     */
    @JsonProperty("oaFileBorrowList")
    public void setOaFileBorrowList(List<OaFileBorrowRelationModel> oaFileBorrowList) {
        this.oaFileBorrowList = oaFileBorrowList;
    }

    public void setBorrowList(List<String> borrowList) {
        this.borrowList = borrowList;
    }

    /**
     * Compares the seven fields in declaration order and stops at the first mismatch. Maps match
     * when they hold the same entries in any order, while lists must match element by element in
     * the same order. Detail rows compare through OaFileBorrowRelationModel's own equals.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof OaFileBorrowCrForm)) return false;
        final OaFileBorrowCrForm other = (OaFileBorrowCrForm) o;
        // Letting the other side veto through canEqual keeps equality symmetric when a subclass
        // redefines which types it accepts.
        if (!other.canEqual(this)) return false;
        final Object this$candidateList = this.getCandidateList();
        final Object other$candidateList = other.getCandidateList();
        if (this$candidateList == null ? other$candidateList != null : !this$candidateList.equals(other$candidateList))
            return false;
        final Object this$applyId = this.getApplyId();
        final Object other$applyId = other.getApplyId();
        if (this$applyId == null ? other$applyId != null : !this$applyId.equals(other$applyId)) return false;
        final Object this$applyDepartment = this.getApplyDepartment();
        final Object other$applyDepartment = other.getApplyDepartment();
        if (this$applyDepartment == null ? other$applyDepartment != null : !this$applyDepartment.equals(other$applyDepartment))
            return false;
        final Object this$applyDate = this.getApplyDate();
        final Object other$applyDate = other.getApplyDate();
        if (this$applyDate == null ? other$applyDate != null : !this$applyDate.equals(other$applyDate)) return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$oaFileBorrowList = this.getOaFileBorrowList();
        final Object other$oaFileBorrowList = other.getOaFileBorrowList();
        if (this$oaFileBorrowList == null ? other$oaFileBorrowList != null : !this$oaFileBorrowList.equals(other$oaFileBorrowList))
            return false;
        final Object this$borrowList = this.getBorrowList();
        final Object other$borrowList = other.getBorrowList();
        if (this$borrowList == null ? other$borrowList != null : !this$borrowList.equals(other$borrowList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof OaFileBorrowCrForm;
    }

    /**
     * Uses exactly the fields that equals uses, so equal forms get equal hashes. Because list and
     * map hashes follow their contents, a form must not be mutated while it sits in a hash-based
     * collection.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $candidateList = this.getCandidateList();
        result = result * PRIME + ($candidateList == null ? 43 : $candidateList.hashCode());
        final Object $applyId = this.getApplyId();
        result = result * PRIME + ($applyId == null ? 43 : $applyId.hashCode());
        final Object $applyDepartment = this.getApplyDepartment();
        result = result * PRIME + ($applyDepartment == null ? 43 : $applyDepartment.hashCode());
        final Object $applyDate = this.getApplyDate();
        result = result * PRIME + ($applyDate == null ? 43 : $applyDate.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $oaFileBorrowList = this.getOaFileBorrowList();
        result = result * PRIME + ($oaFileBorrowList == null ? 43 : $oaFileBorrowList.hashCode());
        final Object $borrowList = this.getBorrowList();
        result = result * PRIME + ($borrowList == null ? 43 : $borrowList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Nested lists and the map are rendered through their own toString, so the output grows
        // with the number of detail rows and candidates.
        return "OaFileBorrowCrForm(candidateList=" + this.getCandidateList() + ", applyId=" + this.getApplyId() + ", applyDepartment=" + this.getApplyDepartment() + ", applyDate=" + this.getApplyDate() + ", description=" + this.getDescription() + ", oaFileBorrowList=" + this.getOaFileBorrowList() + ", borrowList=" + this.getBorrowList() + ")";
    }
}
