package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaSealNeedDoneEntity;
import com.zenrelix.oa.model.oasealneeddone.OaSealNeedDonePagination;

import java.util.List;

/**
 * 印章票面信息类
 *
 */
public interface OaSealNeedDoneService extends IService<OaSealNeedDoneEntity> {


    /**
     * 列表
     *
     * @param pagination 请求参数
     * @return
     */
    List<OaSealNeedDoneEntity> getList(OaSealNeedDonePagination pagination);

    /**
     * Lists the rows that match the pagination's filters: one page when dataType is "0", else all.
     */
    List<OaSealNeedDoneEntity> getTypeList(OaSealNeedDonePagination pagination, String dataType);


    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    OaSealNeedDoneEntity getInfo(String id);


    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(OaSealNeedDoneEntity entity);


    /**
     * 新建
     *
     * @param entity 实体对象
     */
    void create(OaSealNeedDoneEntity entity);


    /**
     * 更新
     *
     * @param id     主键值
     * @param entity 实体对象
     * @return
     */
    boolean update(String id, OaSealNeedDoneEntity entity);

    /**
     * 通过业务Id创建涉及的用印列表
     *
     * @param entity 实体对象
     * @param type
     * @param enabledMark
     * @param id
     * @return
     */
    boolean createAboutData(OaSealNeedDoneEntity entity, String type, Integer enabledMark, String id);


    /**
     * Lists rows for one business id, narrowed by a businessType string. This is not a paged query.
     */
    List<OaSealNeedDoneEntity> getListByBusiness(String businessId, String businessType);
}
