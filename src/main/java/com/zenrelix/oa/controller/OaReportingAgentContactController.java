/*
 * Offers create, read, update, delete and paged-list endpoints for reporting-agent contact rows
 * under /api/oa/OaReportingAgentContact. Every endpoint hands its work to
 * OaReportingAgentContactService and wraps the answer in an ActionResult. Reads copy entities into
 * view objects through a JSON round trip, matching fields by name. Create, update and delete run
 * under DSTransactional, so each request's service work forms one transaction across the dynamic
 * data sources.
 */
package com.zenrelix.oa.controller;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaReportingAgentContactEntity;
import com.zenrelix.oa.model.oareportingagentcontact.OaReportingAgentContactCrForm;
import com.zenrelix.oa.model.oareportingagentcontact.OaReportingAgentContactInfoVO;
import com.zenrelix.oa.model.oareportingagentcontact.OaReportingAgentContactListVO;
import com.zenrelix.oa.model.oareportingagentcontact.OaReportingAgentContactPagination;
import com.zenrelix.oa.model.oareportingagentcontact.OaReportingAgentContactUpForm;
import com.zenrelix.oa.service.OaReportingAgentContactService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.List;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 项目联系人明细
 *
 */
@RestController
@Api(tags = "项目联系人明细", value = "oa")
@RequestMapping("/api/oa/OaReportingAgentContact")
public class OaReportingAgentContactController {
    /**
     * 日志
     */
    private static final Logger log = LoggerFactory.getLogger(OaReportingAgentContactController.class);


    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    /**
     * Does all storage work; this controller only maps requests to it and converts results.
     */
    @Autowired
    private OaReportingAgentContactService oaReportingAgentContactService;
                
    /**
     * 列表
     * @param OaReportingAgentContactPagination
     * @return
     * @throws IOException
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaReportingAgentContactPagination OaReportingAgentContactPagination) throws IOException {
        //列表返回
        List<OaReportingAgentContactEntity> list = oaReportingAgentContactService.getList(OaReportingAgentContactPagination);
        for (OaReportingAgentContactEntity entity : list) {
        }
        // Copies the service's entities into list VOs field by field, matching fields by name
        // through JSON.
        List<OaReportingAgentContactListVO>listVO = JsonUtil.getJsonToList(list, OaReportingAgentContactListVO.class);
        for (OaReportingAgentContactListVO vo : listVO) {
            
        }
        // The response pairs the converted rows with a page block.
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The page block is copied from the request object, so it reflects that object's values
        // after the service has used it.
        PaginationVO page = JsonUtil.getJsonToBean(OaReportingAgentContactPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 创建
     *
     * @param OaReportingAgentContactCrForm OaReportingAgentContactCrForm模型
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaReportingAgentContactCrForm OaReportingAgentContactCrForm) throws DataException {
        // Validation of the form happens before this call, through @Valid; the service performs
        // the insert.
        oaReportingAgentContactService.create(OaReportingAgentContactCrForm);
        return ActionResult.success("创建成功");
    }

    /**
     * 详情数据
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaReportingAgentContactInfoVO> info(@PathVariable("id") String id) {
        // The service result is not checked, so an unknown id is passed straight into the
        // conversion below.
        OaReportingAgentContactEntity entity = oaReportingAgentContactService.getInfo(id);
        // Whatever the conversion gives for the entity is wrapped as a success.
        OaReportingAgentContactInfoVO vo = JsonUtil.getJsonToBean(entity, OaReportingAgentContactInfoVO.class);
        return ActionResult.success(vo);
    }

    /**
     * 明细数据
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<OaReportingAgentContactInfoVO> detailInfo(@PathVariable("id") String id) {
        // Same lookup and conversion as the info endpoint, exposed under the /detail path.
        OaReportingAgentContactEntity entity = oaReportingAgentContactService.getInfo(id);
        OaReportingAgentContactInfoVO vo = JsonUtil.getJsonToBean(entity, OaReportingAgentContactInfoVO.class);
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param id                          主键
     * @param OaReportingAgentContactUpForm OaReportingAgentContactUpForm模型
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaReportingAgentContactUpForm OaReportingAgentContactUpForm) throws DataException {
        // The existence check and the write are left to the service; the controller reports
        // success whenever the call returns normally.
        oaReportingAgentContactService.update(id, OaReportingAgentContactUpForm);
        return ActionResult.success("更新成功");
    }

    /**
     * 删除
     *
     * @param id 主键
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        // Loads the row first, because the service deletes by entity rather than by id.
        OaReportingAgentContactEntity entity = oaReportingAgentContactService.getInfo(id);
        if (entity != null) {
            // An unknown id is silently skipped.
            oaReportingAgentContactService.delete(entity);
        }
        // Success is returned whether or not a row was found and deleted.
        return ActionResult.success("删除成功");
    }


    
}
