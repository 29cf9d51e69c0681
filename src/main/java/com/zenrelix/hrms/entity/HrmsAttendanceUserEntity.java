package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 考勤人员
 */
@Data
@TableName("hrms_attendance_user")
public class HrmsAttendanceUserEntity {

    //企业微信用户id
    @TableId("USERID")
    private String userid;

    //姓名
    @TableField("NAME")
    private String name;

    //公司id
    @TableField("COMPANY_ID")
    private String companyId;

    //属性值
    @TableField("ATTRS_VALUE")
    private String attrsValue;
}
