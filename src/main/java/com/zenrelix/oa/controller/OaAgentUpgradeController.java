/*
 * Serves list, create, read, update and delete endpoints for an upgrade library of prospective
 * partners, tying each record to a workflow task through its id. Unlike OaAgentPreController,
 * create and update run no duplicate-name checks: the form goes from product-field cleanup
 * straight to saving the entity and calling FlowUtil.saveOrSubmit. Listing turns dictionary codes
 * into names and attaches each row's submitted flow status, and deletion removes the flow task
 * before the record.
 */
package com.zenrelix.oa.controller;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.pinyin.PinyinUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.service.RkAgentService;
import com.zenrelix.crm.entity.CrmProductCategoryEntity;
import com.zenrelix.crm.service.CrmProductCategoryService;
import com.zenrelix.oa.annotation.OaReminderEnum;
import com.zenrelix.oa.entity.OaAgentUpgradeEntity;
import com.zenrelix.oa.model.oaagent.OaAgentListVO;
import com.zenrelix.oa.model.oaagentupgrade.OaAgentUpgradeCrForm;
import com.zenrelix.oa.model.oaagentupgrade.OaAgentUpgradeInfoVO;
import com.zenrelix.oa.model.oaagentupgrade.OaAgentUpgradePagination;
import com.zenrelix.oa.model.oaagentupgrade.OaAgentUpgradeUpForm;
import com.zenrelix.oa.service.OaAgentUpgradeService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.List;
import java.util.Map;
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

@RestController
@Api(tags = "升级准普通合作商库", value = "OaAgentUpgrade")
@RequestMapping("/api/oa/OaAgentUpgrade")
public class OaAgentUpgradeController {

    /**
     * Used only to record a failed flow-task removal in delete.
     */
    private static final Logger log = LoggerFactory.getLogger(OaAgentUpgradeController.class);

    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaAgentUpgradeService oaAgentUpgradeService;
    @Autowired
    private RkAgentService rkAgentService;
    @Autowired
    private CrmProductCategoryService crmProductCategoryService;

