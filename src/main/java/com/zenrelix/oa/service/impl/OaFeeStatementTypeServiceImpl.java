/*
 * Spring service over fee statement type rows, each carrying a contract id, a statement id and a
 * choseType value, with queries and writes inherited from MyBatis-Plus ServiceImpl. getList and
 * getTypeList build one wrapper with an optional fuzzy choseType filter, then an ORDER BY taken
 * from the pagination's sidx and sort, then run it paged or unpaged. Lookups and deletes by
 * statement id also match choseType exactly, so each such call touches only one type's rows under
 * a statement, while the contract id variants ignore the type. create and update convert forms to
 * entities with JsonUtil and set the id themselves.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaFeeStatementTypeEntity;
import com.zenrelix.oa.mapper.OaFeeStatementTypeMapper;
import com.zenrelix.oa.model.oafeestatementtype.OaFeeStatementTypeCrForm;
import com.zenrelix.oa.model.oafeestatementtype.OaFeeStatementTypePagination;
import com.zenrelix.oa.model.oafeestatementtype.OaFeeStatementTypeUpForm;
import com.zenrelix.oa.service.OaFeeStatementTypeService;
import com.zenrelix.system.permission.service.AuthorizeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 统计费用类型
 *
 */
@Service
public class OaFeeStatementTypeServiceImpl extends ServiceImpl<OaFeeStatementTypeMapper, OaFeeStatementTypeEntity> implements OaFeeStatementTypeService {

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private AuthorizeService authorizeService;


