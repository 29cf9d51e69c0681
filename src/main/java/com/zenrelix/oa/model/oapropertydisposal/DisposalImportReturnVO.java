/*
 * Carries the outcome of a property disposal import: two int counters, snum and fnum, an int
 * resultType and the DisposalImportVO rows held in failResult. Plain accessors expose the four
 * fields, and equals and hashCode compare all of them, the list included.
 */
package com.zenrelix.oa.model.oapropertydisposal;

import java.util.List;

public class DisposalImportReturnVO {
    /**
     * Primitive ints default to 0, so counters that are never set read as 0, never null.
     */
    private int snum;
    private int fnum;
    private int resultType;
    /**
     * Stays null until setFailResult is called; equals, hashCode and toString all accept null
     * here.
     */
    private List<DisposalImportVO> failResult;

    public int getSnum() {
        return snum;
    }

    public int getFnum() {
        return fnum;
    }

    public int getResultType() {
        return resultType;
    }

    public List<DisposalImportVO> getFailResult() {
        return failResult;
    }

    public void setSnum(int snum) {
        this.snum = snum;
    }

    public void setFnum(int fnum) {
        this.fnum = fnum;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setFailResult(List<DisposalImportVO> failResult) {
        this.failResult = failResult;
    }

    /**
     * Compares the three ints by value and the list through List.equals, which is element-wise and
     * order-sensitive and relies on DisposalImportVO.equals.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DisposalImportReturnVO)) return false;
        final DisposalImportReturnVO other = (DisposalImportReturnVO) o;
        if (!other.canEqual(this)) return false;
        if (this.getSnum() != other.getSnum()) return false;
        if (this.getFnum() != other.getFnum()) return false;
        if (this.getResultType() != other.getResultType()) return false;
        final Object this$failResult = this.getFailResult();
        final Object other$failResult = other.getFailResult();
        if (this$failResult == null ? other$failResult != null : !this$failResult.equals(other$failResult))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DisposalImportReturnVO;
    }

    /**
     * The ints are added directly and a null list adds 43. With snum=3, fnum=1, resultType=0 and
     * no list: 62, then 3659, then 215881, then 215881·59+43=12737022.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getSnum();
        result = result * PRIME + this.getFnum();
        result = result * PRIME + this.getResultType();
        final Object $failResult = this.getFailResult();
        result = result * PRIME + ($failResult == null ? 43 : $failResult.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DisposalImportReturnVO(snum=" + this.getSnum() + ", fnum=" + this.getFnum() + ", resultType=" + this.getResultType() + ", failResult=" + this.getFailResult() + ")";
    }
}
