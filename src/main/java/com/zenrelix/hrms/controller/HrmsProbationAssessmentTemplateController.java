/*
 * Exposes HTTP endpoints to list, read, create, update and delete assessment template records,
 * with all storage done by HrmsProbationAssessmentTemplateService. Before returning records, the
 * read endpoints swap the score type code and the creator user id for display values from
 * BaseDataUtil. Entities become view objects through JsonUtil, which matches fields by name.
 */
package com.zenrelix.hrms.controller;

import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsProbationAssessmentTemplateEntity;
import com.zenrelix.hrms.model.hrmsprobationassessmenttemplate.HrmsProbationAssessmentTemplateCrForm;
import com.zenrelix.hrms.model.hrmsprobationassessmenttemplate.HrmsProbationAssessmentTemplateInfoVO;
import com.zenrelix.hrms.model.hrmsprobationassessmenttemplate.HrmsProbationAssessmentTemplateListVO;
import com.zenrelix.hrms.model.hrmsprobationassessmenttemplate.HrmsProbationAssessmentTemplatePagination;
import com.zenrelix.hrms.model.hrmsprobationassessmenttemplate.HrmsProbationAssessmentTemplateUpForm;
import com.zenrelix.hrms.service.HrmsProbationAssessmentTemplateService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.List;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 试用期考核模板
 *
 */
@Api(tags = "试用期考核模板", value = "oa")
@RestController
@RequestMapping("/api/oa/HrmsProbationAssessmentTemplate")
public class HrmsProbationAssessmentTemplateController {

    private static final Logger log = LoggerFactory.getLogger(HrmsProbationAssessmentTemplateController.class);

    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private HrmsProbationAssessmentTemplateService hrmsProbationAssessmentTemplateService;

    /**
     * 列表
     *
     * @param hrmsProbationAssessmentTemplatePagination 分页模型
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsProbationAssessmentTemplatePagination hrmsProbationAssessmentTemplatePagination) throws IOException {
        // The request pagination object goes to the service and is later copied into the response
        // at the end, so any paging values the service sets on it are returned to the caller.
        List<HrmsProbationAssessmentTemplateEntity> list = hrmsProbationAssessmentTemplateService.getList(hrmsProbationAssessmentTemplatePagination);
        for (HrmsProbationAssessmentTemplateEntity entity : list){
            // The score type code is overwritten in place with its name from the fixed dictionary
            // id. The creator id is overwritten with its user display value, so this list returns
            // names rather than raw codes.
            entity.setScoreType(baseDataUtil.getDictName(entity.getScoreType(),"616163258470005509"));
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
        }
        // Conversion goes through JSON, so only entity fields whose names match fields on the list
        // view object reach the response.
        List<HrmsProbationAssessmentTemplateListVO>  listVO = JsonUtil.getJsonToList(list, HrmsProbationAssessmentTemplateListVO.class);
        for (HrmsProbationAssessmentTemplateListVO vo : listVO) {
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // PaginationVO is filled from the request pagination by matching field names, so the
        // response echoes the paging values.
        PaginationVO page = JsonUtil.getJsonToBean(hrmsProbationAssessmentTemplatePagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    @PostMapping("/listByName")
    public ActionResult listByName(@RequestBody HrmsProbationAssessmentTemplatePagination hrmsProbationAssessmentTemplatePagination) throws IOException {
        // The result is returned as a bare list without a pagination block, unlike getList.
        List<HrmsProbationAssessmentTemplateEntity> list = hrmsProbationAssessmentTemplateService.getListByType(hrmsProbationAssessmentTemplatePagination);
        for (HrmsProbationAssessmentTemplateEntity entity : list){
            // Unlike getList, scoreType keeps its raw code and the dictionary name goes into
            // scoreTypeName, so callers receive both.
            entity.setScoreTypeName(baseDataUtil.getDictName(entity.getScoreType(),"616163258470005509"));
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
        }
        List<HrmsProbationAssessmentTemplateListVO>  listVO = JsonUtil.getJsonToList(list, HrmsProbationAssessmentTemplateListVO.class);
        return ActionResult.success(listVO);
    }


    /**
     * 创建
     *
     * @param hrmsProbationAssessmentTemplateCrForm 创建模型
     * @return
     */
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid HrmsProbationAssessmentTemplateCrForm hrmsProbationAssessmentTemplateCrForm) throws DataException {
        // The form has already passed bean validation through @Valid. A runtime exception thrown
        // in the service rolls the transaction back.
        hrmsProbationAssessmentTemplateService.create(hrmsProbationAssessmentTemplateCrForm);
        return ActionResult.success("创建成功");
    }

    /**
     * 详情
     *
     * @param id ID
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<HrmsProbationAssessmentTemplateInfoVO> info(@PathVariable("id") String id) {
        // The null check is made on the converted view object rather than on the entity. A null
        // result is reported as missing data.
        HrmsProbationAssessmentTemplateEntity entity = hrmsProbationAssessmentTemplateService.getInfo(id);
        HrmsProbationAssessmentTemplateInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsProbationAssessmentTemplateInfoVO.class);
        if (vo == null) {
            return ActionResult.fail("数据不存在");
        }
        // This endpoint leaves scoreType as the raw code, while /detail/{id} replaces it with the
        // dictionary name.
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        if (vo.getCreatorTime() != null) {
            vo.setCreatorTime(vo.getCreatorTime());
        }
        return ActionResult.success(vo);
    }

    @GetMapping("/detail/{id}")
    public ActionResult<HrmsProbationAssessmentTemplateInfoVO> detailInfo(@PathVariable("id") String id) {
        HrmsProbationAssessmentTemplateEntity entity = hrmsProbationAssessmentTemplateService.getInfo(id);
        HrmsProbationAssessmentTemplateInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsProbationAssessmentTemplateInfoVO.class);
        if (vo == null) {
            return ActionResult.fail("数据不存在");
        }
        // For display, the score type code is replaced by its name from the same dictionary id
        // used by the list endpoints.
        vo.setScoreType(baseDataUtil.getDictName(vo.getScoreType(),"616163258470005509"));
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id ID
     * @param hrmsProbationAssessmentTemplateUpForm 更新模型
     * @return
     */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid HrmsProbationAssessmentTemplateUpForm hrmsProbationAssessmentTemplateUpForm) throws DataException {
        hrmsProbationAssessmentTemplateService.update(id, hrmsProbationAssessmentTemplateUpForm);
        return ActionResult.success("更新成功");
    }

    /**
     * 删除
     *
     * @param id ID
     * @return
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id) {
        // A missing id is not an error: the service is only called when a record exists, and
        // success is returned either way.
        HrmsProbationAssessmentTemplateEntity entity = hrmsProbationAssessmentTemplateService.getInfo(id);
        if (entity != null) {
            hrmsProbationAssessmentTemplateService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

}
