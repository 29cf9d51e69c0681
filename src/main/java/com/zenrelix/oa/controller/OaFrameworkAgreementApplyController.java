/*
 * Exposes REST endpoints for framework agreement application records and ties each saved record to
 * a workflow task. The list endpoint reads entities through the service and converts them to list
 * VOs by JSON round-trip. It then stamps each VO with the status of that record's submitted flow
 * task. Create and update persist the form through the service, then pass the same record id to
 * FlowUtil.saveOrSubmit, both under @DSTransactional. Export turns the filtered records into maps
 * and builds only the columns named in the comma-separated selectKey; creatModelExcel writes,
 * uploads and links the file. Info, detail and delete first confirm the record exists with
 * getInfo.
 */
package com.zenrelix.oa.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.util.StrUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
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
import com.zenrelix.oa.annotation.OaReminderEnum;
import com.zenrelix.oa.entity.OaFrameworkAgreementApplyEntity;
import com.zenrelix.oa.model.oaframeworkagreementapply.OaFrameworkAgreementApplyCrForm;
import com.zenrelix.oa.model.oaframeworkagreementapply.OaFrameworkAgreementApplyInfoVO;
import com.zenrelix.oa.model.oaframeworkagreementapply.OaFrameworkAgreementApplyListVO;
import com.zenrelix.oa.model.oaframeworkagreementapply.OaFrameworkAgreementApplyPagination;
import com.zenrelix.oa.model.oaframeworkagreementapply.OaFrameworkAgreementApplyPaginationExportModel;
import com.zenrelix.oa.model.oaframeworkagreementapply.OaFrameworkAgreementApplyUpForm;
import com.zenrelix.oa.service.OaFrameworkAgreementApplyService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import lombok.extern.slf4j.Slf4j;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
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
 * 框架协议申请
 */
@Slf4j
@RestController
@Api(tags = "框架协议申请", value = "oa")
@RequestMapping("/api/oa/OaFrameworkAgreementApply")
public class OaFrameworkAgreementApplyController {

    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary directory and storage type that creatModelExcel writes and uploads
     * exported files with.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the current user, whose id is embedded in every download token this controller builds.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaFrameworkAgreementApplyService oaFrameworkAgreementApplyService;

	/**
	 * 列表
	 */
	@PostMapping("/getList")
	public ActionResult list(@RequestBody OaFrameworkAgreementApplyPagination oaFrameworkAgreementApplyPagination) throws IOException {
		List<OaFrameworkAgreementApplyEntity> list=oaFrameworkAgreementApplyService.getList(oaFrameworkAgreementApplyPagination);
		List<OaFrameworkAgreementApplyListVO> listVO = JsonUtil.getJsonToList(list, OaFrameworkAgreementApplyListVO.class);
		for (OaFrameworkAgreementApplyListVO vo : listVO) {
			// Looks up the submitted flow task by the record id, fetching only its status column.
			FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
			if(flowTaskEntity != null){
				vo.setFlowState(flowTaskEntity.getStatus());
			}else{
				// Set explicitly so a record with no submitted task reports a null flow state
				// whatever the JSON copy produced.
				vo.setFlowState(null);
			}
		}
		PageListVO vo = new PageListVO();
		vo.setList(listVO);
		// Built from the request's pagination bean after getList has run, so the response carries
		// whatever paging values the bean holds at that point.
		PaginationVO page = JsonUtil.getJsonToBean(oaFrameworkAgreementApplyPagination, PaginationVO.class);
		vo.setPagination(page);
		return ActionResult.success(vo);
	}

	/**
	 * 创建
	 */
	@PostMapping
	@DSTransactional
	public ActionResult create(@RequestBody @Valid OaFrameworkAgreementApplyCrForm oaFrameworkAgreementApplyCrForm) throws DataException, WorkFlowException {
		// Default flow engine used unless the form supplies a non-blank flowId.
		String flowEngineId = "619090122758967301";
		if(StrUtil.isNotBlank(oaFrameworkAgreementApplyCrForm.getFlowId())){
			flowEngineId = oaFrameworkAgreementApplyCrForm.getFlowId();
		}
		// The record is stored before saveOrSubmit, which reads the form's id afterwards, so the
		// workflow entry points at the id present on the form after the insert.
		oaFrameworkAgreementApplyService.insertInfo(oaFrameworkAgreementApplyCrForm);
		FlowUtil.saveOrSubmit(oaFrameworkAgreementApplyCrForm.getTaskId(), flowEngineId, oaFrameworkAgreementApplyCrForm.getTemplateId(), oaFrameworkAgreementApplyCrForm.getId(), oaFrameworkAgreementApplyCrForm, oaFrameworkAgreementApplyCrForm.getStatus(), oaFrameworkAgreementApplyCrForm.getContractName());
		// Status 0 answers with the TS reminder type; any other status answers with SUCCEED.
		if(oaFrameworkAgreementApplyCrForm.getStatus() == 0){
			return ActionResult.success(OaReminderEnum.TS.getType());
		}
		return ActionResult.success(OaReminderEnum.SUCCEED.getType());
	}

