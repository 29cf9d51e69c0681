/*
 * Offers paged list, create, read, update and delete endpoints for customer contact rows under
 * /api/oa/OaReportingCustomerContact. It mirrors the agent contact controller, but delegates to
 * OaReportingCustomerContactService. List and detail responses are built by copying entities into
 * VOs through JSON, and the page block of a list response is copied from the request. Create,
 * update and delete are wrapped in DSTransactional, so the service's work for one request commits
 * or rolls back as a unit.
 */
package com.zenrelix.oa.controller;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaReportingCustomerContactEntity;
import com.zenrelix.oa.model.oareportingcustomercontact.OaReportingCustomerContactCrForm;
import com.zenrelix.oa.model.oareportingcustomercontact.OaReportingCustomerContactInfoVO;
import com.zenrelix.oa.model.oareportingcustomercontact.OaReportingCustomerContactListVO;
import com.zenrelix.oa.model.oareportingcustomercontact.OaReportingCustomerContactPagination;
import com.zenrelix.oa.model.oareportingcustomercontact.OaReportingCustomerContactUpForm;
import com.zenrelix.oa.service.OaReportingCustomerContactService;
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
 * 项目联系人信息子表
 *
 */
@RestController
@Api(tags = "项目联系人明细", value = "oa")
@RequestMapping("/api/oa/OaReportingCustomerContact")
public class OaReportingCustomerContactController {
    /**
     * 日志
     */
    private static final Logger log = LoggerFactory.getLogger(OaReportingCustomerContactController.class);


    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    /**
     * Owns reads and writes of customer contact rows; every endpoint below calls it once or twice.
     */
    @Autowired
    private OaReportingCustomerContactService oaReportingCustomerContactService;
                
    /**
     * 列表
     * @param oaReportingCustomerContactPagination
     * @return
     * @throws IOException
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaReportingCustomerContactPagination oaReportingCustomerContactPagination) throws IOException {
        //列表返回
        List<OaReportingCustomerContactEntity> list = oaReportingCustomerContactService.getList(oaReportingCustomerContactPagination);
        for (OaReportingCustomerContactEntity entity : list) {
        }
        // The JSON-based copy keeps only the fields whose names match in
        // OaReportingCustomerContactListVO.
        List<OaReportingCustomerContactListVO>listVO = JsonUtil.getJsonToList(list, OaReportingCustomerContactListVO.class);
        for (OaReportingCustomerContactListVO vo : listVO) {
            
        }
        // Rows and page data travel together in one PageListVO, wrapped in a success result.
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The page values are read back from the same request object passed to getList, so the
        // service's use of that object shows in the response.
        PaginationVO page = JsonUtil.getJsonToBean(oaReportingCustomerContactPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 创建
     *
     * @param oaReportingCustomerContactCrForm OaReportingCustomerContactCrForm模型
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaReportingCustomerContactCrForm oaReportingCustomerContactCrForm) throws DataException {
        // The form has already passed bean validation through @Valid before the service creates
        // the row.
        oaReportingCustomerContactService.create(oaReportingCustomerContactCrForm);
        return ActionResult.success("创建成功");
    }

    /**
     * 详情数据
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaReportingCustomerContactInfoVO> info(@PathVariable("id") String id) {
        // A lookup with no match is not handled here; the entity goes straight into the
        // conversion.
        OaReportingCustomerContactEntity entity = oaReportingCustomerContactService.getInfo(id);
        // The JSON copy maps the entity onto the info VO by field name.
        OaReportingCustomerContactInfoVO vo = JsonUtil.getJsonToBean(entity, OaReportingCustomerContactInfoVO.class);
        return ActionResult.success(vo);
    }

    /**
     * 明细数据
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<OaReportingCustomerContactInfoVO> detailInfo(@PathVariable("id") String id) {
        // Identical to the info endpoint, under a separate /detail route.
        OaReportingCustomerContactEntity entity = oaReportingCustomerContactService.getInfo(id);
        OaReportingCustomerContactInfoVO vo = JsonUtil.getJsonToBean(entity, OaReportingCustomerContactInfoVO.class);
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param id                          主键
     * @param oaReportingCustomerContactUpForm OaReportingCustomerContactUpForm模型
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaReportingCustomerContactUpForm oaReportingCustomerContactUpForm) throws DataException {
        // The service receives the path id and the form; the controller reports success unless the
        // call throws.
        oaReportingCustomerContactService.update(id, oaReportingCustomerContactUpForm);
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
        // The entity is fetched first because the service's delete takes an entity, not an id.
        OaReportingCustomerContactEntity entity = oaReportingCustomerContactService.getInfo(id);
        if (entity != null) {
            // Nothing is deleted when the id matches no row.
            oaReportingCustomerContactService.delete(entity);
        }
        // Deleting an id that does not exist still returns a success result.
        return ActionResult.success("删除成功");
    }


    
}
