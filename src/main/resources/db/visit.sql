-- Tables of the visit part: one per @TableName entity, one column per mapped field.

CREATE TABLE IF NOT EXISTS `after_sales_attachment` (
    `ID` varchar(64) NOT NULL,
    `OBJ_ID` text,
    `FILE_TYPE` text,
    `URL` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `before_sale_bid_business` (
    `ID` varchar(64) NOT NULL,
    `BID_ID` text,
    `REVIEW_DESCRIPTION` text,
    `LOST_DESCRIPTION` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `before_sale_bid` (
    `ID` varchar(64) NOT NULL,
    `TENDER_NAME` text,
    `CUSTOMER_NAME` text,
    `APPLICATION_TYPE` text,
    `BID_CATAGORY` text,
    `BID_TYPE` text,
    `BID_DELIVERY` text,
    `APPLY_USERID` text,
    `APPLY_USER_DEPARTMENT` text,
    `SUPPORT_USERID` text,
    `COLLABORATIVE_PERSON` text,
    `ASSOCIATION_PRODUCT` text,
    `ENABLED_MARK` text,
    `END_TIME` datetime,
    `BID_MARGIN` decimal(20,6),
    `PROJECT_BUDGET` decimal(20,6),
    `REVIEW_DESCRIPTION` text,
    `LOST_DESCRIPTION` text,
    `CREATOR_USER_ID` text,
    `CREATOR_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `before_sale_support_list` (
    `ID` varchar(64) NOT NULL,
    `CUSTOMER_ID` text,
    `ENABLED_MARK` int,
    `STATUS` int,
    `FLOW_STATUS` int,
    `CREATOR_USER_ID` text,
    `CREATOR_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `before_sale_support_list_trends` (
    `ID` varchar(64) NOT NULL,
    `BEFORE_SUPPORT_LIST_ID` text,
    `NODE_TYPE` int,
    `SORT_CODE` int,
    `CREATOR_USER_ID` text,
    `CREATOR_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `oa_before_sale_bid_review` (
    `ID` varchar(64) NOT NULL,
    `BEFORE_SALE_ID` text,
    `BEFORE_SALE_CREATOR_USER_ID` text,
    `DESCRIPTION` text,
    `LOSE_DESCRIPTION` text,
    `PRE_REVIEW_DESCRIPTION` text,
    `PRE_LOSE_DESCRIPTION` text,
    `CREATOR_USER_ID` text,
    `CREATOR_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_project_reporting` (
    `ID` varchar(64) NOT NULL,
    `CUSTOMER_ID` text,
    `CUSTOMER_NAME` text,
    `REPORTING_PROJECT` text,
    `PRODUCT_TYPE` text,
    `SALE_STAGE` text,
    `INIT_SALE_STAGE` text,
    `PROJECT_STAGE` text,
    `OPP_ID` text,
    `ENABLED_MARK` text,
    `IS_CANCEL` text,
    `WIN_OR_LOSE` int,
    `COMPANY_ID` text,
    `APPROVED_TIME` datetime,
    `OLD_CREATOR_USER` text,
    `OLD_CREATOR_USER_NAME` text,
    `LAST_FOLLOW_TIME` datetime,
    `CREATOR_USER_ID` text,
    `CREATOR_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_project_reporting_stage_trends` (
    `ID` varchar(64) NOT NULL,
    `REPORTING_ID` text,
    `TRENDS_TYPE` int,
    `STAGE_CODE` text,
    `STAGE_NAME` text,
    `STAGE_CHANGE_DESC` text,
    `OPP_ID` text,
    `FOLLOW_TIME` datetime,
    `FOLLOW_METHOD` text,
    `DESCRIPTION` text,
    `CREATOR_USER_ID` text,
    `COMPANY_ID` text,
    PRIMARY KEY (`ID`)
);
