/*
 * Serves REST endpoints for fee statement types: a list driven by a pagination request, create,
 * read, detail read, update and delete. Each endpoint calls the type service, and entities are
 * turned into list or info view objects by a JSON round trip.
 */
package com.zenrelix.oa.controller;

import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaFeeStatementTypeEntity;
import com.zenrelix.oa.model.oafeestatementtype.OaFeeStatementTypeCrForm;
import com.zenrelix.oa.model.oafeestatementtype.OaFeeStatementTypeInfoVO;
import com.zenrelix.oa.model.oafeestatementtype.OaFeeStatementTypeListVO;
import com.zenrelix.oa.model.oafeestatementtype.OaFeeStatementTypePagination;
import com.zenrelix.oa.model.oafeestatementtype.OaFeeStatementTypeUpForm;
import com.zenrelix.oa.service.OaFeeStatementTypeService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.List;

import javax.validation.Valid;

import lombok.extern.slf4j.Slf4j;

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
 * 智医结算选择
 */
@Slf4j
@RestController
@Api(tags = "智医结算选择", value = "oa")
@RequestMapping("/api/oa/OaFeeStatementType")
public class OaFeeStatementTypeController {

    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    /**
     * Every endpoint in this controller hands its work to this service.
     */
    @Autowired
    private OaFeeStatementTypeService oaFeeStatementTypeService;

    /**
     * 列表
     *
     * @param oaFeeStatementTypePagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaFeeStatementTypePagination oaFeeStatementTypePagination) throws IOException {
        // The pagination request goes to the service, and the same object is later copied into the
        // response's pagination block.
        List<OaFeeStatementTypeEntity> list = oaFeeStatementTypeService.getList(oaFeeStatementTypePagination);
        for (OaFeeStatementTypeEntity oaFeeStatementTypeEntity : list) {
        }
        // Entities become list view objects by serialising to JSON and reading back, so only
        // properties with matching names carry over.
        List<OaFeeStatementTypeListVO> listVO = JsonUtil.getJsonToList(list, OaFeeStatementTypeListVO.class);
        for (OaFeeStatementTypeListVO oaFeeStatementTypeListVO : listVO) {
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Mapped after getList returns, so the response reflects the pagination object as it
        // stands once the query has run.
        PaginationVO page = JsonUtil.getJsonToBean(oaFeeStatementTypePagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 新建
     *
     * @param oaFeeStatementTypeCrForm 实体对象
     * @return
     */
    @PostMapping
    public ActionResult create(@RequestBody @Valid OaFeeStatementTypeCrForm oaFeeStatementTypeCrForm) throws DataException {
        // The form has passed bean validation first; a DataException from the service propagates
        // instead of the success message.
        oaFeeStatementTypeService.create(oaFeeStatementTypeCrForm);
        return ActionResult.success("创建成功");
    }

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaFeeStatementTypeInfoVO> info(@PathVariable("id") String id) {
        OaFeeStatementTypeEntity entity = oaFeeStatementTypeService.getInfo(id);
         return ActionResult.success(JsonUtil.getJsonToBean(entity, OaFeeStatementTypeInfoVO.class));
    }

    /**
     * 信息-详情调用
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<OaFeeStatementTypeInfoVO> detailInfo(@PathVariable("id") String id) {
        // Same lookup and conversion as info, exposed under a separate /detail path.
        OaFeeStatementTypeEntity entity = oaFeeStatementTypeService.getInfo(id);
         return ActionResult.success(JsonUtil.getJsonToBean(entity, OaFeeStatementTypeInfoVO.class));
    }

    /**
     * 修改
     *
     * @param id 主键值
     * @param oaFeeStatementTypeUpForm 实体对象
     * @return
     */
    @PutMapping("/{id}")
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaFeeStatementTypeUpForm oaFeeStatementTypeUpForm) throws DataException {
        // The path id selects the type and the validated form supplies the new values; a
        // DataException propagates.
        oaFeeStatementTypeService.update(id, oaFeeStatementTypeUpForm);
        return ActionResult.success("更新成功");
    }

    /**
     * 删除
     *
     * @param id 主键值
     * @return
     */
    @DeleteMapping("/{id}")
    public ActionResult delete(@PathVariable("id") String id) {
        // Deletes only when the lookup finds the type, so an unknown or already-deleted id still
        // returns success.
        OaFeeStatementTypeEntity entity = oaFeeStatementTypeService.getInfo(id);
        if (entity != null) {
            oaFeeStatementTypeService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

}
