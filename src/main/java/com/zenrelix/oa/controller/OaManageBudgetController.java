/*
 * REST endpoints under /api/oa/OaManageBudget list, create, read, update and delete management
 * budget records, and hand all storage work to OaManageBudgetService. Both list endpoints and the
 * detail endpoint replace stored user and department ids with display values through BaseDataUtil.
 * They then convert entities to view objects with JsonUtil, which copies fields whose names match.
 * The current user from UserProvider stamps the creator on create and limits getBudgetList to the
 * caller's organization. Create, update and delete run under @DSTransactional, so each one's
 * service calls commit or roll back together.
 */
package com.zenrelix.oa.controller;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaManageBudgetEntity;
import com.zenrelix.oa.model.oamanagebudget.OaManageBudgetCrForm;
import com.zenrelix.oa.model.oamanagebudget.OaManageBudgetInfoVO;
import com.zenrelix.oa.model.oamanagebudget.OaManageBudgetListVO;
import com.zenrelix.oa.model.oamanagebudget.OaManageBudgetPagination;
import com.zenrelix.oa.model.oamanagebudget.OaManageBudgetUpForm;
import com.zenrelix.oa.service.OaManageBudgetService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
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
 * 管理类预算管理
 *
 */
@Slf4j
@RestController
@Api(tags = "管理类预算管理", value = "oa")
@RequestMapping("/api/oa/OaManageBudget")
public class OaManageBudgetController {

    /**
     * Used only on the read endpoints, to turn stored ids into values for display.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaManageBudgetService oamanagebudgetService;

    /**
     * 列表
     *
     * @param oamanagebudgetPagination
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaManageBudgetPagination oamanagebudgetPagination) throws IOException {
        // The same pagination object is later copied into the response, so any paging fields the
        // service writes back onto it reach the caller.
        List<OaManageBudgetEntity> list = oamanagebudgetService.getList(oamanagebudgetPagination);

        // Ids are overwritten on the entities themselves before conversion, so the list view
        // objects carry display values and not raw ids. The creator uses the single-value lookup,
        // while department and manager use the plural lookups because those fields can hold
        // several ids.
        for (OaManageBudgetEntity entity : list) {
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
            entity.setDeptId(baseDataUtil.comSelectValues(entity.getDeptId()));
            entity.setManagerUserId(baseDataUtil.userSelectValues(entity.getManagerUserId()));
        }
        List<OaManageBudgetListVO> listVO = JsonUtil.getJsonToList(list, OaManageBudgetListVO.class);
        for (OaManageBudgetListVO vo : listVO) {
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // A JSON round-trip copy: only the request fields whose names match PaginationVO are kept
        // in the response's paging block.
        PaginationVO page = JsonUtil.getJsonToBean(oamanagebudgetPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 列表
     *
     * @param oamanagebudgetPagination
     * @return
     */
    @PostMapping("/getBudgetList")
    public ActionResult getBudgetList(@RequestBody OaManageBudgetPagination oamanagebudgetPagination) throws IOException {
        // The caller's organization id replaces any deptIdOne the client sent. This scopes the
        // budget list to the logged-in user's organization no matter what the request body holds.
        UserInfo userInfo = userProvider.get();
        oamanagebudgetPagination.setDeptIdOne(userInfo.getOrganizeId());
        List<OaManageBudgetEntity> list = oamanagebudgetService.getBudgetList(oamanagebudgetPagination);

        // The display conversion is the same as in list, so both endpoints return rows in one
        // shape.
        for (OaManageBudgetEntity entity : list) {
            entity.setCreatorUserId(baseDataUtil.userSelectValue(entity.getCreatorUserId()));
            entity.setDeptId(baseDataUtil.comSelectValues(entity.getDeptId()));
            entity.setManagerUserId(baseDataUtil.userSelectValues(entity.getManagerUserId()));
        }

        List<OaManageBudgetListVO> listVO = JsonUtil.getJsonToList(list, OaManageBudgetListVO.class);
        for (OaManageBudgetListVO vo : listVO) {
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oamanagebudgetPagination, PaginationVO.class);
        vo.setPagination(page);


        return ActionResult.success(vo);
    }

    /**
     * 新建
     *
     * @param oamanagebudgetCrForm
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaManageBudgetCrForm oamanagebudgetCrForm) throws DataException {
        // The key is generated on the server and set after the form is converted. Any id that
        // arrives in the form is therefore overwritten.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        // Creator id and time are stamped onto the form before conversion, so the JSON copy
        // carries them into the entity. Any client-supplied values for them are replaced.
        oamanagebudgetCrForm.setCreatorUserId(userInfo.getUserId());
        oamanagebudgetCrForm.setCreatorTime(DateUtil.getNow());
        OaManageBudgetEntity entity = JsonUtil.getJsonToBean(oamanagebudgetCrForm, OaManageBudgetEntity.class);
        entity.setId(mainId);
        oamanagebudgetService.save(entity);
        return ActionResult.success("创建成功");
    }

    /**
     * 信息
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaManageBudgetInfoVO> info(@PathVariable("id") String id) {
        OaManageBudgetEntity entity = oamanagebudgetService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        // Only the creator id is turned into a display value here. Department and manager stay as
        // raw ids, which suits an edit form that needs the ids, unlike detailInfo.
        OaManageBudgetInfoVO vo = JsonUtil.getJsonToBean(entity, OaManageBudgetInfoVO.class);
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        if (vo.getCreatorTime() != null) {
            vo.setCreatorTime(vo.getCreatorTime());
        }


        return ActionResult.success(vo);
    }

    /**
     * 信息
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<OaManageBudgetInfoVO> detailInfo(@PathVariable("id") String id) {
        OaManageBudgetEntity entity = oamanagebudgetService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        // This read-only view resolves creator, department and manager into display values,
        // matching what the list endpoints return.
        OaManageBudgetInfoVO vo = JsonUtil.getJsonToBean(entity, OaManageBudgetInfoVO.class);
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        vo.setDeptId(baseDataUtil.comSelectValues(vo.getDeptId()));
        vo.setManagerUserId(baseDataUtil.userSelectValues(vo.getManagerUserId()));
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param id                   主键
     * @param oamanagebudgetUpForm
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaManageBudgetUpForm oamanagebudgetUpForm) throws DataException {
        UserInfo userInfo = userProvider.get();
        // The existing record is loaded first to check that it exists and to recover its creator
        // fields.
        OaManageBudgetEntity entity = oamanagebudgetService.getInfo(id);
        if (entity != null) {
            OaManageBudgetEntity subentity = JsonUtil.getJsonToBean(oamanagebudgetUpForm, OaManageBudgetEntity.class);
            // The form does not decide the creator: the original creator id and time are copied
            // over so the update keeps them. For example, a record created by user A keeps A as
            // its creator even when user B edits it.
            subentity.setCreatorUserId(entity.getCreatorUserId());
            subentity.setCreatorTime(entity.getCreatorTime());

            oamanagebudgetService.update(id, subentity);
            return ActionResult.success("更新成功");
        }
        return ActionResult.fail("更新失败，数据不存在");

    }

    /**
     * 删除
     *
     * @param id 主键
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        // A missing record is not an error. The endpoint reports success either way, so deleting
        // the same id twice returns success both times.
        OaManageBudgetEntity entity = oamanagebudgetService.getInfo(id);
        if (entity != null) {
            oamanagebudgetService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }


}
