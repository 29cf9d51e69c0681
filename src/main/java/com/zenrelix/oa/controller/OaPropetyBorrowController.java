/*
 * REST endpoints for fixed-asset borrow applications. Each application is a header row plus detail
 * rows that point to it through borrowId. Create and update write both tables and then hand the
 * form to FlowUtil.saveOrSubmit under the header id, so the workflow record and the borrow row
 * share that key. Delete removes any submitted workflow task first, then the header and its
 * details. The list endpoint reads the headers first and uses their ids to narrow the detail
 * query.
 */
package com.zenrelix.oa.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaPropetyBorrowDetailEntity;
import com.zenrelix.oa.entity.OaPropetyBorrowEntity;
import com.zenrelix.oa.model.oa_propety_borrow.OaPropetyBorrowDetailModel;
import com.zenrelix.oa.model.oa_propety_borrow.OaPropetyBorrowDetailPagination;
import com.zenrelix.oa.model.oapropetyborrow.OaPropetyBorrowCrForm;
import com.zenrelix.oa.model.oapropetyborrow.OaPropetyBorrowInfoVO;
import com.zenrelix.oa.model.oapropetyborrow.OaPropetyBorrowPagination;
import com.zenrelix.oa.model.oapropetyborrow.OaPropetyBorrowUpForm;
import com.zenrelix.oa.service.OaPropetyBorrowService;
import com.zenrelix.oa.service.Oa_propety_borrow_detailService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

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
 * 固定资产借用申请表
 */
@RestController
@Api(tags = "固定资产借用申请表", value = "oa")
@RequestMapping("/api/oa/OaPropetyBorrow")
public class OaPropetyBorrowController {

    /**
     * Used only in delete, to record a workflow removal that failed.
     */
    private static final Logger log = LoggerFactory.getLogger(OaPropetyBorrowController.class);
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Gives the current request's user; every endpoint except info reads user, organisation or
     * department ids from it.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaPropetyBorrowService oaPropetyBorrowService;
    /**
     * Service for the detail table. Rows here are tied to a header only by borrowId, so they are
     * removed by that column, not by their own ids.
     */
    @Autowired
    private Oa_propety_borrow_detailService oa_propety_borrow_detailService;


