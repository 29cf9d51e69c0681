/*
 * Exposes REST endpoints for archive borrowing requests: a paged list, create, view by id, update
 * and delete. Create saves the borrow row under a fresh id and one relation row per chosen record.
 * It then marks the borrowed records as not returned for the current user and passes the same id
 * to the workflow through FlowUtil.saveOrSubmit. List and view read borrow rows, swap stored user
 * and department ids for display values through BaseDataUtil, and attach their relation rows.
 * Create, update and delete run under @DSTransactional.
 */
package com.zenrelix.oa.controller;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.model.rkattachment.RkAttachmentListVO;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.contract.utils.Records;
import com.zenrelix.oa.entity.OaFileBorrowEntity;
import com.zenrelix.oa.entity.OaFileBorrowRelationEntity;
import com.zenrelix.oa.entity.OaFileRecordEntity;
import com.zenrelix.oa.model.oa_file_borrow.OaFileBorrowRelationModel;
import com.zenrelix.oa.model.oafileborrow.OaFileBorrowCrForm;
import com.zenrelix.oa.model.oafileborrow.OaFileBorrowInfoVO;
import com.zenrelix.oa.model.oafileborrow.OaFileBorrowListVO;
import com.zenrelix.oa.model.oafileborrow.OaFileBorrowPagination;
import com.zenrelix.oa.model.oafileborrow.OaFileBorrowUpForm;
import com.zenrelix.oa.service.OaFileBorrowRelationService;
import com.zenrelix.oa.service.OaFileBorrowService;
import com.zenrelix.oa.service.OaFileRecordService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.Date;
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
 * 档案借阅
 *
 */
@Slf4j
@RestController
@Api(tags = "档案借阅", value = "example")
@RequestMapping("/api/oa/OaFileBorrow")
public class OaFileBorrowController {



    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaFileBorrowService oaFileBorrowService;
    @Autowired
    private OaFileBorrowRelationService oaFileBorrowRelationService;
    @Autowired
    private OaFileRecordService oaFileRecordService;
    @Autowired
    private RkAttachmentService rkAttachmentService;


