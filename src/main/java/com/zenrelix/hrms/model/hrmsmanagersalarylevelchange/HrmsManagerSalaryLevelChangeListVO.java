/*
 * Carries one salary-level change application as a row of list results. It pairs apply- and
 * change-prefixed department, job, band level and salary fields, and adds workflow state and
 * creator data. Jackson maps each property by the same JSON name given on both the field and its
 * setter, and writes the two Date fields in GMT+8. Lombok's @Data supplies getters, equals,
 * hashCode and toString, while the setters are written by hand.
 */
package com.zenrelix.hrms.model.hrmsmanagersalarylevelchange;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.Getter;

import java.util.Date;

@Data
public class HrmsManagerSalaryLevelChangeListVO
{

	@Getter
	private String id;

	@JsonProperty("applyUserId")
	private String applyUserId;

	@JsonProperty("changeDeptId")
	private String changeDeptId;

	@JsonProperty("changeJobId")
	private String changeJobId;

	@JsonProperty("changeBandLevel")
	private String changeBandLevel;

	/**
	 * Kept as a plain String, so no JsonFormat pattern or time zone applies, unlike the Date
	 * fields; the text is passed through as it arrives.
	 */
	@JsonProperty("effectiveDate")
	private String effectiveDate;

	@JsonProperty("applyUserLeader")
	private String applyUserLeader;

	@JsonProperty("changeUserSalary")
	private String changeUserSalary;

	/**
	 * 申请入职日期
	 */
	@JsonFormat(pattern ="yyyy-MM-dd", timezone = "GMT+8")
	@JsonProperty("applyJoinDate")
	private Date applyJoinDate;

	@JsonProperty("siLing")
	private String siLing;

	@JsonProperty("description")
	private String description;

	@JsonProperty("applyDeptId")
	private String applyDeptId;

	@JsonProperty("applyJobId")
	private String applyJobId;

	@JsonProperty("applyUserSalary")
	private String applyUserSalary;

	@JsonProperty("applyBandLevel")
	private String applyBandLevel;

	/**
	 * Written to the second in GMT+8, while applyJoinDate keeps only the day. An instant at 20:00
	 * UTC comes out as 04:00:00 on the following day, and milliseconds are dropped, so a round
	 * trip loses them.
	 */
	@JsonFormat(pattern ="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	@JsonProperty("creatorTime")
	private Date creatorTime;

	@Getter
	@JsonProperty("creatorUserId")
	private String creatorUserId;

	/**
	 * flowState is an Integer, so it stays null until it is set and is then written as JSON null.
	 */
	@Getter
	@JsonProperty("flowState")
	private Integer flowState;
	/**
	 * Lombok does not generate a setter that already exists, so these hand-written setters are the
	 * ones callers and Jackson use.
	 */
	public void setId(String id){ this.id = id; }

	@JsonProperty("applyUserId")
    public void setApplyUserId(String applyUserId){ this.applyUserId = applyUserId; }

	@JsonProperty("changeDeptId")
    public void setChangeDeptId(String changeDeptId){ this.changeDeptId = changeDeptId; }

	@JsonProperty("changeJobId")
    public void setChangeJobId(String changeJobId){ this.changeJobId = changeJobId; }

	@JsonProperty("changeBandLevel")
    public void setChangeBandLevel(String changeBandLevel){ this.changeBandLevel = changeBandLevel; }

	@JsonProperty("effectiveDate")
    public void setEffectiveDate(String effectiveDate){ this.effectiveDate = effectiveDate; }

	@JsonProperty("applyUserLeader")
    public void setApplyUserLeader(String applyUserLeader){ this.applyUserLeader = applyUserLeader; }

	@JsonProperty("changeUserSalary")
    public void setChangeUserSalary(String changeUserSalary){ this.changeUserSalary = changeUserSalary; }

	/**
	 * 申请入职日期
	 */
	@JsonFormat(pattern ="yyyy-MM-dd", timezone = "GMT+8")
	@JsonProperty("applyJoinDate")
    public void setApplyJoinDate(Date applyJoinDate){ this.applyJoinDate = applyJoinDate; }

	@JsonProperty("siLing")
    public void setSiLing(String siLing){ this.siLing = siLing; }

	@JsonProperty("description")
    public void setDescription(String description){ this.description = description; }

	@JsonProperty("applyDeptId")
    public void setApplyDeptId(String applyDeptId){ this.applyDeptId = applyDeptId; }

	@JsonProperty("applyJobId")
    public void setApplyJobId(String applyJobId){ this.applyJobId = applyJobId; }

	@JsonProperty("applyUserSalary")
    public void setApplyUserSalary(String applyUserSalary){ this.applyUserSalary = applyUserSalary; }

	@JsonProperty("applyBandLevel")
    public void setApplyBandLevel(String applyBandLevel){ this.applyBandLevel = applyBandLevel; }

	@JsonFormat(pattern ="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	@JsonProperty("creatorTime")
    public void setCreatorTime(Date creatorTime){ this.creatorTime = creatorTime; }

	@JsonProperty("creatorUserId")
    public void setCreatorUserId(String creatorUserId){ this.creatorUserId = creatorUserId; }

	@JsonProperty("flowState")
    public void setFlowState(Integer flowState){ this.flowState = flowState; }
}
