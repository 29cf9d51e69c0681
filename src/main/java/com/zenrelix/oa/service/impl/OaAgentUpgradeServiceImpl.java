/*
 * Serves agent-upgrade records stored through MyBatis-Plus: two list queries build the same filter
 * and sort wrapper from an OaAgentUpgradePagination, lookups and writes go by id, and a change of
 * enabled mark can merge the record into an agent entity. getList pages its result and hands the
 * records and total back through the pagination object's setData; getTypeList does so only when
 * dataType is "0". updateEnableMarkById reads the record through getInfo and saves it through
 * update before it touches RkAgentService, so the upgrade row's new mark is stored even when no
 * matching agent exists.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkAgentEntity;
import com.zenrelix.contract.service.RkAgentService;
import com.zenrelix.oa.entity.OaAgentUpgradeEntity;
import com.zenrelix.oa.mapper.OaAgentUpgradeMapper;
import com.zenrelix.oa.model.oaagentupgrade.OaAgentUpgradePagination;
import com.zenrelix.oa.service.OaAgentUpgradeService;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * OaAgentUpgradeService接口实现
 *
 */
@Service
public class OaAgentUpgradeServiceImpl extends ServiceImpl<OaAgentUpgradeMapper, OaAgentUpgradeEntity> implements OaAgentUpgradeService {

    @Autowired
    private UserProvider userProvider;

    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Reads and writes the agent records that updateEnableMarkById merges an upgrade record into
     * when its new mark is 2.
     */
    @Autowired
    private RkAgentService rkAgentService;


    /**
     * Builds a wrapper whose conditions combine with AND, one per non-empty criterion: name, legal
     * representative and region match by substring (SQL LIKE), start time by a range. With no
     * criteria and no sidx it pages through every row, newest creator time first.
     */
    @Override
    public List<OaAgentUpgradeEntity> getList(OaAgentUpgradePagination oaAgentUpgradePagination) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<String>();
        int total = 0;
        //查询标识
        int oaAgentNum = 0;
        QueryWrapper<OaAgentUpgradeEntity> oaAgentQueryWrapper = new QueryWrapper<>();
        if (StringUtil.isNotEmpty(oaAgentUpgradePagination.getName())) {
            oaAgentNum++;
            oaAgentQueryWrapper.lambda().like(OaAgentUpgradeEntity::getName, oaAgentUpgradePagination.getName());
        }
        // startTime must hold at least two epoch-millisecond strings; fewer throws
        // IndexOutOfBoundsException and non-numeric text throws NumberFormatException, and neither
        // is caught here. The lower bound is the exact first instant, while the upper bound
        // appends 23:59:59 to DateUtil.daFormatYmd's text for the second value, stretching it to
        // the last second of that day rather than the exact instant.
        if (ObjectUtil.isNotEmpty(oaAgentUpgradePagination.getStartTime())) {
            oaAgentNum++;
            List<String> StartTimeList = oaAgentUpgradePagination.getStartTime();
            Long fir = Long.valueOf(StartTimeList.get(0));
            Long sec = Long.valueOf(StartTimeList.get(1));
            oaAgentQueryWrapper.lambda().ge(OaAgentUpgradeEntity::getStartTime, new Date(fir));
            oaAgentQueryWrapper.lambda().le(OaAgentUpgradeEntity::getStartTime, DateUtil.stringToDate((DateUtil.daFormatYmd(sec)) + " 23:59:59"));
        }
        if (StringUtil.isNotEmpty(oaAgentUpgradePagination.getLegalRepresentative())) {
            oaAgentNum++;
            oaAgentQueryWrapper.lambda().like(OaAgentUpgradeEntity::getLegalRepresentative, oaAgentUpgradePagination.getLegalRepresentative());
        }
        if (StringUtil.isNotEmpty(oaAgentUpgradePagination.getRegion())) {
            oaAgentNum++;
            oaAgentQueryWrapper.lambda().like(OaAgentUpgradeEntity::getRegion, oaAgentUpgradePagination.getRegion());
        }



