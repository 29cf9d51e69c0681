/*
 * Serves REST endpoints for administrative sign applications ("行政签呈") and the letter rows stored
 * under each one. Create and update convert the JSON body into a form and flatten the
 * sending-range strings. For type "lczd" they also work out department heads from organize
 * records. They then save the main entity, replace its letter rows (linked by parentId) and pass
 * the form to FlowUtil.saveOrSubmit under one fixed flow engine id. The list and info endpoints
 * turn stored ids into display names through BaseDataUtil and attach letters and flow status;
 * delete removes the flow task before the records, and getMaxLetter proposes the next letter
 * number for the current year.
 */
package com.zenrelix.oa.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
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
import com.zenrelix.oa.entity.OaCdSignLetterEntity;
import com.zenrelix.oa.entity.OacdsigapplicationEntity;
import com.zenrelix.oa.model.oacdsigapplication.OaCdSignLetterModel;
import com.zenrelix.oa.model.oacdsigapplication.OacdsigapplicationCrForm;
import com.zenrelix.oa.model.oacdsigapplication.OacdsigapplicationInfoVO;
import com.zenrelix.oa.model.oacdsigapplication.OacdsigapplicationListVO;
import com.zenrelix.oa.model.oacdsigapplication.OacdsigapplicationPagination;
import com.zenrelix.oa.model.oacdsigapplication.OacdsigapplicationUpForm;
import com.zenrelix.oa.service.OaCdSignApplicationService;
import com.zenrelix.oa.service.OaCdSignLetterService;
import com.zenrelix.system.base.entity.DictionaryDataEntity;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.base.service.DictionaryDataService;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.entity.FlowTaskEntity;
import com.zenrelix.workflow.engine.util.FlowUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

@Api(tags = "行政签呈", value = "example")
@RestController
@RequestMapping("/api/cd/Oacdsigapplication")
public class OacdsigapplicationController {

    private static final Logger log = LoggerFactory.getLogger(OacdsigapplicationController.class);

    @Autowired
    private BaseDataUtil baseDataUtil;

    @Autowired
    private UserProvider userProvider;

    /**
     * Saves and reads the main application rows; letter rows go through the letter service below
     * and point back to their application through parentId.
     */
    @Autowired
    private OaCdSignApplicationService oaCdSignApplicationService;
    @Autowired
    private OaCdSignLetterService oaCdSignLetterService;

    @Autowired
    private DictionaryDataService dictionaryDataService;

    @Autowired
    private OrganizeService organizeService;