    /**
     * 获取档案借阅列表(表格格式)
     *
     * @param oaFileBorrowPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaFileBorrowPagination oaFileBorrowPagination) throws IOException {
        //根据条件搜索
        List<OaFileBorrowEntity> list = oaFileBorrowService.getList(oaFileBorrowPagination);

        // Ids are replaced with display values on the entities before conversion, so the list VOs
        // carry only the readable form. The department uses the same "last" option as the view
        // endpoint.
        for (OaFileBorrowEntity entity : list) {
            entity.setApplyId(baseDataUtil.userSelectValue(entity.getApplyId()));
            entity.setApplyDepartment(baseDataUtil.comSelectValue(entity.getApplyDepartment(),"last"));
        }
        List<OaFileBorrowListVO> listVO = JsonUtil.getJsonToList(list, OaFileBorrowListVO.class);

        for (OaFileBorrowListVO oaFileBorrowVO : listVO) {

            // Runs one relation query per row of the page, so the number of queries grows with the
            // page size.
            List<OaFileBorrowRelationEntity> relationEntityList = oaFileBorrowService.listByBorrowId(oaFileBorrowVO.getId());
            oaFileBorrowVO.setOaFileBorrowList(JsonUtil.getJsonToList(relationEntityList, OaFileBorrowRelationModel.class));
        }
        //查询流程状态
        for (OaFileBorrowListVO vo : listVO) {
            // A null result means the row has no submitted workflow task, and its flow state is
            // then left null.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if(flowTaskEntity!=null){
            vo.setFlowState(flowTaskEntity.getStatus());
            }else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The pagination sent back is converted from the same request object that was passed to
        // getList, so any totals it holds come from that object.
        PaginationVO page = JsonUtil.getJsonToBean(oaFileBorrowPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }



    /**
     * 新建档案借阅
     *
     * @param oaFileBorrowCrForm
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaFileBorrowCrForm oaFileBorrowCrForm) throws DataException, WorkFlowException {
        // Workflow engine id passed to FlowUtil.saveOrSubmit; update passes the same value.
        String flowEngineId="508981915051865477";
        // The id is generated up front so that the borrow row, its relation rows and the workflow
        // call all share one key.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        // Applicant, department and apply date come from the logged-in user and the server clock,
        // replacing anything the client sent. The department falls back to the organize id when
        // the user has none.
        oaFileBorrowCrForm.setApplyId(userInfo.getUserId());
        oaFileBorrowCrForm.setApplyDepartment(StringUtils.isEmpty(userInfo.getDepartmentId())? userInfo.getOrganizeId(): userInfo.getDepartmentId());
        oaFileBorrowCrForm.setApplyDate(DateUtil.getNow());
        OaFileBorrowEntity entity = JsonUtil.getJsonToBean(oaFileBorrowCrForm, OaFileBorrowEntity.class);
        entity.setId(mainId);
        oaFileBorrowService.save(entity);

        List<OaFileBorrowRelationEntity> oaFileBorrowList = JsonUtil.getJsonToList(oaFileBorrowCrForm.getOaFileBorrowList(), OaFileBorrowRelationEntity.class);
        List<String> borrowList = oaFileBorrowCrForm.getBorrowList();
        for (OaFileBorrowRelationEntity entitys : oaFileBorrowList) {
            // The incoming item id is the archive record id. It must be copied to recordId before
            // the next line replaces it with a new relation id, or the link to the record is lost.
            entitys.setRecordId(entitys.getId());
            entitys.setId(RandomUtil.uuId());
            entitys.setBorrowId(entity.getId());
            entitys.setNumber(entitys.getNumber());
            entitys.setBorrowShape(entitys.getBorrowShape());
            entitys.setRecordCode(entitys.getRecordCode());
            entitys.setRecordName(entitys.getRecordName());
            entitys.setChoseType(entitys.getChoseType());
            // Each relation row gets its creator and time stamped here before it is saved one at a
            // time.
            entitys.setCreatorTime(new Date());
            entitys.setCreatorUserId(userInfo.getUserId());

            oaFileBorrowRelationService.save(entitys);
        }
        // The records marked as borrowed come from the form's separate borrowList of ids, not from
        // the relation items above.
        List<OaFileRecordEntity> recordEntities = oaFileRecordService.listByIds(borrowList);
        recordEntities.stream().forEach(record->{
            record.setBorrowPerson(userInfo.getUserId());
            // The status display name is looked up from the record-status dictionary, so it
            // follows the code set on the line above.
            record.setRecordStatus("not Returned");
            record.setRecordStatusName(baseDataUtil.getDictName(record.getRecordStatus(), Records.RECORD_STATUS_DICT));
            // Each record is updated individually with the current user as borrower.
            oaFileRecordService.updateById(record);
        });

        // Runs last, after all rows are written, within the same @DSTransactional call. The form's
        // taskId, templateId and status decide how FlowUtil handles the request.
        FlowUtil.saveOrSubmit(oaFileBorrowCrForm.getTaskId(), flowEngineId, oaFileBorrowCrForm.getTemplateId(), mainId, oaFileBorrowCrForm, oaFileBorrowCrForm.getStatus());

        return ActionResult.success("保存成功");
    }

    /**
     * 获取档案借阅信息
     *
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaFileBorrowInfoVO> info(@PathVariable("id") String id) {
        OaFileBorrowEntity entity = oaFileBorrowService.getInfo(id);
        // A missing id returns a failure result instead of an empty VO.
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaFileBorrowInfoVO vo = JsonUtil.getJsonToBean(entity, OaFileBorrowInfoVO.class);
        vo.setApplyId(baseDataUtil.userSelectValue(vo.getApplyId()));
        vo.setApplyDepartment(baseDataUtil.comSelectValue(vo.getApplyDepartment(), "last"));
        if(vo.getApplyDate()!=null){
            vo.setApplyDate(vo.getApplyDate());
        }
        vo.setIsShow(vo.getIsShow());

        List<OaFileBorrowRelationEntity> oaFileBorrowRelationList = oaFileBorrowService.listByBorrowId(id);

        for (OaFileBorrowRelationEntity entity1 : oaFileBorrowRelationList) {
        }
        // For each relation row, attachments are loaded by its record id through
        // getListByContractId, so the attachments shown belong to the archived record, not to the
        // borrow request.
        oaFileBorrowRelationList.stream().forEach(borrow -> {
            String recordId = borrow.getRecordId();
            List<RkAttachmentEntity> listByContractId = rkAttachmentService.getListByContractId(recordId);
            borrow.setAttachmentList(JsonUtil.getJsonToList(listByContractId, RkAttachmentListVO.class));
        });

        // Converted only after the attachments are set on the entities.
        vo.setOaFileBorrowList(JsonUtil.getJsonToList(oaFileBorrowRelationList, OaFileBorrowRelationModel.class));
        return ActionResult.success(vo);
    }

     /**
     * 更新档案借阅
     *
     * @param id
     * @param oaFileBorrowUpForm
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaFileBorrowUpForm oaFileBorrowUpForm) throws DataException, WorkFlowException {
        String flowEngineId="508981915051865477";
        UserInfo userInfo = userProvider.get();
        //查看表单修改数据
        OaFileBorrowEntity entity = oaFileBorrowService.getInfo(id);
        // Both the update and the workflow call happen only when the row exists. Otherwise the
        // failure result below is returned.
        if (entity != null) {
            // The stored department is copied into the form, so a department sent by the client is
            // not what reaches the service.
            oaFileBorrowUpForm.setApplyDepartment(entity.getApplyDepartment());
            OaFileBorrowEntity subentity = JsonUtil.getJsonToBean(oaFileBorrowUpForm, OaFileBorrowEntity.class);
            subentity.setApplyId(entity.getApplyId());
            subentity.setApplyDate(entity.getApplyDate());
            // The service is given the form itself, keyed by the path id.
            oaFileBorrowService.updateBorrow(id, oaFileBorrowUpForm);
            // Uses the existing id as the workflow business key, so the task created at save time
            // is the one saved or submitted.
            FlowUtil.saveOrSubmit(oaFileBorrowUpForm.getTaskId(), flowEngineId, oaFileBorrowUpForm.getTemplateId(), id, oaFileBorrowUpForm, oaFileBorrowUpForm.getStatus());
            return ActionResult.success("保存成功");
        } else {
            return ActionResult.fail("更新失败，数据不存在");
        }
    }

    /**
     * 删除档案借阅
     *
     * @param id
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        OaFileBorrowEntity entity = oaFileBorrowService.getInfo(id);
        if (entity != null) {
            // FlowUtil.delete is called only when a submitted task exists for this id.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    // On a workflow error the method returns before any borrow or relation row is
                    // deleted.
                    return ActionResult.fail(e.getMessage());
                }
            }
            // The borrow row is removed first. Its relation rows are then removed by a query on
            // borrowId, not by their own ids.
            oaFileBorrowService.delete(entity);
            QueryWrapper<OaFileBorrowRelationEntity> queryWrapperOa_file_borrow_relation = new QueryWrapper<>();
            queryWrapperOa_file_borrow_relation.lambda().eq(OaFileBorrowRelationEntity::getBorrowId, entity.getId());
            oaFileBorrowRelationService.remove(queryWrapperOa_file_borrow_relation);
        }
        // Success is also returned when no row has the given id.
        return ActionResult.success("删除成功");
    }






}
