/*
 * Serves REST endpoints that list, create, read, update and delete records in a
 * prospective-partner library whose entries go through a workflow. Create and update first reject
 * a name already present for the caller's organization in either the partner library or this
 * library. They then normalize the product field, persist the entity and pass the same form to
 * FlowUtil.saveOrSubmit under the record id, so the record and its flow task share one key. List
 * and delete look up the submitted flow task by that id, and delete removes the task before the
 * record.
 */
package com.zenrelix.oa.controller;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.pinyin.PinyinUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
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
import com.zenrelix.oa.entity.OaAgentPreEntity;
import com.zenrelix.oa.model.oaagent.OaAgentInfoVO;
import com.zenrelix.oa.model.oaagent.OaAgentListVO;
import com.zenrelix.oa.model.oaagentpre.OaAgentPreCrForm;
import com.zenrelix.oa.model.oaagentpre.OaAgentPrePagination;
import com.zenrelix.oa.model.oaagentpre.OaAgentPreUpForm;
import com.zenrelix.oa.service.OaAgentPreService;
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
@Api(tags = "准普通合作商库", value = "OaAgentPre")
@RequestMapping("/api/oa/OaAgentPre")
public class OaAgentPreController {

    /**
     * Used only to record a failed flow-task removal in delete.
     */
    private static final Logger log = LoggerFactory.getLogger(OaAgentPreController.class);

    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaAgentPreService oaAgentPreService;
    @Autowired
    private RkAgentService rkAgentService;
    @Autowired
    private CrmProductCategoryService crmProductCategoryService;

