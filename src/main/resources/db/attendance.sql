-- Tables of the attendance part: one per @TableName entity, one column per mapped field.

CREATE TABLE IF NOT EXISTS `hrms_attendance_getapprovaldetail_qj` (
    `SP_NO` varchar(64) NOT NULL,
    `sp_name` text,
    `apply_time` int,
    `user_id` text,
    `new_money` double,
    `cost_type` text,
    `sp_status` int,
    `USERID` text,
    `AD_SMART_SELECT` text,
    `AD_BEGIN_TIME` int,
    `AD_END_TIME` int,
    `AD_DURATION` int,
    `AD_QJSY` text,
    `AD_SMFJ` text,
    `AD_BEGIN_TIME_DATE_HOUR` text,
    `AD_END_TIME_DATE_HOUR` text,
    `DT` datetime,
    PRIMARY KEY (`SP_NO`)
);
