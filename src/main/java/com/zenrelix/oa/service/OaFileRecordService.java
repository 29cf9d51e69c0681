/*
 * Declares the service for file records on MyBatis-Plus IService, with paged and dataType-filtered
 * listing, id lookup, create, delete, an entity update, a form update and lookup by code. Import
 * offers two calls over the same FileImportVO list type: importPreview returns a string-keyed map
 * and importData returns a FileImportReturnVO.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.model.oafile.FileImportReturnVO;
import com.zenrelix.contract.model.oafile.FileImportVO;
import com.zenrelix.oa.entity.OaFileRecordEntity;
import com.zenrelix.oa.model.oafilerecord.OaFileRecordPagination;
import com.zenrelix.oa.model.oafilerecord.OaFileRecordUpForm;

import java.util.List;
import java.util.Map;

public interface OaFileRecordService extends IService<OaFileRecordEntity> {

    List<OaFileRecordEntity> getList(OaFileRecordPagination pagination);

    List<OaFileRecordEntity> getTypeList(OaFileRecordPagination pagination, String dataType);

    boolean updateFile(String id, OaFileRecordUpForm oaFileRecordUpForm);

    OaFileRecordEntity getInfo(String id);

    void delete(OaFileRecordEntity entity);

    void create(OaFileRecordEntity entity);

    boolean update(String id, OaFileRecordEntity entity);

    Map<String,Object> importPreview(List<FileImportVO> list);

    FileImportReturnVO importData(List<FileImportVO> list);

    List<OaFileRecordEntity> getListByCode(String code);
}
