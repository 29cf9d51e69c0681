/*
 * Serves contract attachment records from one table through MyBatis-Plus. The two list queries
 * build a wrapper in steps: optional permission conditions picked by the request's jsbos-origin
 * header, then a contract-id substring filter, then an order taken from the pagination's sidx and
 * sort. They finish with either a paged query, whose rows and total go back through the pagination
 * object, or, for getTypeList, an unpaged list. The other methods are single-table reads, counts,
 * saves, updates and deletes keyed by id, contract id, file type or business object id.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.zenrelix.oa.mapper.OaAttachmentMapper;
import com.zenrelix.oa.model.oaattachment.OaAttachmentPagination;
import com.zenrelix.oa.service.OaAttachmentService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 合同附件
 *
 */
@Service
public class OaAttachmentServiceImpl extends ServiceImpl<OaAttachmentMapper, OaAttachmentEntity> implements OaAttachmentService {

    /**
     * Supplies the current user; the list queries read its user id and the administrator flag that
     * skips the permission conditions.
     */
    @Autowired
    private UserProvider userProvider;
    /**
     * Turns an AuthorizeConditionModel holding the wrapper, the menu id and the "OaAttachment" key
     * into a wrapper restricted by the user's permissions.
     */
    @Autowired
    private AuthorizeService authorizeService;

