/*
 * Exposes REST endpoints for annual organisational performance forms, each stored as one main
 * record plus child rows whose attachmentId holds the main record's id. The create, update and
 * delete endpoints run under @DSTransactional, so the main and child writes commit or roll back
 * together. Update replaces children wholesale: it removes every child row linked to the record,
 * then inserts the submitted list with new ids. The read endpoints copy entities into view objects
 * through JSON conversion and turn stored id fields into display values through BaseDataUtil.
 */
package com.zenrelix.oa.controller;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaAnnualPerformanceFormAttachmentEntity;
import com.zenrelix.oa.entity.OaAnnualPerformanceFormEntity;
import com.zenrelix.oa.model.oaannualperformanceform.OaAnnualPerformanceFormAttachmentModel;
import com.zenrelix.oa.model.oaannualperformanceform.OaAnnualPerformanceFormCrForm;
import com.zenrelix.oa.model.oaannualperformanceform.OaAnnualPerformanceFormInfoVO;
import com.zenrelix.oa.model.oaannualperformanceform.OaAnnualPerformanceFormListVO;
import com.zenrelix.oa.model.oaannualperformanceform.OaAnnualPerformanceFormPagination;
import com.zenrelix.oa.model.oaannualperformanceform.OaAnnualPerformanceFormUpForm;
import com.zenrelix.oa.service.OaAnnualPerformanceFormAttachmentService;
import com.zenrelix.oa.service.OaAnnualPerformanceFormService;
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
 *
 * <p>
 * 年度组织绩效考核表
 * </p>
 *
 */
@RestController
@Api(tags = "年度组织绩效考核表", value = "oa")
@RequestMapping("/api/oa/OaAnnualPerformanceForm")
public class OaAnnualPerformanceFormController  {

    private static final Logger log = LoggerFactory.getLogger(OaAnnualPerformanceFormController.class);
    /**
     * Turns stored ids into display values: userSelectValue for the name field and comSelectValues
     * for contractDept.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the current request's user; create uses its user id as the record's name.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaAnnualPerformanceFormService oaannualperformanceformService;
    /**
     * Child-row service used to save and remove rows linked to a main record through attachmentId.
     */
    @Autowired
    private OaAnnualPerformanceFormAttachmentService oaannualperformanceformattachmentService;

