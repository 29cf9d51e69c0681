/*
 * Reads and writes inquiry header rows through MyBatis-Plus, and handles their detail rows through
 * the detail service, linking each detail to its header by parentId. getList and getTypeList turn
 * the non-empty fields of a pagination object into one AND-combined query, sort it by a field
 * name, and then either page it or list every match. updateEnableMarkById takes workflow form JSON
 * and rewrites the header, keeping its company and creator fields from the stored row, then
 * deletes and reinserts every detail row for that id. importPreview, importData and
 * exportExceptionData form the spreadsheet path: rows are shown as a grid, checked against the
 * "whether" dictionary, and failed rows can be written out as an .xlsx error report.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaBeforeSaleInquiryDetailEntity;
import com.zenrelix.oa.entity.OaBeforeSaleInquiryEntity;
import com.zenrelix.oa.mapper.OaBeforeSaleInquiryMapper;
import com.zenrelix.oa.model.oaBeforeSaleInquiry.OaBeforeSaleInquiryDetailExcelModel;
import com.zenrelix.oa.model.oaBeforeSaleInquiry.OaBeforeSaleInquiryDetailImportVO;
import com.zenrelix.oa.model.oaBeforeSaleInquiry.OaBeforeSaleInquiryPagination;
import com.zenrelix.oa.model.oaBeforeSaleInquiry.OaBeforeSaleInquiryUpForm;
import com.zenrelix.oa.service.OaBeforeSaleInquiryDetailService;
import com.zenrelix.oa.service.OaBeforeSaleInquiryService;
import com.zenrelix.system.base.entity.DictionaryDataEntity;
import com.zenrelix.system.base.entity.DictionaryTypeEntity;
import com.zenrelix.system.base.service.DictionaryDataService;
import com.zenrelix.system.base.service.DictionaryTypeService;
import com.zenrelix.system.permission.entity.RoleEntity;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.service.RoleService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.BaseDataUtil;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import org.apache.poi.ss.usermodel.Workbook;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 售前询价单
 *
 */
