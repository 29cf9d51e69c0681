package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsManagerSalaryLevelEntity;
import com.zenrelix.hrms.model.hrmsmanagersalarylevelchange.HrmsManagerSalaryLevelChangePagination;

import java.util.List;

/**
 * 员工调薪申请
 *
 */
public interface HrmsManagerSalaryLevelChangeService extends IService<HrmsManagerSalaryLevelEntity> {
    /**
     * 列表
     *
     * @param pagination 分页参数
     * @return
     */
    List<HrmsManagerSalaryLevelEntity> getList(HrmsManagerSalaryLevelChangePagination pagination);

    /**
     * Same pagination as getList plus a dataType string that selects the query variant.
     */
    List<HrmsManagerSalaryLevelEntity> getTypeList(HrmsManagerSalaryLevelChangePagination pagination, String dataType);

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    HrmsManagerSalaryLevelEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(HrmsManagerSalaryLevelEntity entity);

    /**
     * 新建
     *
     * @param entity 实体对象
     */
    void create(HrmsManagerSalaryLevelEntity entity);

    /**
     * 更新
     *
     * @param id     主键值
     * @param entity 实体对象
     * @return ignore
     */
    boolean update(String id, HrmsManagerSalaryLevelEntity entity);

}
