/*
 * Serves one endpoint that lists the products linked to a contract, each with its version list.
 * Links come from OaContractProductApplyService, and versions are fetched per product through
 * CrmProductVersionService.
 */
package com.zenrelix.oa.controller;

import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.contract.model.rkcontractproduct.RkContractProductListVO;
import com.zenrelix.crm.entity.CrmProductVersionEntity;
import com.zenrelix.crm.model.crmproductversion.CrmProductVersionListVO;
import com.zenrelix.crm.service.CrmProductVersionService;
import com.zenrelix.oa.entity.OaContractProductApplyEntity;
import com.zenrelix.oa.service.OaContractProductApplyService;

import io.swagger.annotations.Api;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 合同关联产品
 *
 */
@Api(tags = "合同关联产品", value = "contract")
@RestController
@RequestMapping("/api/oa/contract/RkContractProduct")
public class OaContractProductController {

    private static final Logger log = LoggerFactory.getLogger(OaContractProductController.class);

    @Autowired
    private OaContractProductApplyService oaContractProductApplyService;
    @Autowired
    private CrmProductVersionService crmProductVersionService;

    /**
     * 获取对应合同下关联的产品列表及版本号
     * @param contractId
     * @return
     */
    @GetMapping("/getListByContractId/{contractId}")
    public ActionResult getListByContractId(@PathVariable("contractId") String contractId) {

        // Link rows for the contract are copied by property name into RkContractProductListVO. An
        // empty result returns an empty list.
        List<OaContractProductApplyEntity> listByContractId = oaContractProductApplyService.getListByContractId(contractId);

        List<RkContractProductListVO> productList = JsonUtil.getJsonToList(listByContractId, RkContractProductListVO.class);
        for (RkContractProductListVO vo : productList) {

            // Runs one version query per product, keyed by that product's id. Each result is
            // copied into CrmProductVersionListVO and attached to its product.
            List<CrmProductVersionEntity> listByProductId = crmProductVersionService.getListByProductId(vo.getProductId());

            List<CrmProductVersionListVO> versionListVOS = JsonUtil.getJsonToList(listByProductId, CrmProductVersionListVO.class);

            vo.setVersionList(versionListVOS);
        }
        return ActionResult.success(productList);
    }
}