@Service
public class OaBeforeSaleInquiryServiceImpl extends ServiceImpl<OaBeforeSaleInquiryMapper, OaBeforeSaleInquiryEntity> implements OaBeforeSaleInquiryService {

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Reads, removes and saves detail rows, always keyed by the header id stored in their
     * parentId.
     */
    @Autowired
    private OaBeforeSaleInquiryDetailService oa_beforeSaleInquiryDetailService;
    /**
     * Resolves the current user's role ids to roles, so updateEnableMarkById can tell whether the
     * user is editing details as a buyer.
     */
    @Autowired
    private RoleService roleService;
    /**
     * Turns stored codes into display names: user ids for support staff, and dictionary codes for
     * customer type and project type.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    @Autowired
    private UserService userService;
    /**
     * Together with the dictionary data service below, supplies the "whether" dictionary entries
     * that importData matches spreadsheet text against.
     */
    @Autowired
    private DictionaryTypeService dictionaryTypeService;
    @Autowired
    private DictionaryDataService dictionaryDataService;
    /**
     * Supplies the directory where exportExceptionData writes the error workbook before passing it
     * to the uploader.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;

    /**
     * Builds filters and a sort from the pagination object, runs one paged query, and returns that
     * page's records.
     */
    @Override
    public List<OaBeforeSaleInquiryEntity> getList(OaBeforeSaleInquiryPagination oaBeforeSaleInquiryPagination){
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaBeforeSaleInquiryNum = 0;
        QueryWrapper<OaBeforeSaleInquiryEntity> oaBeforeSaleInquiryQueryWrapper = new QueryWrapper<>();
        int oaBeforeSaleInquiryDetailNum = 0;
        QueryWrapper<OaBeforeSaleInquiryDetailEntity> oaBeforeSaleInquiryDetailQueryWrapper = new QueryWrapper<>();
                // Each non-empty criterion adds an AND condition. Code-like fields (customer type,
                // project type, reporting flag, company id) need an exact match through eq. The
                // others use like, which MyBatis-Plus wraps as %value%, so a customerName of "abc"
                // matches "xabcy" and a budgetAmount of "50" also matches "1500". Empty criteria
                // are skipped, so a blank pagination object matches every row.
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getCustomerName())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getCustomerName, oaBeforeSaleInquiryPagination.getCustomerName());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getCustomerType())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().eq(OaBeforeSaleInquiryEntity::getCustomerType, oaBeforeSaleInquiryPagination.getCustomerType());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getAgentName())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getAgentName, oaBeforeSaleInquiryPagination.getAgentName());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getCustomerId())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getCustomerId, oaBeforeSaleInquiryPagination.getCustomerId());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getAgentId())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getAgentId, oaBeforeSaleInquiryPagination.getAgentId());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getProjectType())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().eq(OaBeforeSaleInquiryEntity::getProjectType, oaBeforeSaleInquiryPagination.getProjectType());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getProjectName())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getProjectName, oaBeforeSaleInquiryPagination.getProjectName());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getProjectId())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getProjectId, oaBeforeSaleInquiryPagination.getProjectId());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getIsReporting())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().eq(OaBeforeSaleInquiryEntity::getIsReporting, oaBeforeSaleInquiryPagination.getIsReporting());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getReportingId())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getReportingId, oaBeforeSaleInquiryPagination.getReportingId());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getReportingName())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getReportingName, oaBeforeSaleInquiryPagination.getReportingName());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getBudgetAmount())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getBudgetAmount, oaBeforeSaleInquiryPagination.getBudgetAmount());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getProjectContent())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getProjectContent, oaBeforeSaleInquiryPagination.getProjectContent());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getDescription())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getDescription, oaBeforeSaleInquiryPagination.getDescription());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getSupportStaff())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getSupportStaff, oaBeforeSaleInquiryPagination.getSupportStaff());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getCompanyId())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().eq(OaBeforeSaleInquiryEntity::getCompanyId, oaBeforeSaleInquiryPagination.getCompanyId());
                }
        if(AllIdList.size()>0){
            oaBeforeSaleInquiryQueryWrapper.lambda().in(OaBeforeSaleInquiryEntity::getId, AllIdList);
        }

        // Without sidx the rows are ordered by id descending; since ids are unique, this gives a
        // fixed order across pages.
        if(StringUtils.isEmpty(oaBeforeSaleInquiryPagination.getSidx())){
            oaBeforeSaleInquiryQueryWrapper.lambda().orderByDesc(OaBeforeSaleInquiryEntity::getId);
        }else{
            try {
                String columnName = oaBeforeSaleInquiryPagination.getSidx();
                OaBeforeSaleInquiryEntity oaBeforeSaleInquiryEntity = new OaBeforeSaleInquiryEntity();
                // sidx names an entity field, not a column; the column name comes from that field's
                // TableField value. "asc" in any letter case sorts ascending, and any other sort
                // value sorts descending. An unknown field name is printed and the query falls back
                // to the default order.
                Field declaredField = oaBeforeSaleInquiryEntity.getClass().getDeclaredField(columnName);
                declaredField.setAccessible(true);
                String name = declaredField.getAnnotation(TableField.class).value();
                // The plain string-column form is used because the column is only known at run
                // time. The reassignment keeps the same wrapper, since orderByAsc and orderByDesc
                // return the wrapper they were called on.
                oaBeforeSaleInquiryQueryWrapper =  "asc".equals(oaBeforeSaleInquiryPagination.getSort().toLowerCase())? oaBeforeSaleInquiryQueryWrapper.orderByAsc(name) : oaBeforeSaleInquiryQueryWrapper.orderByDesc(name);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaBeforeSaleInquiryQueryWrapper.lambda().orderByDesc(OaBeforeSaleInquiryEntity::getId);
            }
        }
        if(total > 0 && AllIdList.size() > 0 || total == 0){
            // 创建分页插件：参数一代表当前页，参数二代表每页显示的条数
            Page<OaBeforeSaleInquiryEntity> page = new Page<>(oaBeforeSaleInquiryPagination.getCurrentPage(),oaBeforeSaleInquiryPagination.getPageSize());
            // 将分页数据注入
            IPage<OaBeforeSaleInquiryEntity> userIPage = this.page(page,oaBeforeSaleInquiryQueryWrapper);
            // setData receives the page's records and the total count of all matching rows, not
            // just this page, and its result is what the caller gets.
            return oaBeforeSaleInquiryPagination.setData(userIPage.getRecords(),userIPage.getTotal());
        } else {
            List<OaBeforeSaleInquiryEntity> list = new ArrayList<>();
            return oaBeforeSaleInquiryPagination.setData(list,list.size());
        }
    }

    /**
     * Applies the same filters and the same field-to-column sort as getList; dataType then decides
     * between one page and the full result.
     */
    @Override
    public List<OaBeforeSaleInquiryEntity> getTypeList(OaBeforeSaleInquiryPagination oaBeforeSaleInquiryPagination, String dataType){
        String userId = userProvider.get().getUserId();
        List<String> AllIdList = new ArrayList<>();
        int total = 0;
        int oaBeforeSaleInquiryNum = 0;
        QueryWrapper<OaBeforeSaleInquiryEntity> oaBeforeSaleInquiryQueryWrapper = new QueryWrapper<>();
        int oaBeforeSaleInquiryDetailNum = 0;
        QueryWrapper<OaBeforeSaleInquiryDetailEntity> oaBeforeSaleInquiryDetailQueryWrapper = new QueryWrapper<>();
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getCustomerName())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getCustomerName, oaBeforeSaleInquiryPagination.getCustomerName());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getCustomerType())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().eq(OaBeforeSaleInquiryEntity::getCustomerType, oaBeforeSaleInquiryPagination.getCustomerType());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getAgentName())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getAgentName, oaBeforeSaleInquiryPagination.getAgentName());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getCustomerId())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getCustomerId, oaBeforeSaleInquiryPagination.getCustomerId());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getAgentId())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getAgentId, oaBeforeSaleInquiryPagination.getAgentId());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getProjectType())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().eq(OaBeforeSaleInquiryEntity::getProjectType, oaBeforeSaleInquiryPagination.getProjectType());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getProjectName())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getProjectName, oaBeforeSaleInquiryPagination.getProjectName());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getProjectId())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getProjectId, oaBeforeSaleInquiryPagination.getProjectId());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getIsReporting())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().eq(OaBeforeSaleInquiryEntity::getIsReporting, oaBeforeSaleInquiryPagination.getIsReporting());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getReportingId())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getReportingId, oaBeforeSaleInquiryPagination.getReportingId());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getReportingName())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getReportingName, oaBeforeSaleInquiryPagination.getReportingName());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getBudgetAmount())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getBudgetAmount, oaBeforeSaleInquiryPagination.getBudgetAmount());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getProjectContent())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getProjectContent, oaBeforeSaleInquiryPagination.getProjectContent());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getDescription())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getDescription, oaBeforeSaleInquiryPagination.getDescription());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getSupportStaff())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().like(OaBeforeSaleInquiryEntity::getSupportStaff, oaBeforeSaleInquiryPagination.getSupportStaff());
                }
                if(StringUtils.isNotEmpty(oaBeforeSaleInquiryPagination.getCompanyId())){
                    oaBeforeSaleInquiryNum++;
                    oaBeforeSaleInquiryQueryWrapper.lambda().eq(OaBeforeSaleInquiryEntity::getCompanyId, oaBeforeSaleInquiryPagination.getCompanyId());
                }
        if(AllIdList.size()>0){
            oaBeforeSaleInquiryQueryWrapper.lambda().in(OaBeforeSaleInquiryEntity::getId, AllIdList);
        }

        if(StringUtils.isEmpty(oaBeforeSaleInquiryPagination.getSidx())){
            oaBeforeSaleInquiryQueryWrapper.lambda().orderByDesc(OaBeforeSaleInquiryEntity::getId);
        }else{
            try {
                String columnName = oaBeforeSaleInquiryPagination.getSidx();
                OaBeforeSaleInquiryEntity oaBeforeSaleInquiryEntity = new OaBeforeSaleInquiryEntity();
                // Same lookup as in getList: sidx must be an entity field carrying TableField, and
                // otherwise the catch below restores the id-descending order.
                Field declaredField = oaBeforeSaleInquiryEntity.getClass().getDeclaredField(columnName);
                declaredField.setAccessible(true);
                String name = declaredField.getAnnotation(TableField.class).value();
                oaBeforeSaleInquiryQueryWrapper =  "asc".equals(oaBeforeSaleInquiryPagination.getSort().toLowerCase())? oaBeforeSaleInquiryQueryWrapper.orderByAsc(name) : oaBeforeSaleInquiryQueryWrapper.orderByDesc(name);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaBeforeSaleInquiryQueryWrapper.lambda().orderByDesc(OaBeforeSaleInquiryEntity::getId);
            }
        }
        // "0" returns one page. Any other value, including null (which "0".equals tolerates),
        // returns every matching row in the chosen order with no page limit, and leaves the
        // pagination object's data unset.
        if("0".equals(dataType)){
            if(total > 0 && AllIdList.size() > 0 || total == 0){
                // 创建分页插件：参数一代表当前页，参数二代表每页显示的条数
                Page<OaBeforeSaleInquiryEntity> page = new Page<>(oaBeforeSaleInquiryPagination.getCurrentPage(),oaBeforeSaleInquiryPagination.getPageSize());
                // 将分页数据注入
                IPage<OaBeforeSaleInquiryEntity> userIPage = this.page(page,oaBeforeSaleInquiryQueryWrapper);
                return oaBeforeSaleInquiryPagination.setData(userIPage.getRecords(),userIPage.getTotal());
            } else {
                List<OaBeforeSaleInquiryEntity> list = new ArrayList<>();
                return oaBeforeSaleInquiryPagination.setData(list,list.size());
            }
        } else {
            return this.list(oaBeforeSaleInquiryQueryWrapper);
        }
    }

    /**
     * Looks a header up by id. getOne yields null when no row has that id, so callers that read
     * fields from the result need the id to exist.
     */
    @Override
    public OaBeforeSaleInquiryEntity getInfo(String id){
        QueryWrapper<OaBeforeSaleInquiryEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaBeforeSaleInquiryEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    @DSTransactional
    public void create(OaBeforeSaleInquiryEntity entity){
                this.save(entity);
    }

    @Override
    @DSTransactional
    public boolean update(String id, OaBeforeSaleInquiryEntity entity){
        // The path id overrides any id inside the entity, so the update always targets the row the
        // caller named; it returns false when no row was updated.
        entity.setId(id);
        return this.updateById(entity);
    }

    @Override
    @DSTransactional
    public void delete(OaBeforeSaleInquiryEntity entity){
        // A null entity is a no-op; otherwise only the header row with that id is removed.
        if(entity != null){
            this.removeById(entity.getId());
        }
    }

    @Override
    public List<OaBeforeSaleInquiryDetailEntity> getOa_before_sale_inquiry_detailList(String id){
        QueryWrapper<OaBeforeSaleInquiryDetailEntity> queryWrapper = new QueryWrapper<>();
        // Returns every detail row whose parentId equals the header id; the list is empty when
        // there are none.
        queryWrapper.lambda().eq(OaBeforeSaleInquiryDetailEntity::getParentId,id);
        return oa_beforeSaleInquiryDetailService.list(queryWrapper);
    }

    @Override
    @DSTransactional
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) throws DataException {
        // The form data is JSON. It is converted first to the form type and then, again through
        // JSON, to the entity, so only fields whose names match carry across.
        OaBeforeSaleInquiryUpForm realupForm = JsonUtil.getJsonToBean(model.getFormData(), OaBeforeSaleInquiryUpForm.class);
        OaBeforeSaleInquiryEntity subentity = JsonUtil.getJsonToBean(realupForm, OaBeforeSaleInquiryEntity.class);
        // The id must name an existing row, because its fields are read without a null check. Its
        // company, apply-company and creator values are copied over, so whatever the form sends
        // for them is discarded.
        OaBeforeSaleInquiryEntity entity = this.getInfo(id);
        subentity.setCompanyId(entity.getCompanyId());
        subentity.setApplyCompanyId(entity.getApplyCompanyId());
        subentity.setCreatorTime(entity.getCreatorTime());
        subentity.setCreatorUserId(entity.getCreatorUserId());
        subentity.setId(id);
        // supportStaff arrives as a JSON array of user ids. Display names are resolved from that
        // JSON first, and only then is the array flattened into comma-separated text; for example
        // ["u1","u2"] becomes "u1,u2". Swapping these two steps would hand the flattened text to
        // userSelectValues.
        if (StrUtil.isNotEmpty(subentity.getSupportStaff())) {
            subentity.setSupportStafname(baseDataUtil.userSelectValues(subentity.getSupportStaff()));
            List<String> supportStaff = JsonUtil.getJsonToList(subentity.getSupportStaff(), String.class);
            subentity.setSupportStaff(supportStaff.stream().collect(Collectors.joining(",")));
        }
        // Stores dictionary display names next to the codes, looked up under the two dictionary
        // type codes given here.
        subentity.setCustomerTypeName(baseDataUtil.getDictName(subentity.getCustomerType(), "visitCustomerType"));
        subentity.setProjectTypeName(baseDataUtil.getDictName(subentity.getProjectType(), "OaBeforeSaleInquiryProjectTypeOptions"));
        this.update(id,subentity);
        QueryWrapper<OaBeforeSaleInquiryDetailEntity> Oa_before_sale_inquiry_detailqueryWrapper = new QueryWrapper<>();
        Oa_before_sale_inquiry_detailqueryWrapper.lambda().eq(OaBeforeSaleInquiryDetailEntity::getParentId, id);
        // Every existing detail row for this header is deleted before the form's list is inserted.
        // Details are therefore replaced wholesale, and lines missing from the form are gone
        // afterwards; these writes share the method's transaction.
        oa_beforeSaleInquiryDetailService.remove(Oa_before_sale_inquiry_detailqueryWrapper);
        UserInfo userInfo = userProvider.get();
        List<String> roleIds = userInfo.getRoleIds();//用户所属角色ids
        boolean isBuyer=false;
        // The user counts as a buyer when any role that exists has a full name containing "采购".
        // The loop stops at the first such role, so the false branch only ever runs before a
        // match. Role ids that getInfo cannot resolve are skipped.
        for (String roleId : roleIds) {
            RoleEntity roleEntity = roleService.getInfo(roleId);//获取角色信息
            if (ObjectUtil.isNotEmpty(roleEntity)){
                if(StrUtil.contains(roleEntity.getFullName(),"采购")){
                    isBuyer=true;
                    break;
                }else {
                    isBuyer=false;
                }
            }
        }
         // Each detail gets a fresh uuid, so detail ids change on every save even for unchanged
         // lines, and it is tied to the header through parentId.
         List<OaBeforeSaleInquiryDetailEntity> Oa_before_sale_inquiry_detailList = JsonUtil.getJsonToList(realupForm.getOabeforesaleinquiryList() , OaBeforeSaleInquiryDetailEntity.class);
         for (OaBeforeSaleInquiryDetailEntity entitys : Oa_before_sale_inquiry_detailList) {
             entitys.setId(RandomUtil.uuId());
             entitys.setParentId(id);
             // Only a buyer's save stamps each detail with the current user as buyer and the
             // current time as creation time. Otherwise those fields keep whatever the form JSON
             // supplied.
             if(isBuyer){
                 entitys.setBuyerId(userInfo.getUserId());
                 entitys.setCreatorTime(DateUtil.getNowDate());
             }
             oa_beforeSaleInquiryDetailService.save(entitys);
         }
        // Returns true once every write has finished; a failure surfaces as an exception rather
        // than as false.
        return true;
    }

    /**
     * Shapes rows for on-screen preview: one map per input row, plus a list of column descriptors.
     * A null pList returns both lists empty.
     */
    @Override
    public Map<String, Object> importPreview(List<OaBeforeSaleInquiryDetailExcelModel>pList){
        List<Map<String, Object>> dataRow = new ArrayList<>();
        List<Map<String, Object>> columns = new ArrayList<>();
        List<UserEntity> userList = userService.getList();
        Map<String, String > userMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(userList)) {
            for (UserEntity user : userList) {
                userMap.put(user.getRealName(),user.getId());
            }
        }
        Map<String, Object> dataRowMap;
        if(pList!=null ) {
            String msg="";
            // Each row map is keyed by the model's property names, and its nine values are passed
            // through as read, without any dictionary conversion.
            for (int i = 0; i < pList.size(); i++) {
                dataRowMap = new HashMap<>();
                OaBeforeSaleInquiryDetailExcelModel model = pList.get(i);
                dataRowMap.put("materialName", model.getMaterialName());
                dataRowMap.put("materialBrand", model.getMaterialBrand());
                dataRowMap.put("materialModel", model.getMaterialModel());
                dataRowMap.put("materialDetail", model.getMaterialDetail());
                dataRowMap.put("materialUnit", model.getMaterialUnit());
                dataRowMap.put("isNeedSupplier", model.getIsNeedSupplier());
                dataRowMap.put("description", model.getDescription());
                dataRowMap.put("applyWarranty", model.getApplyWarranty());
                dataRowMap.put("applyCount", model.getApplyCount());
                dataRow.add(dataRowMap);
            }
            Map<String, Object> columnsMap;
            // i runs from 1 to 15, giving 15 descriptors. Caption and ColumnName come from
            // getColumns(i), and every descriptor's Table entry holds the whole input list.
            for (int i = 1; i < 16;i++) {
                columnsMap = new HashMap<>();
                columnsMap.put("AllowDBNull", true);
                columnsMap.put("AutoIncrement", false);
                columnsMap.put("AutoIncrementSeed", 0);
                columnsMap.put("AutoIncrementStep", 1);
                columnsMap.put("Caption", getColumns(i));
                columnsMap.put("ColumnMapping", 1);
                columnsMap.put("ColumnName", getColumns(i));
                columnsMap.put("Container", null);
                columnsMap.put("DataType", "System.String, mscorlib, Version=4.0.0.0, Culture=neutral, PublicKeyToken=b77a5c561934e089");
                columnsMap.put("DateTimeMode", 3);
                columnsMap.put("DefaultValue", null);
                columnsMap.put("DesignMode", false);
                columnsMap.put("Expression", "");
                columnsMap.put("ExtendedProperties", "");
                columnsMap.put("MaxLength", -1);
                columnsMap.put("Namespace", "");
                columnsMap.put("Ordinal", 0);
                columnsMap.put("Prefix", "");
                columnsMap.put("ReadOnly", false);
                columnsMap.put("Site", null);
                columnsMap.put("Table", pList);
                columnsMap.put("Unique", false);
                columns.add(columnsMap);
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("dataRow", dataRow);
        map.put("columns", columns);
        return map;
    }
    /**
     * Maps a 1-based column number to its Chinese header text. The map is rebuilt on every call,
     * and any key outside 1 to 9 returns null.
     */
    private String getColumns(Integer key){
        Map<Integer,String> map = new HashMap<>();
        map.put(1,"材料名称");
        map.put(2,"品牌");
        map.put(3,"型号");
        map.put(4,"详细参数");
        map.put(5,"单位");
        map.put(6,"是否需要厂商授权/厂商特殊支持（现场讲解、样机等）");
        map.put(7,"备注");
        map.put(8,"质保（年）");
        map.put(9,"申请数量");
        return map.get(key);
    }
    /**
     * Validates the imported rows and converts their text to codes; only isNeedSupplier is
     * checked, and nothing is saved here.
     */
    @Override
    public OaBeforeSaleInquiryDetailImportVO importData(List<OaBeforeSaleInquiryDetailExcelModel> dataList){
        Map<String, Object> saveMap = MapUtil.newHashMap();
        // The "whether" dictionary type must exist, because its id is read without a check. Its
        // entries pair the display text users type with the stored codes.
        DictionaryTypeEntity typeEntity = dictionaryTypeService.getInfoByEnCode("whether");
        String dictionaryTypeId = typeEntity.getId();
        List<DictionaryDataEntity> data=dictionaryDataService.getList(dictionaryTypeId,true);
        List<UserEntity> userList = userService.getList();
        Map<String, String > userMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(userList)) {
            for (UserEntity user : userList) {
                userMap.put(user.getRealName(),user.getId());
            }
        }
        int sum = 0;
        int num = 0;
        List<OaBeforeSaleInquiryDetailExcelModel> errorList = CollectionUtil.list(false);
        List<String> errorMsgList = CollectionUtil.list(false);
        String msg="";
        for (OaBeforeSaleInquiryDetailExcelModel model : dataList) {
            // Rows with an empty isNeedSupplier pass unchecked. Non-empty text is compared with
            // each entry's full name, and the first match's enCode replaces the text, so
            // successful rows come back carrying codes. When nothing matches, the row counts as a
            // failure and its message is recorded.
            if(ObjectUtil.isNotEmpty(model.getIsNeedSupplier())){
                List<String> s = data.stream().filter(a -> a.getFullName().equals(model.getIsNeedSupplier())).map(DictionaryDataEntity::getEnCode).collect(Collectors.toList());
                if(CollectionUtil.isEmpty(s)){
                    num++;
                    model.setErrMsg("是否需要厂商授权/厂商特殊支持（现场讲解、样机等），清填写是否");
                    errorMsgList.add(model.getErrMsg());
                }else{
                    model.setIsNeedSupplier(s.get(0));
                }
            }
            // errorMsgList holds only the current row's messages. They are joined with ";" onto
            // the model, and then the list is replaced with a new one, so the next row starts
            // empty while this model keeps its own list.
            if (CollectionUtil.isNotEmpty(errorMsgList)) {
                model.setErrMsg(CollectionUtil.join(errorMsgList, ";"));
                model.setErrMsgList(errorMsgList);
                errorMsgList = CollectionUtil.list(false);
                errorList.add(model);
            } else {
                sum++;
            }
        }
        // Example: three rows, one of whose text matches no entry, give snum 2, fnum 1 and
        // resultType 1; failResult then holds that one row and successResult stays unset. With no
        // failures, resultType is 0 and successResult is the whole input list, now carrying codes.
        OaBeforeSaleInquiryDetailImportVO vo = new OaBeforeSaleInquiryDetailImportVO();
        vo.setSnum(sum);
        vo.setFnum(num);
        if (vo.getFnum() > 0) {
            vo.setResultType(1);
            // Failed rows pass through a JSON round trip into new model objects before they are
            // returned.
            List<OaBeforeSaleInquiryDetailExcelModel> failResult = JsonUtil.getJsonToList(errorList, OaBeforeSaleInquiryDetailExcelModel.class);
            vo.setFailResult(failResult);
        } else {
            vo.setResultType(0);
            vo.setSuccessResult(dataList);
        }
        return vo;
    }

    /**
     * Only the runtime class of the model argument is used, as the easypoi row type and as the
     * target for converting dataList; its field values are ignored.
     */
    @Override
    public DownloadVO exportExceptionData(List<Object> dataList, OaBeforeSaleInquiryDetailExcelModel oaBeforeSaleInquiryDetailExcelModel) {
        DownloadVO vo = DownloadVO.builder().build();
        // The name joins a fixed prefix, today's date as yyyyMMdd, "_" and a uuid, plus ".xlsx",
        // so several exports on the same day do not share a name.
        String name = "错误报告" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
        List<?> rows = JsonUtil.getJsonToList(dataList, oaBeforeSaleInquiryDetailExcelModel.getClass());
        // XSSF writes the .xlsx format the name promises, with a sheet named "错误报告" and no title
        // row. try-with-resources closes the workbook and the stream even when writing fails.
        try (Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams(null, "错误报告", ExcelType.XSSF), oaBeforeSaleInquiryDetailExcelModel.getClass(), rows);
             FileOutputStream output = new FileOutputStream(configValueUtil.getTemporaryFilePath() + name)) {
            workbook.write(output);
            vo.setName(name);
            // The upload key joins the user id, the file name and "Temporary" with '#', pointing
            // the uploader at the file just written under the temporary path.
            vo.setUrl(UploaderUtil.uploaderFile(userProvider.get().getId() + "#" + name + "#Temporary"));
        } catch (IOException e) {
            // On IOException the stack trace is printed and the VO comes back without a name or
            // url, so the caller gets an empty download rather than an exception.
            e.printStackTrace();
        }
        return vo;
    }
}
