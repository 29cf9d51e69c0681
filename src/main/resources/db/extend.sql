-- Tables of the extend part: one per @TableName entity, one column per mapped field.

CREATE TABLE IF NOT EXISTS `ext_document` (
    `ID` varchar(64) NOT NULL,
    `PARENT_ID` text,
    `TYPE` int,
    `FULL_NAME` text,
    `FILE_PATH` text,
    `FILE_SIZE` text,
    `FILE_EXTENSION` text,
    `FILE_VERSION` text,
    `IS_SHARE` int,
    `IS_PUBLIC` text,
    `DESCRIPTION` text,
    `FILE_LABLE` text,
    `COMPANY_ID` text,
    `DELETE_MARK` int,
    `CREATOR_TIME` datetime,
    `CREATOR_USER_ID` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `ext_document_history` (
    `ID` varchar(64) NOT NULL,
    `ORIGINAL_FILE_ID` text,
    `PARENT_ID` text,
    `TYPE` int,
    `FULL_NAME` text,
    `FILE_PATH` text,
    `FILE_SIZE` text,
    `FILE_EXTENSION` text,
    `READE_COUNT` int,
    `IS_SHARE` int,
    `SHARE_TIME` datetime,
    `FILE_VERSION` text,
    `DESCRIPTION` text,
    `CREATOR_USER_ID` text,
    `CREATOR_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `ext_document_share` (
    `ID` varchar(64) NOT NULL,
    `DOCUMENT_ID` text,
    `SHARE_USER_ID` text,
    `SHORT_LINK` text,
    `EXPOSE_LINK` text,
    `SHARE_TYPE` text,
    `PASSWORD` text,
    `END_TIME` datetime,
    `CREATOR_TIME` datetime,
    `CREATOR_USER_ID` text,
    PRIMARY KEY (`ID`)
);
