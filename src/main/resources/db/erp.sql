-- Tables of the erp part: one per @TableName entity, one column per mapped field.

CREATE TABLE IF NOT EXISTS `erp_consuming_apply` (
    `ID` varchar(64) NOT NULL,
    `CONTRACT_ID` text,
    `CONTRACT_CODE` text,
    `SALE_MANAGER` text,
    `CONTRACT_LEVEL` text,
    `CUSTOMER_ID` text,
    `PROJECT_ID` text,
    `PROJECT_CODE` text,
    `PROJECT_MANAGER` text,
    `DESCRIPTION` text,
    `FILE_PATH` text,
    `APPLY_PERSON` text,
    `APPLY_DATE` datetime,
    `ENABLED_MARK` int,
    `STATUS` text,
    `CREATOR_USER_ID` text,
    `CREATOR_TIME` datetime,
    `COMPANY_ID` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `erp_consuming_detail` (
    `ID` varchar(64) NOT NULL,
    `APPLY_ID` text,
    `MATERIAL_CODE` text,
    `ERP_MATERIAL_ID` text,
    `PLAN_ID` text,
    `AMOUNT` int,
    `ALEARDY_OUT` int,
    `NOT_OUT` int,
    `ADDRESS` text,
    `TRACKING_NUMBER` text,
    `LIAISON` text,
    `LIAISON_PHONE` text,
    `CREATOR_USER_ID` text,
    `CREATOR_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `erp_enter` (
    `ID` varchar(64) NOT NULL,
    `CODE` text,
    `FULL_NAME` text,
    `PROPERTIES` text,
    `BRAND` text,
    `MODEL` text,
    `APPLY_TAX_RATE` text,
    `NUMBER` text,
    `PRICE` text,
    `PROCURENAME` text,
    `PROCURECODE` text,
    `BUYER` text,
    `RECEIVE_NUMBER` text,
    `CHECK_NUMBER` text,
    `RETREAT_NUMBER` text,
    `CREATOR_USER_ID` text,
    `CREATOR_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `erp_material` (
    `ID` varchar(64) NOT NULL,
    `CODE` text,
    `FULL_NAME` text,
    `MATERIAL_TYPE_ID` text,
    `PROPERTIES` text,
    `BRAND` text,
    `MAT_UNIT` text,
    `MODEL` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `erp_material_type` (
    `ID` varchar(64) NOT NULL,
    `FULL_NAME` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `erp_storage_records` (
    `ID` varchar(64) NOT NULL,
    `WAREHOUSE_ID` text,
    `MATERIAL_CODE` text,
    `AMOUNT` int,
    `PRICE` decimal(20,6),
    `TYPE` text,
    `BATCH` text,
    `APPLY_CODE` text,
    `CONTRACT_ID` text,
    `COMPANY_ID` text,
    `OUTBOUND_DATE` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `erp_warehouse` (
    `ID` varchar(64) NOT NULL,
    `WAREHOUSE_ID` text,
    `MATERIAL_CODE` text,
    `AMOUNT` int,
    `PRICE` decimal(20,6),
    `VERSION` int,
    PRIMARY KEY (`ID`)
);
