/*
 * Declares the employee archive service on top of MyBatis-Plus IService, so callers get the
 * library's generic save, query and remove methods for HrmsEmployeArchiveEntity alongside the
 * operations declared here. Reads and writes take the entity, while getNameByCode and syncUser
 * take HrmsEmployeArchiveCrForm objects. Only delete and syncUser declare checked exceptions,
 * DataException and PermissionException, so callers of those two must catch or propagate both.
 */
package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveEntity;
import com.zenrelix.hrms.model.hrmsemployearchive.HrmsEmployeArchiveCrForm;
import com.zenrelix.hrms.model.hrmsemployearchive.HrmsEmployeArchiveOverviewCount;
import com.zenrelix.hrms.model.hrmsemployearchive.HrmsEmployeArchivePagination;
import com.zenrelix.hrms.model.hrmsemployearchive.HrmsEmployeeArchiveApplyViewCount;
import com.zenrelix.system.permission.exception.PermissionException;

import java.util.List;

/**
 * 员工档案
 *
 */
public interface HrmsEmployeArchiveService extends IService<HrmsEmployeArchiveEntity> {
    /**
     * 列表
     *
     * @param pagination 分页参数
     * @return
     */
    List<HrmsEmployeArchiveEntity> getList(HrmsEmployeArchivePagination pagination);

    /**
     * Takes the same pagination as getList plus a dataType string, and returns a plain list rather
     * than a page object.
     */
    List<HrmsEmployeArchiveEntity> getTypeList(HrmsEmployeArchivePagination pagination, String dataType);

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    HrmsEmployeArchiveEntity getInfo(String id);

    /**
     * Unlike getInfo, which returns one entity for an id, this returns a List, so callers must
     * handle zero or several matches.
     */
    List<HrmsEmployeArchiveEntity> getInfoById(String id);

    /**
     * Looks up by employCode rather than by primary key and, like getInfoById, returns a list that
     * callers should check for emptiness.
     */
    List<HrmsEmployeArchiveEntity> getInfoByCode(String employCode);

    /**
     * 数量
     *
     */
    HrmsEmployeArchiveOverviewCount getCount(String date);

    /**
     * Scoped to one userId and filtered by the given integer flowStateList, with the result
     * wrapped in HrmsEmployeeArchiveApplyViewCount.
     */
    HrmsEmployeeArchiveApplyViewCount getApplyCount(String userId, List<Integer> flowStateList);

    /**
     * 删除
     *
     * @param entity 实体对象
     * @throws DataException 异常
     */
    void delete(HrmsEmployeArchiveEntity entity) throws DataException, PermissionException;

    /**
     * 新建
     *
     * @param entity 实体对象
     */
    void create(HrmsEmployeArchiveEntity entity);

    /**
     * 更新
     *
     * @param id     主键值
     * @param entity 实体对象
     * @return ignore
     */
    boolean update(String id, HrmsEmployeArchiveEntity entity);


    /**
     *
     * 根据code获取name字段
     * @param list
     */
    void getNameByCode(List<HrmsEmployeArchiveCrForm> list);

    /**
     * Takes a form rather than an entity and may throw PermissionException or DataException.
     */
    void syncUser(HrmsEmployeArchiveCrForm oldForm) throws PermissionException, DataException;

    /**
     * Takes the day as a String named today rather than a Date, so its text format must match what
     * the implementation expects.
     */
    List<HrmsEmployeArchiveEntity> getArchiveByDate(String today);
}
