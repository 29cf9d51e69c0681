-- Tables of the workitem part: one per @TableName entity, one column per mapped field.

CREATE TABLE IF NOT EXISTS `crm_workitem` (
    `ID` varchar(64) NOT NULL,
    `NAME` text,
    `TYPE` text,
    `PRIORITY` text,
    `DESCRIPTION` text,
    `ENABLED_MARK` text,
    `PERSON_IN_CHARGE` text,
    `COORDINATE_USER_ID` text,
    `PROPOSE_USER_ID` text,
    `PROPOSE_USER_DEPARTMENT` text,
    `ACCEPTANCE_USER_ID` text,
    `JUMP_QUEUE` text,
    `SORT_CODE` int,
    `PRODUCT_ID` text,
    `PROJECT_ID` text,
    `PROJECT_QUESTION_ID` text,
    `QUESTION_CODE` text,
    `EXPLOIT_HEAD` text,
    `TEST_HEAD` text,
    `PRODUCT_HEAD` text,
    `EFFECT_PRODUCT_VERSION_ID` text,
    `EFFECT_PRODUCT_VERSION_NAME` text,
    `CURRENT_PRODUCT_VERSION_ID` text,
    `CURRENT_PRODUCT_VERSION_NAME` text,
    `FILE_PATH` text,
    `SOURCE` text,
    `SOURCE_CODE` text,
    `CREATOR_USER_ID` text,
    `CREATOR_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `crm_workitem_logs` (
    `ID` varchar(64) NOT NULL,
    `WORKITEM_ID` text,
    `DESCRIPTION` text,
    `DELETE_MARK` int,
    `CREATOR_USER_ID` text,
    `CREATOR_TIME` datetime,
    PRIMARY KEY (`ID`)
);
