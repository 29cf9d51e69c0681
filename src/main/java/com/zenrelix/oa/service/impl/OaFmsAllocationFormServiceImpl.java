/*
 * Reads and writes allocation form records through MyBatis-Plus, and lists the attachment rows
 * that belong to a form through a separate attachment service. getList and getTypeList build the
 * same query in the same order: optional permission conditions from the authorize service, chosen
 * by whether the request header marks a PC client, then a LIKE filter on the application reason,
 * then either the default order (newest application date first) or a column picked by the client.
 * getList always pages the result and hands it to the pagination object. getTypeList pages only
 * when dataType is "0" and otherwise returns every matching row. The other methods are thin
 * single-record reads and writes keyed by id.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaFmsAllocationAttachmentEntity;
import com.zenrelix.oa.entity.OaFmsAllocationFormEntity;
import com.zenrelix.oa.mapper.OaFmsAllocationFormMapper;
import com.zenrelix.oa.model.oafmsallocationform.OaFmsAllocationFormPagination;
import com.zenrelix.oa.service.OaFmsAllocationAttachmentService;
import com.zenrelix.oa.service.OaFmsAllocationFormService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.github.pagehelper.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean. ServiceImpl, bound to the form mapper, supplies the page, list,
 * getOne, save, updateById and removeById calls used below.
 */
@Service
public class OaFmsAllocationFormServiceImpl extends ServiceImpl<OaFmsAllocationFormMapper, OaFmsAllocationFormEntity> implements OaFmsAllocationFormService{
	/**
	 * Supplies the current user; only the administrator flag affects the query, because
	 * administrators skip the permission conditions.
	 */
	@Autowired
	private UserProvider userProvider;
	/**
	 * Given a base wrapper, a menu id and a model name, returns a wrapper restricted by the user's
	 * permissions. An empty answer ends the listing with an empty list.
	 */
	@Autowired
	private AuthorizeService authorizeService;

    /**
     * Used only to read the attachment rows whose attachmentId equals a form id.
     */
    @Autowired
    private OaFmsAllocationAttachmentService oa_fmsAllocationAttachmentService;

