/*
 * Exposes REST endpoints for office-supply applications, each made of one header record, a list of
 * detail lines linked to it by parentId, and a workflow task keyed by the header id. Create and
 * update write the header and its details inside a @DSTransactional method and then pass the form
 * to FlowUtil.saveOrSubmit. Delete removes any submitted workflow task, then the header, then its
 * details. The list, detail, grouped and export endpoints load rows through the services, run ids
 * through BaseDataUtil, fill detail lines from the supply category and read each record's workflow
 * status. Import preview checks the file name against the temporary folder before parsing at most
 * 100 rows, and getApplyRole filters a dictionary by the roles of the checked user.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.ExcelUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.common.util.XSSEscape;
import com.zenrelix.common.util.file.UploadUtil;
import com.zenrelix.oa.annotation.OaReminderEnum;
import com.zenrelix.oa.entity.OaOfficeSuppliesApplicationDetailEntity;
import com.zenrelix.oa.entity.OaOfficeSuppliesApplicationEntity;
import com.zenrelix.oa.entity.OaOfficeSuppliesCategoryEntity;
import com.zenrelix.oa.model.oaofficesuppliesapplication.OaOfficeSuppliesApplicationCrForm;
import com.zenrelix.oa.model.oaofficesuppliesapplication.OaOfficeSuppliesApplicationDetailImportVo;
import com.zenrelix.oa.model.oaofficesuppliesapplication.OaOfficeSuppliesApplicationDetailListVo;
import com.zenrelix.oa.model.oaofficesuppliesapplication.OaOfficeSuppliesApplicationDetailModel;
import com.zenrelix.oa.model.oaofficesuppliesapplication.OaOfficeSuppliesApplicationInfoVO;
import com.zenrelix.oa.model.oaofficesuppliesapplication.OaOfficeSuppliesApplicationListVO;
import com.zenrelix.oa.model.oaofficesuppliesapplication.OaOfficeSuppliesApplicationPagination;
import com.zenrelix.oa.model.oaofficesuppliesapplication.OaOfficeSuppliesApplicationPaginationExportModel;
import com.zenrelix.oa.model.oaofficesuppliesapplication.OaOfficeSuppliesApplicationUpForm;
import com.zenrelix.oa.service.OaOfficeSuppliesApplicationDetailService;
import com.zenrelix.oa.service.OaOfficeSuppliesApplicationService;
import com.zenrelix.oa.service.OaOfficeSuppliesCategoryService;
import com.zenrelix.system.base.entity.DictionaryDataEntity;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.base.service.DictionaryDataService;
import com.zenrelix.system.permission.entity.RoleEntity;
import com.zenrelix.system.permission.entity.UserRelationEntity;
import com.zenrelix.system.permission.service.RoleService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.visit.utils.UserRelationUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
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
 * 办公用品申请
 *
 */
@RestController
@Api(tags = "OaOfficeSuppliesApplication", value = "cd")
@RequestMapping("/api/cd/OaOfficeSuppliesApplication")
public class OaOfficeSuppliesApplicationController {

    /**
     * Used by TemplateDownload and creatModelExcel to log export failures that are caught rather
     * than thrown.
     */
    private static final Logger log = LoggerFactory.getLogger(OaOfficeSuppliesApplicationController.class);

    /**
     * Converts stored user and organization ids into the values placed in responses and looks up
     * applyType names; every list and detail endpoint runs its rows through it.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;

    /**
     * Supplies the current request's UserInfo, whose userId, departmentId and organizeId fill the
     * creator, modifier and department fields.
     */
    @Autowired
    private UserProvider userProvider;

    /**
     * Service for the header records; the detail service below handles the rows linked to a header
     * by parentId.
     */
    @Autowired
    private OaOfficeSuppliesApplicationService oaOfficeSuppliesApplicationService;
    @Autowired
    private OaOfficeSuppliesApplicationDetailService oaOfficeSuppliesApplicationDetailService;


    @Autowired
    private OaOfficeSuppliesCategoryService oaOfficeSuppliesCategoryService;

    @Autowired
    private ConfigValueUtil configValueUtil;

    @Autowired
    private RoleService roleService;
    /**
     * Resolves the users assigned to a role code; getApplyRole uses it to test whether the checked
     * user belongs to a role.
     */
    @Autowired
    private UserRelationUtil userRelationUtil;

