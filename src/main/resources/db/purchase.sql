-- Tables of the purchase part: one per @TableName entity, one column per mapped field.

CREATE TABLE IF NOT EXISTS `oa_contract_purchase_plan` (
    `ID` varchar(64) NOT NULL,
    `NO_CONTRACT_ID` text,
    `CONTRACT_CODE` text,
    `CONTRACT_NAME` text,
    `CUSTOMER_ID` text,
    `SALER_ID` text,
    `COMPANY_ID` text,
    `MATERIAL_CODE` text,
    `PURCHASE_COUNT` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `oa_purchase_dnquiry_detail` (
    `ID` varchar(64) NOT NULL,
    `CREATOR_TIME` datetime,
    `BUYER_ID` text,
    `PARENT_ID` text,
    `SUPPLIER_NAME` text,
    `PURCHASE_NAME` text,
    `AGENT_LEVEL` text,
    `SALE_PRICE` text,
    `DISCOUNT` text,
    `PURCHASE_PRICE` text,
    `PROFIT_MARGIN` text,
    `ACCOUNTING_PERIOD` text,
    `DELIVERY` text,
    `LINK_PERSON` text,
    `RECOMMENDER` text,
    `SOURCE_TYPE` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `oa_purchase_dnquiry` (
    `ID` varchar(64) NOT NULL,
    `CREATOR_TIME` datetime,
    `CREATOR_USER_ID` text,
    `PROJECT_ID` text,
    `FORM_ID` text,
    `PROJECT_CODE` text,
    `PROJECT_NAME` text,
    `CUSTOMER_ID` text,
    `CUSTOMER_NAME` text,
    `INDUSTRY_TYPE` text,
    `AREA_TYPE` text,
    `COMPANY_ID` text,
    `SALER_ID` text,
    `SALER_NAME` text,
    `PROCURE_ID` text,
    `PROCURE_CODE` text,
    `PROCURE_NAME` text,
    `SUPPLIER_NAME` text,
    `BUYER_ID` text,
    `CHOOSE_REASON` text,
    `CHOOSE_RESULTS` text,
    `INQUIRY_ID` text,
    `CHOOSE_RESULTS_SUPPLIER` text,
    `CHOOSE_SUPPLIER` text,
    `CHOOSE_SUPPLIER_PRICE` text,
    `DEMANDER_ID` text,
    `businessChooseReason` text,
    `businessChooseResults` text,
    `demanderChooseReason` text,
    `demanderChooseResults` text,
    `business_Leader` text,
    `enable_mark` int,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `oa_purchase_plan` (
    `ID` varchar(64) NOT NULL,
    `NO_CONTRACT_ID` text,
    `CONTRACT_CODE` text,
    `CONTRACT_NAME` text,
    `CUSTOMER_ID` text,
    `SALER_ID` text,
    `COMPANY_ID` text,
    `MATERIAL_CODE` text,
    `PURCHASE_COUNT` text,
    `APPLIED_COUNT` text,
    `ACTUAL_COUNT` text,
    `EXECUTION_STATUS` text,
    `CREATOR_TIME` datetime,
    PRIMARY KEY (`ID`)
);