	/**
	 * Filters, sorts and pages forms, then returns what the pagination's setData gives back for
	 * the page records and the total row count.
	 */
	@Override
	public List<OaFmsAllocationFormEntity> getList(OaFmsAllocationFormPagination oaFmsAllocationFormPagination){
		String userId = userProvider.get().getUserId();
		//数据范围
		List<String> AllIdList = new ArrayList<String>();
		int total = 0;
		// 副表权限
		int oaFmsAllocationFormNum =0;
		QueryWrapper<OaFmsAllocationFormEntity> oaFmsAllocationFormQueryWrapper = new QueryWrapper<>();
		int oaFmsAllocationFormAttachmentNum =0;
		QueryWrapper<OaFmsAllocationAttachmentEntity> oaFmsAllocationFormAttachmentQueryWrapper = new QueryWrapper<>();
		//功能权限
		boolean pcPermission = false;
		boolean appPermission = false;
		//在线开发权限校验
		boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
		// For a non-administrator, the form condition is fetched first and then the attachment
		// condition. If either is empty, an empty list is returned before any database query runs.
		if (isPc&&pcPermission&&!userProvider.get().getIsAdministrator()){
			Object oaFmsAllocationFormObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFmsAllocationFormQueryWrapper,oaFmsAllocationFormPagination.getMenuId(),"oaFmsAllocationForm"));
			if(ObjectUtil.isEmpty(oaFmsAllocationFormObj)){
				return new ArrayList<>();
			}else{
				// The returned wrapper replaces the local one, so the reason filter and ordering
				// added later build on the permission-restricted query.
				oaFmsAllocationFormQueryWrapper = (QueryWrapper<OaFmsAllocationFormEntity>) oaFmsAllocationFormObj;
			}
			oaFmsAllocationFormNum++;
			Object oaFmsAllocationFormAttachmentObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFmsAllocationFormAttachmentQueryWrapper,oaFmsAllocationFormPagination.getMenuId(),"oaFmsAllocationFormAttachment"));
			if(ObjectUtil.isEmpty(oaFmsAllocationFormAttachmentObj)){
				return new ArrayList<>();
			}else{
				oaFmsAllocationFormAttachmentQueryWrapper = (QueryWrapper<OaFmsAllocationAttachmentEntity>) oaFmsAllocationFormAttachmentObj;
			}
			oaFmsAllocationFormAttachmentNum++;
		}
		// Same steps as the PC branch, for non-PC clients and gated by appPermission instead.
		if(!isPc&&appPermission&&!userProvider.get().getIsAdministrator()){
			Object oaFmsAllocationFormObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFmsAllocationFormQueryWrapper,oaFmsAllocationFormPagination.getMenuId(),"oaFmsAllocationForm"));
			if(ObjectUtil.isEmpty(oaFmsAllocationFormObj)){
				return new ArrayList<>();
			}else{
				oaFmsAllocationFormQueryWrapper = (QueryWrapper<OaFmsAllocationFormEntity>) oaFmsAllocationFormObj;
			}
			oaFmsAllocationFormNum++;
			Object oaFmsAllocationFormAttachmentObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFmsAllocationFormAttachmentQueryWrapper,oaFmsAllocationFormPagination.getMenuId(),"oaFmsAllocationFormAttachment"));
			if(ObjectUtil.isEmpty(oaFmsAllocationFormAttachmentObj)){
				return new ArrayList<>();
			}else{
				oaFmsAllocationFormAttachmentQueryWrapper = (QueryWrapper<OaFmsAllocationAttachmentEntity>) oaFmsAllocationFormAttachmentObj;
			}
			oaFmsAllocationFormAttachmentNum++;
		}

		//功能查询
		if (StringUtil.isNotEmpty(oaFmsAllocationFormPagination.getApplicationReason())) {
			oaFmsAllocationFormNum++;
			oaFmsAllocationFormQueryWrapper.lambda().like(OaFmsAllocationFormEntity::getApplicationReason, oaFmsAllocationFormPagination.getApplicationReason());
		}
		//特殊查询
		if(AllIdList.size() > 0){
			oaFmsAllocationFormQueryWrapper.lambda().in(OaFmsAllocationFormEntity::getId,AllIdList);
		}
		//排序
		if(StringUtil.isEmpty(oaFmsAllocationFormPagination.getSidx())) {
			oaFmsAllocationFormQueryWrapper.lambda().orderByDesc(OaFmsAllocationFormEntity::getApplicationDate);
		}else{
			try {
				String sidx = oaFmsAllocationFormPagination.getSidx();
				OaFmsAllocationFormEntity entity = new OaFmsAllocationFormEntity();
				// sidx must be the Java field name declared on the entity, not the column name. An
				// unknown name is caught below, and the query then falls back to the default order.
				Field field = entity.getClass().getDeclaredField(sidx);
				field.setAccessible(true);
				// The field's @TableField value is used as the raw column name. A field without it
				// falls back to the default order too.
				String value = field.getAnnotation(TableField.class).value();
				// Any sort value other than "asc", in any case, sorts descending. A null sort
				// falls back to the default order too.
				oaFmsAllocationFormQueryWrapper= "asc".equals(oaFmsAllocationFormPagination.getSort().toLowerCase())?oaFmsAllocationFormQueryWrapper.orderByAsc(value) :oaFmsAllocationFormQueryWrapper.orderByDesc(value);
			} catch (NoSuchFieldException | NullPointerException e) {
				e.printStackTrace();
				oaFmsAllocationFormQueryWrapper.lambda().orderByDesc(OaFmsAllocationFormEntity::getApplicationDate);
			}
		}
		//查询副表有值时，主表id使用集合接收
		if((total>0&&AllIdList.size()>0)||total==0){
			// currentPage and pageSize come straight from the request; for example, 2 and 20 ask
			// for the second block of 20 rows. The IPage total is passed on so the client can draw
			// its pager.
			Page<OaFmsAllocationFormEntity> page=new Page<>(oaFmsAllocationFormPagination.getCurrentPage(), oaFmsAllocationFormPagination.getPageSize());
			IPage<OaFmsAllocationFormEntity> userIPage=this.page(page,oaFmsAllocationFormQueryWrapper);
			return oaFmsAllocationFormPagination.setData(userIPage.getRecords(),userIPage.getTotal());
		}else {
			List<OaFmsAllocationFormEntity> list= new ArrayList<>();
			return oaFmsAllocationFormPagination.setData(list,list.size());
		}
	}
	/**
	 * Builds the same query as getList, step for step, so any change to filtering or ordering
	 * there has to be repeated here to keep the two lists consistent.
	 */
	@Override
	public List<OaFmsAllocationFormEntity> getTypeList(OaFmsAllocationFormPagination oaFmsAllocationFormPagination,String dataType) {
		String userId = userProvider.get().getUserId();
		//数据范围
		List<String> AllIdList = new ArrayList<String>();
		int total = 0;
		// 副表权限
		int oaFmsAllocationFormNum =0;
		QueryWrapper<OaFmsAllocationFormEntity> oaFmsAllocationFormQueryWrapper = new QueryWrapper<>();
		int oaFmsAllocationFormAttachmentNum =0;
		QueryWrapper<OaFmsAllocationAttachmentEntity> oaFmsAllocationFormAttachmentQueryWrapper = new QueryWrapper<>();
		//功能权限
		boolean pcPermission = false;
		boolean appPermission = false;
		//在线开发权限校验
		boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
		// Same permission handling as getList: administrators are never restricted, and an empty
		// condition for the form or its attachments returns an empty list at once.
		if (isPc&&pcPermission&&!userProvider.get().getIsAdministrator()){
			Object oaFmsAllocationFormObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFmsAllocationFormQueryWrapper,oaFmsAllocationFormPagination.getMenuId(),"oaFmsAllocationForm"));
			if(ObjectUtil.isEmpty(oaFmsAllocationFormObj)){
				return new ArrayList<>();
			}else{
				oaFmsAllocationFormQueryWrapper = (QueryWrapper<OaFmsAllocationFormEntity>) oaFmsAllocationFormObj;
			}
			oaFmsAllocationFormNum++;
			Object oaFmsAllocationFormAttachmentObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFmsAllocationFormAttachmentQueryWrapper,oaFmsAllocationFormPagination.getMenuId(),"oaFmsAllocationFormAttachment"));
			if(ObjectUtil.isEmpty(oaFmsAllocationFormAttachmentObj)){
				return new ArrayList<>();
			}else{
				oaFmsAllocationFormAttachmentQueryWrapper = (QueryWrapper<OaFmsAllocationAttachmentEntity>) oaFmsAllocationFormAttachmentObj;
			}
			oaFmsAllocationFormAttachmentNum++;
		}
		if(!isPc&&appPermission&&!userProvider.get().getIsAdministrator()){
			Object oaFmsAllocationFormObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFmsAllocationFormQueryWrapper,oaFmsAllocationFormPagination.getMenuId(),"oaFmsAllocationForm"));
			if(ObjectUtil.isEmpty(oaFmsAllocationFormObj)){
				return new ArrayList<>();
			}else{
				oaFmsAllocationFormQueryWrapper = (QueryWrapper<OaFmsAllocationFormEntity>) oaFmsAllocationFormObj;
			}
			oaFmsAllocationFormNum++;
			Object oaFmsAllocationFormAttachmentObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFmsAllocationFormAttachmentQueryWrapper,oaFmsAllocationFormPagination.getMenuId(),"oaFmsAllocationFormAttachment"));
			if(ObjectUtil.isEmpty(oaFmsAllocationFormAttachmentObj)){
				return new ArrayList<>();
			}else{
				oaFmsAllocationFormAttachmentQueryWrapper = (QueryWrapper<OaFmsAllocationAttachmentEntity>) oaFmsAllocationFormAttachmentObj;
			}
			oaFmsAllocationFormAttachmentNum++;
		}

		//功能查询
		if (StringUtil.isNotEmpty(oaFmsAllocationFormPagination.getApplicationReason())) {
			oaFmsAllocationFormNum++;
			oaFmsAllocationFormQueryWrapper.lambda().like(OaFmsAllocationFormEntity::getApplicationReason, oaFmsAllocationFormPagination.getApplicationReason());
		}
		//特殊查询
		if(AllIdList.size() > 0){
			oaFmsAllocationFormQueryWrapper.lambda().in(OaFmsAllocationFormEntity::getId,AllIdList);
		}
		//排序
		if(StringUtil.isEmpty(oaFmsAllocationFormPagination.getSidx())) {
			oaFmsAllocationFormQueryWrapper.lambda().orderByDesc(OaFmsAllocationFormEntity::getApplicationDate);
		}else{
			try {
				String sidx = oaFmsAllocationFormPagination.getSidx();
				OaFmsAllocationFormEntity entity = new OaFmsAllocationFormEntity();
				// Same reflection-based sort as getList. sidx must name a field declared on the
				// entity, its @TableField value becomes the column, and a missing field, a missing
				// annotation or a null sort all end in the default date order.
				Field field = entity.getClass().getDeclaredField(sidx);
				field.setAccessible(true);
				String value = field.getAnnotation(TableField.class).value();
				oaFmsAllocationFormQueryWrapper= "asc".equals(oaFmsAllocationFormPagination.getSort().toLowerCase())?oaFmsAllocationFormQueryWrapper.orderByAsc(value) :oaFmsAllocationFormQueryWrapper.orderByDesc(value);
			} catch (NoSuchFieldException | NullPointerException e) {
				e.printStackTrace();
				oaFmsAllocationFormQueryWrapper.lambda().orderByDesc(OaFmsAllocationFormEntity::getApplicationDate);
			}
		}
		//dataType为0时分页，否则返回全部数据
		if("0".equals(dataType)){
			//查询副表有值时，主表id使用集合接收
			if((total>0&&AllIdList.size()>0)||total==0){
				// Paged branch, taken only when dataType equals "0"; it behaves like getList and
				// fills the pagination's records and total.
				Page<OaFmsAllocationFormEntity> page=new Page<>(oaFmsAllocationFormPagination.getCurrentPage(), oaFmsAllocationFormPagination.getPageSize());
				IPage<OaFmsAllocationFormEntity> userIPage=this.page(page,oaFmsAllocationFormQueryWrapper);
				return oaFmsAllocationFormPagination.setData(userIPage.getRecords(),userIPage.getTotal());
			}else {
				List<OaFmsAllocationFormEntity> list= new ArrayList<>();
				return oaFmsAllocationFormPagination.setData(list,list.size());
			}
		}else {
			// Any other dataType, including null since the literal is compared first, returns
			// every matching row unpaged; this branch does not call setData on the pagination.
			return this.list(oaFmsAllocationFormQueryWrapper);
		}
	}
	/**
	 * Matches the primary key with an equality condition; getOne yields null when no row has that
	 * id.
	 */
	@Override
	public OaFmsAllocationFormEntity getInfo(String id){
		QueryWrapper<OaFmsAllocationFormEntity> queryWrapper=new QueryWrapper<>();
		queryWrapper.lambda().eq(OaFmsAllocationFormEntity::getId,id);
		return this.getOne(queryWrapper);
	}
	/**
	 * Inserts the entity as given through the inherited save; the service sets nothing else on it
	 * first.
	 */
	@Override
	public void create(OaFmsAllocationFormEntity entity) {
		this.save(entity);
	}
	/**
	 * The id argument overwrites any id already in the entity, so the row updated is always the
	 * one named by the caller. The result reports whether updateById succeeded.
	 */
	@Override
	public boolean update(String id, OaFmsAllocationFormEntity entity){
		entity.setId(id);
		return this.updateById(entity);
	}
	@Override
	public void delete(OaFmsAllocationFormEntity entity){
		if(entity!=null){
			this.removeById(entity.getId());
		}
	}
	/**
	 * The id passed in is compared with each attachment's attachmentId column. The result is an
	 * empty list when no attachment rows match.
	 */
	@Override
	public List<OaFmsAllocationAttachmentEntity> GetOa_fms_allocation_form_attachmentList(String id)	{
		QueryWrapper<OaFmsAllocationAttachmentEntity> queryWrapper=new QueryWrapper<>();
		queryWrapper.lambda().eq(OaFmsAllocationAttachmentEntity::getAttachmentId,id);
		return oa_fmsAllocationAttachmentService.list(queryWrapper);
	}
}
