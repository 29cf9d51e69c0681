package com.zenrelix.oa.service;

import com.zenrelix.system.base.exception.WorkFlowException;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.oa.entity.OaFrameworkAgreementApplyEntity;
import com.zenrelix.oa.model.oaframeworkagreementapply.OaFrameworkAgreementApplyCrForm;
import com.zenrelix.oa.model.oaframeworkagreementapply.OaFrameworkAgreementApplyInfoVO;
import com.zenrelix.oa.model.oaframeworkagreementapply.OaFrameworkAgreementApplyPagination;
import com.zenrelix.oa.model.oaframeworkagreementapply.OaFrameworkAgreementApplyUpForm;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 框架协议申请
 *
 */
public interface OaFrameworkAgreementApplyService extends IService<OaFrameworkAgreementApplyEntity>{

    /**
     * 列表
     *
     * @param  oaFrameworkAgreementApplyPagination
     * @return
     */
    List<OaFrameworkAgreementApplyEntity> getList(OaFrameworkAgreementApplyPagination oaFrameworkAgreementApplyPagination);

    /**
     * 列表
     *
     * @return
     */
    List<OaFrameworkAgreementApplyEntity> getTypeList(OaFrameworkAgreementApplyPagination oaFrameworkAgreementApplyPagination, String dataType);
    /**
     * 信息
     * 
     * @param id
     * @return
     */
    OaFrameworkAgreementApplyEntity getInfo(String id);
    
    /**
     *  删除
     * 
     * @param
     */
    void delete(OaFrameworkAgreementApplyEntity entity);
    
    /**
     *  保存
     * 
     * @param 
     */
    void create(OaFrameworkAgreementApplyEntity entity);
    
    /**
     *  更新
     * 
     * @param 
     */
    boolean update(String id, OaFrameworkAgreementApplyEntity entity);

    /**
     * 复杂新建
     *
     * @param oaFrameworkAgreementApplyCrForm 实体对象
     * @return
     */
    void insertInfo(OaFrameworkAgreementApplyCrForm oaFrameworkAgreementApplyCrForm) throws DataException;

    /**
     * 复杂查询
     *
     * @param id 主键值
     * @return
     */
    OaFrameworkAgreementApplyInfoVO queryInfo(String id);

    /**
     * 工作流查询
     *
     * @param id 主键值
     * @return
     */
    OaFrameworkAgreementApplyInfoVO detailInfo(String id);

    /**
     * 复杂修改
     *
     * @param oaFrameworkAgreementApplyUpForm 实体对象
     * @return
     */
    void editInfo(OaFrameworkAgreementApplyUpForm oaFrameworkAgreementApplyUpForm) throws DataException;

    /**
     * 复杂删除
     *
     * @param oaFrameworkAgreementApply 实体对象
     * @return
     */
    void removeInfo(OaFrameworkAgreementApplyEntity oaFrameworkAgreementApply) throws WorkFlowException;
    /**
     * 审核修改状态
     *
     * @param id 流程id
     * @param status  状态
     * @param flowModel 流程参数
     * @return
     */
    boolean updateEnableMarkById(String id, Integer status, FlowModel flowModel);
}
