-- Tables of the contract part: one per @TableName entity, one column per mapped field.

CREATE TABLE IF NOT EXISTS `after_sales_projects` (
    `ID` varchar(64) NOT NULL,
    `PROJECT_ID` text,
    `PROJECT_CODE` text,
    `PROJECT_NAME` text,
    `CONTRACT_ID` text,
    `CUSTOMER_ID` text,
    `AFTER_SALES_MANAGER` text,
    `ASSISTANTS_USER` text,
    `AFTER_SALES_PERSON` text,
    `PRODUCT` text,
    `DEPARTMENT` text,
    `DEPARTMENT_TREE` text,
    `WARRANTY_STATE` text,
    `CREATOR_USER_ID` text,
    `CREATOR_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `oa_contract_customer` (
    `ID` varchar(64) NOT NULL,
    `CONTRACT_ID` text,
    `CUSTOMER_ID` text,
    `CUSTOMER_NAME` text,
    `SORT_CODE` int,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `oa_project_plan_apply` (
    `ID` varchar(64) NOT NULL,
    `PROJECT_ID` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `purchase_goods_list` (
    `ID` varchar(64) NOT NULL,
    `MATERIAL_ID` text,
    `MATERIAL_CODE` text,
    `MATERIAL_NAME` text,
    `MATERIAL_TYPE` text,
    `MATERIAL_BRAND` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_agent` (
    `ID` varchar(64) NOT NULL,
    `NAME` text,
    `TYPE` text,
    `COMPANY_ID` text,
    `PARENT_ID` text,
    `CONTACT` text,
    `CONTACT_POSITION` text,
    `CONTACT_NO` text,
    `FILE_PATH` text,
    `BUSINESS_FILE` text,
    `AGENT_AGREEMENT_FILE` text,
    `INTEGRITY_AGREEMENT_FILE` text,
    `STRATEGIC_PARTNER_FILE` text,
    `ENABLED_MARK` int,
    `CREATOR_USER_ID` text,
    `CREATOR_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_agent_manager` (
    `ID` varchar(64) NOT NULL,
    `NAME` text,
    `COMPANY_ID` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_attachment` (
    `ID` varchar(64) NOT NULL,
    `CONTRACT_ID` text,
    `OBJ_ID` text,
    `PROJECT_ID` text,
    `FILE_TYPE` text,
    `FILE_ID` text,
    `NAME` text,
    `URL` text,
    `FILE_SIZE` text,
    `SECOND_FILE_PATH` text,
    `CREATOR_USER_ID` text,
    `CREATOR_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_contract` (
    `ID` varchar(64) NOT NULL,
    `CONTRACT_CODE` text,
    `CONTRACT_NAME` text,
    `CONTRACT_TYPE` text,
    `CONTRACT_LEVEL` text,
    `CONTRACT_AMOUNT` decimal(20,6),
    `VALID_CONTRACT_AMOUNT` decimal(20,6),
    `CONTRACT_TAX_RATE` text,
    `COMPANY_ID` text,
    `CUSTOMER_ID` text,
    `CUSTOMER_IDS` text,
    `CUSTOMER_REGION_NAME` text,
    `IS_AGENT` int,
    `AGENT_ID` text,
    `SALER_ID` text,
    `SALER_NAME` text,
    `DEPARTMENT_TREE` text,
    `DEPARTMENT_TREE_NAME` text,
    `DEPARTMENT_NAME` text,
    `REGION_NAME` text,
    `SIGN_DATE` datetime,
    `START_CONTRACT_TIME` datetime,
    `END_CONTRACT_TIME` datetime,
    `PAYMENT_METHOD` text,
    `PAYMENT_DESCRIPTION` text,
    `IS_NEED_PAY_ADVANCE` int,
    `IS_STAMP` int,
    `IS_SUBCONTRACT` int,
    `PROFIT_AMOUNT` text,
    `ENABLE_MARK` text,
    `RETURN_AMOUNT` decimal(20,6),
    `INVOICE_AMOUNT` decimal(20,6),
    `SALE_INVOICE_AMOUNT` decimal(20,6),
    `IS_ARCHIVED` int,
    `ARCHIVED_TIME` datetime,
    `CONTRACT_NUMBER` int,
    `IS_INTERNAL_CONTRACT` text,
    `INTERNAL_CONTRACT_ID` text,
    `INTERNAL_CONTRACT_REMARKS` text,
    `PARTY_B` text,
    `IS_TRUST_SETTLEMENT` text,
    `SETTLEMENT_STATUS` text,
    `RETURN_SETTLEMENT_STATUS` text,
    `CHANGE_TASK_ID` text,
    `CHANGE_TASK_ENABLE` int,
    `VOIDED_TASK_ID` text,
    `VOIDED_TASK_ENABLE` int,
    `VOIDED_USER` text,
    `VOIDED_DATE` datetime,
    `VOIDED_REASON` text,
    `ARCHIVED_BY` text,
    `EXPECTED_RETURN_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_contract_invoice_detail` (
    `ID` varchar(64) NOT NULL,
    `INVOICE_ID` text,
    `INVOICE_DATE` datetime,
    `SOURCE` text,
    `CREATOR_TIME` datetime,
    `CONTRACT_ID` text,
    `COMPANY_ID` text,
    `AGENT_ID` text,
    `CUSTOMER_ID` text,
    `CREATOR_USER_ID` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_contract_invoice` (
    `ID` varchar(64) NOT NULL,
    `HANDLED_BY` text,
    `SALER_NAME` text,
    `STATE` text,
    `INVOICE_AMOUNT` decimal(20,6),
    `TAX_AMOUNT` decimal(20,6),
    `AMOUNT_EXCLUDING_TAX` decimal(20,6),
    `IS_RECEIVER` int,
    `ENABLED_MARK` int,
    `CREATOR_TIME` datetime,
    `CONTRACT_ID` text,
    `COMPANY_ID` text,
    `AGENT_ID` text,
    `CUSTOMER_ID` text,
    `SALER_ID` text,
    `RATE` text,
    `INVOICE_TYPE` text,
    `CREATOR_USER_ID` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_contract_payment` (
    `ID` varchar(64) NOT NULL,
    `CONTRACT_ID` text,
    `PAYMENT_NAME` text,
    `PAYMENT_TYPE` text,
    `PAYMENT_RATIO` decimal(20,6),
    `RECEIVABLE_AMOUNT` decimal(20,6),
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_contract_procure` (
    `ID` varchar(64) NOT NULL,
    `PROCURE_CODE` text,
    `PROCURE_NAME` text,
    `PROCURE_AMOUNT` decimal(20,6),
    `SUPPLIER_NAME` text,
    `PAYMENT_METHOD` text,
    `COMPANY_ID` text,
    `PROJECT_ID` text,
    `INTERNAL_CONTRACT_ID` text,
    `ENABLE_MARK` text,
    `CREATOR_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_contract_product` (
    `ID` varchar(64) NOT NULL,
    `CONTRACT_ID` text,
    `PRODUCT_ID` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_contract_project` (
    `ID` varchar(64) NOT NULL,
    `PROJECT_CODE` text,
    `PROJECT_NAME` text,
    `CONTRACT_ID` text,
    `NO_CONTRACT_ID` text,
    `COMPANY_ID` text,
    `CUSTOMER_ID` text,
    `SALER_ID` text,
    `SALER_NAME` text,
    `SALER_COMPANY_ID` text,
    `PROJECT_HEADER` text,
    `REGIONAL_HEAD` text,
    `EXECUTE_USER` text,
    `PROJECT_AMOUNT` decimal(20,6),
    `PROJECT_RATIO` decimal(20,6),
    `RECEIVED_AMOUNT` decimal(20,6),
    `RECEIVED_RATIO` decimal(20,6),
    `RECEIVED_STATE` int,
    `INVOICE_AMOUNT` decimal(20,6),
    `ALL_CONFIRM_INCOME` decimal(20,6),
    `CONFIRM_INCOME_STATUS` text,
    `PUBLIC_KEY_A` text,
    `PUBLIC_KEY_B` text,
    `ACTUAL_END_DATE` datetime,
    `ACTUAL_DAYS` int,
    `STATE` text,
    `IS_ACCEPTANCE` int,
    `ACCEPTANCE_TIME` datetime,
    `ACCEPTED_BY` text,
    `IS_UPLOAD_ACCEPT_FILE` int,
    `START_APPLY_ID` text,
    `START_APPLY_DATE` datetime,
    `ACCEPT_APPLY_ID` text,
    `CHANGE_HEADER_APPLY_ID` text,
    `CHANGE_PLAN_APPLY_ID` text,
    `TRANSFER_APPLY_ID` text,
    `AUTHORIZATION_APPLY_ID` text,
    `AFTER_SALES_MANAGER` text,
    `AFTER_SALE_HEADER` text,
    `AFTER_SALE_EXECUTE_ASSISTANTS_USER` text,
    `AFTER_SALES_ASSISTANT` text,
    `PROJECT_CREATE_CHAT_ID` text,
    `CREATOR_USER_ID` text,
    `CREATOR_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_contract_project_member` (
    `ID` varchar(64) NOT NULL,
    `PROJECT_ID` text,
    `USER_ID` text,
    `MEMBER_TYPE` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_contract_return_plan` (
    `ID` varchar(64) NOT NULL,
    `CONTRACT_ID` text,
    `PROJECT_ID` text,
    `PLAN_CODE` text,
    `DUE_DATE` datetime,
    `RECEIVABLE_AMOUNT` decimal(20,6),
    `RETURN_AMOUNT` decimal(20,6),
    `RETURN_STATE` int,
    `INVOICE_AMOUNT` decimal(20,6),
    `FREEZE_INVOICING_AMOUNT` decimal(20,6),
    `REMAINING_INVOICED_AMOUNT` decimal(20,6),
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_contract_settlement` (
    `ID` varchar(64) NOT NULL,
    `CONTRACT_ID` text,
    `THIS_BASE_AMOUNT` decimal(20,6),
    `SETTLEMENT_AMOUNT` decimal(20,6),
    `SETTLEMENT_IN_AMOUNT` decimal(20,6),
    `NOT_SETTLEMENT_AMOUNT` decimal(20,6),
    `RETURN_SETTLEMENT_AMOUNT` decimal(20,6),
    `RETURN_SETTLEMENT_IN_AMOUNT` decimal(20,6),
    `SUM_SETTLEMENT_AMOUNT` decimal(20,6),
    `CURRENT_SETTLEMENT_RATE` decimal(20,6),
    `SETTLEMENT_CONDITION` decimal(20,6),
    `SETTLEMENT_COUNT` int,
    `NEW_SETTLEMENT_DATE` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_contract_tax` (
    `ID` varchar(64) NOT NULL,
    `CONTRACT_ID` text,
    `TAX_TYPE` text,
    `TAX_NAME` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_contract_verify` (
    `ID` varchar(64) NOT NULL,
    `CONTRACT_CODE` text,
    `CONTRACT_NAME` text,
    `CONTRACT_TYPE` text,
    `CONTRACT_LEVEL` text,
    `CONTRACT_AMOUNT` decimal(20,6),
    `CONTRACT_TAX_RATE` text,
    `COMPANY_ID` text,
    `SALER_ID` text,
    `DEPARTMENT_TREE_NAME` text,
    `REGION_NAME` text,
    `SIGN_DATE` datetime,
    `START_CONTRACT_TIME` datetime,
    `END_CONTRACT_TIME` datetime,
    `PAYMENT_METHOD` text,
    `INTERNAL_CONTRACT_ID` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_material` (
    `ID` varchar(64) NOT NULL,
    `MATERIAL_CODE` text,
    `MATERIAL_NAME` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_procure_change_relation` (
    `ID` varchar(64) NOT NULL,
    `PROCURE_ID` text,
    `CHANGE_PROCURE_ID` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_procure_invoice_detail_rel` (
    `ID` varchar(64) NOT NULL,
    `INVOICE_ID` text,
    `PROCURE_CODE` text,
    `MATERIAL_CODE` text,
    `INVOICE_DETAIL_NAME` text,
    `SPECIFICATION_MODEL` text,
    `NUMBER` decimal(20,6),
    `TOTAL_PRICE_TAX` decimal(20,6),
    `WAREHOUSE_WAITING_FLOW_ID` text,
    `WAREHOUSE_WAITING_FLOW_STATUS` int,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_procure_invoice_manage` (
    `ID` varchar(64) NOT NULL,
    `PROCURE_ID` text,
    `APPLY_NAME` text,
    `BILL_NUMBER` text,
    `INVOICE_DATE` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_procure_manage` (
    `ID` varchar(64) NOT NULL,
    `PROCURE_CODE` text,
    `PROCURE_NAME` text,
    `PROCURE_TYPE` text,
    `PROCURE_STATUS` text,
    `PROCURE_AMOUNT` decimal(20,6),
    `PROCURE_AMOUNT_BIG` text,
    `MANAGER_TYPE` text,
    `MANAGER_APPLY_USER` text,
    `APPLY_ID` text,
    `APPLY_DATE` datetime,
    `APPLY_DEPARTMENT` text,
    `APPLY_DEPARTMENT_TREE` text,
    `SUPPLIER_NAME` text,
    `SUPPLIER_BANK` text,
    `SUPPLIER_ACCOUNT` text,
    `STAMP_TYPE` text,
    `STAMP_TYPE_NAME` text,
    `PROJECT_ID` text,
    `COMPANY_ID` text,
    `ENABLE_MARK` text,
    `ARCHIVE_TIME` datetime,
    `ARCHIVED_TIME` datetime,
    `CREATOR_USER_ID` text,
    `APPLY_DEPARTMENT_NAME` text,
    `CREATOR_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_project_accept` (
    `ID` varchar(64) NOT NULL,
    `PROJECT_ID` text,
    `APPROVED_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_project_authorization_buss` (
    `ID` varchar(64) NOT NULL,
    `PROJECT_ID` text,
    `PRODUCT_ID` text,
    `AUTHORIZED_RESULT` int,
    `AUTHORIZED_STATE` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_project_change_header` (
    `ID` varchar(64) NOT NULL,
    `PROJECT_ID` text,
    `APPROVED_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_project_plan` (
    `ID` varchar(64) NOT NULL,
    `PROJECT_ID` text,
    `PLAN_START_TIME` datetime,
    `PLAN_END_TIME` datetime,
    `PLAN_ACCEPTANCE_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_project_question` (
    `ID` varchar(64) NOT NULL,
    `PROJECT_ID` text,
    `QUESTION_CODE` text,
    `QUESTION_SUMMARY` text,
    `TYPE` text,
    `PRIORITY` text,
    `DESCRIPTION` text,
    `START_DATE` datetime,
    `TEMPLATE_NAME` text,
    `PRODUCT_ID` text,
    `PRODUCT_VERSION_ID` text,
    `PRODUCT_VERSION_NAME` text,
    `IS_CONTRACT_INNER` int,
    `LEAD_AUDIT` text,
    `EXPLOIT_ASSIST` text,
    `EXPLOIT_HEAD` text,
    `TEST_HEAD` text,
    `PRODUCT_HEAD` text,
    `ASSIGNEE_ID` text,
    `PROCESSED_USER` text,
    `DEAL_USER` text,
    `STATE` text,
    `DEVELOP_STATE` text,
    `FLOW_STATE` int,
    `IS_GENERATE` text,
    `APPROVED_TIME` datetime,
    `COMPANY_ID` text,
    `CREATOR_USER_ID` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_project_question_trends` (
    `ID` varchar(64) NOT NULL,
    `PROJECT_ID` text,
    `QUESTION_ID` text,
    `TYPE` text,
    `DESCRIPTION` text,
    `ATTACHMENT` text,
    `OPINION` text,
    `CREATOR_USER_ID` text,
    `CREATOR_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_project_start` (
    `ID` varchar(64) NOT NULL,
    `PROJECT_ID` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_project_start_product_relation` (
    `ID` varchar(64) NOT NULL,
    `PROJECT_START_ID` text,
    `PRODUCT_ID` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_project_start_third` (
    `ID` varchar(64) NOT NULL,
    `PROJECT_START_ID` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_project_stop_record` (
    `ID` varchar(64) NOT NULL,
    `PROJECT_ID` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_project_task` (
    `ID` varchar(64) NOT NULL,
    `PROJECT_ID` text,
    `PROJECT_HEADER` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_project_transfer_aftersale` (
    `ID` varchar(64) NOT NULL,
    `PROJECT_ID` text,
    `APPROVED_TIME` datetime,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_project_trends` (
    `ID` varchar(64) NOT NULL,
    `PROJECT_ID` text,
    `CONTRACT_ID` text,
    `CUSTOMER_ID` text,
    `NODE_TYPE` text,
    `NODE_DESC` text,
    `DESCRIPTION` text,
    `CREATOR_USER_ID` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_purchase_apply` (
    `ID` varchar(64) NOT NULL,
    `PROJECT_ID` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `rk_purchase_apply_list` (
    `ID` varchar(64) NOT NULL,
    `PARENT_ID` text,
    `COMPANY_ID` text,
    `APPLY_CODE` text,
    `APPLY_TYPE` text,
    `APPLY_USER_ID` text,
    `APPLY_BUYER` text,
    `APPLY_COUNT` decimal(20,6),
    `APPLY_PRICE` decimal(20,6),
    `APPLY_TAX_RATE` text,
    `ORIGINAL_APPLY_COUNT` decimal(20,6),
    `ORIGINAL_APPLY_PRICE` decimal(20,6),
    `ORIGINAL_APPLY_TAX_RATE` text,
    `MATERIAL_ID` text,
    `MATERIAL_CODE` text,
    `MATERIAL_NAME` text,
    `MATERIAL_CATEGORY` text,
    `MATERIAL_CATEGORY_NAME` text,
    `MATERIAL_PROPERTY` text,
    `MATERIAL_PROPERTY_NAME` text,
    `MATERIAL_BRAND` text,
    `MATERIAL_MODEL` text,
    `MEASURE_UNIT` text,
    `DESCRIPTION` text,
    `ARRIVAL_LOCATION` text,
    `ARRIVAL_DATE` datetime,
    `ARRIVAL_CONTACT_PERSON` text,
    `ARRIVAL_CONTACT_TEL` text,
    `SUPPLIER_NAME` text,
    `SUPPLIER_PERSON` text,
    `SUPPLIER_TEL` text,
    `PROJECT_ID` text,
    `PROJECT_NAME` text,
    `PROJECT_TYPE` text,
    `HT_ID` text,
    `HT_CODE` text,
    `XMJL` text,
    `MAIN_FLOW_STATUS` text,
    `CREATOR_USER_ID` text,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `sale_framework_agreement` (
    `ID` varchar(64) NOT NULL,
    `CONTRACT_CODE` text,
    `CONTRACT_NAME` text,
    `STATUS` int,
    `ENABLED_MARK` int,
    PRIMARY KEY (`ID`)
);

CREATE TABLE IF NOT EXISTS `sale_no_contract` (
    `ID` varchar(64) NOT NULL,
    `CONTRACT_CODE` text,
    `CONTRACT_NAME` text,
    `CONTRACT_TYPE` text,
    `CONTRACT_ID` text,
    `COMPANY_ID` text,
    `CUSTOMER_ID` text,
    `CUSTOMER_IDS` text,
    `EXPECTED_CONTRACT_AMOUNT` decimal(20,6),
    `STATUS` int,
    `FLOW_STATUS` int,
    `DELETE_FLAG` text,
    `CREATOR_USER_ID` text,
    PRIMARY KEY (`ID`)
);
