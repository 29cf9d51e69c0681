package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.common.util.XSSEscape;
import com.zenrelix.common.util.file.UploadUtil;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.entity.RkContractProcureEntity;
import com.zenrelix.contract.entity.RkContractVerifyEntity;
import com.zenrelix.contract.entity.RkProcureChangeRelationEntity;
import com.zenrelix.contract.entity.RkProcureManageEntity;
import com.zenrelix.contract.service.RkContractProcureService;
import com.zenrelix.contract.service.RkContractService;
import com.zenrelix.contract.service.RkContractVerifyService;
import com.zenrelix.contract.service.RkProcureChangeRelationService;
import com.zenrelix.contract.service.RkProcureChangeService;
import com.zenrelix.contract.service.RkProcureManageService;
import com.zenrelix.oa.entity.OaContractReviewDetailEntity;
import com.zenrelix.oa.entity.OaContractReviewEntity;
import com.zenrelix.oa.entity.OaContractUpdateApplyEntity;
import com.zenrelix.oa.entity.OaContractVoidedApplyEntity;
import com.zenrelix.oa.entity.OaRecordSubitemEntity;
import com.zenrelix.oa.entity.OacdsealapplicationEntity;
import com.zenrelix.oa.entity.RkContractInternalTransactionEntity;
import com.zenrelix.oa.model.oacontractreview.OaContractReviewCrForm;
import com.zenrelix.oa.model.oacontractreview.OaContractReviewDetailModel;
import com.zenrelix.oa.model.oacontractreview.OaContractReviewInfoVO;
import com.zenrelix.oa.model.oacontractreview.OaContractReviewListVO;
import com.zenrelix.oa.model.oacontractreview.OaContractReviewPagination;
import com.zenrelix.oa.model.oacontractreview.OaContractReviewPaginationExportModel;
import com.zenrelix.oa.model.oacontractreview.OaContractReviewUpForm;
import com.zenrelix.oa.service.OaCdSealApplicationService;
import com.zenrelix.oa.service.OaContractReviewDetailService;
import com.zenrelix.oa.service.OaContractReviewService;
import com.zenrelix.oa.service.OaContractUpdateAppyService;
import com.zenrelix.oa.service.OaContractVoidedApplyService;
import com.zenrelix.oa.service.OaRecordSubitemService;
import com.zenrelix.oa.service.RkContractInternalTransactionService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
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
 * 合同复核
 *
 */
@RestController
@Api(tags = "合同复核申请", value = "oa")
@RequestMapping("/api/oa/OaContractReview")
public class OaContractReviewController {

    private static final Logger log = LoggerFactory.getLogger(OaContractReviewController.class);

    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the current request's user. Its organize id is stored as the company id on create and
     * is the company filter in findContract.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaContractReviewService oaContractReviewService;
    @Autowired
    private OaContractReviewDetailService oaContractReviewDetailService;
    @Autowired
    private RkContractVerifyService rkContractVerifyService;
    @Autowired
    private RkContractProcureService rkContractProcureService;
    @Autowired
    private OaCdSealApplicationService oaCdSealApplicationService;
    @Autowired
    private OaRecordSubitemService oaRecordSubitemService;
    @Autowired
    private OaContractUpdateAppyService oaContractUpdateAppyService;
    @Autowired
    private OaContractVoidedApplyService oaContractVoidedApplyService;
    @Autowired
    private RkContractService rkContractService;
    @Autowired
    private RkProcureChangeRelationService rkProcureChangeRelationService;
    @Autowired
    private RkProcureChangeService rkProcureChangeService;
    @Autowired
    private RkContractInternalTransactionService rkContractInternalTransactionService;
    @Autowired
    private RkProcureManageService rkProcureManageService;


    //region Get

