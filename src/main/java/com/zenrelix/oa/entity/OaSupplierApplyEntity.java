/*
 * Maps one row of the OA_SUPPLIER_APPLY table, a supplier evaluation application, to a
 * MyBatis-Plus entity. @TableName names the table, @TableId marks ID as the primary key column,
 * and each @TableField ties a field to its column, so the mapper reads and writes rows through
 * these fields. Lombok's @Data supplies the getters and setters, and the hand-written equals,
 * hashCode and toString below reach every field only through those getters. equals and hashCode
 * walk the same forty-four fields in the same order, with the seven Integer fields first, so
 * objects that compare equal always produce the same hash. Equality covers the whole content, not
 * just the ID key, so any field change makes two copies of the same row unequal.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 供应商评估申请
 *
 */
@Data
@TableName("OA_SUPPLIER_APPLY")
public class OaSupplierApplyEntity{

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 公司id
     */
    @TableField("COMPANY_ID")
    private String companyId;

    /**
     * 申请人Id
     */
    @TableField("APPLY_ID")
    private String applyId;

    /**
     * 申请人
     */
    @TableField("APPLY_NAME")
    private String applyName;

    /**
     * 申请时间
     */
    @TableField("APPLY_TIME")
    private Date applyTime;

    /**
     * 供应商编码
     */
    @TableField("SUPPLIER_CODE")
    private String supplierCode;

    /**
     * 供应商名称
     */
    @TableField("SUPPLIER_NAME")
    private String supplierName;

    /**
     * 成立日期
     */
    @TableField("ESTABLISH_DATE")
    private Date establishDate;

    /**
     * 参保人数
     */
    @TableField("INSURE_NUMBER")
    private Integer insureNumber;

    /**
     * 注册资本
     */
    @TableField("REGISTER_CAPITAL")
    private BigDecimal registerCapital;

    /**
     * 实缴资本
     */
    @TableField("PAID_CAPTIAL")
    private BigDecimal paidCaptial;

    /**
     * 经营范围
     */
    @TableField("BUSINESS_SCOPE")
    private String businessScope;

    /**
     * 统一社会信用代码
     */
    @TableField("SOCIAL_CODE")
    private String socialCode;

    /**
     * 法人代表
     */
    @TableField("LEGAL_PERSON")
    private String legalPerson;

    /**
     * 是否纳税人
     */
    @TableField("IS_TAXPAYER")
    private Integer isTaxpayer;

    /**
     * 是否存在失信人风险
     */
    @TableField("IS_DISHONESTY_RISK")
    private Integer isDishonestyRisk;

    /**
     * 银行户名/银行账号
     */
    @TableField("BANK_ACCOUNT")
    private String bankAccount;

    /**
     * 开户银行
     */
    @TableField("BASE_BANK")
    private String baseBank;

    /**
     * 供应商联系人
     */
    @TableField("LINK_MAN")
    private String linkMan;

    /**
     * 联系人职位
     */
    @TableField("LINK_POSITION")
    private String linkPosition;

    /**
     * 联系人电话
     */
    @TableField("LINK_TELPHONE")
    private String linkTelphone;

    /**
     * 是否有环保资质
     */
    @TableField("IS_ENVIRONMENT_DIPLOMA")
    private Integer isEnvironmentDiploma;

    /**
     * 是否有代理资质
     */
    @TableField("IS_AGENT_APTITUDE")
    private Integer isAgentAptitude;

    /**
     * 是否框架协议
     */
    @TableField("IS_SIGN_PROTOCOL")
    private Integer isSignProtocol;

    /**
     * 是否保密协议
     */
    @TableField("IS_SIGN_LETTER")
    private Integer isSignLetter;

    /**
     * 商务部意见
     */
    @TableField("SUPPLIER_RESULT")
    private String supplierResult;

    /**
     * 预采购金额(万元)
     */
    @TableField("PROCURE_AMOUNT")
    private BigDecimal procureAmount;

    /**
     * 修改用户id（最后一次）
     */
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;

    /**
     * 最后一次修改时间
     */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;

