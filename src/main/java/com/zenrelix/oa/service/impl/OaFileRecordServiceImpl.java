/*
 * Keeps archive filing records in their table through MyBatis-Plus. getList and getTypeList build
 * one QueryWrapper from the pagination filters, add an order from sidx/sort (newest fileDate first
 * by default), and then page or list it. updateFile replaces the record's attachments before it
 * updates the record's fields and dictionary names. importPreview reshapes spreadsheet rows for
 * display. importData turns each row's names into codes through dictionaries from OaRecordService,
 * saves each row that passes, and returns the failed rows with their messages.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.ServletUtils;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.model.oafile.FileImportReturnVO;
import com.zenrelix.contract.model.oafile.FileImportVO;
import com.zenrelix.contract.model.rkattachment.RkAttachmentUpForm;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.contract.utils.AttachmentTypeEnum;
import com.zenrelix.contract.utils.FileEncodeEnum;
import com.zenrelix.contract.utils.Records;
import com.zenrelix.oa.entity.OaFileRecordEntity;
import com.zenrelix.oa.mapper.OaFileRecordMapper;
import com.zenrelix.oa.model.oafilerecord.OaFileRecordPagination;
import com.zenrelix.oa.model.oafilerecord.OaFileRecordUpForm;
import com.zenrelix.oa.service.OaFileRecordService;
import com.zenrelix.oa.service.OaRecordService;
import com.zenrelix.system.permission.model.authorize.AuthorizeConditionModel;
import com.zenrelix.system.permission.service.AuthorizeService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 档案归档登记
 */
@Service
public class OaFileRecordServiceImpl extends ServiceImpl<OaFileRecordMapper, OaFileRecordEntity> implements OaFileRecordService {

    /**
     * Supplies the current user: the list methods call it, and importData stamps the user id on
     * each saved record.
     */
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;
    /**
     * Holds the attachments linked to a record; updateFile deletes and re-saves them under the
     * record id as contract id.
     */
    @Autowired
    private RkAttachmentService rkAttachmentService;
    /**
     * Turns a stored dictionary code into its display name when updateFile fills the *Name
     * columns.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Provides the name-to-code dictionaries that importData needs, keyed by each dictionary's
     * encode.
     */
    @Autowired
    private OaRecordService oaRecordService;

