/*
 * These endpoints handle archive borrowing. They list borrowable subitems with how many volumes
 * are still free, and list returnable files, paging them through the borrow service. They also
 * expand checked subitems, submit a borrow application, mark returns, send reminders and load an
 * application for editing. Submitting saves a primary row first. Its generated id then links the
 * borrow rows and the workflow instance. That same id is what the edit endpoint later reads back.
 * No state is shared between requests beyond the injected services.
 */
package com.zenrelix.oa.controller;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.annotation.OaReminderEnum;
import com.zenrelix.oa.entity.OaRecordBorrowEntity;
import com.zenrelix.oa.entity.OaRecordBorrowPrimaryEntity;
import com.zenrelix.oa.entity.OaRecordEntity;
import com.zenrelix.oa.entity.OaRecordSubitemEntity;
import com.zenrelix.oa.mapper.OaRecordBorrowMapper;
import com.zenrelix.oa.model.oaRecord.OaRecordPagination;
import com.zenrelix.oa.model.oaRecordSubitem.OaRecordSubitemForm;
import com.zenrelix.oa.model.oarecordborrow.OaRecordBorrowCrForm;
import com.zenrelix.oa.model.oarecordborrow.OaRecordBorrowInitVo;
import com.zenrelix.oa.model.oarecordborrow.OaRecordBorrowSubitemForm;
import com.zenrelix.oa.model.oarecordborrow.OaReturnListVO;
import com.zenrelix.oa.model.oarecordborrow.Page;
import com.zenrelix.oa.model.oarecordborrow.RecordBorrowAlsoVo;
import com.zenrelix.oa.service.OaRecordBorrowPrimaryService;
import com.zenrelix.oa.service.OaRecordBorrowService;
import com.zenrelix.oa.service.OaRecordService;
import com.zenrelix.oa.service.OaRecordSubitemService;
import com.zenrelix.system.base.exception.WorkFlowException;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.util.FlowUtil;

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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 档案借阅
 *
 */
@RestController
@Api(tags = "oa_record_borrow", value = "oa")
@RequestMapping("/api/oa/oaRecordBorrow")
public class OaRecordBorrowController {

    private static final Logger log = LoggerFactory.getLogger(OaRecordBorrowController.class);

    @Autowired
    private UserProvider userProvider;

    @Autowired
    private OaRecordBorrowService oaRecordBorrowService;

    @Autowired
    private BaseDataUtil baseDataUtil;

    @Autowired
    private OaRecordService oaRecordService;

    @Autowired
    private OaRecordSubitemService oaRecordSubitemService;

    @Autowired
    private OaRecordBorrowPrimaryService oaRecordBorrowPrimaryService;

    @Autowired
    private OaRecordBorrowMapper oaRecordBorrowMapper;

