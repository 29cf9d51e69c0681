-- Seed rows of the oa sales forms: the 是/否 dictionary ("whether") that the 售前询价 import reads.

INSERT IGNORE INTO base_dictionary_type (id, full_name, en_code) VALUES ('whether', '是否', 'whether');

INSERT IGNORE INTO base_dictionary_data (id, dictionary_type_id, full_name, en_code, enabled_mark, sort_code) VALUES
('whether-1', 'whether', '是', '1', 1, 1),
('whether-0', 'whether', '否', '0', 1, 2);

-- the dictionary types that sales-invoice entry (OaSaleInvoiceServiceImpl.enterInvoice) reads by code
INSERT IGNORE INTO base_dictionary_type (id, full_name, en_code) VALUES
('invoiceRate', '开票税率', 'invoiceRate'),
('invoiceType', '开票类型', 'invoiceType');

-- the contract types that the contract forms name (getDictName(..., "contractType")); ContractConstant.contractTypeBillPre
-- holds the contract-code prefix of each
INSERT IGNORE INTO base_dictionary_type (id, full_name, en_code) VALUES ('contractType', '合同类型', 'contractType');

INSERT IGNORE INTO base_dictionary_data (id, dictionary_type_id, full_name, en_code, enabled_mark, sort_code) VALUES
('contractType-sale', 'contractType', '销售合同', 'sale', 1, 1),
('contractType-purchase', 'contractType', '采购合同', 'purchase', 1, 2),
('contractType-service', 'contractType', '服务合同', 'service', 1, 3);
