package com.zenrelix.contract.entity;

import com.zenrelix.oa.entity.OaFileRecordEntity;

/**
 * 档案，与档案管理共用 oa_file 表
 */
public class OaFileEntity extends OaFileRecordEntity {
}
