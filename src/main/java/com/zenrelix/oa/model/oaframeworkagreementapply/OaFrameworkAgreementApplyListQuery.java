/*
 * Declares no members, so list queries carry only the inherited paging filters.
 */
package com.zenrelix.oa.model.oaframeworkagreementapply;

import lombok.Data;

@Data
public class OaFrameworkAgreementApplyListQuery
        extends OaFrameworkAgreementApplyPagination
{
}
