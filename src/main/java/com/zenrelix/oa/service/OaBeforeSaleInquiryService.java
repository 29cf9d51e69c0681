/*
 * Declares the service contract for pre-sale inquiry records on top of MyBatis-Plus IService,
 * which already supplies generic save, query and remove calls. Besides paged and typed listing,
 * single fetch and CRUD, it loads a record's detail rows by id, applies a workflow status change
 * from a FlowModel that may throw DataException, and handles Excel import and export of detail
 * rows.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.oa.entity.OaBeforeSaleInquiryDetailEntity;
import com.zenrelix.oa.entity.OaBeforeSaleInquiryEntity;
import com.zenrelix.oa.model.oaBeforeSaleInquiry.OaBeforeSaleInquiryDetailExcelModel;
import com.zenrelix.oa.model.oaBeforeSaleInquiry.OaBeforeSaleInquiryDetailImportVO;
import com.zenrelix.oa.model.oaBeforeSaleInquiry.OaBeforeSaleInquiryPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;
import java.util.Map;

/**
 * 售前询价表
 *
 */
public interface OaBeforeSaleInquiryService extends IService<OaBeforeSaleInquiryEntity> {

    /**
     * 列表
     *
     * @param oaBeforeSaleInquiryPagination
     * @return
     */
    List<OaBeforeSaleInquiryEntity> getList(OaBeforeSaleInquiryPagination oaBeforeSaleInquiryPagination);

    /**
     * 列表
     *
     * @param type
     * @return
     */
    List<OaBeforeSaleInquiryEntity> getTypeList(OaBeforeSaleInquiryPagination oaBeforeSaleInquiryPagination, String type);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaBeforeSaleInquiryEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     * @return
     */
    void delete(OaBeforeSaleInquiryEntity entity);

    /**
     * 创建
     *
     * @param entity 实体对象
     */
    void create(OaBeforeSaleInquiryEntity entity);

    /**
     * 更新
     *
     * @param id 主键
     * @param entity 实体对象
     */
    boolean update(String id, OaBeforeSaleInquiryEntity entity);

    /**
     * 获取售前询价表详情关联信息
     * @param id 信息id
     * @return
     */
    List<OaBeforeSaleInquiryDetailEntity> getOa_before_sale_inquiry_detailList(String id);
    /**
     * 流程签发
     * @param id 信息id
     * @return
     */
    boolean updateEnableMarkById(String id, Integer enabledMark, FlowModel flowModel) throws DataException;


    /**
     * Works on detail rows already read from an Excel sheet into
     * OaBeforeSaleInquiryDetailExcelModel objects, and returns its outcome as a string-keyed map
     * rather than a typed object.
     */
    Map<String, Object> importPreview(List<OaBeforeSaleInquiryDetailExcelModel> list);
    /**
     * Takes the same row type as importPreview but returns a typed result,
     * OaBeforeSaleInquiryDetailImportVO.
     */
    OaBeforeSaleInquiryDetailImportVO importData(List<OaBeforeSaleInquiryDetailExcelModel> list);

    /**
     * The rows arrive as plain Objects, so nothing in this signature checks their type; the model
     * instance is passed alongside them.
     */
    DownloadVO exportExceptionData(List<Object> exceptionData, OaBeforeSaleInquiryDetailExcelModel oaBeforeSaleInquiryDetailExcelModel);
}