    /**
     * 列表
     *
     * @param oaContractReviewPagination 请求参数
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaContractReviewPagination oaContractReviewPagination) throws IOException {
        //获取关键词搜索数据;
        List<OaContractReviewEntity> list = oaContractReviewService.getList(oaContractReviewPagination);
        //处理id字段转名称，若无需转或者为空可删除
        for (OaContractReviewEntity entity : list) {

        }
        // Entities become VOs through a JSON round trip, so only fields whose names match in both
        // classes carry over.
        List<OaContractReviewListVO> listVO = JsonUtil.getJsonToList(list, OaContractReviewListVO.class);
        //处理返回参数
        for (OaContractReviewListVO vo : listVO) {

        }
        //流程信息处理
        for (OaContractReviewListVO vo : listVO) {
            // Looks up the submitted workflow task keyed by this record's id. Records with no such
            // task get a null flowState instead of a stale value.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            }else {
                vo.setFlowState(null);
            }
        }
        // The pagination block is copied field by field from the request object, so it echoes
        // whatever getList left on that object.
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oaContractReviewPagination, PaginationVO.class);
        vo.setPagination(page);

        return ActionResult.success(vo);
    }

    //endregion

    //region Post

    /**
     * 创建
     *
     * @param crData 实体对象
     * @return
     */
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        // The raw map is bound to the create form through JSON, so unknown keys are dropped and
        // the @Valid on the map does not check the form's own fields.
        OaContractReviewCrForm oaContractReviewCrForm = JsonUtil.getJsonToBean(crData, OaContractReviewCrForm.class);
        //流程ID【""：默认启用】【"XXX"：使用流程ID】
        String visualId = "598168228060992325";
        // Uses the fixed default flow id unless the form gives a non-empty flowId, in which case
        // that id picks the workflow.
        if (StringUtils.isNotEmpty(oaContractReviewCrForm.getFlowId())) {
            //使用流程设置的ID
            visualId = oaContractReviewCrForm.getFlowId();
        }
        //生成ID
        String mainId = RandomUtil.uuId();

        // The header's company is always the creator's organize id, never a value from the request
        // body.
        UserInfo userInfo = userProvider.get();

        // The header is saved before the details so each detail can point to its generated id
        // through parentId.
        OaContractReviewEntity entity = JsonUtil.getJsonToBean(oaContractReviewCrForm, OaContractReviewEntity.class);
        entity.setId(mainId);
        entity.setCompanyId(userInfo.getOrganizeId());
        oaContractReviewService.save(entity);

