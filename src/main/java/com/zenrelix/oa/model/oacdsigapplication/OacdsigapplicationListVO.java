/*
 * Holds one row of a list of OA sign-off applications for JSON output through Jackson, with one
 * property name per field and list-level letter records nested in oaCdSignLetterList. Lombok @Data
 * supplies the accessors, while equals, hashCode and toString are written out by hand over all 31
 * fields. equals and hashCode read the fields in the same order and use the same null handling, so
 * equal objects always get equal hash codes. creatorTime is serialized as a date only and
 * lastModifyTime with seconds, both in GMT+8. The other Date fields carry no @JsonFormat, so they
 * follow the mapper's defaults.
 */
package com.zenrelix.oa.model.oacdsigapplication;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OacdsigapplicationListVO{
        /**
         * 主键
         */
        private String id;
        /**
         * 创建时间
         */
        @JsonProperty("creatorTime")
        @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
        private Date creatorTime;
        /**
         * 创建用户
         */
        @JsonProperty("creatorUserId")
        private String creatorUserId;
        /**
         * 创建用户名
         */
        @JsonProperty("creatorUserName")
        private String creatorUserName;
        /**
         * 修改用户
         */
        @JsonProperty("lastModifyUserId")
        private String lastModifyUserId;
        /**
         * 修改时间
         */
        @JsonProperty("lastModifyTime")
        @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
        private Date lastModifyTime;
        /**
         * 创建部门
         */
        @JsonProperty("creatorDept")
        private String creatorDept;
        /**
         * 表单id
         */
        @JsonProperty("formId")
        private String formId;
        /**
         * 申请标题
         */
        @JsonProperty("applicationTitle")
        private String applicationTitle;
        /**
         * oa类型
         */
        @JsonProperty("oaType")
        private String oaType;

        /**
         *oa 类型名称
         */

        @JsonProperty("oaTypeName")
        private String oaTypeName;
        /**
         * 简要描述
         */
        @JsonProperty("description")
        private String description;
        /**
         * 是否呈董事长
         */
        @JsonProperty("isCeo")
        private String isCeo;
        /**
         * 附件
         */
        @JsonProperty("oaUploads")
        private String oaUploads;
        /**
         * 发函编号
         */
        @JsonProperty("letterNumber")
        private String letterNumber;
        /**
         * 回函编号
         */
        @JsonProperty("backLetterNumber")
        private String backLetterNumber;
        /**
         * 流程状态
         */
        @JsonProperty("flowState")
        private Integer flowState;
        /**
         * 印章类型
         */
        @JsonProperty("sealType")
        private String sealType;
        /**
         * 行文发布日期
         */
        @JsonProperty("officeDocumentPublishDate")
        private Date officeDocumentPublishDate;
        /**
         *  行文停发日期
         */
        @JsonProperty("officeDocumentStopDate")
        private Date officeDocumentStopDate;
        /**
         * 知悉员工
         */
        @JsonProperty("seeEmployee")
        private String seeEmployee;
        /**
         * 知悉部门
         */
        @JsonProperty("seeDepartment")
        private String seeDepartment;
        /**
         * allSee is an Integer rather than a primitive, so an unset value stays null. In equals
         * and hashCode, null counts as a distinct state from any number.
         */
        @JsonProperty("allSee")
        private Integer allSee;
        /**
         *正式行文配置项行文主题
         */
        @JsonProperty("officialDocumentIssuance")
        private String officialDocumentIssuance;
        /**
         *正式行文 行文类型
         */
        @JsonProperty("officialDocumentType")
        private String officialDocumentType;
        /**
         *直属部门负责人
         */
        @JsonProperty("departmentHead")
        private String departmentHead;

        /**
         *传阅范围人员
         */
        @JsonProperty("sendingRangeUser")
        private String sendingRangeUser;
        /**
         *传阅范围部门
         */
        @JsonProperty("sendingRangeDept")
        private String sendingRangeDept;
        /**
         *传阅范围类型
         */
        @JsonProperty("sendingRangeType")
        private String sendingRangeType;

        /**
         *流水号
         */
        @JsonProperty("flowNumber")
        private String flowNumber;

        /**
         *OA呈批单-文件信息
         */
        @JsonProperty("oaCdSignLetterList")
        private List<OaCdSignLetterModel> oaCdSignLetterList;

        /**
         * Two instances are equal only when every field matches pairwise. The method returns false
         * at the first field that differs, so the order of the checks affects only speed, never
         * the result.
         */
        @Override
        public boolean equals(Object o) {
            // The same reference is equal to itself, which skips the field-by-field walk.
            if (o == this) return true;
            // instanceof is false for null, so equals(null) returns false here without a separate
            // null check.
            if (!(o instanceof OacdsigapplicationListVO)) return false;
            // The cast is safe because the instanceof check above has already passed.
            final OacdsigapplicationListVO other = (OacdsigapplicationListVO) o;
            // The other object gets a say through its canEqual. A subclass that overrides canEqual
            // to accept only its own type will reject a plain instance in both directions, so
            // a.equals(b) and b.equals(a) stay symmetric.
            if (!other.canEqual(this)) return false;
            // The values are read through getters, not fields, so a subclass that overrides a
            // getter changes what is compared.
            final Object this$flowState = this.getFlowState();
            final Object other$flowState = other.getFlowState();
            // This is the null-safe pattern used for every field: both null counts as a match,
            // exactly one null is a mismatch, and otherwise the value's own equals decides. For
            // example, flowState null versus 2 returns false, and 2 versus 2 continues to the next
            // field.
            if (this$flowState == null ? other$flowState != null : !this$flowState.equals(other$flowState))
                return false;
            // Integer.equals compares numeric values, so two separately boxed 300s are equal even
            // though == between them could be false.
            final Object this$allSee = this.getAllSee();
            final Object other$allSee = other.getAllSee();
            if (this$allSee == null ? other$allSee != null : !this$allSee.equals(other$allSee)) return false;
            // The id is only one of 31 compared fields. Two rows with the same id but a different
            // title or status are not equal.
            final Object this$id = this.getId();
            final Object other$id = other.getId();
            if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
            // Date.equals compares exact millisecond instants. Two creation times on the same day
            // print the same under the yyyy-MM-dd JSON pattern but are still unequal here if their
            // clock times differ.
            final Object this$creatorTime = this.getCreatorTime();
            final Object other$creatorTime = other.getCreatorTime();
            if (this$creatorTime == null ? other$creatorTime != null : !this$creatorTime.equals(other$creatorTime))
                return false;
            final Object this$creatorUserId = this.getCreatorUserId();
            final Object other$creatorUserId = other.getCreatorUserId();
            if (this$creatorUserId == null ? other$creatorUserId != null : !this$creatorUserId.equals(other$creatorUserId))
                return false;
            final Object this$creatorUserName = this.getCreatorUserName();
            final Object other$creatorUserName = other.getCreatorUserName();
            if (this$creatorUserName == null ? other$creatorUserName != null : !this$creatorUserName.equals(other$creatorUserName))
                return false;
            final Object this$lastModifyUserId = this.getLastModifyUserId();
            final Object other$lastModifyUserId = other.getLastModifyUserId();
            if (this$lastModifyUserId == null ? other$lastModifyUserId != null : !this$lastModifyUserId.equals(other$lastModifyUserId))
                return false;
            // The same holds for the modify time. Values that differ only below one second look
            // identical under the seconds-precision JSON format but compare as unequal.
            final Object this$lastModifyTime = this.getLastModifyTime();
            final Object other$lastModifyTime = other.getLastModifyTime();
            if (this$lastModifyTime == null ? other$lastModifyTime != null : !this$lastModifyTime.equals(other$lastModifyTime))
                return false;
            final Object this$creatorDept = this.getCreatorDept();
            final Object other$creatorDept = other.getCreatorDept();
            if (this$creatorDept == null ? other$creatorDept != null : !this$creatorDept.equals(other$creatorDept))
                return false;
            // String fields are compared case-sensitively with String.equals, and an empty string
            // does not match null.
            final Object this$formId = this.getFormId();
            final Object other$formId = other.getFormId();
            if (this$formId == null ? other$formId != null : !this$formId.equals(other$formId)) return false;
            final Object this$applicationTitle = this.getApplicationTitle();
            final Object other$applicationTitle = other.getApplicationTitle();
            if (this$applicationTitle == null ? other$applicationTitle != null : !this$applicationTitle.equals(other$applicationTitle))
                return false;
            final Object this$oaType = this.getOaType();
            final Object other$oaType = other.getOaType();
            if (this$oaType == null ? other$oaType != null : !this$oaType.equals(other$oaType)) return false;
            final Object this$oaTypeName = this.getOaTypeName();
            final Object other$oaTypeName = other.getOaTypeName();
            if (this$oaTypeName == null ? other$oaTypeName != null : !this$oaTypeName.equals(other$oaTypeName))
                return false;
            final Object this$description = this.getDescription();
            final Object other$description = other.getDescription();
            if (this$description == null ? other$description != null : !this$description.equals(other$description))
                return false;
            final Object this$isCeo = this.getIsCeo();
            final Object other$isCeo = other.getIsCeo();
            if (this$isCeo == null ? other$isCeo != null : !this$isCeo.equals(other$isCeo)) return false;
            final Object this$oaUploads = this.getOaUploads();
            final Object other$oaUploads = other.getOaUploads();
            if (this$oaUploads == null ? other$oaUploads != null : !this$oaUploads.equals(other$oaUploads))
                return false;
            final Object this$letterNumber = this.getLetterNumber();
            final Object other$letterNumber = other.getLetterNumber();
            if (this$letterNumber == null ? other$letterNumber != null : !this$letterNumber.equals(other$letterNumber))
                return false;
            final Object this$backLetterNumber = this.getBackLetterNumber();
            final Object other$backLetterNumber = other.getBackLetterNumber();
            if (this$backLetterNumber == null ? other$backLetterNumber != null : !this$backLetterNumber.equals(other$backLetterNumber))
                return false;
            // sealType is compared as a whole string. Any list encoded inside it must use the same
            // order and separators on both sides to match.
            final Object this$sealType = this.getSealType();
            final Object other$sealType = other.getSealType();
            if (this$sealType == null ? other$sealType != null : !this$sealType.equals(other$sealType))
                return false;
            // The two office-document dates have no JSON format of their own, but here they
            // compare exactly like the other Date fields, down to the millisecond.
            final Object this$officeDocumentPublishDate = this.getOfficeDocumentPublishDate();
            final Object other$officeDocumentPublishDate = other.getOfficeDocumentPublishDate();
            if (this$officeDocumentPublishDate == null ? other$officeDocumentPublishDate != null : !this$officeDocumentPublishDate.equals(other$officeDocumentPublishDate))
                return false;
            final Object this$officeDocumentStopDate = this.getOfficeDocumentStopDate();
            final Object other$officeDocumentStopDate = other.getOfficeDocumentStopDate();
            if (this$officeDocumentStopDate == null ? other$officeDocumentStopDate != null : !this$officeDocumentStopDate.equals(other$officeDocumentStopDate))
                return false;
            final Object this$seeEmployee = this.getSeeEmployee();
            final Object other$seeEmployee = other.getSeeEmployee();
            if (this$seeEmployee == null ? other$seeEmployee != null : !this$seeEmployee.equals(other$seeEmployee))
                return false;
            final Object this$seeDepartment = this.getSeeDepartment();
            final Object other$seeDepartment = other.getSeeDepartment();
            if (this$seeDepartment == null ? other$seeDepartment != null : !this$seeDepartment.equals(other$seeDepartment))
                return false;
            final Object this$officialDocumentIssuance = this.getOfficialDocumentIssuance();
            final Object other$officialDocumentIssuance = other.getOfficialDocumentIssuance();
            if (this$officialDocumentIssuance == null ? other$officialDocumentIssuance != null : !this$officialDocumentIssuance.equals(other$officialDocumentIssuance))
                return false;
            final Object this$officialDocumentType = this.getOfficialDocumentType();
            final Object other$officialDocumentType = other.getOfficialDocumentType();
            if (this$officialDocumentType == null ? other$officialDocumentType != null : !this$officialDocumentType.equals(other$officialDocumentType))
                return false;
            final Object this$departmentHead = this.getDepartmentHead();
            final Object other$departmentHead = other.getDepartmentHead();
            if (this$departmentHead == null ? other$departmentHead != null : !this$departmentHead.equals(other$departmentHead))
                return false;
            final Object this$sendingRangeUser = this.getSendingRangeUser();
            final Object other$sendingRangeUser = other.getSendingRangeUser();
            if (this$sendingRangeUser == null ? other$sendingRangeUser != null : !this$sendingRangeUser.equals(other$sendingRangeUser))
                return false;
            final Object this$sendingRangeDept = this.getSendingRangeDept();
            final Object other$sendingRangeDept = other.getSendingRangeDept();
            if (this$sendingRangeDept == null ? other$sendingRangeDept != null : !this$sendingRangeDept.equals(other$sendingRangeDept))
                return false;
            final Object this$sendingRangeType = this.getSendingRangeType();
            final Object other$sendingRangeType = other.getSendingRangeType();
            if (this$sendingRangeType == null ? other$sendingRangeType != null : !this$sendingRangeType.equals(other$sendingRangeType))
                return false;
            // flowNumber takes part in equality like any other text field, even though it may
            // repeat across otherwise different rows.
            final Object this$flowNumber = this.getFlowNumber();
            final Object other$flowNumber = other.getFlowNumber();
            if (this$flowNumber == null ? other$flowNumber != null : !this$flowNumber.equals(other$flowNumber))
                return false;
            // List.equals compares size and then each element in order through the element type's
            // equals. A null list and an empty list are therefore unequal, and the same letters in
            // a different order also fail.
            final Object this$oaCdSignLetterList = this.getOaCdSignLetterList();
            final Object other$oaCdSignLetterList = other.getOaCdSignLetterList();
            if (this$oaCdSignLetterList == null ? other$oaCdSignLetterList != null : !this$oaCdSignLetterList.equals(other$oaCdSignLetterList))
                return false;
            // This is reached only after all 31 field checks have passed.
            return true;
        }

        /**
         * canEqual is the hook that equals calls on the other object. A subclass that adds fields
         * should override both methods so mixed comparisons return false.
         */
        protected boolean canEqual(final java.lang.Object other) {
            // Any instance of this class or a subclass is accepted by default.
            return other instanceof OacdsigapplicationListVO;
        }

        /**
         * hashCode folds the same 31 fields, in the same order as equals, into one int, so objects
         * that equals accepts always hash alike. Because setters exist, changing a field after the
         * object has been put into a HashSet or used as a HashMap key changes its hash, and later
         * lookups will miss it.
         */
        @Override
        public int hashCode() {
            // The running value is multiplied by 59 before each field is added, so the position of
            // a field changes its effect. Two objects that differ only by two swapped values
            // usually hash differently.
            final int PRIME = 59;
            // The result starts at 1 rather than 0, so even the first field's contribution is
            // shifted by the multiplier.
            int result = 1;
            final Object $flowState = this.getFlowState();
            // A null field contributes the constant 43 instead of throwing. For example, flowState
            // null gives 1×59+43=102, and then allSee equal to 1 gives 102×59+1=6019, since
            // Integer 1 hashes to 1.
            result = result * PRIME + ($flowState == null ? 43 : $flowState.hashCode());
            final Object $allSee = this.getAllSee();
            // Multiplying over 31 fields overflows int quickly. The arithmetic wraps silently,
            // which is acceptable because only consistency with equals matters, not the magnitude.
            result = result * PRIME + ($allSee == null ? 43 : $allSee.hashCode());
            final Object $id = this.getId();
            result = result * PRIME + ($id == null ? 43 : $id.hashCode());
            final Object $creatorTime = this.getCreatorTime();
            result = result * PRIME + ($creatorTime == null ? 43 : $creatorTime.hashCode());
            final Object $creatorUserId = this.getCreatorUserId();
            result = result * PRIME + ($creatorUserId == null ? 43 : $creatorUserId.hashCode());
            final Object $creatorUserName = this.getCreatorUserName();
            result = result * PRIME + ($creatorUserName == null ? 43 : $creatorUserName.hashCode());
            final Object $lastModifyUserId = this.getLastModifyUserId();
            result = result * PRIME + ($lastModifyUserId == null ? 43 : $lastModifyUserId.hashCode());
            final Object $lastModifyTime = this.getLastModifyTime();
            result = result * PRIME + ($lastModifyTime == null ? 43 : $lastModifyTime.hashCode());
            final Object $creatorDept = this.getCreatorDept();
            result = result * PRIME + ($creatorDept == null ? 43 : $creatorDept.hashCode());
            final Object $formId = this.getFormId();
            result = result * PRIME + ($formId == null ? 43 : $formId.hashCode());
            final Object $applicationTitle = this.getApplicationTitle();
            result = result * PRIME + ($applicationTitle == null ? 43 : $applicationTitle.hashCode());
            final Object $oaType = this.getOaType();
            result = result * PRIME + ($oaType == null ? 43 : $oaType.hashCode());
            final Object $oaTypeName = this.getOaTypeName();
            result = result * PRIME + ($oaTypeName == null ? 43 : $oaTypeName.hashCode());
            final Object $description = this.getDescription();
            result = result * PRIME + ($description == null ? 43 : $description.hashCode());
            final Object $isCeo = this.getIsCeo();
            result = result * PRIME + ($isCeo == null ? 43 : $isCeo.hashCode());
            final Object $oaUploads = this.getOaUploads();
            result = result * PRIME + ($oaUploads == null ? 43 : $oaUploads.hashCode());
            final Object $letterNumber = this.getLetterNumber();
            result = result * PRIME + ($letterNumber == null ? 43 : $letterNumber.hashCode());
            final Object $backLetterNumber = this.getBackLetterNumber();
            result = result * PRIME + ($backLetterNumber == null ? 43 : $backLetterNumber.hashCode());
            final Object $sealType = this.getSealType();
            result = result * PRIME + ($sealType == null ? 43 : $sealType.hashCode());
            final Object $officeDocumentPublishDate = this.getOfficeDocumentPublishDate();
            result = result * PRIME + ($officeDocumentPublishDate == null ? 43 : $officeDocumentPublishDate.hashCode());
            final Object $officeDocumentStopDate = this.getOfficeDocumentStopDate();
            result = result * PRIME + ($officeDocumentStopDate == null ? 43 : $officeDocumentStopDate.hashCode());
            final Object $seeEmployee = this.getSeeEmployee();
            result = result * PRIME + ($seeEmployee == null ? 43 : $seeEmployee.hashCode());
            final Object $seeDepartment = this.getSeeDepartment();
            result = result * PRIME + ($seeDepartment == null ? 43 : $seeDepartment.hashCode());
            final Object $officialDocumentIssuance = this.getOfficialDocumentIssuance();
            result = result * PRIME + ($officialDocumentIssuance == null ? 43 : $officialDocumentIssuance.hashCode());
            final Object $officialDocumentType = this.getOfficialDocumentType();
            result = result * PRIME + ($officialDocumentType == null ? 43 : $officialDocumentType.hashCode());
            final Object $departmentHead = this.getDepartmentHead();
            result = result * PRIME + ($departmentHead == null ? 43 : $departmentHead.hashCode());
            final Object $sendingRangeUser = this.getSendingRangeUser();
            result = result * PRIME + ($sendingRangeUser == null ? 43 : $sendingRangeUser.hashCode());
            final Object $sendingRangeDept = this.getSendingRangeDept();
            result = result * PRIME + ($sendingRangeDept == null ? 43 : $sendingRangeDept.hashCode());
            final Object $sendingRangeType = this.getSendingRangeType();
            result = result * PRIME + ($sendingRangeType == null ? 43 : $sendingRangeType.hashCode());
            final Object $flowNumber = this.getFlowNumber();
            result = result * PRIME + ($flowNumber == null ? 43 : $flowNumber.hashCode());
            final Object $oaCdSignLetterList = this.getOaCdSignLetterList();
            // The list's hash is built from its elements' hashes in order, so it matches the list
            // comparison in equals. Its value depends on the element type's hashCode.
            result = result * PRIME + ($oaCdSignLetterList == null ? 43 : $oaCdSignLetterList.hashCode());
            // Negative values are normal here because of the wrapping arithmetic.
            return result;
        }

        /**
         * toString lists every field in declaration order, a different order from equals and
         * hashCode, which both start with flowState and allSee.
         */
        public String toString() {
            // Each value is concatenated through string conversion, so nulls print as "null".
            // Dates print in Date.toString form, not the JSON patterns, and the letter list prints
            // through its elements' toString. The text is meant for logs and is not meant to be
            // parsed back.
            return "OacdsigapplicationListVO(id=" + this.getId() + ", creatorTime=" + this.getCreatorTime() + ", creatorUserId=" + this.getCreatorUserId() + ", creatorUserName=" + this.getCreatorUserName() + ", lastModifyUserId=" + this.getLastModifyUserId() + ", lastModifyTime=" + this.getLastModifyTime() + ", creatorDept=" + this.getCreatorDept() + ", formId=" + this.getFormId() + ", applicationTitle=" + this.getApplicationTitle() + ", oaType=" + this.getOaType() + ", oaTypeName=" + this.getOaTypeName() + ", description=" + this.getDescription() + ", isCeo=" + this.getIsCeo() + ", oaUploads=" + this.getOaUploads() + ", letterNumber=" + this.getLetterNumber() + ", backLetterNumber=" + this.getBackLetterNumber() + ", flowState=" + this.getFlowState() + ", sealType=" + this.getSealType() + ", officeDocumentPublishDate=" + this.getOfficeDocumentPublishDate() + ", officeDocumentStopDate=" + this.getOfficeDocumentStopDate() + ", seeEmployee=" + this.getSeeEmployee() + ", seeDepartment=" + this.getSeeDepartment() + ", allSee=" + this.getAllSee() + ", officialDocumentIssuance=" + this.getOfficialDocumentIssuance() + ", officialDocumentType=" + this.getOfficialDocumentType() + ", departmentHead=" + this.getDepartmentHead() + ", sendingRangeUser=" + this.getSendingRangeUser() + ", sendingRangeDept=" + this.getSendingRangeDept() + ", sendingRangeType=" + this.getSendingRangeType() + ", flowNumber=" + this.getFlowNumber() + ", oaCdSignLetterList=" + this.getOaCdSignLetterList()
                    + ")";
        }
}
