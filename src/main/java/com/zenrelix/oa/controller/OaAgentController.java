/*
 * Serves REST endpoints for agents: a paged list with dictionary labels and workflow state, lookup
 * with product category names, creation, update and deletion. Create and update take a raw map and
 * convert it to a form, defaulting the company to the current user's organization. They reject a
 * name already used in that company, then save the agent and pass it to FlowUtil.saveOrSubmit
 * under the agent's id. The agent's enabledMark is set from the form's status, the same value
 * handed to the workflow call.
 */
package com.zenrelix.oa.controller;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.pinyin.PinyinUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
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
import com.zenrelix.contract.service.RkAgentService;
import com.zenrelix.crm.entity.CrmProductCategoryEntity;
import com.zenrelix.crm.service.CrmProductCategoryService;
import com.zenrelix.oa.annotation.OaReminderEnum;
import com.zenrelix.oa.entity.OaAgentEntity;
import com.zenrelix.oa.model.oaagent.OaAgentCrForm;
import com.zenrelix.oa.model.oaagent.OaAgentInfoVO;
import com.zenrelix.oa.model.oaagent.OaAgentListVO;
import com.zenrelix.oa.model.oaagent.OaAgentPagination;
import com.zenrelix.oa.model.oaagent.OaAgentUpForm;
import com.zenrelix.oa.service.OaAgentService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.io.Serializable;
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

/**
 * 代理商
 *
 */
@RestController
@Api(tags = "代理商", value = "OaAgent")
@RequestMapping("/api/oa/OaAgent")
public class OaAgentController {

    private static final Logger log = LoggerFactory.getLogger(OaAgentController.class);

    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaAgentService oaAgentService;
    @Autowired
    private RkAgentService rkAgentService;
    @Autowired
    private CrmProductCategoryService crmProductCategoryService;