    /**
     * 列表
     *
     * @param oacdsigapplicationPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OacdsigapplicationPagination oacdsigapplicationPagination) throws IOException {
        // The service filters and pages from this same pagination object, which is later converted
        // into the response's PaginationVO, so whatever it holds after this call is what the
        // client receives.
        List<OacdsigapplicationEntity> list = oaCdSignApplicationService.getList(oacdsigapplicationPagination);
        for (OacdsigapplicationEntity entity : list) {
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
            entity.setLastModifyUserId(baseDataUtil.userSelectValue(entity.getLastModifyUserId()));
            entity.setCreatorDept(baseDataUtil.comSelectValue(entity.getCreatorDept(), "last"));
            // Replaces the stored switch value with the label "开" or "关".
            entity.setIsCeo(baseDataUtil.switchSelectValue(entity.getIsCeo(), "开", "关"));
            entity.setOaUploads(baseDataUtil.getFileNameInJson(entity.getOaUploads()));
        }
        List<OacdsigapplicationListVO> listVO = JsonUtil.getJsonToList(list, OacdsigapplicationListVO.class);
        for (OacdsigapplicationListVO vo : listVO) {
            vo.setCreatorUserName(vo.getCreatorUserId());
            // Type names in the list come from the dictionary coded "SignApplication2", while info
            // looks them up in a different dictionary, given by id.
            vo.setOaTypeName(baseDataUtil.getDictName(vo.getOaType(),"SignApplication2"));
            //行政工作联系单
           List<OaCdSignLetterEntity>  letterList = oaCdSignApplicationService.GetOaCdSignLetterList(vo.getId());
           vo.setOaCdSignLetterList( JsonUtil.getJsonToList(letterList, OaCdSignLetterModel.class));
            // Only the status column of the submitted flow task is read; with no submitted task
            // the row's flowState stays null.
            FlowTaskEntity flowTaskEntity = FlowUtil.getFlowTaskSubmited(vo.getId(),FlowTaskEntity::getStatus);
            if(flowTaskEntity!=null){
                vo.setFlowState(flowTaskEntity.getStatus());
            }else{
                vo.setFlowState(null);
            }
        }


        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oacdsigapplicationPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 创建
     *
     * @param crData
     * @return
     * @throws DataException
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid Map<String, Object> crData) throws DataException, WorkFlowException {
        OacdsigapplicationCrForm oacdsigapplicationCrForm = JsonUtil.getJsonToBean(crData, OacdsigapplicationCrForm.class);
        // The same engine id appears in update; both must name the same flow so a saved draft and
        // its later update go to one process.
        String flowEngineId = "501393514001597445";
        // One generated id serves as the entity's primary key, as the parentId of every letter,
        // and as the business key passed to the flow engine.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        oacdsigapplicationCrForm.setCreatorTime(DateUtil.getNow());
        oacdsigapplicationCrForm.setCreatorUserId(userInfo.getUserId());
        // For non-"lczd" types the creator department is the user's department, or the organize id
        // when the department is empty; for "lczd" the department the client sent is kept and used
        // below to find the head.
        if(!oacdsigapplicationCrForm.getOaType().equals("lczd")){
            oacdsigapplicationCrForm.setCreatorDept(StringUtils.isEmpty(userInfo.getDepartmentId())?userInfo.getOrganizeId():userInfo.getDepartmentId());
        }
        oacdsigapplicationCrForm.setFormId(baseDataUtil.getBillNumber("OaCdSignApplication",false));

        // Defaults to single-department; only the "lczd" branch with a non-empty
        // multipleDepartment list switches it to "1".
        oacdsigapplicationCrForm.setWhetherMultiple("0");
        if(oacdsigapplicationCrForm.getOaType().equals("lczd")){
            // The manager of the creator department becomes departmentHead; if the organize record
            // is missing, the field keeps whatever the client sent.
            OrganizeEntity info = organizeService.getInfo(oacdsigapplicationCrForm.getCreatorDept());
            if (ObjectUtil.isNotEmpty(info)) {
                oacdsigapplicationCrForm.setDepartmentHead(info.getManagerId());
            }
            //多部门
            if(ObjectUtil.isNotEmpty(oacdsigapplicationCrForm.getMultipleDepartment())){
                List<String> multiDepartmentHead = new ArrayList<>();
                // Departments that don't resolve, or have no manager id, are skipped rather than
                // failing the request.
                for (String departmentId : oacdsigapplicationCrForm.getMultipleDepartment()) {
                    OrganizeEntity organizeServiceInfo = organizeService.getInfo(departmentId);
                    if(ObjectUtil.isNotEmpty(organizeServiceInfo)){
                        if(StringUtils.isNotEmpty(organizeServiceInfo.getManagerId())){
                            multiDepartmentHead.add(organizeServiceInfo.getManagerId());
                        }
                    }
                }
                // List.remove(Object) drops only the first match, so managers [u1, u1] with head
                // u1 leave ["u1"], and managers [u1, u2] leave ["u2"].
                multiDepartmentHead.remove(oacdsigapplicationCrForm.getDepartmentHead());
                // Stored as a JSON array string; update writes "[]" when there is no list.
                oacdsigapplicationCrForm.setMultipleDepartmentHead(JsonUtil.getObjectToString(multiDepartmentHead));
                oacdsigapplicationCrForm.setWhetherMultiple("1");
            }
        }


        // Flattens a JSON-style array string into a comma list: ["d1","d2"] becomes d1,d2. A value
        // that is already d1,d2 is left unchanged, and any spaces after the commas are kept.
        if (StringUtils.isNotEmpty(oacdsigapplicationCrForm.getSendingRangeDept())) {
            List<String> departmentList = Arrays.asList(oacdsigapplicationCrForm.getSendingRangeDept().replace("\"","").replace("[", "").replace("]", "").split(","));
            if (CollectionUtil.isNotEmpty(departmentList)) {
                oacdsigapplicationCrForm.setSendingRangeDept(String.join(",", departmentList));
            }
        }
        if (StringUtils.isNotEmpty(oacdsigapplicationCrForm.getSendingRangeUser())) {
            List<String> userList = Arrays.asList(oacdsigapplicationCrForm.getSendingRangeUser().replace("\"","").replace("[", "").replace("]", "").split(","));
            if (CollectionUtil.isNotEmpty(userList)) {
                oacdsigapplicationCrForm.setSendingRangeUser(String.join(",", userList));
            }
        }
        // Built after all form fixes so the saved row matches what the flow receives; id and
        // companyId are set here because the form has neither.
        OacdsigapplicationEntity entity = JsonUtil.getJsonToBean(oacdsigapplicationCrForm, OacdsigapplicationEntity.class);
        entity.setId(mainId);
        entity.setCompanyId(userInfo.getOrganizeId());
        oaCdSignApplicationService.save(entity);
        // Keeps the form's departmentHead identical to the saved row before the form becomes the
        // flow's data.
        oacdsigapplicationCrForm.setDepartmentHead(entity.getDepartmentHead());
        // Each submitted letter gets a fresh id and is tied to the new application.
        List<OaCdSignLetterEntity> OaCdSignLetterList = JsonUtil.getJsonToList(oacdsigapplicationCrForm.getOaCdSignLetterList(), OaCdSignLetterEntity.class);
        for (OaCdSignLetterEntity entitys : OaCdSignLetterList) {
            entitys.setId(RandomUtil.uuId());
            entitys.setParentId(entity.getId());
            oaCdSignLetterService.save(entitys);
        }
        // Runs after every save so the flow is started on persisted records; a WorkFlowException
        // thrown here propagates out of the @DSTransactional method.
        FlowUtil.saveOrSubmit(oacdsigapplicationCrForm.getTaskId(),flowEngineId,oacdsigapplicationCrForm.getTemplateId(),
                mainId,oacdsigapplicationCrForm,
                oacdsigapplicationCrForm.getStatus(),oacdsigapplicationCrForm.getApplicationTitle());
        return ActionResult.success("保存成功");
    }

    /**
     * 信息
     *
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OacdsigapplicationInfoVO> info(@PathVariable("id") String id) {

        System.out.println("===========================================>");
        // A missing id yields a failure result instead of an exception.
        OacdsigapplicationEntity entity = oaCdSignApplicationService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OacdsigapplicationInfoVO vo = JsonUtil.getJsonToBean(entity, OacdsigapplicationInfoVO.class);
        if (vo.getCreatorTime() != null) {
            vo.setCreatorTime(vo.getCreatorTime());
        }
        // creatorUserId is replaced by a name, while departmentHead stays an id with its name in
        // departmentHeadName, so the client gets both for the head.
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        vo.setDepartmentHead(entity.getDepartmentHead());
        vo.setDepartmentHeadName(baseDataUtil.userSelectValue(vo.getDepartmentHead()));
        vo.setLastModifyUserId(baseDataUtil.userSelectValue(vo.getLastModifyUserId()));
        if (vo.getLastModifyTime() != null) {
            vo.setLastModifyTime(vo.getLastModifyTime());
        }
        vo.setCreatorDept(baseDataUtil.comSelectValue(vo.getCreatorDept(), "last"));
        vo.setOaTypeName(baseDataUtil.getDictName(vo.getOaType(), "513972314862257413"));

        vo.setSendingRangeTypeName(baseDataUtil.getDictName(vo.getSendingRangeType(), "sendingRangeType"));
        // The plural resolvers take the comma-joined strings written by create and update.
        if (StringUtils.isNotEmpty(vo.getSendingRangeUser())) {
            vo.setSendingRangeUserName(baseDataUtil.userSelectValues(vo.getSendingRangeUser()));
        }
        if (StringUtils.isNotEmpty(vo.getSendingRangeDept())) {
            vo.setSendingRangeDeptName(baseDataUtil.comSelectValues(vo.getSendingRangeDept()));
        }

        // Letters are read by the application id, matching the parentId set on save.
        List<OaCdSignLetterEntity> OaCdSignLetterList = oaCdSignApplicationService.GetOaCdSignLetterList(id);
        for (OaCdSignLetterEntity entity1 : OaCdSignLetterList) {
        }
        vo.setOaCdSignLetterList(JsonUtil.getJsonToList(OaCdSignLetterList, OaCdSignLetterModel.class));

        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id
     * @param upData
     * @return
     * @throws DataException
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid Map<String, Object> upData) throws DataException, WorkFlowException {
        OacdsigapplicationUpForm oacdsigapplicationUpForm = JsonUtil.getJsonToBean(upData, OacdsigapplicationUpForm.class);
        String flowEngineId = "501393514001597445";
        UserInfo userInfo = userProvider.get();
        // Update needs an existing row; its stored values are the source for fields the client may
        // not change.
        OacdsigapplicationEntity entity = oaCdSignApplicationService.getInfo(id);
        if (entity != null) {
            oacdsigapplicationUpForm.setLastModifyUserId(userInfo.getUserId());
            oacdsigapplicationUpForm.setLastModifyTime(DateUtil.getNow());
            oacdsigapplicationUpForm.setCreatorDept(entity.getCreatorDept());
            oacdsigapplicationUpForm.setDepartmentHead(entity.getDepartmentHead());
            if (StringUtils.isNotEmpty(oacdsigapplicationUpForm.getSendingRangeDept())) {
                List<String> departmentList = Arrays.asList(oacdsigapplicationUpForm.getSendingRangeDept().replace("\"","").replace("[", "").replace("]", "").split(","));
                if (CollectionUtil.isNotEmpty(departmentList)) {
                    oacdsigapplicationUpForm.setSendingRangeDept(String.join(",", departmentList));
                }
            }
            if (StringUtils.isNotEmpty(oacdsigapplicationUpForm.getSendingRangeUser())) {
                List<String> userList = Arrays.asList(oacdsigapplicationUpForm.getSendingRangeUser().replace("\"","").replace("[", "").replace("]", "").split(","));
                if (CollectionUtil.isNotEmpty(userList)) {
                    oacdsigapplicationUpForm.setSendingRangeUser(String.join(",", userList));
                }
            }
            OacdsigapplicationEntity subentity = JsonUtil.getJsonToBean(oacdsigapplicationUpForm, OacdsigapplicationEntity.class);
            subentity.setCreatorTime(entity.getCreatorTime());
            subentity.setCreatorUserId(entity.getCreatorUserId());

            // Multi-department fields are reset first, so a list from a previous save is cleared
            // unless the request sends multipleDepartment again.
            subentity.setWhetherMultiple("0");
            subentity.setMultipleDepartmentHead("[]");
            // companyId is rewritten from the organize of the user doing the update.
            subentity.setCompanyId(userInfo.getOrganizeId());
            oacdsigapplicationUpForm.setWhetherMultiple("0");
            // Branches on the stored oaType, not the submitted one.
            if(entity.getOaType().equals("lczd")){
                if(ObjectUtil.isNotEmpty(oacdsigapplicationUpForm.getMultipleDepartment())){
                    List<String> multiDepartmentHead = new ArrayList<>();
                    for (String departmentId : oacdsigapplicationUpForm.getMultipleDepartment()) {
                        OrganizeEntity organizeServiceInfo = organizeService.getInfo(departmentId);
                        if(ObjectUtil.isNotEmpty(organizeServiceInfo)){
                            if(StringUtils.isNotEmpty(organizeServiceInfo.getManagerId())){
                                multiDepartmentHead.add(organizeServiceInfo.getManagerId());
                            }
                        }
                    }
                    // The stored head is removed (first occurrence only), the same rule as in
                    // create.
                    multiDepartmentHead.remove(entity.getDepartmentHead());
                    subentity.setMultipleDepartmentHead(JsonUtil.getObjectToString(multiDepartmentHead));
                    // The form is set alongside the entity because the form, not the entity, is
                    // the data handed to the flow.
                    oacdsigapplicationUpForm.setMultipleDepartmentHead(JsonUtil.getObjectToString(multiDepartmentHead));
                    subentity.setWhetherMultiple("1");
                    oacdsigapplicationUpForm.setWhetherMultiple("1");
                }
                subentity.setDepartmentHead(entity.getDepartmentHead());
            }

            // Writes the rebuilt entity over the row with this id.
            oaCdSignApplicationService.update(id, subentity);
            // Letters are replaced wholesale: every row with this parentId is deleted and the
            // submitted ones are inserted with new ids, so letter ids change on each update.
            QueryWrapper<OaCdSignLetterEntity> OaCdSignLetterqueryWrapper = new QueryWrapper<>();
            OaCdSignLetterqueryWrapper.lambda().eq(OaCdSignLetterEntity::getParentId, entity.getId());
            oaCdSignLetterService.remove(OaCdSignLetterqueryWrapper);
            List<OaCdSignLetterEntity> OaCdSignLetterList = JsonUtil.getJsonToList(oacdsigapplicationUpForm.getOaCdSignLetterList(), OaCdSignLetterEntity.class);
            for (OaCdSignLetterEntity entitys : OaCdSignLetterList) {
                entitys.setId(RandomUtil.uuId());
                entitys.setParentId(entity.getId());
                oaCdSignLetterService.save(entitys);
            }
            // The path id is the flow's business key, matching the mainId used at creation.
            FlowUtil.saveOrSubmit(oacdsigapplicationUpForm.getTaskId(),flowEngineId,oacdsigapplicationUpForm.getTemplateId(),
                    id, oacdsigapplicationUpForm,
                    oacdsigapplicationUpForm.getStatus(),oacdsigapplicationUpForm.getApplicationTitle());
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
        OacdsigapplicationEntity entity = oaCdSignApplicationService.getInfo(id);
        if (entity != null) {
            FlowTaskEntity taskEntity= null;
            // Reads id and status of the submitted flow task; with none, only the records are
            // deleted.
            taskEntity = FlowUtil.getFlowTaskSubmited(id,FlowTaskEntity::getId,FlowTaskEntity::getStatus);
            if(taskEntity!=null){
                try {
                    // The flow task is removed first; if that throws, the failure message is
                    // returned and the application and its letters stay in place.
                    FlowUtil.delete(id);
                } catch (WorkFlowException e) {
                    e.printStackTrace();
                    return ActionResult.fail(e.getMessage());
                }
            }
            // The application row and then its letters (by parentId) are removed.
            oaCdSignApplicationService.delete(entity);
            QueryWrapper<OaCdSignLetterEntity> queryWrapperOaCdSignLetter = new QueryWrapper<>();
            queryWrapperOaCdSignLetter.lambda().eq(OaCdSignLetterEntity::getParentId, entity.getId());
            oaCdSignLetterService.remove(queryWrapperOaCdSignLetter);
        }
        // Success is also returned when the id matches nothing, so repeated deletes give the same
        // answer.
        return ActionResult.success("删除成功");
    }


    /**
     * 获取单号
     * @param officeType
     * @return
     */
    @GetMapping("/getMaxLetter/{officeType}")
    public ActionResult getMaxLetter(@PathVariable("officeType")String officeType){
        // The result has two keys, maxLetter (the proposed number) and maxSize.
        Map temp = new HashMap();
        Integer year = Calendar.getInstance().get(Calendar.YEAR);
        // Type "999" uses a fixed company letter prefix and the letter table; every other type
        // builds its prefix from a dictionary word and reads the application table.
        if(officeType==null||officeType.equals("999")){
            String maxLetter = "示例公司函〔" + year + "〕";
            // The first row returned is treated as the latest letter, so the order set by
            // getAllList decides the result.
            List<OaCdSignLetterEntity> list = oaCdSignLetterService.getAllList(maxLetter);
            String maxSize = list.size()+"";
            if (list.size() > 0) {
                OaCdSignLetterEntity maxOne = list.get(0);
                if (maxOne != null && StringUtils.isNotEmpty(maxOne.getLetterNumber())) {
                    // Strips the prefix and "号" to get the last number: "…〔Y〕07号" gives "07",
                    // which becomes maxSize, and the next number is 08号.
                    maxSize = maxOne.getLetterNumber().replaceAll(maxLetter, "").replace("号", "");
                    // %02d pads to two digits (1 → "01"); past 99 the number simply grows to three
                    // digits.
                    maxLetter = maxLetter + String.format("%02d", Integer.parseInt(maxSize) + 1) + "号";
                }else{
                    maxLetter = maxLetter +"01号";
                }
            }else{
                maxLetter = maxLetter +"01号";
            }
            temp.put("maxLetter",maxLetter);
            temp.put("maxSize",maxSize);
            return ActionResult.success(temp);
        }
        // When the dictionary has no word for this type, the prefix is only the bracketed year.
        String maxLetter = getLetterWord(officeType)+"〔"+year+"〕";
        List<OacdsigapplicationEntity> list = oaCdSignApplicationService.getAllList(maxLetter);
        if(list.size()>0){
            // Pattern.quote makes the prefix literal; the group captures the digits before "号".
            // Rows whose field doesn't match are ignored, so rows ending 03号 and 12号 give 13号.
            Pattern letterNumber = Pattern.compile(Pattern.quote(maxLetter) + "(\\d+)号");
            int maxNumber = list.stream().map(one -> letterNumber.matcher(one.getOfficialDocumentIssuance()))
                    .filter(Matcher::find).mapToInt(matcher -> Integer.parseInt(matcher.group(1))).max().orElse(0);
            maxLetter=maxLetter+String.format("%02d",maxNumber+1)+"号";
        }else{
            maxLetter = maxLetter +"01号";
        }
        temp.put("maxLetter",maxLetter);
        // In this branch maxSize is always 1, unlike the "999" branch where it carries the
        // previous number or the row count.
        temp.put("maxSize",1);
        return ActionResult.success(temp);
    }
    /**
     * Looks up the keyword in the dictionary with this fixed id and returns its full name, or an
     * empty string when there is no entry.
     */
    private String getLetterWord(String keyWord){
        String res = "";
        DictionaryDataEntity swapInfo = dictionaryDataService.getSwapInfo(keyWord, "507575181611373061");
        if(!ObjectUtil.isEmpty(swapInfo)){
            res = swapInfo.getFullName();
        }
        return res;
    }


