package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.oa.entity.OaOfficeSuppliesApplicationDetailEntity;
import com.zenrelix.oa.model.oaofficesuppliesapplication.OaOfficeSuppliesApplicationDetailImportVo;
import com.zenrelix.oa.model.oaofficesuppliesapplication.OaOfficeSuppliesApplicationPagination;

import java.util.List;
import java.util.Map;

/**
 * 维护用品申请信息
 *
 */
public interface OaOfficeSuppliesApplicationDetailService extends IService<OaOfficeSuppliesApplicationDetailEntity>{


    /**
     * 申请信息列表
     *
     * @param pagination
     * @return
     */
    List<OaOfficeSuppliesApplicationDetailEntity> getDetailList(OaOfficeSuppliesApplicationPagination pagination);
    /**
     * 申请信息列表
     *
     * @param pagination
     * @param dataType
     * @return
     */
    List<OaOfficeSuppliesApplicationDetailEntity> getDetailTypeList(OaOfficeSuppliesApplicationPagination pagination, String dataType);

    /**
     * 申请总览
     *
     * @param pagination
     * @return
     */
    List<OaOfficeSuppliesApplicationDetailEntity> getDetailGroupList(OaOfficeSuppliesApplicationPagination pagination);

    /**
     * 导入预览
     *
     * @param oaOfficeSuppliesApplicationDetailImportVoList
     * @return
     */
    Map<String, Object> importPreview(List<OaOfficeSuppliesApplicationDetailImportVo> oaOfficeSuppliesApplicationDetailImportVoList) throws DataException;
}