    /**
     * 档案选择列表
     *
     * @param oaRecordPagination 分页条件
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaRecordPagination oaRecordPagination) throws IOException {

        // Borrowable records are fetched first. Their ids then narrow the subitem query, which
        // also gets the same pagination conditions, so only subitems of those records come back.
        List<OaRecordEntity> list = oaRecordService.getBorrowList(oaRecordPagination);
        List<String> ids = list.stream().map(OaRecordEntity::getId).collect(Collectors.toList());
        List<OaRecordSubitemEntity> subitemEntities = oaRecordSubitemService.getInfoStatsLis2(ids, oaRecordPagination);
        List<OaRecordSubitemForm> listVO = JsonUtil.getJsonToList(subitemEntities, OaRecordSubitemForm.class);
        // Each row gets dictionary names, an open-borrow count and record details. That means a
        // few extra lookups per row, so cost grows with page size.
        for (OaRecordSubitemForm vo : listVO) {
            //类型
            vo.setSubitemType(baseDataUtil.getDictName(vo.getSubitemType(),"recordPattern"));
            //状态
            vo.setSubitemStates(baseDataUtil.getDictName(vo.getSubitemStates(),"subitem"));
            //借阅是否已被借用
            QueryWrapper<OaRecordBorrowEntity> borrowQueryWrapper =  new QueryWrapper<>();
            // Only borrow rows for this subitem with isReturned equal to 0 are counted, so
            // returned loans free their volume again.
            borrowQueryWrapper.lambda().eq(OaRecordBorrowEntity::getSubitemId, vo.getId());
            borrowQueryWrapper.lambda().eq(OaRecordBorrowEntity::getIsReturned, 0);
            // The remaining count is the number of volumes minus the open borrows. For example, 3
            // volumes with 1 open borrow gives changeNumber 2 and isBorrow 0. One volume with 1
            // open borrow gives 0 and isBorrow 1. Any result of zero or below marks the subitem as
            // fully borrowed.
            List<OaRecordBorrowEntity> oaRecordBorrowEntities = oaRecordBorrowMapper.selectList(borrowQueryWrapper);
            //剩余卷数
            vo.setChangeNumber(vo.getNumber() - oaRecordBorrowEntities.size());
            //是否被借取完
            vo.setIsBorrow(vo.getNumber() - oaRecordBorrowEntities.size()>0?0:1);
            // If the parent record is not found, the record fields on the row keep whatever values
            // the JSON copy gave them.
            OaRecordEntity info = oaRecordService.getInfo(vo.getRecordId());
            if(ObjectUtil.isNotEmpty(info)){
                vo.setChoseType(baseDataUtil.getDictName(info.getChoseType(),"choseType") );
                vo.setRecordPosition(info.getRecordPosition());
                vo.setRecordName(info.getRecordName());
                // Code and name are joined with a hyphen, so code A01 and name Plan become
                // A01-Plan.
                vo.setFileCodeName(info.getFileCode()+"-"+info.getFileName());
            }
        }

        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        /** 用于前端传递信息分页信息 **/
        PaginationVO page = JsonUtil.getJsonToBean(oaRecordPagination, PaginationVO.class);
        // The pagination block is copied straight from the request object rather than computed
        // here.
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 档案归还文件列表
     *
     * @param oaRecordPagination 分页条件
     * @return
     */
    @PostMapping("/getListReturn")
    public ActionResult getListReturn(@RequestBody OaRecordPagination oaRecordPagination) throws IOException {
        List<OaReturnListVO> newFileList = new ArrayList<>();
        OaReturnListVO oaReturnListVO = new OaReturnListVO();
        // The first argument is passed as null, so only the pagination conditions narrow the
        // returnable items.
        List<RecordBorrowAlsoVo> infoAlso = oaRecordSubitemService.getInfoAlso(null, oaRecordPagination);
        for (RecordBorrowAlsoVo vo : infoAlso) {
            // The holder is replaced with a fresh copy on each pass, so every list entry is its
            // own object even though one variable is reused.
            oaReturnListVO = JsonUtil.getJsonToBean(vo, OaReturnListVO.class);
            oaReturnListVO.setFileName(vo.getRecordSubitemName());
            oaReturnListVO.setFileCode(vo.getSubitemCode());
            //档件
            OaRecordEntity info = oaRecordService.getInfo(vo.getRecordId());
            if(ObjectUtil.isNotEmpty(info)){
                oaReturnListVO.setRecordName(info.getRecordName());
                oaReturnListVO.setRecordPosition(info.getRecordPosition());
                oaReturnListVO.setChoseType(baseDataUtil.getDictName(info.getChoseType(),"choseType"));
            }
            newFileList.add(oaReturnListVO);
        }
        // The whole assembled list and its size are handed to getPage. The returned page supplies
        // both the rows and the pagination block.
        Page pageList = oaRecordBorrowService.getPage(oaRecordPagination, newFileList, newFileList.size());
        PageListVO vo = new PageListVO();
        vo.setList(pageList.getPageDatas());
        /** 用于前端传递信息分页信息 **/
        PaginationVO page = JsonUtil.getJsonToBean(pageList, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    /**
     * 复选框选中之后执行展示数据列表
     *
     * @param ids 主键值
     * @return
     */
    @GetMapping("/subitem/{ids}")
    public ActionResult<List<OaRecordSubitemForm>> info(@PathVariable("ids") List<String> ids) {
        // The ids arrive as one path segment bound to a list.
        List<OaRecordSubitemForm> addList = oaRecordSubitemService.getAddList(ids);
        return ActionResult.success(addList);
    }

    /**
     * 档案借阅申请单提交
     *
     * @param oaRecordBorrowCrForm 新建档案借阅申请单模型
     * @return
     * @throws WorkFlowException 异常
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaRecordBorrowCrForm oaRecordBorrowCrForm) throws DataException, WorkFlowException {
        //模板id
        String flowEngineId = "550649855677062149";

        // The method runs under DSTransactional, so an exception from borrowAdd or FlowUtil rolls
        // back the primary row saved below. The creator id is set on the form before any mapping
        // so the copied entities carry it.
        UserInfo userInfo = userProvider.get();
        oaRecordBorrowCrForm.setCreatorUserId(userInfo.getUserId());
        OaRecordBorrowEntity entity = JsonUtil.getJsonToBean(oaRecordBorrowCrForm, OaRecordBorrowEntity.class);

        //生成主表id
        String mainId = RandomUtil.uuId();
        // The primary entity is copied from the same form. It gets a fresh uuid before saving, so
        // borrowAdd and saveOrSubmit can reference a row that already exists.
        OaRecordBorrowPrimaryEntity oaRecordBorrowPrimary = JsonUtil.getJsonToBean(oaRecordBorrowCrForm, OaRecordBorrowPrimaryEntity.class);
        oaRecordBorrowPrimary.setId(mainId);
        oaRecordBorrowPrimaryService.save(oaRecordBorrowPrimary);

        //档件列表
        oaRecordBorrowService.borrowAdd(mainId, oaRecordBorrowCrForm);

        /* 流程信息 */
        FlowUtil.saveOrSubmit(oaRecordBorrowCrForm.getTaskId(), flowEngineId, oaRecordBorrowCrForm.getTemplateId(), mainId, oaRecordBorrowCrForm, oaRecordBorrowCrForm.getStatus());

        // A status of 0 answers with the TS reminder type. Any other status answers with SUCCEED.
        if (oaRecordBorrowCrForm.getStatus() == 0) {
            return ActionResult.success(OaReminderEnum.TS.getType());
        }
        return ActionResult.success(OaReminderEnum.SUCCEED.getType());
    }

    /**
     * 档案归还
     *
     * @param type 类型
     * @param ids   文件id
     * @return
     * @throws Exception 异常
     */
    @GetMapping("/also/{type}/{ids}")
    public ActionResult getAlsoIds(@PathVariable("type") String type, @PathVariable("ids") List<String> ids) throws Exception {
        // The type and ids go unchanged to the subitem service. Its boolean alone picks the
        // success or failure message.
        Boolean state = oaRecordSubitemService.getAlsoIds(type, ids);
        if (state) {
            return ActionResult.success("归还成功");
        } else {
            return ActionResult.fail("归还失败");
        }
    }

    /**
     * 催办
     *
     * @param ids 文件id
     * @return
     * @throws Exception 异常
     */
    @GetMapping("/press/{ids}")
    public ActionResult getPressIds(@PathVariable("ids") List<String> ids) throws Exception {
        // The service's boolean alone decides whether the reminder is reported as sent.
        Boolean state = oaRecordSubitemService.getPressIds(ids);
        if (state) {
            return ActionResult.success("催办成功");
        } else {
            return ActionResult.fail("催办失败");
        }
    }

    /**
     * 档案借阅(编辑)
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<OaRecordBorrowInitVo> info(@PathVariable("id") String id) {
        // An unknown id fails early with a not-found message instead of building an empty view.
        OaRecordBorrowPrimaryEntity entity = oaRecordBorrowPrimaryService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        OaRecordBorrowInitVo vo = JsonUtil.getJsonToBean(entity, OaRecordBorrowInitVo.class);
        // The raw creator id is replaced by the value the user selector expects.
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));

        QueryWrapper<OaRecordBorrowEntity> queryWrapper = new QueryWrapper<>();
        // Every borrow row saved under this application is loaded by its primary id.
        queryWrapper.lambda().eq(OaRecordBorrowEntity::getPrimaryId, id);
        List<OaRecordBorrowEntity> list = oaRecordBorrowService.list(queryWrapper);
        List<OaRecordBorrowSubitemForm> listZi = new ArrayList<>();
        // With no borrow rows, oaRecordItemList is never set on the view.
        if (!list.isEmpty()) {
            for (OaRecordBorrowEntity borrowEntity : list) {
                OaRecordBorrowSubitemForm form = JsonUtil.getJsonToBean(borrowEntity, OaRecordBorrowSubitemForm.class);
                // The ids are swapped so each row matches the shape returned by the subitem
                // endpoint. borrowId keeps the borrow row id, while id becomes the subitem id.
                form.setBorrowId(form.getId());
                form.setId(form.getSubitemId());
                QueryWrapper<OaRecordSubitemEntity> queryWrapperSubitem =  new QueryWrapper<>();
                queryWrapperSubitem.lambda().eq(OaRecordSubitemEntity::getId, borrowEntity.getSubitemId());
                // Name and code come from the copies stored on the borrow row, not from the
                // current subitem.
                form.setRecordSubitemName(borrowEntity.getFileName());
                form.setSubitemCode(borrowEntity.getFileCode());
                listZi.add(form);
            }
            vo.setOaRecordItemList(listZi);
        }
        return ActionResult.success(vo);
    }


}
