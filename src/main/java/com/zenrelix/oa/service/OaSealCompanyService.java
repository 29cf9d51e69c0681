package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaSealCompanyEntity;
import com.zenrelix.oa.model.oasealcompany.OaSealCompanyCrForm;
import com.zenrelix.oa.model.oasealcompany.OaSealCompanyPagination;
import com.zenrelix.oa.model.oasealcompany.OaSealCompanyUpForm;

import java.util.List;

/**
 * 公司印章
 *
 */
public interface OaSealCompanyService extends IService<OaSealCompanyEntity> {


    /**
     * 列表
     *
     * @param pagination 请求参数
     * @return
     */
    List<OaSealCompanyEntity> getList(OaSealCompanyPagination pagination);

    /**
     * A separate query from getList, although it takes the same pagination and returns the same
     * entity type.
     */
    List<OaSealCompanyEntity> getListForForm(OaSealCompanyPagination pagination);

    /**
     * Lists the rows that match the pagination's filters: one page when dataType is "0", else all.
     */
    List<OaSealCompanyEntity> getTypeList(OaSealCompanyPagination pagination, String dataType);


    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    OaSealCompanyEntity getInfo(String id);


    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(OaSealCompanyEntity entity);


    /**
     * 新建
     *
     */
    void create(OaSealCompanyCrForm form);


    /**
     * 更新
     *
     */
    void update(String id,OaSealCompanyUpForm form);


    /**
     * Matches on company name and returns a list, so several seals can come back for one name.
     */
    List<OaSealCompanyEntity> getListByCompanyName(String companyName);
}
