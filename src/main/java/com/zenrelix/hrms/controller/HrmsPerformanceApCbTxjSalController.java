/*
 * Serves HTTP endpoints for one kind of HR record: paged listing, generation of records over a
 * date range, holiday-balance recalculation, create/read/update/delete by id, and export. The list
 * and export endpoints accept a system user id, swap it for a third-party user id before the
 * service is called, and list results are mapped back the other way to attach organization names.
 * Both conversions read the same third-party sync table with the fixed arguments "1" and "2". They
 * turn a stored third-party object id into a user id the same way: the part after the first "/" if
 * there is one, otherwise the whole string.
 */
package com.zenrelix.hrms.controller;

import cn.hutool.core.util.ObjectUtil;

import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsPerformanceApCbTxjSalEntity;
import com.zenrelix.hrms.model.hrmsperformanceapcbtxjsal.HrmsPerformanceApCbTxjSalCrForm;
import com.zenrelix.hrms.model.hrmsperformanceapcbtxjsal.HrmsPerformanceApCbTxjSalInfoVO;
import com.zenrelix.hrms.model.hrmsperformanceapcbtxjsal.HrmsPerformanceApCbTxjSalPagination;
import com.zenrelix.hrms.model.hrmsperformanceapcbtxjsal.HrmsPerformanceApCbTxjSalPaginationExportModel;
import com.zenrelix.hrms.model.hrmsperformanceapcbtxjsal.HrmsPerformanceApCbTxjSalUpForm;
import com.zenrelix.hrms.service.HrmsPerformanceApCbTxjSalService;
import com.zenrelix.hrms.service.HrmsPerformanceHolidayBalancePService;
import com.zenrelix.system.message.entity.SynThirdInfoEntity;
import com.zenrelix.system.message.service.SynThirdInfoService;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.service.UserRelationService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.github.pagehelper.util.StringUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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

/**
 * Every endpoint wraps its outcome in ActionResult, so a business failure comes back as a fail
 * result carrying a message rather than as an HTTP error status.
 */
@RestController
@Api(tags = "加班补助", value = "hrms")
@RequestMapping("/api/hrms/HrmsPerformanceApCbTxjSal")
public class HrmsPerformanceApCbTxjSalController {

    private static final Logger log = LoggerFactory.getLogger(HrmsPerformanceApCbTxjSalController.class);
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private SynThirdInfoService synThirdInfoService;
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserService userService;
    @Autowired
    private UserRelationService userRelationService;

    @Autowired
    private HrmsPerformanceApCbTxjSalService hrmsPerformanceApCbTxjSalService;

    @Autowired
    private HrmsPerformanceHolidayBalancePService hrmsPerformanceHolidayBalancePService;

