/*
 * Manages time-limited accessory entries for archived files: listing them with an expiry flag and
 * linked names, generating new entries from borrow rows, and building a zip through the service.
 * Each entry's recordId holds a subitem id, which list follows to the subitem and then to that
 * subitem's parent record. Create sets that subitem id and an expiry three days ahead, and list
 * compares the expiry with the current time to set each entry's state.
 */
package com.zenrelix.oa.controller;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.zenrelix.common.annotation.NotCheckLogin;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaRecordAccessoryEntity;
import com.zenrelix.oa.entity.OaRecordBorrowEntity;
import com.zenrelix.oa.entity.OaRecordEntity;
import com.zenrelix.oa.entity.OaRecordSubitemEntity;
import com.zenrelix.oa.mapper.OaRecordBorrowMapper;
import com.zenrelix.oa.model.oaRecord.OaRecordBorrowFileVO;
import com.zenrelix.oa.model.oaRecord.OaRecordPagination;
import com.zenrelix.oa.model.oarecordborrow.OaRecordPastVo;
import com.zenrelix.oa.service.OaRecordAccessoryService;
import com.zenrelix.oa.service.OaRecordService;
import com.zenrelix.oa.service.OaRecordSubitemService;
import com.zenrelix.system.base.exception.WorkFlowException;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.List;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "oa_record_accessory", value = "oa")
@RequestMapping("/api/oa/OaRecordAccessory")
public class OaRecordAccessoryController {

    private static final Logger log = LoggerFactory.getLogger(OaRecordAccessoryController.class);


    @Autowired
    private UserProvider userProvider;

    @Autowired
    private OaRecordAccessoryService oaRecordAccessoryService;

    @Autowired
    private OaRecordBorrowMapper oaRecordBorrowMapper;

    @Autowired
    private OaRecordSubitemService oaRecordSubitemService;

    @Autowired
    private OaRecordService oaRecordService;

    /**
     * 列表
     *
     * @param oaRecordPagination
     * @return
     * @throws IOException
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody OaRecordPagination oaRecordPagination) throws IOException {
        // Entries are fetched through the service and copied into view objects by field name
        // before being enriched one by one.
        List<OaRecordAccessoryEntity> list = oaRecordAccessoryService.getList(oaRecordPagination);
        List<OaRecordPastVo> listVO = JsonUtil.getJsonToList(list, OaRecordPastVo.class);
        for (OaRecordPastVo oaRecordPastVo : listVO) {
            //获取父级关联id
            OaRecordSubitemEntity subitemServiceInfo = oaRecordSubitemService.getInfo(oaRecordPastVo.getRecordId());
            //赋值采购订单号
            if (ObjectUtil.isNotEmpty(subitemServiceInfo)){
                oaRecordPastVo.setProcureCode(subitemServiceInfo.getProcureCode());
                //设置归档名称
                OaRecordEntity info = oaRecordService.getInfo(subitemServiceInfo.getRecordId());
                if (info != null) {
                    oaRecordPastVo.setRecordName(info.getRecordName());
                }
            }
            //根据是否传入当前日期之前判断状态是否过期
            boolean before = oaRecordPastVo.getPastDate().isBefore(LocalDateTime.now());
            oaRecordPastVo.setState(before);
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // Page info is copied from the pagination object that was passed to getList.
        PaginationVO page = JsonUtil.getJsonToBean(oaRecordPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    @PostMapping()
    @NotCheckLogin
    @DSTransactional
    public ActionResult create(@RequestBody @Valid OaRecordPastVo vo) throws DataException, WorkFlowException {
        // Borrow rows are selected by one fixed primary id, and one accessory entry is built for
        // each of those rows.
        QueryWrapper<OaRecordBorrowEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaRecordBorrowEntity::getPrimaryId,"597769304586322181");
        List<OaRecordBorrowEntity> borrowEntities = oaRecordBorrowMapper.selectList(queryWrapper);
        for (OaRecordBorrowEntity entity : borrowEntities) {
            OaRecordSubitemEntity subitem = oaRecordSubitemService.getInfo(entity.getSubitemId());
            // Rows whose subitem can no longer be found produce no entry.
            if (subitem == null) {
                continue;
            }
            OaRecordAccessoryEntity oaRecordAccessoryEntity = new OaRecordAccessoryEntity();
            oaRecordAccessoryEntity.setId(RandomUtil.uuId());
            // The expiry is three days from the moment of creation, using server local time, the
            // same clock list compares against.
            oaRecordAccessoryEntity.setPastDate(LocalDateTime.now().plusDays(3));
            oaRecordAccessoryEntity.setPastType(0);
            // The file comes from the subitem while the file name comes from the borrow row.
            oaRecordAccessoryEntity.setAccessory(subitem.getAccessory());
            oaRecordAccessoryEntity.setFileName(entity.getFileName());
            // Storing the subitem id here is what lets list find the subitem and parent record
            // later.
            oaRecordAccessoryEntity.setRecordId(entity.getSubitemId());
            oaRecordAccessoryService.create(oaRecordAccessoryEntity);
        }
        return ActionResult.success("创建成功");
    }

    /**
     * 压缩文件夹并下载
     *
     * @return
     */
    @ApiOperation("压缩文件夹并下载")
    @PostMapping("/toZip")
    public ActionResult toZip(@RequestBody  OaRecordBorrowFileVO vo) {
        // Building the zip from the given ids is done entirely by the service, and its result is
        // returned unchanged inside a success result.
        return ActionResult.success(oaRecordAccessoryService.toZipByIds(vo));
    }

}
