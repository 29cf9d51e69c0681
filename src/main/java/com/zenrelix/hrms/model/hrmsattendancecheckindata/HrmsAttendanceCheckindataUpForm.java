package com.zenrelix.hrms.model.hrmsattendancecheckindata;

/**
 * 考勤数据修改表单
 */
public class HrmsAttendanceCheckindataUpForm extends HrmsAttendanceCheckindataInfoVO {
}
