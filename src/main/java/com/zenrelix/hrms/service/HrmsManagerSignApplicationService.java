package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsManagerSignApplicationEntity;
import com.zenrelix.hrms.model.hrmsmanagersignapplication.HrmsManagerSignApplicationPagination;

import java.util.List;

/**
 * 签牌使用申请
 *
 */
public interface HrmsManagerSignApplicationService extends IService<HrmsManagerSignApplicationEntity> {
    /**
     * 列表
     *
     * @param pagination 分页参数
     * @return
     */
    List<HrmsManagerSignApplicationEntity> getList(HrmsManagerSignApplicationPagination pagination);

    /**
     * Same pagination as getList plus a dataType string that selects the query variant.
     */
    List<HrmsManagerSignApplicationEntity> getTypeList(HrmsManagerSignApplicationPagination pagination, String dataType);

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    HrmsManagerSignApplicationEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(HrmsManagerSignApplicationEntity entity);

    /**
     * 新建
     *
     * @param entity 实体对象
     */
    void create(HrmsManagerSignApplicationEntity entity);

    /**
     * 更新
     *
     * @param id     主键值
     * @param entity 实体对象
     * @return ignore
     */
    boolean update(String id, HrmsManagerSignApplicationEntity entity);

    long getCount(HrmsManagerSignApplicationPagination pagination);
}