    /**
     * 列表
     *
     * @param oaAgentPagination 代理商列表分页模型
     * @return
     * @throws IOException
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaAgentPagination oaAgentPagination) throws IOException {
        // Type and enterprise scale codes are replaced in place by their labels from the agentType
        // and enterpriseSize dictionaries, and the file path JSON is reduced to file names, all
        // before conversion to view objects.
        List<OaAgentEntity> list = oaAgentService.getList(oaAgentPagination);
        for (OaAgentEntity entity:list){
            entity.setType(baseDataUtil.getDictName(entity.getType(),"agentType"));
            entity.setEnterpriseScale(baseDataUtil.getDictName(entity.getEnterpriseScale(),"enterpriseSize"));
            entity.setFilePath(baseDataUtil.getFileNameInJson(entity.getFilePath()));
        }
        List<OaAgentListVO> listVO = JsonUtil.getJsonToList(list, OaAgentListVO.class);
        for (OaAgentListVO vo : listVO) {
            FlowTaskEntity flowTaskEntity;
            // flowState is the status of the agent's submitted flow task, or null when no such
            // task is found.
            flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(),
                    FlowTaskEntity::getStatus);
            if (flowTaskEntity != null) {
                vo.setFlowState(flowTaskEntity.getStatus());
            } else {
                vo.setFlowState(null);
            }
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Paging data is copied from the request model after getList has run, so any paging values
        // set on it during the query reach the caller.
        PaginationVO page = JsonUtil.getJsonToBean(oaAgentPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    /**
     * 新建
     *
     * @param crData 创建表单
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData)
            throws DataException, WorkFlowException {
        // The raw body map is converted into the create form, and every later step reads from that
        // form.
        OaAgentCrForm oaAgentCrForm = JsonUtil.getJsonToBean(crData, OaAgentCrForm.class);
        UserInfo userInfo = userProvider.get();
        // Default flow engine for agents; unlike the project authorization controller, no flowId
        // from the form replaces it.
        String flowEngineId = "542980384422384901";
        String mainId = RandomUtil.uuId();
        String companyId = oaAgentCrForm.getCompanyId();
        // A blank company id falls back to the current user's organization, and the form is
        // updated so the saved entity carries it.
        if (StrUtil.isBlank(companyId)) {
            companyId = userInfo.getOrganizeId();
            oaAgentCrForm.setCompanyId(companyId);
        }
        // The duplicate check runs before anything is saved, so a rejected name leaves no agent
        // row and no flow task behind.
        if (rkAgentService.checkExistNameAndCompanyId(oaAgentCrForm.getName(), companyId)) {
            return ActionResult.fail("名称不能重复,请联系渠道小组");
        }
        // agentProduct is stored without quotes and square brackets. For example, ["a","b"]
        // becomes [a,b] once the quotes are removed, then [a,b without the closing bracket, and
        // finally a,b.
        if(StringUtils.isNotEmpty(oaAgentCrForm.getAgentProduct())){
            oaAgentCrForm.setAgentProduct(oaAgentCrForm.getAgentProduct().replaceAll("\"", "").replaceAll("]", "").replace("[", ""));
        }
        //名称转拼音首字母
        if (!ObjectUtil.isEmpty(oaAgentCrForm.getName())) {
            // Stores the first letter of each character's pinyin, joined with no separator and
            // uppercased.
            oaAgentCrForm.setPinyin(PinyinUtil.getFirstLetter(oaAgentCrForm.getName(), "").toUpperCase());
        }
        // After conversion, enabledMark is set to the form status, the same value passed to
        // saveOrSubmit below.
        OaAgentEntity entity = JsonUtil.getJsonToBean(oaAgentCrForm, OaAgentEntity.class);
        //设置办理状态--流程状态
        entity.setEnabledMark(oaAgentCrForm.getStatus());
        entity.setId(mainId);
        oaAgentService.save(entity);

        // The generated id is both the agent key and the workflow business key, and the agent name
        // is passed along with the form.
        FlowUtil.saveOrSubmit(oaAgentCrForm.getTaskId(), flowEngineId, oaAgentCrForm.getTemplateId(), mainId, oaAgentCrForm, oaAgentCrForm.getStatus(), oaAgentCrForm.getName());
        // A status of 0 returns the TS reminder text, and any other status returns the SUCCEED
        // text.
        if (oaAgentCrForm.getStatus() == 0) {
            return ActionResult.success(OaReminderEnum.TS.getType());
        }
        return ActionResult.success(OaReminderEnum.SUCCEED.getType());

    }

    /**
     * 信息
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaAgentInfoVO> info(@PathVariable("id") String id) {
        // This read uses getInfoHandleRegionDate rather than getInfo, and a missing agent returns
        // a failure.
        OaAgentEntity entity = oaAgentService.getInfoHandleRegionDate(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaAgentInfoVO vo = JsonUtil.getJsonToBean(entity, OaAgentInfoVO.class);
        // agentProduct is parsed as a JSON list of category ids, and the matching category names
        // are joined with commas into agentProductName.
        if(!StrUtil.isBlank(vo.getAgentProduct())){
            List<String> ids = JsonUtil.getJsonToList(vo.getAgentProduct(), String.class);
            List<CrmProductCategoryEntity> categoryList = crmProductCategoryService.getInfoByIdList(ids);
            vo.setAgentProductName(categoryList.stream().map(CrmProductCategoryEntity::getName).collect(Collectors.joining(",")));
        }
        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id       主键值
     * @param upData 创建表单
     * @return
     * @throws DataException
     * @throws WorkFlowException
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id,
                               @RequestBody @Valid Map<String, Object> upData)
            throws DataException, WorkFlowException {
        // Quotes and brackets are stripped from agentProduct just as on create, before the agent
        // is even looked up.
        OaAgentUpForm oaAgentUpForm = JsonUtil.getJsonToBean(upData, OaAgentUpForm.class);
        if(StringUtils.isNotEmpty(oaAgentUpForm.getAgentProduct())){
            oaAgentUpForm.setAgentProduct(oaAgentUpForm.getAgentProduct().replaceAll("\"", "").replaceAll("]", "").replace("[", ""));
        }
        String flowEngineId = "542980384422384901";
        UserInfo userInfo = userProvider.get();
        // An unknown id skips all writes and returns the failure message at the end.
        OaAgentEntity entity = oaAgentService.getInfo(id);
        if (entity != null) {
            String companyId = oaAgentUpForm.getCompanyId();
            if (StrUtil.isBlank(companyId)) {
                companyId = userInfo.getOrganizeId();
                oaAgentUpForm.setCompanyId(companyId);
            }
            // The duplicate check is also given this agent's id, through the three-argument
            // overload.
            if (rkAgentService.checkExistNameAndCompanyId(oaAgentUpForm.getName(), companyId, id)) {
                return ActionResult.fail("名称不能重复,请联系渠道小组");
            }
            OaAgentEntity subentity = JsonUtil.getJsonToBean(oaAgentUpForm, OaAgentEntity.class);
            //设置办理状态--流程状态
            subentity.setEnabledMark(oaAgentUpForm.getStatus());

            // The path id is the update key and also the workflow business key, so both stay tied
            // to the same agent.
            oaAgentService.update(id, subentity);
            FlowUtil.saveOrSubmit(oaAgentUpForm.getTaskId(), flowEngineId, oaAgentUpForm.getTemplateId(), id, oaAgentUpForm, oaAgentUpForm.getStatus(), oaAgentUpForm.getName());
            if (oaAgentUpForm.getStatus() == 0) {
                return ActionResult.success(OaReminderEnum.TS.getType());
            }
            return ActionResult.success(OaReminderEnum.SUCCEED.getType());

        }
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 删除
     *
     * @param id 主键值
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        // A missing agent still returns success, without touching any flow task.
        OaAgentEntity entity = oaAgentService.getInfo(id);
        if (entity != null) {
            // Only a submitted flow task is removed. A WorkFlowException from removing it is
            // printed and the agent is kept.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id,
                    FlowTaskEntity::getId,
                    FlowTaskEntity::getStatus);
            if (taskEntity != null) {
                try {
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail("删除失败");
                }
            }
            oaAgentService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }


}
