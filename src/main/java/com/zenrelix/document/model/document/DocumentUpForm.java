/*
 * Update form that takes every field from DocumentCrForm and adds none of its own.
 */
package com.zenrelix.document.model.document;

import lombok.Data;

@Data
public class DocumentUpForm extends DocumentCrForm {

}
