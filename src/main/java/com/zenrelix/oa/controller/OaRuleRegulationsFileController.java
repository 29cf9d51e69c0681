/*
 * Serves the REST endpoints for a register of rules-and-regulations files: paged listing, create,
 * view, detail with version history, edit, versioned edit and delete. Each file record owns a set
 * of company relation rows. Create, update and updateVersion parse the form's companyName as a
 * JSON array and save one relation row per element under the record id. The two update paths
 * delete the existing rows first, so the set is replaced rather than merged. updateVersion also
 * copies the record as it was before the edit into the history table, and detailInfo reads that
 * history back. The read endpoints turn stored ids into display text using the dictionary,
 * organization and user lookups. The write endpoints run under @DSTransactional, so the record,
 * relation and history writes share one dynamic-datasource transaction.
 */
package com.zenrelix.oa.controller;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.dynamic.datasource.annotation.DSTransactional;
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
import com.zenrelix.crm.service.CrmProductService;
import com.zenrelix.oa.entity.OaRuleRegulationsFileEntity;
import com.zenrelix.oa.entity.OaRuleRegulationsFileHistoryEntity;
import com.zenrelix.oa.entity.OaRuleRegulationsFileRelationEntity;
import com.zenrelix.oa.model.oaruleregulations.OaRuleRegulationsFileCrForm;
import com.zenrelix.oa.model.oaruleregulations.OaRuleRegulationsFileHistoryCrForm;
import com.zenrelix.oa.model.oaruleregulations.OaRuleRegulationsFileHistoryInfoVO;
import com.zenrelix.oa.model.oaruleregulations.OaRuleRegulationsFileInfoVO;
import com.zenrelix.oa.model.oaruleregulations.OaRuleRegulationsFileListVO;
import com.zenrelix.oa.model.oaruleregulations.OaRuleRegulationsFilePagination;
import com.zenrelix.oa.model.oaruleregulations.OaRuleRegulationsFileUpForm;
import com.zenrelix.oa.service.OaRuleRegulationsFileHistoryService;
import com.zenrelix.oa.service.OaRuleRegulationsFileRelationService;
import com.zenrelix.oa.service.OaRuleRegulationsFileService;
import com.zenrelix.system.base.entity.DictionaryTypeEntity;
import com.zenrelix.system.base.service.DictionaryDataService;
import com.zenrelix.system.base.service.DictionaryTypeService;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Optional;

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
 * 规章制度
 */
@Api(tags = "规章制度", value = "oa")
@RestController
@RequestMapping("/api/oa/OaRuleRegulationsFile")
public class OaRuleRegulationsFileController {
    private static final Logger log = LoggerFactory.getLogger(OaRuleRegulationsFileController.class);