        if (AllIdList.size() > 0) {
            oaAgentQueryWrapper.lambda().in(OaAgentUpgradeEntity::getId, AllIdList);
        }
        if (StringUtil.isEmpty(oaAgentUpgradePagination.getSidx())) {
            oaAgentQueryWrapper.lambda().orderByDesc(OaAgentUpgradeEntity::getCreatorTime);
        } else {
            try {
                String sidx = oaAgentUpgradePagination.getSidx();
                OaAgentUpgradeEntity entity = new OaAgentUpgradeEntity();
                // sidx must name a declared field of the entity. Otherwise NoSuchFieldException is
                // printed, and the query falls back to the creator-time default.
                Field declaredField = entity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);//获取私有成员变量的特定注解类
                // The sort field's @TableField value is the database column name passed to
                // ORDER BY; a field without it falls back to the creator-time default too.
                String sendName = annotation.value();
                // A null sort falls back too. Any value other than "asc" (case-insensitive) sorts
                // descending.
                oaAgentQueryWrapper = "asc".equals(oaAgentUpgradePagination.getSort().toLowerCase()) ? oaAgentQueryWrapper.orderByAsc(sendName) : oaAgentQueryWrapper.orderByDesc(sendName);
            } catch (NoSuchFieldException | NullPointerException e) {
                // Each of these failures is thrown before any ORDER BY is appended from sidx, so
                // adding the creator-time default here still leaves exactly one ordering on the
                // wrapper.
                e.printStackTrace();
                oaAgentQueryWrapper.lambda().orderByDesc(OaAgentUpgradeEntity::getCreatorTime);
            }
        }
        if (total > 0 && AllIdList.size() > 0 || total == 0) {
            // Page numbers come from currentPage and pageSize; setData receives the page's records
            // and the overall match count reported by the page query, not the size of this page.
            Page<OaAgentUpgradeEntity> page = new Page<>(oaAgentUpgradePagination.getCurrentPage(), oaAgentUpgradePagination.getPageSize());
            IPage<OaAgentUpgradeEntity> userIPage = this.page(page, oaAgentQueryWrapper);
            return oaAgentUpgradePagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<OaAgentUpgradeEntity> list = new ArrayList<>();
            return oaAgentUpgradePagination.setData(list, list.size());
        }
    }

    /**
     * Builds the same filters and sort as getList; dataType only decides whether the result is
     * paged.
     */
    @Override
    public List<OaAgentUpgradeEntity> getTypeList(OaAgentUpgradePagination oaAgentUpgradePagination, String dataType) {
        userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<String>();
        int total = 0;
        //查询标识
        int oaAgentNum = 0;
        QueryWrapper<OaAgentUpgradeEntity> oaAgentQueryWrapper = new QueryWrapper<>();
        if (StringUtil.isNotEmpty(oaAgentUpgradePagination.getName())) {
            oaAgentNum++;
            oaAgentQueryWrapper.lambda().like(OaAgentUpgradeEntity::getName, oaAgentUpgradePagination.getName());
        }
        if (ObjectUtil.isNotEmpty(oaAgentUpgradePagination.getStartTime())) {
            oaAgentNum++;
            List<String> StartTimeList = oaAgentUpgradePagination.getStartTime();
            Long fir = Long.valueOf(StartTimeList.get(0));
            Long sec = Long.valueOf(StartTimeList.get(1));
            oaAgentQueryWrapper.lambda().ge(OaAgentUpgradeEntity::getStartTime, new Date(fir));
            oaAgentQueryWrapper.lambda().le(OaAgentUpgradeEntity::getStartTime, DateUtil.stringToDate((DateUtil.daFormatYmd(sec)) + " 23:59:59"));
        }
        if (StringUtil.isNotEmpty(oaAgentUpgradePagination.getLegalRepresentative())) {
            oaAgentNum++;
            oaAgentQueryWrapper.lambda().like(OaAgentUpgradeEntity::getLegalRepresentative, oaAgentUpgradePagination.getLegalRepresentative());
        }
        if (StringUtil.isNotEmpty(oaAgentUpgradePagination.getRegion())) {
            oaAgentNum++;
            oaAgentQueryWrapper.lambda().like(OaAgentUpgradeEntity::getRegion, oaAgentUpgradePagination.getRegion());
        }


        if (AllIdList.size() > 0) {
            oaAgentQueryWrapper.lambda().in(OaAgentUpgradeEntity::getId, AllIdList);
        }
        if (StringUtil.isEmpty(oaAgentUpgradePagination.getSidx())) {
            oaAgentQueryWrapper.lambda().orderByDesc(OaAgentUpgradeEntity::getCreatorTime);
        } else {
            try {
                String sidx = oaAgentUpgradePagination.getSidx();
                OaAgentUpgradeEntity entity = new OaAgentUpgradeEntity();
                Field declaredField = entity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField annotation = declaredField.getAnnotation(TableField.class);//获取私有成员变量的特定注解类
                String sendName = annotation.value();
                oaAgentQueryWrapper = "asc".equals(oaAgentUpgradePagination.getSort().toLowerCase()) ? oaAgentQueryWrapper.orderByAsc(sendName) : oaAgentQueryWrapper.orderByDesc(sendName);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaAgentQueryWrapper.lambda().orderByDesc(OaAgentUpgradeEntity::getCreatorTime);
            }
        }
        // Only the exact string "0" paginates; any other dataType, null included, returns every
        // matching row in the chosen order, ignoring currentPage and pageSize and without calling
        // setData.
        if ("0".equals(dataType)) {
            if (total > 0 && AllIdList.size() > 0 || total == 0) {
                Page<OaAgentUpgradeEntity> page = new Page<>(oaAgentUpgradePagination.getCurrentPage(), oaAgentUpgradePagination.getPageSize());
                IPage<OaAgentUpgradeEntity> userIPage = this.page(page, oaAgentQueryWrapper);
                return oaAgentUpgradePagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<OaAgentUpgradeEntity> list = new ArrayList<>();
                return oaAgentUpgradePagination.setData(list, list.size());
            }
        } else {
            return this.list(oaAgentQueryWrapper);
        }
    }

    /**
     * Loads by id like getInfo, then rewrites agentProduct on the returned object only, without
     * saving it, from comma-separated text into a JSON-style string array. Example: "a,b" splits
     * into a and b, each is quoted, List.toString gives ["a", "b"], and removing spaces yields
     * ["a","b"]. A null record or an empty agentProduct is returned unchanged.
     */
    @Override
    public OaAgentUpgradeEntity getInfoHandleRegionDate(String id) {
        QueryWrapper<OaAgentUpgradeEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaAgentUpgradeEntity::getId, id);
        OaAgentUpgradeEntity vo = this.getOne(queryWrapper);
        if (vo != null && StringUtils.isNotEmpty(vo.getAgentProduct())) {
            String agentProduct = vo.getAgentProduct();
            List<String> list = Arrays.asList(agentProduct.split(","));
            List<String> newList = new ArrayList<>();
            for (String s : list) {
                String str = new StringBuilder().append("\"").append(s).append("\"").toString();
                newList.add(str);
            }
            // replaceAll strips every space, including those inside a product name, so a part "x
            // y" comes out as "xy".
            vo.setAgentProduct(newList.toString().replaceAll(" ", ""));
        }
        return vo;
    }

    /**
     * Returns null when no row has this id.
     */
    @Override
    public OaAgentUpgradeEntity getInfo(String id) {
        QueryWrapper<OaAgentUpgradeEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaAgentUpgradeEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaAgentUpgradeEntity entity) {
        this.save(entity);
    }


    /**
     * The id argument overwrites whatever id the entity carries, so the id in the body never
     * decides which row updateById changes.
     */
    @Override
    public boolean update(String id, OaAgentUpgradeEntity entity) {
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * The record must exist, since info is dereferenced without a null check, and enableMark must
     * be non-null because comparing it with 2 unboxes it. The mark is saved first; only the value
     * 2 then merges the record into the agent named by its agentId. The method returns true
     * whatever update reports.
     */
    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) {
        OaAgentUpgradeEntity info = getInfo(id);
        info.setEnabledMark(enableMark);
        update(id, info);
        if (enableMark == 2) {
            // JsonUtil.getJsonToBean builds an RkAgentEntity from the upgrade record.
            RkAgentEntity rkAgentEntity = JsonUtil.getJsonToBean(info, RkAgentEntity.class);
            RkAgentEntity rkAgentEntityOld = rkAgentService.getInfo(info.getAgentId());
            // When no agent has that id, nothing is written to the agent side. Otherwise each of
            // the five file fields left empty on the upgrade keeps the agent's current value, so
            // an upgrade that carries no new file does not blank the stored one.
            if (ObjectUtil.isNotEmpty(rkAgentEntityOld)) {
                if (StrUtil.isEmpty(info.getFilePath())) {
                    rkAgentEntity.setFilePath(rkAgentEntityOld.getFilePath());
                }
                if (StrUtil.isEmpty(info.getBusinessFile())) {
                    rkAgentEntity.setBusinessFile(rkAgentEntityOld.getBusinessFile());
                }
                if (StrUtil.isEmpty(info.getAgentAgreementFile())) {
                    rkAgentEntity.setAgentAgreementFile(rkAgentEntityOld.getAgentAgreementFile());
                }
                if (StrUtil.isEmpty(info.getIntegrityAgreementFile())) {
                    rkAgentEntity.setIntegrityAgreementFile(rkAgentEntityOld.getIntegrityAgreementFile());
                }
                if (StrUtil.isEmpty(info.getStrategicPartnerFile())) {
                    rkAgentEntity.setStrategicPartnerFile(rkAgentEntityOld.getStrategicPartnerFile());
                }
                // The id is set to agentId so saveOrUpdate targets the existing agent row rather
                // than any id taken from the upgrade record.
                rkAgentEntity.setId(info.getAgentId());
                rkAgentService.saveOrUpdate(rkAgentEntity);
            }
        }
        return true;
    }

    /**
     * A null entity is ignored; otherwise the row is removed by the entity's id.
     */
    @Override
    public void delete(OaAgentUpgradeEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

}
