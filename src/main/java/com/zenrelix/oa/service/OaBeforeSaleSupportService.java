package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaBeforeSaleSupportEntity;
import com.zenrelix.oa.model.oaBeforesalesupport.OaBeforeSaleSupportCrForm;
import com.zenrelix.oa.model.oaBeforesalesupport.OaBeforeSaleSupportPagination;
import com.zenrelix.oa.model.oaBeforesalesupport.OaBeforeSaleSupportUpForm;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 售前支持申请表
 *
 */
public interface OaBeforeSaleSupportService extends IService<OaBeforeSaleSupportEntity> {

    /**
     * 列表
     *
     * @param oaBeforeSaleSupportPagination
     * @return
     */
    List<OaBeforeSaleSupportEntity> getList(OaBeforeSaleSupportPagination oaBeforeSaleSupportPagination);

    /**
     * 列表
     *
     * @param type
     * @return
     */
    List<OaBeforeSaleSupportEntity> getTypeList(OaBeforeSaleSupportPagination oaBeforeSaleSupportPagination, String type);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    OaBeforeSaleSupportEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     * @return
     */
    void delete(OaBeforeSaleSupportEntity entity);

    /**
     * 创建
     *
     * @param entity 实体对象
     */
    void create(OaBeforeSaleSupportEntity entity);

    /**
     * 更新
     *
     * @param id 主键
     * @param entity 实体对象
     */
    boolean update(String id, OaBeforeSaleSupportEntity entity);

    /**
     * Updates from an UpForm rather than an entity. It stays separate from update(String, entity),
     * which takes the entity directly.
     */
    boolean updateForm(String id, OaBeforeSaleSupportUpForm upForm);

    /**
     * Approves or rejects using the form alone, with no separate id argument. It declares
     * Exception, so callers must catch it or rethrow it.
     */
    boolean agreeAndReject(OaBeforeSaleSupportUpForm upForm) throws Exception;

    /**
     * 发送消息
     * @param userIds 用户id
     * @param title 标题
     * @param url 链接
     */
    void sendMessage(List<String> userIds,String title, String content, String url,String objId) throws Exception;

    /**
     * Changes the workflow status for this id. It declares no checked exception, unlike
     * agreeAndReject and sendMessage.
     */
    boolean updateEnableMarkById(String id, Integer enabledMark, FlowModel flowModel);

    /**
     * Takes the entity together with the create form it came from.
     */
    void insertSaleSupportList(OaBeforeSaleSupportEntity entity, OaBeforeSaleSupportCrForm crForm);
}
