/*
 * Reads and removes consumption detail rows by the applyId that links them to their application.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaConsumingDetailEntity;
import com.zenrelix.oa.mapper.OaConsumingDetailMapper;
import com.zenrelix.oa.service.OaConsumingDetailService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class OaConsumingDetailServiceImpl extends ServiceImpl<OaConsumingDetailMapper, OaConsumingDetailEntity> implements OaConsumingDetailService {


    /**
     * Returns every detail row whose applyId equals the argument; an id with no details gives an
     * empty list.
     */
    @Override
    public List<OaConsumingDetailEntity> getListByApplyId(String applyId) {
        QueryWrapper<OaConsumingDetailEntity> queryWrapperOaConsumingDetail=new QueryWrapper<>();
        queryWrapperOaConsumingDetail.lambda().eq(OaConsumingDetailEntity::getApplyId,applyId);
        return this.list(queryWrapperOaConsumingDetail);
    }

    /**
     * Deletes every detail row of the application, then runs the same condition again and returns
     * what that query finds after the removal.
     */
    @Override
    public List<OaConsumingDetailEntity> deleteListByApplyId(String applyId) {
        //按ApplyId查询附表数据的条件
        QueryWrapper<OaConsumingDetailEntity> queryWrapperOaConsumingDetail=new QueryWrapper<>();
        queryWrapperOaConsumingDetail.lambda().eq(OaConsumingDetailEntity::getApplyId,applyId);
        //删除附表中由ApplyId所查询到的数据
        this.remove(queryWrapperOaConsumingDetail);
        //重新获取移除附属表数据之后与主表关联的子表数据;然后将,生成的数据返回
        return  this.list(queryWrapperOaConsumingDetail);
    }
}
