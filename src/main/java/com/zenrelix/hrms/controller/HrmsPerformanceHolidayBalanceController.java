/*
 * Exposes REST endpoints to list, create, read, update and delete holiday balance records, turning
 * request forms into entities and entities into view objects through JSON copying. Storage work
 * goes through the holiday balance service. The list endpoint first swaps a system user id for the
 * matching external id from third-party sync records, then queries and returns that page of rows.
 * Update and delete check that the record exists before they touch it. Create, update and delete
 * run inside Spring transactions.
 */
package com.zenrelix.hrms.controller;

import cn.hutool.core.util.ObjectUtil;

import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.hrms.entity.HrmsPerformanceHolidayBalanceEntity;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalance.HrmsPerformanceHolidayBalanceCrForm;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalance.HrmsPerformanceHolidayBalanceInfoVO;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalance.HrmsPerformanceHolidayBalanceListVO;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalance.HrmsPerformanceHolidayBalancePagination;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalance.HrmsPerformanceHolidayBalanceUpForm;
import com.zenrelix.hrms.service.HrmsPerformanceHolidayBalanceService;
import com.zenrelix.system.message.entity.SynThirdInfoEntity;
import com.zenrelix.system.message.service.SynThirdInfoService;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.List;

import javax.validation.Valid;

import lombok.extern.slf4j.Slf4j;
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
 * 考勤假期
 *
 */
@Slf4j
@RestController
@Api(tags = "考勤假期" , value = "hrms")
@RequestMapping("/api/hrms/HrmsPerformanceHolidayBalance")
public class HrmsPerformanceHolidayBalanceController {

    /**
     * Gives the current-user context. In this class it is only read in create and update, and the
     * result is not kept.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Does all loading, saving, updating and deleting of holiday balance records.
     */
    @Autowired
    private HrmsPerformanceHolidayBalanceService hrmsPerformanceHolidayBalanceService;
    /**
     * Used only by the list endpoint, to map a system user id to its third-party id.
     */
    @Autowired
    private SynThirdInfoService synThirdInfoService;

    /**
     * 列表
     *
     * @param hrmsPerformanceHolidayBalancePagination 分页参数
     * @return
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody HrmsPerformanceHolidayBalancePagination hrmsPerformanceHolidayBalancePagination) throws IOException {
        //将用户id转换为第三方系统中的用户id
        if (!ObjectUtil.isEmpty(hrmsPerformanceHolidayBalancePagination.getUserid())) {
            // Looks up sync records for the given user id. Only the first match is used.
            List<SynThirdInfoEntity> infoBySysObjIds = synThirdInfoService.getInfoBySysObjIds("1", "2", hrmsPerformanceHolidayBalancePagination.getUserid());
            if (!ObjectUtil.isEmpty(infoBySysObjIds)) {
                // The external id may hold a prefix and a value joined by a slash.
                String[] split = infoBySysObjIds.get(0).getThirdObjectId().split("/");
                // Keeps the part after the first slash when there is one. For example "a/b"
                // becomes "b", and "abc" stays "abc". If no sync record is found, the original
                // user id is kept.
                hrmsPerformanceHolidayBalancePagination.setUserid(split.length > 1 ? split[1] : split[0]);
            }
        }
        // The query uses the user id after the mapping above, so rows are matched on the
        // third-party id when a mapping exists.
        List<HrmsPerformanceHolidayBalanceEntity> list= hrmsPerformanceHolidayBalanceService.getList(hrmsPerformanceHolidayBalancePagination);
        List<HrmsPerformanceHolidayBalanceListVO> listVO=JsonUtil.getJsonToList(list,HrmsPerformanceHolidayBalanceListVO.class);
        PageListVO vo=new PageListVO();
        vo.setList(listVO);
        // The page info is copied from the same pagination object after the query. Any values the
        // service set on it are carried into the response.
        PaginationVO page=JsonUtil.getJsonToBean(hrmsPerformanceHolidayBalancePagination,PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 创建
     *
     * @param hrmsPerformanceHolidayBalanceCrForm 实体对象
     * @return
     */
    @PostMapping
    @Transactional
    public ActionResult create(@RequestBody @Valid HrmsPerformanceHolidayBalanceCrForm hrmsPerformanceHolidayBalanceCrForm) throws DataException {
        RandomUtil.uuId();
        userProvider.get();
        // Copies form fields to a new entity by matching property names. Fields the form lacks
        // stay null.
        HrmsPerformanceHolidayBalanceEntity entity=JsonUtil.getJsonToBean(hrmsPerformanceHolidayBalanceCrForm,HrmsPerformanceHolidayBalanceEntity.class);
        // Runs in the method's transaction, so an exception thrown while saving rolls it back.
        hrmsPerformanceHolidayBalanceService.save(entity);
        return ActionResult.success("创建成功");
    }


    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<HrmsPerformanceHolidayBalanceInfoVO> info(@PathVariable("id") String id){
        // The view is built from whatever getInfo returns. No existence check is made here.
        HrmsPerformanceHolidayBalanceEntity entity=  hrmsPerformanceHolidayBalanceService.getInfo(id);
        HrmsPerformanceHolidayBalanceInfoVO vo=JsonUtil.getJsonToBean(entity,HrmsPerformanceHolidayBalanceInfoVO.class);
        return ActionResult.success(vo);
    }

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    @GetMapping("/detail/{id}")
    public ActionResult<HrmsPerformanceHolidayBalanceInfoVO> detailInfo(@PathVariable("id") String id){
        // Does the same lookup and mapping as info, so both paths return the same view for an id.
        HrmsPerformanceHolidayBalanceEntity entity=  hrmsPerformanceHolidayBalanceService.getInfo(id);
        HrmsPerformanceHolidayBalanceInfoVO vo=JsonUtil.getJsonToBean(entity,HrmsPerformanceHolidayBalanceInfoVO.class);
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param id 主键值
     * @param hrmsPerformanceHolidayBalanceUpForm 实体对象
     * @return
     */
    @PutMapping("/{id}")
    @Transactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid HrmsPerformanceHolidayBalanceUpForm hrmsPerformanceHolidayBalanceUpForm) throws DataException {
        userProvider.get();
        // Loads the record first, so a missing id gives a failure result instead of an update.
        HrmsPerformanceHolidayBalanceEntity entity=hrmsPerformanceHolidayBalanceService.getInfo(id);
        if(entity!=null){
            // Only the form's fields reach the service. The id comes from the path, not from the
            // form.
            HrmsPerformanceHolidayBalanceEntity subentity=JsonUtil.getJsonToBean(hrmsPerformanceHolidayBalanceUpForm,HrmsPerformanceHolidayBalanceEntity.class);
            hrmsPerformanceHolidayBalanceService.update(id, subentity);
            return ActionResult.success("更新成功");
        }
        // Returned only when no record exists for the id.
        return  ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 删除
     *
     * @param id 主键值
     * @return
     */
    @DeleteMapping("/{id}")
    @Transactional
    public ActionResult delete(@PathVariable("id") String id){
        // Deletes only when the record is found, and hands the service the loaded entity rather
        // than the raw id.
        HrmsPerformanceHolidayBalanceEntity entity=hrmsPerformanceHolidayBalanceService.getInfo(id);
        if(entity!=null){
            hrmsPerformanceHolidayBalanceService.delete(entity);
        }
        // Success is returned whether or not a record existed, so deleting again also succeeds.
        return ActionResult.success("删除成功");
    }

}
