-- Tables of the crm part: one per @TableName entity, one column per mapped field.

CREATE TABLE IF NOT EXISTS `crm_clue_info` (
    `ID` varchar(64) NOT NULL,
    `NAME` text,
    `IS_REPORTING` text,
    `LAST_MODIFY_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `crm_competitor` (
    `ID` varchar(64) NOT NULL,
    `COMPETITOR_NAME` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `crm_customer_contacts` (
    `ID` varchar(64) NOT NULL,
    `NAME` text,
    `AGENT_ID` text,
    `AGENT_MANAGER_ID` text,
    `CUSTOMER_SOURCE` text,
    `POST` text,
    `PHONE` text,
    `PUBLIC_MARK` int,
    `PUBLIC_TYPE` text,
    `OBJECT_ID` text,
    `ENABLED_MARK` int,
    `IS_BLOCK` int,
    `PINYIN` text,
    `ORIGINAL_CREATOR_USER_ID` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `crm_customer` (
    `ID` varchar(64) NOT NULL,
    `NAME` text,
    `ADDRESS` text,
    `CLASSIFICATION` text,
    `CLASSIFICATION_CODE` text,
    `GRADE` text,
    `COMPANY_ID` text,
    `HIS_MANUFACTURER` text,
    `EMR_MANUFACTURER` text,
    `HAND_NUMBNESS` text,
    `ICU` text,
    `EMSS` text,
    `FIVE_CENTER` text,
    `OUTPATIENT_CALL` text,
    `MEDICAL_INTERCOM` text,
    `HEMODIALYSIS` text,
    `MRIS` text,
    `PAPERLESS_SYSTEM` text,
    `DIP` text,
    `HOME_QUALITY` text,
    `ADVERSE_EVENT` text,
    `NATIONAL_EXAMINATION_REPORT` text,
    `LOGISTICS_SYSTEM` text,
    `EMERGENCY_TREATMENT` text,
    `CREATOR_USER_ID` text,
    `CREATOR_TIME` datetime,
    `LAST_MODIFY_USER_ID` text,
    `LAST_MODIFY_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `crm_customer_my` (
    `ID` varchar(64) NOT NULL,
    `CUSTOMER_ID` text,
    `USER_ID` text,
    `TYPE` text,
    `IS_MAIN` int,
    `ENABLED_MARK` int,
    `SOURCE` text,
    `CREATOR_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `crm_customer_opportunity` (
    `ID` varchar(64) NOT NULL,
    `CUSTOMER_ID` text,
    `DESCRIPTION` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `crm_product_buy` (
    `ID` varchar(64) NOT NULL,
    `PRODUCT_NAME` text,
    `PRODUCT_CODE` text,
    `COMPANY_ID` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `crm_product_category` (
    `ID` varchar(64) NOT NULL,
    `NAME` text,
    `PARENT_ID` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `crm_product` (
    `ID` varchar(64) NOT NULL,
    `PRODUCT_NAME` text,
    `PRODUCT_CODE` text,
    `PRODUCT_VERSION` text,
    `CUSTOMIZATION_CODE` text,
    `CATEGORY_ID` text,
    `COMPANY_ID` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `crm_product_price` (
    `ID` varchar(64) NOT NULL,
    `PRODUCT_ID` text,
    `PRICE` decimal(20,6),
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `crm_product_relation` (
    `ID` varchar(64) NOT NULL,
    `PRODUCT_ID` text,
    `PRODUCT_VERSION` text,
    `CUSTOMER_ID` text,
    `CONTRACT_ID` text,
    `COMPANY_ID` text,
    `SALESMAN_ID` text,
    `IS_STOP` int,
    `IS_INSPECT` int,
    `NOT_INSPECT_REASON` text,
    `CREATOR_USER_ID` text,
    `CREATOR_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `crm_product_user` (
    `ID` varchar(64) NOT NULL,
    `PRODUCT_ID` text,
    `EXPLOIT_HEAD` text,
    `TEST_HEAD` text,
    `PRODUCT_MANAGER` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `crm_product_version` (
    `ID` varchar(64) NOT NULL,
    `PRODUCT_ID` text,
    `PRODUCT_VERSION` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `crm_rich_text` (
    `ID` varchar(64) NOT NULL,
    `BUSINESS_ID` text,
    `BUSINESS_TYPE` text,
    `BUSINESS_NAME` text,
    `DESCRIPTION_TEXT` text,
    `CREATOR_TIME` datetime,
    `LAST_MODIFY_TIME` datetime,
    PRIMARY KEY (`ID`)
);
