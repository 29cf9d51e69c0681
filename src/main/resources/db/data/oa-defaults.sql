-- Column defaults that the oa forms read before any approval sets them (the generated schema has none):
-- a borrowed item's detail row starts as not borrowed (IS_BORROW 0); the borrow list compares it with 1.
ALTER TABLE oa_propety_borrow_detail ALTER COLUMN IS_BORROW SET DEFAULT 0;