    /**
     * Used only by the read endpoints, through getDictName, getFileNameInJson and userSelectValue,
     * to replace stored values with display text.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaRuleRegulationsFileService oaRuleRegulationsFileService;
    @Autowired
    private OrganizeService organizeService;
    @Autowired
    private CrmProductService crmProductService;
    @Autowired
    private OaRuleRegulationsFileRelationService oaRuleRegulationsFileRelationService;
    @Autowired
    private OaRuleRegulationsFileHistoryService oaRuleRegulationsFileHistoryService;
    @Autowired
    private DictionaryDataService dictionaryDataService;
    @Autowired
    private DictionaryTypeService dictionaryTypeService;

    /**
     * 列表
     */

    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaRuleRegulationsFilePagination OaRuleRegulationsFilePagination) throws IOException {
        // The same pagination object is later copied into the response, so any paging values the
        // service sets on it reach the client.
        List<OaRuleRegulationsFileEntity> list = oaRuleRegulationsFileService.getList(OaRuleRegulationsFilePagination);

        UserInfo userInfo = userProvider.get();

        // The entities are copied field by field into list VOs through a JSON round trip, so the
        // display rewrites below never touch the loaded entities.
        List<OaRuleRegulationsFileListVO> listVO = JsonUtil.getJsonToList(list, OaRuleRegulationsFileListVO.class);
        // The organization list is loaded once, before the loop, so the company ids of every row
        // are matched in memory. detailInfo instead calls getInfo once per id.
        List<OrganizeEntity> organizeList = organizeService.getOrgRedisList();
        for (OaRuleRegulationsFileListVO entity : listVO) {
            // getDictName receives the raw ruleType id. This call must stay before ruleType is
            // replaced with its type name below, or it would be given the display name instead of
            // the id.
            entity.setFileType(baseDataUtil.getDictName(entity.getFileType(), entity.getRuleType()));

            // When no dictionary type matches the id, ruleType keeps its raw id.
            if (StringUtils.isNotEmpty(entity.getRuleType())) {
                DictionaryTypeEntity typeTemp = dictionaryTypeService.getInfo(entity.getRuleType());
                if (typeTemp != null) {
                    entity.setRuleType(typeTemp.getFullName());
                }
            }

            entity.setFilePath(baseDataUtil.getFileNameInJson(entity.getFilePath()));
            entity.setCreatorUserName(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
            List<String> companyList = oaRuleRegulationsFileService.strToList(entity.getCompanyName());
            // Records that were never edited show their creation time as the last-modified time.
            if (entity.getLastModifyTime() == null) {
                entity.setLastModifyTime(entity.getCreatorTime());
            }
            // updateFlag is set to true only for the record's creator. For other users it keeps
            // whatever value the VO starts with.
            if (entity.getCreatorUserId().equals(userInfo.getUserId())) {
                entity.setUpdateFlag(true);
            }
            // Builds the company display text by matching each stored id to an organization name.
            // Ids with no match are skipped. If no id matches, companyName keeps its stored value.
            // For example, ids [a, b] where only a maps to "Org A" give "Org A," and then "Org A".
            if (!companyList.isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String s : companyList) {
                    if (organizeList != null) {
                        for (OrganizeEntity organize : organizeList) {
                            if (s.equals(organize.getId())) {
                                stringBuilder.append(organize.getFullName() + ",");
                                break;
                            }
                        }
                    }
                }
                if (stringBuilder.length() > 0) {
                    // Drops the trailing comma that each appended name leaves behind.
                    entity.setCompanyName(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
                }
            }

        }


        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(OaRuleRegulationsFilePagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaRuleRegulationsFileCrForm oaRuleRegulationsFileCrForm) throws DataException {
        // The id is generated before saving so that the relation rows below can reference it as
        // their parentId.
        String mainId = RandomUtil.uuId();

        UserInfo userInfo = userProvider.get();
        // The creator fields are set on the form before the JSON copy so that they carry into the
        // saved entity.
        oaRuleRegulationsFileCrForm.setCreatorUserId(userInfo.getUserId());
        oaRuleRegulationsFileCrForm.setCreatorTime(DateUtil.getNow());

        OaRuleRegulationsFileEntity entity = JsonUtil.getJsonToBean(oaRuleRegulationsFileCrForm, OaRuleRegulationsFileEntity.class);
        entity.setId(mainId);
        oaRuleRegulationsFileService.save(entity);

        // companyName must be JSON array text. Each element's toString becomes one relation row,
        // so '["c1","c2"]' yields two rows, both with parentId mainId.
        JSONArray companyNameList = JSONArray.parseArray(oaRuleRegulationsFileCrForm.getCompanyName());
        for (Object companyName : companyNameList) {
            OaRuleRegulationsFileRelationEntity oaRuleRegulationsFileRelationEntity = new OaRuleRegulationsFileRelationEntity();
            oaRuleRegulationsFileRelationEntity.setParentId(mainId);
            oaRuleRegulationsFileRelationEntity.setCompanyName(companyName.toString());
            oaRuleRegulationsFileRelationService.save(oaRuleRegulationsFileRelationEntity);
        }

        return ActionResult.success("创建成功");
    }

    /**
     * 信息
     *
     * @param id
     */
    @GetMapping("/{id}")
    public ActionResult<OaRuleRegulationsFileInfoVO> info(@PathVariable("id") String id) {
        // Unlike detailInfo, this replaces only the creator id with its display value. File type,
        // companies and history are returned as stored.
        OaRuleRegulationsFileEntity entity = oaRuleRegulationsFileService.getInfo(id);

        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaRuleRegulationsFileInfoVO vo = JsonUtil.getJsonToBean(entity, OaRuleRegulationsFileInfoVO.class);
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        if (vo.getCreatorTime() != null) {
            vo.setCreatorTime(vo.getCreatorTime());
        }
        return ActionResult.success(vo);
    }

    @GetMapping("/detail/{id}")
    public ActionResult<OaRuleRegulationsFileInfoVO> detailInfo(@PathVariable("id") String id) {
        OaRuleRegulationsFileEntity entity = oaRuleRegulationsFileService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaRuleRegulationsFileInfoVO vo = JsonUtil.getJsonToBean(entity, OaRuleRegulationsFileInfoVO.class);
        // fileType becomes the dictionary entry's full name only when a matching entry is found.
        // Otherwise the raw id stays.
        Optional.ofNullable(dictionaryDataService.getInfo(vo.getFileType())).ifPresent(dict -> vo.setFileType(dict.getFullName()));
        vo.setFilePath(baseDataUtil.getFileNameInJson(vo.getFilePath()));
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));

        // The company ids are read from the loaded entity. Each id is resolved by its own
        // organization lookup, and ids that resolve to nothing are omitted from the joined names.
        List<String> companyList = oaRuleRegulationsFileService.strToList(entity.getCompanyName());
        if (vo.getLastModifyTime() == null) {
            vo.setLastModifyTime(vo.getCreatorTime());
        }
        if (!companyList.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : companyList) {
                OrganizeEntity info = organizeService.getInfo(s);
                if (info != null) {
                    stringBuilder.append(info.getFullName() + ",");
                }
            }
            if (stringBuilder.length() > 0) {
                vo.setCompanyName(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
            }
        }

        // Attaches the earlier versions saved by updateVersion, with their file names and file
        // type names resolved the same way as the current record.
        List<OaRuleRegulationsFileHistoryEntity> historyList = oaRuleRegulationsFileHistoryService.getListByParentId(id);
        List<OaRuleRegulationsFileHistoryInfoVO> historyInfoVOList = JsonUtil.getJsonToList(historyList, OaRuleRegulationsFileHistoryInfoVO.class);
        for (OaRuleRegulationsFileHistoryInfoVO o : historyInfoVOList) {
            o.setFilePath(baseDataUtil.getFileNameInJson(o.getFilePath()));
            o.setFileType(baseDataUtil.getDictName(o.getFileType()));
        }
        vo.setOaRuleRegulationsFileHistoryInfoVOList(historyInfoVOList);

        return ActionResult.success(vo);
    }

    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaRuleRegulationsFileUpForm upForm) throws DataException {
        UserInfo userInfo = userProvider.get();
        // The existing record is loaded only to check that it exists. The update itself is built
        // from the form alone.
        OaRuleRegulationsFileEntity entity = oaRuleRegulationsFileService.getInfo(id);
        if (entity != null) {
            // The form is converted to a fresh entity. Whether the form's empty fields overwrite
            // stored values depends on the service's update.
            OaRuleRegulationsFileEntity subentity = JsonUtil.getJsonToBean(upForm, OaRuleRegulationsFileEntity.class);
            subentity.setLastModifyUserId(userInfo.getUserId());
            subentity.setLastModifyTime(new Date());
            oaRuleRegulationsFileService.update(id, subentity);


            // The company set is replaced by deleting all relation rows for this id and then
            // inserting one row per element of the new JSON array. The transaction keeps a failed
            // insert from leaving the record with no companies.
            oaRuleRegulationsFileRelationService.deleteByParentId(id);
            JSONArray companyNameList = JSONArray.parseArray(upForm.getCompanyName());
            for (Object companyName : companyNameList) {
                OaRuleRegulationsFileRelationEntity oaRuleRegulationsFileRelationEntity = new OaRuleRegulationsFileRelationEntity();
                oaRuleRegulationsFileRelationEntity.setParentId(id);
                oaRuleRegulationsFileRelationEntity.setCompanyName(companyName.toString());
                oaRuleRegulationsFileRelationService.save(oaRuleRegulationsFileRelationEntity);
            }

            return ActionResult.success("更新成功");
        } else {
            return ActionResult.fail("更新失败，数据不存在");
        }
    }


    /**
     * Like update, but also archives the record's state from before the edit as a history row.
     */
    @PutMapping("/updateVersion/{id}")
    @DSTransactional
    public ActionResult updateVersion(@PathVariable("id") String id, @RequestBody @Valid OaRuleRegulationsFileHistoryCrForm oaRuleRegulationsFileHistoryCrForm) throws DataException {
        UserInfo userInfo = userProvider.get();
        // The loaded entity holds the current version, read before the update below, and is the
        // source of the history snapshot.
        OaRuleRegulationsFileEntity entity = oaRuleRegulationsFileService.getInfo(id);
        if (entity != null) {
            OaRuleRegulationsFileEntity subentity = JsonUtil.getJsonToBean(oaRuleRegulationsFileHistoryCrForm, OaRuleRegulationsFileEntity.class);
            subentity.setLastModifyUserId(userInfo.getUserId());
            subentity.setLastModifyTime(new Date());
            oaRuleRegulationsFileService.update(id, subentity);

            oaRuleRegulationsFileRelationService.deleteByParentId(id);
            JSONArray companyNameList = JSONArray.parseArray(oaRuleRegulationsFileHistoryCrForm.getCompanyName());
            for (Object companyName : companyNameList) {
                OaRuleRegulationsFileRelationEntity oaRuleRegulationsFileRelationEntity = new OaRuleRegulationsFileRelationEntity();
                oaRuleRegulationsFileRelationEntity.setParentId(id);
                oaRuleRegulationsFileRelationEntity.setCompanyName(companyName.toString());
                oaRuleRegulationsFileRelationService.save(oaRuleRegulationsFileRelationEntity);
            }

            // The history row is copied from the pre-update entity, so it stores the previous
            // version's values. It gets a new uuid because the copied id would be the main
            // record's id, and parentId links it back to the record for getListByParentId.
            OaRuleRegulationsFileHistoryEntity saveEntity = JsonUtil.getJsonToBean(entity, OaRuleRegulationsFileHistoryEntity.class);
            saveEntity.setParentId(id);
            saveEntity.setId(RandomUtil.uuId());
            oaRuleRegulationsFileHistoryService.save(saveEntity);
            return ActionResult.success("更新成功");
        } else {
            return ActionResult.fail("更新失败，数据不存在");
        }
    }


    /**
     * 删除
     *
     * @param id
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        // Returns success whether or not the id existed, so repeating a delete is not reported as
        // an error.
        OaRuleRegulationsFileEntity entity = oaRuleRegulationsFileService.getInfo(id);
        if (entity != null) {
            oaRuleRegulationsFileService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

    @PutMapping("/downLoad/{id}")
    @DSTransactional
    public ActionResult downLoad(@PathVariable("id") String id) throws DataException {
        userProvider.get();
        oaRuleRegulationsFileService.getInfo(id);

        return null;
    }
}