    /**
     * 列表
     *
     * @param oaAgentUpgradePagination 分页模型
     * @return ignore
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaAgentUpgradePagination oaAgentUpgradePagination) throws IOException {
        // Codes for type and enterprise scale become dictionary names on the entities in place,
        // and filePath becomes the file names parsed from its JSON, before the list is converted
        // to VOs.
        List<OaAgentUpgradeEntity> list = oaAgentUpgradeService.getList(oaAgentUpgradePagination);
        for (OaAgentUpgradeEntity entity : list) {
            entity.setType(baseDataUtil.getDictName(entity.getType(), "agentType"));
            entity.setEnterpriseScale(baseDataUtil.getDictName(entity.getEnterpriseScale(), "enterpriseSize"));
            entity.setFilePath(baseDataUtil.getFileNameInJson(entity.getFilePath()));
        }
        List<OaAgentListVO> listVO = JsonUtil.getJsonToList(list, OaAgentListVO.class);
        // One flow lookup runs per row; rows never submitted keep a null flowState.
        for (OaAgentListVO vo : listVO) {
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(), FlowTaskEntity::getStatus);
            if(flowTaskEntity!=null){
                vo.setFlowState(flowTaskEntity.getStatus());
            }else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The pagination returned is whatever the request object holds once getList has run.
        PaginationVO page = JsonUtil.getJsonToBean(oaAgentUpgradePagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 新建
     *
     * @param crData
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        //获取表单数据
        OaAgentUpgradeCrForm oaAgentCrForm = JsonUtil.getJsonToBean(crData, OaAgentUpgradeCrForm.class);
        userProvider.get();
        final String flowEngineId = oaAgentCrForm.getFlowId();
        // The same generated id is used as the entity key and as the workflow business key, so it
        // must exist before either write.
        String mainId = RandomUtil.uuId();
        if (StringUtils.isNotEmpty(oaAgentCrForm.getAgentProduct())){
            // Drops quotes and brackets from the product list, turning array text such as
            // ["a","b"] into a,b.
            oaAgentCrForm.setAgentProduct(oaAgentCrForm.getAgentProduct().replaceAll("\"","").replaceAll("]","").replace("[",""));
        }
         //获取企业名称拼音字头
        if (ObjectUtil.isNotEmpty(oaAgentCrForm.getName())) {
            // Pinyin initials of the name, uppercased and unseparated, are stored so a name whose
            // syllables start with z and r gives ZR.
            oaAgentCrForm.setPinyin(PinyinUtil.getFirstLetter(oaAgentCrForm.getName(), "").toUpperCase());
        }
        OaAgentUpgradeEntity entity = JsonUtil.getJsonToBean(oaAgentCrForm, OaAgentUpgradeEntity.class);
        // enabledMark follows the form status, 0 for a draft and 1 for a submission.
        entity.setEnabledMark(oaAgentCrForm.getStatus());
        entity.setId(mainId);
        oaAgentUpgradeService.save(entity);
        // Shares the @DSTransactional boundary with save, so an exception from the workflow call
        // undoes the insert.
        FlowUtil.saveOrSubmit(oaAgentCrForm.getTaskId(), flowEngineId,oaAgentCrForm.getTemplateId(),mainId, oaAgentCrForm, oaAgentCrForm.getStatus(), oaAgentCrForm.getName());
        //0暂时保存1提交保存
        if (oaAgentCrForm.getStatus() == 0)
        {
            return ActionResult.success(OaReminderEnum.TS.getType());
        }
        // The message is the only thing that differs by status; any value other than 0 returns the
        // success message.
        return ActionResult.success(OaReminderEnum.SUCCEED.getType());
    }

    /**
     * 信息
     *
     * @param id 主键
     * @return ignore
     */
    @GetMapping("/{id}")
    public ActionResult<OaAgentUpgradeInfoVO> info(@PathVariable("id") String id){
        OaAgentUpgradeEntity entity = oaAgentUpgradeService.getInfoHandleRegionDate(id);
        // A missing id yields a failure result rather than an exception.
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaAgentUpgradeInfoVO vo = JsonUtil.getJsonToBean(entity, OaAgentUpgradeInfoVO.class);

        //代理产品名称
        if(!StrUtil.isBlank(vo.getAgentProduct())){
            // agentProduct is parsed as a JSON list of category ids, resolved in one service call,
            // and the names are joined with commas.
            List<String> ids = JsonUtil.getJsonToList(vo.getAgentProduct(),String.class);
            List<CrmProductCategoryEntity> categoryList = crmProductCategoryService.getInfoByIdList(ids);
            vo.setAgentProductName(categoryList.stream().map(CrmProductCategoryEntity::getName).collect(Collectors.joining(",")));
        }
        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id 主键
     * @param upData 实体对象
     * @return ignore
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        OaAgentUpgradeUpForm oaAgentUpForm = JsonUtil.getJsonToBean(upData, OaAgentUpgradeUpForm.class);
        // Product cleanup happens before the existence check, so it runs even when the id is
        // unknown.
        if (StringUtils.isNotEmpty(oaAgentUpForm.getAgentProduct())){
            oaAgentUpForm.setAgentProduct(oaAgentUpForm.getAgentProduct().replaceAll("\"","").replaceAll("]","").replace("[",""));
        }
        final String flowEngineId = oaAgentUpForm.getFlowId();
        userProvider.get();
        OaAgentUpgradeEntity entity = oaAgentUpgradeService.getInfo(id);
        // With no stored record, nothing is written and the method falls through to the failure
        // result.
        if (entity != null) {
            // Built fresh from the form, not merged onto the loaded entity; the path id is the key
            // used for the update.
            OaAgentUpgradeEntity subentity = JsonUtil.getJsonToBean(oaAgentUpForm, OaAgentUpgradeEntity.class);
            subentity.setEnabledMark(oaAgentUpForm.getStatus());
            oaAgentUpgradeService.update(id, subentity);
           // Uses the path id as the business key, keeping the flow task tied to this record
           // within the same transaction as the update.
           FlowUtil.saveOrSubmit(oaAgentUpForm.getTaskId(), flowEngineId, oaAgentUpForm.getTemplateId(),id, oaAgentUpForm, oaAgentUpForm.getStatus(), oaAgentUpForm.getName());
            //0暂时保存1提交保存
            if (oaAgentUpForm.getStatus() == 0)
            {
                return ActionResult.success(OaReminderEnum.TS.getType());
            }
            return ActionResult.success(OaReminderEnum.SUCCEED.getType());
        }
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 删除
     *
     * @param id 主键
     * @return ignore
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id){
        OaAgentUpgradeEntity entity = oaAgentUpgradeService.getInfo(id);
        if (entity != null) {
            // Only records with a submitted flow task need that task removed first.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if(taskEntity != null) {
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    log.error("删除流程任务失败", e);
                    // Returns before the record delete, so a failed task removal leaves the record
                    // in place; unlike OaAgentPreController, the exception message is passed back
                    // to the client.
                    return ActionResult.fail(e.getMessage());
                }
            }

            oaAgentUpgradeService.delete(entity);
        }
        // An unknown id still reports success, so repeated deletes look the same to the caller.
        return ActionResult.success("删除成功");
    }

}
