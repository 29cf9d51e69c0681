/*
 * Serves attachment records: a paged list whose URLs are rewritten to file names, lookups by
 * contract id with or without a file type, create and update, and a plain info read next to a
 * detail read that rewrites the URL. Create and update share one monitor and run under a
 * dynamic-datasource transaction. The injected collaborators are declared at the end of the class.
 */
package com.zenrelix.oa.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.service.RkContractProjectService;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.model.oaattachment.OaAttachmentCrForm;
import com.zenrelix.oa.model.oaattachment.OaAttachmentInfoVO;
import com.zenrelix.oa.model.oaattachment.OaAttachmentListVO;
import com.zenrelix.oa.model.oaattachment.OaAttachmentPagination;
import com.zenrelix.oa.model.oaattachment.OaAttachmentUpForm;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.List;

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
 * 附件
 */
@RestController
@Api(tags = "附件", value = "oa")
@RequestMapping("/api/oa/OaAttachment")
public class OaAttachmentController {

    private static final Logger log = LoggerFactory.getLogger(OaAttachmentController.class);

    /**
     * 列表
     *
     * @param oaAttachmentPagination 分页模型
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaAttachmentPagination oaAttachmentPagination) throws IOException {
        // The pagination object is reused below to build the page info, so the response reflects
        // whatever paging values it holds after this call.
        List<OaAttachmentEntity> list = oaAttachmentService.getList(oaAttachmentPagination);

        //处理id字段转名称
        for (OaAttachmentEntity entity : list) {
        // The stored attachment value is replaced with file names only for this response; the
        // entity is not saved again.
        entity.setUrl(baseDataUtil.getFileNameInJson(entity.getUrl()));//附件
    }

        // JSON mapping copies only the properties whose names match OaAttachmentListVO.
        List<OaAttachmentListVO> listVO = JsonUtil.getJsonToList(list, OaAttachmentListVO.class);

        for (OaAttachmentListVO vo : listVO) {
                }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(oaAttachmentPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    /**
     *
     * @param contractId 合同id
     * @param fileType 附件类型
     * @return
     */
    @GetMapping("/getListByContractIdAndFileType/{contractId}/{fileType}")
    public ActionResult getListByContractIdAndType(@PathVariable("contractId") String contractId,@PathVariable("fileType") String fileType){
        // Both path values go straight to the service, and its result is returned without name
        // conversion.
        return ActionResult.success(oaAttachmentService.getListByContractIdAndFileType(contractId,fileType));
    }

    @GetMapping("/getListByContractIdAndFileType/{contractId}")
    public ActionResult getListByContractId(@PathVariable("contractId") String contractId){
        // Shares the path prefix with the previous mapping but has no fileType segment, so it
        // returns every attachment of the contract.
        return ActionResult.success(oaAttachmentService.getListByContractId(contractId));
    }

    @GetMapping("/getListByContractIdAndFileTypeNew/{contractId}")
    public ActionResult getListByContractIdNew(@PathVariable("contractId") String contractId){
        List<OaAttachmentEntity> listByContractId = oaAttachmentService.getListByContractId(contractId);
        // Each attachment gets a one-element list holding an InfoVO copy of itself;
        // CollectionUtil.list with false builds an ArrayList, not a LinkedList.
        listByContractId.stream().forEach(e->{
            e.setAttachmentEntityList(CollectionUtil.list(false,JsonUtil.getJsonToBean(e, OaAttachmentInfoVO.class)));
        });
        return ActionResult.success(listByContractId);
    }


    /**
     * Create and update both synchronize on this one instance field, so within this controller
     * instance at most one create or update runs at a time.
     */
    private final Object lock = new Object[]{};
    /**
     * 新建
     *
     * @param oaAttachmentCrForm 实体模型
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaAttachmentCrForm oaAttachmentCrForm) throws DataException {
        synchronized (lock) {
            // The id is generated on the server and overrides any id the form carried, because it
            // is set after the copy.
            String mainId = RandomUtil.uuId();

            userProvider.get();
            OaAttachmentEntity entity = JsonUtil.getJsonToBean(oaAttachmentCrForm, OaAttachmentEntity.class);

            entity.setId(mainId);
            oaAttachmentService.save(entity);

            return ActionResult.success("创建成功");
        }
    }


    /**
     * 信息
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaAttachmentInfoVO> info(@PathVariable("id") String id) {
        // Returns the stored URL value as it is, without the file-name conversion that detail
        // applies.
        OaAttachmentEntity entity = oaAttachmentService.getInfo(id);
        return ActionResult.success(JsonUtil.getJsonToBean(entity, OaAttachmentInfoVO.class));
    }

    /**
     * 详情
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<OaAttachmentInfoVO> detailInfo(@PathVariable("id") String id) {
        OaAttachmentEntity entity = oaAttachmentService.getInfo(id);
        // Unlike info, a missing record produces an explicit failure response.
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaAttachmentInfoVO vo = JsonUtil.getJsonToBean(entity, OaAttachmentInfoVO.class);
        // Rewrites the URL into file names for display, just as the list endpoint does.
        vo.setUrl(baseDataUtil.getFileNameInJson(vo.getUrl()));
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param id 主键
     * @param oaAttachmentUpForm 实体模型
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid OaAttachmentUpForm oaAttachmentUpForm) throws DataException {
        synchronized (lock) {
            userProvider.get();
            // The existence check runs inside the lock, so a concurrent create or update cannot
            // interleave between the check and the write.
            OaAttachmentEntity entity = oaAttachmentService.getInfo(id);
            if (entity != null) {
                // A fresh entity is built from the form, and the target id is passed to the
                // service separately.
                OaAttachmentEntity subentity = JsonUtil.getJsonToBean(oaAttachmentUpForm, OaAttachmentEntity.class);
                oaAttachmentService.update(id, subentity);
                return ActionResult.success("更新成功");
            }
            return ActionResult.fail("更新失败，数据不存在");
        }
    }

    /**
     * Converts stored attachment values into file names for the list and detail responses.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private RkContractProjectService contractProjectService;
    @Autowired
    private OaAttachmentService oaAttachmentService;

}
