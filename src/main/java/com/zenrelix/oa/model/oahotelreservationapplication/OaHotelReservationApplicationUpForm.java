/*
 * Carries the data submitted when a hotel reservation application is updated, adding reservation
 * fields, creator and modifier details and a list of lodgers to the workflow task request it
 * extends. Jackson binds the JSON body to these fields, and Lombok's @Data generates the accessors
 * it uses. Prices, counts and times here stay strings, so no number or date parsing happens at
 * binding; only the nested person entries parse dates.
 */
package com.zenrelix.oa.model.oahotelreservationapplication;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Lombok's generated equals and hashCode compare only the fields declared in this class, not those
 * inherited from FlowTaskRequest.
 */
@Data
public class OaHotelReservationApplicationUpForm extends FlowTaskRequest {
    private String id;
    /**
     * Integer rather than int, so a request without status leaves it null instead of zero.
     */
    @JsonProperty("status")
    private Integer status;
    @JsonProperty("taskId")
    private String taskId;
    @JsonProperty("flowId")
    private String flowId;

    private Map<String, List<String>> candidateList;
    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
    /**
     * 创建人员
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建人部门id
     */
    @JsonProperty("creatorDeptId")
    private String creatorDeptId;
    /**
     * 预定公司
     */
    @JsonProperty("hotelNameEncode")
    private String hotelNameEncode;
    /**
     * 预计住宿费
     */
    @JsonProperty("hotelRoomPrice")
    private String hotelRoomPrice;
    /**
     * 预约人数
     */
    @JsonProperty("visitCount")
    private String visitCount;
    /**
     * 房间数
     */
    @JsonProperty("roomCount")
    private String roomCount;
    /**
     * 到访时间
     */
    @JsonProperty("checkInDate")
    private String checkInDate;
    /**
     * 负责人
     */
    @JsonProperty("visitName")
    private String visitName;
    /**
     * 电话
     */
    @JsonProperty("visitCardNumber")
    private String visitCardNumber;
    /**
     * 住宿缘由
     */
    @JsonProperty("description")
    private String description;
    /**
     * 修改用户
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    /**
     * 修改时间
     */
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;
    /**
     * 预约人员
     */
    @JsonProperty("oaHotelReservationPersonList")
    private List<OaHotelReservationPersonModel> oaHotelReservationPersonList;
    /**
     * 创建人员
     */
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    /**
     * 创建人员部门
     */
    @JsonProperty("creatorDeptName")
    private String creatorDeptName;
    /**
     * 预定客户
     */
    @JsonProperty("hotelName")
    private String hotelName;
}