    /**
     * 创建用户id
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /**
     * 流程/生命周期状态
     */
    @TableField("ENABLE_MARK")
    private String enableMark;

    /**
     * 描述
     */
    @TableField("description")
    private String description;

    /**
     * 拟评级
     */
    @TableField("SUPPLIER_LEVEL")
    private String supplierLevel;

    /**
     * 是否为本年度首次引入的新供应商
     */
    @TableField("IS_NEW")
    private String isNew;

    /**
     * 管理部意见
     */
    @TableField("MANAGER_CLASSIFICATION")
    private String managerClassification;

    /**
     * 项目名称
     */
    @TableField("PROJECT_NAME")
    private String projectName;

    /**
     * 项目金额
     */
    @TableField("PROJECT_AMOUNT")
    private BigDecimal projectAmount;

    /**
     * 专指原因
     */
    @TableField("SPECIFIED_REASON")
    private String specifiedReason;

    /**
     * 付款方式
     */
    @TableField("PAYMENT_METHOD")
    private String paymentMethod;

    /**
     * 发票类型
     */
    @TableField("INVOICE_TYPE")
    private String invoiceType;

    /**
     * 本年度公司采购税率
     */
    @TableField("TAX_RATE")
    private String taxRate;

    /**
     * 开户行主键id
     */
    @TableField("BANK_ID")
    private String bankId;

    /**
     * 单位统一信用代码
     */
    @TableField("BANK_FIRM_CODE")
    private String bankFirmCode;

