-- Tables of the system part: one per @TableName entity, one column per mapped field.

CREATE TABLE IF NOT EXISTS `base_bill_rule` (
    `id` varchar(64) NOT NULL,
    `en_code` text,
    `prefix` text,
    `date_format` text,
    `digit` int,
    `start_number` int,
    `this_number` int,
    `output_number` text,
    PRIMARY KEY (`id`)
);

CREATE TABLE IF NOT EXISTS `base_dictionary_data` (
    `id` varchar(64) NOT NULL,
    `dictionary_type_id` text,
    `full_name` text,
    `en_code` text,
    `enabled_mark` int,
    `sort_code` bigint,
    PRIMARY KEY (`id`)
);

CREATE TABLE IF NOT EXISTS `base_dictionary_type` (
    `id` varchar(64) NOT NULL,
    `full_name` text,
    `en_code` text,
    PRIMARY KEY (`id`)
);

CREATE TABLE IF NOT EXISTS `base_message_template` (
    `id` varchar(64) NOT NULL,
    `en_code` text,
    PRIMARY KEY (`id`)
);

CREATE TABLE IF NOT EXISTS `base_province` (
    `id` varchar(64) NOT NULL,
    `parent_id` text,
    `full_name` text,
    `en_code` text,
    PRIMARY KEY (`id`)
);

CREATE TABLE IF NOT EXISTS `base_sys_config` (
    `id` varchar(64) NOT NULL,
    `key_name` text,
    `key_value` text,
    PRIMARY KEY (`id`)
);

CREATE TABLE IF NOT EXISTS `base_syn_third_info` (
    `id` varchar(64) NOT NULL,
    `third_type` text,
    `data_type` text,
    `system_object_id` text,
    `third_object_id` text,
    PRIMARY KEY (`id`)
);

CREATE TABLE IF NOT EXISTS `base_message` (
    `id` varchar(64) NOT NULL,
    `user_id` text,
    `task_code` text,
    `send_code` text,
    `title` text,
    `content` text,
    `pc_url` text,
    `body_text` text,
    `creator_time` datetime,
    PRIMARY KEY (`id`)
);

CREATE TABLE IF NOT EXISTS `base_organize` (
    `id` varchar(64) NOT NULL,
    `parent_id` text,
    `category` text,
    `full_name` text,
    `short_name` text,
    `organize_id` text,
    `organize_id_tree` text,
    `manager_id` text,
    `property_json` text,
    PRIMARY KEY (`id`)
);

CREATE TABLE IF NOT EXISTS `base_position` (
    `id` varchar(64) NOT NULL,
    `full_name` text,
    `type` text,
    PRIMARY KEY (`id`)
);

CREATE TABLE IF NOT EXISTS `base_position_relation` (
    `id` varchar(64) NOT NULL,
    `position_id` text,
    `object_type` text,
    `object_id` text,
    PRIMARY KEY (`id`)
);

CREATE TABLE IF NOT EXISTS `base_role` (
    `id` varchar(64) NOT NULL,
    `full_name` text,
    `en_code` text,
    PRIMARY KEY (`id`)
);

CREATE TABLE IF NOT EXISTS `base_user` (
    `id` varchar(64) NOT NULL,
    `account` text,
    `real_name` text,
    `code` text,
    `gender` int,
    `mobile_phone` text,
    `email` text,
    `head_icon` text,
    `organize_id` text,
    `position_id` text,
    `role_id` text,
    `manager_id` text,
    `entry_date` datetime,
    `is_administrator` int,
    `sort_code` bigint,
    `enabled_mark` int,
    `delete_mark` int,
    PRIMARY KEY (`id`)
);

CREATE TABLE IF NOT EXISTS `base_user_relation` (
    `id` varchar(64) NOT NULL,
    `user_id` text,
    `object_type` text,
    `object_id` text,
    PRIMARY KEY (`id`)
);