    /**
     * Returns one page of attachments that match the pagination's contract id filter and sort; the
     * records and total go to pagination.setData, whose return value is the result.
     */
    @Override
    public List<OaAttachmentEntity> getList(OaAttachmentPagination pagination){
        //当前用户id
        String userRelationId = userProvider.get().getUserId();
        //部门与岗位数据权限
        List<String> allIdList = new ArrayList<>();
        //数组长度判断标识
        int total = 0;
        //条件判断标识
        int index = 0;
        QueryWrapper<OaAttachmentEntity> queryWrapper = new QueryWrapper<>();
        //获取PC端权限数据
        boolean pcPermission = false ;
        //获取APP端权限数据
        boolean appPermission = false ;
        boolean pc = false;
        // Any header value other than "pc" counts as an app request, so the PC and app branches
        // below never both run.
        if( ServletUtils.getHeader("jsbos-origin").equals("pc")){
            pc = true;
        }
        //PC端
        if( pc && pcPermission && !userProvider.get().getIsAdministrator() ){
            AuthorizeConditionModel authorizeConditionModel =  new AuthorizeConditionModel(queryWrapper,pagination.getMenuId(),"OaAttachment");
            // The returned wrapper replaces the local one, so every later filter and order is
            // added on top of the permission conditions.
            queryWrapper = (QueryWrapper<OaAttachmentEntity>)authorizeService.getCondition(authorizeConditionModel);
            index++;
            // An empty or null wrapper means this user can see no data, so an empty list is
            // returned without querying and without touching pagination.
            if(ObjectUtil.isEmpty(queryWrapper)){
                return new ArrayList<>();
            }
        }
        //APP端
        if( !pc && appPermission && !userProvider.get().getIsAdministrator()){
            AuthorizeConditionModel authorizeConditionModel =  new AuthorizeConditionModel(queryWrapper,pagination.getMenuId(),"OaAttachment");
            queryWrapper = (QueryWrapper<OaAttachmentEntity>)authorizeService.getCondition(authorizeConditionModel);
            index++;
            if(ObjectUtil.isEmpty(queryWrapper)){
                return new ArrayList<>();
            }
        }
        if (StringUtils.isNotEmpty(pagination.getContractId())) {
            index++;
            // like wraps the value in wildcards, so contract id "12" also matches "A123".
            queryWrapper.lambda().like(OaAttachmentEntity::getContractId, pagination.getContractId());
        }
        if( allIdList.size()>0 ){
            // When ids have been collected, results are limited to those ids on top of the
            // contract filter.
            queryWrapper.lambda().in(OaAttachmentEntity::getId, allIdList);
        }
        if( StringUtils.isEmpty( pagination.getSidx() ) ){
            queryWrapper.lambda().orderByDesc(OaAttachmentEntity::getId);
        }else{
            // sidx must name a field declared on OaAttachmentEntity itself, and that field's
            // @TableField value is used as the sort column. An unknown name raises
            // NoSuchFieldException, which is printed, and the query then falls back to the default
            // id order.
            try {
                String sidx = pagination.getSidx();
                OaAttachmentEntity oaAttachmentEntity = new OaAttachmentEntity();
                //反射查询注解获取成员变量对应数据库字段值
                Field field = oaAttachmentEntity.getClass().getDeclaredField(sidx);
                //设置操纵权限
                field.setAccessible(true);
                // A declared field without @TableField gives a null annotation here, and the
                // NullPointerException is caught like an unknown name, which leads to the id
                // order.
                TableField annotation = field.getAnnotation(TableField.class);
                String sortField = annotation.value();
                // The comparison ignores case: "ASC" sorts ascending, while "desc" or any other
                // value sorts descending. A null sort throws NullPointerException before any order
                // is added, so the catch applies id descending.
                if( "asc".equals( pagination.getSort().toLowerCase())){
                    queryWrapper = queryWrapper.orderByAsc(sortField);
                }else{
                    queryWrapper = queryWrapper.orderByDesc(sortField);
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                queryWrapper.lambda().orderByDesc(OaAttachmentEntity::getId);
            }
        }
        // The paged query runs when total is zero, or when total and allIdList are both non-empty;
        // otherwise an empty list with total 0 is stored in pagination.
        if((total > 0 && allIdList.size() > 0) || total == 0){
            // MyBatis-Plus page numbers start at 1, so current page 3 with size 20 skips the first
            // 40 rows.
            Page<OaAttachmentEntity> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
            IPage<OaAttachmentEntity> userIPage = this.page(page, queryWrapper);
            return pagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }else{
            List<OaAttachmentEntity> list = new ArrayList<>();
            return pagination.setData(list, list.size());
        }
    }

    /**
     * Shares getList's permission, filter and sort steps and differs only in whether the final
     * query is paged.
     */
    @Override
    public List<OaAttachmentEntity> getTypeList(OaAttachmentPagination pagination, String dataType){
        //当前用户id
        String userRelationId = userProvider.get().getUserId();
        //部门与岗位数据权限
        List<String> allIdList = new ArrayList<>();
        //数组长度判断标识
        int total = 0;
        //条件判断标识
        int index = 0;
        QueryWrapper<OaAttachmentEntity> queryWrapper = new QueryWrapper<>();
        //获取PC端权限数据
        boolean pcPermission = false ;
        //获取APP端权限数据
        boolean appPermission = false ;
        boolean pc = false;
        if( ServletUtils.getHeader("jsbos-origin").equals("pc")){
            pc = true;
        }
        //PC端
        if( pc && pcPermission && !userProvider.get().getIsAdministrator() ){
            AuthorizeConditionModel authorizeConditionModel =  new AuthorizeConditionModel(queryWrapper,pagination.getMenuId(),"OaAttachment");
            queryWrapper = (QueryWrapper<OaAttachmentEntity>)authorizeService.getCondition(authorizeConditionModel);
            index++;
            if(ObjectUtil.isEmpty(queryWrapper)){
                return new ArrayList<>();
            }
        }
        //APP端
        if( !pc && appPermission && !userProvider.get().getIsAdministrator()){
            AuthorizeConditionModel authorizeConditionModel =  new AuthorizeConditionModel(queryWrapper,pagination.getMenuId(),"OaAttachment");
            queryWrapper = (QueryWrapper<OaAttachmentEntity>)authorizeService.getCondition(authorizeConditionModel);
            index++;
            if(ObjectUtil.isEmpty(queryWrapper)){
                return new ArrayList<>();
            }
        }
        if (StringUtils.isNotEmpty(pagination.getContractId())) {
            index++;
            queryWrapper.lambda().like(OaAttachmentEntity::getContractId, pagination.getContractId());
        }
        if( allIdList.size()>0 ){
            queryWrapper.lambda().in(OaAttachmentEntity::getId, allIdList);
        }
        if( StringUtils.isEmpty( pagination.getSidx() ) ){
            queryWrapper.lambda().orderByDesc(OaAttachmentEntity::getId);
        }else{
            // Same sidx rule as getList: a declared entity field mapped through @TableField, with
            // an unknown name falling back to the id order.
            try {
                String sidx = pagination.getSidx();
                OaAttachmentEntity oaAttachmentEntity = new OaAttachmentEntity();
                //反射查询注解获取成员变量对应数据库字段值
                Field field = oaAttachmentEntity.getClass().getDeclaredField(sidx);
                //设置操纵权限
                field.setAccessible(true);
                TableField annotation = field.getAnnotation(TableField.class);
                String sortField = annotation.value();
                if( "asc".equals( pagination.getSort().toLowerCase())){
                    queryWrapper = queryWrapper.orderByAsc(sortField);
                }else{
                    queryWrapper = queryWrapper.orderByDesc(sortField);
                }
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                queryWrapper.lambda().orderByDesc(OaAttachmentEntity::getId);
            }
        }
        //"0" 分页查询，其他返回全部
        if("0".equals(dataType)){
            if((total > 0 && allIdList.size() > 0) || total == 0){
                Page<OaAttachmentEntity> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
                IPage<OaAttachmentEntity> userIPage = this.page(page, queryWrapper);
                return pagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }else{
                List<OaAttachmentEntity> list = new ArrayList<>();
                return pagination.setData(list, list.size());
            }
        }else{
            return this.list(queryWrapper);
        }
    }

    @Override
    public OaAttachmentEntity getInfo(String id) {
        // Looks up a single attachment by primary key; getOne throws if more than one row matches
        // and returns null when none does.
        QueryWrapper< OaAttachmentEntity > queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaAttachmentEntity::getId, id);
        return this.getOne( queryWrapper );
    }

