/*
 * Holds the data of one uploaded file record as plain string and integer properties for JSON
 * exchange. Lombok @Data generates the accessors, equals, hashCode and toString, and Jackson binds
 * each field to a key of the same name.
 */
package com.zenrelix.oa.model.oaruleregulations;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaRuleRegulationsFileUpForm {
    /**
     * With no annotation, Jackson still binds id under the key "id" through the generated getter
     * and setter.
     */
    private String id;
    @JsonProperty("fileName")
    private String fileName;
    @JsonProperty("fileVersion")
    private String fileVersion;
    @JsonProperty("fileType")
    private String fileType;
    @JsonProperty("companyName")
    private String companyName;
    @JsonProperty("associationProduct")
    private String associationProduct;
    @JsonProperty("filePath")
    private String filePath;
    @JsonProperty("description")
    private String description;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * The creatorTime and releaseDate values are kept as raw strings, so Jackson does no date
     * parsing and any format passes through unchanged.
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
    @JsonProperty("secondFilePath")
    private String secondFilePath ;
    @JsonProperty("releaseDate")
    private String releaseDate ;
    /**
     * Integer rather than int, so an absent sortCode stays null instead of becoming 0; enabledMark
     * below works the same way.
     */
    @JsonProperty("sortCode")
    private Integer sortCode ;
    @JsonProperty("ruleType")
    private String ruleType ;
    @JsonProperty("fileCode")
    private String fileCode ;
    @JsonProperty("fileFullName")
    private String fileFullName ;
    @JsonProperty("enabledMark")
    private Integer enabledMark;
}
