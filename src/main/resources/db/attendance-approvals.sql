-- WeChat Work approvals that the attendance jobs read beside leave, business trips and overtime
-- (hrms_attendance_getapprovaldetail_qj/cc/jb): check-in corrections (补卡) and outings (外出).
-- No entity maps them; the statements of HrmsAttendanceGetapprovaldetailQjMapper read them.
-- Times are epoch seconds, SP_STATUS 2 is approved, as in the other approval tables.

CREATE TABLE IF NOT EXISTS `hrms_attendance_getapprovaldetail_bk` (
    `SP_NO` double NOT NULL,
    `SP_STATUS` int,
    `APPLY_TIME` int,
    `USERID` text,
    `BK_F` text,
    `AD_CHECK_TIME` int,
    `DT` datetime,
    PRIMARY KEY (`SP_NO`)
);

CREATE TABLE IF NOT EXISTS `hrms_attendance_getapprovaldetail_wc` (
    `SP_NO` double NOT NULL,
    `SP_STATUS` int,
    `APPLY_TIME` int,
    `USERID` text,
    `AD_WCSY` text,
    `AD_WCDD` text,
    `AD_BEGIN_TIME` int,
    `AD_END_TIME` int,
    `DT` datetime,
    `SP_NAME` text,
    PRIMARY KEY (`SP_NO`)
);
