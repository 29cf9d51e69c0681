package com.zenrelix.hrms.model.hrmsattendancecheckindata;

/**
 * 考勤数据列表
 */
public class HrmsAttendanceCheckindataListVO extends HrmsAttendanceCheckindataInfoVO {
}
