package com.zenrelix.hrms.model.hrmsemployearchivecontact;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 联系人表单
 */
@Data
public class HrmsEmployeArchiveContactCrForm {

    /** 主键 */
    @JsonProperty("id")
    private String id;

    /** 档案id */
    @JsonProperty("archiveId")
    private String archiveId;

    /** 姓名 */
    @JsonProperty("name")
    private String name;

    /** 联系电话 */
    @JsonProperty("phone")
    private String phone;
}
