-- Seed rows of the system part: the bill-number rules that getBillNumber and BillRuleMapper read,
-- the sysMobileUrl setting that FileTask reads, a group above one company with one department (the forms read
-- a department's first-level department as the third id of its path: group, company, department), and one
-- administrator to sign in as (Authorization: admin).

INSERT IGNORE INTO base_bill_rule (id, en_code, prefix, date_format, digit, start_number) VALUES
('ChangeRegular', 'ChangeRegular', 'ZZ', 'yyyyMMdd', 4, 1),
('FundAllocationID', 'FundAllocationID', 'ZJDB', 'yyyyMMdd', 4, 1),
('MjSealApplication', 'MjSealApplication', 'YZ', 'yyyyMMdd', 4, 1),
('OaCdSignApplication', 'OaCdSignApplication', 'QZ', 'yyyyMMdd', 4, 1),
('OaHrSignApplication', 'OaHrSignApplication', 'RLZX', 'yyyyMMdd', 4, 1),
('OaManufacturerAuthorization', 'OaManufacturerAuthorization', 'CJSQ', 'yyyyMMdd', 4, 1),
('OaPurchaseDnquiry', 'OaPurchaseDnquiry', 'XJ', 'yyyyMMdd', 4, 1),
('OaSealApplication', 'OaSealApplication', 'GZ', 'yyyyMMdd', 4, 1),
('OfficeSuppliesCategoryCode', 'OfficeSuppliesCategoryCode', 'BG', '', 4, 1),
('OfficeSupplyReimbursement', 'OfficeSupplyReimbursement', 'BGBX', 'yyyyMMdd', 4, 1),
('RStaff', 'RStaff', 'RS', '', 5, 1),
('Trade', 'Trade', 'JY', 'yyyyMMdd', 4, 1),
('jCContractCode', 'jCContractCode', '', '', 4, 1),
('jcProjectQuestion', 'jcProjectQuestion', 'JCWT', 'yyyyMMdd', 4, 1),
('mjProjectQuestion', 'mjProjectQuestion', 'MJWT', 'yyyyMMdd', 4, 1),
('rkProjectQuestion', 'rkProjectQuestion', 'RKWT', 'yyyyMMdd', 4, 1),
('shProjectQuestion', 'shProjectQuestion', 'SHWT', 'yyyyMMdd', 4, 1),
('projectCreate', 'projectCreate', 'XMQ', 'yyyyMMdd', 4, 1),
('quotationManager', 'quotationManager', 'BJ', 'yyyyMMdd', 4, 1),
('quotationProfit', 'quotationProfit', 'LR', 'yyyyMMdd', 4, 1),
('returnPropertyCode', 'returnPropertyCode', 'GH', 'yyyyMMdd', 4, 1),
('supplierApplyCode', 'supplierApplyCode', 'GYS', 'yyyyMMdd', 4, 1),
('transfer', 'transfer', 'ZG', 'yyyyMMdd', 4, 1),
('1procureCode', '1procureCode', 'CG', 'yyyyMMdd', 4, 1),
('1noContractProcureCode', '1noContractProcureCode', 'WHCG', 'yyyyMMdd', 4, 1),
('mj_Business', 'mj_Business', 'SJ', 'yyyyMMdd', 4, 1),
('MJContractBill', 'MJContractBill', 'MJHT', 'yyyy', 4, 1);

INSERT IGNORE INTO base_sys_config (id, key_name, key_value) VALUES ('sysMobileUrl', 'sysMobileUrl', '');

INSERT INTO base_organize (id, parent_id, category, full_name, short_name, organize_id, organize_id_tree, manager_id, property_json) VALUES
('100', '0', 'company', '集团', '集团', '100', '100', '1', '{"shortName":"集团"}'),
('1', '100', 'company', '本公司', '本公司', '1', '100,1', '1', '{"shortName":"本公司"}'),
('1001', '1', 'department', '综合管理部', '综合管理部', '1', '100,1,1001', '1', NULL)
ON DUPLICATE KEY UPDATE parent_id = VALUES(parent_id), organize_id_tree = VALUES(organize_id_tree);

INSERT IGNORE INTO base_user (id, account, real_name, organize_id, is_administrator, sort_code, enabled_mark, delete_mark) VALUES
('1', 'admin', '管理员', '1001', 1, 0, 1, 0);

INSERT IGNORE INTO base_user_relation (id, user_id, object_type, object_id) VALUES ('1', '1', 'Organize', '1001');
