/*
 * Maps rows of the table hrms_attendance_getapprovaldetail_qj for MyBatis-Plus, while the Swagger
 * annotations describe each field for API docs. Lombok @Data generates the accessors, equals and
 * hashCode.
 */
package com.zenrelix.attendance.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

@TableName("hrms_attendance_getapprovaldetail_qj")
@Data
public class WeixinApproval {
    @ApiModelProperty(value = "审批编号", name = "SpNo", required = false, dataType = "String")
    private String spNo;
    @ApiModelProperty(value = "版本名称", name = "spName", required = false, dataType = "String")
    private String spName;
    @ApiModelProperty(value = "加入时间", name = "applyTime", required = false, dataType = "Date")
    private LocalDateTime applyTime;
    @ApiModelProperty(value = "用户userId", name = "userId", required = false, dataType = "String")
    private String userId;
    /**
     * The boxed Double lets a missing amount stay null instead of becoming 0.0.
     */
    @ApiModelProperty(value = "审批金额", name = "newMoney", required = false, dataType = "Double")
    private Double newMoney;
    @ApiModelProperty(value = "审批类型", name = "costType", required = false, dataType = "String")
    private String costType;
    /**
     * A boxed Integer, so an unset status stays null rather than 0.
     */
    @ApiModelProperty(value = "审批状态", name = "spStatus", required = false, dataType = "Integer")
    private Integer spStatus;
}
