/*
 * Exposes REST endpoints to list, create, read, update and delete attendance check-in records.
 * Each handler hands its work to HrmsAttendanceCheckindataService and uses JsonUtil to convert
 * between request forms, the entity and the response views, wrapping every result in ActionResult.
 * Create, update and delete run inside Spring transactions. Update and delete look the record up
 * by id before acting, so an unknown id changes nothing.
 */
package com.zenrelix.hrms.controller;

import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsAttendanceCheckindataEntity;
import com.zenrelix.hrms.model.hrmsattendancecheckindata.HrmsAttendanceCheckindataCrForm;
import com.zenrelix.hrms.model.hrmsattendancecheckindata.HrmsAttendanceCheckindataInfoVO;
import com.zenrelix.hrms.model.hrmsattendancecheckindata.HrmsAttendanceCheckindataListVO;
import com.zenrelix.hrms.model.hrmsattendancecheckindata.HrmsAttendanceCheckindataPagination;
import com.zenrelix.hrms.model.hrmsattendancecheckindata.HrmsAttendanceCheckindataUpForm;
import com.zenrelix.hrms.service.HrmsAttendanceCheckindataService;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.List;

import javax.validation.Valid;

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

@Api(tags = "微信考勤数据", value = "hrms")
@RestController
@RequestMapping("/api/hrms/HrmsAttendanceCheckindata")
public class HrmsAttendanceCheckindataController {

    private static final Logger log = LoggerFactory.getLogger(HrmsAttendanceCheckindataController.class);

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private HrmsAttendanceCheckindataService hrmsAttendanceCheckindataService;

    /**
     * 获取
     *
     * @param hrmsAttendanceCheckindataPagination 请求参数
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsAttendanceCheckindataPagination hrmsAttendanceCheckindataPagination) throws IOException {
        // getList receives the whole request body, so whatever it filters or pages on comes from
        // this one object.
        List<HrmsAttendanceCheckindataEntity> list = hrmsAttendanceCheckindataService.getList(hrmsAttendanceCheckindataPagination);
        for (HrmsAttendanceCheckindataEntity entity : list) {

        }
        // The response rows are these list views, not the entities the service returned.
        List<HrmsAttendanceCheckindataListVO> listVO = JsonUtil.getJsonToList(list, HrmsAttendanceCheckindataListVO.class);
        for (HrmsAttendanceCheckindataListVO vo : listVO) {

        }
        // PageListVO carries the converted rows and the paging block together as the single
        // success payload.
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The paging block is converted from the same request object only after getList has run,
        // so any value getList stored on it is what the client sees.
        PaginationVO page = JsonUtil.getJsonToBean(hrmsAttendanceCheckindataPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    /**
     * 新建
     *
     * @param hrmsAttendanceCheckindataCrForm 实体对象
     * @return
     */
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid HrmsAttendanceCheckindataCrForm hrmsAttendanceCheckindataCrForm) throws DataException {
        RandomUtil.uuId();
        userProvider.get();
        // The entity is filled only from the validated form, and this method sets no id on it
        // before save.
        HrmsAttendanceCheckindataEntity entity = JsonUtil.getJsonToBean(hrmsAttendanceCheckindataCrForm, HrmsAttendanceCheckindataEntity.class);

        hrmsAttendanceCheckindataService.save(entity);

        return ActionResult.success("创建成功");
    }


    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<HrmsAttendanceCheckindataInfoVO> info(@PathVariable("id") String id) {
       // The record found by id is converted to the info view with no further lookups or changes.
       HrmsAttendanceCheckindataEntity entity = hrmsAttendanceCheckindataService.getInfo(id);
        HrmsAttendanceCheckindataInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsAttendanceCheckindataInfoVO.class);
        return ActionResult.success(vo);
    }

    /**
     * 前端详情使用
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<HrmsAttendanceCheckindataInfoVO> detailInfo(@PathVariable("id") String id) {
        // Same lookup and conversion as info, served on the /detail path for the front-end detail
        // page.
        HrmsAttendanceCheckindataEntity entity = hrmsAttendanceCheckindataService.getInfo(id);
        HrmsAttendanceCheckindataInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsAttendanceCheckindataInfoVO.class);
        return ActionResult.success(vo);
    }


    /**
     * 修改
     *
     * @param id                              主键值
     * @param hrmsAttendanceCheckindataUpForm 实体对象
     * @return
     */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid HrmsAttendanceCheckindataUpForm hrmsAttendanceCheckindataUpForm) throws DataException {
        userProvider.get();
// Looking the record up first means update is only called for an id that exists; otherwise the
// client gets the failure message and nothing is written.
HrmsAttendanceCheckindataEntity entity = hrmsAttendanceCheckindataService.getInfo(id);
       if (entity!= null){
           // Only the form's fields go into this new entity; the id from the path is passed
           // separately to the service update.
           HrmsAttendanceCheckindataEntity subentity = JsonUtil.getJsonToBean(hrmsAttendanceCheckindataUpForm, HrmsAttendanceCheckindataEntity.class);
           hrmsAttendanceCheckindataService.update(id, subentity);
           return ActionResult.success("更新成功");
       }else {
           return ActionResult.fail("更新失败，数据不存在");
       }
    }


    /**
     * 删除
     *
     * @param id 主键值
     * @return
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id) {
       HrmsAttendanceCheckindataEntity entity = hrmsAttendanceCheckindataService.getInfo(id);
        // A missing id skips delete but still returns the success message, so deleting the same id
        // twice succeeds both times.
        if (entity != null) {
            hrmsAttendanceCheckindataService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }


}