    /**
     * Two objects are equal only when every one of the forty-four mapped fields matches, including
     * audit columns such as lastModifyTime and creatorTime. An entity loaded before an update of
     * the same ID and one loaded after it therefore compare unequal. The checks return on the
     * first mismatch, so the order of the blocks below affects only how soon a difference is
     * found, not the result.
     */
    @Override
    public boolean equals(final Object o) {
        // A same-reference test short-circuits before any getter runs, which also makes
        // x.equals(x) true even when every field is null.
        if (o == this) return true;
        // The instanceof test rejects both null and unrelated types at once, so a null argument
        // returns false instead of throwing.
        if (!(o instanceof OaSupplierApplyEntity)) return false;
        // The cast cannot fail because the instanceof test above passed.
        final OaSupplierApplyEntity other = (OaSupplierApplyEntity) o;
        // The other object, not this one, is asked whether it accepts this class. A subclass that
        // overrides canEqual to demand its own type can then refuse equality from both sides,
        // which keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) return false;
        // Each field block reads both values through getters and treats two nulls as equal and a
        // null against a non-null as unequal; otherwise it defers to the value's own equals. For
        // example, insureNumber null on both sides passes, while null against 0 fails.
        final Object this$insureNumber = this.getInsureNumber();
        final Object other$insureNumber = other.getInsureNumber();
        if (this$insureNumber == null ? other$insureNumber != null : !this$insureNumber.equals(other$insureNumber))
            return false;
        // The seven Integer count and flag fields are compared first. Integer.equals compares
        // numeric values, so two separately boxed 1 values match even when they are different
        // objects.
        final Object this$isTaxpayer = this.getIsTaxpayer();
        final Object other$isTaxpayer = other.getIsTaxpayer();
        if (this$isTaxpayer == null ? other$isTaxpayer != null : !this$isTaxpayer.equals(other$isTaxpayer))
            return false;
        final Object this$isDishonestyRisk = this.getIsDishonestyRisk();
        final Object other$isDishonestyRisk = other.getIsDishonestyRisk();
        if (this$isDishonestyRisk == null ? other$isDishonestyRisk != null : !this$isDishonestyRisk.equals(other$isDishonestyRisk))
            return false;
        final Object this$isEnvironmentDiploma = this.getIsEnvironmentDiploma();
        final Object other$isEnvironmentDiploma = other.getIsEnvironmentDiploma();
        if (this$isEnvironmentDiploma == null ? other$isEnvironmentDiploma != null : !this$isEnvironmentDiploma.equals(other$isEnvironmentDiploma))
            return false;
        final Object this$isAgentAptitude = this.getIsAgentAptitude();
        final Object other$isAgentAptitude = other.getIsAgentAptitude();
        if (this$isAgentAptitude == null ? other$isAgentAptitude != null : !this$isAgentAptitude.equals(other$isAgentAptitude))
            return false;
        final Object this$isSignProtocol = this.getIsSignProtocol();
        final Object other$isSignProtocol = other.getIsSignProtocol();
        if (this$isSignProtocol == null ? other$isSignProtocol != null : !this$isSignProtocol.equals(other$isSignProtocol))
            return false;
        final Object this$isSignLetter = this.getIsSignLetter();
        final Object other$isSignLetter = other.getIsSignLetter();
        if (this$isSignLetter == null ? other$isSignLetter != null : !this$isSignLetter.equals(other$isSignLetter))
            return false;
        // From here the remaining String, Date and BigDecimal fields follow in declaration order,
        // each with the same null-safe test used for the Integer fields.
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // An id that is null on both sides passes this check, so two entities not yet given a key
        // but with identical content compare equal.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$companyId = this.getCompanyId();
        final Object other$companyId = other.getCompanyId();
        if (this$companyId == null ? other$companyId != null : !this$companyId.equals(other$companyId))
            return false;
        final Object this$applyId = this.getApplyId();
        final Object other$applyId = other.getApplyId();
        if (this$applyId == null ? other$applyId != null : !this$applyId.equals(other$applyId)) return false;
        final Object this$applyName = this.getApplyName();
        final Object other$applyName = other.getApplyName();
        if (this$applyName == null ? other$applyName != null : !this$applyName.equals(other$applyName))
            return false;
        // Date values match only when they hold the same millisecond instant. An applyTime that
        // differs by one millisecond breaks equality even though both print the same text.
        final Object this$applyTime = this.getApplyTime();
        final Object other$applyTime = other.getApplyTime();
        if (this$applyTime == null ? other$applyTime != null : !this$applyTime.equals(other$applyTime))
            return false;
        final Object this$supplierCode = this.getSupplierCode();
        final Object other$supplierCode = other.getSupplierCode();
        if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode))
            return false;
        // String.equals is case-sensitive and counts spaces, so supplierName values that differ
        // only in letter case or a trailing space make the objects unequal.
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        final Object this$establishDate = this.getEstablishDate();
        final Object other$establishDate = other.getEstablishDate();
        if (this$establishDate == null ? other$establishDate != null : !this$establishDate.equals(other$establishDate))
            return false;
        // BigDecimal.equals also compares scale, so a registerCapital of 100.0 and one of 100.00
        // are unequal here. The same holds for paidCaptial, procureAmount and projectAmount.
        final Object this$registerCapital = this.getRegisterCapital();
        final Object other$registerCapital = other.getRegisterCapital();
        if (this$registerCapital == null ? other$registerCapital != null : !this$registerCapital.equals(other$registerCapital))
            return false;
        final Object this$paidCaptial = this.getPaidCaptial();
        final Object other$paidCaptial = other.getPaidCaptial();
        if (this$paidCaptial == null ? other$paidCaptial != null : !this$paidCaptial.equals(other$paidCaptial))
            return false;
        final Object this$businessScope = this.getBusinessScope();
        final Object other$businessScope = other.getBusinessScope();
        if (this$businessScope == null ? other$businessScope != null : !this$businessScope.equals(other$businessScope))
            return false;
        final Object this$socialCode = this.getSocialCode();
        final Object other$socialCode = other.getSocialCode();
        if (this$socialCode == null ? other$socialCode != null : !this$socialCode.equals(other$socialCode))
            return false;
        final Object this$legalPerson = this.getLegalPerson();
        final Object other$legalPerson = other.getLegalPerson();
        if (this$legalPerson == null ? other$legalPerson != null : !this$legalPerson.equals(other$legalPerson))
            return false;
        final Object this$bankAccount = this.getBankAccount();
        final Object other$bankAccount = other.getBankAccount();
        if (this$bankAccount == null ? other$bankAccount != null : !this$bankAccount.equals(other$bankAccount))
            return false;
        final Object this$baseBank = this.getBaseBank();
        final Object other$baseBank = other.getBaseBank();
        if (this$baseBank == null ? other$baseBank != null : !this$baseBank.equals(other$baseBank))
            return false;
        final Object this$linkMan = this.getLinkMan();
        final Object other$linkMan = other.getLinkMan();
        if (this$linkMan == null ? other$linkMan != null : !this$linkMan.equals(other$linkMan))
            return false;
        final Object this$linkPosition = this.getLinkPosition();
        final Object other$linkPosition = other.getLinkPosition();
        if (this$linkPosition == null ? other$linkPosition != null : !this$linkPosition.equals(other$linkPosition))
            return false;
        final Object this$linkTelphone = this.getLinkTelphone();
        final Object other$linkTelphone = other.getLinkTelphone();
        if (this$linkTelphone == null ? other$linkTelphone != null : !this$linkTelphone.equals(other$linkTelphone))
            return false;
        final Object this$supplierResult = this.getSupplierResult();
        final Object other$supplierResult = other.getSupplierResult();
        if (this$supplierResult == null ? other$supplierResult != null : !this$supplierResult.equals(other$supplierResult))
            return false;
        final Object this$procureAmount = this.getProcureAmount();
        final Object other$procureAmount = other.getProcureAmount();
        if (this$procureAmount == null ? other$procureAmount != null : !this$procureAmount.equals(other$procureAmount))
            return false;
        // The last-modifier id and time take part in equality, so stamping a fresh modification on
        // an entity makes it unequal to a copy taken before the stamp.
        final Object this$lastModifyUserId = this.getLastModifyUserId();
        final Object other$lastModifyUserId = other.getLastModifyUserId();
        if (this$lastModifyUserId == null ? other$lastModifyUserId != null : !this$lastModifyUserId.equals(other$lastModifyUserId))
            return false;
        final Object this$lastModifyTime = this.getLastModifyTime();
        final Object other$lastModifyTime = other.getLastModifyTime();
        if (this$lastModifyTime == null ? other$lastModifyTime != null : !this$lastModifyTime.equals(other$lastModifyTime))
            return false;
        final Object this$creatorUserId = this.getCreatorUserId();
        final Object other$creatorUserId = other.getCreatorUserId();
        if (this$creatorUserId == null ? other$creatorUserId != null : !this$creatorUserId.equals(other$creatorUserId))
            return false;
        final Object this$creatorTime = this.getCreatorTime();
        final Object other$creatorTime = other.getCreatorTime();
        if (this$creatorTime == null ? other$creatorTime != null : !this$creatorTime.equals(other$creatorTime))
            return false;
        final Object this$enableMark = this.getEnableMark();
        final Object other$enableMark = other.getEnableMark();
        if (this$enableMark == null ? other$enableMark != null : !this$enableMark.equals(other$enableMark))
            return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$supplierLevel = this.getSupplierLevel();
        final Object other$supplierLevel = other.getSupplierLevel();
        if (this$supplierLevel == null ? other$supplierLevel != null : !this$supplierLevel.equals(other$supplierLevel))
            return false;
        // isNew is held as a String, unlike the Integer flags checked first, so it matches only on
        // exactly the same text.
        final Object this$isNew = this.getIsNew();
        final Object other$isNew = other.getIsNew();
        if (this$isNew == null ? other$isNew != null : !this$isNew.equals(other$isNew)) return false;
        final Object this$managerClassification = this.getManagerClassification();
        final Object other$managerClassification = other.getManagerClassification();
        if (this$managerClassification == null ? other$managerClassification != null : !this$managerClassification.equals(other$managerClassification))
            return false;
        final Object this$projectName = this.getProjectName();
        final Object other$projectName = other.getProjectName();
        if (this$projectName == null ? other$projectName != null : !this$projectName.equals(other$projectName))
            return false;
        final Object this$projectAmount = this.getProjectAmount();
        final Object other$projectAmount = other.getProjectAmount();
        if (this$projectAmount == null ? other$projectAmount != null : !this$projectAmount.equals(other$projectAmount))
            return false;
        final Object this$specifiedReason = this.getSpecifiedReason();
        final Object other$specifiedReason = other.getSpecifiedReason();
        if (this$specifiedReason == null ? other$specifiedReason != null : !this$specifiedReason.equals(other$specifiedReason))
            return false;
        final Object this$paymentMethod = this.getPaymentMethod();
        final Object other$paymentMethod = other.getPaymentMethod();
        if (this$paymentMethod == null ? other$paymentMethod != null : !this$paymentMethod.equals(other$paymentMethod))
            return false;
        final Object this$invoiceType = this.getInvoiceType();
        final Object other$invoiceType = other.getInvoiceType();
        if (this$invoiceType == null ? other$invoiceType != null : !this$invoiceType.equals(other$invoiceType))
            return false;
        final Object this$taxRate = this.getTaxRate();
        final Object other$taxRate = other.getTaxRate();
        if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate)) return false;
        final Object this$bankId = this.getBankId();
        final Object other$bankId = other.getBankId();
        if (this$bankId == null ? other$bankId != null : !this$bankId.equals(other$bankId)) return false;
        final Object this$bankFirmCode = this.getBankFirmCode();
        final Object other$bankFirmCode = other.getBankFirmCode();
        if (this$bankFirmCode == null ? other$bankFirmCode != null : !this$bankFirmCode.equals(other$bankFirmCode))
            return false;
        // This return is reached only when all forty-four field comparisons passed.
        return true;
    }

    /**
     * This hook serves the symmetry check in equals. It accepts any instance of this class or its
     * subclasses, and a subclass that adds fields can override it to accept only its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof OaSupplierApplyEntity;
    }

    /**
     * The hash combines the same forty-four fields that equals compares, in the same order, so
     * equal objects always give equal hashes. Every field is mutable through its setter, so an
     * instance whose fields change after it is put in a HashSet, or used as a HashMap key, is then
     * looked up under a different hash and no longer found.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 before adding the next field's hash, so a
        // field's position affects the result. Swapping values between two fields therefore
        // usually changes the hash.
        final int PRIME = 59;
        // The seed is 1. With every field null, the first two steps give 1*59+43 = 102 and then
        // 102*59+43 = 6061. int arithmetic wraps silently on overflow, which does not affect
        // correctness because only consistency with equals matters.
        int result = 1;
        final Object $insureNumber = this.getInsureNumber();
        // A null field contributes the constant 43 rather than 0, while an Integer contributes its
        // own value. For example, insureNumber = 5 gives 1*59+5 = 64 after this first step.
        result = result * PRIME + ($insureNumber == null ? 43 : $insureNumber.hashCode());
        final Object $isTaxpayer = this.getIsTaxpayer();
        result = result * PRIME + ($isTaxpayer == null ? 43 : $isTaxpayer.hashCode());
        final Object $isDishonestyRisk = this.getIsDishonestyRisk();
        result = result * PRIME + ($isDishonestyRisk == null ? 43 : $isDishonestyRisk.hashCode());
        final Object $isEnvironmentDiploma = this.getIsEnvironmentDiploma();
        result = result * PRIME + ($isEnvironmentDiploma == null ? 43 : $isEnvironmentDiploma.hashCode());
        final Object $isAgentAptitude = this.getIsAgentAptitude();
        result = result * PRIME + ($isAgentAptitude == null ? 43 : $isAgentAptitude.hashCode());
        final Object $isSignProtocol = this.getIsSignProtocol();
        result = result * PRIME + ($isSignProtocol == null ? 43 : $isSignProtocol.hashCode());
        final Object $isSignLetter = this.getIsSignLetter();
        result = result * PRIME + ($isSignLetter == null ? 43 : $isSignLetter.hashCode());
        // The key id is mixed in like every other field, so two entities with the same id but
        // different content usually hash differently.
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $companyId = this.getCompanyId();
        result = result * PRIME + ($companyId == null ? 43 : $companyId.hashCode());
        final Object $applyId = this.getApplyId();
        result = result * PRIME + ($applyId == null ? 43 : $applyId.hashCode());
        final Object $applyName = this.getApplyName();
        result = result * PRIME + ($applyName == null ? 43 : $applyName.hashCode());
        final Object $applyTime = this.getApplyTime();
        result = result * PRIME + ($applyTime == null ? 43 : $applyTime.hashCode());
        final Object $supplierCode = this.getSupplierCode();
        result = result * PRIME + ($supplierCode == null ? 43 : $supplierCode.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $establishDate = this.getEstablishDate();
        result = result * PRIME + ($establishDate == null ? 43 : $establishDate.hashCode());
        // BigDecimal.hashCode depends on scale as well as value, matching its equals, so 100.0 and
        // 100.00 normally hash apart.
        final Object $registerCapital = this.getRegisterCapital();
        result = result * PRIME + ($registerCapital == null ? 43 : $registerCapital.hashCode());
        final Object $paidCaptial = this.getPaidCaptial();
        result = result * PRIME + ($paidCaptial == null ? 43 : $paidCaptial.hashCode());
        final Object $businessScope = this.getBusinessScope();
        result = result * PRIME + ($businessScope == null ? 43 : $businessScope.hashCode());
        final Object $socialCode = this.getSocialCode();
        result = result * PRIME + ($socialCode == null ? 43 : $socialCode.hashCode());
        final Object $legalPerson = this.getLegalPerson();
        result = result * PRIME + ($legalPerson == null ? 43 : $legalPerson.hashCode());
        final Object $bankAccount = this.getBankAccount();
        result = result * PRIME + ($bankAccount == null ? 43 : $bankAccount.hashCode());
        final Object $baseBank = this.getBaseBank();
        result = result * PRIME + ($baseBank == null ? 43 : $baseBank.hashCode());
        final Object $linkMan = this.getLinkMan();
        result = result * PRIME + ($linkMan == null ? 43 : $linkMan.hashCode());
        final Object $linkPosition = this.getLinkPosition();
        result = result * PRIME + ($linkPosition == null ? 43 : $linkPosition.hashCode());
        final Object $linkTelphone = this.getLinkTelphone();
        result = result * PRIME + ($linkTelphone == null ? 43 : $linkTelphone.hashCode());
        final Object $supplierResult = this.getSupplierResult();
        result = result * PRIME + ($supplierResult == null ? 43 : $supplierResult.hashCode());
        final Object $procureAmount = this.getProcureAmount();
        result = result * PRIME + ($procureAmount == null ? 43 : $procureAmount.hashCode());
        final Object $lastModifyUserId = this.getLastModifyUserId();
        result = result * PRIME + ($lastModifyUserId == null ? 43 : $lastModifyUserId.hashCode());
        // Audit fields are hashed too, so updating lastModifyTime on an entity changes its hash
        // code.
        final Object $lastModifyTime = this.getLastModifyTime();
        result = result * PRIME + ($lastModifyTime == null ? 43 : $lastModifyTime.hashCode());
        final Object $creatorUserId = this.getCreatorUserId();
        result = result * PRIME + ($creatorUserId == null ? 43 : $creatorUserId.hashCode());
        final Object $creatorTime = this.getCreatorTime();
        result = result * PRIME + ($creatorTime == null ? 43 : $creatorTime.hashCode());
        final Object $enableMark = this.getEnableMark();
        result = result * PRIME + ($enableMark == null ? 43 : $enableMark.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $supplierLevel = this.getSupplierLevel();
        result = result * PRIME + ($supplierLevel == null ? 43 : $supplierLevel.hashCode());
        final Object $isNew = this.getIsNew();
        result = result * PRIME + ($isNew == null ? 43 : $isNew.hashCode());
        final Object $managerClassification = this.getManagerClassification();
        result = result * PRIME + ($managerClassification == null ? 43 : $managerClassification.hashCode());
        final Object $projectName = this.getProjectName();
        result = result * PRIME + ($projectName == null ? 43 : $projectName.hashCode());
        final Object $projectAmount = this.getProjectAmount();
        result = result * PRIME + ($projectAmount == null ? 43 : $projectAmount.hashCode());
        final Object $specifiedReason = this.getSpecifiedReason();
        result = result * PRIME + ($specifiedReason == null ? 43 : $specifiedReason.hashCode());
        final Object $paymentMethod = this.getPaymentMethod();
        result = result * PRIME + ($paymentMethod == null ? 43 : $paymentMethod.hashCode());
        final Object $invoiceType = this.getInvoiceType();
        result = result * PRIME + ($invoiceType == null ? 43 : $invoiceType.hashCode());
        final Object $taxRate = this.getTaxRate();
        result = result * PRIME + ($taxRate == null ? 43 : $taxRate.hashCode());
        final Object $bankId = this.getBankId();
        result = result * PRIME + ($bankId == null ? 43 : $bankId.hashCode());
        final Object $bankFirmCode = this.getBankFirmCode();
        // This is the last field. A new mapped field must be added to both equals and hashCode to
        // keep them consistent, and to toString if it should be printed; a field left out of both
        // is ignored by equality.
        result = result * PRIME + ($bankFirmCode == null ? 43 : $bankFirmCode.hashCode());
        // The result may be any int, including negative values after overflow.
        return result;
    }

    /**
     * The text form lists all fields in declaration order as name=value pairs, reading each
     * through its getter. String concatenation prints null fields as the word null.
     */
    @Override
    public String toString() {
        // Dates appear in Date.toString form, which drops milliseconds. The output carries the
        // bank account, contact phone, social credit code and legal person values verbatim, so
        // anything that logs this string records those values too.
        return "OaSupplierApplyEntity(id=" + this.getId() + ", companyId=" + this.getCompanyId() + ", applyId=" + this.getApplyId() + ", applyName=" + this.getApplyName() + ", applyTime=" + this.getApplyTime() + ", supplierCode=" + this.getSupplierCode() + ", supplierName=" + this.getSupplierName() + ", establishDate=" + this.getEstablishDate() + ", insureNumber=" + this.getInsureNumber() + ", registerCapital=" + this.getRegisterCapital() + ", paidCaptial=" + this.getPaidCaptial() + ", businessScope=" + this.getBusinessScope() + ", socialCode=" + this.getSocialCode() + ", legalPerson=" + this.getLegalPerson() + ", isTaxpayer=" + this.getIsTaxpayer() + ", isDishonestyRisk=" + this.getIsDishonestyRisk() + ", bankAccount=" + this.getBankAccount() + ", baseBank=" + this.getBaseBank() + ", linkMan=" + this.getLinkMan() + ", linkPosition=" + this.getLinkPosition() + ", linkTelphone=" + this.getLinkTelphone() + ", isEnvironmentDiploma=" + this.getIsEnvironmentDiploma() + ", isAgentAptitude=" + this.getIsAgentAptitude() + ", isSignProtocol=" + this.getIsSignProtocol() + ", isSignLetter=" + this.getIsSignLetter() + ", supplierResult=" + this.getSupplierResult() + ", procureAmount=" + this.getProcureAmount() + ", lastModifyUserId=" + this.getLastModifyUserId() + ", lastModifyTime=" + this.getLastModifyTime() + ", creatorUserId=" + this.getCreatorUserId() + ", creatorTime=" + this.getCreatorTime() + ", enableMark=" + this.getEnableMark() + ", description=" + this.getDescription() + ", supplierLevel=" + this.getSupplierLevel() + ", isNew=" + this.getIsNew() + ", managerClassification=" + this.getManagerClassification() + ", projectName=" + this.getProjectName() + ", projectAmount=" + this.getProjectAmount() + ", specifiedReason=" + this.getSpecifiedReason() + ", paymentMethod=" + this.getPaymentMethod() + ", invoiceType=" + this.getInvoiceType() + ", taxRate=" + this.getTaxRate() + ", bankId=" + this.getBankId() + ", bankFirmCode=" + this.getBankFirmCode() + ")";
    }
}
