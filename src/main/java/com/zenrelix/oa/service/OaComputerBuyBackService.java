/*
 * Declares the service for computer buy-back records on MyBatis-Plus IService, with paged and
 * dataType-filtered listing, id lookup, create and delete. There are two update paths, one taking
 * the full entity and one taking an OaComputerBuyBackUpForm. updateEnableMarkById pairs an Integer
 * enableMark with a workflow FlowModel and returns a boolean.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaComputerBuyBackEntity;
import com.zenrelix.oa.model.oacomputerbuyback.OaComputerBuyBackPagination;
import com.zenrelix.oa.model.oacomputerbuyback.OaComputerBuyBackUpForm;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

public interface OaComputerBuyBackService extends IService<OaComputerBuyBackEntity> {
    List<OaComputerBuyBackEntity> getList(OaComputerBuyBackPagination pagination);

    List<OaComputerBuyBackEntity> getTypeList(OaComputerBuyBackPagination pagination, String dataType);

    OaComputerBuyBackEntity getInfo(String id);

    void delete(OaComputerBuyBackEntity computerBuyBackEntity);

    void create(OaComputerBuyBackEntity computerBuyBackEntity);

    boolean update(String id, OaComputerBuyBackEntity computerBuyBackEntity);

    boolean updateForm(String id, OaComputerBuyBackUpForm computerBuyBackEntity);

    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel);
}