    /**
     * 列表
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsPerformanceApCbTxjSalPagination hrmsPerformanceApCbTxjSalPagination) throws IOException {
        // When a user filter is given, only the first sync record for that system id is used. The
        // filter on the pagination object is overwritten in place, so getList and the PaginationVO
        // built at 108 both see the converted third-party id.
        if (!ObjectUtil.isEmpty(hrmsPerformanceApCbTxjSalPagination.getApplyUserId())) {
            // If no sync record exists, the request stops here with a fail result and no query is
            // run.
            List<SynThirdInfoEntity> infoBySysObjIds = synThirdInfoService.getInfoBySysObjIds("1", "2", hrmsPerformanceApCbTxjSalPagination.getApplyUserId());
            if (ObjectUtil.isEmpty(infoBySysObjIds)) {
                return ActionResult.fail("未查询到企业微信对应账号");
            }
            // For example, "a/b" gives "b", "abc" gives "abc", and "a/b/c" gives "b", because only
            // index 1 is taken.
            String[] split = infoBySysObjIds.get(0).getThirdObjectId().split("/");
            hrmsPerformanceApCbTxjSalPagination.setApplyUserId(split.length > 1 ? split[1] : split[0]);
        }

        // The pagination object is copied into PaginationVO afterwards, so whatever paging values
        // it holds after this call are what the client receives.
        List<HrmsPerformanceApCbTxjSalEntity> list = hrmsPerformanceApCbTxjSalService.getList(hrmsPerformanceApCbTxjSalPagination);
        List<HrmsPerformanceApCbTxjSalInfoVO> listVO = JsonUtil.getJsonToList(list, HrmsPerformanceApCbTxjSalInfoVO.class);
        // This builds the reverse lookup from third-party user id to system user id, using the
        // same split rule as above. Records missing either id are dropped, and when two records
        // produce the same key, the first one is kept.
        Map<String, String> thirdMap = synThirdInfoService.getList("1", "2").stream().filter(v -> !ObjectUtil.isEmpty(v.getSystemObjectId()) && !ObjectUtil.isEmpty(v.getThirdObjectId())).collect(Collectors.toMap(v -> {
            String[] thirdSplit = v.getThirdObjectId().split("/");
            return thirdSplit.length > 1 ? thirdSplit[1] : thirdSplit[0];
        }, SynThirdInfoEntity::getSystemObjectId, (item1, item2) -> item1));
        // Each row costs one user lookup. orgName is set only when a user is found and that user
        // has an organize id; otherwise it keeps whatever the JSON copy gave it.
        listVO.stream().forEach(v -> {
            UserEntity infoUSer = userService.getInfo(thirdMap.get(v.getApplyUserId()));
            if (!ObjectUtil.isEmpty(infoUSer)) {
                if (!ObjectUtil.isEmpty(infoUSer.getOrganizeId())) {
                    v.setOrgName(baseDataUtil.comSelectValues(infoUSer.getOrganizeId()));
                }
            }
        });
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(hrmsPerformanceApCbTxjSalPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);

    }

    /**
     * 按日期区间生成数据，未传区间时取近一个月
     */
    @PostMapping("/insertTxjSal")
    public ActionResult insertTxjSal(@RequestBody HrmsPerformanceApCbTxjSalPagination entity) throws IOException {
        // The list must hold at least two dates, start at index 0 and end at index 1. A
        // one-element list fails with IndexOutOfBoundsException, and any entries after index 1 are
        // ignored.
        if (ObjectUtil.isNotEmpty(entity.getCdateList())) {
            hrmsPerformanceApCbTxjSalService.insertTxjSal(entity.getCdateList().get(0), entity.getCdateList().get(1));
        } else {
            //一个月前的当前日期
            Date date = DateUtil.dateAddMonths(DateUtil.getNowDate(), -1);
            hrmsPerformanceApCbTxjSalService.insertTxjSal(date, DateUtil.getNowDate());
        }
        return ActionResult.success(null);
    }

    /**
     * 按日期区间生成数据并更新假期余额，未传区间时取近40天
     */
    @PostMapping("/updateHoliday")
    public ActionResult updateHoliday(@RequestBody HrmsPerformanceApCbTxjSalPagination entity) throws IOException {
        // Records for the range are generated before the balance update over the same range runs,
        // and the non-empty and fallback branches both keep that order.
        if (ObjectUtil.isNotEmpty(entity.getCdateList())) {
            hrmsPerformanceApCbTxjSalService.insertTxjSal(entity.getCdateList().get(0), entity.getCdateList().get(1));
            hrmsPerformanceHolidayBalancePService.testAddBalance(entity.getCdateList().get(0), entity.getCdateList().get(1));
        } else {
            //40天前的当前日期
            Date date = DateUtil.dateAddDays(DateUtil.getNowDate(), -40);
            hrmsPerformanceApCbTxjSalService.insertTxjSal(date, DateUtil.getNowDate());
            hrmsPerformanceHolidayBalancePService.testAddBalance(date, DateUtil.getNowDate());
        }
        return ActionResult.success(null);
    }

    /**
     * 按日期区间更新假期余额，未传区间时取昨天
     */
    @PostMapping("/testAddBalance")
    public ActionResult testAddBalance(@RequestBody HrmsPerformanceApCbTxjSalPagination entity) throws IOException {
        Date date = DateUtil.dateAddDays(DateUtil.getNowDate(), -1);
        // An explicit range takes precedence. Without one, the update covers only yesterday, from
        // its start to its end, as returned by DateUtil.
        if (ObjectUtil.isNotEmpty(entity.getCdateList())) {
            hrmsPerformanceHolidayBalancePService.testAddBalance(entity.getCdateList().get(0), entity.getCdateList().get(1));
        } else {
            //昨天开始到昨天结束
            hrmsPerformanceHolidayBalancePService.testAddBalance(DateUtil.getBeginDayOfYesterday(), DateUtil.getEndDayOfYesterday());
        }
        return ActionResult.success(null);
    }

