/*
 * Carries the create/update request for a hotel reservation application, adding its form fields to
 * the workflow request it extends so that one JSON body holds both the flow data and the
 * reservation. Jackson fills the fields through the Lombok setters, and the person sub-table
 * arrives as a list of OaHotelReservationPersonModel. Price, head count and room count are kept as
 * strings, so any numeric check or parsing happens outside this class.
 */
package com.zenrelix.oa.model.oahotelreservationapplication;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaHotelReservationApplicationCrForm extends FlowTaskRequest {
    /**
     * 状态
     */
    @JsonProperty("status")
    private Integer status;

    /**
     * 任务Id
     */
    @JsonProperty("taskId")
    private String taskId;

    /**
     * 流程Id
     */
    @JsonProperty("flowId")
    private String flowId;

    /**
     * 候选人id
     */
    private Map<String, List<String>> candidateList;

    /**
     * 创建日期
     */
    @JsonProperty("creatorTime")
    private String creatorTime;

    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 所属部门
     */
    @JsonProperty("creatorDeptId")
    private String creatorDeptId;

    /**
     * 酒店名称Encode
     */
    @JsonProperty("hotelNameEncode")
    private String hotelNameEncode;

    /**
     * 房间价格
     */
    @JsonProperty("hotelRoomPrice")
    private String hotelRoomPrice;

    /**
     * 入住总人数
     */
    @JsonProperty("visitCount")
    private String visitCount;

    /**
     * 预定房间数
     */
    @JsonProperty("roomCount")
    private String roomCount;

    /**
     * 预计入住日期
     */
    @JsonProperty("checkInDate")
    private String checkInDate;

    /**
     * 入住人姓名
     */
    @JsonProperty("visitName")
    private String visitName;

    /**
     * 入住人证件号
     */
    @JsonProperty("visitCardNumber")
    private String visitCardNumber;

    /**
     * 补充说明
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
     * 子表entity列表
     */
    @JsonProperty("oaHotelReservationPersonList")
    private List<OaHotelReservationPersonModel> oaHotelReservationPersonList;

    /**
     * 创建用户 名字
     */
    @JsonProperty("creatorUserName")
    private String creatorUserName;

    /**
     * 创建用户 部门string
     */
    @JsonProperty("creatorDeptName")
    private String creatorDeptName;

    /**
     * 酒店名称
     */
    @JsonProperty("hotelName")
    private String hotelName;
}
