-- Tables of the workflow part: one per @TableName entity, one column per mapped field.

CREATE TABLE IF NOT EXISTS `flow_task` (
    `ID` varchar(64) NOT NULL,
    `FLOW_ID` text,
    `TEMPLATE_ID` text,
    `FULL_NAME` text,
    `STATUS` int,
    `FORM_DATA` text,
    PRIMARY KEY (`ID`)
);
