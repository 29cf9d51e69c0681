-- Tables of the document part: one per @TableName entity, one column per mapped field.

CREATE TABLE IF NOT EXISTS `document_trends` (
    `ID` varchar(64) NOT NULL,
    `NODE_TYPE` text,
    `DOCUMENT_ID` text,
    `USER_ID` text,
    `USER_NAME` text,
    `SHARE_USER_ID` text,
    `EXEC_DATE` datetime,
    `DESCRIPTION` text,
    `NEW_DATA` text,
    `OLD_DATA` text,
    `COMPANY_ID` text,
    `CREATOR_TIME` datetime,
    `CREATOR_USER_ID` text,
    PRIMARY KEY (`ID`)
);
