/*
 * Exposes REST endpoints under the OaArchiveContact path to list, create, read, update and delete
 * contact-person records in employee archives. Handlers delegate to
 * HrmsEmployeArchiveContactService and use JsonUtil to move data between request forms, the entity
 * and response views, each wrapped in an ActionResult. Create, update and delete are marked
 * @DSTransactional, so each request's service calls commit or roll back as one unit. Create
 * generates the record id itself; update and delete look the record up first and act only on a
 * hit.
 */
package com.zenrelix.hrms.controller;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveContactEntity;
import com.zenrelix.hrms.model.hrmsemployearchivecontact.HrmsEmployeArchiveContactCrForm;
import com.zenrelix.hrms.model.hrmsemployearchivecontact.HrmsEmployeArchiveContactInfoVO;
import com.zenrelix.hrms.model.hrmsemployearchivecontact.HrmsEmployeArchiveContactListVO;
import com.zenrelix.hrms.model.hrmsemployearchivecontact.HrmsEmployeArchiveContactPagination;
import com.zenrelix.hrms.model.hrmsemployearchivecontact.HrmsEmployeArchiveContactUpForm;
import com.zenrelix.hrms.service.HrmsEmployeArchiveContactService;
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

@Api(tags = "员工档案联系人表", value = "hrms")
@RestController
@RequestMapping("/api/hrms/OaArchiveContact")
public class HrmsEmployeArchiveContactController {

    private static final Logger log = LoggerFactory.getLogger(HrmsEmployeArchiveContactController.class);

    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private HrmsEmployeArchiveContactService hrmsEmployeArchiveContactService;

    /**
     * 获取
     *
     * @param hrmsEmployeArchiveContactPagination 请求参数
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsEmployeArchiveContactPagination hrmsEmployeArchiveContactPagination) throws IOException {
        // The whole pagination body reaches the service, which returns the entities for this
        // request.
        List<HrmsEmployeArchiveContactEntity> list = hrmsEmployeArchiveContactService.getList(hrmsEmployeArchiveContactPagination);
        for (HrmsEmployeArchiveContactEntity entity : list) {

        }
        // Entities are converted in one call into list views, and those views, not the entities,
        // become the response rows.
        List<HrmsEmployeArchiveContactListVO> listVO = JsonUtil.getJsonToList(list, HrmsEmployeArchiveContactListVO.class);
        for (HrmsEmployeArchiveContactListVO vo : listVO) {

        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Built from the request object after getList has run, so the paging block reflects
        // anything the service wrote onto it.
        PaginationVO page = JsonUtil.getJsonToBean(hrmsEmployeArchiveContactPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    /**
     * 新建
     *
     * @param hrmsEmployeArchiveContactCrForm 实体对象
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid HrmsEmployeArchiveContactCrForm hrmsEmployeArchiveContactCrForm) throws DataException {
        // The id is generated up front and set on the entity after conversion, overriding any id
        // present in the form, so every saved contact has a fresh key.
        String mainId = RandomUtil.uuId();
        userProvider.get();
        HrmsEmployeArchiveContactEntity entity = JsonUtil.getJsonToBean(hrmsEmployeArchiveContactCrForm, HrmsEmployeArchiveContactEntity.class);
        entity.setId(mainId);
        // Save runs inside the @DSTransactional scope, so an exception here rolls the insert back.
        hrmsEmployeArchiveContactService.save(entity);

        return ActionResult.success("创建成功");
    }


    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<HrmsEmployeArchiveContactInfoVO> info(@PathVariable("id") String id) {
        // Looks the contact up by primary key and converts it to the info view unchanged.
        HrmsEmployeArchiveContactEntity entity = hrmsEmployeArchiveContactService.getInfo(id);
        HrmsEmployeArchiveContactInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsEmployeArchiveContactInfoVO.class);
        return ActionResult.success(vo);
    }

    /**
     * 前端详情使用
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<HrmsEmployeArchiveContactInfoVO> detailInfo(@PathVariable("id") String id) {
        // Same lookup and conversion as info, exposed on the /detail path for the front-end detail
        // page.
        HrmsEmployeArchiveContactEntity entity = hrmsEmployeArchiveContactService.getInfo(id);
        HrmsEmployeArchiveContactInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsEmployeArchiveContactInfoVO.class);
        return ActionResult.success(vo);
    }


    /**
     * 修改
     *
     * @param id                                  主键值
     * @param hrmsEmployeArchiveContactUpForm 实体对象
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid HrmsEmployeArchiveContactUpForm hrmsEmployeArchiveContactUpForm) throws DataException {
        userProvider.get();
        // Fetching the record first lets an unknown id return the failure message without calling
        // update.
        HrmsEmployeArchiveContactEntity entity = hrmsEmployeArchiveContactService.getInfo(id);
        if (entity != null) {
            // The replacement entity is built only from the form's fields; the target row is
            // chosen by the path id passed to update.
            HrmsEmployeArchiveContactEntity subentity = JsonUtil.getJsonToBean(hrmsEmployeArchiveContactUpForm, HrmsEmployeArchiveContactEntity.class);

            hrmsEmployeArchiveContactService.update(id, subentity);
            return ActionResult.success("更新成功");
        } else {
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
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        HrmsEmployeArchiveContactEntity entity = hrmsEmployeArchiveContactService.getInfo(id);
        // When no record matches, delete is skipped but the same success message is returned, so
        // repeated deletes of one id always report success.
        if (entity != null) {
            hrmsEmployeArchiveContactService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

}