    /**
     * 列表
     *
     * @param oaAgentPrePagination 分页模型
     * @return ignore
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaAgentPrePagination oaAgentPrePagination) throws IOException {
        // Dictionary codes are replaced with display names on the entities themselves before
        // conversion, so the VOs carry names rather than codes; filePath is likewise replaced with
        // the file names taken from its stored JSON.
        List<OaAgentPreEntity> list = oaAgentPreService.getList(oaAgentPrePagination);
        for (OaAgentPreEntity entity : list) {
            entity.setType(baseDataUtil.getDictName(entity.getType(), "agentType"));
            entity.setEnterpriseScale(baseDataUtil.getDictName(entity.getEnterpriseScale(), "enterpriseSize"));
            entity.setFilePath(baseDataUtil.getFileNameInJson(entity.getFilePath()));
        }
        List<OaAgentListVO> listVO = JsonUtil.getJsonToList(list, OaAgentListVO.class);
        // Each row triggers its own flow-task lookup keyed by the record id; a row with no
        // submitted task gets a null flowState, so the client can tell it apart from a row that is
        // in a flow.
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
        // The pagination block is copied from the request object after getList has run, so the
        // client receives whatever paging fields that object holds at this point.
        PaginationVO page = JsonUtil.getJsonToBean(oaAgentPrePagination, PaginationVO.class);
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
        OaAgentPreCrForm oaAgentCrForm = JsonUtil.getJsonToBean(crData, OaAgentPreCrForm.class);
        UserInfo userInfo = userProvider.get();
        final String flowEngineId = oaAgentCrForm.getFlowId();
        // mainId is generated before anything is saved because the same value becomes the entity's
        // primary key and the business key handed to the workflow.
        String mainId = RandomUtil.uuId();
        //1.校验企业是否已存在于合作伙伴库，传公司id和公司名称
        if (rkAgentService.checkExistNameAndCompanyId(oaAgentCrForm.getName(),userInfo.getOrganizeId())){
            return ActionResult.fail("企业在合作伙伴库中已存在，请确认");
        }
        //2.准普通合作商校验是否已经存在传公司id和公司名称
        if (oaAgentPreService.checkExistNameAndCompanyId(oaAgentCrForm.getName(),userInfo.getOrganizeId())){
            return ActionResult.fail("在准普通合作商库中已存在，请确认");
        }
        if (StringUtils.isNotEmpty(oaAgentCrForm.getAgentProduct())){
            // Strips double quotes and square brackets, so array text such as ["a","b"] is stored
            // as a,b.
            oaAgentCrForm.setAgentProduct(oaAgentCrForm.getAgentProduct().replaceAll("\"","").replaceAll("]","").replace("[",""));
        }
         //获取企业名称拼音字头
        if (ObjectUtil.isNotEmpty(oaAgentCrForm.getName())) {
            // Joins the first letter of each character's pinyin with no separator and uppercases
            // the result; for example, a two-character name whose syllables start with z and r
            // yields ZR.
            oaAgentCrForm.setPinyin(PinyinUtil.getFirstLetter(oaAgentCrForm.getName(), "").toUpperCase());
        }
        OaAgentPreEntity entity = JsonUtil.getJsonToBean(oaAgentCrForm, OaAgentPreEntity.class);
        // enabledMark copies the form status, so a draft (0) and a submitted record (1) can be
        // told apart on the entity itself.
        entity.setEnabledMark(oaAgentCrForm.getStatus());
        entity.setId(mainId);
        oaAgentPreService.save(entity);
        // Runs after save inside the same @DSTransactional method, so an exception thrown here
        // rolls back the insert as well.
        FlowUtil.saveOrSubmit(oaAgentCrForm.getTaskId(), flowEngineId,oaAgentCrForm.getTemplateId(),mainId, oaAgentCrForm, oaAgentCrForm.getStatus(), oaAgentCrForm.getName());
        //0暂时保存1提交保存
        if (oaAgentCrForm.getStatus() == 0)
        {
            return ActionResult.success(OaReminderEnum.TS.getType());
        }
        // Only the returned message depends on the status; the record and the flow call were
        // written either way, and any status other than 0 gets the success message.
        return ActionResult.success(OaReminderEnum.SUCCEED.getType());
    }

    /**
     * 信息
     *
     * @param id 主键
     * @return ignore
     */
    @GetMapping("/{id}")
    public ActionResult<OaAgentInfoVO> info(@PathVariable("id") String id){
        OaAgentPreEntity entity = oaAgentPreService.getInfoHandleRegionDate(id);
        // A missing id produces a failure result instead of an exception.
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaAgentInfoVO vo = JsonUtil.getJsonToBean(entity, OaAgentInfoVO.class);

        //代理产品名称
        if(!StrUtil.isBlank(vo.getAgentProduct())){
            // agentProduct is read as a JSON list of category ids; their names are fetched in one
            // call and joined with commas in the order the service returns them.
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
        OaAgentPreUpForm oaAgentUpForm = JsonUtil.getJsonToBean(upData, OaAgentPreUpForm.class);
        if (StringUtils.isNotEmpty(oaAgentUpForm.getAgentProduct())){
            // The same quote and bracket stripping as in create runs before the record is looked
            // up, so it applies even when the id turns out not to exist.
            oaAgentUpForm.setAgentProduct(oaAgentUpForm.getAgentProduct().replaceAll("\"","").replaceAll("]","").replace("[",""));
        }
        final String flowEngineId = oaAgentUpForm.getFlowId();
        UserInfo userInfo = userProvider.get();
        OaAgentPreEntity entity = oaAgentPreService.getInfo(id);
        // A missing record skips every check and write and ends in the failure at the bottom.
        if (entity != null) {
            //校验准普通合作商是否已存在于合作伙伴，传id，为更新做判断
            if (rkAgentService.checkExistNameAndCompanyId(oaAgentUpForm.getName(),userInfo.getOrganizeId(),id)){
                return ActionResult.fail("已存在，请联系渠道小组");
            }
            //校验准普通合作商是否已存在
            if (oaAgentPreService.checkExistNameAndCompanyId(oaAgentUpForm.getName(),userInfo.getOrganizeId(),id)){
                return ActionResult.fail("在准普通合作商库中已存在，请确认");
            }
            // The entity is built fresh from the form rather than merged onto the loaded one; the
            // path id, not anything in the form, is the key passed to update.
            OaAgentPreEntity subentity = JsonUtil.getJsonToBean(oaAgentUpForm, OaAgentPreEntity.class);
            subentity.setEnabledMark(oaAgentUpForm.getStatus());
            oaAgentPreService.update(id, subentity);
           // Called after the update in the same transaction, with the path id as business key so
           // the task stays attached to this record.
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
        OaAgentPreEntity entity = oaAgentPreService.getInfo(id);
        if (entity != null) {
            // Only a record that has a submitted flow task needs its task removed; a record
            // without one goes straight to the record delete.
            FlowTaskEntity taskEntity = FlowUtil.getFlowTaskSubmited(id, FlowTaskEntity::getId, FlowTaskEntity::getStatus);
            if(taskEntity != null) {
                try {
                    // The flow task is removed first; if that fails the method returns before
                    // touching the record, so the record is not deleted while its task remains.
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    log.error("删除流程任务失败", e);
                    return ActionResult.fail("删除失败");
                }
            }
            oaAgentPreService.delete(entity);
        }
        // An id that matches nothing still reports success, so repeating a delete gives the caller
        // the same answer.
        return ActionResult.success("删除成功");
    }

}
