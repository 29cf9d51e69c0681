/*
 * Exposes REST endpoints under the OaArchiveCertificate path to list, create, read, update and
 * delete certificate records in employee archives. Each handler delegates to
 * HrmsEmployeArchiveCertificateService and converts between forms, the entity and views with
 * JsonUtil, returning an ActionResult. Writes run under @DSTransactional from the
 * dynamic-datasource library, so the service calls in one request commit or roll back together.
 * Create assigns its own id, while update and delete first look the record up and act only when it
 * exists.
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
import com.zenrelix.hrms.entity.HrmsEmployeArchiveCertificateEntity;
import com.zenrelix.hrms.model.hrmsemployearchivecertificate.HrmsEmployeArchiveCertificateCrForm;
import com.zenrelix.hrms.model.hrmsemployearchivecertificate.HrmsEmployeArchiveCertificateInfoVO;
import com.zenrelix.hrms.model.hrmsemployearchivecertificate.HrmsEmployeArchiveCertificateListVO;
import com.zenrelix.hrms.model.hrmsemployearchivecertificate.HrmsEmployeArchiveCertificatePagination;
import com.zenrelix.hrms.model.hrmsemployearchivecertificate.HrmsEmployeArchiveCertificateUpForm;
import com.zenrelix.hrms.service.HrmsEmployeArchiveCertificateService;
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

@Api(tags = "证书", value = "hrms")
@RestController
@RequestMapping("/api/hrms/OaArchiveCertificate")
public class HrmsEmployeArchiveCertificateController {

    private static final Logger log = LoggerFactory.getLogger(HrmsEmployeArchiveCertificateController.class);

    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private HrmsEmployeArchiveCertificateService oaArchiveCertificateService;

    /**
     * 获取
     *
     * @param hrmsEmployeArchiveCertificatePagination 请求参数
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsEmployeArchiveCertificatePagination hrmsEmployeArchiveCertificatePagination) throws IOException {
        // The pagination body goes to the service unchanged and also supplies the paging block
        // echoed back later.
        List<HrmsEmployeArchiveCertificateEntity> list = oaArchiveCertificateService.getList(hrmsEmployeArchiveCertificatePagination);
        for (HrmsEmployeArchiveCertificateEntity entity : list) {

        }
        // The response rows are the list views converted from the entities, not the entities
        // themselves.
        List<HrmsEmployeArchiveCertificateListVO> listVO = JsonUtil.getJsonToList(list, HrmsEmployeArchiveCertificateListVO.class);
        for (HrmsEmployeArchiveCertificateListVO vo : listVO) {

        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Converted from the request object after getList has returned, so any paging values the
        // service set on it are included in the reply.
        PaginationVO page = JsonUtil.getJsonToBean(hrmsEmployeArchiveCertificatePagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    /**
     * 新建
     *
     * @param hrmsEmployeArchiveCertificateCrForm 实体对象
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid HrmsEmployeArchiveCertificateCrForm hrmsEmployeArchiveCertificateCrForm) throws DataException {
        // A new key is drawn before the form is converted so it can be stamped on the entity.
        String mainId = RandomUtil.uuId();
        userProvider.get();
        HrmsEmployeArchiveCertificateEntity entity = JsonUtil.getJsonToBean(hrmsEmployeArchiveCertificateCrForm, HrmsEmployeArchiveCertificateEntity.class);
        // Setting the id after conversion replaces any id the form carried, so the saved record
        // always gets the freshly generated key.
        entity.setId(mainId);
        oaArchiveCertificateService.save(entity);

        return ActionResult.success("创建成功");
    }


    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<HrmsEmployeArchiveCertificateInfoVO> info(@PathVariable("id") String id) {
        // The entity found by id is converted straight to the info view and returned.
        HrmsEmployeArchiveCertificateEntity entity = oaArchiveCertificateService.getInfo(id);
        HrmsEmployeArchiveCertificateInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsEmployeArchiveCertificateInfoVO.class);
        return ActionResult.success(vo);
    }

    /**
     * 前端详情使用
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<HrmsEmployeArchiveCertificateInfoVO> detailInfo(@PathVariable("id") String id) {
        // Identical to info, served on the /detail path for the front-end detail page.
        HrmsEmployeArchiveCertificateEntity entity = oaArchiveCertificateService.getInfo(id);
        HrmsEmployeArchiveCertificateInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsEmployeArchiveCertificateInfoVO.class);
        return ActionResult.success(vo);
    }


    /**
     * 修改
     *
     * @param id                                  主键值
     * @param hrmsEmployeArchiveCertificateUpForm 实体对象
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid HrmsEmployeArchiveCertificateUpForm hrmsEmployeArchiveCertificateUpForm) throws DataException {
        userProvider.get();
        // The existence check and the update run within the same @DSTransactional boundary, so an
        // exception from update undoes the change.
        HrmsEmployeArchiveCertificateEntity entity = oaArchiveCertificateService.getInfo(id);
        if (entity != null) {
            // The new entity holds only the form's fields; the path id is handed to update
            // separately to select the row.
            HrmsEmployeArchiveCertificateEntity subentity = JsonUtil.getJsonToBean(hrmsEmployeArchiveCertificateUpForm, HrmsEmployeArchiveCertificateEntity.class);
            oaArchiveCertificateService.update(id, subentity);
            // Reached only when the lookup found a record; the else branch returns the not-found
            // failure and writes nothing.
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
        HrmsEmployeArchiveCertificateEntity entity = oaArchiveCertificateService.getInfo(id);
        // An unknown id skips the delete call yet still returns the success message, so repeated
        // deletes of one id all report success.
        if (entity != null) {
            oaArchiveCertificateService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

}
