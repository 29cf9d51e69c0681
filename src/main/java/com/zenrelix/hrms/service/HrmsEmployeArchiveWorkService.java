package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveWorkEntity;
import com.zenrelix.hrms.model.hrmsemployearchivework.HrmsEmployeArchiveWorkPagination;

import java.util.List;

/**
 * 工作经历
 *
 */
public interface HrmsEmployeArchiveWorkService extends IService<HrmsEmployeArchiveWorkEntity> {
    /**
     * 列表
     *
     * @param pagination 分页参数
     * @return
     */
    List<HrmsEmployeArchiveWorkEntity> getList(HrmsEmployeArchiveWorkPagination pagination);

    /**
     * Same pagination as getList plus a dataType string that selects the query variant.
     */
    List<HrmsEmployeArchiveWorkEntity> getTypeList(HrmsEmployeArchiveWorkPagination pagination, String dataType);

    /**
     * Returns the work-history rows for one archive id as a list, so callers must handle any
     * number of rows.
     */
    List<HrmsEmployeArchiveWorkEntity> getListByArchive(String archiveId);
    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    HrmsEmployeArchiveWorkEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(HrmsEmployeArchiveWorkEntity entity);

    /**
     * 新建
     *
     * @param entity 实体对象
     */
    void create(HrmsEmployeArchiveWorkEntity entity);

    /**
     * 更新
     *
     * @param id     主键值
     * @param entity 实体对象
     * @return ignore
     */
    boolean update(String id, HrmsEmployeArchiveWorkEntity entity);

 }
