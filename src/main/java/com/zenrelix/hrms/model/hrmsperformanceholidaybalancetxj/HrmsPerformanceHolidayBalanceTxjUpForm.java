/*
 * Holds an update request for a holiday balance record, which Jackson fills through the setters.
 * Each JSON key matches its field name, and the values are stored as given, with no checks.
 */
package com.zenrelix.hrms.model.hrmsperformanceholidaybalancetxj;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsPerformanceHolidayBalanceTxjUpForm {
  private String id;

  @JsonProperty("holidayId")
  private String holidayId;

  @JsonProperty("userid")
  private String userid;

  @JsonProperty("txjAdd")
  private String txjAdd;
  /**
   * Boxed Long, so a missing addDate or deadline stays null instead of becoming zero.
   */
  @JsonProperty("addDate")
  private Long addDate;
  @JsonProperty("deadline")
  private Long deadline;
  @JsonProperty("companyId")
  private String companyId;
  @JsonProperty("description")
  private String description;
  @JsonProperty("enabledMark")
  private String enabledMark;

  public void setId(String id) {
    this.id = id;
  }

  @JsonProperty("holidayId")
  public void setHolidayId(String holidayId) {
    this.holidayId = holidayId;
  }

  @JsonProperty("userid")
  public void setUserid(String userid) {
    this.userid = userid;
  }

  @JsonProperty("txjAdd")
  public void setTxjAdd(String txjAdd) {
    this.txjAdd = txjAdd;
  }

  @JsonProperty("addDate")
  public void setAddDate(Long addDate) {
    this.addDate = addDate;
  }

  @JsonProperty("deadline")
  public void setDeadline(Long deadline) {
    this.deadline = deadline;
  }

  @JsonProperty("companyId")
  public void setCompanyId(String companyId) {
    this.companyId = companyId;
  }

  @JsonProperty("description")
  public void setDescription(String description) {
    this.description = description;
  }

  @JsonProperty("enabledMark")
  public void setEnabledMark(String enabledMark) {
    this.enabledMark = enabledMark;
  }

}
