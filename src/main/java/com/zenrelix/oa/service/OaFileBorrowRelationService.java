/*
 * Declares the service for file borrow relation rows, listed by borrow id or fetched as a single
 * row by file record id.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaFileBorrowRelationEntity;

import java.util.List;

/**
 * 文件资料借阅关系
 */
public interface OaFileBorrowRelationService extends IService<OaFileBorrowRelationEntity> {

    List<OaFileBorrowRelationEntity> listByBorrowId(String borrowId);
    OaFileBorrowRelationEntity getByRecordId(String fileRecordId);
}
