/*
 * REST controller under /api/hrms/OaHrPerformancePoints that lists, creates, reads, updates and
 * deletes points rules through HrmsPerformancePointsService. Request forms and entities are
 * converted into each other with JsonUtil. Create builds the entity here and assigns it a new uuid
 * before saving. Update first checks that the record exists and fails if it does not, while delete
 * reports success either way.
 */
package com.zenrelix.hrms.controller;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsPerformancePointsEntity;
import com.zenrelix.hrms.model.hrmsperformancepoints.HrmsPerformancePointsCrForm;
import com.zenrelix.hrms.model.hrmsperformancepoints.HrmsPerformancePointsInfoVO;
import com.zenrelix.hrms.model.hrmsperformancepoints.HrmsPerformancePointsListVO;
import com.zenrelix.hrms.model.hrmsperformancepoints.HrmsPerformancePointsPagination;
import com.zenrelix.hrms.model.hrmsperformancepoints.HrmsPerformancePointsUpForm;
import com.zenrelix.hrms.service.HrmsPerformancePointsService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.List;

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
 * 绩效加减分规则
 *
 */
@RestController
@Api(tags = "绩效加减分规则", value = "hrms")
@RequestMapping("/api/hrms/OaHrPerformancePoints")
public class HrmsPerformancePointsController {

    private static final Logger log = LoggerFactory.getLogger(HrmsPerformancePointsController.class);
    @Autowired
    private BaseDataUtil baseDataUtil;

    @Autowired
    private UserProvider userProvider;
    /**
     * Every read and write below goes through this service; the controller itself only maps
     * between forms, entities and view objects.
     */
    @Autowired
    private HrmsPerformancePointsService hrmsPerformancePointsService;

    /**
     * 获取绩效加减分规则列表
     *
     * @param hrmsPerformancePointsPagination 请求参数
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsPerformancePointsPagination hrmsPerformancePointsPagination) throws IOException {
        // The pagination object is passed in here and then copied into the response page info, so
        // its state after the query is what the client gets.
        List<HrmsPerformancePointsEntity> list = hrmsPerformancePointsService.getList(hrmsPerformancePointsPagination);
        for(HrmsPerformancePointsEntity entity : list){

        }
        List<HrmsPerformancePointsListVO> listVO = JsonUtil.getJsonToList(list, HrmsPerformancePointsListVO.class);
        for(HrmsPerformancePointsListVO vo : listVO){

        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(hrmsPerformancePointsPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 创建绩效加减分规则
     *
     * @param hrmsPerformancePointsCrForm 实体对象
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid HrmsPerformancePointsCrForm hrmsPerformancePointsCrForm) throws DataException {
        // The id is set after the form is mapped, so the generated value replaces whatever the
        // mapping put there.
        String mainId = RandomUtil.uuId();
        UserInfo userInfo = userProvider.get();
        HrmsPerformancePointsEntity entity = JsonUtil.getJsonToBean(hrmsPerformancePointsCrForm, HrmsPerformancePointsEntity.class);
        entity.setId(mainId);
        // The entity is saved only after its id has been set, inside the transaction opened by
        // @DSTransactional.
        hrmsPerformancePointsService.save(entity);
        return ActionResult.success("创建成功");
    }

    /**
     * 获取绩效加减分规则
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<HrmsPerformancePointsInfoVO> info(@PathVariable("id") String id){
        // info and detailInfo do the same lookup and conversion; only the path differs.
        HrmsPerformancePointsEntity entity = hrmsPerformancePointsService.getInfo(id);
        HrmsPerformancePointsInfoVO vo= JsonUtil.getJsonToBean(entity, HrmsPerformancePointsInfoVO.class);
        return ActionResult.success(vo);
    }

    /**
     * 获取绩效加减分规则
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<HrmsPerformancePointsInfoVO> detailInfo(@PathVariable("id") String id){
        HrmsPerformancePointsEntity entity = hrmsPerformancePointsService.getInfo(id);
        HrmsPerformancePointsInfoVO vo= JsonUtil.getJsonToBean(entity, HrmsPerformancePointsInfoVO.class);
        return ActionResult.success(vo);
    }

    /**
     * 修改绩效加减分规则
     *
     * @param id 主键
     * @param hrmsPerformancePointsUpForm 实体对象
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid HrmsPerformancePointsUpForm hrmsPerformancePointsUpForm) throws DataException {
        UserInfo userInfo = userProvider.get();
        // Looked up only to check that the record exists; the loaded entity is not changed or
        // passed on.
        HrmsPerformancePointsEntity entity = hrmsPerformancePointsService.getInfo(id);
        if(entity != null){
            // A new entity built from the form is sent with the path id, so the service gets just
            // the form's fields and not the stored record.
            HrmsPerformancePointsEntity subentity = JsonUtil.getJsonToBean(hrmsPerformancePointsUpForm, HrmsPerformancePointsEntity.class);
            hrmsPerformancePointsService.update(id, subentity);
            return ActionResult.success("更新成功");
        }else{
            // A missing id gives a fail result here, unlike delete below, which reports success.
            return ActionResult.fail("更新失败，数据不存在");
        }
    }

    /**
     * 删除绩效加减分规则
     *
     * @param id 主键
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        // Deleting a missing id does nothing and still returns success.
        HrmsPerformancePointsEntity entity = hrmsPerformancePointsService.getInfo(id);
        if(entity != null){
            hrmsPerformancePointsService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }
}