    /**
     * 创建
     */
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid HrmsPerformanceApCbTxjSalCrForm hrmsPerformanceApCbTxjSalCrForm) throws DataException {
        RandomUtil.uuId();
        userProvider.get();
        // The form is copied field by field through a JSON round trip, so only properties whose
        // names match the entity carry over.
        HrmsPerformanceApCbTxjSalEntity entity = JsonUtil.getJsonToBean(hrmsPerformanceApCbTxjSalCrForm, HrmsPerformanceApCbTxjSalEntity.class);
        hrmsPerformanceApCbTxjSalService.save(entity);
        return ActionResult.success("创建成功");
    }

    /**
     * 查看
     */
    @GetMapping("/{id}")
    public ActionResult<HrmsPerformanceApCbTxjSalInfoVO> info(@PathVariable("id") String id) {

        // If the id is not found, the null entity goes straight to the JSON conversion with no
        // check here, unlike update.
        HrmsPerformanceApCbTxjSalEntity entity = hrmsPerformanceApCbTxjSalService.getInfo(id);
        HrmsPerformanceApCbTxjSalInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsPerformanceApCbTxjSalInfoVO.class);
        return ActionResult.success(vo);
    }

    /**
     * 查看
     */
    @GetMapping("/detail/{id}")
    public ActionResult<HrmsPerformanceApCbTxjSalInfoVO> detailInfo(@PathVariable("id") String id) {
        // This does the same lookup and conversion as info; only the URL path differs.
        HrmsPerformanceApCbTxjSalEntity entity = hrmsPerformanceApCbTxjSalService.getInfo(id);
        HrmsPerformanceApCbTxjSalInfoVO vo = JsonUtil.getJsonToBean(entity, HrmsPerformanceApCbTxjSalInfoVO.class);
        return ActionResult.success(vo);
    }

    /**
     * 修改
     */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid HrmsPerformanceApCbTxjSalUpForm hrmsPerformanceApCbTxjSalUpForm) throws DataException {
        userProvider.get();
        // The stored entity is fetched only to confirm that it exists. The update itself uses a
        // fresh entity built from the form, passed to the service together with the path id.
        HrmsPerformanceApCbTxjSalEntity entity = hrmsPerformanceApCbTxjSalService.getInfo(id);
        if (entity != null) {
            HrmsPerformanceApCbTxjSalEntity subentity = JsonUtil.getJsonToBean(hrmsPerformanceApCbTxjSalUpForm, HrmsPerformanceApCbTxjSalEntity.class);
            hrmsPerformanceApCbTxjSalService.update(id, subentity);
            return ActionResult.success("更新成功");
        }
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 删除
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id) {
        // A missing id is not an error: success is returned whether or not a row was deleted, so
        // repeating the call gives the same response.
        HrmsPerformanceApCbTxjSalEntity entity = hrmsPerformanceApCbTxjSalService.getInfo(id);
        if (entity != null) {
            hrmsPerformanceApCbTxjSalService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }


    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(HrmsPerformanceApCbTxjSalPaginationExportModel hrmsPerformanceCheckinPaginationExportModel) throws IOException {
        // A blank selectKey is rejected before any lookup or export work starts.
        if (StringUtil.isEmpty(hrmsPerformanceCheckinPaginationExportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        // This converts the userid filter to a third-party id with the same first-record and split
        // rule that the list endpoint uses.
        if (!ObjectUtil.isEmpty(hrmsPerformanceCheckinPaginationExportModel.getUserid())) {
            List<SynThirdInfoEntity> infoBySysObjIds = synThirdInfoService.getInfoBySysObjIds("1", "2", hrmsPerformanceCheckinPaginationExportModel.getUserid());
            if (ObjectUtil.isEmpty(infoBySysObjIds)) {
                return ActionResult.fail("未查询到企业微信对应账号");
            }
            String[] split = infoBySysObjIds.get(0).getThirdObjectId().split("/");
            hrmsPerformanceCheckinPaginationExportModel.setUserid(split.length > 1 ? split[1] : split[0]);
        }
        DownloadVO vo = hrmsPerformanceApCbTxjSalService.exportData(hrmsPerformanceCheckinPaginationExportModel);
        // An export counts as failed when the returned DownloadVO has an empty url, even if the
        // service itself threw nothing.
        if (StringUtil.isEmpty(vo.getUrl())) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

}