    /**
     * A new wrapper is built on every call, so nothing carries over between requests. The results
     * go back through setData on the pagination object, together with the total row count.
     */
    @Override
    public List<OaFeeStatementTypeEntity> getList(OaFeeStatementTypePagination oaFeeStatementTypePagination) {
        userProvider.get().getUserId();
        //获取用户显示权限范围
        List<String> AllIdList = new ArrayList<>();
        //判断有无该菜单权限
        Integer total = 0;
        //是否有分页数据
        Integer oaFeeStatementTypeNum = 0;
        var oaFeeStatementTypeQueryWrapper = new QueryWrapper<OaFeeStatementTypeEntity>();

        //查询条件
        //选择类型-关键字
        if (StringUtils.isNotEmpty(oaFeeStatementTypePagination.getChoseType())) {
            oaFeeStatementTypeNum++;
            // A fuzzy match: a keyword of ab matches any choseType containing ab anywhere, such as
            // ab, xab or abc.
            oaFeeStatementTypeQueryWrapper.lambda().like(OaFeeStatementTypeEntity::getChoseType, oaFeeStatementTypePagination.getChoseType());
        }
        //判断是否有查询条件
        if (AllIdList.size() > 0) {
            oaFeeStatementTypeQueryWrapper.lambda().in(OaFeeStatementTypeEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(oaFeeStatementTypePagination.getSidx())) {
            // With no sidx given, rows are ordered by id descending, the same order the catch
            // block falls back to.
            oaFeeStatementTypeQueryWrapper.lambda().orderByDesc(OaFeeStatementTypeEntity::getId);
        } else {
            try {
                String sidx = oaFeeStatementTypePagination.getSidx();
                OaFeeStatementTypeEntity oaFeeStatementTypeEntity = new OaFeeStatementTypeEntity();
                // sidx must be a Java field name declared on the entity class, not a column name.
                // An unknown name is printed, and the query then falls back to the default order.
                Field declaredField = oaFeeStatementTypeEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                // A field without @TableField falls back to the default order too. The
                // annotation value is the column name used for ordering.
                String value = declaredField.getAnnotation(TableField.class).value();
                // Only "asc", in any letter case, sorts ascending; anything else sorts descending.
                // A null sort falls back to the default order too.
                oaFeeStatementTypeQueryWrapper = "asc".equals(oaFeeStatementTypePagination.getSort().toLowerCase()) ? oaFeeStatementTypeQueryWrapper.orderByAsc(value) : oaFeeStatementTypeQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                // Only a missing field or a null pointer is caught here, which covers an unknown
                // sidx, a field without @TableField and a null sort. Any other exception still
                // reaches the caller.
                e.printStackTrace();
                // Each caught exception is thrown before any ORDER BY was added, so this id
                // ordering is the only one on the query.
                oaFeeStatementTypeQueryWrapper.lambda().orderByDesc(OaFeeStatementTypeEntity::getId);
            }
        }

        // 如果没有分页相关数据
        if (total > 0 && AllIdList.size() > 0 || total == 0) {
            // Pages start at 1. For currentPage 2 and pageSize 10 the page covers rows 11 to 20 of
            // the ordered result.
            Page<OaFeeStatementTypeEntity> page = new Page<>(oaFeeStatementTypePagination.getCurrentPage(), oaFeeStatementTypePagination.getPageSize());
            IPage<OaFeeStatementTypeEntity> userIPage = this.page(page, oaFeeStatementTypeQueryWrapper);
            return oaFeeStatementTypePagination.setData(userIPage.getRecords(), userIPage.getTotal());
        }
        //判断有无查询到数据
        List<OaFeeStatementTypeEntity> list = new ArrayList<>();
        return oaFeeStatementTypePagination.setData(list, list.size());
    }

    /**
     * Shares getList's filter and ordering. dataType then decides between a paged result and the
     * full matching list.
     */
    @Override
    public List<OaFeeStatementTypeEntity> getTypeList(OaFeeStatementTypePagination oaFeeStatementTypePagination, String dataType) {
        userProvider.get().getUserId();
        //获取用户显示权限范围
        List<String> AllIdList = new ArrayList<>();
        //判断有无该菜单权限
        Integer total = 0;
        //是否有分页数据
        Integer oaFeeStatementTypeNum = 0;
        var oaFeeStatementTypeQueryWrapper = new QueryWrapper<OaFeeStatementTypeEntity>();

        //查询条件
        //选择类型-关键字
        if (StringUtils.isNotEmpty(oaFeeStatementTypePagination.getChoseType())) {
            oaFeeStatementTypeNum++;
            oaFeeStatementTypeQueryWrapper.lambda().like(OaFeeStatementTypeEntity::getChoseType, oaFeeStatementTypePagination.getChoseType());
        }
        //判断是否有查询条件
        if (AllIdList.size() > 0) {
            oaFeeStatementTypeQueryWrapper.lambda().in(OaFeeStatementTypeEntity::getId, AllIdList);
        }
        //排序
        if (StringUtils.isEmpty(oaFeeStatementTypePagination.getSidx())) {
            oaFeeStatementTypeQueryWrapper.lambda().orderByDesc(OaFeeStatementTypeEntity::getId);
        } else {
            try {
                String sidx = oaFeeStatementTypePagination.getSidx();
                OaFeeStatementTypeEntity oaFeeStatementTypeEntity = new OaFeeStatementTypeEntity();
                // Ordering follows the same sidx and sort rules as getList, including the fallback
                // to descending id.
                Field declaredField = oaFeeStatementTypeEntity.getClass().getDeclaredField(sidx);
                declaredField.setAccessible(true);
                String value = declaredField.getAnnotation(TableField.class).value();
                oaFeeStatementTypeQueryWrapper = "asc".equals(oaFeeStatementTypePagination.getSort().toLowerCase()) ? oaFeeStatementTypeQueryWrapper.orderByAsc(value) : oaFeeStatementTypeQueryWrapper.orderByDesc(value);
            } catch (NoSuchFieldException | NullPointerException e) {
                e.printStackTrace();
                oaFeeStatementTypeQueryWrapper.lambda().orderByDesc(OaFeeStatementTypeEntity::getId);
            }
        }

        // Only the exact string 0 gives a page. Any other value, null included, returns every
        // matching row unpaged.
        if ("0".equals(dataType)) {
            // 如果没有分页相关数据
            if (total > 0 && AllIdList.size() > 0 || total == 0) {
                Page<OaFeeStatementTypeEntity> page = new Page<>(oaFeeStatementTypePagination.getCurrentPage(), oaFeeStatementTypePagination.getPageSize());
                IPage<OaFeeStatementTypeEntity> userIPage = this.page(page, oaFeeStatementTypeQueryWrapper);
                return oaFeeStatementTypePagination.setData(userIPage.getRecords(), userIPage.getTotal());
            }
            //判断有无查询到数据
            List<OaFeeStatementTypeEntity> list = new ArrayList<>();
            return oaFeeStatementTypePagination.setData(list, list.size());
        } else {
            // No row limit applies here. setData is not called, so the pagination object is not
            // given these rows.
            return this.list(oaFeeStatementTypeQueryWrapper);
        }
    }


    /**
     * Returns the row whose id equals the argument, or null when none does.
     */
    @Override
    public OaFeeStatementTypeEntity getInfo(String id) {
        QueryWrapper<OaFeeStatementTypeEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaFeeStatementTypeEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    /**
     * The id always comes from RandomUtil.uuId, so any id the form carries is overwritten before
     * the insert.
     */
    @Override
    @DSTransactional
    public void create(OaFeeStatementTypeCrForm oaFeeStatementTypeCrForm) {
        String mainId = RandomUtil.uuId();
        //copy主表数据
        OaFeeStatementTypeEntity entity = JsonUtil.getJsonToBean(oaFeeStatementTypeCrForm, OaFeeStatementTypeEntity.class);
        entity.setId(mainId);
        this.save(entity);
    }

    /**
     * An id with no stored row makes this a no-op: nothing is written and nothing is thrown.
     */
    @Override
    @DSTransactional
    public void update(String id, OaFeeStatementTypeUpForm oaFeeStatementTypeUpForm) {
        userProvider.get();

        // The id argument selects the row to update. updateById keys on that id, and
        // null fields in the form are left unchanged under the MyBatis-Plus default field
        // strategy.
        OaFeeStatementTypeEntity entity = getInfo(id);
        if (entity != null) {
            // The entity loaded by getInfo only serves as an existence check. The written values
            // come from the form and are not merged with the stored row.
            OaFeeStatementTypeEntity subentity = JsonUtil.getJsonToBean(oaFeeStatementTypeUpForm, OaFeeStatementTypeEntity.class);
            subentity.setId(id);
            this.updateById(subentity);

        }
    }


    /**
     * Returns every type row of this contract, whatever its choseType, with no ORDER BY applied.
     */
    @Override
    public List<OaFeeStatementTypeEntity> getListByContractId(String contractId) {
        QueryWrapper<OaFeeStatementTypeEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaFeeStatementTypeEntity::getContractId, contractId);
        return this.list(queryWrapper);
    }

    @Override
    public List<OaFeeStatementTypeEntity> getListByStatementId(String statementId, String choseType) {
        QueryWrapper<OaFeeStatementTypeEntity> queryWrapper = new QueryWrapper<>();
        // The two conditions are joined with AND. With statement s1 holding rows of types A and B,
        // asking for A returns only the A rows.
        queryWrapper.lambda().eq(OaFeeStatementTypeEntity::getStatementId, statementId).eq(OaFeeStatementTypeEntity::getChoseType, choseType);
        return this.list(queryWrapper);
    }

    /**
     * Removes every row of this contract across all types. No match removes nothing and raises no
     * error.
     */
    @Override
    public void deleteByContractId(String contractId) {
        QueryWrapper<OaFeeStatementTypeEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaFeeStatementTypeEntity::getContractId, contractId);
        this.remove(queryWrapper);
    }

    @Override
    public void deleteByStatementId(String statementId, String choseType) {
        QueryWrapper<OaFeeStatementTypeEntity> queryWrapper = new QueryWrapper<>();
        // Removes only this statement's rows under the given type. Rows of the same statement
        // under other types stay.
        queryWrapper.lambda().eq(OaFeeStatementTypeEntity::getStatementId, statementId).eq(OaFeeStatementTypeEntity::getChoseType, choseType);
        this.remove(queryWrapper);
    }

    /**
     * A null entity is ignored. Otherwise only its id is used to pick the row to remove.
     */
    @Override
    @DSTransactional
    public void delete(OaFeeStatementTypeEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }


}
