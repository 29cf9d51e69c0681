/*
 * Serves record subitems over REST: a paged list, a single item, the item list for a new record
 * entry, a full update and two status changes. The list goes through the service for one page,
 * then through the mapper twice: first to group subitems by business id, then to reload the full
 * rows of those groups. Before anything is returned, stored codes are turned into display names by
 * BaseDataUtil. The two status endpoints each load a row by id, overwrite its state field and
 * write the whole row back, failing when the id matches nothing.
 */
package com.zenrelix.oa.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaRecordEntity;
import com.zenrelix.oa.entity.OaRecordSubitemEntity;
import com.zenrelix.oa.mapper.OaRecordSubitemMapper;
import com.zenrelix.oa.model.oaRecord.OaRecordInfoEnter;
import com.zenrelix.oa.model.oaRecord.OaRecordInfoVO;
import com.zenrelix.oa.model.oaRecord.RecordStatusRemarkVo;
import com.zenrelix.oa.model.oaRecordSubitem.OaRecordSubitemForm;
import com.zenrelix.oa.model.oaRecordSubitem.OaRecordSubitemListVO;
import com.zenrelix.oa.model.oaRecordSubitem.OaRecordSubitemPagination;
import com.zenrelix.oa.service.OaRecordSubitemService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 录单子项表
 *
 */
@RestController
@Api(tags = "oa_record_subitem", value = "oa")
@RequestMapping("/api/oa/OaRecordSubitem")
public class OaRecordSubitemController {
    /**
     * 日志
     */
    private static final Logger log = LoggerFactory.getLogger(OaRecordSubitemController.class);


    /**
     * Turns dictionary codes and user ids into display text for the list and detail responses.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    /**
     * Handles the paged list, single-row lookups and updates by id.
     */
    @Autowired
    private OaRecordSubitemService oaRecordSubitemService;
    /**
     * Used only by the list endpoint, for the grouping query and the reload of full rows.
     */
    @Autowired
    private OaRecordSubitemMapper oaRecordSubitemMapper;

    /**
     * 列表
     * @param oaRecordSubitemPagination
     * @return
     * @throws IOException
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaRecordSubitemPagination oaRecordSubitemPagination) throws IOException {
        //列表返回
        List<OaRecordSubitemEntity> list = oaRecordSubitemService.getList(oaRecordSubitemPagination);
        //处理id字段转名称
        List<String> businessIdList = list.stream().map(entity -> entity.getBusinessId()).collect(Collectors.toList());
        // Starts as an empty list, so a page with no rows returns an empty list rather than null
        // and the loop below runs zero times.
        List<OaRecordSubitemEntity> subitemEntities = new ArrayList<>();
        // Skips both mapper queries when the page has no business ids.
        if (CollectionUtil.isNotEmpty(businessIdList)){
            //分组获取子项
            List<OaRecordSubitemEntity> listBy = oaRecordSubitemMapper.getListBy(businessIdList);
            // Keeps only the ids of the rows that getListBy picked for each business id; the next
            // query reloads those rows in full by id.
            List<String> groupingId = listBy.stream().map(entity -> entity.getId()).collect(Collectors.toList());
            QueryWrapper<OaRecordSubitemEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().in(OaRecordSubitemEntity::getId, groupingId);
            // The response is ordered newest first by creator time, whatever order the service
            // used for the page.
            queryWrapper.lambda().orderByDesc(OaRecordSubitemEntity::getCreatorTime);
            subitemEntities = oaRecordSubitemMapper.selectList(queryWrapper);
        }
        // Copies each entity into a list VO by serialising and parsing JSON, so fields are matched
        // by name.
        List<OaRecordSubitemListVO>listVO = JsonUtil.getJsonToList(subitemEntities, OaRecordSubitemListVO.class);
        for (OaRecordSubitemListVO oaRecordSubitemVO : listVO) {
            // Each code is looked up in its own dictionary: type in "recordPattern", state in
            // "subitem" and business type in "dataSources".
            oaRecordSubitemVO.setSubitemType(baseDataUtil.getDictName(oaRecordSubitemVO.getSubitemType(), "recordPattern"));
            oaRecordSubitemVO.setSubitemStates(baseDataUtil.getDictName(oaRecordSubitemVO.getSubitemStates(), "subitem"));
            oaRecordSubitemVO.setBusinessType(baseDataUtil.getDictName(oaRecordSubitemVO.getBusinessType(), "dataSources"));
            // The creator id field is overwritten with whatever userSelectValue returns for that
            // id.
            oaRecordSubitemVO.setCreatorUserId(baseDataUtil.userSelectValue(oaRecordSubitemVO.getCreatorUserId()));
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The page block is copied from the request object after the service has run, so it
        // carries whatever page values that object holds by then.
        PaginationVO page = JsonUtil.getJsonToBean(oaRecordSubitemPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 录单信息
     * @param oaRecordInfoEnter
     * @return
     */
    @PostMapping("/oaRecordEnterAdd")
    public ActionResult<OaRecordInfoVO> getInfoRecordEnterAdd(@RequestBody OaRecordInfoEnter oaRecordInfoEnter){
        //表单对象
        OaRecordEntity entity = new OaRecordEntity();
        // Built from a new, empty entity, so only the item list set on the next line carries data
        // from the request.
        OaRecordInfoVO vo =  JsonUtil.getJsonToBean(entity, OaRecordInfoVO.class);
        // The item list comes entirely from the service, based on the posted entry parameters.
        vo.setOaRecordItemList(oaRecordSubitemService.getInfoRecordEnterAdd(oaRecordInfoEnter));
        return ActionResult.success(vo);
    }

