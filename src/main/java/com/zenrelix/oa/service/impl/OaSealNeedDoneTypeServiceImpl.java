/*
 * Maintains the seal-type rows of OaSealNeedDoneTypeEntity that belong to one parent id, using the
 * list, update, remove and save operations inherited from MyBatis-Plus ServiceImpl.
 * getListByParentId reads every row of a parent. updateByParentIdAndType marks chosen types as
 * confirmed by setting the current time as seal time and the enabled mark to 1. updateTypeList
 * replaces a parent's rows with a new list of types but keeps the rows already confirmed, which it
 * reads through the private type lookup before it deletes anything.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.oa.entity.OaSealNeedDoneTypeEntity;
import com.zenrelix.oa.mapper.OaSealNeedDoneTypeMapper;
import com.zenrelix.oa.service.OaSealNeedDoneTypeService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class OaSealNeedDoneTypeServiceImpl extends ServiceImpl<OaSealNeedDoneTypeMapper,OaSealNeedDoneTypeEntity> implements OaSealNeedDoneTypeService{

    @Override
    public List<OaSealNeedDoneTypeEntity> getListByParentId(String parentId) {
        QueryWrapper<OaSealNeedDoneTypeEntity>queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSealNeedDoneTypeEntity::getParentId,parentId);
        return this.list(queryWrapper);
    }

    /**
     * Finds only enabled rows (enabled mark 1) of the parent whose seal type is in the list; each
     * lambda() call on the same QueryWrapper adds to one shared set of AND-ed conditions.
     */
    private List<OaSealNeedDoneTypeEntity> getListByParentIdAndType(String parentId,List<String> type){
        QueryWrapper<OaSealNeedDoneTypeEntity>queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSealNeedDoneTypeEntity::getParentId,parentId);
        queryWrapper.lambda().in(OaSealNeedDoneTypeEntity::getSealType,type);
        queryWrapper.lambda().eq(OaSealNeedDoneTypeEntity::getEnabledMark,1);
        return this.list(queryWrapper);
    }

    @Override
    public boolean updateByParentIdAndType(String parentId,List<String> types) {
        LambdaUpdateWrapper<OaSealNeedDoneTypeEntity> updateWrapper=new LambdaUpdateWrapper<>();
        updateWrapper.eq(OaSealNeedDoneTypeEntity::getParentId,parentId);
        updateWrapper.in(OaSealNeedDoneTypeEntity::getSealType,types);
        updateWrapper.set(OaSealNeedDoneTypeEntity::getSealTime,new Date());
        updateWrapper.set(OaSealNeedDoneTypeEntity::getEnabledMark,1);
        return this.update(updateWrapper);
    }

    @Override
    public boolean updateTypeList(String parentId,String types,String companyId) {
        //已确认用印的set sealTime
        List<OaSealNeedDoneTypeEntity> confirmedList=new ArrayList<>();
        if(StringUtils.isNotEmpty(types)){
            // Strips brackets and double quotes before splitting, so ["A","B"] becomes A,B and
            // then A and B; spaces are not trimmed, so ["A", "B"] gives " B" with its leading
            // space.
            String ids=types.replaceAll("[\\[\\]\"]","");
            String[] feilds = ids.split(",");
            List<String> idList= Arrays.asList(feilds);
            confirmedList=this.getListByParentIdAndType(parentId,idList);
        }

        // Deletes every row of the parent, confirmed ones included, which is why confirmedList has
        // to be read before this step.
        QueryWrapper<OaSealNeedDoneTypeEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.lambda().eq(OaSealNeedDoneTypeEntity::getParentId,parentId);
        this.remove(queryWrapper);
        if(StringUtils.isNotEmpty(types)){
            String ids=types.replaceAll("[\\[\\]\"]","");
            String[] feilds = ids.split(",");

            for (int i = 0; i < feilds.length; i++) {
                String tempOne = feilds[i];
                List matchList = confirmedList.stream().filter(item -> item.getSealType().equals(tempOne) && item.getParentId().equals(parentId)).collect(Collectors.toList());
                if (CollectionUtil.isNotEmpty(matchList)) {
                    // Re-inserts the confirmed entities as they were read, so their seal time and
                    // enabled mark survive the delete.
                    this.saveBatch(matchList);
                } else {
                    // A type with no confirmed row gets a fresh row holding only type, parent and
                    // company.
                    OaSealNeedDoneTypeEntity oaSealNeedDoneTypeEntity = new OaSealNeedDoneTypeEntity();
                    oaSealNeedDoneTypeEntity.setSealType(tempOne);
                    oaSealNeedDoneTypeEntity.setParentId(parentId);
                    oaSealNeedDoneTypeEntity.setCompanyId(companyId);
                    this.save(oaSealNeedDoneTypeEntity);
                }
            }
        }
        return true;
    }

}
