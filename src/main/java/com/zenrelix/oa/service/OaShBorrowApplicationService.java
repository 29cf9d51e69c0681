package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaShBorrowApplicationEntity;
import com.zenrelix.oa.model.oaShBorrowApplication.OaShBorrowApplicationPagination;

import java.util.List;

/**
 * 审核申请单
 *
 */
public interface OaShBorrowApplicationService extends IService<OaShBorrowApplicationEntity> {


    /**
     * 列表
     *
     * @param pagination 请求参数
     * @return
     */
    List<OaShBorrowApplicationEntity> getList(OaShBorrowApplicationPagination pagination);

    /**
     * Lists the rows that match the pagination's filters: one page when dataType is "0", else all.
     */
    List<OaShBorrowApplicationEntity> getTypeList(OaShBorrowApplicationPagination pagination, String dataType);


    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    OaShBorrowApplicationEntity getInfo(String id);


    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(OaShBorrowApplicationEntity entity);


    /**
     * 新建
     *
     * @param entity 实体对象
     */
    void create(OaShBorrowApplicationEntity entity);


    /**
     * 更新
     *
     * @param id     主键值
     * @param entity 实体对象
     * @return
     */
    boolean update(String id, OaShBorrowApplicationEntity entity);
}