    /**
     * 列表
     *
     * @param oaannualperformanceformPagination 请求参数
     * @return 分页列表
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaAnnualPerformanceFormPagination oaannualperformanceformPagination) throws IOException {
        List<OaAnnualPerformanceFormEntity> list = oaannualperformanceformService.getList(oaannualperformanceformPagination);
        //处理id字段转名称
        for (OaAnnualPerformanceFormEntity entity : list) {
            entity.setName(baseDataUtil.userSelectValue(entity.getName()));
            entity.setContractDept(baseDataUtil.comSelectValues(entity.getContractDept()));
        }

        List<OaAnnualPerformanceFormListVO> listVO = JsonUtil.getJsonToList(list, OaAnnualPerformanceFormListVO.class);
        for (OaAnnualPerformanceFormListVO vo : listVO) {

        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oaannualperformanceformPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 创建
     *
     * @param oaannualperformanceformCrForm 实体对象
     * @return 操作结果
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaAnnualPerformanceFormCrForm oaannualperformanceformCrForm) throws DataException {
        // Generated before anything is saved so that each child row can point at it through
        // attachmentId.
        String mainId = RandomUtil.uuId() ;
        //主表
        UserInfo userInfo = userProvider.get();
        // The name is always the current user's id, whatever the client sent, and is copied into
        // the entity on the next line.
        oaannualperformanceformCrForm.setName(userInfo.getUserId());
        OaAnnualPerformanceFormEntity entity = JsonUtil.getJsonToBean(oaannualperformanceformCrForm, OaAnnualPerformanceFormEntity.class);
        entity.setId(mainId);
        oaannualperformanceformService.save(entity);
        //子表
        List<OaAnnualPerformanceFormAttachmentEntity> OaannualperformanceformattachmentList = JsonUtil.getJsonToList(oaannualperformanceformCrForm.getOaannualperformanceformattachmentList(), OaAnnualPerformanceFormAttachmentEntity.class);
        // Each child gets its own fresh id, and its attachmentId is set to the new main id; an
        // empty submitted list leaves the record with no children.
        for (OaAnnualPerformanceFormAttachmentEntity entitys : OaannualperformanceformattachmentList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setAttachmentId(entity.getId());
            oaannualperformanceformattachmentService.save(entitys);
        }
        // Reached only when every save has returned, so the transaction commits main and child
        // rows together.
        return ActionResult.success("创建成功");
    }

    /**
     * 信息
     *
     * @param id 主键值
     * @return 详情
     */
    @GetMapping("/{id}")
    public ActionResult<OaAnnualPerformanceFormInfoVO> info(@PathVariable("id") String id) {
        // A null result, for example an unknown id, ends the request with a failure result before
        // any conversion.
        OaAnnualPerformanceFormEntity entity = oaannualperformanceformService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaAnnualPerformanceFormInfoVO vo = JsonUtil.getJsonToBean(entity, OaAnnualPerformanceFormInfoVO.class);
        //处理id字段转名称
        vo.setName(baseDataUtil.userSelectValue(vo.getName()));
        // Children are loaded through the main service by parent id and copied into attachment
        // models for the view.
        List<OaAnnualPerformanceFormAttachmentEntity> OaannualperformanceformattachmentList = oaannualperformanceformService.GetOaannualperformanceformattachmentList(id);
        for (OaAnnualPerformanceFormAttachmentEntity entity1 : OaannualperformanceformattachmentList) {
        }
        vo.setOaAnnualPerformanceFormAttachmentList(JsonUtil.getJsonToList(OaannualperformanceformattachmentList, OaAnnualPerformanceFormAttachmentModel.class));
        return ActionResult.success(vo);
    }


    /**
     * 信息
     *
     * @param applyYear 年度
     * @return 该年度第一条记录的子表明细
     */
    @GetMapping("/getYearDetail/{applyYear}")
    public ActionResult<OaAnnualPerformanceFormInfoVO> infoByYearAndQuarter(@PathVariable("applyYear") String applyYear) {
        // Only the year is set on this pagination, so the filter is by year alone; the paging and
        // other filter values stay at their defaults.
        OaAnnualPerformanceFormPagination oaAnnualPerformanceFormPagination = new OaAnnualPerformanceFormPagination();
        oaAnnualPerformanceFormPagination.setYear(applyYear);
        List<OaAnnualPerformanceFormEntity> list_year = oaannualperformanceformService.getList(oaAnnualPerformanceFormPagination);
        OaAnnualPerformanceFormInfoVO vo = new OaAnnualPerformanceFormInfoVO();

        // With no record for the year, the response is still a success, carrying an empty view
        // object whose attachment list is left unset.
        if (list_year != null && list_year.size() > 0) {
            // Only the first record in the order getList returns is used; children of any other
            // record for the same year are not included.
            String id = list_year.get(0).getId();
            List<OaAnnualPerformanceFormAttachmentEntity> list_detail = oaannualperformanceformattachmentService.getListByParentId(id);
            vo.setOaAnnualPerformanceFormAttachmentList(JsonUtil.getJsonToList(list_detail, OaAnnualPerformanceFormAttachmentModel.class));
        }
        return ActionResult.success(vo);
    }


