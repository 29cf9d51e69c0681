package com.zenrelix.hrms.model.hrmsattendancecheckindata;

/**
 * 考勤数据表单
 */
public class HrmsAttendanceCheckindataCrForm extends HrmsAttendanceCheckindataInfoVO {
}