	/**
	 * 修改
	 */
	@PutMapping("/{id}")
	@DSTransactional
	public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaFrameworkAgreementApplyUpForm oaFrameworkAgreementApplyUpForm) throws DataException {
		// Unlike create, update always uses this default engine and ignores any flowId on the
		// form.
		String flowEngineId = "619090122758967301";
		OaFrameworkAgreementApplyEntity entity = oaFrameworkAgreementApplyService.getInfo(id);
		if(entity != null){
			// The path id overrides any id in the body, so editInfo and saveOrSubmit both target
			// the record that was just found.
			oaFrameworkAgreementApplyUpForm.setId(id);
			oaFrameworkAgreementApplyService.editInfo(oaFrameworkAgreementApplyUpForm);
			try {
				FlowUtil.saveOrSubmit(oaFrameworkAgreementApplyUpForm.getTaskId(), flowEngineId, oaFrameworkAgreementApplyUpForm.getTemplateId(), id, oaFrameworkAgreementApplyUpForm, oaFrameworkAgreementApplyUpForm.getStatus(), oaFrameworkAgreementApplyUpForm.getContractName());
			} catch (WorkFlowException e) {
				// Wrapping lets the checked workflow exception leave the method unchecked, since
				// update declares only DataException.
				throw new RuntimeException(e);
			}
			if(oaFrameworkAgreementApplyUpForm.getStatus() == 0){
				return ActionResult.success(OaReminderEnum.TS.getType());
			}
			return ActionResult.success(OaReminderEnum.SUCCEED.getType());
		}
		// Reached only when getInfo finds no record for the id; nothing is edited or submitted.
		return ActionResult.fail("更新失败，数据不存在");
	}

	/**
	 * 模板下载
	 */
	@ApiOperation("模板下载")
	@GetMapping("/templateDownload")
	public ActionResult<DownloadVO> TemplateDownload() {
		UserInfo userInfo = userProvider.get();
		DownloadVO vo = DownloadVO.builder().build();
		try {
			vo.setName("职员信息.xlsx");
			// The token has the form userId#fileName#Temporary and is appended to the
			// DownloadModel path; any failure here is logged and reported as a failed download.
			vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#" + "职员信息.xlsx" + "#Temporary"));
		} catch (Exception e) {
			log.error("信息导出Excel错误:{}", e.getMessage());
			return ActionResult.fail("模板下载失败");
		}
		return ActionResult.success(vo);
	}

	/**
	 * 导出Excel
	 */
	@ApiOperation("导出Excel")
	@GetMapping("/Actions/Export")
	public ActionResult Export(OaFrameworkAgreementApplyPaginationExportModel oaFrameworkAgreementApplyPaginationExportModel) throws IOException {
		// At least one export field must be chosen, otherwise no columns could be built.
		if(StringUtils.isEmpty(oaFrameworkAgreementApplyPaginationExportModel.getSelectKey())){
			return ActionResult.fail("请选择导出字段");
		}
		OaFrameworkAgreementApplyPagination oaFrameworkAgreementApplyPagination = JsonUtil.getJsonToBean(oaFrameworkAgreementApplyPaginationExportModel, OaFrameworkAgreementApplyPagination.class);
		// Uses the export model's dataType to choose which set of records getTypeList returns.
		List<OaFrameworkAgreementApplyEntity> list=oaFrameworkAgreementApplyService.getTypeList(oaFrameworkAgreementApplyPagination,oaFrameworkAgreementApplyPaginationExportModel.getDataType());
		List<OaFrameworkAgreementApplyListVO> listVO = JsonUtil.getJsonToList(list, OaFrameworkAgreementApplyListVO.class);
		for (OaFrameworkAgreementApplyListVO vo : listVO) {

		}
		// Serialising with a fixed date pattern and parsing back yields maps whose date fields are
		// already formatted strings, keyed by the same field names the column keys use.
		List<Map<String,Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO,"yyyy-MM-dd HH:mm:ss"));
		String[] keys = !StringUtils.isEmpty(oaFrameworkAgreementApplyPaginationExportModel.getSelectKey()) ? oaFrameworkAgreementApplyPaginationExportModel.getSelectKey().split(",") : new String[0];
		UserInfo userInfo = userProvider.get();
		// creatModelExcel catches its own errors and sets the URL only after a successful write
		// and upload, so a null URL is the failure signal.
		DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
		if (vo.getUrl() == null) {
			return ActionResult.fail("导出失败");
		}
		return ActionResult.success(vo);
	}


	/**
	 * Maps each selected key to a header and map key, in the order given; unknown keys are skipped
	 * and a repeated key adds a repeated column. For example keys
	 * ["contractName","contractAmount"] give two columns, 合同名称 then 合同总金额, read from each map's
	 * contractName and contractAmount entries.
	 */
	public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
		DownloadVO vo = DownloadVO.builder().build();
		List<ExcelExportEntity> entitys = new ArrayList<>();
		if (keys.length > 0) {
			for (String key : keys) {
				switch (key) {
					case "incomeType":
						entitys.add(new ExcelExportEntity("合同产品大类", "incomeType"));
						break;
					case "contractType":
						entitys.add(new ExcelExportEntity("合同类型", "contractType"));
						break;
					case "industryType":
						entitys.add(new ExcelExportEntity("行业类型", "industryType"));
						break;
					case "agentName":
						entitys.add(new ExcelExportEntity("合同对象", "agentName"));
						break;
					case "customerName":
						entitys.add(new ExcelExportEntity("最终用户", "customerName"));
						break;
					case "customerAddress":
						entitys.add(new ExcelExportEntity("最终用户地址", "customerAddress"));
						break;
					case "contractName":
						entitys.add(new ExcelExportEntity("合同名称", "contractName"));
						break;
					case "contractCode":
						entitys.add(new ExcelExportEntity("合同编号", "contractCode"));
						break;
					case "contractAmount":
						entitys.add(new ExcelExportEntity("合同总金额", "contractAmount"));
						break;
					case "isStampType":
						entitys.add(new ExcelExportEntity("盖章类型", "isStampType"));
						break;
					case "startContractTime":
						entitys.add(new ExcelExportEntity("合同执行周期", "startContractTime"));
						break;
					case "salesId":
						entitys.add(new ExcelExportEntity("销售人员", "salesId"));
						break;
					case "salesDepartment":
						entitys.add(new ExcelExportEntity("销售部门", "salesDepartment"));
						break;
				}
			}
		}
		// No title row; the sheet is named 表单信息 and the XSSF type produces an .xlsx workbook.
		ExportParams exportParams = new ExportParams(null, "表单信息");
		exportParams.setType(ExcelType.XSSF);
		try {
			// Starts as an empty workbook so that, when no key matched a column, an empty file is
			// still written.
			Workbook workbook = new XSSFWorkbook();
			try {
				if(entitys.size() > 0){
					workbook = ExcelExportUtil.exportExcel(exportParams, entitys, list);
				}
				// The date plus a fresh uuid keeps names distinct, e.g. 表单信息20240101_<uuid>.xlsx.
				String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
				String fileName = configValueUtil.getTemporaryFilePath() + name;
				try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));) {
					workbook.write(output);
					// The file is uploaded to the temporary area under the same name the download
					// token will refer to.
					UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
					vo.setName(name);
					// Name and URL are set only after both the write and the upload succeed.
					vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
				}
			} finally {
				// Runs whether or not the write succeeded, closing the workbook held at that
				// point.
				if (workbook != null) {
					workbook.close();
				}
			}
		} catch (Exception e) {
			// Any failure is logged and the partially filled vo is returned, which Export treats
			// as failure when the URL is null.
			log.error("信息导出Excel错误:{}", e.getMessage());
			e.printStackTrace();
		}
		return vo;
	}

	/**
	 * 获取信息
	 */
	@GetMapping("/{id}")
	public ActionResult<OaFrameworkAgreementApplyInfoVO> info(@PathVariable("id") String id){
		// The existence check uses getInfo, and the returned view comes from a separate queryInfo
		// call.
		if (oaFrameworkAgreementApplyService.getInfo(id) == null) {
			return ActionResult.fail("数据不存在");
		}
		return ActionResult.success(oaFrameworkAgreementApplyService.queryInfo(id));
	}

	/**
	 * 获取信息
	 */
	@GetMapping("/detail/{id}")
	public ActionResult<OaFrameworkAgreementApplyInfoVO> detail(@PathVariable("id") String id){
		if (oaFrameworkAgreementApplyService.getInfo(id) == null) {
			return ActionResult.fail("数据不存在");
		}
		// Same existence check as info, but the body comes from detailInfo instead of queryInfo.
		return ActionResult.success(oaFrameworkAgreementApplyService.detailInfo(id));
	}

	/**
	 * 删除
	 */
	@DeleteMapping("/{id}")
	@DSTransactional
	public ActionResult delete(@PathVariable("id") String id) {
		// An id with no record skips removal and still answers 删除成功.
		OaFrameworkAgreementApplyEntity entity = oaFrameworkAgreementApplyService.getInfo(id);
		if (entity != null) {
			try {
				oaFrameworkAgreementApplyService.removeInfo(entity);
			} catch (WorkFlowException e) {
				e.printStackTrace();
				// A workflow error during removal is printed and reported as a failed delete
				// instead of being thrown.
				return ActionResult.fail("删除失败");
			}
		}
		return ActionResult.success("删除成功");
	}
}
