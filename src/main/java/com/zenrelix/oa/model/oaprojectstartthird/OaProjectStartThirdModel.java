/*
 * Holds one third-party manufacturer entry for a project start: the manufacturer name, an
 * interface flag, the interface status and the ID of the owning project start. The @TableField
 * annotations bind three fields to table columns, and @JsonProperty fixes the JSON keys of the
 * other two. The hand-written equals, canEqual and hashCode all use the same five fields, so
 * instances work consistently as keys in hash-based collections.
 */
package com.zenrelix.oa.model.oaprojectstartthird;

import com.baomidou.mybatisplus.annotation.TableField;
import com.fasterxml.jackson.annotation.JsonProperty;

public class OaProjectStartThirdModel {

    @JsonProperty("ID")
    private String id;
    /** 厂商名称 **/
    @TableField("MANUFACTURER_NAME")
    private String manufacturerName;
    /** 三方接口 **/
    @TableField("IS_INTERFACE")
    private String isInterface;
    /** 接口情况 **/
    @TableField("INTERFACE_STATUS")
    private String interfaceStatus;
    /** 项目启动ID **/
    @JsonProperty("projectStartId")
    private String projectStartId;

    public String getId() {
        return id;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getIsInterface() {
        return isInterface;
    }

    public String getInterfaceStatus() {
        return interfaceStatus;
    }

    public String getProjectStartId() {
        return projectStartId;
    }

    /**
     * The key is repeated on the setter so that reading JSON binds "ID" to setId, matching the
     * name used when writing.
     */
    @JsonProperty("ID")
    public void setId(String id) {
        this.id = id;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public void setIsInterface(String isInterface) {
        this.isInterface = isInterface;
    }

    public void setInterfaceStatus(String interfaceStatus) {
        this.interfaceStatus = interfaceStatus;
    }

    @JsonProperty("projectStartId")
    public void setProjectStartId(String projectStartId) {
        this.projectStartId = projectStartId;
    }

    /**
     * Compares all five fields through their getters, null-safely, so two null values count as
     * equal. The canEqual call on the other object lets a subclass refuse equality and keeps the
     * check symmetric.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof OaProjectStartThirdModel)) return false;
        final OaProjectStartThirdModel other = (OaProjectStartThirdModel) o;
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$manufacturerName = this.getManufacturerName();
        final Object other$manufacturerName = other.getManufacturerName();
        if (this$manufacturerName == null ? other$manufacturerName != null : !this$manufacturerName.equals(other$manufacturerName))
            return false;
        final Object this$isInterface = this.getIsInterface();
        final Object other$isInterface = other.getIsInterface();
        if (this$isInterface == null ? other$isInterface != null : !this$isInterface.equals(other$isInterface))
            return false;
        final Object this$interfaceStatus = this.getInterfaceStatus();
        final Object other$interfaceStatus = other.getInterfaceStatus();
        if (this$interfaceStatus == null ? other$interfaceStatus != null : !this$interfaceStatus.equals(other$interfaceStatus))
            return false;
        final Object this$projectStartId = this.getProjectStartId();
        final Object other$projectStartId = other.getProjectStartId();
        if (this$projectStartId == null ? other$projectStartId != null : !this$projectStartId.equals(other$projectStartId))
            return false;
        return true;
    }

    /**
     * A subclass that adds state can override this to reject plain instances of this class, so
     * a.equals(b) and b.equals(a) never disagree.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof OaProjectStartThirdModel;
    }

    /**
     * Folds the same five fields as equals, so equal objects get equal hashes; a null field adds
     * 43. With every field null the steps are 1·59+43=102, then 6061, 357642, 21100921 and finally
     * 1244954382.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $manufacturerName = this.getManufacturerName();
        result = result * PRIME + ($manufacturerName == null ? 43 : $manufacturerName.hashCode());
        final Object $isInterface = this.getIsInterface();
        result = result * PRIME + ($isInterface == null ? 43 : $isInterface.hashCode());
        final Object $interfaceStatus = this.getInterfaceStatus();
        result = result * PRIME + ($interfaceStatus == null ? 43 : $interfaceStatus.hashCode());
        final Object $projectStartId = this.getProjectStartId();
        result = result * PRIME + ($projectStartId == null ? 43 : $projectStartId.hashCode());
        return result;
    }

    /**
     * Concatenates the fields in declaration order; a null field prints as "null".
     */
    @Override
    public String toString() {
        return "OaProjectStartThirdModel(id=" + this.getId() + ", manufacturerName=" + this.getManufacturerName() + ", isInterface=" + this.getIsInterface() + ", interfaceStatus=" + this.getInterfaceStatus() + ", projectStartId=" + this.getProjectStartId() + ")";
    }
}