                    //明细数据
                    List<OaContractReviewDetailEntity> OaContractReviewDetailList = JsonUtil.getJsonToList(oaContractReviewCrForm.getOaContractReviewDetailList(), OaContractReviewDetailEntity.class);
                    // Each detail gets a fresh id and the new header id. Any empty sign, back or
                    // review date defaults to the current date, so no detail is stored without
                    // these three dates.
                    for (OaContractReviewDetailEntity entitys : OaContractReviewDetailList) {
                        entitys.setId(RandomUtil.uuId());
                        entitys.setParentId(entity.getId());
                        if (ObjectUtil.isEmpty(entitys.getSignDate())) {
                            entitys.setSignDate(DateUtil.getNowDate());
                        }
                        if (ObjectUtil.isEmpty(entitys.getBackDate())) {
                            entitys.setBackDate(DateUtil.getNowDate());
                        }
                        if (ObjectUtil.isEmpty(entitys.getReviewTime())) {
                            entitys.setReviewTime(DateUtil.getNowDate());
                        }
                        //新增回写
                        oaContractReviewDetailService.save(entitys);
                    }
        //调用工作流引擎保存或提交数据
        FlowUtil.saveOrSubmit(oaContractReviewCrForm.getTaskId(), visualId, oaContractReviewCrForm.getTemplateId(), mainId, oaContractReviewCrForm, oaContractReviewCrForm.getStatus(), "");
        // Returned only after the workflow save or submit call returns without throwing, keyed by
        // the same mainId as the header.
        return ActionResult.success("保存成功");
    }


    /**
     * 模板下载
     *
     * @return
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // The download link encodes the user id, file name and the Temporary marker joined by '#',
        // and this value is passed to UploaderUtil to build the URL.
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            // Any failure while building the link is logged and turned into a failed result
            // instead of being thrown.
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#" + "职员信息.xlsx" + "#Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
            return ActionResult.fail("模板下载失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 导出Excel
     *
     * @param oaContractReviewPaginationExportModel 列表参数
     * @return
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(OaContractReviewPaginationExportModel oaContractReviewPaginationExportModel) throws IOException {
        // Export needs at least one selected field. An empty selectKey fails before any query
        // runs.
        if (StringUtils.isEmpty(oaContractReviewPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is copied into a list pagination object so the typed query can reuse
        // the list filters together with the requested dataType.
        OaContractReviewPagination oaContractReviewPagination = JsonUtil.getJsonToBean(oaContractReviewPaginationExportModel, OaContractReviewPagination.class);
        List<OaContractReviewEntity> list = oaContractReviewService.getTypeList(oaContractReviewPagination, oaContractReviewPaginationExportModel.getDataType());
        //处理id字段转名称，若无需转或者为空可删除
        for (OaContractReviewEntity entity : list) {

        }
        List<OaContractReviewListVO> listVO = JsonUtil.getJsonToList(list, OaContractReviewListVO.class);
        //处理返回参数
        for (OaContractReviewListVO vo : listVO) {

        }
        // VOs are turned into maps through JSON with dates formatted as yyyy-MM-dd HH:mm:ss, so
        // date cells export as text and not as timestamps.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        // selectKey is split on commas. For example "creatorUserId,creatorTime" gives two keys,
        // each becoming one column in creatModelExcel.
        String[] keys = !StringUtils.isEmpty(oaContractReviewPaginationExportModel.getSelectKey()) ? oaContractReviewPaginationExportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        // Only the temporary file path and the column keys are passed on. Export detects failure
        // by an empty URL on the returned VO.
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // creatModelExcel swallows its own exceptions and leaves the URL unset, so this check is
        // how a failed write reaches the caller.
        if (StringUtils.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * 创建下载Excel文件
     *
     * @param path
     * @param list
     * @param keys
     * @param userInfo
     * @return
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        //创建Excel的文件对象
        DownloadVO vo = DownloadVO.builder().build();
        // Column definitions are built only for recognized keys. For example "creatorTime,foo"
        // gives a single "创建时间" column, and unknown keys are silently skipped.
        List<ExcelExportEntity> entitys = new ArrayList<>();

        //excel导出为有选择字段导出
        if (keys.length > 0) {
            // Columns follow the order of the keys as sent, and a repeated key adds a repeated
            // column.
            for (String key : keys) {
                switch (key) {
                    case "creatorUserId": {
                        entitys.add(new ExcelExportEntity("创建用户", "creatorUserId"));
                        break;
                    }
                    case "creatorTime": {
                        entitys.add(new ExcelExportEntity("创建时间", "creatorTime"));
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        // The sheet is named "表单信息" with no title row, and XSSF makes the output .xlsx.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // Starts with an empty workbook, so a file is still written and uploaded when no
            // selected key matched a column.
            Workbook workbook = new XSSFWorkbook();
            try {
                //有导出字段时才生成内容
                if (entitys.size() > 0) {
                    // Replaces the empty workbook with one filled from the maps, reading each
                    // column's value by its key.
                    workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
                }
                // The name joins a fixed prefix, today's date as yyyyMMdd and a UUID, so two
                // exports on the same day never overwrite each other.
                String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
                String fileName = configValueUtil.getTemporaryFilePath() + name;
                //创建excel文件路径
                FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));
                try {
                    //创建Excel文件
                    workbook.write(output);
                    // The file is written locally to the temporary path first, then uploaded under
                    // the temporary folder with the configured storage type.
                    UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                    vo.setName(name);
                    // The URL is set only after the write and the upload both succeed, so a
                    // missing URL means failure.
                    vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
                } finally {
                    //关闭流
                    if (Collections.singletonList(output).get(0) != null) {
                        output.close();
                    }
                }
            } finally {
                //关闭excel
                if (Collections.singletonList(workbook).get(0) != null) {
                    workbook.close();
                }
            }
        } catch (Exception e) {
            // Errors are logged and not rethrown, and the VO comes back without a URL.
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        // Always returns a VO, never null. Callers check the URL, not the return value.
        return vo;
    }

    //endregion

    //region Put

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaContractReviewInfoVO> info(@PathVariable("id") String id) {
        // An unknown id gives a failed result and not an empty VO.
        OaContractReviewEntity entity = oaContractReviewService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        // The creator user id is turned into a display name through the shared base data lookup.
        OaContractReviewInfoVO vo = JsonUtil.getJsonToBean(entity, OaContractReviewInfoVO.class);
        vo.setCreatorUserName(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        UserInfo userInfo = userProvider.get();
        // backBtn is "1" only when the current user's role ids contain the fixed role id below.
        // The flag is then copied onto every detail row.
        String backBtn ="0";
        if(userInfo.getRoleIds().contains("519880251291997637")){
            backBtn="1";
        }
        //子表数据
        List<OaContractReviewDetailEntity> OaContractReviewDetailList = oaContractReviewService.getOaContractReviewDetailList(id);
        // Detail rows are loaded by the header id and moved to the model type, which holds the
        // extra display fields filled in below.
        List<OaContractReviewDetailModel> oaContractReviewDetailModelList = JsonUtil.getJsonToList(OaContractReviewDetailList, OaContractReviewDetailModel.class);



        //字典数据转义
        for (OaContractReviewDetailModel detail : oaContractReviewDetailModelList) {
            // The business type code is translated through the "dataSources" dictionary, the same
            // one findContract uses.
            detail.setBusinessTypeName(baseDataUtil.getDictName(detail.getBusinessType(), "dataSources"));
            // The subitem state comes from the linked record subitem, translated through the
            // "subitem" dictionary.
            OaRecordSubitemEntity oaRecordSubitem = oaRecordSubitemService.getInfo(detail.getSubItemId());
            if(ObjectUtil.isNotEmpty(oaRecordSubitem)){
                detail.setSubItemStates(baseDataUtil.getDictName(oaRecordSubitem.getSubitemStates(),"subitem"));
            }else{
                // When no subitem record is found, the row shows the fixed "待归档" state.
                detail.setSubItemStates("待归档");
            }
            detail.setBackBtn(backBtn);
        }
        vo.setOaContractReviewDetailList(oaContractReviewDetailModelList);
        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id   主键值
     * @param upData 实体对象
     * @return
     */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        // Binds the update body the same way create does, and also falls back to the default flow
        // id when flowId is empty.
        OaContractReviewUpForm oaContractReviewUpForm = JsonUtil.getJsonToBean(upData, OaContractReviewUpForm.class);
        //流程ID【""：默认启用】【"XXX"：使用流程ID】
        String visualId = "598168228060992325";
        if (StringUtils.isNotEmpty(oaContractReviewUpForm.getFlowId())) {
            visualId = oaContractReviewUpForm.getFlowId();
        }
        UserInfo userInfo = userProvider.get();
        // The existing header must be present. Otherwise nothing is written and a failed result is
        // returned.
        OaContractReviewEntity entity = oaContractReviewService.getInfo(id);
        if (entity != null) {

            // The form is mapped onto a fresh entity and given to the service's update with the
            // path id, so the id is not taken from the body.
            OaContractReviewEntity subentity = JsonUtil.getJsonToBean(oaContractReviewUpForm, OaContractReviewEntity.class);
            oaContractReviewService.update(id, subentity);

                        // Details are replaced, not merged. Every row under this header is deleted
                        // and the list from the form is inserted again.
                        QueryWrapper<OaContractReviewDetailEntity> OaContractReviewDetailqueryWrapper = new QueryWrapper<>();
                        OaContractReviewDetailqueryWrapper.lambda().eq(OaContractReviewDetailEntity::getParentId, entity.getId());
                        oaContractReviewDetailService.remove(OaContractReviewDetailqueryWrapper);



                    // The reinserted rows get new ids, so detail ids change on every update and no
                    // outside reference to an old detail id survives an update.
                    List<OaContractReviewDetailEntity> OaContractReviewDetailList = JsonUtil.getJsonToList(oaContractReviewUpForm.getOaContractReviewDetailList(), OaContractReviewDetailEntity.class);
                    for (OaContractReviewDetailEntity entitys : OaContractReviewDetailList) {
                        // The same defaults as create apply here: fresh id, parentId set to the
                        // header id, and empty dates set to the current date.
                        entitys.setId(RandomUtil.uuId());
                        entitys.setParentId(entity.getId());
                        if (ObjectUtil.isEmpty(entitys.getSignDate())) {
                            entitys.setSignDate(DateUtil.getNowDate());
                        }
                        if (ObjectUtil.isEmpty(entitys.getBackDate())) {
                            entitys.setBackDate(DateUtil.getNowDate());
                        }
                        if (ObjectUtil.isEmpty(entitys.getReviewTime())) {
                            entitys.setReviewTime(DateUtil.getNowDate());
                        }
                        //新增回写
                        oaContractReviewDetailService.save(entitys);
                    }

            //调用工作流引擎保存或提交数据
            FlowUtil.saveOrSubmit(oaContractReviewUpForm.getTaskId(), visualId, oaContractReviewUpForm.getTemplateId(), id, oaContractReviewUpForm, oaContractReviewUpForm.getStatus(), "");
            // The workflow call uses the path id, so it continues the task attached to this
            // record.
            return ActionResult.success("保存成功");
        }
        // Reached only when no header exists for the id.
        return ActionResult.fail("更新失败，数据不存在");
    }

    //endregion

    //region Delete

    /**
     * 删除
     *
     * @param id 主键值
     * @return
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id) {
        // A missing record is not an error. The method still reports success.
        OaContractReviewEntity entity = oaContractReviewService.getInfo(id);
        if (entity != null) {
            // A submitted workflow task is removed before the business data. If that removal
            // throws, the method returns a failure and the data is kept.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }
            // The header goes first, then its detail rows are removed by parentId.
            oaContractReviewService.delete(entity);

                        QueryWrapper<OaContractReviewDetailEntity> queryWrapperOaContractReviewDetail = new QueryWrapper<>();
                        queryWrapperOaContractReviewDetail.lambda().eq(OaContractReviewDetailEntity::getParentId, entity.getId());
                        oaContractReviewDetailService.remove(queryWrapperOaContractReviewDetail);

        }
        // Returned both after a delete and when the id did not exist.
        return ActionResult.success("删除成功");
    }

    /**
     * 合同复核查找合同
     * @param oaContractReviewPagination
     * @return
     */
    @PostMapping("/findContract")
    public ActionResult findContract(@RequestBody OaContractReviewPagination oaContractReviewPagination){
        // Candidates are record subitems whose state is "normal" and whose business type is not
        // "entry", optionally narrowed to one requested type.
        QueryWrapper<OaRecordSubitemEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaRecordSubitemEntity::getSubitemStates,"normal");
        queryWrapper.lambda().ne(OaRecordSubitemEntity::getBusinessType,"entry");
        if(StringUtils.isNotEmpty(oaContractReviewPagination.getBusinessType())){
            queryWrapper.lambda().eq(OaRecordSubitemEntity::getBusinessType,oaContractReviewPagination.getBusinessType());
        }
        // Newest subitems come first, and the later in-memory filters keep this order.
        queryWrapper.lambda().orderByDesc(OaRecordSubitemEntity::getCreatorTime);
        List<OaRecordSubitemEntity> subitemList = oaRecordSubitemService.list(queryWrapper);
        List<OaContractReviewDetailModel> resList = new ArrayList<>();

        for(OaRecordSubitemEntity oaRecordSubitem : subitemList){
            OaContractReviewDetailModel oaContractReviewDetailModel = new OaContractReviewDetailModel();
            // The review date shown is the subitem's creation date, formatted as yyyy-MM-dd.
            oaContractReviewDetailModel.setReviewTime(DateUtil.format(oaRecordSubitem.getCreatorTime(),"yyyy-MM-dd"));
            oaContractReviewDetailModel.setBusinessId(oaRecordSubitem.getBusinessId());
            oaContractReviewDetailModel.setBusinessType(oaRecordSubitem.getBusinessType());
            oaContractReviewDetailModel.setSubItemId(oaRecordSubitem.getId());
            // The type name comes from the "dataSources" dictionary. Code, name, amount and
            // company are filled by the branch for the business type.
            String businessTypeName = baseDataUtil.getDictName(oaRecordSubitem.getBusinessType(),"dataSources");
            oaContractReviewDetailModel.setBusinessTypeName(businessTypeName);
            //根据业务类型查对应业务数据
            if(StringUtils.isNotEmpty(oaRecordSubitem.getBusinessType())){
                // Market rows start with the procure code cut at the first hyphen. For example
                // "HT001-2" becomes "HT001".
                if(oaRecordSubitem.getBusinessType().equals("market")){
                    String procureCode = oaRecordSubitem.getProcureCode();
                    if(StrUtil.isNotEmpty(procureCode)){
                        procureCode = procureCode.split("-")[0];
                    }
                    oaContractReviewDetailModel.setBusinessCode(procureCode);
                    // When a verify record exists for the business id, its contract code
                    // overwrites the trimmed code, and its name, amount and company fill the row.
                    RkContractVerifyEntity rkContractVerifyEntity = rkContractVerifyService.getInfo(oaRecordSubitem.getBusinessId());
                    if(rkContractVerifyEntity!=null){
                        oaContractReviewDetailModel.setBusinessCode(rkContractVerifyEntity.getContractCode());
                        oaContractReviewDetailModel.setBusinessName(rkContractVerifyEntity.getContractName());
                        oaContractReviewDetailModel.setBusinessMount(ObjectUtil.isEmpty(rkContractVerifyEntity.getContractAmount())?"":rkContractVerifyEntity.getContractAmount().toString());
                        oaContractReviewDetailModel.setBusinessCompanyId(rkContractVerifyEntity.getCompanyId());
                    }
                    //查询签订日期
                    RkContractEntity rkContractEntity = rkContractService.getInfoByCode(procureCode,userProvider.get().getOrganizeId());
                    if(rkContractEntity!=null) {
                        oaContractReviewDetailModel.setSignDate(rkContractEntity.getSignDate());
                    }
                }else if (oaRecordSubitem.getBusinessType().equals("purchase")){
                    // Purchase rows keep the full procure code, without the hyphen trimming used
                    // for market rows.
                    oaContractReviewDetailModel.setBusinessCode(oaRecordSubitem.getProcureCode());
                    // The business id is tried first as a procure management record and then as a
                    // contract procure record. The name is built as supplier-procureName.
                    RkProcureManageEntity rkProcureManageEntity = rkProcureManageService.getInfo(oaRecordSubitem.getBusinessId());
                    if(rkProcureManageEntity!=null){
                        oaContractReviewDetailModel.setBusinessName(rkProcureManageEntity.getSupplierName()+"-"+rkProcureManageEntity.getProcureName());
                        oaContractReviewDetailModel.setBusinessMount(ObjectUtil.isEmpty(rkProcureManageEntity.getProcureAmount())?"":rkProcureManageEntity.getProcureAmount().toString());
                        oaContractReviewDetailModel.setBusinessCompanyId(rkProcureManageEntity.getCompanyId());
                    }else{
                        RkContractProcureEntity rkContractProcureEntity = rkContractProcureService.getInfo(oaRecordSubitem.getBusinessId());
                        if(rkContractProcureEntity!=null){
                            oaContractReviewDetailModel.setBusinessName(rkContractProcureEntity.getSupplierName()+"-"+rkContractProcureEntity.getProcureName());
                            oaContractReviewDetailModel.setBusinessMount(ObjectUtil.isEmpty(rkContractProcureEntity.getProcureAmount())?"":rkContractProcureEntity.getProcureAmount().toString());
                            oaContractReviewDetailModel.setBusinessCompanyId(rkContractProcureEntity.getCompanyId());
                        }
                    }
                } else if (oaRecordSubitem.getBusinessType().equals("seal")) {
                    OacdsealapplicationEntity oacdsealapplication =oaCdSealApplicationService.getInfo(oaRecordSubitem.getBusinessId());
                    if(oacdsealapplication!=null){
                        // A seal application tied to a project takes its code, amount and contract
                        // name from that contract. Without a project, it shows only the apply
                        // title and an amount of "0".
                        if(StringUtils.isNotEmpty(oacdsealapplication.getProjectId())){
                            RkContractEntity contract = rkContractService.getInfo(oacdsealapplication.getProjectId());
                            if(ObjectUtil.isNotEmpty(contract)){
                                oaContractReviewDetailModel.setBusinessCode(contract.getContractCode());
                                oaContractReviewDetailModel.setBusinessName(oacdsealapplication.getApplyTitle()+";项目名称："+contract.getContractName());
                                oaContractReviewDetailModel.setBusinessMount(ObjectUtil.isEmpty(contract.getContractAmount())?"":contract.getContractAmount().toString());
                            }
                        }else{
                            // These rows keep no business code, so a non-empty contract code
                            // filter below removes them.
                            oaContractReviewDetailModel.setBusinessName(oacdsealapplication.getApplyTitle());
                            oaContractReviewDetailModel.setBusinessMount("0");
                        }
                        oaContractReviewDetailModel.setBusinessCompanyId(oacdsealapplication.getCompanyId());
                    }
                } else if (oaRecordSubitem.getBusinessType().equals("alterMarket")) {
                    // Contract change requests take code, name, amount and company straight from
                    // the change request record.
                    OaContractUpdateApplyEntity updateApply = oaContractUpdateAppyService.getInfo(oaRecordSubitem.getBusinessId());
                    if(updateApply!=null){
                        oaContractReviewDetailModel.setBusinessCode(updateApply.getContractCode());
                        oaContractReviewDetailModel.setBusinessName(updateApply.getContractName());
                        oaContractReviewDetailModel.setBusinessMount(ObjectUtil.isEmpty(updateApply.getContractAmount())?"":updateApply.getContractAmount().toString());
                        oaContractReviewDetailModel.setBusinessCompanyId(updateApply.getCompanyId());
                    }
                } else if ("marketCancelled".equals(oaRecordSubitem.getBusinessType())) {
                    // Voided requests take their display fields from the contract they point to,
                    // not from the request.
                    OaContractVoidedApplyEntity voidedApply = oaContractVoidedApplyService.getInfo(oaRecordSubitem.getBusinessId());
                    if(voidedApply!=null){
                        RkContractEntity contract = rkContractService.getInfo(voidedApply.getContractId());
                        if (contract != null) {
                            oaContractReviewDetailModel.setBusinessCode(contract.getContractCode());
                            oaContractReviewDetailModel.setBusinessName(contract.getContractName());
                            oaContractReviewDetailModel.setBusinessMount(ObjectUtil.isEmpty(contract.getContractAmount())?"":contract.getContractAmount().toString());
                            oaContractReviewDetailModel.setBusinessCompanyId(contract.getCompanyId());
                        }
                    }

                }else if ("purchaseChange".equals(oaRecordSubitem.getBusinessType())) {
                    // The relation is fetched by the subitem's business id, and its procureId is
                    // then tried as a procure management record first, then as a contract procure
                    // record.
                    RkProcureChangeRelationEntity rkProcureChangeRelationEntity = rkProcureChangeRelationService.getByProcureId(oaRecordSubitem.getBusinessId());
                    if (rkProcureChangeRelationEntity!=null) {
                        RkProcureManageEntity rkProcureManageEntity = rkProcureManageService.getInfo(rkProcureChangeRelationEntity.getProcureId());
                        if (rkProcureManageEntity!=null) {
                            oaContractReviewDetailModel.setBusinessCode(rkProcureManageEntity.getProcureCode());
                            oaContractReviewDetailModel.setBusinessName(rkProcureManageEntity.getProcureName());
                            oaContractReviewDetailModel.setBusinessMount(ObjectUtil.isEmpty(rkProcureManageEntity.getProcureAmount())?"":rkProcureManageEntity.getProcureAmount().toString());
                            oaContractReviewDetailModel.setBusinessCompanyId(rkProcureManageEntity.getCompanyId());
                        }else {
                            RkContractProcureEntity contract = rkContractProcureService.getInfo(rkProcureChangeRelationEntity.getProcureId());
                            if (contract != null) {
                                oaContractReviewDetailModel.setBusinessCode(contract.getProcureCode());
                                oaContractReviewDetailModel.setBusinessName(contract.getProcureName());
                                oaContractReviewDetailModel.setBusinessMount(ObjectUtil.isEmpty(contract.getProcureAmount())?"":contract.getProcureAmount().toString());
                                oaContractReviewDetailModel.setBusinessCompanyId(contract.getCompanyId());
                            }
                        }
                    }

                }else if ("currentPast".equals(oaRecordSubitem.getBusinessType())) {
                    // Internal transactions fill code, name and amount from the transaction, and
                    // their company id is the fixed value "2" and not a stored field.
                    RkContractInternalTransactionEntity entity = rkContractInternalTransactionService.getInfo(oaRecordSubitem.getBusinessId());
                    if (entity != null) {
                        oaContractReviewDetailModel.setBusinessCode(entity.getContractCode());
                        oaContractReviewDetailModel.setBusinessName(entity.getContractName());
                        oaContractReviewDetailModel.setBusinessMount(ObjectUtil.isEmpty(entity.getContractMount())?"":entity.getContractMount().toString());
                        //关联往来填入固定的公司ID
                        oaContractReviewDetailModel.setBusinessCompanyId("2");
                    }
                }
            }
            // Rows are added even when no branch matched or no record was found, so at this point
            // they may have a null code, name or company.
            resList.add(oaContractReviewDetailModel);
        }
        //合同编号筛选方式
        if(StrUtil.isNotEmpty(oaContractReviewPagination.getContractCode())){
            // Code and name filters are substring matches. For example "HT0" keeps the row with
            // code "HT001", and rows with a null field are dropped when that filter is used.
            resList = resList.stream().filter(a->
                    StrUtil.contains(a.getBusinessCode(),oaContractReviewPagination.getContractCode())).collect(Collectors.toList());
        }
        //合同名称筛选方式
        if(StrUtil.isNotEmpty(oaContractReviewPagination.getContractName())){
            resList = resList.stream().filter(a->
                    StrUtil.contains(a.getBusinessName(),oaContractReviewPagination.getContractName())).collect(Collectors.toList());
        }
        // Existing review details are loaded with an enableMark filter of "2" and "1", and these
        // are the rows used to decide whether a candidate was already submitted.
        OaContractReviewPagination pagination = new OaContractReviewPagination();
        List<String> enList = new ArrayList<>();
        enList.add("2");
        enList.add("1");
        pagination.setEnableMark(enList);
        List<OaContractReviewDetailEntity> haveList = oaContractReviewDetailService.getList(pagination);

        List<OaContractReviewDetailModel> filterResList = new ArrayList<>();
        for (OaContractReviewDetailModel vo : resList){
            //筛选数据
            haveList = haveList.stream().filter(a->StrUtil.isNotEmpty(a.getBusinessId())).collect(Collectors.toList());
            haveList = haveList.stream().filter(a->StrUtil.isNotEmpty(a.getBusinessType())).collect(Collectors.toList());
            // A candidate counts as submitted when some existing detail has the same business type
            // and the same business id. Matching on the id alone is not enough.
            List<OaContractReviewDetailEntity> matchList = haveList.stream().filter(a->{
                return a.getBusinessType().equals(vo.getBusinessType()) && a.getBusinessId().equals(vo.getBusinessId());
            }).collect(Collectors.toList());
            //如果当前类型数据没匹配，说明vo没提交过
            if(CollectionUtil.isNotEmpty(matchList)){
                // isSubmit is always set to "1" or "0", which is why the isSubmit filter below can
                // call equals on it without a null check.
                vo.setIsSubmit("1");
            }else{
                vo.setIsSubmit("0");
            }
        }

        if( CollectionUtil.isNotEmpty(resList)) {
            // Keeps only rows whose company id equals the current user's organize id. Rows with no
            // company id set are always dropped here.
            resList = resList.stream().filter(a -> userProvider.get().getOrganizeId().equals(a.getBusinessCompanyId())).collect(Collectors.toList());
            // When the request gives isSubmit, only rows with that exact "1" or "0" value remain.
            if (StrUtil.isNotEmpty(oaContractReviewPagination.getIsSubmit())) {
                resList = resList.stream().filter(a -> a.getIsSubmit().equals(oaContractReviewPagination.getIsSubmit())).collect(Collectors.toList());
            }
        }
        // The full filtered list is returned in one response. The pagination block only echoes the
        // request fields and is not applied to the list.
        PageListVO vo = new PageListVO();
        vo.setList(resList);
        PaginationVO page = JsonUtil.getJsonToBean(oaContractReviewPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }
    //endregion

}