    /**
     * 列表
     *
     * @param oaPropetyBorrowDetailPagination
     * @return
     * @throws IOException
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaPropetyBorrowDetailPagination oaPropetyBorrowDetailPagination) throws IOException {
        // The request is copied into a header-level pagination and then stamped with the current
        // user and company, so header rows are always scoped to the caller's organisation.
        OaPropetyBorrowPagination oaPropetyBorrowPagination=JsonUtil.getJsonToBean(oaPropetyBorrowDetailPagination, OaPropetyBorrowPagination.class);
        UserInfo userInfo=userProvider.get();
        String organizeId = userInfo.getOrganizeId();
        oaPropetyBorrowPagination.setUserId(userInfo.getUserId());
        // The detail pagination's userId is set from the applyId the client sent, not from the
        // session user.
        oaPropetyBorrowDetailPagination.setUserId(oaPropetyBorrowDetailPagination.getApplyId());
        oaPropetyBorrowPagination.setCompanyId(organizeId);
        // 借用表
        List<OaPropetyBorrowEntity> list= oaPropetyBorrowService.getList(oaPropetyBorrowPagination);
        // Stays an empty list when no header matches, so the response then has an empty list and a
        // total of 0.
        List<OaPropetyBorrowDetailEntity> userBorrowedList=CollectionUtil.list(false);
        if (CollectionUtil.isNotEmpty(list)){
            // 借用表查到的数据，在借用表细节里面去拿数据
            oaPropetyBorrowDetailPagination.setBorrowIdList(list.stream().map(OaPropetyBorrowEntity::getId).collect(Collectors.toList()));
            // Details are fetched only for the header ids found above, via borrowIdList.
            List<OaPropetyBorrowDetailEntity> detailList = oa_propety_borrow_detailService.getList(oaPropetyBorrowDetailPagination);
            // 只保留借用状态为1的明细，再按当前申请人过滤
            List<OaPropetyBorrowDetailEntity> borrowedList = detailList.stream().filter(t -> t.getIsBorrow().equals(1)).collect(Collectors.toList());
            // Two filters in memory: isBorrow must equal 1, then applyId must equal the session
            // user. Both getters must be non-null or equals throws. For example, 5 details where 4
            // have isBorrow 1 and 2 of those belong to the user give 2 rows.
            userBorrowedList= borrowedList.stream().filter(t->t.getApplyId().equals(userInfo.getUserId())).collect(Collectors.toList());
        }
        PageListVO vo = new PageListVO();
        vo.setList(userBorrowedList);
        OaPropetyBorrowDetailPagination paginationVO = new OaPropetyBorrowDetailPagination();
        // Total is the size of the filtered list, not a database count. In the example above it
        // would be 2, while page size and current page are echoed from the request.
        paginationVO.setTotal(userBorrowedList.size());
        paginationVO.setPageSize(oaPropetyBorrowPagination.getPageSize());
        paginationVO.setCurrentPage(oaPropetyBorrowPagination.getCurrentPage());
        // The detail pagination is converted to the common PaginationVO through a JSON round trip
        // before it is attached.
        PaginationVO page = JsonUtil.getJsonToBean(paginationVO, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 新建
     *
     * @param oaPropetyBorrowCrForm
     * @return
     * @throws DataException
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaPropetyBorrowCrForm oaPropetyBorrowCrForm) throws DataException, WorkFlowException {
        // The same fixed engine id is used in update, so both endpoints feed one workflow
        // definition.
        String flowEngineId="504220711699838725";
        // The header id is made here, before saving, because it is reused as the detail borrowId
        // and as the workflow business key.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        oaPropetyBorrowCrForm.setApplyId(userInfo.getUserId());
        // Falls back to the organisation id when the user has no department id.
        oaPropetyBorrowCrForm.setApplyDepartment(StringUtils.isEmpty(userInfo.getDepartmentId())?userInfo.getOrganizeId():userInfo.getDepartmentId());
        OaPropetyBorrowEntity entity = JsonUtil.getJsonToBean(oaPropetyBorrowCrForm, OaPropetyBorrowEntity.class);
        entity.setId(mainId);
        entity.setCreatorTime(new Date());
        entity.setCreatorUserId(userInfo.getUserId());
        // Applicant and creator always come from the session, whatever the form contained.
        entity.setApplyId(userInfo.getUserId());

        oaPropetyBorrowService.save(entity);
        // Each submitted detail gets a fresh id and copies the header's id, borrow date and return
        // date. Detail dates therefore always equal the header's.
        List<OaPropetyBorrowDetailEntity> OaPropetyBorrowDetailList = JsonUtil.getJsonToList(oaPropetyBorrowCrForm.getOapropetyborrowList(), OaPropetyBorrowDetailEntity.class);
        for (OaPropetyBorrowDetailEntity entitys:OaPropetyBorrowDetailList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setBorrowId(entity.getId());
            entitys.setBorrowDate(entity.getBorrowDate());
            entitys.setReturnDate(entity.getReturnDate());
            entitys.setApplyId(entity.getApplyId());
            entitys.setCreatorTime(new Date());
            entitys.setCreatorUserId(userInfo.getUserId());
            entitys.setApplyId(userInfo.getUserId());
            oa_propety_borrow_detailService.save(entitys);
        }
        // Category "1" picks the machine-room equipment title and any other value picks the
        // non-machine-room title. propertyCategory must be non-null.
        String title =oaPropetyBorrowCrForm.getPropertyCategory().equals("1")?"机房类设备":"非机房类设备";
        // Runs after both tables are written. The form's status and taskId decide how FlowUtil
        // saves or submits the task.
        FlowUtil.saveOrSubmit(oaPropetyBorrowCrForm.getTaskId(), flowEngineId,
                oaPropetyBorrowCrForm.getTemplateId(), mainId, oaPropetyBorrowCrForm, oaPropetyBorrowCrForm.getStatus(),title);
        return ActionResult.success("保存成功");
    }

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaPropetyBorrowInfoVO> info(@PathVariable("id") String id) {

        // Returns a fail result, not an exception, when the id has no row.
        OaPropetyBorrowEntity entity = oaPropetyBorrowService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaPropetyBorrowInfoVO vo = JsonUtil.getJsonToBean(entity, OaPropetyBorrowInfoVO.class);
        // The applicant and department ids are passed through baseDataUtil before returning. The
        // department uses the "last" option.
        vo.setApplyId(baseDataUtil.userSelectValue(vo.getApplyId()));
        vo.setApplyDepartment(baseDataUtil.comSelectValue(vo.getApplyDepartment(), "last"));

        // 获取固定资产借用申请表子表数据
        List<OaPropetyBorrowDetailEntity> OaPropertyBorrowDetailList = oaPropetyBorrowService.GetOa_propety_borrow_detailList(id);
        for (OaPropetyBorrowDetailEntity entity1 :OaPropertyBorrowDetailList) {
        }
        vo.setOaPropetyBorrowList(JsonUtil.getJsonToList(OaPropertyBorrowDetailList, OaPropetyBorrowDetailModel.class));

        return ActionResult.success(vo);
    }


    /**
     * 修改
     *
     * @param id                    主键
     * @param oaPropetyBorrowUpForm
     * @return
     * @throws DataException
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaPropetyBorrowUpForm oaPropetyBorrowUpForm) throws DataException, WorkFlowException {
        // Must match the engine id used in create.
        String flowEngineId="504220711699838725";
        UserInfo userInfo=userProvider.get();
        // A missing header produces a fail result and no writes happen.
        OaPropetyBorrowEntity entity=oaPropetyBorrowService.getInfo(id);
        if (entity != null) {
            // The department and applicant are taken from the stored row, so a form cannot change
            // them.
            oaPropetyBorrowUpForm.setApplyDepartment(entity.getApplyDepartment());
            OaPropetyBorrowEntity subentity = JsonUtil.getJsonToBean(oaPropetyBorrowUpForm,OaPropetyBorrowEntity.class);
            subentity.setApplyId(entity.getApplyId());
            subentity.setLastModifyTime(new Date());
            subentity.setLastModifyUserId(userInfo.getUserId());
            // The header is updated from the form itself. subentity is only used to supply dates
            // to the details below.
            oaPropetyBorrowService.updateBorrow(id,oaPropetyBorrowUpForm);
            // 先删除子表再新增
            QueryWrapper<OaPropetyBorrowDetailEntity> Oa_propety_borrow_detailqueryWrapper = new QueryWrapper<>();
            Oa_propety_borrow_detailqueryWrapper.lambda().eq(OaPropetyBorrowDetailEntity::getBorrowId, entity.getId());
            // Replaces all details, not merges them. Every detail for this header is removed and
            // the submitted list is inserted with new ids, so detail ids change on every update
            // and an empty list leaves the header with no details.
            oa_propety_borrow_detailService.remove(Oa_propety_borrow_detailqueryWrapper);
            List<OaPropetyBorrowDetailEntity> Oa_propety_borrow_detailList = JsonUtil.getJsonToList(oaPropetyBorrowUpForm.getOapropetyborrowList(), OaPropetyBorrowDetailEntity.class);
            for (OaPropetyBorrowDetailEntity entitys:Oa_propety_borrow_detailList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setBorrowId(entity.getId());
                // The dates come from the form via subentity, so the details follow the updated
                // header dates.
                entitys.setBorrowDate(subentity.getBorrowDate());
                entitys.setReturnDate(subentity.getReturnDate());
                entitys.setApplyId(entity.getApplyId());
                entitys.setLastModifyTime(new Date());
                entitys.setLastModifyUserId(userInfo.getUserId());
                oa_propety_borrow_detailService.save(entitys);
            }
            // Same category rule as create; propertyCategory must be non-null.
            String title =oaPropetyBorrowUpForm.getPropertyCategory().equals("1")?"机房类设备":"非机房类设备";
            // The path id is used as the business key, matching the key create passed for this
            // record.
            FlowUtil.saveOrSubmit(oaPropetyBorrowUpForm.getTaskId(), flowEngineId,
                    oaPropetyBorrowUpForm.getTemplateId(), id, oaPropetyBorrowUpForm, oaPropetyBorrowUpForm.getStatus(),title);
            return ActionResult.success("保存成功");
        } else {
            return ActionResult.fail("更新失败，数据不存在");
        }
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
        // An unknown id still returns success, because nothing is deleted and no error is raised.
        OaPropetyBorrowEntity entity = oaPropetyBorrowService.getInfo(id);
        if (entity != null) {
            // Looks up a submitted workflow task for this record, passing getters for only the
            // task's id and status.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id,
                    new SFunction[]{(SFunction<FlowTaskEntity, ?> & Serializable) task -> task.getId(),
                    (SFunction<FlowTaskEntity, ?> & Serializable) task -> task.getStatus()});
            if (taskEntity != null) {
                try {
                    // The workflow task is deleted before any borrow rows, so a failure here
                    // returns early and leaves the header and details intact.
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    log.error("删除流程失败", e);
                    return ActionResult.fail("删除失败，" + e.getMessage());
                }
            }
            // The header is deleted, then its details by borrowId. The details are not removed
            // through the header.
            oaPropetyBorrowService.delete(entity);
            QueryWrapper<OaPropetyBorrowDetailEntity> queryWrapperOa_propety_borrow_detail = new QueryWrapper<>();
            queryWrapperOa_propety_borrow_detail.lambda().eq(OaPropetyBorrowDetailEntity::getBorrowId, entity.getId());
            oa_propety_borrow_detailService.remove(queryWrapperOa_propety_borrow_detail);
        }
        return ActionResult.success("删除成功");
    }
}
