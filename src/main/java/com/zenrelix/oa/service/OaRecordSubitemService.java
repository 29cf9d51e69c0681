package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveEntity;
import com.zenrelix.oa.entity.OaRecordSubitemEntity;
import com.zenrelix.oa.model.oaRecord.OaRecordInfoEnter;
import com.zenrelix.oa.model.oaRecord.OaRecordPagination;
import com.zenrelix.oa.model.oaRecordSubitem.OaRecordSubitemCrForm;
import com.zenrelix.oa.model.oaRecordSubitem.OaRecordSubitemForm;
import com.zenrelix.oa.model.oaRecordSubitem.OaRecordSubitemPagination;
import com.zenrelix.oa.model.oarecordborrow.RecordBorrowAlsoVo;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 *
 * 文件记录(已领)
 *
 */
public interface OaRecordSubitemService extends IService<OaRecordSubitemEntity> {


    /**
     * 添加
     *
     * @param id 主id
     */
    void insert(String id, List<OaRecordSubitemForm> subitemForms );
    /***
     * 查看详情
     * @param id 主id
     */
    List<OaRecordSubitemForm> getInfoList(String id);

    /**
     * 编辑时在库累计接口
     * @param id
     * @param recordPagination
     * @return
     */
    List<OaRecordSubitemForm> getInfoStatsLis(String id,OaRecordPagination recordPagination);
    /**
     * Returns RecordBorrowAlsoVo rows rather than subitem forms. It takes a secret level string
     * together with the same OaRecordPagination that getInfoStatsLis uses.
     */
    List<RecordBorrowAlsoVo> getInfoAlso(String secretLevel, OaRecordPagination recordPagination);
    
    /**
     * 删除
     *
     * @param id 主id
     */
    void delectAll(String id);
    /**
     * 生成台账
     * @param lists
     */
    List<OaRecordSubitemForm> getAddList(List<String> lists);
    /**
     * Queries entities through the subitem pagination. The form-returning lookups above are keyed
     * by a main id instead.
     */
    List<OaRecordSubitemEntity> getList(OaRecordSubitemPagination subitemPagination);


    /**
     * 入库查询详情
     * @param id
     * @param lists
     * @return
     */
    List<OaRecordSubitemForm> getInfoEnterList(String id, List<String> lists);

    /**
     * Takes a list of subitem ids, while delectAll takes a single main id.
     */
    void delectSubitem(List<String> subitemIds );


    /**
     * 在库申请入库
     * @param recordInfoEnter
     * @return
     */
    List<OaRecordSubitemForm> getInfoRecordEnterAdd(OaRecordInfoEnter recordInfoEnter);

    /**
     * Looks up by id and returns the entity type, not the form type that getInfoList returns.
     */
    OaRecordSubitemEntity getInfo(String id);

    /**
     * Looks up by code instead of id. It returns a single entity, not a list.
     */
    OaRecordSubitemEntity getInfoCode(String code);

    /**
     * 在库/编辑单独不走流程
     * @return
     */
    ActionResult businessRecordSonAdd(OaRecordSubitemCrForm businessRecordSubitem);

    /**
     * 接口防重复提交(等于在库)
     * @param type
     * @param ids
     * @return
     * @throws Exception
     */
    Boolean getAlsoIds(String type, List<String> ids) throws Exception;
    /**
     * 接口防重复提交(涉密流程在库)
     * @return
     * @throws Exception
     */
    Boolean getPressIds(List<String> ids) throws Exception;

    /**
     * 修改
     * @param id
     * @param codeOaRecordSubitemEntity
     */
    boolean update(String id, OaRecordSubitemEntity codeOaRecordSubitemEntity);

    /**
     * 员工新增
     * @param hrmsEmployeArchiveEntity
     */
    void getAddUser(HrmsEmployeArchiveEntity hrmsEmployeArchiveEntity) throws Exception;


    /**
     * 编辑时在库累计接口(编辑文件时调用)
     */
    List<OaRecordSubitemEntity> getInfoStatsLis2(List<String> ids,OaRecordPagination recordPagination);

    /**
     * Passes the workflow FlowModel along with the new enableMark. It declares a checked
     * Exception, so callers must catch or rethrow it.
     */
    boolean updateEnableMarkById(String id,Integer enableMark,FlowModel flowModel) throws Exception;
}