    /**
     * Source of the option list that getApplyRole filters by role membership.
     */
    @Autowired
    private DictionaryDataService dictionaryDataService;
    /*******************************办公用品申请****************************************/
    /**
     * 列表
     *
     * @param oaOfficeSuppliesApplicationPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaOfficeSuppliesApplicationPagination oaOfficeSuppliesApplicationPagination) throws IOException {
        // The service applies the filters and paging held in the pagination object; that same
        // object is copied into the response afterwards, so its paging fields go back to the
        // caller.
        List<OaOfficeSuppliesApplicationEntity> list = oaOfficeSuppliesApplicationService.getList(oaOfficeSuppliesApplicationPagination);

        // Ids are converted on the entities before the JSON copy into VOs, so the VOs carry the
        // BaseDataUtil output in the same fields; the department call passes "last" as its second
        // argument.
        for (OaOfficeSuppliesApplicationEntity entity : list) {
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
            entity.setLastModifyUserId(baseDataUtil.userSelectValue(entity.getLastModifyUserId()));
            entity.setDeptId(baseDataUtil.comSelectValue(entity.getDeptId(), "last"));
        }

        List<OaOfficeSuppliesApplicationListVO> listVO = JsonUtil.getJsonToList(list, OaOfficeSuppliesApplicationListVO.class);

        for (OaOfficeSuppliesApplicationListVO vo : listVO) {
            // One workflow lookup per row, keyed by the application id that create passes to
            // FlowUtil.saveOrSubmit; a row with no submitted task is given a null flowState.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null){
                vo.setFlowState(flowTaskEntity.getStatus());
            }else{
                vo.setFlowState(null);
            }
        }

        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Paging fields are copied from the request object after the query, so anything the
        // service wrote into it is returned.
        PaginationVO page = JsonUtil.getJsonToBean(oaOfficeSuppliesApplicationPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }
    /**
     * 列表
     *
     * @param oaOfficeSuppliesApplicationPagination
     * @return
     */
    @PostMapping("/getDetailList")
    public ActionResult getDetailList(@RequestBody OaOfficeSuppliesApplicationPagination oaOfficeSuppliesApplicationPagination) throws IOException {
        // Returns detail lines across applications; each one is then filled with category data,
        // header data and the header's workflow status.
        List<OaOfficeSuppliesApplicationDetailEntity> list = oaOfficeSuppliesApplicationDetailService.getDetailList(oaOfficeSuppliesApplicationPagination);

        // User and department ids of each detail line are converted before the VO copy, so the VO
        // fields hold BaseDataUtil output.
        for (OaOfficeSuppliesApplicationDetailEntity entity : list) {
            entity.setApplyUserId(baseDataUtil.userSelectValue(entity.getApplyUserId()));
            entity.setUseUserId(baseDataUtil.userSelectValue(entity.getUseUserId()));
            entity.setApplyDeptId(baseDataUtil.comSelectValue(entity.getApplyDeptId(), "last"));
        }

        List<OaOfficeSuppliesApplicationDetailListVo> listVO = JsonUtil.getJsonToList(list, OaOfficeSuppliesApplicationDetailListVo.class);

        for (OaOfficeSuppliesApplicationDetailListVo oaOfficeSuppliesApplicationDetailListVo : listVO) {
            // Category fields are filled only when officeId still resolves to a category;
            // otherwise those VO fields keep what was copied from the entity.
            OaOfficeSuppliesCategoryEntity categoryEntity = oaOfficeSuppliesCategoryService.getInfo(oaOfficeSuppliesApplicationDetailListVo.getOfficeId());
            if (categoryEntity != null){
                oaOfficeSuppliesApplicationDetailListVo.setOfficeCode(categoryEntity.getOfficeCode());
                oaOfficeSuppliesApplicationDetailListVo.setOfficeName(categoryEntity.getOfficeName());
                oaOfficeSuppliesApplicationDetailListVo.setOfficeUnit(categoryEntity.getOfficeUnit());
                oaOfficeSuppliesApplicationDetailListVo.setOfficeDescription(categoryEntity.getDescription());
                oaOfficeSuppliesApplicationDetailListVo.setOfficeSpecifications(categoryEntity.getOfficeSpecifications());
            }
            // The header, looked up by parentId, supplies the description, the type name and the
            // applying department; that department overrides the value converted on the entity
            // above. useDeptId goes through comSelectValues because it was not converted earlier.
            OaOfficeSuppliesApplicationEntity officeEntity = oaOfficeSuppliesApplicationService.getInfo(oaOfficeSuppliesApplicationDetailListVo.getParentId());
            oaOfficeSuppliesApplicationDetailListVo.setApplyDescription(officeEntity.getDescription());
            oaOfficeSuppliesApplicationDetailListVo.setApplyType(officeEntity.getApplyTypeName());
            oaOfficeSuppliesApplicationDetailListVo.setUseDeptId(baseDataUtil.comSelectValues(oaOfficeSuppliesApplicationDetailListVo.getUseDeptId()));
            oaOfficeSuppliesApplicationDetailListVo.setApplyDeptId(baseDataUtil.comSelectValue(officeEntity.getDeptId(), "last"));
        }

        for (OaOfficeSuppliesApplicationDetailListVo vo : listVO) {
            // Flow state comes from the parent application's task, because workflows are keyed by
            // the header id and not the detail id.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getParentId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null){
                vo.setFlowState(flowTaskEntity.getStatus());
            }else{
                vo.setFlowState(null);
            }
        }

        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oaOfficeSuppliesApplicationPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }
    /**
     * 提交
     *
     * @param crData
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        // The raw map is bound to the create form; the flow engine id stays the fixed literal
        // below unless the form carries a non-empty flowId.
        OaOfficeSuppliesApplicationCrForm oaOfficeSuppliesApplicationCrForm = JsonUtil.getJsonToBean(crData,OaOfficeSuppliesApplicationCrForm.class);
        String flowEngineId = "497768718357495877";
        if (StringUtils.isNotEmpty(oaOfficeSuppliesApplicationCrForm.getFlowId())) {
            flowEngineId = oaOfficeSuppliesApplicationCrForm.getFlowId();
        }
        // The header id is generated up front because the details, the header and the workflow
        // business key all use it.
        String mainId = RandomUtil.uuId();

        UserInfo userInfo = userProvider.get();
        oaOfficeSuppliesApplicationCrForm.setCreatorUserId(userInfo.getUserId());
        oaOfficeSuppliesApplicationCrForm.setCreatorUserName(baseDataUtil.userSelectValue(oaOfficeSuppliesApplicationCrForm.getCreatorUserId()));
        oaOfficeSuppliesApplicationCrForm.setCreatorTime(DateUtil.getNow());
        // Department falls back to the organization id when the user has no department id; for
        // example, departmentId "" and organizeId "O1" give deptId "O1".
        oaOfficeSuppliesApplicationCrForm.setDeptId(StringUtils.isEmpty(userInfo.getDepartmentId()) ? userInfo.getOrganizeId() : userInfo.getDepartmentId());
        // Looks up the applyType name with getDictName under OaOfficeApplyType and stores it on
        // the header, where the detail list and the export read it as applyTypeName.
        oaOfficeSuppliesApplicationCrForm.setApplyTypeName(baseDataUtil.getDictName(oaOfficeSuppliesApplicationCrForm.getApplyType(),"OaOfficeApplyType"));

        // The form, with creator, time, department and type name already set, becomes the header
        // entity; id and company are set afterwards, so values sent in the form cannot replace
        // them.
        OaOfficeSuppliesApplicationEntity entity = JsonUtil.getJsonToBean(oaOfficeSuppliesApplicationCrForm, OaOfficeSuppliesApplicationEntity.class);
        entity.setId(mainId);
        entity.setCompanyId(userInfo.getOrganizeId());

        //保存申请明细
        List<OaOfficeSuppliesApplicationDetailEntity> detailList = JsonUtil.getJsonToList(oaOfficeSuppliesApplicationCrForm.getOaOfficeSuppliesApplicationDetailList(), OaOfficeSuppliesApplicationDetailEntity.class);
        // Each detail gets a fresh id, the header id as parentId, and the header's year, quarter,
        // applicant, time and department, so every detail row carries these values itself; an
        // empty detail list saves only the header.
        for (OaOfficeSuppliesApplicationDetailEntity entitys : detailList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setParentId(entity.getId());
            entitys.setApplyQuarter(entity.getApplyQuarter());
            entitys.setApplyYear(entity.getApplyYear());
            entitys.setApplyUserId(entity.getCreatorUserId());
            entitys.setApplyTime(entity.getCreatorTime());
            entitys.setApplyDeptId(entity.getDeptId());
            oaOfficeSuppliesApplicationDetailService.save(entitys);
        }
        // Details and then the header are saved inside the same @DSTransactional method, so an
        // exception thrown out of this method rolls all of them back together.
        oaOfficeSuppliesApplicationService.save(entity);
        // The default workflow title joins year and quarter; for example, year Y with quarter 3
        // gives "Y年度第3季度". A non-empty applyTitle replaces it.
        String title = oaOfficeSuppliesApplicationCrForm.getApplyYear() + "年度第" + oaOfficeSuppliesApplicationCrForm.getApplyQuarter() + "季度";
        if(StringUtils.isNotEmpty(oaOfficeSuppliesApplicationCrForm.getApplyTitle())){
            title = oaOfficeSuppliesApplicationCrForm.getApplyTitle();
        }
        // Passes the task id, engine id, template id, the header id as business key, the whole
        // form and its status.
        FlowUtil.saveOrSubmit(oaOfficeSuppliesApplicationCrForm.getTaskId(),flowEngineId,oaOfficeSuppliesApplicationCrForm.getTemplateId(),mainId,oaOfficeSuppliesApplicationCrForm,oaOfficeSuppliesApplicationCrForm.getStatus(),title);
        // Status 0 returns OaReminderEnum.TS; any other status returns OaReminderEnum.SUCCEED.
        if (oaOfficeSuppliesApplicationCrForm.getStatus()==0){
            return ActionResult.success(OaReminderEnum.TS.getType());
        }
        return ActionResult.success(OaReminderEnum.SUCCEED.getType());
    }

    /**
     * 详情
     *
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaOfficeSuppliesApplicationInfoVO> info(@PathVariable("id") String id) {
        // An unknown id returns a failure message instead of an empty VO.
        OaOfficeSuppliesApplicationEntity entity = oaOfficeSuppliesApplicationService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaOfficeSuppliesApplicationInfoVO vo = JsonUtil.getJsonToBean(entity, OaOfficeSuppliesApplicationInfoVO.class);
        vo.setCreatorUserName(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        if (vo.getCreatorTime() != null) {
            vo.setCreatorTime(vo.getCreatorTime());
        }
        vo.setLastModifyUserId(baseDataUtil.userSelectValue(vo.getLastModifyUserId()));
        if (vo.getLastModifyTime() != null) {
            vo.setLastModifyTime(vo.getLastModifyTime());
        }
        vo.setDeptId(baseDataUtil.comSelectValue(vo.getDeptId(), "last"));
        // The task is fetched once before the loop; its status decides whether current warehouse
        // figures are copied into the detail lines.
        FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
        //获取子表数据
        List<OaOfficeSuppliesApplicationDetailEntity> detailList = oaOfficeSuppliesApplicationService.GetOa_office_supplies_application_detailList(id);
        // Detail lines come from the header service by parent id and are filled with category data
        // and the user value of useUserId before conversion to the model list.
        for (OaOfficeSuppliesApplicationDetailEntity detailEntity : detailList) {
            //根据用品id查询用品信息
            OaOfficeSuppliesCategoryEntity oaOfficeSuppliesCategoryEntity = oaOfficeSuppliesCategoryService.getInfo(detailEntity.getOfficeId());
            if (oaOfficeSuppliesCategoryEntity != null) {
                detailEntity.setOfficeCode(oaOfficeSuppliesCategoryEntity.getOfficeCode());
                detailEntity.setOfficeUnit(oaOfficeSuppliesCategoryEntity.getOfficeUnit());
                detailEntity.setOfficeDescription(oaOfficeSuppliesCategoryEntity.getDescription());
                detailEntity.setOfficeName(oaOfficeSuppliesCategoryEntity.getOfficeName());
                detailEntity.setOfficeSpecifications(oaOfficeSuppliesCategoryEntity.getOfficeSpecifications());
                // Warehouse count and price are copied from the category when there is no
                // submitted task, or when its status is neither 1 nor 2; with status 1 or 2 those
                // detail fields are left untouched.
                if (flowTaskEntity != null) {
                    Integer flowStatus = flowTaskEntity.getStatus();
                    if (flowStatus.intValue() != 1 && flowStatus.intValue() != 2) {
                        detailEntity.setWarehouseCount(oaOfficeSuppliesCategoryEntity.getWarehouseCount());
                        detailEntity.setWarehousePrice(oaOfficeSuppliesCategoryEntity.getWarehousePrice());
                    }
                } else {
                    detailEntity.setWarehouseCount(oaOfficeSuppliesCategoryEntity.getWarehouseCount());
                    detailEntity.setWarehousePrice(oaOfficeSuppliesCategoryEntity.getWarehousePrice());
                }
            }
            // Runs for every line, including lines whose category no longer resolves.
            detailEntity.setUseUserName(baseDataUtil.userSelectValue(detailEntity.getUseUserId()));
        }
        // The filled entities are copied into detail models through JSON, so only the fields the
        // model declares reach the response.
        vo.setOaOfficeSuppliesApplicationDetailList(JsonUtil.getJsonToList(detailList, OaOfficeSuppliesApplicationDetailModel.class));
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param id
     * @param upData
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id,@RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        // Uses the same engine id fallback as create.
        OaOfficeSuppliesApplicationUpForm oaOfficeSuppliesApplicationUpForm = JsonUtil.getJsonToBean(upData, OaOfficeSuppliesApplicationUpForm.class);

        String flowEngineId = "497768718357495877";
        if (StringUtils.isNotEmpty(oaOfficeSuppliesApplicationUpForm.getFlowId())) {
            flowEngineId = oaOfficeSuppliesApplicationUpForm.getFlowId();
        }
        UserInfo userInfo = userProvider.get();
        // An unknown id returns a failure and skips all writes.
        OaOfficeSuppliesApplicationEntity entity = oaOfficeSuppliesApplicationService.getInfo(id);
        if (entity != null) {
            oaOfficeSuppliesApplicationUpForm.setLastModifyUserId(userInfo.getUserId());
            oaOfficeSuppliesApplicationUpForm.setLastModifyTime(DateUtil.getNow());
            // Department is taken from the stored header and not from the current user, so an edit
            // by another user keeps the original department.
            oaOfficeSuppliesApplicationUpForm.setDeptId(entity.getDeptId());
            oaOfficeSuppliesApplicationUpForm.setApplyTypeName(baseDataUtil.getDictName(oaOfficeSuppliesApplicationUpForm.getApplyType(),"OaOfficeApplyType"));
            OaOfficeSuppliesApplicationEntity subentity = JsonUtil.getJsonToBean(oaOfficeSuppliesApplicationUpForm, OaOfficeSuppliesApplicationEntity.class);
            // Creator id, time and name are copied from the stored header, so values in the update
            // form cannot replace them.
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setCreatorTime(entity.getCreatorTime());
            subentity.setCreatorUserName(entity.getCreatorUserName());

            //删除子表数据，重新添加
            QueryWrapper<OaOfficeSuppliesApplicationDetailEntity> detailQueryWrapper = new QueryWrapper<>();
            // Details are replaced as a whole: all rows with this parentId are deleted and the
            // submitted list is inserted with new ids. Detail ids therefore change on every
            // update, and an empty list leaves the header with no details.
            detailQueryWrapper.lambda().eq(OaOfficeSuppliesApplicationDetailEntity::getParentId, entity.getId());
            oaOfficeSuppliesApplicationDetailService.remove(detailQueryWrapper);
            //保存申请明细
            List<OaOfficeSuppliesApplicationDetailEntity> detailList = JsonUtil.getJsonToList(oaOfficeSuppliesApplicationUpForm.getOaOfficeSuppliesApplicationDetailList(), OaOfficeSuppliesApplicationDetailEntity.class);
            for (OaOfficeSuppliesApplicationDetailEntity entitys : detailList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(entity.getId());
                // Year and quarter fall back to the stored header when the form leaves them null;
                // applicant, time and department always come from the stored header.
                entitys.setApplyQuarter(ObjectUtil.defaultIfNull(subentity.getApplyQuarter(), entity.getApplyQuarter()));
                entitys.setApplyYear(ObjectUtil.defaultIfNull(subentity.getApplyYear(), entity.getApplyYear()));
                entitys.setApplyUserId(entity.getCreatorUserId());
                entitys.setApplyTime(entity.getCreatorTime());
                entitys.setApplyDeptId(entity.getDeptId());
                oaOfficeSuppliesApplicationDetailService.save(entitys);
            }
            // The header update and the detail rewrite run inside the same @DSTransactional
            // method.
            oaOfficeSuppliesApplicationService.update(id, subentity);
            String title = oaOfficeSuppliesApplicationUpForm.getApplyYear() + "年度第" + oaOfficeSuppliesApplicationUpForm.getApplyQuarter() + "季度";
            if(StringUtils.isNotEmpty(oaOfficeSuppliesApplicationUpForm.getApplyTitle())){
                title = oaOfficeSuppliesApplicationUpForm.getApplyTitle();
            }
            // Workflow uses the path id as business key, the same key create used for this
            // application.
            FlowUtil.saveOrSubmit(oaOfficeSuppliesApplicationUpForm.getTaskId(),flowEngineId,oaOfficeSuppliesApplicationUpForm.getTemplateId(),id,oaOfficeSuppliesApplicationUpForm,oaOfficeSuppliesApplicationUpForm.getStatus(),title);
            return ActionResult.success("保存成功");
        } else {
            return ActionResult.fail("更新失败，数据不存在");
        }
    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {

        // An unknown id falls through to the success message without deleting anything.
        OaOfficeSuppliesApplicationEntity entity = oaOfficeSuppliesApplicationService.getInfo(id);
        if (entity != null) {
            // A workflow task is deleted first, and only when a submitted one exists; a
            // WorkFlowException stops the delete and returns its message before the header or
            // details are touched.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id,FlowTaskEntity::getId,FlowTaskEntity::getStatus);
            if (taskEntity!=null) {
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                    }
                }
            // The header and then its details are removed within the same transactional method.
            oaOfficeSuppliesApplicationService.delete(entity);

            //删除子表数据
            QueryWrapper<OaOfficeSuppliesApplicationDetailEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(OaOfficeSuppliesApplicationDetailEntity::getParentId, entity.getId());
            oaOfficeSuppliesApplicationDetailService.remove(queryWrapper);
        }
        return ActionResult.success("删除成功");
    }

    /**
     * 列表
     *
     * @param oaOfficeSuppliesApplicationPagination
     * @return
     */
    @PostMapping("/getDetailGroupList")
    public ActionResult getDetailGroupList(@RequestBody OaOfficeSuppliesApplicationPagination oaOfficeSuppliesApplicationPagination) throws IOException {
        // The service returns grouped detail rows; only category fields are added here, with no
        // header or workflow lookups.
        List<OaOfficeSuppliesApplicationDetailEntity> list = oaOfficeSuppliesApplicationDetailService.getDetailGroupList(oaOfficeSuppliesApplicationPagination);
        List<OaOfficeSuppliesApplicationDetailListVo> listVO = JsonUtil.getJsonToList(list, OaOfficeSuppliesApplicationDetailListVo.class);
        for (OaOfficeSuppliesApplicationDetailListVo oaOfficeSuppliesApplicationDetailListVo : listVO) {
            OaOfficeSuppliesCategoryEntity categoryEntity = oaOfficeSuppliesCategoryService.getInfo(oaOfficeSuppliesApplicationDetailListVo.getOfficeId());
            if (categoryEntity != null) {
                oaOfficeSuppliesApplicationDetailListVo.setOfficeCode(categoryEntity.getOfficeCode());
                oaOfficeSuppliesApplicationDetailListVo.setOfficeName(categoryEntity.getOfficeName());
                oaOfficeSuppliesApplicationDetailListVo.setOfficeUnit(categoryEntity.getOfficeUnit());
                oaOfficeSuppliesApplicationDetailListVo.setOfficeDescription(categoryEntity.getDescription());
                oaOfficeSuppliesApplicationDetailListVo.setOfficeSpecifications(categoryEntity.getOfficeSpecifications());
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oaOfficeSuppliesApplicationPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 模板下载
     *
     * @return
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // Builds the template download URL from the user id and file name joined with '#'; any
        // exception is logged and the empty VO is still returned as success.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("办公用品申请明细模板.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#办公用品申请明细模板.xlsx#Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
        }
        return ActionResult.success(vo);
    }



    /**
     * 导入预览
     *
     * @param fileName
     * @return
     */
    @ApiOperation("导入预览")
    @GetMapping("/ImportPreview")
    public ActionResult<Map<String, Object>> ImportPreview(String fileName) throws DataException {
        // The name is checked against the temporary folder before anything is downloaded or
        // opened.
        String filePath = configValueUtil.getTemporaryFilePath();
        if (!isWithinFolder(filePath, fileName)) {
            return ActionResult.fail("文件名称不合法");
        }
        // Copies the file from storage into the temporary folder, then parses it with the
        // arguments 0 and 1 into the import VO type.
        UploadUtil.downToLocal(configValueUtil.getFileType(), fileName, "temporary",filePath);
        File temporary = new File(XSSEscape.escapePath(filePath+ fileName));
        List<OaOfficeSuppliesApplicationDetailImportVo> fileImportList = ExcelUtil.importExcel(temporary, 0, 1, OaOfficeSuppliesApplicationDetailImportVo.class);
        // An empty result fails and more than 100 rows fail: 101 rows are rejected and 100 are
        // accepted. Otherwise the service builds the preview map.
        if (CollectionUtil.isEmpty(fileImportList)) {
            return ActionResult.fail("导入数据不能为空");
        } else if (fileImportList.size() > 100) {
            return ActionResult.fail("最多导入数据100条");
        } else {
            Map<String, Object> map = oaOfficeSuppliesApplicationDetailService.importPreview(fileImportList);
            return ActionResult.success(map);
        }
    }


    /**
     * Resolves both paths canonically, so '..' segments and symbolic links are followed before the
     * comparison. Folder and name are joined without a separator, so the folder must end with one:
     * with folder "/tmp/t/", name "a.xlsx" resolves to /tmp/t/a.xlsx and passes, "../a.xlsx"
     * resolves to /tmp/a.xlsx and fails, and a name resolving to the folder itself fails. An empty
     * name or an IOException returns false; a null folder counts as the current directory.
     */
    private static boolean isWithinFolder(String folder, String fileName) {
        if (StringUtils.isEmpty(fileName)) {
            return false;
        }
        String base = folder == null ? "" : folder;
        try {
            File baseDir = new File(base.isEmpty() ? "." : base).getCanonicalFile();
            File target = new File(base + fileName).getCanonicalFile();
            // Path.startsWith compares whole name elements, so /tmp/tx is not treated as inside
            // /tmp/t.
            return !target.equals(baseDir) && target.toPath().startsWith(baseDir.toPath());
        } catch (IOException e) {
            return false;
        }
    }


    //导出Excel
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaOfficeSuppliesApplicationPaginationExportModel oaOfficeSuppliesApplicationPaginationExportModel) throws IOException {
        // A missing selectKey fails before any query runs, because it decides which columns are
        // exported.
        if (StringUtils.isEmpty(oaOfficeSuppliesApplicationPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is copied into a regular pagination object; getDetailTypeList also
        // receives the model's dataType.
        OaOfficeSuppliesApplicationPagination oaOfficeSuppliesApplicationPagination = JsonUtil.getJsonToBean(oaOfficeSuppliesApplicationPaginationExportModel, OaOfficeSuppliesApplicationPagination.class);


        List<OaOfficeSuppliesApplicationDetailEntity> list = oaOfficeSuppliesApplicationDetailService.getDetailTypeList(oaOfficeSuppliesApplicationPagination, oaOfficeSuppliesApplicationPaginationExportModel.getDataType());
        List<OaOfficeSuppliesApplicationDetailListVo> listVO = JsonUtil.getJsonToList(list, OaOfficeSuppliesApplicationDetailListVo.class);
        // Each row gets category fields, the header's description and type name, and converted
        // user and department values; the applying department comes from the header's deptId.
        for (OaOfficeSuppliesApplicationDetailListVo vo : listVO) {
            OaOfficeSuppliesCategoryEntity categoryEntity = oaOfficeSuppliesCategoryService.getInfo(vo.getOfficeId());
            if (categoryEntity != null) {
                vo.setOfficeCode(categoryEntity.getOfficeCode());
                vo.setOfficeName(categoryEntity.getOfficeName());
                vo.setOfficeUnit(categoryEntity.getOfficeUnit());
                vo.setOfficeDescription(categoryEntity.getDescription());
                vo.setOfficeSpecifications(categoryEntity.getOfficeSpecifications());
                vo.setOfficeCode(categoryEntity.getOfficeCode());
            }

            OaOfficeSuppliesApplicationEntity officeEntity = oaOfficeSuppliesApplicationService.getInfo(vo.getParentId());
            vo.setApplyDescription(officeEntity.getDescription());
            vo.setApplyType(officeEntity.getApplyTypeName());
            vo.setUseUserId(baseDataUtil.userSelectValue(vo.getUseUserId()));
            vo.setUseDeptId(baseDataUtil.comSelectValues(vo.getUseDeptId()));
            vo.setApplyUserId(baseDataUtil.userSelectValue(vo.getApplyUserId()));
            vo.setApplyDeptId(baseDataUtil.comSelectValue(officeEntity.getDeptId(), "last"));
        }

        // A JSON round trip formats dates as yyyy-MM-dd HH:mm:ss and turns each VO into a map
        // keyed by field name, which the export columns refer to.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));


        // The comma-separated keys decide both the columns and their order; for example,
        // "officeName,applyCount" yields the column 名称 followed by 数量.
        String[] keys = !StringUtils.isEmpty(oaOfficeSuppliesApplicationPaginationExportModel.getSelectKey()) ? oaOfficeSuppliesApplicationPaginationExportModel.getSelectKey().split(",") : new String[]{};

        UserInfo userInfo = userProvider.get();
        // creatModelExcel leaves the name empty when writing or uploading fails, and that is
        // turned into a failure here.
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        if (StringUtils.isEmpty(vo.getName())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }



    /**
     * Maps each requested key to a header title and field key, writes an XSSF workbook into the
     * temporary folder, uploads it to temporary storage and returns its name and URL.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();

        // Unknown keys are skipped, and a duplicated key adds its column again.
        if(keys.length>0) {
            for (String key : keys) {
                switch(key)
                {
                    case "applyType":
                        entitys.add(new ExcelExportEntity("类型","applyType"));
                        break;
                    case "applyTime":
                        entitys.add(new ExcelExportEntity("创建时间","applyTime"));
                        break;
                    case "applyUserId":
                        entitys.add(new ExcelExportEntity("申请人","applyUserId"));
                        break;
                    case "applyYear":
                        entitys.add(new ExcelExportEntity("申请年份","applyYear"));
                        break;
                    case "applyQuarter":
                        entitys.add(new ExcelExportEntity("申请季度","applyQuarter"));
                        break;
                    case "applyDescription":
                        entitys.add(new ExcelExportEntity("整体描述","applyDescription"));
                        break;
                    case "officeCode":
                        entitys.add(new ExcelExportEntity("用品编码","officeCode"));
                        break;
                    case "officeName":
                        entitys.add(new ExcelExportEntity("名称","officeName"));
                        break;
                    case "officeSpecifications":
                        entitys.add(new ExcelExportEntity("规格","officeSpecifications"));
                        break;
                    case "officeUnit":
                        entitys.add(new ExcelExportEntity("计量单位","officeUnit"));
                        break;
                    case "officeDescription":
                        entitys.add(new ExcelExportEntity("描述","officeDescription"));
                        break;
                    case "useUserId":
                        entitys.add(new ExcelExportEntity("使用人","useUserId"));
                        break;
                    case "applyCount":
                        entitys.add(new ExcelExportEntity("数量","applyCount"));
                        break;
                    case "applyPrice":
                        entitys.add(new ExcelExportEntity("单价","applyPrice"));
                        break;
                    case "applyTotal":
                        entitys.add(new ExcelExportEntity("总价","applyTotal"));
                        break;
                    case "detailUrl":
                        entitys.add(new ExcelExportEntity("链接","detailUrl"));
                        break;
                    case "detailDescription":
                        entitys.add(new ExcelExportEntity("备注","detailDescription"));
                        break;
                    case "useDeptId":
                        entitys.add(new ExcelExportEntity("使用部门","useDeptId"));
                        break;
                    case "applyDeptId":
                        entitys.add(new ExcelExportEntity("申请部门","applyDeptId"));
                        break;
                    default:
                        break;
                }


            }
        }



        // The sheet is named 表单信息 and has no title; the XSSF type gives .xlsx output.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // Starts from an empty workbook, so a request with no recognised keys still writes a
            // file with no columns.
            Workbook workbook = new XSSFWorkbook();
            try {
                if (entitys.size()>0){
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The file name is 表单信息, then today's yyyyMMdd, '_', a uuid and .xlsx, so two
                // exports on the same day get different names.
                String name = "表单信息"+DateUtil.dateNow("yyyyMMdd")+ "_" + RandomUtil.uuId()+".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                // Name and URL are set only after the write and the upload return, so any failure
                // leaves the VO without a name.
                try (FileOutputStream outputStream = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                    workbook.write(outputStream);
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary",name);
                    vo.setName(name);
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name+"#Temporary"));
                }
            } finally {
                // The workbook is closed whether or not writing succeeded; exceptions are logged
                // and the VO is returned as it stands.
                if (workbook != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }





    @GetMapping("/getApplyRole/{id}")
    public ActionResult getApplyRole(@PathVariable("id") String id){
        // Checks the current user, or, for an id that is neither empty nor "0", the creator of
        // that application.
        String userId = userProvider.get().getUserId();
        if(StringUtils.isNotEmpty(id) && !StringUtils.equals(id,"0")){
            userId = oaOfficeSuppliesApplicationService.getInfo(id).getCreatorUserId();
        }
        boolean inFlag = false;
        boolean applyFlag = false;
        List<RoleEntity> list =  roleService.getList();
        // Roles whose enCode contains OfficeApplyRole set applyFlag; the loop stops at the first
        // such role that lists the user.
        List<RoleEntity> applyRoleList = list.stream().filter(s->s.getEnCode().contains("OfficeApplyRole")).collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(applyRoleList) && applyRoleList.size()>0){
            for(RoleEntity r:applyRoleList){
                List<UserRelationEntity> listByRoleCode = userRelationUtil.getListByRoleCode(r.getEnCode());
                List<String> userIds = listByRoleCode.stream().map(UserRelationEntity::getUserId).collect(Collectors.toList());
                if(CollectionUtil.isNotEmpty(userIds)){
                    if(userIds.contains(userId)){
                        applyFlag = true;
                        break;
                    }
                }
            }
        }

        // The same check runs for roles whose enCode contains OfficeInRole, setting inFlag.
        List<RoleEntity> inRoleList = list.stream().filter(s->s.getEnCode().contains("OfficeInRole")).collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(inRoleList) && inRoleList.size()>0){
            for(RoleEntity r:inRoleList){
                List<UserRelationEntity> listByRoleCode = userRelationUtil.getListByRoleCode(r.getEnCode());
                List<String> userIds = listByRoleCode.stream().map(UserRelationEntity::getUserId).collect(Collectors.toList());
                if(CollectionUtil.isNotEmpty(userIds)){
                    if(userIds.contains(userId)){
                        inFlag = true;
                        break;
                    }
                }
            }
        }
        // Options come from the dictionary with this fixed id.
        List<DictionaryDataEntity> dataList = dictionaryDataService.getList("595894567685852741");

        List<DictionaryDataEntity> resList = new ArrayList<>();
        // The item with enCode apply is kept only when applyFlag is set and warehousing only when
        // inFlag is set; every other item is always kept, in dictionary order.
        for(DictionaryDataEntity d:dataList){
            if(StrUtil.equals(d.getEnCode(),"apply")){
                if(applyFlag){
                    resList.add(d);
                }
            }else if(StrUtil.equals(d.getEnCode(),"warehousing")){
                if(inFlag){
                    resList.add(d);
                }
            }else{
                resList.add(d);
            }
        }

        return ActionResult.success(resList);
    }

}
