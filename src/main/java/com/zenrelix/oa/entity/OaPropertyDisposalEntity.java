/*
 * Maps one row of oa_property_disposal through MyBatis-Plus: a disposal request with its apply
 * date, department and reason. Lombok @Data generates the accessors.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("oa_property_disposal")
public class OaPropertyDisposalEntity{

    @TableId("ID")
    private String id;

    @TableField("APPLY_DATE")
    private Date applyDate;

    @TableField("DEPARTMENT")
    private String department;

    @TableField("DISPOSAL_REASON")
    private String disposalReason;

    @TableField("DEPARTMENT_COMMON")
    private String departmentCommon;

    /**
     * These audit columns have no fill strategy, unlike the ones on OaProjectStartThirdEntity.
     * MyBatis-Plus auto-fill therefore leaves them alone, and the code that saves the record must
     * set them itself.
     */
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;

    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;

    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    @TableField("CREATOR_TIME")
    private Date creatorTime;

    @TableField("ENABLE_MARK")
    private String enableMark;

}
