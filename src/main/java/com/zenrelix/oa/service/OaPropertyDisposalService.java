package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaPropertyDisposalEntity;
import com.zenrelix.oa.entity.OaPropertyDisposalRelationEntity;
import com.zenrelix.oa.model.oapropertydisposal.DisposalImportReturnVO;
import com.zenrelix.oa.model.oapropertydisposal.DisposalImportVO;
import com.zenrelix.oa.model.oapropertydisposal.OaPropertyDisposalPagination;

import java.util.List;
import java.util.Map;

/**
 * 固定资产处置
 *
 */
public interface OaPropertyDisposalService extends IService<OaPropertyDisposalEntity> {

    /**
     * 列表
     *
     * @param pagination
     * @return
     */
    List<OaPropertyDisposalEntity> getList(OaPropertyDisposalPagination pagination);

    /**
     * 列表(字典)
     *
     * @param type
     * @return
     */
    List<OaPropertyDisposalEntity> getTypeList(OaPropertyDisposalPagination pagination, String type);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaPropertyDisposalEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     */
    void delete(OaPropertyDisposalEntity entity);

    /**
     * 新建
     *
     * @param entity
     */
    void create(OaPropertyDisposalEntity entity);

    /**
     * 更新
     *
     * @param id
     * @param entity
     * @return
     */
    boolean update(String id, OaPropertyDisposalEntity entity);

    /**
     * 导入数据预览
     */
    Map<String, Object> importPreview(List<Object> list,Object object);

    /**
     * 导入数据
     */
    DisposalImportReturnVO importData(List<DisposalImportVO> dispList);

    /**
     * 固定资产处置列表
     *
     * @param oaPropertyDisposalId
     * @return
     */
    List<OaPropertyDisposalRelationEntity> GetOa_Property_Disposal_RelationList(String oaPropertyDisposalId);
}
