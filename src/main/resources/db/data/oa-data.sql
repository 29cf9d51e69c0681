-- Seed rows of the oa part: the dictionary types that the archive import (OaRecordServiceImpl.importData,
-- FileEncodeEnum) reads before any row (their entries are the user's own data), and the column defaults
-- that the oa forms read before any approval sets them (the generated schema has none): the seal
-- application's execution count, which sealExecute adds one to, starts at 0; a borrowed item's detail row
-- starts as not borrowed (IS_BORROW 0), which the borrow list compares with 1.

INSERT IGNORE INTO base_dictionary_type (id, full_name, en_code) VALUES
('choseType', '类型', 'choseType'),
('recordStatus', '归档类型', 'recordStatus'),
('companyName', '公司', 'companyName'),
('employState', '人员状态', 'employState'),
('secrecyLevel', '保密级别', 'secrecyLevel'),
('recordPattern', '形态', 'recordPattern'),
('subitem', '归档状态', 'subitem');

ALTER TABLE oa_cd_seal_application ALTER COLUMN SEAL_EXECUTE_COUNT SET DEFAULT 0;
ALTER TABLE oa_propety_borrow_detail ALTER COLUMN IS_BORROW SET DEFAULT 0;
-- A database made before the before-sale support kept its content to be built in a column of its own
-- gets that column here.
ALTER TABLE before_sale_support ADD COLUMN IF NOT EXISTS CONTENT_TO_CONSTRUCTED text;