    /**
     * 列表
     *
     * @param oacdsigapplicationPagination
     * @return
     */
    @PostMapping("/letterList")
    public ActionResult LetterList(@RequestBody OacdsigapplicationPagination oacdsigapplicationPagination) throws IOException {
        // Overrides the client's enableMark and oaType with "2" and "8"; the name resolution
        // matches list, but no letters or flow state are added.
        oacdsigapplicationPagination.setEnableMark("2");
        oacdsigapplicationPagination.setOaType("8");
        List<OacdsigapplicationEntity> list = oaCdSignApplicationService.getList(oacdsigapplicationPagination);
        for (OacdsigapplicationEntity entity : list) {
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
            entity.setLastModifyUserId(baseDataUtil.userSelectValue(entity.getLastModifyUserId()));
            entity.setCreatorDept(baseDataUtil.comSelectValue(entity.getCreatorDept(), "last"));
            entity.setIsCeo(baseDataUtil.switchSelectValue(entity.getIsCeo(), "开", "关"));
            entity.setOaUploads(baseDataUtil.getFileNameInJson(entity.getOaUploads()));
        }
        List<OacdsigapplicationListVO> listVO = JsonUtil.getJsonToList(list, OacdsigapplicationListVO.class);
        for (OacdsigapplicationListVO vo : listVO) {
        }


        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oacdsigapplicationPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }
}