    /**
     * Returns one page of records that match the filters set on the pagination object, and stores
     * the page's records and total back on that object through setData.
     */
    @Override
    public List<OaFileRecordEntity> getList(OaFileRecordPagination oaFileRecordPagination) {
        UserInfo userInfo = userProvider.get();
        String userId = userInfo.getUserId();
        List<String> AllIdList = new ArrayList<>();
        //查询
        int total = 0;
        int oaFileRecordNum = 0;
        QueryWrapper<OaFileRecordEntity> oaFileRecordQueryWrapper = new QueryWrapper<>();
        //查询权限
        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaFileRecordObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFileRecordQueryWrapper,
                    oaFileRecordPagination.getMenuId(), "oaFileRecord"));
            if (ObjectUtil.isEmpty(oaFileRecordObj)) {
                return new ArrayList<>();
            } else {
                oaFileRecordQueryWrapper = (QueryWrapper<OaFileRecordEntity>) oaFileRecordObj;
            }
            oaFileRecordNum++;
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaFileRecordObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFileRecordQueryWrapper,
                    oaFileRecordPagination.getMenuId(), "oaFileRecord"));
            if (ObjectUtil.isEmpty(oaFileRecordObj)) {
                return new ArrayList<>();
            } else {
                oaFileRecordQueryWrapper = (QueryWrapper<OaFileRecordEntity>) oaFileRecordObj;
            }
            oaFileRecordNum++;
        }
        //档案编码
        if (StringUtils.isNotEmpty(oaFileRecordPagination.getFileCode())){
            oaFileRecordNum++;
            // like matches the value anywhere in the column, because MyBatis-Plus wraps it in % on
            // both sides. choseType and recordStatus below need an exact match. Each filter is
            // skipped when its value is null or empty, so an empty form matches every record.
            oaFileRecordQueryWrapper.lambda().like(OaFileRecordEntity::getFileCode,oaFileRecordPagination.getFileCode());
        }
        //有无副本
        if (StringUtils.isNotEmpty(oaFileRecordPagination.getChoseType())){
            oaFileRecordNum++;
            oaFileRecordQueryWrapper.lambda().eq(OaFileRecordEntity::getChoseType,oaFileRecordPagination.getChoseType());
        }
        //名称
        if (StringUtils.isNotEmpty(oaFileRecordPagination.getFileName())){
            oaFileRecordNum++;
            oaFileRecordQueryWrapper.lambda().like(OaFileRecordEntity::getFileName,oaFileRecordPagination.getFileName());
        }
        //是否查阅
        if (StringUtils.isNotEmpty(oaFileRecordPagination.getRecordStatus())){
            oaFileRecordNum++;
            oaFileRecordQueryWrapper.lambda().eq(OaFileRecordEntity::getRecordStatus,oaFileRecordPagination.getRecordStatus());
        }
        if(AllIdList.size() > 0){
            oaFileRecordQueryWrapper.lambda().in(OaFileRecordEntity::getId, AllIdList);
        }
        //排序
        String field = "";
        // With no sidx, the newest fileDate comes first. Any fallback below uses the same order,
        // so every result has a stable order.
        if (StringUtils.isEmpty(oaFileRecordPagination.getSidx())) {
            oaFileRecordQueryWrapper.lambda().orderByDesc(OaFileRecordEntity::getFileDate);
        } else {
            try {
                String sidx = oaFileRecordPagination.getSidx();
                OaFileRecordEntity oaFileRecordEntity = new OaFileRecordEntity();
                // sidx must be a declared field name of the entity, not a column name. The column
                // is taken from that field's TableField value. For an unknown name the exception is
                // printed and the default order is applied.
                Field declaredField = oaFileRecordEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField fieldByName = declaredField.getAnnotation(TableField.class);
                field = fieldByName.value();
                // The sort word is compared in lowercase, so "ASC" or "asc" gives ascending order
                // and any other non-null value gives descending. A null sort throws
                // NullPointerException, which the catch turns into the default order. So does a
                // field without a TableField annotation.
                oaFileRecordQueryWrapper = "asc".equals(oaFileRecordPagination.getSort().toLowerCase()) ? oaFileRecordQueryWrapper.orderByAsc(field) : oaFileRecordQueryWrapper.orderByDesc(field);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaFileRecordQueryWrapper.lambda().orderByDesc(OaFileRecordEntity::getFileDate);
            }
        }
        if ((total > 0 && AllIdList.size() > 0) || total == 0) {
            // currentPage and pageSize come straight from the request. The page query also runs a
            // count, and that count becomes the total passed to setData.
            Page<OaFileRecordEntity> page = new Page<>(oaFileRecordPagination.getCurrentPage(), oaFileRecordPagination.getPageSize());
            IPage<OaFileRecordEntity> userIPage = this.page(page, oaFileRecordQueryWrapper);
            return oaFileRecordPagination.setData(userIPage.getRecords(), userIPage.getTotal());
        } else {
            List<OaFileRecordEntity> list = new ArrayList<>();
            return oaFileRecordPagination.setData(list, list.size());
        }
    }

    /**
     * Applies the same filters and ordering as getList, but dataType picks the result: "0" returns
     * one page and records it on the pagination object, and any other value, including null,
     * returns every matching record unpaged.
     */
    @Override
    public List<OaFileRecordEntity> getTypeList(OaFileRecordPagination oaFileRecordPagination, String dataType) {
        UserInfo userInfo = userProvider.get();
        String userId = userInfo.getUserId();
        List<String> AllIdList = new ArrayList<>();
        //查询
        int total = 0;
        int oaFileRecordNum = 0;
        QueryWrapper<OaFileRecordEntity> oaFileRecordQueryWrapper = new QueryWrapper<>();
        //查询权限
        boolean pcPermission = false;
        boolean appPermission = false;
        boolean isPc = ServletUtils.getHeader("jsbos-origin").equals("pc");
        if (isPc && pcPermission && !userProvider.get().getIsAdministrator()) {
            Object oaFileRecordObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFileRecordQueryWrapper,
                    oaFileRecordPagination.getMenuId(), "oaFileRecord"));
            if (ObjectUtil.isEmpty(oaFileRecordObj)) {
                return new ArrayList<>();
            } else {
                oaFileRecordQueryWrapper = (QueryWrapper<OaFileRecordEntity>) oaFileRecordObj;
            }
            oaFileRecordNum++;
        }
        if (!isPc && appPermission && !userProvider.get().getIsAdministrator()) {
            Object oaFileRecordObj = authorizeService.getCondition(new AuthorizeConditionModel(oaFileRecordQueryWrapper,
                    oaFileRecordPagination.getMenuId(), "oaFileRecord"));
            if (ObjectUtil.isEmpty(oaFileRecordObj)) {
                return new ArrayList<>();
            } else {
                oaFileRecordQueryWrapper = (QueryWrapper<OaFileRecordEntity>) oaFileRecordObj;
            }
            oaFileRecordNum++;
        }
        //档案编码
        if (StringUtils.isNotEmpty(oaFileRecordPagination.getFileCode())){
            oaFileRecordNum++;
            oaFileRecordQueryWrapper.lambda().like(OaFileRecordEntity::getFileCode,oaFileRecordPagination.getFileCode());
        }
        //有无副本
        if (StringUtils.isNotEmpty(oaFileRecordPagination.getChoseType())){
            oaFileRecordNum++;
            oaFileRecordQueryWrapper.lambda().eq(OaFileRecordEntity::getChoseType,oaFileRecordPagination.getChoseType());
        }
        //名称
        if (StringUtils.isNotEmpty(oaFileRecordPagination.getFileName())){
            oaFileRecordNum++;
            oaFileRecordQueryWrapper.lambda().like(OaFileRecordEntity::getFileName,oaFileRecordPagination.getFileName());
        }
        //是否查阅
        if (StringUtils.isNotEmpty(oaFileRecordPagination.getRecordStatus())){
            oaFileRecordNum++;
            // Here recordStatus is matched by containment (like), not the exact match that getList
            // uses.
            oaFileRecordQueryWrapper.lambda().like(OaFileRecordEntity::getRecordStatus,oaFileRecordPagination.getRecordStatus());
        }
        if(AllIdList.size() > 0){
            oaFileRecordQueryWrapper.lambda().in(OaFileRecordEntity::getId, AllIdList);
        }
        //排序
        String field = "";
        if (StringUtils.isEmpty(oaFileRecordPagination.getSidx())) {
            oaFileRecordQueryWrapper.lambda().orderByDesc(OaFileRecordEntity::getFileDate);
        } else {
            try {
                String sidx = oaFileRecordPagination.getSidx();
                OaFileRecordEntity oaFileRecordEntity = new OaFileRecordEntity();
                // Same lookup as in getList: sidx has to name a declared field of the entity, and
                // the column comes from its TableField value. An unknown name or a missing
                // annotation falls back to newest fileDate first.
                Field declaredField = oaFileRecordEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                TableField fieldByName = declaredField.getAnnotation(TableField.class);
                field = fieldByName.value();
                oaFileRecordQueryWrapper = "asc".equals(oaFileRecordPagination.getSort().toLowerCase()) ? oaFileRecordQueryWrapper.orderByAsc(field) : oaFileRecordQueryWrapper.orderByDesc(field);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaFileRecordQueryWrapper.lambda().orderByDesc(OaFileRecordEntity::getFileDate);
            }
        }
        // "0".equals(...) is null-safe, so a missing dataType takes the unpaged branch.
        if("0".equals(dataType)){
            if ((total > 0 && AllIdList.size() > 0) || total == 0) {
                Page<OaFileRecordEntity> page = new Page<>(oaFileRecordPagination.getCurrentPage(), oaFileRecordPagination.getPageSize());
                IPage<OaFileRecordEntity> userIPage = this.page(page, oaFileRecordQueryWrapper);
                return oaFileRecordPagination.setData(userIPage.getRecords(), userIPage.getTotal());
            } else {
                List<OaFileRecordEntity> list = new ArrayList<>();
                return oaFileRecordPagination.setData(list, list.size());
            }
        }else{
            // list applies the whole wrapper, ordering included, with no limit. The caller gets
            // all matching rows.
            return this.list(oaFileRecordQueryWrapper);
        }
    }

    /**
     * Updates a record by id from the form. Attachments are replaced only when the form brings a
     * non-empty list; a null or empty list leaves the stored attachments alone.
     */
    @Override
    public boolean updateFile(String id, OaFileRecordUpForm oaFileRecordUpForm) {
        // 先保存关联附件
        if (CollectionUtil.isNotEmpty(oaFileRecordUpForm.getAttachmentList())) {
            // 先删除旧附件
            rkAttachmentService.deleteByContractId(id, AttachmentTypeEnum.CONTRACT_TYPE.getType());
            // 保存新的附件
            List<RkAttachmentUpForm> attachmentList = oaFileRecordUpForm.getAttachmentList();
            // Each attachment is stamped with this record's id and the contract type before
            // saving. That is what makes the next deleteByContractId for this id find and remove
            // them.
            attachmentList.stream().forEach(attach -> {
                attach.setContractId(id);
                attach.setFileType(AttachmentTypeEnum.CONTRACT_TYPE.getType());
            });
            // The forms are copied into entities by a JSON round trip, so only the properties
            // whose names match carry over.
            List<RkAttachmentEntity> attachmentEntityList = JsonUtil.getJsonToList(attachmentList, RkAttachmentEntity.class);
            rkAttachmentService.saveBatch(attachmentEntityList);
        }
        // 保存基本信息
        OaFileRecordEntity entity = JsonUtil.getJsonToBean(oaFileRecordUpForm, OaFileRecordEntity.class);
        // The path id overrides any id inside the form, so the update always targets the record
        // named in the call.
        entity.setId(id);
        // Each code the form sends is turned into its display name from its dictionary, so the
        // stored name always follows the stored code.
        entity.setChoseTypeName(baseDataUtil.getDictName(entity.getChoseType(), Records.CHOSE_TYPE_DICT));
        entity.setRecordPatternName(baseDataUtil.getDictName(entity.getRecordPattern(), Records.RECORD_PATTERN_DICT));
        entity.setRecordStatusName(baseDataUtil.getDictName(entity.getRecordStatus(), Records.RECORD_STATUS_DICT));
        entity.setSecrecyLevelName(baseDataUtil.getDictName(entity.getSecrecyLevel(), Records.SECRECY_LEVEL_DICT));
        entity.setRelationTypeName(baseDataUtil.getDictName(entity.getRelationType(), Records.RELATION_TYPE_DICT));
        // isEdit is set to 1 on every update through this method. The plain update below does not
        // set it.
        entity.setIsEdit(1);
        return this.updateById(entity);
    }

    /**
     * Looks up one record by id. It gives null when nothing matches.
     */
    @Override
    public OaFileRecordEntity getInfo(String id) {
        QueryWrapper<OaFileRecordEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaFileRecordEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void create(OaFileRecordEntity entity){
        this.save(entity);
    }

    @Override
    public boolean update(String id, OaFileRecordEntity entity){
        entity.setId(id);
        return this.updateById(entity);
    }

    /**
     * Builds a preview for the import screen. Each row becomes a property map through a JSON round
     * trip and goes into dataRow. columns holds column descriptions whose keys follow the
     * properties of a .NET DataColumn, with the caption and name taken from getColumns.
     */
    @Override
    public Map<String, Object> importPreview(List<FileImportVO> fileImportList) {
        List<Map<String, Object>> dataRow = new ArrayList<>();
        List<Map<String, Object>> columns = new ArrayList<>();
        for (int i = 0; i < fileImportList.size(); i++) {
            Map<String, Object> dataRowMap = new HashMap<>();
            FileImportVO fileImportVO = fileImportList.get(i);
            dataRowMap = JsonUtil.getJsonToBean(fileImportVO, Map.class);
            dataRow.add(dataRowMap);
        }

        // Each column entry is a fresh map, and Table refers to the whole input list.
        for (int i=1; i<=fileImportList.size(); i++){
            Map<String, Object> columnsMap = new HashMap<>();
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
            columnsMap.put("Table", fileImportList);
            columnsMap.put("Unique", false);
            columns.add(columnsMap);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("dataRow", dataRow);
        map.put("columns", columns);

        return map;
    }

    /**
     * Gives the header caption for positions 1 to 11; any other key returns null.
     */
    private String getColumns(Integer key){
        Map<Integer, String> map = new HashMap<>();
        map.put(1, "类型");
        map.put(2, "员工编码");
        map.put(3, "归档类型");
        map.put(4, "档案名称");
        map.put(5, "份数");
        map.put(6, "形态");
        map.put(7, "保密级别");
        map.put(8, "归档编码");
        map.put(9, "归档名称");
        map.put(10, "归档位置");
        map.put(11, "档案编码");
        return map.get(key);
    }

    @Override
    public FileImportReturnVO importData(List<FileImportVO> dataList) {
        UserInfo userInfo = userProvider.get();
        String userOrgId = userInfo.getOrganizeId();
        List<FileImportVO> errorList = CollectionUtil.list(false);
        int sum = 0;
        int errNum = 0;

        List<String> errorMsgList = CollectionUtil.list(false);
        // The sheet's names are turned into codes through the dictionaries of the archive import;
        // type, company, filing type, secrecy level, form (形态) and copies are required.
        Map<String, Map<String, String>> dictMap = oaRecordService.getImportDictMap();
        // errorMsgList collects the messages of the current row only. It is empty at the start of
        // each row because it is replaced after every failing row, and a passing row never adds to
        // it.
        for (FileImportVO fileImportVO : dataList) {
            String code = fileImportVO.getFileCode();
            String choseType = dictCode(dictMap, FileEncodeEnum.CHOSE_TYPE_DICT, fileImportVO.getChoseType(), "类型不存在编码：" + code, errorMsgList);
            String companyId = dictCode(dictMap, FileEncodeEnum.COMPANY_NAME, fileImportVO.getCompanyId(), "公司不存在编码：" + code, errorMsgList);
            String recordStatus = dictCode(dictMap, FileEncodeEnum.RECORD_STATUS_DICT, fileImportVO.getRecordStatus(), "档案状态不存在编码：" + code, errorMsgList);
            String secrecyLevel = dictCode(dictMap, FileEncodeEnum.SECRECY_LEVEL_DICT, fileImportVO.getSecrecyLevel(), "级别不存在编码：" + code, errorMsgList);
            // The form column (形态) is read from the row's subitemType.
            String recordPattern = dictCode(dictMap, FileEncodeEnum.RECORD_PATTEN, fileImportVO.getSubitemType(), "形态不存在编码：" + code, errorMsgList);
            if (ObjectUtil.isEmpty(fileImportVO.getNumber())) {
                errorMsgList.add("份数不能为空编码：" + code);
            }
            if (CollectionUtil.isNotEmpty(errorMsgList)) {
                fileImportVO.setErrMsg(CollectionUtil.join(errorMsgList, ";"));
                fileImportVO.setErrMsgList(errorMsgList);
                // A new list replaces the one just handed to the row. Without this, the next row's
                // messages would be added to the list this failed row keeps.
                errorMsgList = CollectionUtil.list(false);
                errorList.add(fileImportVO);
                errNum++;
                continue;
            }
            // Saved as POST /api/oa/OaFileRecord saves one: a new id, the importing user as fileId,
            // codes with their names (the sheet's names).
            OaFileRecordEntity entity = JsonUtil.getJsonToBean(fileImportVO, OaFileRecordEntity.class);
            entity.setId(RandomUtil.uuId());
            entity.setFileId(userInfo.getUserId());
            entity.setCompanyId(companyId);
            entity.setChoseType(choseType);
            entity.setChoseTypeName(fileImportVO.getChoseType());
            entity.setRecordStatus(recordStatus);
            entity.setRecordStatusName(fileImportVO.getRecordStatus());
            entity.setSecrecyLevel(secrecyLevel);
            entity.setSecrecyLevelName(fileImportVO.getSecrecyLevel());
            entity.setRecordPattern(recordPattern);
            entity.setRecordPatternName(fileImportVO.getSubitemType());
            entity.setRecordCode(fileImportVO.getSubitemCode());
            entity.setRecordName(fileImportVO.getRecordSubitemName());
            // Each valid row is saved on its own as soon as it passes, so rows already saved stay
            // saved whatever later rows contain.
            this.save(entity);
            sum++;
        }

        FileImportReturnVO vo = new FileImportReturnVO();
        vo.setSnum(sum);
        vo.setFnum(errNum);
        // resultType is 1 when any row failed, and the failed rows are returned as copies; with no
        // failures it is 0 and failResult is not set.
        if (vo.getFnum() > 0) {
            vo.setResultType(1);
            vo.setFailResult(JsonUtil.getJsonToList(errorList, FileImportVO.class));
        } else {
            vo.setResultType(0);
        }
        return vo;
    }

    /**
     * The code of a required dictionary column's name. An empty or unknown name adds the message
     * to the row's messages and gives an empty code.
     */
    private String dictCode(Map<String, Map<String, String>> dictMap, FileEncodeEnum dict, String name, String message, List<String> errorMsgList) {
        // The dictionary for dict.getEncode() has to be present in dictMap, or the second get
        // throws NullPointerException. Example: the name "X", which is missing from that
        // dictionary, gives a null code, and the message is added.
        String code = StrUtil.isEmpty(name) ? null : dictMap.get(dict.getEncode()).get(name);
        if (StrUtil.isEmpty(code)) {
            errorMsgList.add(message);
        }
        return code;
    }

    /**
     * Returns every record whose recordCode equals the given code; when none match, the list is
     * empty.
     */
    @Override
    public List<OaFileRecordEntity> getListByCode(String code) {
        QueryWrapper<OaFileRecordEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaFileRecordEntity::getRecordCode, code);
        return this.list(queryWrapper);
    }

    @Override
    public void delete(OaFileRecordEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }
}
