/*
 * Declares the employee transfer request service on MyBatis-Plus IService for
 * HrmsManagerTransferEntity, adding paged listing and counting, single lookup, create, update and
 * delete. updateEnableMarkById links a record to the workflow engine through a FlowModel. The two
 * transfer overloads act on a request by id, one with an extra info object.
 */
package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsManagerTransferEntity;
import com.zenrelix.hrms.model.hrmsmanagertransfer.HrmsManagerTransferInfoVO;
import com.zenrelix.hrms.model.hrmsmanagertransfer.HrmsManagerTransferPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 员工调岗申请
 *
 */
public interface HrmsManagerTransferService extends IService<HrmsManagerTransferEntity> {
    /**
     * 列表
     *
     * @param pagination 分页参数
     * @return
     */
    List<HrmsManagerTransferEntity> getList(HrmsManagerTransferPagination pagination);

    /**
     * Takes the same pagination object as getList and returns a long total, so it can be paired
     * with getList for paging.
     */
    long getCount(HrmsManagerTransferPagination pagination);


    List<HrmsManagerTransferEntity> getTypeList(HrmsManagerTransferPagination pagination, String dataType);

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    HrmsManagerTransferEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(HrmsManagerTransferEntity entity);

    /**
     * 新建
     *
     * @param entity 实体对象
     */
    void create(HrmsManagerTransferEntity entity);

    /**
     * 更新
     *
     * @param id     主键值
     * @param entity 实体对象
     * @return ignore
     */
    boolean update(String id, HrmsManagerTransferEntity entity);

    /**
     * Declares throws Exception, so callers must handle any checked failure raised while applying
     * the enable mark and flow model.
     */
    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) throws Exception;

    boolean transfer(String id);

    /**
     * Overload that also takes an HrmsManagerTransferInfoVO; callers choose between the two by
     * whether they have that object to pass.
     */
    boolean transfer(String id, HrmsManagerTransferInfoVO infoVO);

}