    /**
     * 详情数据
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaRecordSubitemForm> info(@PathVariable("id") String id) {
        // A missing id is reported as a failed result rather than an exception.
        OaRecordSubitemEntity entity = oaRecordSubitemService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaRecordSubitemForm vo = JsonUtil.getJsonToBean(entity, OaRecordSubitemForm.class);
        // Only the type and state codes are translated here; business type and creator stay as
        // stored.
        vo.setSubitemType(baseDataUtil.getDictName(vo.getSubitemType(), "recordPattern"));
        vo.setSubitemStates(baseDataUtil.getDictName(vo.getSubitemStates(), "subitem"));
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param id                    主键
     * @param oaRecordUpForm OaRecordSubitemForm模型
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaRecordSubitemForm oaRecordUpForm) throws DataException {
        // The return value is discarded.
        userProvider.get();
        // This lookup only checks that the row exists; the stored row is not merged into the new
        // values.
        OaRecordSubitemEntity entity = oaRecordSubitemService.getInfo(id);
        if (entity != null) {
            // The row written comes straight from the posted form, not from the loaded entity.
            OaRecordSubitemEntity subentity = JsonUtil.getJsonToBean(oaRecordUpForm, OaRecordSubitemEntity.class);
            // The path id overrides any id in the request body, so the update always targets the
            // row that was checked.
            subentity.setId(id);
            oaRecordSubitemService.updateById(subentity);
            return ActionResult.success("更新成功");
        } else {
            return ActionResult.fail("更新失败，数据不存在");
        }
    }

    /**
     * 录单状态操作接口
     */

    @GetMapping("/recordStatus/{type}/{id}")
    public ActionResult recordStatus(@PathVariable("type") String type,@PathVariable("id") String id){
        // Looks up the row named in the path, so the state change applies only to an existing
        // subitem.
        OaRecordSubitemEntity info = oaRecordSubitemService.getInfo(id);
        if (info == null) {
            return ActionResult.fail("更新失败，数据不存在");
        }
        // The raw path value is stored as the state code without being checked against the
        // "subitem" dictionary.
        info.setSubitemStates(type);
        oaRecordSubitemService.updateById(info);
        return ActionResult.success("更新成功");
    }




    /**
     * Works like recordStatus, but takes the id and the new state from the request body and also
     * stores a remark.
     */
    @PostMapping("/recordStatusRemark")
    public ActionResult recordStatusRemark(@RequestBody RecordStatusRemarkVo vo){
        OaRecordSubitemEntity info = oaRecordSubitemService.getInfo(vo.getId());
        if (info == null) {
            return ActionResult.fail("更新失败，数据不存在");
        }
        info.setSubitemStates(vo.getType());
        // The remark is overwritten with the posted value, even when that value is null.
        info.setNoRemark(vo.getNoRemark());
        oaRecordSubitemService.updateById(info);
        return ActionResult.success("更新成功");
    }


}