    /**
     * Like info, but it also converts contractDept into its display value, and does so after the
     * children are attached.
     */
    @GetMapping("/detail/{id}")
    public ActionResult<OaAnnualPerformanceFormInfoVO> detailInfo(@PathVariable("id") String id) {
        OaAnnualPerformanceFormEntity entity = oaannualperformanceformService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaAnnualPerformanceFormInfoVO vo = JsonUtil.getJsonToBean(entity, OaAnnualPerformanceFormInfoVO.class);
        List<OaAnnualPerformanceFormAttachmentEntity> oaannualperformanceformattachmentList = oaannualperformanceformService.GetOaannualperformanceformattachmentList(id);
        List<OaAnnualPerformanceFormAttachmentModel> oaAnnualPerformanceFormAttachmentModelList = JsonUtil.getJsonToList(oaannualperformanceformattachmentList, OaAnnualPerformanceFormAttachmentModel.class);
        for (OaAnnualPerformanceFormAttachmentModel model : oaAnnualPerformanceFormAttachmentModelList) {

        }
        vo.setOaAnnualPerformanceFormAttachmentList(oaAnnualPerformanceFormAttachmentModelList);
        vo.setName(baseDataUtil.userSelectValue(vo.getName()));
        vo.setContractDept(baseDataUtil.comSelectValues(vo.getContractDept()));
        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id                            主键值
     * @param oaannualperformanceformUpForm 实体对象
     * @return 操作结果
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaAnnualPerformanceFormUpForm oaannualperformanceformUpForm) throws DataException{
        userProvider.get();
        // Loads the stored row both to confirm it exists and to keep its name value.
        OaAnnualPerformanceFormEntity entity = oaannualperformanceformService.getInfo(id);
        if (entity != null) {
            //主表
            OaAnnualPerformanceFormEntity subentity = JsonUtil.getJsonToBean(oaannualperformanceformUpForm, OaAnnualPerformanceFormEntity.class);
            // Keeps the stored name so that an update cannot change it; a name sent in the update
            // form is ignored.
            subentity.setName(entity.getName());
            // Fields in the update form overwrite the stored record with id; the child rows are
            // handled separately below.
            oaannualperformanceformService.update(id, subentity);
            //子表：先删除原有记录再重新写入
            QueryWrapper<OaAnnualPerformanceFormAttachmentEntity> OaannualperformanceformattachmentqueryWrapper = new QueryWrapper<>();
            // Matches every child row whose attachmentId equals the parent id, which is the same
            // link create writes.
            OaannualperformanceformattachmentqueryWrapper.lambda().eq(OaAnnualPerformanceFormAttachmentEntity::getAttachmentId, entity.getId());
            // The removal must come before the inserts below; run after them, it would also delete
            // the rows just saved.
            oaannualperformanceformattachmentService.remove(OaannualperformanceformattachmentqueryWrapper);
            List<OaAnnualPerformanceFormAttachmentEntity> OaannualperformanceformattachmentList = JsonUtil.getJsonToList(oaannualperformanceformUpForm.getOaannualperformanceformattachmentList(), OaAnnualPerformanceFormAttachmentEntity.class);
            for (OaAnnualPerformanceFormAttachmentEntity entitys : OaannualperformanceformattachmentList) {
                // Child ids are regenerated on every update, so ids from an earlier read no longer
                // match after an update.
                entitys.setId(RandomUtil.uuId());
                entitys.setAttachmentId(entity.getId());
                oaannualperformanceformattachmentService.save(entitys);
            }
            return ActionResult.success("更新成功");
        }
        // No rows are touched when the id does not exist.
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 删除
     *
     * @param id 主键值
     * @return 操作结果
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        OaAnnualPerformanceFormEntity entity = oaannualperformanceformService.getInfo(id);
        // An unknown id skips both deletes, and the same success message is returned either way.
        if (entity != null) {
            oaannualperformanceformService.delete(entity);
            QueryWrapper<OaAnnualPerformanceFormAttachmentEntity> queryWrapperOaannualperformanceformattachment = new QueryWrapper<>();
            queryWrapperOaannualperformanceformattachment.lambda().eq(OaAnnualPerformanceFormAttachmentEntity::getAttachmentId, entity.getId());
            // Children are removed by attachmentId after the main row; the transaction keeps the
            // two deletes together.
            oaannualperformanceformattachmentService.remove(queryWrapperOaannualperformanceformattachment);
        }
        return ActionResult.success("删除成功");
    }

}