    @Override
    public void create(OaAttachmentEntity entity){
        this.save(entity);
    }

    @Override
    public boolean update(String id, OaAttachmentEntity entity){
        // The path id overwrites any id already in the entity, so the row updated is always the
        // one named by id; the result is false when no row has that id.
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    public void delete(OaAttachmentEntity entity){
        // A null entity is ignored, so passing the empty result of a failed lookup is a no-op.
        if( entity != null ) {
            this.removeById(entity.getId());
        }
    }

    @Override
    public List<OaAttachmentEntity> getListByContractId(String contractId) {
        LambdaQueryWrapper<OaAttachmentEntity> queryWrapper = new LambdaQueryWrapper<>();
        // Exact match, unlike the substring filter in getList.
        queryWrapper.eq(OaAttachmentEntity::getContractId, contractId);
        return list(queryWrapper);
    }

    @Override
    public long countByContractId(String contractId) {
        LambdaQueryWrapper<OaAttachmentEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(OaAttachmentEntity::getContractId, contractId);
        // Counts rows with exactly this contract id, using the same exact match as
        // getListByContractId.
        return count(queryWrapper);
    }

    @Override
    public List<OaAttachmentEntity> getListByContractIdAndFileType(String contractId, String fileType) {
        LambdaQueryWrapper<OaAttachmentEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(OaAttachmentEntity::getContractId, contractId)
                .eq(OaAttachmentEntity::getFileType, fileType);
        return list(queryWrapper);
    }

    @Override
    public boolean deleteByContractId(String contractId) {
        LambdaQueryWrapper<OaAttachmentEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(OaAttachmentEntity::getContractId, contractId);
        // Removes every attachment of the contract and returns true when at least one row was
        // deleted.
        return remove(queryWrapper);
    }

    @Override
    public boolean deleteByObjId(String objId) {
        LambdaQueryWrapper<OaAttachmentEntity> queryWrapper = new LambdaQueryWrapper<>();
        // Deletes by business object id rather than contract id, with the same filter that
        // listByBussinessObjId reads with.
        queryWrapper.eq(OaAttachmentEntity::getObjId, objId);
        return remove(queryWrapper);
    }

    @Override
    public boolean deleteByContractId(String contractId, String fileType) {
        LambdaQueryWrapper<OaAttachmentEntity> queryWrapper = new LambdaQueryWrapper<>();
        // Narrows the contract-wide delete to one file type, so the contract's attachments of
        // other types remain.
        queryWrapper.eq(OaAttachmentEntity::getContractId, contractId)
                .eq(OaAttachmentEntity::getFileType, fileType);
        return remove(queryWrapper);
    }

	@Override
	public List<OaAttachmentEntity> listByBussinessObjId(String objId) {
		QueryWrapper<OaAttachmentEntity> queryWrapper = new QueryWrapper<>();
        // Unpaged and unordered: returns every attachment linked to the business object id.
        queryWrapper.lambda().eq(OaAttachmentEntity::getObjId, objId);
        return this.list(queryWrapper);
	}

}
