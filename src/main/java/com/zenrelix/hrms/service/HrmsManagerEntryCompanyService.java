package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsManagerEntryCompanyEntity;
import com.zenrelix.hrms.model.hrmsmanagerentrycompany.HrmsManagerEntryCompanyCrForm;
import com.zenrelix.hrms.model.hrmsmanagerentrycompany.HrmsManagerEntryCompanyPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 员工入职申请
 *
 */
public interface HrmsManagerEntryCompanyService extends IService<HrmsManagerEntryCompanyEntity> {
    /**
     * 列表
     *
     * @param pagination 分页参数
     * @return
     */
    List<HrmsManagerEntryCompanyEntity> getList(HrmsManagerEntryCompanyPagination pagination);

    /**
     * Same pagination as getList plus a dataType string that selects the query variant.
     */
    List<HrmsManagerEntryCompanyEntity> getTypeList(HrmsManagerEntryCompanyPagination pagination, String dataType);

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    HrmsManagerEntryCompanyEntity getInfo(String id);

    /**
     * Count counterpart of getList that takes the same pagination; it returns a primitive long,
     * never null.
     */
    long getCount(HrmsManagerEntryCompanyPagination pagination);
    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(HrmsManagerEntryCompanyEntity entity);

    /**
     * 新建
     *
     * @param entity 实体对象
     */
    void create(HrmsManagerEntryCompanyEntity entity);

    /**
     * 更新
     *
     * @param id     主键值
     * @param entity 实体对象
     * @return ignore
     */
    boolean update(String id, HrmsManagerEntryCompanyEntity entity);

    /**
     * 更新
     *
     * @param id     主键值
     * @return ignore
     */
    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) throws Exception;

    /**
     * Works on an HrmsManagerEntryCompanyCrForm rather than the stored entity, so callers pass
     * form data.
     */
    void confirmEntry(HrmsManagerEntryCompanyCrForm oldForm);

    /**
     * Needs only the id and returns nothing, so callers get no result to check.
     */
    void cancelEntry(String id);

    /**
     * Returns nothing, so any names resolved from codes must be written into the passed forms.
     */
    void getNameByCode(List<HrmsManagerEntryCompanyCrForm> list);


}
